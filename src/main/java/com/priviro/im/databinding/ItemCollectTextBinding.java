/*
 * Typed references to the three TextViews of the item_collect_text layout. inflate builds the
 * layout with its binding, bind wraps a view already inflated from it, and
 * ItemCollectTextBindingImpl supplies the views to the protected constructor.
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

public abstract class ItemCollectTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cetName;

  @NonNull
  public final android.widget.TextView cetTime;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * The caller must pass the views in this order; ItemCollectTextBindingImpl takes them from slots
   * 1, 2 and 3.
   */
  protected ItemCollectTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cetName,
      android.widget.TextView cetTime,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetName = cetName;
    this.cetTime = cetTime;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemCollectTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCollectTextBinding>inflateInternal(inflater, R.layout.item_collect_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCollectTextBinding bind(@NonNull View view) {
    // Expects a view inflated from item_collect_text, the layout id this lookup is made for.
    return (ItemCollectTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_collect_text);
  }
}
