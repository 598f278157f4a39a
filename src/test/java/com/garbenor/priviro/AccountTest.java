/*
 * Robolectric tests that drive the account screens through AppDriver: privacy consent, the guide,
 * the ad, login with the device-lock SMS step, two-step registration, password change, forced
 * logout and password reset. Each test starts from a fresh launch or from Accounts.toLogin and
 * acts on on-screen text. Each then checks toasts, the top activity and stored Preferences, and
 * checks server state through direct Accounts.api calls. SMS codes are read back from the backend
 * with lastSmsCode.
 */
package com.garbenor.priviro;

import android.support.v4.view.ViewPager;
import android.view.View;

import app.example.backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.priviro.account.AdActivity;
import com.priviro.account.ForgetPasswordActivity;
import com.priviro.account.GuideActivity;
import com.priviro.account.LoginActivity;
import com.priviro.account.PerfectInfoActivity;
import com.priviro.account.R;
import com.priviro.account.RegisterActivity;
import com.priviro.bc_base.ImService.ImRongService;
import com.priviro.bc_base.RichTextActivity;
import com.priviro.bc_base.WebViewActivity;
import com.valrinor.framework.utils.Preferences;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account jobs, each from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void configThenPrivacyConsentWhoseLinksOpenTheRichTextPage() {
        AppDriver.backend();
        AppDriver app = new AppDriver().launch();
        app.waitFor("《用户协议》");
        // The privacy link must open a RichTextActivity showing the policy text, and back returns
        // to consent; agreeing then stores last_user_license and the consent flag.
        app.tapLink("《隐私政策》");
        app.waitFor("不会向第三方出售");
        assertTrue(app.top() instanceof RichTextActivity);
        app.top().onBackPressed();
        app.idle();
        app.tap("同意");
        app.waitUntil("the guide", () -> app.top() instanceof GuideActivity);
        assertEquals("imkey-local", Preferences.getString("last_user_license", ""));
        assertTrue(Preferences.getAgreePrivacyTerms());
    }

    @Test
    public void guidePagesOnFirstRunThenTheButtonGoesOn() {
        AppDriver.backend();
        AppDriver app = new AppDriver().launch();
        app.waitFor("同意");
        app.tap("同意");
        app.waitUntil("the guide", () -> app.top() instanceof GuideActivity);
        View button = app.top().findViewById(R.id.button);
        // The start button is hidden on the first page and is tapped after the pager moves to page
        // 1.
        assertEquals(View.GONE, button.getVisibility());
        ((ViewPager) app.top().findViewById(R.id.viewpager)).setCurrentItem(1);
        app.tap("立即体验");
        assertTrue(app.top() instanceof AdActivity);
        assertEquals(322, Preferences.getVersionName());
    }

    @Test
    public void adCountsDownOpensItsPageAndEndsAtLogin() {
        AppDriver app = Accounts.toLogin();
        app.top().onBackPressed();
        app.idle();
        // a second start skips consent and guide; the ad counts down, and a tap opens its page
        app.launch();
        app.waitUntil("the ad", () -> app.top() instanceof AdActivity);
        // After 2 s of simulated time the screen shows 2 before the skip text, so the countdown is
        // still running when the cover is tapped.
        app.advance(2000);
        assertTrue(app.screen().contains("2\n跳过"));
        app.top().findViewById(R.id.iv_cover).performClick();
        app.idle();
        assertTrue(app.top() instanceof WebViewActivity && app.screen().contains("详情"));
        app.top().onBackPressed();
        app.idle();
        // Another 3 s after returning from the ad page lets the countdown finish and open login.
        app.advance(3000);
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void loginWithTheDeviceLockSmsStepThenMain() {
        String phone = Accounts.newPhone();
        String uid = Accounts.signUp(phone, "secret1");
        // the user has another phone and has turned the device lock on
        Accounts.api("Home/User/login", null, "phone", phone, "password", "secret1", "device_id", "other", "device_name", "x", "sms_code", "");
        Accounts.api("Home/Me/handleDeviceLock", uid, "type", "1");
        AppDriver app = Accounts.toLogin();
        app.tap("登录");
        // With both fields empty, the account message comes first.
        assertEquals("请输入账号", AppDriver.toast());
        Accounts.login(app, phone, "123");
        // A three-character password gets the six-character minimum message.
        assertEquals("输入的密码不能少于六位", AppDriver.toast());
        // Remember password is ticked here so the saved password can be checked at the end.
        app.tap("记住密码");
        Accounts.login(app, phone, "secret1");
        // With the lock turned on from another device, login stops at the device check dialog
        // until the SMS code is entered.
        app.waitFor("登录设备验证");
        app.tap("获取验证码");
        app.waitUntil("the code", () -> AppDriver.toast().equals("发送成功"));
        app.type("请输入验证码", AppDriver.backend().lastSmsCode(phone));
        app.tap("确定");
        // The id that waitForMain returns must match the id that signUp gave.
        assertEquals(uid, Accounts.waitForMain(app));
        assertEquals("secret1", Preferences.getString("last_login_user_pwd", ""));
    }

    @Test
    public void registerStepOneNeedsTheAgreementThenGoesToTheProfile() {
        AppDriver app = Accounts.toLogin();
        String phone = Accounts.newPhone();
        registerStepOne(app, phone, false);
        // Without the agreement box ticked, the next step is refused with this toast.
        assertEquals("请阅读并同意用户协议和隐私政策", AppDriver.toast());
        app.tap("我已阅读并同意用户协议和隐私政策");
        app.tap("下一步");
        app.waitUntil("the profile step", () -> app.top() instanceof PerfectInfoActivity);
        assertTrue(app.screen().contains("完善资料"));
    }

    @Test
    public void registerStepTwoAvatarNicknameCityThenMain() throws Exception {
        Gallery.add(1);
        AppDriver app = Accounts.toLogin();
        String phone = Accounts.newPhone();
        registerStepOne(app, phone, true);
        app.waitUntil("the profile step", () -> app.top() instanceof PerfectInfoActivity);
        app.tap("完成注册");
        // The nickname is checked before the avatar, so each missing item is met in turn.
        assertEquals("请输入昵称", AppDriver.toast());
        app.tap("昵称");
        app.type("昵称", "小明");
        app.tap("保存");
        app.tap("完成注册");
        assertEquals("请选择头像", AppDriver.toast());
        app.tap("头像");
        app.tap("从相册选择");
        Gallery.pick(app, 0);
        app.tap("确定");
        // The avatar upload must finish, shown by its toast, before the region step.
        app.waitUntil("the upload", () -> AppDriver.toast().equals("头像上传成功"));
        app.tap("地区");
        // The region dialog is confirmed without moving the wheels, and the screen must then show
        // the chosen province and county text.
        app.tap("确定");
        assertTrue(app.screen().contains("北京市 东城区"));
        app.tap("完成注册");
        String uid = Accounts.waitForMain(app);
        // The profile on the server must hold the nickname and an uploaded photo path.
        JsonObject me = Accounts.api("Home/Me/getPersonalData", uid).getAsJsonObject("data");
        assertEquals("小明", me.get("nickname").getAsString());
        assertTrue(me.get("photo").getAsString().startsWith("http://files.example/image/"));
    }

    /** Register step 1: phone, the SMS code the backend replacement printed, password; then "下一步". */
    static void registerStepOne(AppDriver app, String phone, boolean agree) {
        app.tap("注册账号");
        assertTrue(app.top() instanceof RegisterActivity);
        app.type("请输入手机号", phone);
        app.tap("获取验证码");
        // The code is read only after the send toast, so lastSmsCode sees the newly sent code.
        app.waitUntil("the code", () -> AppDriver.toast().equals("发送成功"));
        app.type("请输入验证码", AppDriver.backend().lastSmsCode(phone));
        app.type("请设置密码(不少于六位)", "secret1");
        if (agree) app.tap("我已阅读并同意用户协议和隐私政策");
        app.tap("下一步");
    }

    @Test
    public void changePasswordFromSettingsThenTheAppLogsOut() {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "secret1");
        AppDriver app = Accounts.toLogin();
        Accounts.login(app, phone, "secret1");
        Accounts.waitForMain(app);
        ARouter.getInstance().build("/account/modify_password_activity").navigation(); // as the settings screen does
        app.idle();
        app.type("请输入原密码", "secret1");
        app.type("请输入新密码(不少于六位)", "secret1");
        app.type("请再次输入新密码", "secret1");
        app.tap("确认修改");
        // Using the old password as the new one is refused.
        assertEquals("新密码不能和旧密码相同", AppDriver.toast());
        app.type("请输入新密码(不少于六位)", "secret2");
        app.type("请再次输入新密码", "secret2");
        app.tap("确认修改");
        app.waitFor("请重新登录");
        app.tap("确定");
        app.waitUntil("the login screen", () -> app.top() instanceof LoginActivity);
        // Passes whether the stored user id was removed or reset to 0, since 0 is also the
        // default.
        assertEquals("0", Preferences.getString("last_login_user_id", "0"));
        // The test passes only if this direct login with the new password does not throw.
        Accounts.api("Home/User/login", null, "phone", phone, "password", "secret2", "device_id", "x", "device_name", "x", "sms_code", "");
    }

    @Test
    public void kickedOffOrAForgottenTokenBringTheLoginScreen() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "secret1");
        AppDriver app = Accounts.toLogin();
        app.tap("记住密码");
        Accounts.login(app, phone, "secret1");
        Accounts.waitForMain(app);
        // the main screen's first requests are answered (one made after the logout would log out without a reason)
        int[] calm = {0}; // polls in a row with no request running
        // The counter resets on every busy poll and stops at five idle polls in a row; for
        // example, busy, idle, idle, busy, then five idles gives 0, 1, 2, 0, then 1 to 5.
        app.waitUntil("the main screen's answers", () -> (calm[0] = RoutedApplication.busy(false) ? 0 : calm[0] + 1) >= 5);
        // the IM reports that another device logged in with this account
        ((RongIMClient.ConnectionStatusListener) ARouter.getInstance().navigation(ImRongService.class))
                .onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        app.waitFor("您的帐号在别的设备上登录，请妥善保管好自己的密码！");
        app.tap("确定");
        // Login is tapped again without typing anything, after remember password was ticked above.
        app.tap("登录");
        Accounts.waitForMain(app);
        // the server forgets every session: a fresh backend replacement; the IM finds the token bad
        BackendServer fresh = BackendServer.start(0);
        try {
            // http.proxyPort routes the app's later HTTP requests through the fresh server's port.
            System.setProperty("http.proxyPort", String.valueOf(fresh.port()));
            app.waitUntil("the login screen", () -> app.top() instanceof LoginActivity);
            assertEquals("用户信息过时，请重新登录", AppDriver.toast());
            // The stored password must be empty even though remember password was ticked; the
            // check also passes if the key is gone.
            assertEquals("", Preferences.getString("last_login_user_pwd", ""));
        } finally {
            // Stops the fresh server even when an assertion fails, and calls AppDriver.backend()
            // again, as the other tests do at their start.
            fresh.stop();
            AppDriver.backend();
        }
    }

    @Test
    public void forgotPasswordInTwoSteps() {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "oldpass1");
        AppDriver app = Accounts.toLogin();
        app.tap("忘记密码");
        assertTrue(app.top() instanceof ForgetPasswordActivity);
        app.type("请输入手机号", phone);
        app.tap("获取验证码");
        app.waitUntil("the code", () -> AppDriver.toast().equals("发送成功"));
        // A three-digit code is refused before the real code is typed.
        app.type("请输入验证码", "123");
        app.tap("下一步");
        assertEquals("输入的验证码不能少于六位", AppDriver.toast());
        app.type("请输入验证码", AppDriver.backend().lastSmsCode(phone));
        app.tap("下一步");
        app.waitFor("请再次输入新密码");
        app.type("请输入新密码(不少于六位)", "newpass1");
        app.type("请再次输入新密码", "newpass1");
        app.tap("确定");
        // Saving the new password returns to login with a success toast.
        app.waitUntil("back at login", () -> app.top() instanceof LoginActivity);
        assertEquals("密码修改成功,请重新登录", AppDriver.toast());
        // As in the password change test, the final direct login uses the new password and must
        // not throw.
        Accounts.api("Home/User/login", null, "phone", phone, "password", "newpass1", "device_id", "x", "device_name", "x", "sms_code", "");
    }
}
