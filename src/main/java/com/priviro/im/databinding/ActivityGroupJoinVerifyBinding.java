/*
 * Typed binding for the activity_group_join_verify layout, exposing its refresh container and its
 * list as public final fields. The static inflate overloads inflate
 * R.layout.activity_group_join_verify, with or without a parent, and the bind overloads wrap an
 * existing view. Every overload without a component argument forwards DataBindingUtil's default
 * component to the deprecated variant that does the work.
 */
package com.priviro.im.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priviro.im.R;
import com.valrinor.framework.view.recyclerview.CustomRecyclerView;

public abstract class ActivityGroupJoinVerifyBinding extends ViewDataBinding {
    /**
     * The list is a CustomRecyclerView from com.valrinor, not the support RecyclerView.
     */
    @NonNull
    public final CustomRecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    /**
     * Receives rvList before srlRefresh, which is the alphabetical field order.
     */
    protected ActivityGroupJoinVerifyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomRecyclerView rvList, SwipeRefreshLayout srlRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.srlRefresh = srlRefresh;
    }

    @NonNull
    public static ActivityGroupJoinVerifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Root and attachToRoot are passed unchanged to the inflation of the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupJoinVerifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityGroupJoinVerifyBinding)ViewDataBinding.<ActivityGroupJoinVerifyBinding>inflateInternal(inflater, R.layout.activity_group_join_verify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupJoinVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupJoinVerifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityGroupJoinVerifyBinding)ViewDataBinding.<ActivityGroupJoinVerifyBinding>inflateInternal(inflater, R.layout.activity_group_join_verify, null, false, bindingComponent);
    }

    public static ActivityGroupJoinVerifyBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupJoinVerifyBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityGroupJoinVerifyBinding)bind(bindingComponent, view, R.layout.activity_group_join_verify);
    }
}
