package com.priviro.contacts;

import com.garbenor.priviro.AppDriver;
import com.priviro.circle.activity.SendPostingActivity;
import com.priviro.circle.activity.TopicDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.priviro.contacts.Friends.clickItem;
import static com.priviro.contacts.Friends.login;
import static com.priviro.contacts.Friends.switchTo;
import static com.priviro.contacts.Friends.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Circle G1–G7 from the app's start: one user publishes, the other reads, comments and follows. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Test
    public void publishThenCommentFollowAndSeeIt() throws Exception {
        String[] a = user(), b = user();
        Gallery.add(2);
        AppDriver app = login(a, "圈子");
        // G4: title, content and two pictures from the album; missing title or content is refused
        app.tap("发布");
        assertTrue(app.top() instanceof SendPostingActivity);
        app.tap("发布");
        assertEquals("请输入标题", AppDriver.toast());
        app.type("请输入标题", "周末登山");
        app.tap("发布");
        assertEquals("请输入内容", AppDriver.toast());
        app.type("这一刻的想法…", "一起去爬山吧");
        clickItem(app, "rv_image", 0);
        app.tap("从相册选择");
        Gallery.pick(app, 0, 1);
        app.tap("发布");
        app.tap("确定");
        app.waitUntil("the post published", () -> !(app.top() instanceof SendPostingActivity));
        // G1: the feed shows it
        app.waitFor("周末登山");

        // G2: the other user opens it, follows the author and comments
        switchTo(app, b, "圈子");
        app.waitFor("周末登山");
        app.tap("周末登山");
        assertTrue(app.top() instanceof TopicDetailsActivity);
        app.waitFor("一起去爬山吧");
        app.tap("发送");
        app.tap("关注");
        app.waitFor("已关注");
        app.type("回复楼主：", "好呀，算我一个");
        app.tap("发送");
        app.waitFor("好呀，算我一个");

        // G5: the author sees the comment on the circle tab; G6, G7 on the mine tab
        switchTo(app, a, "圈子");
        app.tap("评论我的");
        app.waitFor("好呀，算我一个");
        app.tap("我的");
        app.tap("我的帖子");
        app.waitFor("周末登山");
        app.top().onBackPressed();
        app.idle();
        app.tap("粉丝");
        app.waitFor(b[2]);
    }
}
