/*
 * Reads the result type from the subclass's generic arguments and implements notifyDataChanged and
 * getData for the case where that result type is a List. When RESULT_DATA is not a List, both
 * methods throw IllegalArgumentException, so such subclasses must override them. Items are keyed
 * by their position, and the adapter counts as empty when getItemCount is zero.
 */
package com.valrinor.framework.abs.adapter;

import android.support.v7.widget.RecyclerView;

import com.valrinor.framework.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.valrinor.framework.recyclerview.holder.BaseQuickViewHolder;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * <p>
 * 注意：若BASE_DATA不为List,那么getData和notifyDataChanged需要重载
 *
 * @param <DATA>
 * @param <RESULT_DATA> 原始数据
 * @param <HOLDER>
 */
public abstract class SimpleMultiItemQuickAdapter<DATA, RESULT_DATA, HOLDER extends BaseQuickViewHolder>
        extends BaseMultiItemQuickAdapter<DATA, RESULT_DATA, HOLDER> {
    private final Class<RESULT_DATA> resultCls;

    @SuppressWarnings("unchecked")
    public SimpleMultiItemQuickAdapter(RecyclerView rv, List<DATA> data) {
        super(rv, data);
        // Reads the second type argument of the superclass declaration, so the concrete class must
        // extend this one directly and give a parameterized type there, such as List<Item>; a
        // plain class argument or a raw superclass makes a cast throw ClassCastException.
        resultCls = (Class<RESULT_DATA>) ((ParameterizedType) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[1]).getRawType();
    }


    @Override
    public void notifyDataChanged(RESULT_DATA data, boolean clear) {
        // True when resultCls is List or one of its subtypes. The list is cleared only after
        // this check passes.
        if (List.class.isAssignableFrom(resultCls)) {
            if (clear) {
                mData.clear();
            }
            // The raw cast assumes the incoming list holds DATA elements.
            mData.addAll((List) data);
            notifyDataSetChanged();
        } else {
            throw new IllegalArgumentException("If BASE_DATA is not a List subclass, you need to override this method.");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public RESULT_DATA getData() {
        if (List.class.isAssignableFrom(resultCls)) {
            return (RESULT_DATA) ((List) mData);
        } else {
            throw new IllegalArgumentException("If BASE_DATA is not a List subclass, you need to override this method.");
        }
    }

    @Override
    protected String getItemKey(DATA originItem, int position) {
        // Keys are the position as text, for example "3", so an item's key changes when items
        // before it are added or removed.
        return String.valueOf(position);
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

}
