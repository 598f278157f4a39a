package com.priviro.contacts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.daimajia.swipe.SwipeLayout;
import com.garbenor.priviro.AppDriver;
import com.garbenor.priviro.CameraStandIn;
import com.priviro.contacts.ui.friend.AddFriendActivity;
import com.priviro.contacts.ui.scan.CaptureActivity;
import com.priviro.contacts.ui.friend.PhoneInvitationFriendActivity;
import com.priviro.contacts.ui.friend.UserInfoDetailsActivity;
import com.priviro.contacts.ui.search.ContactSearchActivity;
import com.priviro.im.activity.ChatActivity;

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

/** Contacts and friends, from the app's start, as two new users would do them. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** One finds the other by phone, asks, the other agrees, both list each other. */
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

    /** Search a friend (an unknown name finds nothing), set a remark, do-not-disturb, message, block, report (free text), unblock, delete. */
    @Test
    public void remarkBlockReportDelete() {
        String[] a = user(), b = user();
        friends(a, b);
        AppDriver app = login(a, "通讯录");
        app.waitFor(b[2]);
        click(app, "iv_search");
        app.type("搜索", "没有这个人");
        assertEquals(0, ((RecyclerView) app.top().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        app.type("搜索", b[2]);
        clickItem(app, "recycler_view", 0);
        app.waitFor("设置备注");
        assertTrue(app.top() instanceof UserInfoDetailsActivity);
        app.tap("设置备注");
        app.type("请输入备注名", "小王");
        app.tap("提交");
        app.waitUntil("the details with the remark", () -> app.top() instanceof UserInfoDetailsActivity && app.screen().contains("小王"));
        assertEquals("修改成功", AppDriver.toast());
        View dnd = app.top().findViewById(R.id.cb_notice_state);
        dnd.performClick();
        app.waitUntil("do-not-disturb on", () -> !dnd.isSelected());
        app.tap("发消息");
        assertTrue(app.top() instanceof ChatActivity);
        app.top().onBackPressed();
        app.idle();

        menuIcon(app);
        app.tap("加入黑名单");
        app.waitUntil("blocked", () -> "设置成功".equals(AppDriver.toast()));
        app.tap("举报");
        Friends.tapRow(app, "其他原因");
        app.advance(600);
        app.type("请输入举报原因", "发广告");
        app.tap("完成");
        app.waitUntil("reported", () -> "举报成功".equals(AppDriver.toast()));
        // unticked, the user leaves the blacklist
        app.tap("加入黑名单");
        app.waitUntil("unblocked", () -> "设置成功".equals(AppDriver.toast()));
        assertEquals(0, com.garbenor.priviro.Accounts.api("Home/Message/blackList", a[1]).getAsJsonArray("data").size());
        app.tap("删除好友");
        app.tap("确定");
        app.waitUntil("deleted", () -> "移除成功".equals(AppDriver.toast()));
        // the details close; back from the search shows the list without the friend
        app.waitUntil("the search again", () -> app.top() instanceof ContactSearchActivity);
        app.top().onBackPressed();
        app.idle();
        app.waitUntil("back on the list", () -> app.screen().contains("新的朋友") && !app.screen().contains("小王"));
    }

    /** The blacklist from the mine tab; a row swiped open and removed unblocks the user. */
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

    /** A phone number nobody registered offers the SMS invite, which saves the contact and opens the composer. */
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

    /** The invite dialog shares my QR code to WeChat (no client here); the other user scans it there and is offered to add me. */
    @Test
    public void inviteDialogSharesMyQrTheOtherScansIt() throws Exception {
        String[] a = user(), b = user();
        AppDriver app = login(a, "通讯录");
        app.tap("邀请好友");
        app.tap("微信邀请好友");
        app.waitUntil("the share", () -> AppDriver.toast().equals("分享失败：未安装客户端 (WEIXIN)"));
        String text = Friends.qrText(app);

        switchTo(app, b, "通讯录");
        app.tap("邀请好友");
        app.tap("扫一扫");
        assertTrue(app.top() instanceof CaptureActivity);
        CameraStandIn.show(app.top(), text);
        app.waitUntil("the request screen", () -> app.top() instanceof AddFriendActivity);
        assertTrue(app.screen().contains(a[2]));
    }
}
