/*
 * Stand-in for the JRMF red-packet kit, which can't be had: its short toast.
 */
package com.jrmf360.rylib.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
