package com.priviro.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @desc 微信分享页面
 */
public class WXEntryActivity extends WXCallbackActivity {
}
