package com.priviro.contacts;

import com.garbenor.priviro.AppDriver;
import com.garbenor.priviro.Gallery;
import com.priviro.circle.activity.SendPostingActivity;
import com.priviro.circle.activity.TopicDetailsActivity;
import com.priviro.circle.activity.UserCircleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.priviro.contacts.Friends.clickItem;
import static com.priviro.contacts.Friends.login;
import static com.priviro.contacts.Friends.switchTo;
import static com.priviro.contacts.Friends.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Circle from the app's start: one user publishes, the other reads, comments and follows. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Test
    public void publishThenCommentFollowAndSeeIt() throws Exception {
        String[] a = user(), b = user();
        Gallery.add(2);
        AppDriver app = login(a, "圈子");
        // title, content and two pictures from the album; missing title or content is refused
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
        // the feed shows it; my own circle from my name there has my post and no follow button
        app.waitFor("周末登山");
        app.tap(a[2]);
        app.waitUntil("my circle", () -> app.top() instanceof UserCircleDetailsActivity && app.screen().contains("周末登山"));
        assertTrue(app.screen().contains("粉丝：0"));
        assertFalse(app.screen().contains("+关注") || app.screen().contains("已关注"));
        back(app);

        // the other user opens it, follows the author and comments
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
        // a reply shows under its comment, and so does a reply to that reply
        Friends.click(app, "iv_comment");
        app.type("回复" + b[2] + "：", "几点出发？");
        app.tap("发送");
        app.waitFor("几点出发？");
        app.tap("几点出发？");
        app.type("回复" + b[2] + "：", "早上八点");
        app.tap("发送");
        app.waitFor("早上八点");
        assertTrue(app.screen().contains(b[2] + " 回复 " + b[2] + "："));
        // the author's circle shows the counts, the follow and the post; my likes list the author
        app.tap(a[2]);
        app.waitFor("粉丝：1");
        assertTrue(app.screen().contains("已关注") && app.screen().contains("周末登山"));
        back(app);
        back(app);
        app.tap("我的");
        app.tap("喜欢的");
        app.waitFor(a[2]);

        // the author sees the comment on the circle tab; my posts and followers on the mine tab
        switchTo(app, a, "圈子");
        app.tap("评论我的");
        app.waitFor("好呀，算我一个");
        app.tap("我的");
        app.tap("我的帖子");
        app.waitFor("周末登山");
        back(app);
        app.tap("粉丝");
        app.waitFor(b[2]);
        // while the author is in the app, a new follower (from the other phone) marks the circle tab
        back(app);
        com.garbenor.priviro.Accounts.api("Home/Circle/focus", b[1], "cuid", a[1], "type", "2");
        com.garbenor.priviro.Accounts.api("Home/Circle/focus", b[1], "cuid", a[1]);
        app.waitUntil("the circle tab's badge", () -> ((android.widget.TabWidget) app.top().findViewById(android.R.id.tabs))
                .getChildTabViewAt(com.garbenor.priviro.utils.MainTab.CIRCLE.ordinal()).findViewById(com.garbenor.priviro.R.id.tv_new_msg).getVisibility() == android.view.View.VISIBLE);
    }

    private static void back(AppDriver app) {
        app.top().onBackPressed();
        app.idle();
    }
}
