package com.valrinor.framework.abs.adapter;

import com.valrinor.framework.mvchelper.mvc.IDataAdapter;
import com.valrinor.framework.recyclerview.adapter.IRecyclerView;

/**
 * 描述：能接收 MVCHelper 数据的 RecyclerView 适配器
 **/
public interface IRecyclerViewDataAdapter<BASE_DATA> extends IDataAdapter<BASE_DATA>, IRecyclerView {
}
