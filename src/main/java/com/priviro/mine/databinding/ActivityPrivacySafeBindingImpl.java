/*
 * Concrete binding for the privacy-safe layout. mapBindings walks the view tree once and places
 * each view whose id is listed in sViewsWithIds at its assigned index. The constructor then passes
 * those entries to the superclass fields. No variables or listeners are bound, so the dirty flags
 * only record whether a binding pass is pending.
 */
package com.priviro.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.priviro.mine.R;

public class ActivityPrivacySafeBindingImpl extends ActivityPrivacySafeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers are array slots, not the order of views on screen. For example,
        // sw_device_lock lands in slot 3, and the constructor passes bindings[3] as swDeviceLock.
        sViewsWithIds.put(R.id.sw_search_telephone, 1);
        sViewsWithIds.put(R.id.sw_search_id, 2);
        sViewsWithIds.put(R.id.sw_device_lock, 3);
        sViewsWithIds.put(R.id.tv_manager_devices, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPrivacySafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacySafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Switch) bindings[3]
            , (Switch) bindings[2]
            , (Switch) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets it be looked up from the view. invalidateAll then
        // queues the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            // The flags are read and reset while holding the object lock, so an invalidateAll from
            // another thread sets its bit for the next pass instead of being lost. This layout has
            // no expressions to apply afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
