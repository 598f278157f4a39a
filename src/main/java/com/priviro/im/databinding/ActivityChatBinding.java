/*
 * Typed binding for the activity_chat layout: each public final field holds one view that has an
 * id. The static inflate and bind methods create an instance from a fresh inflation or from an
 * existing view. Overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated variants that take one, and those do the work through ViewDataBinding.
 */
package com.priviro.im.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priviro.im.R;

public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivRetract;

    @NonNull
    public final LinearLayout llGroupNotice;

    @NonNull
    public final LinearLayout llUserList;

    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final FrameLayout topNoticeContainer;

    @NonNull
    public final TextView tvGroupNotice;

    @NonNull
    public final TextView tvLastMsg;

    @NonNull
    public final RecyclerView userList;

    /**
     * Views arrive in field order, which is alphabetical rather than the order of the id table in
     * the implementation; _localFieldCount is the number of observed fields handed to the base
     * class.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer, ImageView ivRetract, LinearLayout llGroupNotice
        , LinearLayout llUserList, FrameLayout topLayout, FrameLayout topNoticeContainer
        , TextView tvGroupNotice, TextView tvLastMsg, RecyclerView userList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivRetract = ivRetract;
        this.llGroupNotice = llGroupNotice;
        this.llUserList = llUserList;
        this.topLayout = topLayout;
        this.topNoticeContainer = topNoticeContainer;
        this.tvGroupNotice = tvGroupNotice;
        this.tvLastMsg = tvLastMsg;
        this.userList = userList;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Root and attachToRoot are passed unchanged to the inflation of R.layout.activity_chat.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityChatBinding)ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityChatBinding)ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, bindingComponent);
    }

    public static ActivityChatBinding bind(@NonNull View view) {
        // Binds an already inflated activity_chat view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityChatBinding)bind(bindingComponent, view, R.layout.activity_chat);
    }
}
