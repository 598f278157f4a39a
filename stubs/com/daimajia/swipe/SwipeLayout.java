/*
 * Stand-in for daimajia SwipeLayout (com.daimajia.swipe:library, not served): a FrameLayout whose last child is the
 * surface and whose first child is the bottom view laid under it. Dragging the surface left reveals the bottom view;
 * on release it opens when dragged past half the bottom view's width, otherwise it closes.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipe row that slides its last child left by translation to uncover the first child, snaps
 * open or shut on release, and tells listeners.
 */
public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private int dragDistance() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        settle(true);
    }

    public void close() {
        settle(false);
    }

    private void settle(boolean toOpen) {
        View surface = getSurfaceView();
        if (surface != null) {
            // The surface jumps straight to its place here; the library's open() and close()
            // animate by default.
            surface.setTranslationX(toOpen ? -dragDistance() : 0);
        }
        if (open != toOpen) {
            open = toOpen;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                // Start and end callbacks fire back to back, only once the state flips; the
                // library reports onStartOpen/onStartClose when the drag begins.
                if (toOpen) {
                    l.onStartOpen(this);
                    l.onOpen(this);
                } else {
                    l.onStartClose(this);
                    l.onClose(this);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            startTranslation = getSurfaceView() == null ? 0 : getSurfaceView().getTranslationX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = ev.getX() - downX;
            dragging = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
            if (dragging && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(-dragDistance(), Math.min(0, startTranslation + ev.getX() - downX));
                surface.setTranslationX(x);
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    l.onUpdate(this, (int) x, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both velocities are always 0 in this stub, whereas the library passes the real
                // release velocity.
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    l.onHandRelease(this, 0, 0);
                }
                if (dragging) {
                    settle(-surface.getTranslationX() > dragDistance() / 2f);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }
}
