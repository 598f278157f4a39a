/*
 * Bridges the generic data-adapter calls to AbsRecyclerAdapter's list methods by casting
 * RESULT_DATA to and from List<DATA>.
 */
package com.valrinor.framework.abs.adapter;

import android.content.Context;

import java.util.List;

/**
 * 描述：请求结果本身就是列表（RESULT_DATA 为 List&lt;DATA&gt;）的适配器
 **/
public abstract class ListToAdapter<DATA, RESULT_DATA> extends AbsRecyclerAdapter<DATA, RESULT_DATA> {

    public ListToAdapter(Context context) {
        super(context);
    }

    public ListToAdapter(Context context, List<DATA> dataList) {
        super(context, dataList);
    }

    /**
     * 刷新时先清空再追加
     */
    @Override
    @SuppressWarnings("unchecked")
    public void notifyDataChanged(RESULT_DATA data, boolean isRefresh) {
        // Throws ClassCastException here if data is not a List; isRefresh is passed on unchanged.
        notifyListDataChanged((List<DATA>) data, isRefresh);
    }

    /**
     * 返回适配器自己的列表
     */
    @Override
    @SuppressWarnings("unchecked")
    public RESULT_DATA getData() {
        // Returns the adapter's own list object rather than a new list.
        return (RESULT_DATA) mDataList;
    }
}
