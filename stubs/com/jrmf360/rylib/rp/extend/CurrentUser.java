/*
 * Stand-in for the JRMF red-packet kit, which can't be had: the signed-in user, as the IM kit's
 * current user info holds it (null before one is set).
 */
package com.jrmf360.rylib.rp.extend;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class CurrentUser {
    public static String getUserId() {
        UserInfo u = current();
        return u == null ? null : u.getUserId();
    }

    public static String getName() {
        UserInfo u = current();
        return u == null ? null : u.getName();
    }

    public static String getUserIcon() {
        UserInfo u = current();
        return u == null || u.getPortraitUri() == null ? null : u.getPortraitUri().toString();
    }

    private static UserInfo current() {
        RongIM im = RongIM.getInstance();
        return im == null ? null : im.getCurrentUserInfo();
    }
}
