package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：刷新结束回调，数据已交给适配器；失败时 result 为 null
 **/
public interface OnRefreshEndListener<DATA> {
    void onEndRefresh(IDataAdapter<DATA> adapter, DATA result);
}
