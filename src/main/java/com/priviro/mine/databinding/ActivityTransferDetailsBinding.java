/*
 * Holds the views of the transfer-details layout: an avatar image and six text views, kept in
 * public final fields that the constructor assigns once. The static inflate overloads create this
 * binding from R.layout.activity_transfer_details, either under a parent or detached. The bind
 * overloads wrap a view that has already been inflated. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the ones that take it. The class declares no
 * bindable variables, so callers put content into these views themselves.
 */
package com.priviro.mine.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priviro.mine.R;

public abstract class ActivityTransferDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvTransferDate;
    @NonNull
    public final android.widget.TextView tvTransferOrderId;
    /**
     * The subclass passes 0 for _localFieldCount, so no observable fields are watched for this
     * layout.
     */
    protected ActivityTransferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar, android.widget.TextView tvAmount, android.widget.TextView tvInfo, android.widget.TextView tvNickName, android.widget.TextView tvPhone, android.widget.TextView tvTransferDate, android.widget.TextView tvTransferOrderId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvAmount = tvAmount;
        this.tvInfo = tvInfo;
        this.tvNickName = tvNickName;
        this.tvPhone = tvPhone;
        this.tvTransferDate = tvTransferDate;
        this.tvTransferOrderId = tvTransferOrderId;
    }
    @NonNull
    public static ActivityTransferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; the attachToRoot flag is passed through
        // unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTransferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing this binding type for this layout id.
        return (ActivityTransferDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transfer_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTransferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree that the caller must
        // add to a container.
        return (ActivityTransferDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transfer_details, null, false, bindingComponent);
    }
    public static ActivityTransferDetailsBinding bind(@NonNull View view) {
        // Looks the binding up by the transfer-details layout id, so the view is expected to be
        // that layout's root.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTransferDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityTransferDetailsBinding)bind(bindingComponent, view, R.layout.activity_transfer_details);
    }
}
