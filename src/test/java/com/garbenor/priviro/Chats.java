package com.garbenor.priviro;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.robolectric.RuntimeEnvironment;

/** Steps the chat and wallet tests share: two new users who are friends, login, and opening a conversation. */
final class Chats {
    final String pa = Accounts.newPhone(), pb = Accounts.newPhone();
    final String a = Accounts.signUp(pa, "secret1"), b = Accounts.signUp(pb, "secret1");
    AppDriver app;

    /** A and B become friends through the backend replacement (as set-up; the contacts screens have their own tests). */
    Chats friends() {
        String id = Accounts.api("Home/Message/addFriend", a, "cuid", b, "remark", "").getAsJsonObject("data").get("id").getAsString();
        Accounts.api("Home/message/handleFriendApply", b, "id", id, "state", "2");
        return this;
    }

    /** From the app's start to logged in as the given user, with the IM service connected. */
    Chats loginAs(String phone, String uid) {
        if (app == null) {
            app = Accounts.toLogin();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .navigation(com.priviro.bc_base.ImService.ImRongService.class).loginOut(app.top());
            app.idle();
            app.waitUntil("login", () -> app.top() instanceof com.priviro.account.LoginActivity);
        }
        Accounts.login(app, phone, "secret1");
        app.waitUntil("IM connected", () -> uid.equals(RongIM.getInstance().getCurrentUserId()));
        app.advance(1000);
        return this;
    }

    /** Opens the private chat with the other user. */
    void open(String uid, String title) {
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, uid, title);
        app.idle();
        app.waitUntil("the chat", () -> app.top() instanceof com.priviro.im.activity.ChatActivity);
    }

    /** Sends a text from the open chat's input bar. */
    void say(String text) {
        app.type("请输入消息", text);
        app.tap("发送");
        app.waitFor(text);
    }
}
