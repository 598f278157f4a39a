package com.garbenor.priviro;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.ImService.ImRongService;
import com.priviro.im.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertTrue;

/** The chat jobs C1–C15, as two new users A and B would use them, one logging in after the other. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void c1c2_loginConnectsTheImServiceAndATextReachesTheOtherUser() {
        String pa = Accounts.newPhone(), pb = Accounts.newPhone();
        String a = Accounts.signUp(pa, "secret1"), b = Accounts.signUp(pb, "secret1");
        AppDriver app = Accounts.toLogin();
        Accounts.login(app, pa, "secret1");
        app.waitUntil("IM connected", () -> RongIM.getInstance().getCurrentUserId() != null);
        System.out.println("IM user " + RongIM.getInstance().getCurrentUserId() + " a=" + a + " b=" + b);
        System.out.println(app.screen());
        RongIM.getInstance().startConversation(org.robolectric.RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, b, "B");
        app.idle();
        app.waitUntil("chat", () -> app.top() instanceof ChatActivity);
        System.out.println(app.screen());
        app.type("请输入消息", "hello B");
        app.tap("发送");
        app.advance(1000);
        System.out.println(app.screen());
        ARouter.getInstance().navigation(ImRongService.class).loginOut(app.top());
        app.idle();
        app.waitUntil("login", () -> app.top() instanceof com.priviro.account.LoginActivity);
        Accounts.login(app, pb, "secret1");
        app.waitUntil("IM connected as B", () -> b.equals(RongIM.getInstance().getCurrentUserId()));
        app.advance(1500);
        RongIM.getInstance().startConversation(org.robolectric.RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, a, "A");
        app.idle();
        app.waitFor("hello B");
        System.out.println(app.screen());
    }
}
