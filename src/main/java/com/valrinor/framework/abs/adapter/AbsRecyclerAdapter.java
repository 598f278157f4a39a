/*
 * Adapts a list of DATA items to a RecyclerView with any number of header views before the items
 * and footer views after them, all in one adapter position space: headers first, then the data
 * list, then footers. getItemViewType, onBindViewHolder, isHeader, isFooter and getRealPosition
 * all convert between adapter positions and data indexes using that layout. Headers and footers
 * are shown inside empty FrameLayout holders, while item rows are inflated through data binding
 * from getItemLayoutId and filled by the subclass in onBindViewHolderHF. The click listener fields
 * are read when a click happens, so they may be set before or after binding.
 */
package com.valrinor.framework.abs.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局式RecyclerView适配器，优化RecyclerView的一些过度使用式写法
 *
 * @param <DATA>      数据类
 * @param <BASE_DATA> 请求到的基础数据
 */

public abstract class AbsRecyclerAdapter<DATA, BASE_DATA> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        IRecyclerViewDataAdapter<BASE_DATA> {
    /**
     * Backing item list; the constructor stores the caller's list reference rather than a copy.
     */
    protected List<DATA> mDataList;
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Reserved view types for header and footer rows; getItemViewType rejects a subclass item type
     * equal to either, and TYPE_NORMAL is the default item type.
     */
    private static final int TYPE_HEADER = 7896;
    private static final int TYPE_NORMAL = 7895;
    private static final int TYPE_FOOTER = 7897;
    /**
     * Header and footer views in display order; the add methods refuse a view that is already
     * present.
     */
    private List<View> mHeaders = new ArrayList<>();
    private List<View> mFooters = new ArrayList<>();
    protected OnItemViewClickListener onItemViewClickListener;
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    /**
     * A null list is replaced by a new empty ArrayList, so mDataList is never null afterwards.
     */
    public AbsRecyclerAdapter(Context context, List<DATA> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (dataList == null) {
            mDataList = new ArrayList<>();
        } else {
            mDataList = dataList;
        }
    }

