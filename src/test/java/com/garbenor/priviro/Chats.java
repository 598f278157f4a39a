package com.garbenor.priviro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import io.rong.imkit.RongIM;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the chat and wallet tests share: two new users A and B who are friends, the app from its start logged in as
 * one of them (the other one logs out first, from the settings), conversations opened from the tabs.
 */
final class Chats {
    final String pa = Accounts.newPhone(), pb = Accounts.newPhone();
    final String a = Accounts.signUp(pa, "secret1"), b = Accounts.signUp(pb, "secret1");
    final String na = "u" + pa.substring(7), nb = "u" + pb.substring(7);
    AppDriver app;

    /** A and B become friends through the backend replacement (set-up; the contacts screens have their own tests). */
    Chats friends() {
        String id = Accounts.api("Home/Message/addFriend", a, "cuid", b, "remark", "").getAsJsonObject("data").get("id").getAsString();
        Accounts.api("Home/message/handleFriendApply", b, "id", id, "state", "2");
        return this;
    }

    /** A makes a group of A, B (and these users) with this notice and the owner's messages pinned (set-up); returns its IM id. */
    String group(String name, String notice, String... more) {
        StringBuilder uids = new StringBuilder(a.replace("px_", "") + "," + b.replace("px_", ""));
        for (String u : more) uids.append(',').append(u.replace("px_", ""));
        String g = Accounts.api("Home/Message/createRoom", a, "groupName", name, "userName", na, "uids", uids.toString())
                .getAsJsonObject("data").get("groupId").getAsString();
        Accounts.api("Home/Message/setGroup", a, "groupId", g, "notice", notice);
        Accounts.api("Home/Message/setTop", a, "gid", g, "is_top", "1");
        return g;
    }

    /** Opens a group chat: contacts tab, 群聊, the group. */
    Chats openGroup(String name) {
        app.waitFor("通讯录");
        app.tap("通讯录");
        app.waitFor("群聊");
        app.tap("群聊");
        app.waitFor(name);
        app.tap(name);
        app.waitUntil("the group chat", () -> app.top() instanceof com.priviro.im.activity.ChatActivity);
        return this;
    }

    /** From the app's start (or, when one is logged in, after logging out in the settings) to the main screen as this user. */
    Chats loginAs(String phone, String uid) {
        if (app == null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_CONTACTS,
                    android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CALL_PHONE);
            app = Accounts.toLogin();
        } else {
            while (!(app.top() instanceof MainActivity)) back();
            app.tap("我的");
            app.tap("设置");
            app.tap("退出登录");
            app.tap("确定");
            app.waitUntil("the login screen", () -> app.top() instanceof com.priviro.account.LoginActivity);
        }
        Accounts.login(app, phone, "secret1");
        app.waitUntil("logged in", () -> !(app.top() instanceof com.priviro.account.LoginActivity)
                && uid.equals(RongIM.getInstance().getCurrentUserId()));
        app.advance(1000);
        return this;
    }

    /** Opens the private chat with a friend: contacts tab, the friend. */
    Chats open(String nick) {
        app.waitFor("通讯录");
        app.tap("通讯录");
        app.waitFor(nick);
        app.tap(nick);
        app.waitUntil("the chat", () -> app.top() instanceof com.priviro.im.activity.ChatActivity);
        return this;
    }

    void back() {
        app.top().onBackPressed();
        app.idle();
    }

    /** Sends a text from the open chat's input bar. */
    void say(String text) {
        app.type("请输入消息", text);
        app.tap("发送");
        app.waitFor(text);
        sent();
    }

    /** Waits until this user's messages are sent (a bubble shows at once, while it is sending). */
    void sent() {
        app.waitUntil("the messages sent", () -> {
            boolean[] sending = {false};
            io.rong.imlib.RongIMClient im = io.rong.imlib.RongIMClient.getInstance();
            im.getConversationList(new io.rong.imlib.RongIMClient.ResultCallback<java.util.List<io.rong.imlib.model.Conversation>>() {
                @Override
                public void onSuccess(java.util.List<io.rong.imlib.model.Conversation> list) {
                    for (io.rong.imlib.model.Conversation c : list) {
                        im.getHistoryMessages(c.getConversationType(), c.getTargetId(), null, 0, 10,
                                io.rong.imlib.RongCommonDefine.GetMessageDirection.FRONT,
                                new io.rong.imlib.RongIMClient.ResultCallback<java.util.List<io.rong.imlib.model.Message>>() {
                                    @Override
                                    public void onSuccess(java.util.List<io.rong.imlib.model.Message> messages) {
                                        for (io.rong.imlib.model.Message m : messages) {
                                            if (m.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENDING) sending[0] = true;
                                        }
                                    }

                                    @Override
                                    public void onError(io.rong.imlib.RongIMClient.ErrorCode e) { }
                                });
                    }
                }

                @Override
                public void onError(io.rong.imlib.RongIMClient.ErrorCode e) { }
            }, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, io.rong.imlib.model.Conversation.ConversationType.GROUP);
            return !sending[0];
        });
    }

    /** Long-presses the message bubble that shows this text. */
    void longPress(String text) {
        View v = AppDriver.find(app.top().getWindow().getDecorView(), text);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        app.idle();
    }

    /** Taps the entry of a list (a menu dialog's or the screen's) that shows this text. */
    void tapItem(String text) {
        View root = app.dialog() != null ? app.dialog().getWindow().getDecorView() : app.top().getWindow().getDecorView();
        View v = AppDriver.find(root, text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\"; screen shows:\n" + app.screen());
        View item = v;
        while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int at = list.getPositionForView(item);
        list.performItemClick(item, at, list.getItemIdAtPosition(at));
        app.idle();
    }

    /** What the other user's phone does: sends a message through the IM cloud (type 1 private, 3 group). */
    static void imSend(String phone, int type, String target, String objectName, String json) {
        try {
            String token = Accounts.api("Home/User/login", null, "phone", phone, "password", "secret1", "device_id", "x",
                    "device_name", "x", "sms_code", "").getAsJsonObject("data").get("token").getAsString();
            String form = "token=" + token + "&conversationType=" + type + "&targetId=" + target + "&objectName=" + objectName
                    + "&content=" + URLEncoder.encode(json, "UTF-8");
            HttpURLConnection c = (HttpURLConnection) new URL("http://im.example/send").openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
