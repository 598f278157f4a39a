/*
 * A LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException thrown by the base
 * layout and prints its stack trace instead of letting it propagate.
 */
package com.valrinor.framework.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 描述：数据在两次布局之间被整体替换时，不因越界而崩溃的 LinearLayoutManager
 **/
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
