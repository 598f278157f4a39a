package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：MVCHelper 写入数据的适配器
 **/
public interface IDataAdapter<DATA> {
    /**
     * @param isRefresh true 时替换原有数据，false 时追加
     */
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
