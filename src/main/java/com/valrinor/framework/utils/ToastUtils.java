/*
 * Short toasts through the library's global context. Nothing is shown when that context is null or
 * the message is null or empty.
 */
package com.valrinor.framework.utils;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.valrinor.framework.ZhtLibrary;

/**
 * 描述：Toast 工具
 **/
public class ToastUtils {

    public static void show(CharSequence msg) {
        if (TextUtils.isEmpty(msg) || ZhtLibrary.getContext() == null) {
            return;
        }
        Toast.makeText(ZhtLibrary.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        if (ZhtLibrary.getContext() == null) {
            return;
        }
        // Goes through show(CharSequence), so an empty string resource also shows nothing.
        show(ZhtLibrary.getContext().getString(resId));
    }
}
