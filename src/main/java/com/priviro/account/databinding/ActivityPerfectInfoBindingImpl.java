/*
 * Wires the activity_perfect_info binding. mapBindings fills thirteen slots: the root LinearLayout
 * in 0, the commit button in 1, the six rows in 2 to 7, and the photo image and four text views in
 * 8 to 12, as the static id table sets. Setting onClickEvent raises dirty bit 0x1 and
 * invalidateAll sets 0x2. Whenever either bit is set, executeBindings gives the stored listener to
 * the commit button and the six rows, and the image and text views get nothing from the binding.
 */
package com.priviro.account.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.priviro.account.R;

public class ActivityPerfectInfoBindingImpl extends ActivityPerfectInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 8);
        sViewsWithIds.put(R.id.tv_city, 9);
        sViewsWithIds.put(R.id.tv_nick_name, 10);
        sViewsWithIds.put(R.id.tv_protocol, 11);
        sViewsWithIds.put(R.id.tv_signature, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPerfectInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the slot count, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPerfectInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the root and the seven listener targets only. The id-only views in
        // slots 8 to 12 are left as they are.
        this.btnCommit.setTag(null);
        this.llBusinessCard.setTag(null);
        this.llCity.setTag(null);
        this.llNickName.setTag(null);
        this.llPhoto.setTag(null);
        this.llQrCode.setTag(null);
        this.llSignature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. The listener is still
                // applied because 0x2 passes the 0x3 mask.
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
        // Only onClickEvent is recognised. The value is cast before it is stored, so it must be a
        // View.OnClickListener or null.
        if (com.priviro.account.BR.onClickEvent == variableId) {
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
        // Observers of this binding hear that onClickEvent changed before the rebind is requested.
        notifyPropertyChanged(com.priviro.account.BR.onClickEvent);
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
            // Taking and zeroing the flags under the lock lets a setOnClickEvent that lands during
            // this pass leave its bit for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickEvent = mOnClickEvent;

        // Example: the 0x1 from setOnClickEvent gives 0x1 & 0x3 = 0x1, so all seven views are
        // reassigned together. No bit selects a single view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCommit.setOnClickListener(onClickEvent);
            this.llBusinessCard.setOnClickListener(onClickEvent);
            this.llCity.setOnClickListener(onClickEvent);
            this.llNickName.setOnClickListener(onClickEvent);
            this.llPhoto.setOnClickListener(onClickEvent);
            this.llQrCode.setOnClickListener(onClickEvent);
            this.llSignature.setOnClickListener(onClickEvent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
