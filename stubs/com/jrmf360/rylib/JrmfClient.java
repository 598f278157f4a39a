/*
 * Stand-in for the JRMF red-packet kit, which can't be had: its wallet entry opens the app's own
 * wallet screen. The kit takes no money here.
 */
package com.jrmf360.rylib;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class JrmfClient {
    public static void intentWallet(Activity activity) {
        ARouter.getInstance().build("/chat/my_wallet_activity").navigation(activity);
    }
}
