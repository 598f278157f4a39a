package com.valrinor.framework.abs.adapter;

import android.support.v7.widget.RecyclerView;

import com.valrinor.framework.recyclerview.adapter.BaseQuickAdapter;
import com.valrinor.framework.recyclerview.holder.BaseQuickViewHolder;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * I like call the method <code>notifyDataChanged</code> rather than <code>addData</code> .
 * Of course if your <code>BASE_DATA</code>  is relative a {@link List} type.
 * the method <code>notifyDataChanged</code> supported.
 * </p>
 * 注意：若BASE_DATA不为List,那么getData和notifyDataChanged需要重载
 *
 * @param <DATA>
 * @param <RESULT_DATA> 原始数据
 * @param <HOLDER>
 */
public abstract class SingleItemQuickAdapter<DATA, RESULT_DATA, HOLDER extends BaseQuickViewHolder> extends BaseQuickAdapter<DATA, RESULT_DATA, HOLDER> {
    private Class<RESULT_DATA> resultCls;

    @SuppressWarnings("unchecked")
    public SingleItemQuickAdapter(RecyclerView rv, int layoutResId, List<DATA> data) {
        super(rv, layoutResId, data);
        // Reads the second type argument of the direct superclass, so a subclass must extend this
        // class directly with a parameterized RESULT_DATA. For example, `<Item, List<Item>, H>`
        // yields List.class. A plain class argument fails the cast.
        resultCls = (Class<RESULT_DATA>) ((ParameterizedType) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[1]).getRawType();
    }

    public SingleItemQuickAdapter(RecyclerView rv, List<DATA> data) {
        this(rv, 0, data);
    }


    @Override
    public void notifyDataChanged(RESULT_DATA data, boolean clear) {
        if (clear) {
            mData.clear();
        }
        // True when RESULT_DATA is List itself or a subtype such as ArrayList. The
        // clear above has already run when this throws.
        if (List.class.isAssignableFrom(resultCls)) {
            mData.addAll((List<DATA>) data);
            notifyDataSetChanged();
        } else {
            throw new IllegalArgumentException("If BASE_DATA is not a List subclass, you need to override this method.");
        }
    }


    @Override
    @SuppressWarnings("unchecked")
    public RESULT_DATA getData() {
        if (List.class.isAssignableFrom(resultCls)) {
            // Hands back the adapter's own list. Changes to it affect the adapter without
            // notifying it.
            return (RESULT_DATA) ((List) mData);
        } else {
            throw new IllegalArgumentException("If BASE_DATA is not a List subclass, you need to override this method.");
        }
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }
}
