/*
 * Adapter for a single item layout. Each view holder inflates layoutId, and onBindViewHolder
 * passes the item at that position to the subclass's convert. The data list is kept as given
 * rather than copied, and a null list becomes an empty one. ViewHolder.getView caches views found
 * by id.
 */
package com.valrinor.framework.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：单布局的简单 RecyclerView 适配器，子类在 convert 中绑定每一项
 **/
public abstract class BasicRecyclerAdapter<T> extends RecyclerView.Adapter<BasicRecyclerAdapter.ViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    private final int layoutId;

    public BasicRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<>() : data;
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * 用新列表替换全部数据
     */
    public void setDataCoverList(List<T> list) {
        this.mData = list == null ? new ArrayList<>() : list;
        // Redraws every row. The held list is the caller's own, so later edits to it show only
        // after another notify call.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // A view missing from the layout is stored as null and looked up again on the next
            // call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: asking for the wrong view type fails with a ClassCastException where
            // the caller assigns the result.
            return (V) view;
        }
    }
}
