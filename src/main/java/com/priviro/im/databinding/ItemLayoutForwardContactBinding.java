/*
 * Typed access to the two views of item_layout_forward_contact, an ImageView and a TextView.
 * inflate creates the layout with its binding and bind wraps a view already inflated, while
 * ItemLayoutForwardContactBindingImpl finds the two views and gives them to the protected
 * constructor.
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

public abstract class ItemLayoutForwardContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the subclass gives 0.
   */
  protected ItemLayoutForwardContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeader,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLayoutForwardContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLayoutForwardContactBinding>inflateInternal(inflater, R.layout.item_layout_forward_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLayoutForwardContactBinding bind(@NonNull View view) {
    // The view must come from item_layout_forward_contact, the layout id given to the lookup, for
    // the cast to hold.
    return (ItemLayoutForwardContactBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_layout_forward_contact);
  }
}
