/*
 * Drives the app's wallet screens end to end under Robolectric: each test logs users in through
 * Chats and works the screens through AppDriver's tap, type and wait calls. Payments go through
 * pay, which first sets the pay password, so a test's first payment must also be the account's
 * first; a later payment in the same test types the password straight away. wallet backs out to
 * the main screen and waits until the wallet shows an expected balance, which is how each movement
 * of money is checked. A fresh account's wallet shows 1000.00, so each expected figure is that
 * plus or minus the test's amounts.
 */
package com.garbenor.priviro;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priviro.im.R;
import com.priviro.im.activity.redpacket.ChatRedDetailsActivity;
import com.priviro.im.activity.redpacket.ModifyPayPasswordActivity;
import com.priviro.im.activity.redpacket.MucRedDetailsActivity;
import com.priviro.im.activity.redpacket.SendGroupRedPacketActivity;
import com.priviro.im.activity.redpacket.adapter.CodeUtils;
import com.priviro.im.activity.redpacket.MyWalletActivity;
import com.priviro.im.activity.redpacket.SendSingleRedPacketActivity;
import com.priviro.im.activity.transfer.TransferAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Red packets, wallet and transfers, as two new users would use them. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** The pay password is set on the way, at the first payment. */
    private static void pay(AppDriver app, String password) {
        setPassword(app, password);
        // The payment's own password prompt only appears after the new password has been accepted.
        app.waitFor("请输入支付密码");
        app.type("支付密码", password);
    }

    /** Sets the pay password (new, then once more); a different second one is refused first. */
    private static void setPassword(AppDriver app, String password) {
        app.waitFor("设置支付密码");
        app.type("请输入6位支付密码", password);
        // Keeps the first five characters and replaces the last with 9, so the confirmation
        // differs only at its end; for "123456" that is "123459". A password shorter than five
        // characters, or ending in 9, would not produce a mismatch here.
        app.type("请再次输入支付密码", password.substring(0, 5) + "9");
        app.tap("确定");
        // The refusal shows before the confirmation is retyped, so the form must stay open and
        // keep the first entry.
        assertTrue(AppDriver.toast().contains("两次输入的新密码不一致"));
        app.type("请再次输入支付密码", password);
        app.tap("确定");
    }

    /**
     * The balance is asserted by waiting until it appears on the wallet screen, not by reading it
     * once.
     */
    private static void wallet(Chats c, String balance) {
        while (!(c.app.top() instanceof MainActivity)) c.back();
        c.app.tap("我的");
        c.app.tap("钱包");
        c.app.waitUntil("the wallet", () -> c.app.top() instanceof MyWalletActivity && c.app.screen().contains(balance));
    }

    @Test
    public void aPrivatePacketIsPaidOpenedAndMovesTheBalances() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        app.tap("+");
        app.tap("红包");
        app.waitUntil("the packet form", () -> app.top() instanceof SendSingleRedPacketActivity);
        // 250 is over the per-packet limit, so the warning shows and the send button stays
        // disabled.
        app.type("0.00", "250");
        assertTrue(app.screen().contains("单个红包金额不可超过200元"));
        assertFalse(app.top().findViewById(com.priviro.im.R.id.btn_putin).isEnabled());
        app.type("0.00", "5");
        app.type("恭喜发财，大吉大利", "for B");
        app.tap("塞钱进红包");
        pay(app, "123456");
        app.waitFor("查看红包");
        c.sent();
        // The sender's wallet shows 1000.00 - 5 = 995.00.
        wallet(c, "995.00");

        // The same AppDriver is reused, so the second login works on the screens left by the
        // first.
        c.loginAs(c.pb, c.b);
        app.tap(c.na);
        app.waitFor("领取红包");
        app.tap("领取红包");
        app.waitFor("開");
        app.tap("開");
        app.waitUntil("the details", () -> app.top() instanceof ChatRedDetailsActivity && app.screen().contains("已领完"));
        assertTrue(app.screen().contains(c.na + "的红包") && app.screen().contains("5.00元"));
        // The receiver's wallet shows 1000.00 + 5 = 1005.00.
        wallet(c, "1005.00");
    }

    @Test
    public void aTransferMovesMoneyAndBothWalletsShowIt() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        app.tap("+");
        app.tap("转账");
        app.waitUntil("the transfer form", () -> app.top() instanceof TransferAccountActivity && app.screen().contains(c.nb));
        // The typed "12.5" is shown in the chat as ¥12.50, and it is that text the next waits look
        // for.
        app.type("0.00", "12.5");
        app.type("添加转账说明", "lunch");
        app.tap("确认转账");
        pay(app, "654321");
        app.waitFor("¥12.50");
        c.sent();
        // 1000.00 - 12.50 = 987.50 for the sender; the receiver gets 1012.50.
        wallet(c, "987.50");

        c.loginAs(c.pb, c.b);
        app.tap(c.na);
        app.waitFor("¥12.50");
        wallet(c, "1012.50");
    }

    /** The group packet form from the open group chat's plugin. */
    private static void groupForm(AppDriver app) {
        app.tap("+");
        app.tap("红包");
        app.waitUntil("the group packet form", () -> app.top() instanceof SendGroupRedPacketActivity);
    }

    /** Taps a group packet's bubble; the details show this once it is open (taken from the dialog if it offers one). */
    private static void openGroupPacket(AppDriver app, String bubble, String details) {
        app.waitFor(bubble);
        app.tap(bubble);
        // Either screen can come first: a packet that cannot be opened goes straight to the
        // details, while an open one shows the opening dialog.
        app.waitUntil("the packet", () -> app.top() instanceof MucRedDetailsActivity || app.screen().contains("開"));
        if (!(app.top() instanceof MucRedDetailsActivity)) app.tap("開");
        app.waitUntil(details, () -> app.top() instanceof MucRedDetailsActivity && app.screen().contains(details));
    }

    @Test
    public void groupLuckyPacketsAreSharedThenRunOutOrExpire() {
        Chats c = new Chats().friends();
        String pc = Accounts.newPhone(), uc = Accounts.signUp(pc, "secret1"), g = "lucky" + c.pa.substring(7);
        // The three ids are joined with commas and any "px_" is removed before they are sent, so
        // the group holds both users and the third account uc.
        Accounts.api("Home/Message/createRoom", c.a, "groupName", g, "userName", c.na, "uids",
                (c.a + "," + c.b + "," + uc).replace("px_", ""));
        AppDriver app = c.loginAs(c.pa, c.a).openGroup(g).app;
        groupForm(app);
        app.type("0.00", "0.02");
        app.tap("塞钱进红包");
        assertEquals("红包个数不可少于1个", AppDriver.toast()); // no count: refused before paying
        app.type("填写个数", "2");
        // With the count filled in, an amount of 0 still leaves the send button disabled.
        app.type("0.00", "0");
        assertFalse(app.top().findViewById(R.id.btn_putin).isEnabled());
        app.type("0.00", "0.02");
        app.type("恭喜发财，大吉大利", "for all");
        app.tap("塞钱进红包");
        pay(app, "123456");
        openGroupPacket(app, "for all", "已领取1/2个,共0.02元"); // 1012: the sender takes a share too
        c.back();
        groupForm(app);
        app.type("填写个数", "1");
        app.type("0.00", "0.01");
        app.type("恭喜发财，大吉大利", "late");
        app.tap("塞钱进红包");
        // The password was already set by the first payment in this test, so only the entry prompt
        // appears and pay must not be used.
        app.waitFor("请输入支付密码");
        app.type("支付密码", "123456");
        app.waitUntil("the packet in the chat", () -> app.top() instanceof com.priviro.im.activity.ChatActivity && app.screen().contains("late"));
        c.sent();

        c.loginAs(c.pb, c.b).openGroup(g);
        openGroupPacket(app, "for all", "已领取2/2个,共0.02元");
        assertTrue(app.screen().contains("0.01元"));
        // The receiver took the second share; 1000.00 + 0.01 = 1000.01, so each of the two shares
        // of 0.02 was 0.01.
        wallet(c, "1000.01");
        app.tap("红包记录");
        app.waitFor("领取了" + c.na + "的红包");

        AppDriver.backend().packetsExpire();
        // A third member, uc, who took nothing, checks both packets after expiry.
        c.loginAs(pc, uc).openGroup(g);
        openGroupPacket(app, "for all", "已领取2/2个"); // 1009: none left, straight to the details
        c.back();
        openGroupPacket(app, "late", "已领取0/1个,共0.01元"); // 1011: expired, straight to the details
    }

    @Test
    public void anExclusivePacketIsForTheChosenMemberOnly() {
        Chats c = new Chats().friends();
        String g = "only" + c.pa.substring(7);
        c.group(g, "hi");
        AppDriver app = c.loginAs(c.pa, c.a).openGroup(g).app;
        groupForm(app);
        app.tap("专属红包");
        // The lookups go through the second fragment's view, so the ids resolve on the exclusive
        // page.
        View page = ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(1).getView();
        ((EditText) page.findViewById(R.id.et_peak_amount)).setText("0.05");
        page.findViewById(R.id.btn_putin).performClick();
        // Sending with no member chosen is refused before any payment.
        assertEquals("请选择领取红包的成员", AppDriver.toast());
        page.findViewById(R.id.ll_person_layout).performClick();
        app.idle();
        app.waitFor(c.nb);
        app.tap(c.nb);
        // Picking the member in the list writes that name back into the form's member field.
        assertEquals(c.nb, ((TextView) page.findViewById(R.id.tv_person)).getText().toString());
        page.findViewById(R.id.btn_putin).performClick();
        app.idle();
        pay(app, "123456");
        app.waitFor(c.nb + "的专属红包");
        c.sent();
        app.tap(c.nb + "的专属红包"); // 1010: not for the sender, straight to the details
        app.waitUntil("the details", () -> app.top() instanceof MucRedDetailsActivity && app.screen().contains("已领取0/1个,共0.05元"));

        c.loginAs(c.pb, c.b).openGroup(g);
        openGroupPacket(app, c.nb + "的专属红包", "已领取1/1个,共0.05元");
        // The chosen member's wallet shows 1000.00 + 0.05 = 1000.05.
        wallet(c, "1000.05");
    }

    @Test
    public void thePayPasswordIsSetAndChangedAndAWithdrawalIsRequested() {
        // No friendship is set up here, since no money moves between users.
        Chats c = new Chats();
        AppDriver app = c.loginAs(c.pa, c.a).app;
        app.tap("我的");
        app.tap("设置");
        app.tap("支付密码");
        setPassword(app, "111111");
        // The toast alone is not enough: the wait also needs the password screen to be gone.
        app.waitUntil("the settings", () -> AppDriver.toast().equals("设置成功") && !(app.top() instanceof ModifyPayPasswordActivity));
        app.tap("支付密码");
        app.waitUntil("the change form", () -> app.top() instanceof ModifyPayPasswordActivity && app.screen().contains("修改支付密码"));
        app.type("请输入原支付密码", "999999");
        app.type("请输入6位支付密码", "222222");
        app.type("请再次输入支付密码", "222222");
        app.tap("确定");
        // A wrong original password is refused even though the two new entries match.
        app.waitUntil("the refusal", () -> AppDriver.toast().equals("原支付密码错误"));
        // Only the original password is retyped; the new password fields keep what was typed
        // before.
        app.type("请输入原支付密码", "111111");
        app.tap("确定");
        app.waitUntil("the change", () -> AppDriver.toast().equals("修改成功") && !(app.top() instanceof ModifyPayPasswordActivity));

        wallet(c, "1000.00");
        app.tap("提现");
        app.tap("提交申请");
        // With every field empty, the platform name is the first one checked.
        assertEquals("请输入平台名称", AppDriver.toast());
        app.type("请输入平台名称", "bank");
        app.type("请输入会员账号", "acct1");
        app.type("请输入提现金额", "10");
        app.type("请输入提现理由", "rent");
        app.type("请输入验证码", "zzzz");
        app.tap("提交申请");
        assertEquals("验证码为空或者错误", AppDriver.toast());
        // The expected code is read from the same CodeUtils instance that draws the picture.
        app.type("请输入验证码", CodeUtils.getInstance().getCode()); // what the picture shows
        app.tap("提交申请");
        app.waitUntil("the request", () -> AppDriver.toast().startsWith("提交成功"));
        // 1000.00 - 10 = 990.00: the amount leaves the balance as soon as the request is filed,
        // while the record still shows it as awaiting review.
        wallet(c, "990.00");
        app.tap("提现");
        app.tap("提现记录");
        app.waitFor("平台：bank");
        assertTrue(app.screen().contains("金额：￥ 10.00") && app.screen().contains("待审核"));
    }
}
