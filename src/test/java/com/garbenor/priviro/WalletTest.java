package com.garbenor.priviro;

import com.priviro.im.activity.redpacket.ChatRedDetailsActivity;
import com.priviro.im.activity.redpacket.MyWalletActivity;
import com.priviro.im.activity.redpacket.SendSingleRedPacketActivity;
import com.priviro.im.activity.transfer.TransferAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Red packets, wallet and transfers (D1–D12), as two new users would use them. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** The pay password is set on the way, at the first payment. */
    private static void pay(AppDriver app, String password) {
        app.waitFor("设置支付密码");
        app.type("请输入6位支付密码", password);
        app.type("请再次输入支付密码", password.substring(0, 5) + "9");
        app.tap("确定");
        assertTrue(AppDriver.toast().contains("两次输入的新密码不一致"));
        app.type("请再次输入支付密码", password);
        app.tap("确定");
        app.waitFor("请输入支付密码");
        app.type("支付密码", password);
    }

    private static void wallet(Chats c, String balance) {
        while (!(c.app.top() instanceof MainActivity)) c.back();
        c.app.tap("我的");
        c.app.tap("钱包");
        c.app.waitUntil("the wallet", () -> c.app.top() instanceof MyWalletActivity && c.app.screen().contains(balance));
    }

    @Test
    public void d1d4d7_aPrivatePacketIsPaidOpenedAndMovesTheBalances() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        app.tap("+");
        app.tap("红包");
        app.waitUntil("the packet form", () -> app.top() instanceof SendSingleRedPacketActivity);
        app.type("0.00", "250");
        assertTrue(app.screen().contains("单个红包金额不可超过200元"));
        assertFalse(app.top().findViewById(com.priviro.im.R.id.btn_putin).isEnabled());
        app.type("0.00", "5");
        app.type("恭喜发财，大吉大利", "for B");
        app.tap("塞钱进红包");
        pay(app, "123456");
        app.waitFor("查看红包");
        wallet(c, "995.00");

        c.loginAs(c.pb, c.b);
        app.tap(c.na);
        app.waitFor("领取红包");
        app.tap("领取红包");
        app.waitFor("開");
        app.tap("開");
        app.waitUntil("the details", () -> app.top() instanceof ChatRedDetailsActivity && app.screen().contains("已领完"));
        assertTrue(app.screen().contains(c.na + "的红包") && app.screen().contains("5.00元"));
        wallet(c, "1005.00");
    }

    @Test
    public void d5d7_aTransferMovesMoneyAndBothWalletsShowIt() {
        Chats c = new Chats().friends();
        AppDriver app = c.loginAs(c.pa, c.a).open(c.nb).app;
        app.tap("+");
        app.tap("转账");
        app.waitUntil("the transfer form", () -> app.top() instanceof TransferAccountActivity && app.screen().contains(c.nb));
        app.type("0.00", "12.5");
        app.type("添加转账说明", "lunch");
        app.tap("确认转账");
        pay(app, "654321");
        app.waitFor("¥12.50");
        wallet(c, "987.50");

        c.loginAs(c.pb, c.b);
        app.tap(c.na);
        app.waitFor("¥12.50");
        wallet(c, "1012.50");
    }
}
