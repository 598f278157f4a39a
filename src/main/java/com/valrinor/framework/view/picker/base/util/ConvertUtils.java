/*
 * Converts dp to whole pixels by multiplying by the screen density and rounding half up, for
 * example 10 dp at density 2.75 gives 28 px.
 */
package com.valrinor.framework.view.picker.base.util;

import android.content.Context;

/**
 * 描述：尺寸换算
 **/
public class ConvertUtils {

    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
