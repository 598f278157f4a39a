/*
 * Wires the multi-send layout to its binding: mapBindings fills a ten-slot array from the static
 * id table, slot 0 being the root LinearLayout and slots 1 to 9 the nine views, which the private
 * constructor casts and passes up in field order. The layout declares no variables or listeners,
 * so setVariable stores nothing, onFieldChange reports no change and executeBindings only clears
 * the dirty flag; all screen behaviour sits in the code that reads the public fields.
 */
package com.priviro.im.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.priviro.im.R;

public class ActivityMultiSendChatBindingImpl extends ActivityMultiSendChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number is the index the private constructor reads, so ids and casts must
        // change together; for example tv_commit in slot 9 becomes the TextView tvCommit.
        sViewsWithIds.put(R.id.btn_select_img, 1);
        sViewsWithIds.put(R.id.edt_message_content, 2);
        sViewsWithIds.put(R.id.flt_image, 3);
        sViewsWithIds.put(R.id.iv_message_img, 4);
        sViewsWithIds.put(R.id.radio_group_message_type, 5);
        sViewsWithIds.put(R.id.rdt_image, 6);
        sViewsWithIds.put(R.id.rdt_text, 7);
        sViewsWithIds.put(R.id.tv_addressee, 8);
        sViewsWithIds.put(R.id.tv_commit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMultiSendChatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMultiSendChatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view in the layout whose type differs from its cast here fails with ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the one dirty bit set and asks for a rebind.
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

    @Override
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
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
