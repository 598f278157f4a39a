package com.garbenor.priviro;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.priviro.account.AdActivity;
import com.priviro.account.ForgetPasswordActivity;
import com.priviro.account.GuideActivity;
import com.priviro.account.LoginActivity;
import com.priviro.account.PerfectInfoActivity;
import com.priviro.account.R;
import com.priviro.account.RegisterActivity;
import com.priviro.bc_base.RichTextActivity;
import com.priviro.bc_base.WebViewActivity;
import com.valrinor.framework.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account jobs A1–A9, each from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void a1_configThenPrivacyConsentWhoseLinksOpenTheRichTextPage() {
        AppDriver.backend();
        AppDriver app = new AppDriver().launch();
        app.waitFor("《用户协议》");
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
    public void a2_guidePagesOnFirstRunThenTheButtonGoesOn() {
        AppDriver.backend();
        AppDriver app = new AppDriver().launch();
        app.waitFor("同意");
        app.tap("同意");
        app.waitUntil("the guide", () -> app.top() instanceof GuideActivity);
        View button = app.top().findViewById(R.id.button);
        assertEquals(View.GONE, button.getVisibility());
        ((ViewPager) app.top().findViewById(R.id.viewpager)).setCurrentItem(1);
        app.tap("立即体验");
        assertTrue(app.top() instanceof AdActivity);
        assertEquals(322, Preferences.getVersionName());
    }

    @Test
    public void a3_adCountsDownOpensItsPageAndEndsAtLogin() {
        AppDriver app = Accounts.toLogin();
        app.top().onBackPressed();
        app.idle();
        // a second start skips consent and guide; the ad counts down, and a tap opens its page
        app.launch();
        app.waitUntil("the ad", () -> app.top() instanceof AdActivity);
        app.advance(2000);
        assertTrue(app.screen().contains("2\n跳过"));
        app.top().findViewById(R.id.iv_cover).performClick();
        app.idle();
        assertTrue(app.top() instanceof WebViewActivity && app.screen().contains("详情"));
        app.top().onBackPressed();
        app.idle();
        app.advance(3000);
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void a5_registerStepOneNeedsTheAgreementThenGoesToTheProfile() {
        AppDriver app = Accounts.toLogin();
        String phone = Accounts.newPhone();
        registerStepOne(app, phone, false);
        assertEquals("请阅读并同意用户协议和隐私政策", AppDriver.toast());
        app.tap("我已阅读并同意用户协议和隐私政策");
        app.tap("下一步");
        app.waitUntil("the profile step", () -> app.top() instanceof PerfectInfoActivity);
        assertTrue(app.screen().contains("完善资料"));
    }

    /** Register step 1: phone, the SMS code the backend replacement printed, password; then "下一步". */
    static void registerStepOne(AppDriver app, String phone, boolean agree) {
        app.tap("注册账号");
        assertTrue(app.top() instanceof RegisterActivity);
        app.type("请输入手机号", phone);
        app.tap("获取验证码");
        app.waitUntil("the code", () -> AppDriver.toast().equals("发送成功"));
        app.type("请输入验证码", AppDriver.backend().lastSmsCode(phone));
        app.type("请设置密码(不少于六位)", "secret1");
        if (agree) app.tap("我已阅读并同意用户协议和隐私政策");
        app.tap("下一步");
    }

    @Test
    public void a7_forgotPasswordInTwoSteps() {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "oldpass1");
        AppDriver app = Accounts.toLogin();
        app.tap("忘记密码");
        assertTrue(app.top() instanceof ForgetPasswordActivity);
        app.type("请输入手机号", phone);
        app.tap("获取验证码");
        app.waitUntil("the code", () -> AppDriver.toast().equals("发送成功"));
        app.type("请输入验证码", "123");
        app.tap("下一步");
        assertEquals("输入的验证码不能少于六位", AppDriver.toast());
        app.type("请输入验证码", AppDriver.backend().lastSmsCode(phone));
        app.tap("下一步");
        app.waitFor("请再次输入新密码");
        app.type("请输入新密码(不少于六位)", "newpass1");
        app.type("请再次输入新密码", "newpass1");
        app.tap("确定");
        app.waitUntil("back at login", () -> app.top() instanceof LoginActivity);
        assertEquals("密码修改成功,请重新登录", AppDriver.toast());
        Accounts.api("Home/User/login", null, "phone", phone, "password", "newpass1", "device_id", "x", "device_name", "x", "sms_code", "");
    }
}
