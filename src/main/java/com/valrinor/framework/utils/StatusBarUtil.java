/*
 * Sets the status bar color and switches its icons between dark and light.
 */
package com.valrinor.framework.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述：状态栏颜色与文字模式
 **/
public class StatusBarUtil {

    public static void setStatusBarMode(Activity activity, boolean isDark, int colorRes) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // isDark sets LIGHT_STATUS_BAR, which gives dark icons for a light bar; OR and AND-NOT
        // keep every other flag as it was.
        decor.setSystemUiVisibility(isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
