/*
 * Robolectric tests that start the app, log a fresh user in and drive the mine tab and the screens
 * it opens, checking both what each screen shows and what the backend stores afterwards. Every
 * test begins with toMine, which goes through MainScreenTest.toMain, switches tabs and waits out
 * loading. Later steps lean on a few helpers: settle to wait until no dialog is reported, opened
 * to assert the activity on top, back to return one screen, and tapIn to click text inside one
 * view. Backend state is read through profile or Accounts.api, so those checks reflect what the
 * app saved rather than what it displays.
 */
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

/** The mine and settings jobs, each from the app's start and a login. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** From the app's start through login to the mine tab, which shows the user's name. */
    static AppDriver toMine(String[] me) {
        AppDriver app = MainScreenTest.toMain(me);
        app.tap("我的");
        // The nickname appearing is the sign that the tab's profile data has arrived; settle then
        // lets any loading dialog close before the caller taps.
        app.waitFor(MainScreenTest.nick(me));
        settle(app);
        return app;
    }

    /** Waits until no loading dialog shows. */
    static void settle(AppDriver app) {
        // Returns once app.dialog() gives null; callers use it before reading the screen or the
        // backend, so a request still in flight has finished first.
        app.waitUntil("the loading to end", () -> app.dialog() == null);
    }

    /**
     * Fetches the profile anew from the backend on each call, with me[1] passed to Accounts.api,
     * so the waitUntil conditions that call it poll the stored values until the app's save lands.
     */
    static JsonObject profile(String[] me) {
        return Accounts.api("Home/Me/getPersonalData", me[1]).getAsJsonObject("data");
    }

    static void back(AppDriver app) {
        // Presses back on the topmost activity, then idle lets the main looper run the resulting
        // transitions, so the next app.top() is the screen underneath.
        app.top().onBackPressed();
        app.idle();
    }

    /** Taps the row showing this text inside the given view (a wheel, a list). */
    static void tapIn(android.view.View root, String text) {
        // Breadth-first walk from root: the first TextView met whose text equals the given string
        // is clicked, so a match nearer the root wins over deeper ones.
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
        q.add(root);
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            // contentEquals compares against the CharSequence itself, so styled text matches on
            // its characters alone.
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
                return;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        // Reached when no view under root carries that text; the message names root through its
        // toString.
        throw new AssertionError("no \"" + text + "\" in " + root);
    }

    /** The HTML the web viewer on top shows. */
    static String webContent(AppDriver app) {
        android.webkit.WebView web = app.top().findViewById(com.priviro.bc_base.R.id.wv_webview);
        // Robolectric's shadow records the data of the last loadDataWithBaseURL call, so this sees
        // HTML handed over that way and not a page loaded with loadUrl.
        return org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    static <T> T opened(AppDriver app, Class<T> type) {
        // Settling first makes the type check wait for loading to finish; on failure the message
        // carries the current screen text, so the wrong screen can be read off.
        settle(app);
        assertTrue(type.getSimpleName() + " expected:\n" + app.screen(), type.isInstance(app.top()));
        return type.cast(app.top());
    }

    @Test
    public void mineTabShowsTheProfileAndOpensEachEntry() {
        String[] me = MainScreenTest.user();
        AppDriver app = toMine(me);
        // The mine tab must show "ID:" followed by the user_unique_code the backend holds for this
        // user.
        assertTrue(app.screen(), app.screen().contains("ID:" + profile(me).get("user_unique_code").getAsString()));
        app.tap(MainScreenTest.nick(me));
        opened(app, UserInfoActivity.class);
        back(app);
        // Each row holds the text to wait for, the label to tap and the activity expected; for the
        // sign-in row the two texts differ, as tapping 签到 must bring up a screen showing 每日签到.
        Object[][] entries = {{"每日签到", "签到", SignInActivity.class}, {"隐私与安全", "隐私与安全", SafeAndPrivacyActivity.class},
                {"联系客服", "联系客服", ServiceCenterActivity.class}, {"投诉反馈", "投诉反馈", FeedbackActivity.class},
                {"设置", "设置", SettingActivity.class}, {"关于APP", "关于APP", AboutAppActivity.class}, {"常见问题", "常见问题", WebViewActivity.class}};
        for (Object[] e : entries) {
            app.tap((String) e[1]);
            app.waitFor((String) e[0]);
            opened(app, (Class<?>) e[2]);
            back(app);
        }
        // These three entries are checked only for leaving MainActivity, not for a particular
        // activity class.
        for (String o : new String[]{"钱包", "提现申请", "黑名单"}) {
            app.tap(o);
            settle(app);
            assertTrue(o + " opens:\n" + app.screen(), !(app.top() instanceof MainActivity));
            back(app);
        }
    }

    @Test
    public void profileAvatarNameSignatureCityShowAgain() throws Exception {
        String[] me = MainScreenTest.user();
        // One picture is put in the gallery before the app starts, and Gallery.pick below chooses
        // it by index 0.
        Gallery.add(1);
        AppDriver app = toMine(me);
        app.tap(MainScreenTest.nick(me));
        // The user info screen must show the me[0] value.
        assertTrue(app.screen(), app.screen().contains(me[0]));
        // avatar: picked from the gallery, cropped, uploaded to the object store, saved
        app.tap("头像");
        app.tap("从相册选择");
        Gallery.pick(app, 0);
        app.tap("确定");
        // Polls the backend until the saved photo is a URL beginning with "http".
        app.waitUntil("the new photo", () -> profile(me).get("photo").getAsString().startsWith("http"));
        settle(app);
        // name: at most 15 characters, saved
        app.tap("昵称");
        opened(app, EditUserInfoActivity.class);
        // Seventeen characters are typed; the screen and the backend must keep the first fifteen.
        app.type("昵称", "一二三四五六七八九十一二三四五六七");
        app.tap("保存");
        app.waitUntil("the name saved", () -> app.top() instanceof UserInfoActivity);
        // The trailing "\n" makes the match end right after the fifteenth character, so a longer
        // kept name would fail.
        assertTrue(app.screen(), app.screen().contains("一二三四五六七八九十一二三四五\n"));
        // signature: at most 60 characters, the count shows what is left
        app.tap("个性签名");
        app.type("签名", "今天天气不错");
        // Six characters typed of the 60 allowed leaves 54, which the counter must show.
        assertTrue(app.screen(), app.screen().contains("54"));
        app.tap("保存");
        app.waitUntil("the signature saved", () -> app.top() instanceof UserInfoActivity && app.screen().contains("今天天气不错"));
        // city: the picker's city and district
        app.tap("地区");
        // Confirming the picker as it opens must save province 北京市 and city 东城区, both checked in
        // the backend below.
        app.tap("确定");
        app.waitUntil("the city saved", () -> "北京市".equals(profile(me).get("province").getAsString()));
        settle(app);
        JsonObject p = profile(me);
        assertEquals("一二三四五六七八九十一二三四五", p.get("nickname").getAsString());
        assertEquals("今天天气不错", p.get("introduction").getAsString());
        assertEquals("东城区", p.get("city").getAsString());
        // my QR code
        app.tap("我的二维码");
        // The QR code dialog counts as ready once its ImageView has a drawable; the dialog is then
        // closed by its own back press.
        app.waitUntil("the QR code", () -> ((android.widget.ImageView) app.dialog().findViewById(com.priviro.bc_base.R.id.iv_qrCode)).getDrawable() != null);
        app.dialog().onBackPressed();
        app.idle();
        // share my card: forwarded as a card message
        app.tap("分享我的名片");
        // The forward screen is matched by class simple name.
        assertEquals("ForwardActivity", app.top().getClass().getSimpleName());
        back(app);
        // leaving and coming back shows the changes, on the mine tab too
        back(app);
        assertTrue(app.screen(), app.screen().contains("一二三四五六七八九十一二三四五"));
        app.tap("一二三四五六七八九十一二三四五");
        // Province and city must appear joined by one space.
        assertTrue(app.screen(), app.screen().contains("今天天气不错") && app.screen().contains("北京市 东城区"));
    }

    @Test
    public void settingsQuietHoursCacheVersionAboutAndLogOut() {
        String[] me = MainScreenTest.user();
        AppDriver app = toMine(me);
        app.tap("设置");
        opened(app, SettingActivity.class);
        // quiet hours: on at 23:00-07:00, kept after leaving
        app.top().findViewById(com.priviro.mine.R.id.check_notice).performClick();
        app.idle();
        app.waitFor("23:00-07:00");
        back(app);
        // Reopening settings after back checks that the switch and its range were kept.
        app.tap("设置");
        app.waitFor("23:00-07:00");
        app.tap("23:00-07:00");
        // Opening the range shows two wheels; 22时 is tapped as the start hour.
        app.tap("22时");
        // tapIn limits the search to the wv_minute wheel, so its 06时 row is clicked rather than a
        // matching row elsewhere in the dialog; confirming must save 22:00-06:00.
        tapIn(app.dialog().findViewById(com.priviro.mine.R.id.wv_minute), "06时");
        app.tap("确定");
        app.waitFor("22:00-06:00");
        app.tap("22:00-06:00");
        app.tap("确定"); // the wheels as they open: an hour from the first start hour
        app.waitFor("01:00-02:00");
        // clear cache, after its question
        app.tap("清除缓存");
        app.waitFor("您确定要清除缓存吗？");
        app.tap("确定");
        // The cache is taken as cleared once no dialog remains.
        app.waitUntil("the cache cleared", () -> app.dialog() == null);
        // version check: up to date
        app.tap("版本更新");
        // Before any release is announced, the version check must answer only with the up-to-date
        // toast.
        app.waitUntil("the version answer", () -> AppDriver.toast().equals("当前已是最新版本"));
        // After the backend announces 3.10.0, the same tap must show the new-version dialog, which
        // 稍后再说 dismisses.
        AppDriver.backend().release("3.10.0", 0);
        app.tap("版本更新");
        app.waitFor("发现新版本 3.10.0");
        app.tap("稍后再说");
        // about
        app.tap("关于我们");
        opened(app, WebViewActivity.class);
        back(app);
        // the pay password opens the wallet's screen
        app.tap("支付密码");
        // Both password screens are matched by class simple name.
        assertEquals("ModifyPayPasswordActivity", app.top().getClass().getSimpleName());
        back(app);
        // change the login password opens the account's screen
        app.tap("修改登录密码");
        assertEquals("ModifyPasswordActivity", app.top().getClass().getSimpleName());
        back(app);
        // log out: cancel keeps the user, confirm goes to login
        app.tap("退出登录");
        app.waitFor("确定要退出登录?");
        // Cancelling must leave SettingActivity on top; only the second attempt, confirmed, must
        // end on LoginActivity.
        app.tap("取消");
        opened(app, SettingActivity.class);
        app.tap("退出登录");
        app.tap("确定");
        app.waitUntil("the login screen", () -> app.top() instanceof com.priviro.account.LoginActivity);
    }

    @Test
    public void signInTodayThenClaimTheReward() {
        String[] me = MainScreenTest.user();
        // The backend is told before launch that this user signed on 6 earlier days, so the screen
        // starts at 6.
        AppDriver.backend().signedBefore(me[0], 6);
        AppDriver app = toMine(me);
        app.tap("签到");
        opened(app, SignInActivity.class);
        // sign and claim are views of this SignInActivity and are read again after each tap to see
        // their enabled state change.
        android.widget.TextView sign = app.top().findViewById(com.priviro.mine.R.id.tv_sign);
        android.widget.TextView claim = app.top().findViewById(com.priviro.mine.R.id.tv_receive_award);
        assertEquals("6", ((android.widget.TextView) app.top().findViewById(com.priviro.mine.R.id.tv_sign_day)).getText().toString());
        // Before signing only sign is enabled; after it the count must be 7 and only claim
        // enabled.
        assertTrue(sign.isEnabled() && !claim.isEnabled());
        app.tap("签到");
        app.waitFor("已签到");
        assertEquals("7", ((android.widget.TextView) app.top().findViewById(com.priviro.mine.R.id.tv_sign_day)).getText().toString());
        assertTrue(!sign.isEnabled() && claim.isEnabled());
        app.tap("领取奖励");
        app.waitUntil("the reward claimed", () -> !claim.isEnabled());
        // Claiming the reward must drop the day count to 0 and disable claim.
        assertEquals("0", ((android.widget.TextView) app.top().findViewById(com.priviro.mine.R.id.tv_sign_day)).getText().toString());
        // signed already: the button stays off after leaving and coming back
        back(app);
        app.tap("签到");
        app.waitFor("已签到");
        // Looked up again on the activity now on top rather than through sign, which belonged to
        // the screen left by back.
        assertTrue(!((android.widget.TextView) app.top().findViewById(com.priviro.mine.R.id.tv_sign)).isEnabled());
    }

    @Test
    public void privacySwitchesRevertOnFailureAndDevicesDelete() {
        String[] me = MainScreenTest.user();
        AppDriver app = toMine(me);
        app.tap("隐私与安全");
        opened(app, SafeAndPrivacyActivity.class);
        android.widget.Switch lock = app.top().findViewById(com.priviro.mine.R.id.sw_device_lock);
        android.widget.Switch byPhone = app.top().findViewById(com.priviro.mine.R.id.sw_search_telephone);
        android.widget.Switch byId = app.top().findViewById(com.priviro.mine.R.id.sw_search_id);
        // Starting state: device lock off, search by phone and by ID on.
        assertTrue(!lock.isChecked() && byPhone.isChecked() && byId.isChecked());
        // a change that fails turns back
        AppDriver.backend().refuseNext("Home/Me/handleAllowPhoneSearch");
        byPhone.performClick();
        app.waitUntil("the switch back", () -> byPhone.isChecked() && app.dialog() == null);
        assertEquals("服务繁忙，请稍后再试", AppDriver.toast());
        // Each switch is clicked once, with settle between, so one request finishes before the
        // next click; the backend must then hold phone and ID search 0 and device lock 1.
        for (android.widget.Switch sw : new android.widget.Switch[]{byPhone, lock, byId}) {
            sw.performClick();
            settle(app);
        }
        JsonObject p = profile(me);
        assertEquals(0, p.get("allow_phone_search").getAsInt());
        assertEquals(0, p.get("allow_id_search").getAsInt());
        assertEquals(1, p.get("device_lock").getAsInt());
        // shown again after leaving and coming back
        back(app);
        app.tap("隐私与安全");
        settle(app);
        // The switches are fetched again from the reopened screen.
        lock = app.top().findViewById(com.priviro.mine.R.id.sw_device_lock);
        assertTrue(lock.isChecked() && !((android.widget.Switch) app.top().findViewById(com.priviro.mine.R.id.sw_search_telephone)).isChecked());
        // the lock shows the device list; the login's device is there, swiped away and deleted
        app.tap("登录设备管理");
        opened(app, com.priviro.mine.DeviceMangerActivity.class);
        app.waitUntil("the device list", () -> app.screen().contains("删除"));
        com.daimajia.swipe.SwipeLayout row = app.top().findViewById(com.priviro.mine.R.id.swipe_devices);
        // The row is swiped open in code to expose its delete button.
        row.open();
        app.tap("删除");
        app.waitUntil("the device gone", () -> !app.screen().contains("删除"));
        // Asks the backend for page 1 with up to 100 devices and expects none.
        assertEquals(0, Accounts.api("Home/Me/deviceList", me[1], "page_num", "1", "page_size", "100").getAsJsonArray("data").size());
    }

    @Test
    public void customerServiceCallsAndAnswersQuestions() {
        String[] me = MainScreenTest.user();
        AppDriver app = toMine(me);
        app.tap("联系客服");
        opened(app, ServiceCenterActivity.class);
        // call: the number, after the question, goes to the dialer
        app.tap("4008001234");
        // Tapping the number must open a confirm dialog offering 呼叫.
        assertTrue(app.screen(), app.screen().contains("呼叫"));
        // android.R.id.button1 is an AlertDialog's positive button; when the dialog has none, the
        // button is found by its text in the dialog's window.
        android.widget.Button call = app.dialog().findViewById(android.R.id.button1);
        if (call == null) {
            tapIn(app.dialog().getWindow().getDecorView(), "呼叫");
        } else {
            call.performClick();
        }
        // Robolectric records activities started through the application; the next one must be the
        // dial intent carrying tel:4008001234.
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4008001234", dial.getDataString());
        // questions and answers in the web viewer
        app.tap("问题答疑");
        opened(app, WebViewActivity.class);
        assertTrue(app.screen().contains("问题答疑") && webContent(app).contains("忘记密码"));
        back(app);
        // online chat with the service account through the IM
        app.tap("在线客服");
        // Waits for the top activity to change, then checks by simple name that it is ChatActivity
        // showing 在线客服.
        app.waitUntil("the service chat", () -> !(app.top() instanceof ServiceCenterActivity));
        assertEquals("ChatActivity", app.top().getClass().getSimpleName());
        assertTrue(app.screen(), app.screen().contains("在线客服"));
    }

    @Test
    public void feedbackNeedsTextThenSendsTextContactAndPhoto() throws Exception {
        String[] me = MainScreenTest.user();
        Gallery.add(1);
        AppDriver app = toMine(me);
        app.tap("投诉反馈");
        opened(app, FeedbackActivity.class);
        app.tap("提交");
        // Submitting with no text must only raise the 请输入反馈内容 toast.
        assertEquals("请输入反馈内容", AppDriver.toast());
        app.type("请描述您遇到的问题或建议", "群聊里图片加载很慢");
        app.type("请输入手机号或账号", me[0]);
        app.tap("添加图片");
        app.tap("从相册选择");
        Gallery.pick(app, 0);
        // The photo counts as added once the 添加图片 tile disappears.
        app.waitUntil("the photo shown", () -> !app.screen().contains("添加图片"));
        app.tap("提交");
        app.waitUntil("the feedback sent", () -> AppDriver.toast().equals("提交成功"));
        // The last entry the backend received is the one this submit sent.
        java.util.Map<String, Object> sent = AppDriver.backend().feedback().get(AppDriver.backend().feedback().size() - 1);
        assertEquals("群聊里图片加载很慢", sent.get("content"));
        assertEquals(me[0], sent.get("phone"));
        assertTrue(String.valueOf(sent.get("photo")).startsWith("http"));
        // After sending, the feedback screen must be gone and MainActivity on top.
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void aboutTheAppWithAgreementPrivacyAndFaqInTheWebViewer() {
        String[] me = MainScreenTest.user();
        AppDriver app = toMine(me);
        app.tap("常见问题");
        opened(app, WebViewActivity.class);
        assertTrue(webContent(app).contains("忘记密码"));
        back(app);
        app.tap("关于APP");
        opened(app, AboutAppActivity.class);
        // The about screen must show version 3.2.2 and the app's description.
        assertTrue(app.screen(), app.screen().contains("当前版本:3.2.2") && app.screen().contains("一款聊天应用"));
        app.tap("用户协议");
        opened(app, WebViewActivity.class);
        assertTrue(app.screen().contains("用户协议") && webContent(app).contains("使用本应用即表示您同意"));
        back(app);
        app.tap("隐私政策");
        opened(app, WebViewActivity.class);
        assertTrue(app.screen().contains("隐私政策") && webContent(app).contains("不会向第三方出售"));
    }

    @Test
    public void transferRecordsWithDetailsAndLooseChangeFromTheWallet() {
        String[] me = MainScreenTest.user(), friend = MainScreenTest.user();
        // Before the app starts, a pay key is set and 12.50 is sent to friend with the note 午饭
        // through the backend API.
        Accounts.api("Home/User/setPayKey", me[1], "pay_key", "123456");
        Accounts.api("Home/Pay/transfer", me[1], "receiver_id", friend[1], "amount", "12.50", "pay_key", "123456", "info", "午饭");
        AppDriver app = toMine(me);
        app.tap("钱包");
        settle(app);
        app.tap("转账记录");
        opened(app, com.priviro.mine.TransferRecordActivity.class);
        app.waitFor(MainScreenTest.nick(friend));
        // The amount must show as -12.5, without the trailing zero.
        assertTrue(app.screen(), app.screen().contains("-12.5"));
        app.tap(MainScreenTest.nick(friend));
        opened(app, com.priviro.mine.TransferDetailsActivity.class);
        app.waitFor("午饭");
        // The friend's friend[0] value appears masked: the first three characters, six stars, then
        // everything from index 9; an 11-character value such as 13800001234 shows as 138******34.
        assertTrue(app.screen(), app.screen().contains("-12.5") && app.screen().contains(friend[0].substring(0, 3) + "******" + friend[0].substring(9)));
        // Two backs return from the details through the records list to the wallet.
        back(app);
        back(app);
        app.tap("零钱明细");
        opened(app, com.priviro.mine.LooseChangeActivity.class);
        app.waitFor("转账");
        // The loose change list must show this transfer's -12.5 and a 充值 entry as well.
        assertTrue(app.screen(), app.screen().contains("-12.5") && app.screen().contains("充值"));
    }
}
