/*
 * Adapter fed by ListModel objects. The model passed to the constructor seeds the list, and
 * notifyDataChanged either replaces the items or appends the next model's items, then refreshes
 * the whole view.
 */
package com.priviro.bc_base.adapter;

import android.content.Context;

import com.priviro.bc_base.entity.ListModel;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.utils.Utils;

public abstract class ModeListAdapter<DATA, BASE_DATA extends ListModel<DATA>> extends AbsRecyclerAdapter<DATA, BASE_DATA> {

    private BASE_DATA mListModel;

    public ModeListAdapter(Context context, BASE_DATA listModel) {
        super(context, listModel.getList());
        this.mListModel = listModel;
    }

    @Override
    public void notifyDataChanged(BASE_DATA base_data, boolean isReset) {
        if (isReset) {
            mDataList.clear();
        }
        if (base_data != null && !Utils.listIsEmpty(base_data.getList())) {
            mDataList.addAll(base_data.getList());
        }
        notifyDataSetChanged();
    }

    @Override
    public BASE_DATA getData() {
        // Keeps returning the model given to the constructor, never a base_data passed to
        // notifyDataChanged; that constructor model must be non-null, since its list is read at
        // once.
        return mListModel;
    }
}
