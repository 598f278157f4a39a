/*
 * Text span that shows in a fixed color without underline and passes clicks to an optional
 * listener.
 */
package com.valrinor.framework.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 描述：可点击、无下划线的彩色文字
 **/
public class MyClickSpan extends ClickableSpan {
    private final int color;
    private final View.OnClickListener listener;

    public MyClickSpan(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener, a click does nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces ClickableSpan's default link color and underline without calling super.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