    public AbsRecyclerAdapter(Context context) {
        this(context, new ArrayList<DATA>());
    }


    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and 1 footer give 8 positions.
        return mHeaders.size() + getItemCountHF() + mFooters.size();
    }

    public int getItemCountHF() {
        return mDataList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // Example: with 2 headers, adapter position 3 asks the subclass about data index 1.
        int itemType = getItemViewTypeHF(getRealPosition(position));
        if (itemType == TYPE_HEADER || itemType == TYPE_FOOTER) {
            throw new IllegalArgumentException("Item type cannot equal " + TYPE_HEADER + " or " + TYPE_FOOTER);
        }
        return itemType;
    }

    /**
     * In this types of layout accept the item view type get the item layout.
     *
     * @param itemViewType 覆写此方法来设置多布局（自定义ViewType）
     *                     When overriding this method, if you need to use the {@inheritDoc  getItemViewTypeHF(int position)},
     *                     please pay attention to the position since you need   getRealPosition(position)
     * @return 布局ID
     */
    protected abstract int getItemLayoutId(int itemViewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each header or footer holder starts as an empty full-width FrameLayout; the real view is
        // attached at bind time, so one holder can later show a different header or footer.
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            FrameLayout headerFooter = new FrameLayout(parent.getContext());
            headerFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderFooterViewHolder(headerFooter);
        }
        return onCreateViewHolderHF(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToParent is false because
        // RecyclerView adds the row itself.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, getItemLayoutId(viewType),
                parent, false);
        return new BaseViewHolder<ViewDataBinding>(dataBinding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, int position) {
        if (isHeader(position)) {
            // A header's adapter position equals its index in mHeaders.
            View header = mHeaders.get(position);
            prepareHeaderFooter((HeaderFooterViewHolder) vh, header);
            return;
        }
        if (isFooter(position)) {
            // Example: 2 headers and 5 items; adapter position 8 maps to footer index 1.
            View footer = mFooters.get(position - getItemCountHF() - mHeaders.size());
            prepareHeaderFooter((HeaderFooterViewHolder) vh, footer);
            return;
        }
        // The click handlers below capture this data index at bind time and report it.
        final int realPosition = getRealPosition(position);
        // On one click the item listener runs first, then the item-view listener with the clicked
        // view.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((BaseViewHolder) vh, realPosition);
                }
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick((BaseViewHolder) vh, v, realPosition);
                }
            }
        });
        vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick((BaseViewHolder) vh, realPosition);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
        // The cast expects item holders created by onCreateViewHolderHF as BaseViewHolder; an
        // override returning another holder type fails here.
        onBindViewHolderHF((BaseViewHolder) vh, realPosition, mDataList.get(realPosition));
    }

    protected abstract void onBindViewHolderHF(BaseViewHolder vh, int position, DATA data);

    protected void prepareHeaderFooter(HeaderFooterViewHolder holder, View headerFooter) {
        // Clears whatever this recycled holder showed before, then detaches the new view from its
        // previous parent, because adding a View that already has a parent throws
        // IllegalStateException.
        holder.base.removeAllViews();
        if (headerFooter.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerFooter.getParent()).removeView(headerFooter);
        }
        holder.base.addView(headerFooter);
    }

    protected int getItemViewTypeHF(int position) {
        return TYPE_NORMAL;
    }

    public int getRealPosition(int position) {
        return position - mHeaders.size();
    }


    public boolean isHeader(int position) {
        return position < mHeaders.size();
    }


    public boolean isFooter(int position) {
        // Example: 2 headers and 5 items; positions 7 and up are footers.
        return position >= mHeaders.size() + getItemCountHF();
    }


    /**
     * With clear false the new items are appended; with clear true they replace the list, and a
     * null newData then just empties it.
     */
    public void notifyListDataChanged(List<DATA> newData, boolean clear) {
        if (clear) {
            mDataList.clear();
        }
        if (newData != null) {
            mDataList.addAll(newData);
        }
        notifyDataSetChanged();
    }


    public void addHeaderView(View view) {
        if (!mHeaders.contains(view)) {
            mHeaders.add(view);
            // The new header is last in the header block, so its index size - 1 is also its
            // adapter position.
            notifyItemInserted(mHeaders.size() - 1);
        }
    }

    public void removeHeader(View view) {
        // Notifies with the index before removing, since indexOf returns -1 once the view is gone.
        if (mHeaders.contains(view)) {
            notifyItemRemoved(mHeaders.indexOf(view));
            mHeaders.remove(view);
        }
    }


    public void addHeaderView(View view, int position) {
        // A position equal to the header count appends; larger positions are ignored, while a
        // negative one reaches List.add, which throws IndexOutOfBoundsException.
        if (position > mHeaders.size()) {
            return;
        }
        if (!mHeaders.contains(view)) {
            mHeaders.add(position, view);
            notifyItemInserted(position);
        }
    }


    @Override
    public int getHeaderLayoutCount() {
        return mHeaders.size();
    }


    public void addFooter(View view) {
        if (!mFooters.contains(view)) {
            mFooters.add(view);
            // Adapter position of the new last footer: headers + items + footers - 1.
            notifyItemInserted(mHeaders.size() + getItemCountHF() + mFooters.size() - 1);
        }
    }


    public int getFooterLayoutCount() {
        return mFooters.size();
    }


    @Override
    public boolean isEmpty() {
        return mHeaders.size() == 0 && getItemCount() == 0;

    }


    /**
     * Replaces any earlier listener rather than adding a second one; null switches it off.
     */
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void addOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    public void addOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    /**
     * Keeps the binding so onBindViewHolderHF can set variables on the row layout; the binding
     * root becomes the item view.
     */
    public static class BaseViewHolder<HOLDER extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private HOLDER dataBinding;

        public BaseViewHolder(HOLDER dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }

        public HOLDER getDataBinding() {
            return dataBinding;
        }
    }

    public static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same object as itemView, typed as FrameLayout so header and footer views can be
         * added and removed.
         */
        FrameLayout base;

        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
            base = (FrameLayout) itemView;
        }
    }

    public interface OnItemClickListener {
        /**
         * The position is the data index, with headers excluded.
         */
        void onItemClick(BaseViewHolder helper, int position);
    }

    public interface OnItemViewClickListener {
        void onItemClick(BaseViewHolder helper, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(BaseViewHolder helper, int position);
    }

}
