/*
 * Abstract data-binding class for widget_recyclerview, exposing the bottom and title FrameLayouts,
 * the CoolRefreshView and the RecyclerView as final fields. The static inflate and bind methods
 * create the binding through ViewDataBinding with the default binding component. No variables are
 * declared.
 */
package com.valrinor.framework.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.valrinor.framework.R;

/**
 * Binding for widget_recyclerview.
 */
public abstract class WidgetRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final CoolRefreshView funnyRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are in name order, bottom before title, which is not the order the views have in
   * the layout.
   */
  protected WidgetRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBottom, FrameLayout flTitle, CoolRefreshView funnyRefreshView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.flTitle = flTitle;
    this.funnyRefreshView = funnyRefreshView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WidgetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<WidgetRecyclerviewBinding>inflateInternal(inflater, R.layout.widget_recyclerview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static WidgetRecyclerviewBinding bind(@NonNull View view) {
    // The result is cast, so the view must be the root of a widget_recyclerview layout.
    return (WidgetRecyclerviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_recyclerview);
  }
}
