package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968829;
        public static final int fontProviderAuthority = 2130968831;
        public static final int fontProviderCerts = 2130968832;
        public static final int fontProviderFetchStrategy = 2130968833;
        public static final int fontProviderFetchTimeout = 2130968834;
        public static final int fontProviderPackage = 2130968835;
        public static final int fontProviderQuery = 2130968836;
        public static final int fontStyle = 2130968837;
        public static final int fontWeight = 2130968839;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099886;
        public static final int notification_icon_bg_color = 2131099887;
        public static final int ripple_material_light = 2131099994;
        public static final int secondary_text_default_material_light = 2131099996;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165276;
        public static final int compat_button_inset_vertical_material = 2131165277;
        public static final int compat_button_padding_horizontal_material = 2131165278;
        public static final int compat_button_padding_vertical_material = 2131165279;
        public static final int compat_control_corner_material = 2131165280;
        public static final int notification_action_icon_size = 2131165400;
        public static final int notification_action_text_size = 2131165401;
        public static final int notification_big_circle_margin = 2131165402;
        public static final int notification_content_margin_start = 2131165403;
        public static final int notification_large_icon_height = 2131165404;
        public static final int notification_large_icon_width = 2131165405;
        public static final int notification_main_column_padding_top = 2131165406;
        public static final int notification_media_narrow_margin = 2131165407;
        public static final int notification_right_icon_size = 2131165408;
        public static final int notification_right_side_padding_top = 2131165409;
        public static final int notification_small_icon_background_padding = 2131165410;
        public static final int notification_small_icon_size_as_large = 2131165411;
        public static final int notification_subtext_size = 2131165412;
        public static final int notification_top_pad = 2131165413;
        public static final int notification_top_pad_large_text = 2131165414;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231016;
        public static final int notification_bg = 2131231017;
        public static final int notification_bg_low = 2131231018;
        public static final int notification_bg_low_normal = 2131231019;
        public static final int notification_bg_low_pressed = 2131231020;
        public static final int notification_bg_normal = 2131231021;
        public static final int notification_bg_normal_pressed = 2131231022;
        public static final int notification_icon_background = 2131231023;
        public static final int notification_template_icon_bg = 2131231024;
        public static final int notification_template_icon_low_bg = 2131231025;
        public static final int notification_tile_bg = 2131231026;
        public static final int notify_panel_notification_icon_bg = 2131231027;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296288;
        public static final int action_divider = 2131296290;
        public static final int action_image = 2131296291;
        public static final int action_text = 2131296297;
        public static final int actions = 2131296299;
        public static final int async = 2131296312;
        public static final int blocking = 2131296319;
        public static final int chronometer = 2131296410;
        public static final int dataBinding = 2131296447;
        public static final int forever = 2131296547;
        public static final int icon = 2131296577;
        public static final int icon_group = 2131296578;
        public static final int info = 2131296606;
        public static final int italic = 2131296610;
        public static final int line1 = 2131296704;
        public static final int line3 = 2131296705;
        public static final int normal = 2131296821;
        public static final int notification_background = 2131296824;
        public static final int notification_main_column = 2131296825;
        public static final int notification_main_column_container = 2131296826;
        public static final int right_icon = 2131297243;
        public static final int right_side = 2131297244;
        public static final int text = 2131297388;
        public static final int text2 = 2131297389;
        public static final int time = 2131297410;
        public static final int title = 2131297411;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361824;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493165;
        public static final int notification_action_tombstone = 2131493166;
        public static final int notification_template_custom_big = 2131493173;
        public static final int notification_template_icon_group = 2131493174;
        public static final int notification_template_part_chronometer = 2131493178;
        public static final int notification_template_part_time = 2131493179;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131756063;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820862;
        public static final int TextAppearance_Compat_Notification_Info = 2131820863;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820865;
        public static final int TextAppearance_Compat_Notification_Time = 2131820868;
        public static final int TextAppearance_Compat_Notification_Title = 2131820870;
        public static final int Widget_Compat_NotificationActionContainer = 2131821042;
        public static final int Widget_Compat_NotificationActionText = 2131821043;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968829, 2130968837, 2130968838, 2130968839, 2130969293};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {
        }
    }
}
