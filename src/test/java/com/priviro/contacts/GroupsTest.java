package com.priviro.contacts;

import com.garbenor.priviro.AppDriver;
import com.garbenor.priviro.Gallery;
import com.priviro.contacts.ui.group.CreateGroupActivity;
import com.priviro.contacts.ui.group.GroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.priviro.contacts.Friends.friends;
import static com.priviro.contacts.Friends.login;
import static com.priviro.contacts.Friends.switchTo;
import static com.priviro.contacts.Friends.menuIcon;
import static com.priviro.contacts.Friends.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Groups from the app's start, as three new users would do them. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    /** The member count the group info shows. */
    static String members(AppDriver app) {
        android.widget.TextView n = (android.widget.TextView) app.top().findViewById(R.id.tv_group_num);
        return n == null ? "" : n.getText().toString();
    }

    /** From the group list to the group's chat and its info page. */
    static void info(AppDriver app, String group, String count) {
        app.tap("群聊");
        app.waitFor(group);
        app.tap(group);
        app.waitUntil("the chat", () -> app.top().getClass().getSimpleName().equals("ChatActivity"));
        app.advance(1000);
        menuIcon(app);
        app.waitUntil("the group info", () -> app.top() instanceof GroupInfoActivity && members(app).equals(count)
                && app.screen().contains(group));
    }

    static String room(String[] owner, String name, String[]... members) {
        StringBuilder uids = new StringBuilder();
        for (String[] m : members) uids.append(uids.length() > 0 ? "," : "").append(m[1]);
        return com.garbenor.priviro.Accounts.api("Home/Message/createRoom", owner[1], "groupName", name, "userName", owner[2],
                "uids", uids.toString()).getAsJsonObject("data").get("groupId").getAsString();
    }

    /** A member finds the group by search, reads the notice only, and opens another member's card once the owner lets members see each other. */
    @Test
    public void memberSearchesReadsAndSeesMembers() {
        String[] a = user(), b = user(), c = user();
        // eleven members besides the owner: the info counts them all, not one page
        String[][] invited = new String[11][];
        invited[0] = b;
        invited[1] = c;
        for (int i = 2; i < invited.length; i++) invited[i] = user();
        String gid = room(a, "读书会", invited);
        com.garbenor.priviro.Accounts.api("Home/Message/setGroup", a[1], "groupId", gid, "notice", "每周五读一章");
        AppDriver app = login(b, "通讯录");
        app.tap("群聊");
        app.waitFor("读书会");
        menuIcon(app);
        app.type("搜索", "读书");
        Friends.clickItem(app, "recycler_view", 0);
        app.waitUntil("the chat", () -> app.top().getClass().getSimpleName().equals("ChatActivity"));
        app.advance(1000);
        menuIcon(app);
        app.waitUntil("the group info", () -> app.top() instanceof GroupInfoActivity && members(app).equals("12")
                && app.screen().contains("读书会"));
        app.tap("群公告");
        app.waitUntil("the notice", () -> !(app.top() instanceof GroupInfoActivity) && app.screen().contains("每周五读一章"));
        assertFalse(app.screen().contains("提交"));
        app.top().onBackPressed();
        app.idle();
        app.tap("群成员");
        app.waitFor(c[2]);
        app.tap(c[2]);
        assertEquals("您不是管理员或群主", AppDriver.toast());
        com.garbenor.priviro.Accounts.api("Home/Message/isAllowSeeMember", a[1], "group_id", gid.replace("px_", ""), "type", "1");
        app.top().onBackPressed();
        app.idle();
        app.top().onBackPressed();
        app.idle();
        menuIcon(app);
        app.waitUntil("the group info", () -> app.top() instanceof GroupInfoActivity && members(app).equals("12")
                && app.screen().contains("读书会"));
        app.tap("群成员");
        app.waitFor(c[2]);
        app.tap(c[2]);
        app.waitUntil("the member's card", () -> app.top().getClass().getSimpleName().equals("UserInfoDetailsActivity"));
    }

    /** QR, exit, dissolve: c scans the group's QR, the owner agrees, c is a member and exits; the owner dissolves and b's open chat closes. */
    @Test
    public void joinByQrWithVerificationExitAndDissolve() throws Exception {
        String[] a = user(), b = user(), c = user();
        String gid = room(a, "审核群", b);
        com.garbenor.priviro.Accounts.api("Home/Message/joinVerify", a[1], "group_id", gid.replace("px_", ""), "type", "1");
        AppDriver app = login(a, "通讯录");
        info(app, "审核群", "2");
        app.tap("群二维码");
        String qr = Friends.qrText(app);
        switchTo(app, c, "消息");
        Friends.click(app, "iv_add_friend");
        app.tap("扫一扫");
        com.garbenor.priviro.CameraStandIn.show(app.top(), qr);
        app.waitUntil("a join request", () -> AppDriver.toast().equals("入群申请已提交,等待审核"));
        switchTo(app, a, "通讯录");
        app.tap("群通知");
        app.waitFor(c[2]);
        app.tap("同意");
        app.waitUntil("agreed", () -> AppDriver.toast().equals("已同意"));
        app.waitFor("已通过");
        switchTo(app, c, "通讯录");
        info(app, "审核群", "3");
        menuIcon(app);
        app.tap("删除并退出");
        app.tap("确定");
        app.waitUntil("the chat closed", () -> !app.top().getClass().getSimpleName().matches("ChatActivity|GroupInfoActivity"));
        assertEquals(2, com.garbenor.priviro.Accounts.api("Home/Message/queryUser", a[1], "groupId", gid)
                .getAsJsonObject("data").getAsJsonArray("list").size());
        switchTo(app, b, "通讯录");
        info(app, "审核群", "2");
        app.top().onBackPressed();
        app.idle();
        assertEquals("ChatActivity", app.top().getClass().getSimpleName());
        com.garbenor.priviro.Accounts.api("Home/Message/dismiss", a[1], "groupId", gid);
        app.waitUntil("the chat closed", () -> !app.top().getClass().getSimpleName().equals("ChatActivity"));
    }

    /** Create a group of two friends with an avatar and a name; it is listed; invite the third. */
    @Test
    public void createListAndInvite() throws Exception {
        String[] a = user(), b = user(), c = user(), d = user();
        friends(a, b);
        friends(a, c);
        friends(a, d);
        Gallery.add(1);
        AppDriver app = login(a, "通讯录");
        app.tap("群聊");
        app.tap("发起群聊");
        app.waitFor(b[2]);
        app.tap(b[2]);
        app.tap(c[2]);
        app.tap("下一步");
        assertTrue(app.top() instanceof CreateGroupActivity);
        assertTrue(app.screen().contains("已选择2位好友"));
        app.tap("完成");
        assertEquals("请选择群头像", AppDriver.toast());
        app.top().findViewById(R.id.iv_head).performClick();
        app.idle();
        app.tap("从相册选择");
        Gallery.pick(app, 0);
        app.tap("确定");
        app.tap("完成");
        assertEquals("请输入群名称", AppDriver.toast());
        app.type("请输入群名称", "周末爬山");
        app.tap("完成");
        app.waitUntil("the group's chat", () -> app.top().getClass().getSimpleName().equals("ChatActivity"));
        assertTrue(app.screen().contains("周末爬山"));

        // from the chat's menu: the group info with its members; invite needs a friend chosen
        app.advance(1000);
        menuIcon(app);
        app.waitUntil("the group info", () -> app.top() instanceof GroupInfoActivity && members(app).equals("3")
                && app.screen().contains("周末爬山"));
        app.tap("邀请好友");
        app.waitFor(d[2]);
        app.tap("确定");
        assertEquals("请选择好友", AppDriver.toast());
        app.tap(d[2]);
        app.tap("确定");
        app.tap("确定");
        app.waitUntil("four members", () -> app.top() instanceof GroupInfoActivity && members(app).equals("4"));
        // no submit while the notice is empty, then one is posted; a name is cut at 15 characters
        app.tap("群公告");
        assertFalse(app.screen().contains("提交"));
        app.type("请输入内容", "周六早上八点集合");
        app.tap("提交");
        app.waitUntil("the notice", () -> app.top() instanceof GroupInfoActivity && app.screen().contains("周六早上八点集合"));
        app.tap("群名称");
        app.type("请输入群名称", "周末爬山俱乐部一二三四五六七八九十");
        app.tap("提交");
        app.waitUntil("the new name", () -> app.top() instanceof GroupInfoActivity && app.screen().contains("周末爬山俱乐部一二三四五六七八"));

        // the group is in the list
        while (!(app.top().getClass().getSimpleName().equals("MainActivity"))) {
            app.top().onBackPressed();
            app.idle();
        }
        app.tap("群聊");
        app.waitFor("周末爬山");
    }

    /** The owner switches a setting, makes a member admin, mutes and kicks members, then hands the group over. */
    @Test
    public void ownerManagesTheGroup() {
        String[] a = user(), b = user(), c = user(), d = user();
        String gid = com.garbenor.priviro.Accounts.api("Home/Message/createRoom", a[1], "groupName", "读书会", "userName", a[2],
                "uids", b[1] + "," + c[1] + "," + d[1]).getAsJsonObject("data").get("groupId").getAsString();
        AppDriver app = login(a, "通讯录");
        info(app, "读书会", "4");
        // a member's card: mute for ten minutes
        Friends.scrollDown(app);
        app.tap(c[2]);
        app.waitFor("禁言");
        app.tap("禁言");
        app.tap("禁言10分钟");
        app.waitFor("禁言中");
        app.top().onBackPressed();
        app.idle();
        Friends.scrollTo(app, false);
        // a switch of the group management
        app.tap("群管理");
        org.robolectric.shadows.ShadowToast.reset(); // the mute's toast said the same
        app.tap("群成员互相查看");
        app.waitUntil("the switch set", () -> "设置成功".equals(AppDriver.toast()) && app.dialog() == null);
        // b becomes an admin
        app.tap("设置管理员");
        app.tap("+ 添加管理员");
        app.waitFor(b[2]);
        app.tap(b[2]);
        app.tap("确定");
        app.tap("确定");
        app.waitUntil("the admin list", () -> app.top() instanceof com.priviro.contacts.ui.group.SetGroupAdminActivity
                && app.screen().contains(b[2]));
        app.top().onBackPressed();
        app.idle();
        // kicking needs a member chosen
        app.tap("移除群成员");
        app.waitFor(d[2]);
        app.tap("确定");
        assertEquals("请选择群成员", AppDriver.toast());
        app.tap(d[2]);
        app.tap("确定");
        app.tap("确定");
        app.waitUntil("kicked", () -> "移除成功".equals(AppDriver.toast()));
        assertEquals(3, com.garbenor.priviro.Accounts.api("Home/Message/queryUser", a[1], "groupId", gid)
                .getAsJsonObject("data").getAsJsonArray("list").size());
        // the group handed to b
        app.waitUntil("the management", () -> app.screen().contains("群主转让"));
        app.tap("群主转让");
        app.waitFor(b[2]);
        app.tap(b[2]);
        app.tap("确定");
        app.waitUntil("handed over", () -> "群转让成功".equals(AppDriver.toast()));
    }
}
