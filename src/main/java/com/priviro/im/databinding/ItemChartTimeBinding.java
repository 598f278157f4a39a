/*
 * Gives the chart time item layout a typed binding whose single public field is the time text
 * view. The binding is obtained by inflating the layout or by binding an existing view through the
 * default binding component. The protected constructor stores that view once, after the library
 * base class has taken the component, root and local field count.
 */
package com.priviro.im.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.im.R;

public abstract class ItemChartTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvChatTime;

  protected ItemChartTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvChatTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChatTime = tvChatTime;
  }

  @NonNull
  public static ItemChartTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChartTimeBinding>inflateInternal(inflater, R.layout.item_chart_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChartTimeBinding bind(@NonNull View view) {
    return (ItemChartTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chart_time);
  }
}
