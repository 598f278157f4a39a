/*
 * Binds the user details layout. One scan of the view tree fills a twenty-slot array, the nineteen
 * id-tagged views go to the parent's fields in slot order, and the root LinearLayout stays in slot
 * 0. A single dirty bit, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings. The layout has no variables or observed fields, so a rebind only clears that
 * bit and leaves every view as it is.
 */
package com.priviro.contacts.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.priviro.contacts.R;

public class ActivityUserDetailsInfoBindingImpl extends ActivityUserDetailsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot values match the parent constructor's parameter positions. For example, iv_header
        // maps to 4, so bindings[4] is cast to ImageView and becomes ivHeader, and tv_share_card,
        // at 19, becomes tvShareCard.
        sViewsWithIds.put(R.id.btn_add_friend, 1);
        sViewsWithIds.put(R.id.btn_send_message, 2);
        sViewsWithIds.put(R.id.cb_notice_state, 3);
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.ll_forbidden, 5);
        sViewsWithIds.put(R.id.ll_friend_layout, 6);
        sViewsWithIds.put(R.id.ll_group_part, 7);
        sViewsWithIds.put(R.id.system_notice_state, 8);
        // From tv_account at 9 onward every entry is a TextView, so changing one number here
        // without changing the constructor would compile yet misroute a field.
        sViewsWithIds.put(R.id.tv_account, 9);
        sViewsWithIds.put(R.id.tv_chat_file, 10);
        sViewsWithIds.put(R.id.tv_chat_record, 11);
        sViewsWithIds.put(R.id.tv_delete_record_chat, 12);
        sViewsWithIds.put(R.id.tv_desc, 13);
        sViewsWithIds.put(R.id.tv_forbidden_state, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_remark, 16);
        sViewsWithIds.put(R.id.tv_remove_group, 17);
        sViewsWithIds.put(R.id.tv_revoke_admin, 18);
        sViewsWithIds.put(R.id.tv_share_card, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserDetailsInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: index 0 for the root plus nineteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailsInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout holds a different view type under that
        // id; the leading 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to bit 0 in place of its all-ones starting value and queues the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Repeated calls leave the value at bit 0, so several invalidations before a
                // rebind collapse into one pending rebind.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id; nothing is stored, because no variable fields exist.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the count passed up was 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset happen in one locked block. An invalidateAll racing with it
            // either lands first and is consumed here, or lands after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
