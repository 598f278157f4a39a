/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: hands taps on links to an ILinkClickListener first. */
package io.rong.imkit.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTextViewMovementMethod extends LinkMovementMethod {
    private final ILinkClickListener listener;
    public LinkTextViewMovementMethod(ILinkClickListener listener) { this.listener = listener; }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            Layout layout = widget.getLayout();
            if (layout != null) {
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                URLSpan[] spans = buffer.getSpans(off, off, URLSpan.class);
                if (spans.length > 0 && listener.onLinkClick(spans[0].getURL())) return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
