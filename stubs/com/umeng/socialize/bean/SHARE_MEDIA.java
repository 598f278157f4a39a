/*
 * Stand-in for the Umeng share SDK, which can't be had: the share platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
