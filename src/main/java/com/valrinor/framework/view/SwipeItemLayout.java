/*
 * A SwipeLayout subclass with no added behaviour, plus a RecyclerView touch listener that closes
 * any open SwipeLayout in every visible row except the touched one whenever a finger goes down.
 * The listener only watches: it never intercepts, so the touched row still receives the gesture as
 * usual.
 */
package com.valrinor.framework.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

/**
 * 描述：可左滑露出菜单的列表项（最后一个子 View 是内容，第一个是菜单）
 **/
public class SwipeItemLayout extends SwipeLayout {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按下其他行时收起已展开的行（SwipeItemLayout 与 SwipeLayout 都算）
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // touched is null when the finger lands between rows or on padding, and then every
                // visible row is closed.
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View row = rv.getChildAt(i);
                    // The touched row is left alone, so a swipe that starts on an open row can
                    // continue.
                    if (row != touched) {
                        closeIn(row);
                    }
                }
            }
            // Never intercepting lets the RecyclerView and its rows handle the event as usual.
            return false;
        }

        /**
         * Searches downward and stops at the first SwipeLayout on each branch, which covers
         * SwipeItemLayout too; views nested inside a SwipeLayout are not searched.
         */
        private static void closeIn(View view) {
            if (view instanceof SwipeLayout) {
                if (((SwipeLayout) view).isOpen()) {
                    ((SwipeLayout) view).close();
                }
            } else if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    closeIn(group.getChildAt(i));
                }
            }
        }

        /**
         * Never called, because onInterceptTouchEvent never returns true.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
