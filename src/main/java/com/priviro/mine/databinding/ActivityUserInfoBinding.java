/*
 * Holds the views of the user-info layout in public final fields: two images, six row containers
 * (five LinearLayouts and one RelativeLayout) and six text views. It also holds one bindable click
 * listener. The subclass implements setOnClickEvent, which stores the listener in mOnClickEvent
 * and, on its next rebind, attaches it to the six rows; getOnClickEvent reads the same field. The
 * static inflate overloads create the binding from R.layout.activity_user_info, and the bind
 * overloads wrap an inflated view. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.priviro.mine.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priviro.mine.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setOnClickEvent, which also raises the property change for
     * BR.onClickEvent. It is null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mOnClickEvent;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.ImageView ivSignatureArrow;
    @NonNull
    public final android.widget.LinearLayout llBusinessCard;
    @NonNull
    public final android.widget.LinearLayout llCity;
    @NonNull
    public final android.widget.LinearLayout llNickName;
    @NonNull
    public final android.widget.LinearLayout llPhoto;
    @NonNull
    public final android.widget.LinearLayout llQrCode;
    /**
     * Declared as a RelativeLayout, unlike the other row containers.
     */
    @NonNull
    public final android.widget.RelativeLayout llSignature;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvSignature;
    @NonNull
    public final android.widget.TextView tvSignatureLabel;
    @NonNull
    public final android.widget.TextView tvUserId;
    /**
     * Only assigns the views; the subclass passes them in this parameter order, and 0 as the local
     * field count.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPhoto, android.widget.ImageView ivSignatureArrow, android.widget.LinearLayout llBusinessCard, android.widget.LinearLayout llCity, android.widget.LinearLayout llNickName, android.widget.LinearLayout llPhoto, android.widget.LinearLayout llQrCode, android.widget.RelativeLayout llSignature, android.widget.TextView tvCity, android.widget.TextView tvNickName, android.widget.TextView tvPhone, android.widget.TextView tvSignature, android.widget.TextView tvSignatureLabel, android.widget.TextView tvUserId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.ivSignatureArrow = ivSignatureArrow;
        this.llBusinessCard = llBusinessCard;
        this.llCity = llCity;
        this.llNickName = llNickName;
        this.llPhoto = llPhoto;
        this.llQrCode = llQrCode;
        this.llSignature = llSignature;
        this.tvCity = tvCity;
        this.tvNickName = tvNickName;
        this.tvPhone = tvPhone;
        this.tvSignature = tvSignature;
        this.tvSignatureLabel = tvSignatureLabel;
        this.tvUserId = tvUserId;
    }
    /**
     * The implementation stores the listener, sets its dirty bit, notifies property observers and
     * requests a rebind. Views receive it only when executeBindings next runs.
     */
    public abstract void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent);
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing this binding type for this layout id.
        return (ActivityUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree that the caller must
        // add to a container.
        return (ActivityUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        // Looks the binding up by the user-info layout id, so the view is expected to be that
        // layout's root.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityUserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
