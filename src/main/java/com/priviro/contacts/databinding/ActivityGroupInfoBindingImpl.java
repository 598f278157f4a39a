/*
 * Fills ActivityGroupInfoBinding from an inflated activity_group_info tree. The static table gives
 * each of the 18 view ids a slot from 1 to 18. mapBindings walks the tree into an array of 19, and
 * the private constructor casts each slot to its declared type in the parent's parameter order.
 * After that, the dirty flag tracks whether a rebind is pending. No variables or observable fields
 * are bound, so a rebind only clears the flag.
 */
package com.priviro.contacts.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.priviro.contacts.R;

public class ActivityGroupInfoBindingImpl extends ActivityGroupInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because bindings[0] is taken by the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_notice_state, 1);
        sViewsWithIds.put(R.id.iv_group_head, 2);
        sViewsWithIds.put(R.id.iv_update_name, 3);
        sViewsWithIds.put(R.id.ll_invite_friend, 4);
        sViewsWithIds.put(R.id.ll_nick_name, 5);
        sViewsWithIds.put(R.id.rl_chat_file, 6);
        sViewsWithIds.put(R.id.rl_chat_record, 7);
        sViewsWithIds.put(R.id.rl_group_admin, 8);
        sViewsWithIds.put(R.id.rl_group_introduce, 9);
        // A trace of one entry: R.id.rl_group_member maps to 10, so mapBindings puts that view in
        // bindings[10]. The constructor then casts it to RelativeLayout and passes it as the tenth
        // view argument, and it ends up in rlGroupMember.
        sViewsWithIds.put(R.id.rl_group_member, 10);
        sViewsWithIds.put(R.id.rl_group_notice, 11);
        sViewsWithIds.put(R.id.rl_group_qr_code, 12);
        sViewsWithIds.put(R.id.rl_update_head, 13);
        sViewsWithIds.put(R.id.system_notice_state, 14);
        sViewsWithIds.put(R.id.tv_group_introduce, 15);
        sViewsWithIds.put(R.id.tv_group_name, 16);
        sViewsWithIds.put(R.id.tv_group_notice, 17);
        // The highest slot is 18, one below the array size of 19 used in the public constructor.
        sViewsWithIds.put(R.id.tv_group_num, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 19 is the root plus the 18 mapped ids. Adding an id to the table needs this
        // count raised by one, and a new cast added in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's parameter type at the same position; a mismatch fails
        // with a cast error at construction time.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag first leaves it free for setRootTag to attach this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind once everything else in the constructor is
        // done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 overwrites the all-bits value from the field initializer,
                // and any nonzero value means a rebind is pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with 0 local fields, there is no observed field to report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and reset under the lock, then nothing else runs, because no view
            // values come from bindings.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
