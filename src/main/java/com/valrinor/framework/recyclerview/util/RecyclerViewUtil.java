/*
 * Turns a RecyclerView's item change animations on or off when its animator is a
 * SimpleItemAnimator.
 */
package com.valrinor.framework.recyclerview.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

public class RecyclerViewUtil {

    /**
     * 更新RecyclerView的时候是否要支持动画
     *
     * @param recyclerView
     * @param supportsChangeAnimations
     */
    public static void changeItemAnimation(RecyclerView recyclerView, boolean supportsChangeAnimations) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Any other animator, or a null one, is left untouched without error.
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator animator = (SimpleItemAnimator) itemAnimator;
            animator.setSupportsChangeAnimations(supportsChangeAnimations);
        }
    }
}
