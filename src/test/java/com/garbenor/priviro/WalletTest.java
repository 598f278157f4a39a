package com.garbenor.priviro;

import com.priviro.im.activity.redpacket.ChatRedDetailsActivity;
import com.priviro.im.activity.redpacket.SendSingleRedPacketActivity;
import com.priviro.im.activity.transfer.TransferAccountActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Red packets, wallet and transfers (D1–D12), as two new users would use them. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void d1d4_aPrivatePacketIsPaidWithANewPayPasswordAndTheOtherUserOpensIt() {
        Chats c = new Chats().friends();
        c.loginAs(c.pa, c.a).open(c.b, "B");
        AppDriver app = c.app;
        app.tap("+");
        app.tap("红包");
        app.waitUntil("the packet form", () -> app.top() instanceof SendSingleRedPacketActivity);
        app.type("0.00", "250");
        assertTrue(app.screen().contains("单个红包金额不可超过200元"));
        assertFalse(app.top().findViewById(com.priviro.im.R.id.btn_putin).isEnabled());
        app.type("0.00", "5");
        app.type("恭喜发财，大吉大利", "for B");
        app.tap("塞钱进红包");
        app.waitFor("设置支付密码");
        app.type("请输入6位支付密码", "123456");
        app.type("请再次输入支付密码", "123455");
        app.tap("确定");
        assertTrue(AppDriver.toast().contains("两次输入的新密码不一致"));
        app.type("请再次输入支付密码", "123456");
        app.tap("确定");
        app.waitFor("请输入支付密码");
        app.type("支付密码", "123456");
        app.waitFor("查看红包");
        System.out.println(app.screen());

        c.loginAs(c.pb, c.b).open(c.a, "A");
        app.waitFor("领取红包");
        app.tap("领取红包");
        app.waitFor("開");
        app.tap("開");
        app.waitUntil("the details", () -> app.top() instanceof ChatRedDetailsActivity && app.screen().contains("已领完"));
        System.out.println(app.screen());
    }

    @Test
    public void d5d7_aTransferMovesMoneyAndBothWalletsShowIt() {
        Chats c = new Chats().friends();
        c.loginAs(c.pa, c.a).open(c.b, "B");
        AppDriver app = c.app;
        app.tap("+");
        app.tap("转账");
        app.waitUntil("the transfer form", () -> app.top() instanceof TransferAccountActivity);
        app.type("0.00", "12.5");
        app.type("添加转账说明", "lunch");
        app.tap("确认转账");
        app.waitFor("设置支付密码");
        app.type("请输入6位支付密码", "654321");
        app.type("请再次输入支付密码", "654321");
        app.tap("确定");
        app.waitFor("请输入支付密码");
        app.type("支付密码", "654321");
        app.waitFor("¥12.50");
        ARouter.getInstance().build("/chat/my_wallet_activity").navigation(app.top());
        app.idle();
        app.waitFor("987.50");
        System.out.println(app.screen());

        c.loginAs(c.pb, c.b).open(c.a, "A");
        app.waitFor("¥12.50");
        ARouter.getInstance().build("/chat/my_wallet_activity").navigation(app.top());
        app.idle();
        app.waitFor("1012.50");
    }
}
