/*
 * Abstract data-binding class for widget_index_bar_recyclerview. It exposes the CoolRefreshView,
 * the QuickIndexBar, the RecyclerView and the selected-word TextView as final fields. The static
 * inflate and bind methods create the binding through ViewDataBinding with the default binding
 * component. No variables are declared.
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
import android.widget.TextView;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.valrinor.framework.R;
import com.valrinor.framework.view.QuickIndexBar;

/**
 * Binding for widget_index_bar_recyclerview.
 */
public abstract class WidgetIndexBarRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final CoolRefreshView funnyRefreshView;

  @NonNull
  public final QuickIndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedWord;

  /**
   * Parameters come in name order: refresh view, index bar, recycler view, word text; subclasses
   * must pass them in that order.
   */
  protected WidgetIndexBarRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, CoolRefreshView funnyRefreshView, QuickIndexBar indexBar, RecyclerView recyclerView, TextView selectedWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funnyRefreshView = funnyRefreshView;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.selectedWord = selectedWord;
  }

  @NonNull
  public static WidgetIndexBarRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<WidgetIndexBarRecyclerviewBinding>inflateInternal(inflater, R.layout.widget_index_bar_recyclerview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetIndexBarRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static WidgetIndexBarRecyclerviewBinding bind(@NonNull View view) {
    // The result is cast, so the view must be the root of this layout.
    return (WidgetIndexBarRecyclerviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_index_bar_recyclerview);
  }
}
