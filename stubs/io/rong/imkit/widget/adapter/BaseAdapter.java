/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: a list adapter over a list of T, drawn by newView/bindView. */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected final Context mContext;
    protected final List<T> mList;
    public BaseAdapter(Context context) { this(context, new ArrayList<T>()); }

    public BaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    public void add(T t) { mList.add(t); }
    public void add(T t, int position) { mList.add(position, t); }

    public void addCollection(Collection<T> collection) {
        if (collection != null) mList.addAll(collection);
    }

    @SuppressWarnings("unchecked")
    public void addCollection(T... collection) {
        if (collection != null) mList.addAll(Arrays.asList(collection));
    }

    public void remove(int position) { mList.remove(position); }
    public void removeAll() { mList.clear(); }

    @Override
    public int getCount() { return mList.size(); }

    @Override
    public T getItem(int position) { return position >= 0 && position < mList.size() ? mList.get(position) : null; }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected abstract View newView(Context context, int position, ViewGroup group);

    protected abstract void bindView(View v, int position, T data);
}
