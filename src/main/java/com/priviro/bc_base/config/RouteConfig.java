/*
 * Holds the ARouter path strings used to register and open the app's screens, fragments and
 * services, so that every caller shares one spelling of each path. Each path has the form
 * /group/name, and ARouter takes the first segment as the route group; related screens here share
 * a prefix such as account, contacts, chat or mine. Paths are matched as exact strings, so a
 * constant and the @Route annotation on its target must agree character for character, including
 * case.
 */
package com.priviro.bc_base.config;

/**
 * Only constants, with no instance state; RouterUiUtils and JsonServiceImpl read them directly.
 */
public class RouteConfig {
    /* ------------------------------------------- 父界面Service -----------------------------------------*/
    public static final String JSON_SERVICE = "/base/json_service";
    /* ------------------------------------------- Activity界面 -----------------------------------------*/
    public final static String MAIN_ACTIVITY = "/app/main_activity";
    /**
     * This path and MAIN_ACTIVITY both sit in the app group under distinct names, so they resolve
     * to separate targets.
     */
    public final static String MAIN_ACTIVITY2 = "/app/main_activity2";


    /*------------------------ base ---------------------------*/
    public final static String RICH_TEXT_ACTIVITY = "/base/rich_text_activity";
    /*------------------------ account ---------------------------*/
    public final static String LOGIN_ACTIVITY = "/account/login_activity";
    /**
     * The account group collects the login, registration and password screens along with
     * PERFECT_INF_ACTIVITY.
     */
    public final static String REGISTER_ACTIVITY = "/account/register_activity";
    public final static String FORGET_PASSWORD_ACTIVITY = "/account/forget_password_activity";
    public final static String MODIFY_PASSWORD_ACTIVITY = "/account/modify_password_activity";
    public final static String PERFECT_INF_ACTIVITY = "/account/perfect_inf_activity";
    /*------------------------ contacts ---------------------------*/
    public final static String CONTACTS_FRAGMENT = "/contacts/contacts_fragment";
    /**
     * This fragment and CONTACTS_FRAGMENT, which RouterUiUtils fetches, both resolve through the
     * contacts group.
     */
    public final static String CIRCLE_FRAGMENT = "/contacts/circle_fragment";
    public final static String BLACK_LIST_ACTIVITY = "/contacts/black_list_activity";
    public final static String GROUP_LIST_ACTIVITY = "/contacts/group_list_activity";
    public final static String USER_REMARK_ACTIVITY = "/contacts/user_remark_activity";
    public final static String GROUP_INFO_ACTIVITY = "/contacts/group_info_activity";
    public final static String SELECT_ADDRESSEE_ACTIVITY = "/contacts/select_addressee_activity";
    public final static String GROUP_MEMBER_ACTIVITY = "/contacts/group_member_activity";
    public final static String GROUP_MANAGER_ACTIVITY = "/contacts/group_manager_activity";
    public final static String ADD_FRIEND_ACTIVITY = "/contacts/add_friend_activity";
    public final static String REPORT_OTHER_ACTIVITY = "/contacts/report_other_activity";
    public final static String CAPTURE_ACTIVITY = "/contacts/capture_activity";
    public final static String CONTACT_SEARCH_ACTIVITY = "/contacts/contact_search_activity";
    public final static String GROUP_SEARCH_ACTIVITY = "/contacts/group_search_activity";
    /**
     * This path mixes case in userInfo_details_activity, and any lookup must match it exactly.
     */
    public final static String USER_INFO_DETAILS_ACTIVITY = "/contacts/userInfo_details_activity";
    public final static String CREATE_GROUP_ACTIVITY = "/contacts/create_group_activity";
    public final static String CHOOSE_FRIEND_ACTIVITY = "/contacts/choose_friend_activity";
    public final static String PHONE_SEARCH_FRIEND_ACTIVITY = "/contacts/phone_search_friend_activity";
    public final static String PHONE_INVITATION_FRIEND_ACTIVITY = "/contacts/phone_invitation_friend_activity";
    public final static String RED_PACKET_WHITE_LIST_ACTIVITY = "/contacts/red_packet_white_list_activity";
    public final static String MORE_SETTING_ACTIVITY = "/contacts/more_setting_activity";
    public final static String GROUP_NOTICE_ACTIVITY = "/contacts/group_notice_activity";
    public final static String SET_GROUP_ADMIN_ACTIVITY = "/contacts/set_group_admin_activity";
    public final static String GROUP_NAME_ACTIVITY = "/contacts/group_name_activity";
    public final static String SEARCH_CONVERSATION_ACTIVITY = "/contacts/search_conversation_activity";
    /**
     * MINE_FOLLOW and MINE_TOPIC belong to the contacts group despite their constant names,
     * because their paths start with /contacts.
     */
    public final static String MINE_FOLLOW = "/contacts/mine_follow";
    public final static String MINE_TOPIC = "/contacts/mine_topic";

