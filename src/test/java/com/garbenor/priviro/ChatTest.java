package com.garbenor.priviro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat jobs C1–C15, as two new users A and B would use them, one logging in after the other. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void c1c2_loginConnectsTheImServiceAndATextReachesTheOtherUser() {
        Chats c = new Chats().friends();
        c.loginAs(c.pa, c.a).open(c.b, "B");
        AppDriver app = c.app;
        assertTrue(app.screen().contains("u" + c.pb.substring(7)));
        c.say("hello B");
        c.loginAs(c.pb, c.b).open(c.a, "A");
        app.waitFor("hello B");
        assertEquals(c.b, RongIM.getInstance().getCurrentUserId());
    }
}
