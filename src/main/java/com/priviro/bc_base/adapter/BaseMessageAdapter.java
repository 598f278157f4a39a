/*
 * Base RecyclerView adapter that keeps its items in a list and offers lookup, insertion and
 * removal helpers; subclasses supply the view holders. The list given to the constructor is kept
 * by reference, so the caller and the adapter share it. None of the mutators notify the
 * RecyclerView, so callers must do that after each change.
 */
package com.priviro.bc_base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseMessageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;

    public BaseMessageAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * A null list is replaced by an empty ArrayList, so mList is non-null once construction
     * finishes.
     */
    public BaseMessageAdapter(Context context, List<T> list) {
        this.mContext = context;
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
    }

    protected <T extends View> T findViewById(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * Scans backwards from the last item with equals and returns the first match it finds, or -1.
     * For example, with three items and no match, position is checked as 2, 1 and 0; then the 0 >
     * 0 test fails and the decrement leaves -1. The item must not be null, because equals is
     * called on it.
     */
    public int findPosition(T item) {
        int position = getCount();
        while (position-- > 0) {
            T itemT = getItem(position);
            if (item.equals(itemT)) {
                break;
            }
        }
        return position;
    }

    /**
     * Uses the same backward scan on getItemId, which gives meaningful ids only when a subclass
     * overrides it.
     */
    public int findPosition(long id) {
        int position = getCount();
        while (position-- > 0) {
            if (getItemId(position) == id) {
                break;
            }
        }
        return position;
    }

    public void addCollection(Collection<T> collection) {
        mList.addAll(collection);
    }

    public void addCollection(int location, Collection<T> collection) {
        mList.addAll(location, collection);
    }

    public void addCollection(T... items) {
        for (T item : items) {
            mList.add(item);
        }
    }

    public void add(T item) {
        mList.add(item);

    }

    public void add(T item, int position) {
        mList.add(position, item);
    }

    public void remove(int position) {
        mList.remove(position);

    }

    public void removeAll() {
        mList.clear();
    }

    public void clear() {
        mList.clear();
    }

    public int getFooterViewsCount() {
        return 0;
    }

    public int getHeaderViewsCount() {
        return 0;
    }

    public int getCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    /**
     * Positions at or past the end give null instead of an exception.
     */
    public T getItem(int position) {
        if (mList == null) return null;
        if (position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }


}
