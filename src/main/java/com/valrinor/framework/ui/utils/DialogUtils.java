/*
 * Dialog shortcuts built on TipsCustomDialog. callPhone shows the number with a cancel button and
 * a call button.
 */
package com.valrinor.framework.ui.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valrinor.framework.ui.dialog.TipsCustomDialog;

/**
 * 描述：常用对话框
 **/
public class DialogUtils {

    /**
     * 确认后打开拨号界面并填入号码
     */
    public static void callPhone(Activity activity, String phone) {
        new TipsCustomDialog.Builder(activity)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                })
                .create().show();
    }
}
