/*
 * Holds the views of the mine fragment layout in public final fields: one ConstraintLayout, three
 * images, ten LinearLayout rows and five text views. It also holds one bindable click listener.
 * The subclass implements setOnClickEvent to store and apply the listener, and getOnClickEvent
 * reads the same mOnClickEvent field. The static inflate overloads create the binding from
 * R.layout.fragment_mine, either under a parent or detached. The bind overloads wrap an already
 * inflated view. The overloads without a component argument delegate with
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

public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Written through the subclass's setOnClickEvent. It is null until set, and getOnClickEvent
     * returns it as is.
     */
    @Bindable
    protected View.OnClickListener mOnClickEvent;
    @NonNull
    public final android.support.constraint.ConstraintLayout cltUserInfo;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.LinearLayout llAboutApp;
    @NonNull
    public final android.widget.LinearLayout llApplyWithdrawal;
    @NonNull
    public final android.widget.LinearLayout llBlacklist;
    @NonNull
    public final android.widget.LinearLayout llComplain;
    @NonNull
    public final android.widget.LinearLayout llCustomerService;
    @NonNull
    public final android.widget.LinearLayout llFaq;
    @NonNull
    public final android.widget.LinearLayout llSafePrivacy;
    @NonNull
    public final android.widget.LinearLayout llSetting;
    @NonNull
    public final android.widget.LinearLayout llSignIn;
    @NonNull
    public final android.widget.LinearLayout llWallet;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvMineFans;
    @NonNull
    public final android.widget.TextView tvMineLike;
    @NonNull
    public final android.widget.TextView tvMinePost;
    @NonNull
    public final android.widget.TextView tvNickName;
    /**
     * Only assigns the nineteen views. A subclass must pass them in exactly this parameter order,
     * because adjacent parameters share types and a swap would still compile.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout cltUserInfo, android.widget.ImageView ivArrow, android.widget.ImageView ivAvatar, android.widget.ImageView ivQrCode, android.widget.LinearLayout llAboutApp, android.widget.LinearLayout llApplyWithdrawal, android.widget.LinearLayout llBlacklist, android.widget.LinearLayout llComplain, android.widget.LinearLayout llCustomerService, android.widget.LinearLayout llFaq, android.widget.LinearLayout llSafePrivacy, android.widget.LinearLayout llSetting, android.widget.LinearLayout llSignIn, android.widget.LinearLayout llWallet, android.widget.TextView tvAccount, android.widget.TextView tvMineFans, android.widget.TextView tvMineLike, android.widget.TextView tvMinePost, android.widget.TextView tvNickName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cltUserInfo = cltUserInfo;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.ivQrCode = ivQrCode;
        this.llAboutApp = llAboutApp;
        this.llApplyWithdrawal = llApplyWithdrawal;
        this.llBlacklist = llBlacklist;
        this.llComplain = llComplain;
        this.llCustomerService = llCustomerService;
        this.llFaq = llFaq;
        this.llSafePrivacy = llSafePrivacy;
        this.llSetting = llSetting;
        this.llSignIn = llSignIn;
        this.llWallet = llWallet;
        this.tvAccount = tvAccount;
        this.tvMineFans = tvMineFans;
        this.tvMineLike = tvMineLike;
        this.tvMinePost = tvMinePost;
        this.tvNickName = tvNickName;
    }
    /**
     * The subclass provides this setter. The listener reaches the views only when bindings next
     * execute.
     */
    public abstract void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent);
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing this binding type for
        // R.layout.fragment_mine.
        return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the detached overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree that the caller must
        // add to a container.
        return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
    }
    public static FragmentMineBinding bind(@NonNull View view) {
        // Looks the binding up by the fragment_mine layout id, so the view is expected to be that
        // layout's root.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout id above yielding this binding type for the given view.
        return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
    }
}
