/*
 * Abstract data-binding class for widget_list, exposing the content FrameLayout, the
 * CoolRefreshView, the ListView and the LinearLayout that holds them as final fields. The static
 * inflate and bind methods create the binding through ViewDataBinding with the default binding
 * component. No variables are declared.
 */
package com.valrinor.framework.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.valrinor.framework.R;

/**
 * Binding for widget_list.
 */
public abstract class WidgetListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CoolRefreshView funnyRefreshView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Parameters are in name order; llContent is taken like the others, though the subclass fills it
   * from the root slot.
   */
  protected WidgetListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, CoolRefreshView funnyRefreshView, ListView listView, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.funnyRefreshView = funnyRefreshView;
    this.listView = listView;
    this.llContent = llContent;
  }

  @NonNull
  public static WidgetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<WidgetListBinding>inflateInternal(inflater, R.layout.widget_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static WidgetListBinding bind(@NonNull View view) {
    // The result is cast, so the view must be the root of a widget_list layout.
    return (WidgetListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_list);
  }
}
