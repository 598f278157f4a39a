/*
 * Binds the sign-in screen's views to one click listener. The constructor gathers the views into
 * an index-addressed array, hands them to the parent's fields and schedules a first rebind.
 * Setting the listener, directly or by variable id through setVariable, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears the flags under the
 * lock and, when bit 0x1 or 0x2 is set, attaches the listener to the award and sign text views.
 * mDirtyFlags is the only shared state, and every access to it synchronizes on this.
 */
package com.priviro.mine.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priviro.mine.BR;
import com.priviro.mine.R;

public class ActivitySignInBindingImpl extends ActivitySignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0, 1 and 2 are not in this map;
        // they hold the root layout and the two text views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 3);
        sViewsWithIds.put(R.id.ll_sign_day, 4);
        sViewsWithIds.put(R.id.tv_sign_day, 5);
        sViewsWithIds.put(R.id.imv_circle, 6);
        sViewsWithIds.put(R.id.tv_rule, 7);
        sViewsWithIds.put(R.id.imv_circle2, 8);
        sViewsWithIds.put(R.id.tv_award, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignInBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, one for each index from 0 to 9 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 6
        // becomes the first image view and slot 3 the refresh view. The 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.shizhefei.view.coolrefreshview.CoolRefreshView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceiveAward.setTag(null);
        this.tvSign.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first executeBindings applies the listener even if
        // setOnClickEvent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Plain assignment is enough because it replaces any
                // pending 0x1, and the 0x3 mask in executeBindings still matches 0x2 on its own.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onClickEvent is accepted; any other id returns false and leaves state alone. A
        // value that is not an OnClickListener throws ClassCastException at the cast.
        if (BR.onClickEvent == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full refresh is not lost if the
            // listener is set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickEvent);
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
            // The flags are copied and cleared under the same lock the setters use, so a listener
            // set during a pass raises a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;

        // The 0x3 mask matches a changed listener (0x1) or a full refresh (0x2). After
        // construction the flags are 0x2, and after setOnClickEvent they are at least 0x1; both
        // reach this branch. A null listener is passed through as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvReceiveAward.setOnClickListener(onClickEvent);
            this.tvSign.setOnClickListener(onClickEvent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
