/*
 * Connects the mine-fragment views to the binding and spreads one click listener over fourteen of
 * them: the user-info block, the menu rows and the three counter labels. The constructor maps the
 * tree into a twenty-slot array and passes the views to the base constructor. It then clears the
 * tags of the root and the fourteen clickable views and calls invalidateAll. setOnClickEvent
 * stores the listener and sets a dirty bit. executeBindings takes and clears the bits under the
 * lock and, if either bit is set, assigns that same listener to every clickable view.
 */
package com.priviro.mine.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.priviro.mine.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the five views without a listener are mapped by id, into slots 15–19. Slots 1–14
        // hold the clickable views, and slot 0 holds the ScrollView root.
        sViewsWithIds.put(R.id.iv_arrow, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.iv_qr_code, 17);
        sViewsWithIds.put(R.id.tv_account, 18);
        sViewsWithIds.put(R.id.tv_nick_name, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0, the fourteen clickable views at 1–14, and the five
        // id-mapped views at 15–19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each view stored from slots 0–14 has its tag reset to null once it is held in a field.
        this.mboundView0.setTag(null);
        this.cltUserInfo.setTag(null);
        this.llAboutApp.setTag(null);
        this.llApplyWithdrawal.setTag(null);
        this.llBlacklist.setTag(null);
        this.llComplain.setTag(null);
        this.llCustomerService.setTag(null);
        this.llFaq.setTag(null);
        this.llSafePrivacy.setTag(null);
        this.llSetting.setTag(null);
        this.llSignIn.setTag(null);
        this.llWallet.setTag(null);
        this.tvMineFans.setTag(null);
        this.tvMineLike.setTag(null);
        this.tvMinePost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and 0x1 is used for the listener. Assigning clears
                // any earlier bits.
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
        // Only the onClickEvent id is recognised. Any other id returns false and leaves the
        // listener unchanged.
        if (com.priviro.mine.BR.onClickEvent == variableId) {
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
            // OR-ing keeps a pending full-rebind bit: 0x2 | 0x1 gives 0x3, so the next pass still
            // sees both bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the onClickEvent property are notified before the rebind is requested.
        notifyPropertyChanged(com.priviro.mine.BR.onClickEvent);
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

        // Example: after only setOnClickEvent, the flags are 0x1, and 0x1 & 0x3 = 1, so all
        // fourteen views receive the listener. With flags of 0, nothing is reassigned.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cltUserInfo.setOnClickListener(onClickEvent);
            this.llAboutApp.setOnClickListener(onClickEvent);
            this.llApplyWithdrawal.setOnClickListener(onClickEvent);
            this.llBlacklist.setOnClickListener(onClickEvent);
            this.llComplain.setOnClickListener(onClickEvent);
            this.llCustomerService.setOnClickListener(onClickEvent);
            this.llFaq.setOnClickListener(onClickEvent);
            this.llSafePrivacy.setOnClickListener(onClickEvent);
            this.llSetting.setOnClickListener(onClickEvent);
            this.llSignIn.setOnClickListener(onClickEvent);
            this.llWallet.setOnClickListener(onClickEvent);
            this.tvMineFans.setOnClickListener(onClickEvent);
            this.tvMineLike.setOnClickListener(onClickEvent);
            this.tvMinePost.setOnClickListener(onClickEvent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
