/*
 * Base for list adapters whose rows swipe open. It holds the swipe library's item manager and a
 * listener for the revealed button. closeAllItems and closeItem forward to the manager.
 */
package com.valrinor.framework.recyclerview.adapter;

import android.content.Context;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.valrinor.framework.abs.adapter.ListToAdapter;

/**
 * 描述：行可侧滑的列表适配器。子类在绑定时调用 mItemManger.bindView 记住每行的展开状态，
 * 点击侧滑出的按钮时调用 mItemConcealListener
 **/
public abstract class BaseSwipeRecyclerAdapter<DATA, RESULT_DATA> extends ListToAdapter<DATA, RESULT_DATA>
        implements SwipeAdapterInterface {
    /**
     * Built with this adapter while the object is being constructed; the close methods below call
     * it.
     */
    protected SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);
    /**
     * Stays null until setItemConcealListener is called, so callers of onClickConceal must check
     * it.
     */
    protected ItemConcealListener<DATA> mItemConcealListener;

    public BaseSwipeRecyclerAdapter(Context context) {
        super(context);
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    public void setItemConcealListener(ItemConcealListener<DATA> listener) {
        this.mItemConcealListener = listener;
    }

    public interface ItemConcealListener<T> {
        void onClickConceal(T data, int position);
    }
}
