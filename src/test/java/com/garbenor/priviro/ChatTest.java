/*
 * Chat features are driven end to end through AppDriver against the backend replacement. Each test
 * builds its users with a fresh Chats, logs one in, and works the screens by the text they show.
 * Where the other side must see the result, the second user logs in on the same driver. Messages
 * that arrive rather than are typed are handed in with Chats.imSend. Checks read screen(), the top
 * activity's class, the latest toast or shadowed system services, and every wait goes through
 * waitUntil, because background work finishes on the main looper.
 */
package com.garbenor.priviro;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priviro.account.LoginActivity;
import com.priviro.im.activity.ChatActivity;
import com.priviro.im.activity.ChatPictureActivity;
import com.priviro.im.activity.GroupJoinVerifyRecordActivity;
import com.priviro.im.activity.MultiSendChatActivity;
import com.priviro.contacts.ui.friend.UserInfoDetailsActivity;
import com.priviro.contacts.ui.masstexting.SelectAddresseeActivity;
import com.priviro.contacts.ui.search.ConversationSearchActivity;
import com.priviro.im.activity.SearchChatRecordActivity;
import com.priviro.im.activity.CollectionActivity;
import com.priviro.im.activity.ForwardActivity;
import com.priviro.im.activity.VibrationDetailsActivity;
import com.valrinor.framework.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.PictureViewerActivity;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.sight.SightPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat jobs, as two new users A and B would use them, one logging in after the other. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The same driver carries on across the second login, so after it the chats tab must list the
     * sender's name with the text. Opening that row must show the chat, and RongIM's current user
     * must equal the id the second login used.
     */
    @Test
    public void aTextToAFriendShowsInTheOthersChatsTabAndChat() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        assertTrue(app.screen().contains(c.nb));
        c.say("hello B");
        c.loginAs(c.pb, c.b);
        // waitFor, not an assertion: the conversation list fills only after background loading
        // reaches the main looper.
        app.waitFor(c.na);
        assertTrue(app.screen().contains("hello B"));
        app.tap(c.na);
        // tap() idles only until no new activity starts, and the chat's messages load later, so
        // the wait checks both the screen and the text.
        app.waitUntil("the chat", () -> app.top() instanceof ChatActivity && app.screen().contains("hello B"));
        assertEquals(c.b, RongIM.getInstance().getCurrentUserId());
    }

    @Test
    public void aGroupChatShowsItsSizeNoticeAndPinnedOwnerMessagesAndMentionsAll() {
        Chats c = new Chats().friends();
        c.group("G1", "welcome all");
        AppDriver app = c.loginAs(c.pa, c.a).openGroup("G1").app;
        // The title shows the group name with its size in brackets.
        app.waitFor("G1(2)");
        app.waitFor("welcome all");
        app.type("请输入消息", "@");
        app.waitFor("所有人");
        app.tap("所有人");
        app.waitUntil("the mention", () -> app.top() instanceof ChatActivity && app.screen().contains("@所有人"));
        // The whole input is typed again because type() calls setText, which replaces whatever the
        // mention pick left in the field.
        app.type("请输入消息", "@所有人 meeting");
        app.tap("发送");
        // The search is limited to top_notice_container, so a match proves the text is in the
        // pinned panel and not just in the message list.
        app.waitUntil("the pinned owner message", () -> AppDriver.find(app.top().findViewById(com.priviro.im.R.id.top_notice_container), "@所有人 meeting") != null);
        app.top().findViewById(com.priviro.im.R.id.iv_retract).performClick(); // collapses the pinned panel to its last line
        String line = "[群主]" + c.na + ":@所有人 meeting";
        // The collapsed panel shows the owner tag, the name, a colon and the text on one line;
        // tapping it opens the panel again, after which the line no longer shows in that form.
        app.waitFor(line);
        app.tap(line);
        app.waitUntil("the panel open again", () -> !app.screen().contains(line));
        c.sent();

        c.loginAs(c.pb, c.b);
        app.waitFor("G1");
        app.tap("G1");
        app.waitUntil("the group chat", () -> app.top() instanceof ChatActivity && app.screen().contains("@所有人 meeting"));
    }

    @Test
    public void incomingTextNotifiesInTheBackgroundAndTipsAreHandled() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pb, c.b).app;
        // With only the app's own process listed, and it marked cached, the app is reported as
        // running in the background, so incoming texts should raise notifications.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getApplicationInfo().processName, 1, null);
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(p));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Chats.imSend(c.pa, 1, c.b, "RC:TxtMsg", "{\"content\":\"hi\"}");
        // Each text adds one notification, so the counts are 1 and then 2, and the second text is
        // read at index 1.
        app.waitUntil("a notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
        Chats.imSend(c.pa, 1, c.b, "RC:TxtMsg", "{\"content\":\"are you there\"}");
        app.waitUntil("a second notification", () -> shadowOf(nm).getAllNotifications().size() == 2);
        Notification n = shadowOf(nm).getAllNotifications().get(1);
        assertEquals(c.na, shadowOf(n).getContentTitle().toString());
        assertEquals("are you there", shadowOf(n).getContentText().toString());

        // The tips with type "1" and an empty content must set the friend-notification preference;
        // the one with type "5" names the logged-in user's own id and must end on the login screen
        // with the freeze message.
        Chats.imSend(c.pa, 1, c.b, "APP:TipsMsg", "{\"uid\":\"" + c.a + "\",\"type\":\"1\",\"content\":\"\"}");
        app.waitUntil("the new-friend mark", Preferences::getFriendNotification);
        Chats.imSend(c.pa, 1, c.b, "APP:TipsMsg", "{\"uid\":\"" + c.b + "\",\"type\":\"5\",\"content\":\"\"}");
        app.waitUntil("logged out", () -> app.top() instanceof LoginActivity);
        app.waitFor("您的账号已被冻结，如需解冻请联系客服");
    }

    @Test
    public void recallCollectFavouritesAndForward() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        c.say("keep this");
        c.say("oops");
        c.longPress("oops");
        c.tapItem("撤回消息");
        app.waitFor("你撤回了一条消息");
        // After the recall only the notice is left, so the recalled text must be gone from the
        // whole screen.
        assertFalse(app.screen().contains("oops"));
        c.longPress("keep this");
        c.tapItem("收藏");
        app.waitFor("收藏成功");

        // The plugin panel's 收藏 opens the favourites for picking; tapping an item and then 确定
        // sends it and returns to the chat.
        app.tap("+");
        app.tap("收藏");
        app.waitUntil("the favourites", () -> app.top() instanceof CollectionActivity && app.screen().contains("keep this"));
        app.tap("keep this");
        app.tap("确定");
        app.waitUntil("back in the chat", () -> app.top() instanceof ChatActivity);
        app.tap("+");
        app.tap("收藏");
        app.waitFor("keep this");
        // A long press inside the favourites asks to remove the item; 确定 confirms it, and the list
        // empties only once the removal has come back.
        c.longPress("keep this");
        app.tap("确定");
        app.waitFor("移除成功");
        app.waitUntil("an empty list", () -> !app.screen().contains("keep this"));
        c.back();

        // Forwarding goes through the 联系人 tab and a confirm dialog before the chat opens again.
        c.longPress("keep this");
        c.tapItem("转发");
        app.waitUntil("the forward screen", () -> app.top() instanceof ForwardActivity);
        app.tap("联系人");
        app.waitFor(c.nb);
        app.tap(c.nb);
        app.waitFor("您确定要转发该信息?");
        app.tap("确定");
        app.waitUntil("the chat", () -> app.top() instanceof ChatActivity);
    }

    @Test
    public void thePluginsAndANudgeThatCallsTheOtherUserIn() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        app.tap("+");
        // The seven plugin labels must all be on screen at once, with the failing label as the
        // assertion message.
        for (String plugin : new String[]{"图片", "红包", "震一下", "位置", "名片", "收藏", "转账"}) {
            assertTrue(plugin, app.screen().contains(plugin));
        }
        app.tap("位置");
        // The toast can be checked straight away because tap() idles the looper before it returns.
        assertEquals("无法获取当前位置", AppDriver.toast());
        app.tap("+");
        app.tap("震一下");
        app.waitFor("您要震" + c.nb + "上线吗？");
        app.type("说点什么(选填)", "wake up");
        app.tap("发送");
        // The sent nudge shows in the chat as [震] followed by the typed text.
        app.waitFor("[震] wake up");
        c.sent();

        // the nudge may come in with the login, before the main screen opens over it; then it is ignored
        c.loginAs(c.pb, c.b);
        if (app.top() instanceof VibrationDetailsActivity) app.tap("忽略");
        // A fresh nudge is sent after any that was ignored, so the nudge screen is sure to open
        // for this one.
        Chats.imSend(c.pa, 1, c.b, "RC:Vibration", "{\"content\":\"hey\"}");
        app.waitUntil("the nudge", () -> app.top() instanceof VibrationDetailsActivity);
        app.waitFor(c.na + "想和你聊聊");
        app.tap("接受");
        app.waitUntil("the chat", () -> app.top() instanceof ChatActivity && app.screen().contains("[震] hey")
                && app.screen().contains("[震] wake up"));
    }

    /** Taps a view that shows no text (an icon) by its id. */
    private static void click(AppDriver app, int id) {
        // It idles after the click so that any activity the icon starts is opened and any finished
        // one is dropped.
        app.top().findViewById(id).performClick();
        app.idle();
    }

    private static int rows(AppDriver app) {
        // It counts the adapter's items, not the laid-out views, so rows scrolled out of sight
        // still count.
        return ((android.support.v7.widget.RecyclerView) app.top().findViewById(com.valrinor.framework.R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void theChatsPicturesByDayAndASearchInTheChat() {
        Chats c = new Chats().friends();
        Chats.imSend(c.pb, 1, c.a, "RC:ImgMsg", "{\"imageUri\":\"http://files.example/p.png\",\"thumUri\":\"http://files.example/p.png\"}");
        // A picture and a clip arrive from the other side before the login, so they are already in
        // the chat when it opens.
        Chats.imSend(c.pb, 1, c.a, "RC:SightMsg", "{\"sightUrl\":\"http://files.example/v.mp4\",\"thumbUri\":\"http://files.example/p.png\",\"duration\":125}");
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        c.say("apple pie");
        c.say("banana");
        shadowOf(app.top()).clickMenuItem(0);
        app.waitFor("聊天文件");
        app.tap("聊天文件");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Three rows, as the wait's label says: the day and both items.
        app.waitUntil("the day and both", () -> app.top() instanceof ChatPictureActivity && app.screen().contains(today) && rows(app) == 3);
        // The clip's duration of 125 is shown as minutes and seconds: 125 = 2 × 60 + 5, giving
        // 02:05.
        assertTrue(app.screen().contains("02:05"));
        app.tap("02:05");
        app.waitUntil("the clip's player", () -> app.top() instanceof SightPlayerActivity && app.screen().contains("02:05"));
        c.back();
        // After menu item 101, findViewById returns the first ch_select in the tree, and picking
        // it must count one item.
        shadowOf(app.top()).clickMenuItem(101);
        click(app, com.priviro.im.R.id.ch_select);
        app.waitFor("已选择1项");
        click(app, com.priviro.im.R.id.iv_pic_delete);
        app.tap("确定");
        app.waitFor("移除成功");
        // Removing one item leaves two rows: the day and the item that remains.
        app.waitUntil("one left", () -> rows(app) == 2);
        click(app, com.priviro.im.R.id.ch_select);
        click(app, com.priviro.im.R.id.iv_pic_share);
        app.waitUntil("the forward screen", () -> app.top() instanceof ForwardActivity);
        app.tap("联系人");
        app.waitFor(c.nb);
        app.tap(c.nb);
        app.tap("确定");
        app.waitUntil("the chat", () -> app.top() instanceof ChatActivity);
        shadowOf(app.top()).clickMenuItem(0);
        app.waitFor("查找聊天记录");
        app.tap("查找聊天记录");
        app.type("搜索聊天记录", "apple");
        // Only the message that contains the search word may be listed.
        app.waitUntil("the match alone", () -> app.top() instanceof SearchChatRecordActivity && app.screen().contains("apple pie")
                && !app.screen().contains("banana"));
    }

    @Test
    public void aPictureSentFromTheChatOpensInTheViewerOnTheOtherSide() throws Exception {
        Gallery.add(1);
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        app.tap("+");
        // The climb to a clickable parent is done by hand, as tap() would do it, because tap()
        // then idles, and idle() would try to start the picker intent, which no activity here
        // answers.
        View plugin = AppDriver.find(app.top().getWindow().getDecorView(), "图片");
        while (!plugin.isClickable()) plugin = (View) plugin.getParent();
        plugin.performClick(); // the host has no picker: its answer is the gallery's picture
        // Taking the intent off the queue keeps later idling from trying to open the picker.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers as a picker would, with a content URI, which the chat then sends as its picture.
        shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        app.waitUntil("the picture in the chat", () -> picture(app.top().getWindow().getDecorView()) != null);
        c.sent();

        c.loginAs(c.pb, c.b);
        app.waitFor(c.na);
        app.tap(c.na);
        app.waitUntil("the picture in the chat", () -> app.top() instanceof ChatActivity && picture(app.top().getWindow().getDecorView()) != null);
        picture(app.top().getWindow().getDecorView()).performClick();
        app.waitUntil("the picture in the viewer", () -> app.top() instanceof PictureViewerActivity && viewed(app) != null);
        assertEquals(64, viewed(app).getIntrinsicWidth()); // the gallery's picture, from the file cloud it was put in
        Message shown = app.top().getIntent().getParcelableExtra("message");
        // The message handed to the viewer must point at the file server, not at the local
        // picture.
        assertTrue(((ImageMessage) shown.getContent()).getRemoteUri().toString().startsWith("http://files.example/"));
    }

    @Test
    public void aPictureTappedWhileItsBubbleLoadsShowsInTheViewer() {
        Chats c = new Chats().friends();
        String url = "http://files.example/system/guide2.png?" + c.nb; // in the file cloud, with no thumbnail of its own
        Chats.imSend(c.pb, 1, c.a, "RC:ImgMsg", "{\"imageUri\":\"" + url + "\"}");
        AppDriver app = c.loginAs(c.pa, c.a).app;
        // The returned Runnable is kept and run later, once the viewer is already open.
        Runnable arrive = AppDriver.backend().holdFiles();
        c.open(c.nb);
        app.waitUntil("the picture in the chat", () -> picture(app.top().getWindow().getDecorView()) != null);
        picture(app.top().getWindow().getDecorView()).performClick();
        app.waitUntil("the viewer", () -> app.top() instanceof PictureViewerActivity);
        arrive.run();
        app.waitUntil("the picture in the viewer", () -> viewed(app) != null);
        // The viewer shows the full picture once the held files are let through.
        assertEquals(360, viewed(app).getIntrinsicWidth());
    }

    /** The picture the top screen shows as its whole content, or null. */
    private static android.graphics.drawable.Drawable viewed(AppDriver app) {
        // The screen's content view must itself be an ImageView; any other layout gives null.
        View v = ((ViewGroup) app.top().findViewById(android.R.id.content)).getChildAt(0);
        return v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
    }

    /** The picture bubble under v (a message's content that is a picture), or null. */
    private static View picture(View v) {
        // Inside a message's rc_content the first visible ImageView child counts as the picture
        // bubble; text bubbles have none.
        if (v.getId() == io.rong.imkit.R.id.rc_content) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View bubble = ((ViewGroup) v).getChildAt(i);
                if (bubble.getVisibility() == View.VISIBLE && bubble instanceof ImageView) return bubble;
            }
        }
        // The instanceof test in the loop condition ends the walk at once on views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = picture(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theGroupOwnerRecallsAMembersMessageAndAPlainMemberCannot() {
        Chats c = new Chats().friends();
        // A third user is signed up directly; signUp returns the id that is then passed to c.group
        // and used for the later login.
        String pc = Accounts.newPhone(), cid = Accounts.signUp(pc, "secret1");
        String g = c.group("g" + c.nb, "hi", cid);
        Chats.imSend(c.pb, 3, g, "RC:TxtMsg", "{\"content\":\"oops\"}");
        AppDriver app = c.loginAs(pc, cid).openGroup("g" + c.nb).app;
        app.waitFor("oops");
        c.longPress("oops");
        // For this user the long-press menu must offer 删除 but not 撤回消息.
        assertTrue(app.dialog() != null && app.screen().contains("删除"));
        assertFalse(app.screen().contains("撤回消息"));
        // onBackPressed dismisses the menu dialog, so dialog() no longer finds it when the next
        // user logs in.
        app.dialog().onBackPressed();

        c.loginAs(c.pa, c.a).openGroup("g" + c.nb);
        app.waitFor("oops");
        c.longPress("oops");
        c.tapItem("撤回消息");
        app.waitFor("你撤回了一条消息");
        assertFalse(app.screen().contains("oops"));
    }

    @Test
    public void aMassMessageToAFriendThenTheConversationFoundBySearch() {
        Chats c = new Chats().friends();
        String group = "g" + c.nb;
        c.group(group, "hi");
        for (int i = 0; i < 10; i++) { // ten more friends: eleven in all
            String u = Accounts.signUp(Accounts.newPhone(), "secret1");
            // addFriend returns the request's id, which the new user then handles with state "2",
            // so the two become friends without any screens.
            String id = Accounts.api("Home/Message/addFriend", c.a, "cuid", u, "remark", "").getAsJsonObject("data").get("id").getAsString();
            Accounts.api("Home/message/handleFriendApply", u, "id", id, "state", "2");
        }
        AppDriver app = c.loginAs(c.pa, c.a).app;
        app.waitFor("通讯录");
        app.tap("通讯录");
        app.waitFor("群发消息");
        app.tap("群发消息");
        app.waitUntil("the addressees", () -> app.top() instanceof SelectAddresseeActivity && app.screen().contains(c.nb));
        shadowOf(app.top()).clickMenuItem(0);
        // Menu item 0 picks every friend, so the button reads 下一步(11), and tapping it must give
        // the toast about the limit of 10.
        app.tap("下一步(11)");
        assertEquals("每次群发不超过10个群和好友", AppDriver.toast());
        app.type("搜索", c.nb);
        shadowOf(app.top()).clickMenuItem(0);
        app.tap("选择群聊");
        app.waitFor(group);
        app.tap(group);
        shadowOf(app.top()).clickMenuItem(0);
        app.waitUntil("the group picked", () -> app.top() instanceof SelectAddresseeActivity && app.screen().contains(group));
        app.tap("下一步(1)");
        app.waitUntil("the mass message", () -> app.top() instanceof MultiSendChatActivity && app.screen().contains("发送给:"));
        app.tap("发送");
        // Sending with an empty text must only toast and stay on the screen.
        assertEquals("请输入需要消息内容", AppDriver.toast());
        app.type("请输入需要群发的内容", "to everyone");
        app.tap("发送");
        app.waitUntil("sent", () -> app.top() instanceof MainActivity && AppDriver.toast().equals("消息发送成功"));

        app.tap("消息");
        // The text must show in exactly two rows: splitting a screen that holds it twice gives
        // three parts, since the screen's trailing newline keeps the last part from being empty.
        app.waitUntil("both chats", () -> app.screen().contains(group) && app.screen().split("to everyone").length == 3);
        click(app, com.priviro.im.R.id.iv_search);
        app.waitUntil("the search", () -> app.top() instanceof ConversationSearchActivity);
        app.type("搜索", "nobody");
        assertFalse(app.screen().contains(c.nb));
        // Dropping the first character checks that a part of the name still finds the
        // conversation.
        app.type("搜索", c.nb.substring(1));
        app.waitFor(c.nb);
        app.tap(c.nb);
        app.waitUntil("the chat", () -> app.top() instanceof ChatActivity && app.screen().contains("to everyone"));
    }

    @Test
    public void aFriendsCardIsSentAndOpensThatFriend() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        app.tap("+");
        app.tap("名片");
        app.waitUntil("the friends", () -> app.top() instanceof io.rong.contactcard.choose.ChooseFriendActivity && app.screen().contains(c.nb));
        app.tap(c.nb);
        // Picking the friend opens the card's preview, where a message can be added before
        // sending.
        app.waitUntil("the card", () -> app.top() instanceof io.rong.contactcard.activities.ContactDetailActivity);
        app.type("给朋友留言", "meet B");
        app.tap("发送");
        app.waitUntil("the card in the chat", () -> app.top() instanceof ChatActivity && app.screen().contains("个人名片") && app.screen().contains("meet B"));
        app.tap("个人名片");
        app.waitUntil("the friend", () -> app.top() instanceof UserInfoDetailsActivity && app.screen().contains(c.nb));
    }

    /**
     * The tall screen lets more message rows be laid out at once, and screen() reads only views
     * that exist.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void systemLinesAndLinksShowInAGroupChat() {
        Chats c = new Chats().friends();
        String g = c.group("g" + c.nb, "welcome");
        // The extra is JSON held inside a JSON string, so its quotes are escaped twice.
        Chats.imSend(c.pb, 3, g, "RC:sysMsg", "{\"content\":\"RED_PACKET_FINISH_MSG\",\"extra\":\"{\\\"sender_nickname\\\":\\\"Ann\\\",\\\"packet_id\\\":\\\"7\\\"}\"}");
        Chats.imSend(c.pb, 3, g, "RC:sysMsg", "{\"content\":\"UPDATE_GROUP_VERIFY_MSG\",\"extra\":\"1\"}");
        Chats.imSend(c.pb, 3, g, "RC:TxtMsg", "{\"content\":\"see http://app.example/x\"}");
        Chats.imSend(c.pb, 3, g, "RC:sysMsg", "{\"content\":\"GROUP_INVITE_VERIFY_MSG\",\"extra\":\"{\\\"type\\\":1,"
                + "\\\"inviter_nickname\\\":\\\"Ann\\\",\\\"user_nickname\\\":\\\"Bo\\\"}\"}");
        AppDriver app = c.loginAs(c.pa, c.a).openGroup("g" + c.nb).app;
        app.waitFor("Ann想邀请Bo加入群聊 去确认");
        app.waitFor("Ann的红包已被领完");
        app.waitFor("已开启进群验证");
        android.widget.TextView link = (android.widget.TextView) AppDriver.find(app.top().getWindow().getDecorView(), "see http://app.example/x");
        // The text must carry a URL span whose URL is exactly the address in the message.
        assertEquals("http://app.example/x", link.getUrls()[0].getURL());
        app.tap("Ann想邀请Bo加入群聊 去确认");
        app.waitUntil("the verify records", () -> app.top() instanceof GroupJoinVerifyRecordActivity);
        c.back();
        app.tap("Ann的红包已被领完");
        // The packet id 7 from the extra goes with the request for the details, and its toast is
        // the only sign the tap worked.
        app.waitUntil("the details asked for packet 7", () -> AppDriver.toast().equals("红包不存在"));
    }
}
