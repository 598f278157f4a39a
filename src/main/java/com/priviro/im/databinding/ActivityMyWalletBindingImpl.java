/*
 * Binds the wallet layout and its onClickEvent variable. mapBindings fills a seven-slot array:
 * root in slot 0, the five tappable entries in slots 1 to 5, and tvAmount, the only view listed in
 * the id table, in slot 6. Setting the listener marks dirty bit 0x1 and asks for a rebind;
 * executeBindings then hands the listener to the five entries but not to tvAmount. Bit 0x2 is the
 * one invalidateAll sets, so either a new listener or a full invalidation reapplies it.
 */
package com.priviro.im.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.priviro.im.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvAmount is listed here; the constructor still reads the five entries from slots 1
        // to 5.
        sViewsWithIds.put(R.id.tvAmount, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyWalletBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags of the five bound entries, as for the root.
        this.tvRedPacketRecord.setTag(null);
        this.tvPinMoneyDetails.setTag(null);
        this.tvRecharge.setTag(null);
        this.tvTransferRecord.setTag(null);
        this.tvWithdraw.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only onClickEvent is accepted; any other id returns false, and a value that is not a
        // View.OnClickListener fails the cast.
        if (com.priviro.im.BR.onClickEvent == variableId) {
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
            // Marks the listener changed; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.priviro.im.BR.onClickEvent);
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

        // Mask 0x3 covers both bits: after setOnClickEvent the flags are 0x1, 0x1 & 0x3 is 1, and
        // all five entries get the listener, a null one included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvRedPacketRecord.setOnClickListener(onClickEvent);
            this.tvPinMoneyDetails.setOnClickListener(onClickEvent);
            this.tvRecharge.setOnClickListener(onClickEvent);
            this.tvTransferRecord.setOnClickListener(onClickEvent);
            this.tvWithdraw.setOnClickListener(onClickEvent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
