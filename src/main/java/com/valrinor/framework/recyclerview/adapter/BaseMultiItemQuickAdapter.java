/*
 * Adapter that inflates a separately registered layout for each view type, so one list can mix row
 * layouts. Each row gets an id derived from a string key.
 */
package com.valrinor.framework.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;

import com.valrinor.framework.recyclerview.holder.BaseQuickViewHolder;

import java.util.List;

/**
 * 描述：多布局适配器：addItemType 登记每种 viewType 的布局；getItemKey 标识一项，其哈希作为 item id
 **/
public abstract class BaseMultiItemQuickAdapter<DATA, RESULT_DATA, HOLDER extends BaseQuickViewHolder>
        extends BaseQuickAdapter<DATA, RESULT_DATA, HOLDER> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(RecyclerView rv, List<DATA> data) {
        // Passes 0 as the single layout because getLayoutId below replaces it.
        super(rv, 0, data);
    }

    /**
     * Registering a view type again replaces its earlier layout.
     */
    protected void addItemType(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Returns 0 for a view type that was never registered.
        return layouts.get(viewType);
    }

    protected abstract String getItemKey(DATA originItem, int position);

    @Override
    public long getItemId(int position) {
        // The id is the key's hashCode, so two keys with equal hashes share an id; position lets
        // subclasses build keys for duplicate items.
        return getItemKey(mData.get(position), position).hashCode();
    }
}
