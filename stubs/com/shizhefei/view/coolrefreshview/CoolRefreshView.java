/*
 * Stand-in for shizhefei CoolRefreshView (com.shizhefei:CoolRefreshView, not served): a FrameLayout around one
 * content view, its first child. Dragging down while the content is at its top, and releasing past 64dp, shows
 * the pull header and calls onRefreshing on the pull listeners. setRefreshing shows or hides the header without
 * notifying anyone. A disabled view does not pull.
 */
package com.shizhefei.view.coolrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CoolRefreshView extends FrameLayout {
    private final List<OnPullListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final float releaseDistance;
    private View header;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public CoolRefreshView(Context context) {
        this(context, null);
    }

    public CoolRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The header is laid over the top of the content; pinContent is accepted for the API, the content never moves.
     */
    public void setPullHeader(PullHeader pullHeader, boolean pinContent) {
        if (header != null) {
            removeView(header);
        }
        header = pullHeader.createHeaderView(this);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void addOnPullListener(OnPullListener listener) {
        listeners.add(listener);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    private boolean canPull(float y) {
        View content = getChildAt(0);
        return isEnabled() && !refreshing && y - downY > touchSlop
                && (content == null || content == header || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canPull(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && ev.getY() - downY >= releaseDistance) {
                    setRefreshing(true);
                    for (OnPullListener listener : new ArrayList<>(listeners)) {
                        listener.onRefreshing(this);
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
