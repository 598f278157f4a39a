package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：刷新与加载更多的状态回调
 **/
public interface OnStateChangeListener<DATA> extends OnRefreshStateChangeListener<DATA>, OnLoadMoreStateChangeListener<DATA> {
}
