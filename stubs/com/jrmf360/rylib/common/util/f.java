/*
 * Stand-in for the JRMF red-packet kit, which can't be had: its (obfuscated) view helper that
 * enables or disables a button.
 */
package com.jrmf360.rylib.common.util;

import android.view.View;

public class f {
    public static void a(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
    }
}