    /*------------------------ chat ---------------------------*/
    public static final String CHAT_RONG_SERVICE = "/chat/rong_service";
    /**
     * CHAT_FRAGMENT is one of the fragments RouterUiUtils fetches; CHAT_RONG_SERVICE above is a
     * service route in the same chat group.
     */
    public final static String CHAT_FRAGMENT = "/chat/chat_fragment";
    public final static String CHAT_PICTURE_ACTIVITY = "/chat/chat_picture_activity";
    public final static String FORWARD_ACTIVITY = "/chat/forward_activity";
    public final static String FRIEND_APPLY_RECORD_ACTIVITY = "/chat/friend_apply_record_activity";
    public final static String GROUP_JOIN_VERIFY_RECORD_ACTIVITY = "/chat/group_join_verify_record_activity";
    public final static String SEND_SINGLE_RED_PACKET_ACTIVITY = "/chat/send_single_red_packet_activity";
    public final static String SEND_GROUP_RED_PACKET_ACTIVITY = "/chat/send_group_red_packet_activity";
    public final static String APPLY_WITHDRAWAL_ACTIVITY = "/chat/apply_withdrawal_activity";
    public final static String TRANSFER_ACCOUNT_ACTIVITY = "/chat/transfer_account_activity";
    public final static String REDPACKET_RECORD_ACTIVITY = "/chat/redpacket_record_activity";
    /**
     * Although it is listed among the chat routes, this path starts with /mine, so ARouter files
     * it in the mine group beside TRANSFER_RECORD_ACTIVITY.
     */
    public final static String TRANSFER_DETAILS_ACTIVITY = "/mine/transfer_record_details_activity";
    public final static String WITHDRAWAL_RECORD_ACTIVITY = "/chat/withdrawal_record_activity";
    public final static String MY_WALLET_ACTIVITY = "/chat/my_wallet_activity";
    public final static String CHAT_RED_DETAILS_ACTIVITY = "/chat/chat_red_details_activity";
    public final static String MUC_RED_DETAILS_ACTIVITY = "/chat/muc_red_details_activity";
    public final static String MODIFY_PAY_PASSWORD_ACTIVITY = "/chat/modify_pay_password_activity";
    public final static String SEARCH_CHAT_RECORD_ACTIVITY = "/chat/search_chat_record_activity";
    public final static String VIBRATION_DETAILS_ACTIVITY = "/chat/vibration_details_activity";
    public final static String COLLECTION_ACTIVITY = "/chat/collection_activity";

    /*------------------------ mine ---------------------------*/
    public final static String MINE_FRAGMENT = "/mine/mine_fragment";
    /**
     * MINE_FRAGMENT above is one of the three fragments RouterUiUtils fetches; the routes that
     * follow are activities in the mine group.
     */
    public final static String ABOUT_APP_ACTIVITY = "/mine/about_app_activity";
    /**
     * The constant name is shorter than its path, frequently_asked_question_activity, and routing
     * matches on the path.
     */
    public final static String FAQ_ACTIVITY = "/mine/frequently_asked_question_activity";
    public final static String SAFE_PRIVACY_ACTIVITY = "/mine/safe_privacy_activity";
    public final static String LOOSE_CHANGE_ACTIVITY = "/mine/loose_change_activity";
    public final static String TRANSFER_RECORD_ACTIVITY = "/mine/transfer_record_activity";
    public final static String FEEDBACK_ACTIVITY = "/mine/feedback_activity";
    public final static String SERVICE_CENTER_ACTIVITY = "/mine/service_center_activity";
    public final static String SIGN_IN_ACTIVITY = "/mine/sign_in_activity";
    public final static String SETTING_ACTIVITY = "/mine/setting_activity";
    public final static String EDIT_USER_ACTIVITY = "/mine/edit_user_activity";
    public final static String USER_INFO_ACTIVITY = "/mine/user_info_activity";


}
