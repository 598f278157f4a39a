/*
 * Static shortcuts that resolve RouteConfig paths through ARouter, either into three fragments or
 * into starting the login activity.
 */
package com.priviro.bc_base.config;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterUiUtils {

    public static Fragment getChatFragment() {
        // navigation() returns the built target, so the cast holds only if the path is registered
        // to a support Fragment.
        return (Fragment) ARouter.getInstance().build(RouteConfig.CHAT_FRAGMENT).navigation();
    }

    public static Fragment getContactFragment() {
        return (Fragment) ARouter.getInstance().build(RouteConfig.CONTACTS_FRAGMENT).navigation();
    }

    public static Fragment getMineFragment() {
        return (Fragment) ARouter.getInstance().build(RouteConfig.MINE_FRAGMENT).navigation();
    }

    public static void toLoginActivity() {
        ARouter.getInstance().build(RouteConfig.LOGIN_ACTIVITY).navigation();
    }
}
