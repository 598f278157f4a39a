/*
 * Concrete settings binding. The constructor turns the mapped view array into the superclass
 * fields plus a private root and an unnamed text view. Each binding pass then gives one shared
 * click listener to eight of those views. The views found by id (the checkbox, the notice-disturb
 * row, and the cache, new-version and version texts) get no listener here, while the tagged ones
 * do. setOnClickEvent, invalidateAll and executeBindings coordinate through the mDirtyFlags bits
 * while holding the object lock.
 */
package com.priviro.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priviro.mine.BR;
import com.priviro.mine.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 9 to 13, after the root at 0 and the eight tagged views at 1 to 8.
        sViewsWithIds.put(R.id.notice_disturb, 9);
        sViewsWithIds.put(R.id.check_notice, 10);
        sViewsWithIds.put(R.id.tv_cache, 11);
        sViewsWithIds.put(R.id.new_version, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the index mapping: bindings[10] holds check_notice and becomes checkNotice,
        // while bindings[2] is a tagged view passed in as disturbTime.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[10]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[6]
            );
        // Each view cleared here is one of the eight that later receive the click listener.
        this.disturbTime.setTag(null);
        this.llClearCache.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAbove.setTag(null);
        this.tvLoginOut.setTag(null);
        this.tvModifyPayPwd.setTag(null);
        this.tvModifyPwd.setTag(null);
        this.versionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id is refused with false.
        if (BR.onClickEvent == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickEvent);
        // The listener reaches the eight views only on the scheduled pass, not during this call.
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        // Mask 0x3 covers both the listener bit and the full-invalidate bit. So the first pass
        // after construction applies the listener even while it is still null, leaving those views
        // without click handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.disturbTime.setOnClickListener(onClickEvent);
            this.llClearCache.setOnClickListener(onClickEvent);
            this.mboundView1.setOnClickListener(onClickEvent);
            this.tvAbove.setOnClickListener(onClickEvent);
            this.tvLoginOut.setOnClickListener(onClickEvent);
            this.tvModifyPayPwd.setOnClickListener(onClickEvent);
            this.tvModifyPwd.setOnClickListener(onClickEvent);
            this.versionLayout.setOnClickListener(onClickEvent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
