/*
 * Robolectric tests that each sign up fresh users at the backend, start the app, log in through
 * toMain and then drive the main screen through AppDriver by shown text, view id names and tab
 * positions. State the screen needs, such as friend requests, groups or incoming messages, is set
 * up through Accounts.api calls or imText, which posts to the IM send endpoint as another user.
 * Tests that change backend-wide settings (the notice, the release) put them back in a finally
 * block, so that later tests see no notice and release 3.2.2.
 */
package com.garbenor.priviro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.garbenor.download.service.DownloadService;
import com.priviro.bc_base.utils.AppConfig;
import com.priviro.contacts.ui.scan.CaptureActivity;
import com.valrinor.framework.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs, each from the app's start and a login. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * QR is the app's share-link prefix; scan tests append a type, an id and sometimes a name to
     * it.
     */
    static final String PW = "abc123", QR = "http://app.share.example/Public/Share/app.html?source=priviro&appType=px_";

    /** A new user signed up at the backend; returns {phone, id}. */
    static String[] user() {
        // The password PW is used again by toMain and imText, which log in as this user.
        String phone = Accounts.newPhone();
        return new String[]{phone, Accounts.signUp(phone, PW)};
    }

    static String nick(String[] user) {
        // The nickname these tests expect is u followed by the phone's characters from index 7
        // onward: a phone 13800001234 gives u1234.
        return "u" + user[0].substring(7);
    }

    /** From the app's start through login (all permissions granted) to the main screen's tab bar. */
    static AppDriver toMain(String[] user) {
        // Granted before Accounts.toLogin starts the app, so permission checks on the way to the
        // main screen already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        AppDriver app = Accounts.toLogin();
        Accounts.login(app, user[0], PW);
        // MainActivity alone is not enough; the wait also needs the 我的 tab label shown.
        app.waitUntil("the main screen's tabs", () -> app.top() instanceof MainActivity && app.screen().contains("我的"));
        return app;
    }

    static View tabView(AppDriver app, int index, int id) {
        // index counts tabs from 0 in the tab bar, and id is a view inside that tab, such as its
        // badge.
        return ((TabWidget) app.top().findViewById(android.R.id.tabs)).getChildTabViewAt(index).findViewById(id);
    }

    /** Taps the shown view with this id name (icons without text). */
    static void click(AppDriver app, String id) {
        // Resolves the id name in the top activity's package at run time, for icons that have no
        // text to tap.
        app.top().findViewById(app.top().getResources().getIdentifier(id, "id", app.top().getPackageName())).performClick();
        app.idle();
    }

    /** "+" on the chats tab, then 扫一扫, then the camera sees a QR code of this text. */
    static void scan(AppDriver app, String text) throws Exception {
        click(app, "iv_add_friend");
        app.tap("扫一扫");
        assertTrue(app.top() instanceof CaptureActivity);
        // Hands this text to the capture screen as the content of a scanned QR code.
        CameraStandIn.show(app.top(), text);
        app.idle();
    }

    /** Sends a text through the IM cloud as this user (phone) to a private (1) or group (3) conversation. */
    static void imText(String phone, int type, String target, String text) throws Exception {
        // Logs the sender in at the backend only to get an IM token; the app under test stays
        // logged in as its own user.
        String token = Accounts.api("Home/User/login", null, "phone", phone, "password", PW).getAsJsonObject("data").get("token").getAsString();
        // Posts a form body in which only content is URL-encoded: a text message with the JSON
        // {"content": text}.
        String form = "token=" + token + "&conversationType=" + type + "&targetId=" + target + "&objectName=RC:TxtMsg&content="
                + URLEncoder.encode("{\"content\":\"" + text + "\"}", "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://im.example/send").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test here, before it starts waiting for the message
        // on screen.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Joins the members' ids (m[1], prefix kept) with commas and no leading comma: members px_7
     * and px_9 give "px_7,px_9". The owner is the caller and is not added to uids.
     */
    static String group(String[] owner, String name, String[]... members) {
        StringBuilder uids = new StringBuilder();
        for (String[] m : members) uids.append(uids.length() > 0 ? "," : "").append(m[1]);
        return Accounts.api("Home/Message/createRoom", owner[1], "groupName", name, "uids", uids.toString())
                .getAsJsonObject("data").get("groupId").getAsString();
    }

    @Test
    public void shellStoresProfileShowsTabsAndFriendBadgeAndBackGoesHome() {
        String[] me = user(), other = user();
        // Before this user logs in, the other user sends a friend request to them; it is what
        // makes the badge on tab 1 show.
        Accounts.api("Home/Message/addFriend", other[1], "cuid", me[1], "remark", "");
        AppDriver app = toMain(me);
        String screen = app.screen();
        for (String t : new String[]{"消息", "通讯录", "圈子", "我的"}) assertTrue(screen, screen.contains(t));
        // Waits until the stored profile has this user's nickname, meaning the profile was fetched
        // and saved after login.
        app.waitUntil("own profile stored", () -> nick(me).equals(AppConfig.getInstance().getUser().getNickname()));
        assertFalse(Preferences.getIsSetPayPwd());
        app.waitUntil("the friend-request badge", () -> tabView(app, 1, R.id.tv_new_msg).getVisibility() == View.VISIBLE);
        // Relies on the other tests putting the release back to 3.2.2, which shows no update
        // dialog.
        assertFalse("no update for 3.2.2", app.screen().contains("发现新版本"));
        app.top().onBackPressed();
        // Back on the main screen starts a HOME intent instead of finishing, so the app goes to
        // the launcher.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void noticeShowsAndStaysUntilConfirmed() {
        AppDriver.backend().notice("今晚 23:00 起停机维护一小时");
        try {
            AppDriver app = toMain(user());
            app.waitFor("今晚 23:00 起停机维护一小时");
            // Back on the notice dialog must not close it; only 我知道了 does.
            app.dialog().onBackPressed();
            app.idle();
            assertTrue(app.screen().contains("今晚 23:00"));
            app.tap("我知道了");
            assertFalse(app.screen().contains("今晚 23:00"));
        } finally {
            AppDriver.backend().notice(null);
        }
    }

    @Test
    public void newerVersionOffersUpdateThatCanBePutOff() {
        // Version 3.3.0 with 1 shows an update that can be put off; the finally block puts back
        // 3.2.2 with 1.
        AppDriver.backend().release("3.3.0", 1);
        try {
            AppDriver app = toMain(user());
            app.waitFor("发现新版本 3.3.0");
            app.tap("稍后再说");
            assertFalse(app.screen().contains("发现新版本"));
        } finally {
            AppDriver.backend().release("3.2.2", 1);
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndDownloadsToTheInstaller() throws Exception {
        // With 2 instead of 1, the dialog this test expects has no 稍后再说 and does not close on
        // back.
        AppDriver.backend().release("3.2.3", 2);
        try {
            AppDriver app = toMain(user());
            app.waitFor("发现新版本 3.2.3");
            assertFalse(app.screen().contains("稍后再说"));
            app.dialog().onBackPressed();
            app.tap("立即更新");
            assertTrue("the forced dialog stays", app.screen().contains("发现新版本 3.2.3"));
            // Tapping 立即更新 records a service start whose "url" extra is the APK location;
            // Robolectric records it but does not run it.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals("http://files.example/apk/app-3.2.3.apk", download.getStringExtra("url"));
            // Runs DownloadService directly with that intent, so the download takes place in this
            // test.
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            Intent next = null;
            // Polls for up to 60 s, idling the main looper every 20 ms so that posted callbacks
            // run, until an activity start is recorded.
            for (long end = System.currentTimeMillis() + 60000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // A first start that is not ACTION_VIEW is answered with RESULT_OK, so the app goes on
            // to the installer start.
            if (next != null && !Intent.ACTION_VIEW.equals(next.getAction())) { // first allow installs from this app
                shadowOf(app.top()).receiveResult(next, Activity.RESULT_OK, null);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // The installer is recognised by the APK MIME type of the intent.
            assertEquals("application/vnd.android.package-archive", next.getType());
        } finally {
            AppDriver.backend().release("3.2.2", 1);
        }
    }

    @Test
    public void scanOpensAddFriendJoinsGroupsAndRejectsUnreadableCodes() throws Exception {
        String[] me = user(), stranger = user(), owner = user(), member = user();
        String open = group(owner, "开放群", member), closed = group(owner, "审核群", member);
        // Makes the second group need approval, so scanning its code only submits a join request.
        Accounts.api("Home/Message/joinVerify", owner[1], "group_id", closed.replace("px_", ""), "type", "1");
        AppDriver app = toMain(me);
        // A type=1 code with a user id (prefix stripped) is expected to open that user's
        // add-friend screen.
        scan(app, QR + "&type=1&id=" + stranger[1].replace("px_", ""));
        app.waitUntil("add friend", () -> app.screen().contains(nick(stranger)) && !(app.top() instanceof MainActivity));
        // Each screen that a scan opens is finished before the next scan, so scan starts from the
        // main screen again.
        app.top().finish();
        app.idle();
        scan(app, QR + "&type=2&id=" + closed.replace("px_", "") + "&name=" + nick(owner));
        app.waitUntil("a join request", () -> AppDriver.toast().equals("入群申请已提交,等待审核"));
        scan(app, QR + "&type=2&id=" + open.replace("px_", "") + "&name=" + nick(owner));
        app.waitUntil("the group chat", () -> app.screen().contains("开放群"));
        app.top().finish();
        app.idle();
        // Content that is not a share link must give the 无法识别 toast.
        scan(app, "WIFI:S:home;T:WPA;P:secret;;");
        assertEquals("无法识别", AppDriver.toast());
    }

    @Test
    public void pushOfADissolvedGroupClearsItsChat() throws Exception {
        String[] me = user(), owner = user();
        String gid = group(owner, "解散群", me);
        AppDriver app = toMain(me);
        // The owner's message makes the group's conversation appear in this user's chat list
        // before the push arrives.
        imText(owner[0], 3, gid, "大家好");
        app.waitFor("解散群");
        // The options extra holds JSON whose appData value is itself a JSON string carrying type
        // "1" and the group id.
        Intent push = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("rong://com.garbenor.priviro/conversationlist?isFromPush=true"))
                .putExtra("options", "{\"appData\":\"{\\\"extra\\\":{\\\"type\\\":\\\"1\\\",\\\"groupId\\\":\\\"" + gid + "\\\"}}\"}")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
        RuntimeEnvironment.getApplication().startActivity(push);
        app.waitUntil("the group's chat gone", () -> app.top() instanceof MainActivity && app.screen().contains("我的") && !app.screen().contains("解散群"));
    }

    @Test
    public void chatsTabListsConversationsWithUnreadCountsOpensThemAndSearches() throws Exception {
        String[] me = user(), friend = user();
        AppDriver app = toMain(me);
        imText(friend[0], 1, me[1], "在吗");
        imText(friend[0], 1, me[1], "晚上一起吃饭");
        app.waitFor("晚上一起吃饭");
        app.waitFor(nick(friend));
        // Two incoming messages must give 2 on the badge of tab 0.
        app.waitUntil("tab badge 2", () -> "2".contentEquals(((TextView) tabView(app, 0, R.id.tv_msg_count)).getText()));
        app.tap(nick(friend));
        app.waitUntil("the chat", () -> !(app.top() instanceof MainActivity) && app.screen().contains("在吗"));
        app.top().finish();
        app.idle();
        click(app, "iv_search");
        assertFalse(app.top() instanceof MainActivity);
    }

    @Test
    public void plusMenuOpensAddFriendGroupChatAndScanner() {
        AppDriver app = toMain(user());
        // Each plus-menu entry must open a screen other than MainActivity, which is finished so
        // that the next entry starts from the main screen.
        for (String item : new String[]{"添加朋友", "发起群聊", "扫一扫"}) {
            click(app, "iv_add_friend");
            app.tap(item);
            assertFalse(item, app.top() instanceof MainActivity);
            app.top().finish();
            app.idle();
        }
    }

    @Test
    public void contactsTabListsFriendsAndSearches() {
        String[] me = user(), friend = user();
        Accounts.api("Home/Message/addFriend", friend[1], "cuid", me[1], "remark", "");
        // Takes the first entry of this user's friend-request list, the one just made, and accepts
        // it with state 2, so the two are friends before login.
        String request = Accounts.api("Home/message/applyFriendList", me[1], "page_num", "1", "page_size", "10")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        Accounts.api("Home/message/handleFriendApply", me[1], "id", request, "state", "2");
        AppDriver app = toMain(me);
        app.tap("通讯录");
        app.waitFor(nick(friend));
        click(app, "iv_search");
        assertFalse(app.top() instanceof MainActivity);
    }

    @Test
    public void mineTabShowsProfileAndWallet() {
        String[] me = user();
        AppDriver app = toMain(me);
        app.tap("我的");
        app.waitFor(nick(me));
        // The screen text is passed as the message, so a failure shows what the tab displayed.
        assertTrue(app.screen(), app.screen().contains("钱包"));
    }
}
