/*
 * Typed binding for the activity_forword layout, holding its tab host, tab strip, tab content
 * frame and the back and title text views as public final fields. Each inflate or bind overload
 * without a component argument forwards DataBindingUtil's default component to the deprecated
 * overload, which calls ViewDataBinding.
 */
package com.priviro.im.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.priviro.im.R;
import com.valrinor.framework.ui.utils.FragmentTabHost;

public abstract class ActivityForwordBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout tabcontent;

    /**
     * The view at this id must be of this FragmentTabHost class, since the implementation casts to
     * it.
     */
    @NonNull
    public final FragmentTabHost tabhost;

    @NonNull
    public final TabWidget tabs;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the field order; the implementation passes 0 observed fields.
     */
    protected ActivityForwordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout tabcontent, FragmentTabHost tabhost, TabWidget tabs, TextView tvBack
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityForwordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Root and attachToRoot go unchanged to the inflation of R.layout.activity_forword.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForwordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityForwordBinding)ViewDataBinding.<ActivityForwordBinding>inflateInternal(inflater, R.layout.activity_forword, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForwordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForwordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityForwordBinding)ViewDataBinding.<ActivityForwordBinding>inflateInternal(inflater, R.layout.activity_forword, null, false, bindingComponent);
    }

    public static ActivityForwordBinding bind(@NonNull View view) {
        // Wraps an existing activity_forword view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForwordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityForwordBinding)bind(bindingComponent, view, R.layout.activity_forword);
    }
}
