/*
 * Abstract data-binding class for layout_no_refresh_widget_recyclerview, exposing its title
 * FrameLayout and its RecyclerView as final fields. The static inflate and bind methods create the
 * binding through ViewDataBinding with the default binding component. No variables are declared,
 * so the binding only carries views.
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
import com.valrinor.framework.R;

/**
 * Binding for layout_no_refresh_widget_recyclerview.
 */
public abstract class LayoutNoRefreshWidgetRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the views found in the inflated layout; the fields never change afterwards.
   */
  protected LayoutNoRefreshWidgetRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutNoRefreshWidgetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<LayoutNoRefreshWidgetRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_no_refresh_widget_recyclerview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoRefreshWidgetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static LayoutNoRefreshWidgetRecyclerviewBinding bind(@NonNull View view) {
    // The result is cast, so the view must be the root of this layout.
    return (LayoutNoRefreshWidgetRecyclerviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_no_refresh_widget_recyclerview);
  }
}
