/*
 * Concrete binding that finds the refresh view, RecyclerView, index bar and selected-word text by
 * id and keeps the root FrameLayout. It has no variables or observed fields, so executeBindings
 * only clears the flags that invalidateAll sets. The one flag bit exists so hasPendingBindings is
 * true until the first pass.
 */
package com.valrinor.framework.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valrinor.framework.R;

/**
 * Views of widget_index_bar_recyclerview: the root is slot 0, the views with ids follow in layout order. No variables; the one flag means a full rebind.
 */
public class WidgetIndexBarRecyclerviewBindingImpl extends WidgetIndexBarRecyclerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order in the layout, so recycler_view is slot 2 and indexBar is slot 3.
        sViewsWithIds.put(R.id.funnyRefreshView, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.indexBar, 3);
        sViewsWithIds.put(R.id.selectedWord, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WidgetIndexBarRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetIndexBarRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes indexBar before recyclerView, so slot 3 is passed before slot 2;
        // matching by id keeps each cast right.
        super(bindingComponent, root, 0
            , (com.shizhefei.view.coolrefreshview.CoolRefreshView) bindings[1]
            , (com.valrinor.framework.view.QuickIndexBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single full-rebind bit; nothing else can set a flag here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is applied; zeroing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
