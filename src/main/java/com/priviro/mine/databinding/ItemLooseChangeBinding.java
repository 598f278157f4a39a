/*
 * Data-binding base for the item_loose_change layout. It holds the three TextViews taken from that
 * layout and offers two ways to get an instance. inflate builds the views from the layout resource
 * with the default binding component. bind wraps a view already inflated from that layout. Both go
 * through ViewDataBinding, which looks up the concrete binding class registered for the layout id.
 */
package com.priviro.mine.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.mine.R;

public abstract class ItemLooseChangeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvType;

  protected ItemLooseChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAmount,
      android.widget.TextView tvDate,
      android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemLooseChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLooseChangeBinding>inflateInternal(inflater, R.layout.item_loose_change, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLooseChangeBinding bind(@NonNull View view) {
    // The cast holds only when the mapper returns this layout's binding for the given view.
    return (ItemLooseChangeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_loose_change);
  }
}
