/*
 * Base ListView adapter backed by a List: the count and items come straight from the list, and
 * each item id is just its position.
 */
package com.valrinor.framework.abs.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：ListView 适配器基类，子类实现 getView
 **/
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> listEntity;

    public SimpleListAdapter(Context context, List<T> list) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getCount never meets null; a non-null list is
        // kept as the same object.
        this.listEntity = list == null ? new ArrayList<>() : list;
    }

    public List<T> getData() {
        return listEntity;
    }

    @Override
    public int getCount() {
        return listEntity.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        return listEntity.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
