/*
 * ViewHolder holding two sets of child view ids, one for click handling and one for long-click
 * handling. The sets keep insertion order and skip duplicates. The getters return the live sets,
 * so callers add ids to them directly.
 */
package com.valrinor.framework.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 描述：记录需要单独响应点击、长按的子 View id
 **/
public class BaseQuickViewHolder extends RecyclerView.ViewHolder {
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private final Set<Integer> itemChildLongClickViewIds = new LinkedHashSet<>();

    public BaseQuickViewHolder(View view) {
        super(view);
    }

    public Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    public Set<Integer> getItemChildLongClickViewIds() {
        return itemChildLongClickViewIds;
    }
}
