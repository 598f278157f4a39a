/*
 * Listener pair for one load-more cycle; each call receives the list's data adapter.
 */
package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：加载更多的开始与结束；失败时 result 为 null
 **/
public interface OnLoadMoreStateChangeListener<DATA> {
    void onStartLoadMore(IDataAdapter<DATA> adapter);

    void onEndLoadMore(IDataAdapter<DATA> adapter, DATA result);
}
