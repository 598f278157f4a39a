package com.priviro.contacts;

import android.content.Intent;
import android.widget.EditText;

import com.daimajia.swipe.SwipeLayout;
import com.garbenor.priviro.AppDriver;
import com.priviro.contacts.ui.friend.AddFriendActivity;
import com.priviro.contacts.ui.friend.PhoneInvitationFriendActivity;
import com.priviro.contacts.ui.friend.UserInfoDetailsActivity;
import com.priviro.contacts.ui.search.ContactSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.priviro.contacts.Friends.click;
import static com.priviro.contacts.Friends.clickItem;
import static com.priviro.contacts.Friends.friends;
import static com.priviro.contacts.Friends.login;
import static com.priviro.contacts.Friends.menuIcon;
import static com.priviro.contacts.Friends.switchTo;
import static com.priviro.contacts.Friends.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts and friends E1–E11, from the app's start, as two new users would do them. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** E1, E3, E5, E7, E8: one finds the other by phone, asks, the other agrees, both list each other. */
    @Test
    public void findByPhoneRequestAgreeBothListed() {
        String[] a = user(), b = user();
        AppDriver app = login(a, "通讯录");
        app.waitFor("新的朋友");
        app.tap("邀请好友");
        app.tap("手机号/ID添加");
        app.tap("确定");
        assertEquals("请输入手机号或ID", AppDriver.toast());
        app.type("手机号/ID", b[0]);
        app.tap("确定");
        app.waitFor("添加到通讯录");
        assertTrue(app.screen().contains(b[2]));
        app.tap("添加到通讯录");
        assertTrue(app.top() instanceof AddFriendActivity);
        app.type("请输入验证信息", "我是你的老同学张三丰我们一起爬过山");
        EditText note = (EditText) app.top().findViewById(R.id.et_nick_name);
        assertEquals("我是你的老同学张三丰我们一起爬", note.getText().toString());
        app.type("请输入验证信息", "老同学");
        app.tap("完成");
        app.waitUntil("the request sent", () -> !(app.top() instanceof AddFriendActivity));

        switchTo(app, b, "通讯录");
        app.tap("新的朋友");
        app.waitFor(a[2] + " 申请添加我为好友");
        app.tap("同意");
        app.waitFor("已同意");
        app.top().onBackPressed();
        app.idle();
        app.waitFor(a[2]);

        switchTo(app, a, "通讯录");
        app.waitFor("老同学");
    }

    /** E2, E6, E9, E10: search a friend, set a remark, block, report (free text), delete. */
    @Test
    public void remarkBlockReportDelete() {
        String[] a = user(), b = user();
        friends(a, b);
        AppDriver app = login(a, "通讯录");
        app.waitFor(b[2]);
        click(app, "iv_search");
        app.type("搜索", b[2]);
        clickItem(app, "recycler_view", 0);
        app.waitFor("设置备注");
        assertTrue(app.top() instanceof UserInfoDetailsActivity);
        app.tap("设置备注");
        app.type("请输入备注名", "小王");
        app.tap("提交");
        app.waitUntil("the details with the remark", () -> app.top() instanceof UserInfoDetailsActivity && app.screen().contains("小王"));
        assertEquals("修改成功", AppDriver.toast());

        menuIcon(app);
        app.tap("加入黑名单");
        app.waitUntil("blocked", () -> "设置成功".equals(AppDriver.toast()));
        app.tap("举报");
        Friends.tapRow(app, "其他原因");
        app.advance(600);
        app.type("请输入举报原因", "发广告");
        app.tap("完成");
        app.waitUntil("reported", () -> "举报成功".equals(AppDriver.toast()));
        app.tap("删除好友");
        app.tap("确定");
        app.waitUntil("deleted", () -> "移除成功".equals(AppDriver.toast()));
        // the details close; back from the search shows the list without the friend
        app.waitUntil("the search again", () -> app.top() instanceof ContactSearchActivity);
        app.top().onBackPressed();
        app.idle();
        app.waitUntil("back on the list", () -> app.screen().contains("新的朋友") && !app.screen().contains("小王"));
    }

    /** E11: the blacklist from the mine tab; a row swiped open and removed unblocks the user. */
    @Test
    public void blacklistUnblockBySwipe() {
        String[] a = user(), b = user();
        friends(a, b);
        com.garbenor.priviro.Accounts.api("Home/Me/userBlock", a[1], "cuid", b[1], "type", "1");
        AppDriver app = login(a, "我的");
        app.tap("黑名单");
        app.waitFor(b[2]);
        SwipeLayout row = Friends.find(app.top().getWindow().getDecorView(), SwipeLayout.class);
        row.open();
        app.tap("移除");
        app.waitUntil("the row removed", () -> !app.screen().contains(b[2]));
    }

    /** E4: a phone number nobody registered offers the SMS invite, which saves the contact and opens the composer. */
    @Test
    public void smsInviteForUnknownPhone() {
        String[] a = user();
        AppDriver app = login(a, "通讯录");
        app.tap("邀请好友");
        app.tap("手机号/ID添加");
        app.type("手机号/ID", "13012345678");
        app.tap("确定");
        app.waitUntil("the invitation", () -> app.top() instanceof PhoneInvitationFriendActivity);
        assertTrue(app.screen().contains("13012345678"));
        // the composer is another app: the tap is made without opening what it starts
        app.top().findViewById(R.id.tv_invitation).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13012345678", sms.getDataString());
    }
}
