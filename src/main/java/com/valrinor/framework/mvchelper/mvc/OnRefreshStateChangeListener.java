/*
 * Listener pair for one pull-to-refresh cycle; each call receives the list's data adapter.
 */
package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：下拉刷新的开始与结束；失败时 result 为 null
 **/
public interface OnRefreshStateChangeListener<DATA> {
    void onStartRefresh(IDataAdapter<DATA> adapter);

    void onEndRefresh(IDataAdapter<DATA> adapter, DATA result);
}
