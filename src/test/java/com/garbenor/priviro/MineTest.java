package com.garbenor.priviro;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.priviro.bc_base.WebViewActivity;
import com.priviro.mine.AboutAppActivity;
import com.priviro.mine.SafeAndPrivacyActivity;
import com.priviro.mine.ServiceCenterActivity;
import com.priviro.mine.setting.FeedbackActivity;
import com.priviro.mine.setting.SettingActivity;
import com.priviro.mine.signin.SignInActivity;
import com.priviro.mine.userinfo.EditUserInfoActivity;
import com.priviro.mine.userinfo.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mine and settings jobs H1–H12, each from the app's start and a login. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** From the app's start through login to the mine tab, which shows the user's name. */
    static AppDriver toMine(String[] me) {
        AppDriver app = MainScreenTest.toMain(me);
        app.tap("我的");
        app.waitFor(MainScreenTest.nick(me));
        settle(app);
        return app;
    }

    /** Waits until no loading dialog shows. */
    static void settle(AppDriver app) {
        app.waitUntil("the loading to end", () -> app.dialog() == null);
    }

    static JsonObject profile(String[] me) {
        return Accounts.api("Home/Me/getPersonalData", me[1]).getAsJsonObject("data");
    }

    static void back(AppDriver app) {
        app.top().onBackPressed();
        app.idle();
    }

    static <T> T opened(AppDriver app, Class<T> type) {
        settle(app);
        assertTrue(type.getSimpleName() + " expected:\n" + app.screen(), type.isInstance(app.top()));
        return type.cast(app.top());
    }

    @Test
    public void h1MineTabShowsTheProfileAndOpensEachEntry() {
        String[] me = MainScreenTest.user();
        AppDriver app = toMine(me);
        assertTrue(app.screen(), app.screen().contains("ID:" + profile(me).get("user_unique_code").getAsString()));
        app.tap(MainScreenTest.nick(me));
        opened(app, UserInfoActivity.class);
        back(app);
        Object[][] entries = {{"每日签到", "签到", SignInActivity.class}, {"隐私与安全", "隐私与安全", SafeAndPrivacyActivity.class},
                {"联系客服", "联系客服", ServiceCenterActivity.class}, {"投诉反馈", "投诉反馈", FeedbackActivity.class},
                {"设置", "设置", SettingActivity.class}, {"关于APP", "关于APP", AboutAppActivity.class}, {"常见问题", "常见问题", WebViewActivity.class}};
        for (Object[] e : entries) {
            app.tap((String) e[1]);

            app.waitFor((String) e[0]);
            opened(app, (Class<?>) e[2]);
            back(app);
        }
    }

    @Test
    public void h2h3ProfileAvatarNameSignatureCityShowAgain() throws Exception {
        String[] me = MainScreenTest.user();
        Gallery.holdsOnePhoto();
        AppDriver app = toMine(me);
        app.tap(MainScreenTest.nick(me));
        assertTrue(app.screen(), app.screen().contains(me[0]));
        // avatar: picked from the gallery, cropped, uploaded to the object store, saved
        app.tap("头像");
        app.tap("从相册选择");
        Gallery.pickFirst(app);
        app.tap("确定");
        app.waitUntil("the new photo", () -> profile(me).get("photo").getAsString().startsWith("http"));
        settle(app);
        // name: at most 15 characters, saved
        app.tap("昵称");
        opened(app, EditUserInfoActivity.class);
        app.type("昵称", "一二三四五六七八九十一二三四五六七");
        app.tap("保存");
        app.waitUntil("the name saved", () -> app.top() instanceof UserInfoActivity);
        assertTrue(app.screen(), app.screen().contains("一二三四五六七八九十一二三四五\n"));
        // signature: at most 60 characters, the count shows what is left
        app.tap("个性签名");
        app.type("签名", "今天天气不错");
        assertTrue(app.screen(), app.screen().contains("54"));
        app.tap("保存");
        app.waitUntil("the signature saved", () -> app.top() instanceof UserInfoActivity && app.screen().contains("今天天气不错"));
        // city: the picker's city and district
        app.tap("地区");
        app.tap("确定");
        app.waitUntil("the city saved", () -> "北京市".equals(profile(me).get("province").getAsString()));
        JsonObject p = profile(me);
        assertEquals("一二三四五六七八九十一二三四五", p.get("nickname").getAsString());
        assertEquals("今天天气不错", p.get("introduction").getAsString());
        assertEquals("东城区", p.get("city").getAsString());
        // my QR code
        app.tap("我的二维码");
        app.waitUntil("the QR code", () -> ((android.widget.ImageView) app.dialog().findViewById(com.priviro.bc_base.R.id.iv_qrCode)).getDrawable() != null);
        app.dialog().onBackPressed();
        app.idle();
        // leaving and coming back shows the changes, on the mine tab too
        back(app);
        assertTrue(app.screen(), app.screen().contains("一二三四五六七八九十一二三四五"));
        app.tap("一二三四五六七八九十一二三四五");
        assertTrue(app.screen(), app.screen().contains("今天天气不错") && app.screen().contains("北京市 东城区"));
    }

    @Test
    public void h9SettingsQuietHoursCacheVersionAboutAndLogOut() {
        String[] me = MainScreenTest.user();
        AppDriver app = toMine(me);
        app.tap("设置");
        opened(app, SettingActivity.class);
        // quiet hours: on at 23:00-07:00, kept after leaving
        app.top().findViewById(com.priviro.mine.R.id.check_notice).performClick();
        app.idle();
        app.waitFor("23:00-07:00");
        back(app);
        app.tap("设置");
        app.waitFor("23:00-07:00");
        // clear cache, after its question
        app.tap("清除缓存");
        app.waitFor("您确定要清除缓存吗？");
        app.tap("确定");
        app.waitUntil("the cache cleared", () -> app.dialog() == null);
        // version check: up to date
        app.tap("版本更新");
        app.waitUntil("the version answer", () -> AppDriver.toast().equals("当前已是最新版本"));
        // about
        app.tap("关于我们");
        opened(app, WebViewActivity.class);
        back(app);
        // change the login password opens the account's screen
        app.tap("修改登录密码");
        assertEquals("ModifyPasswordActivity", app.top().getClass().getSimpleName());
        back(app);
        // log out: cancel keeps the user, confirm goes to login
        app.tap("退出登录");
        app.waitFor("确定要退出登录?");
        app.tap("取消");
        opened(app, SettingActivity.class);
        app.tap("退出登录");
        app.tap("确定");
        app.waitUntil("the login screen", () -> app.top() instanceof com.priviro.account.LoginActivity);
    }
}
