/*
 * Concrete binding for activity_register that resolves its views and pushes one click listener
 * onto btnNext and getVerCode. The public constructor asks mapBindings for a seven-slot array,
 * then the private constructor casts each slot into the parent's fields and calls invalidateAll.
 * setOnClickEvent records a dirty bit and requests a rebind, and executeBindings later takes and
 * clears the bits and applies the listener. mDirtyFlags is the state they share, and every read or
 * write of it holds the lock on this object.
 */
package com.priviro.account.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.priviro.account.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have an id but no binding expression, each paired with its slot in
        // the bindings array; for example R.id.edt_phone goes to slot 5, which becomes edtPhone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ck_agree, 3);
        sViewsWithIds.put(R.id.edt_password, 4);
        sViewsWithIds.put(R.id.edt_phone, 5);
        sViewsWithIds.put(R.id.et_ver_code, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count. Slot 0 is the root layout. Slots 1 and 2 are the views with
        // expressions, which mapBindings finds by their binding tags because sViewsWithIds does
        // not list them. Slots 3 to 6 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.valrinor.framework.view.VerCodeTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used. setRootTag then marks the root with this
        // binding, so the binding can be found again from the root view.
        this.mboundView0.setTag(null);
        this.btnNext.setTag(null);
        this.getVerCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind. It replaces the all-ones starting value, so the
                // first executeBindings pass sees exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll has run and executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClickEvent id is accepted, and any other id returns false. A value under that
        // id that is not a View.OnClickListener fails the cast with a ClassCastException.
        if (com.priviro.account.BR.onClickEvent == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        // The field is written before the bit is set under the lock. A later executeBindings takes
        // the same lock, so when it sees bit 0x1 it also sees the new listener.
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.priviro.account.BR.onClickEvent);
        // notifyPropertyChanged informs callbacks registered on this binding. requestRebind
        // schedules an executeBindings pass and does not apply the listener itself.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent receives 0 observable fields, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs after this point sets a
            // fresh bit and gets its own pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickEvent = mOnClickEvent;

        // Mask 0x3 covers both the listener bit and the full-rebind bit. For example, flags 0x1
        // after setOnClickEvent gives 0x1 & 0x3 = 1, so both views receive the listener. A null
        // listener removes their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setOnClickListener(onClickEvent);
            this.getVerCode.setOnClickListener(onClickEvent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
