/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: a TextView that turns web links into link spans. */
package io.rong.imkit.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoLinkTextView extends TextView {
    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getAutoLinkMask() == 0) setAutoLinkMask(Linkify.WEB_URLS);
    }

    /** Keeps the links but draws them without an underline. */
    public void stripUnderlines() {
        if (!(getText() instanceof Spannable)) return;
        Spannable s = (Spannable) getText();
        for (URLSpan span : s.getSpans(0, s.length(), URLSpan.class)) {
            int start = s.getSpanStart(span), end = s.getSpanEnd(span);
            s.removeSpan(span);
            s.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
