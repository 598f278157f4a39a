/*
 * RecyclerView adapter over a list of items. It inflates a layout for each new row and hands each
 * bound item to the subclass's convert. It reports no header rows, so adapter positions are plain
 * list indexes.
 */
package com.valrinor.framework.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrinor.framework.mvchelper.mvc.IDataAdapter;
import com.valrinor.framework.recyclerview.holder.BaseQuickViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：单布局适配器，每项用 convert 绑定；没有头部
 **/
public abstract class BaseQuickAdapter<DATA, RESULT_DATA, HOLDER extends BaseQuickViewHolder> extends RecyclerView.Adapter<HOLDER>
        implements IDataAdapter<RESULT_DATA>, IRecyclerView {
    protected final Context mContext;
    protected final RecyclerView mRecyclerView;
    protected final int mLayoutResId;
    /**
     * The caller's list is kept as given, not copied; a null argument becomes a new empty list, so
     * this is never null after construction.
     */
    protected List<DATA> mData;

    public BaseQuickAdapter(RecyclerView rv, int layoutResId, List<DATA> data) {
        this.mRecyclerView = rv;
        // The RecyclerView's context is what row layouts are inflated with.
        this.mContext = rv.getContext();
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    /**
     * Ignores viewType here; multi-layout subclasses override it.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    protected abstract void convert(HOLDER helper, DATA item);

    /**
     * 默认创建 BaseQuickViewHolder，HOLDER 为其子类时覆写
     */
    @SuppressWarnings("unchecked")
    protected HOLDER createBaseViewHolder(View view) {
        return (HOLDER) new BaseQuickViewHolder(view);
    }

    @Override
    public HOLDER onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves adding the view to RecyclerView.
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(HOLDER holder, int position) {
        // The position is used directly as the list index, which holds only while there are no
        // header rows.
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getHeaderLayoutCount() {
        return 0;
    }
}
