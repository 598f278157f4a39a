/*
 * Declares a binding that exposes one ImageView and two TextViews of its layout as final fields;
 * static inflate and bind use the default binding component, and a subclass supplies the located
 * views through the protected constructor.
 */
package com.priviro.contacts.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.contacts.R;

public abstract class ItemHudgensLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.TextView tvLabel;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The order is ivPhoto, tvLabel, tvName; the two TextView parameters can be swapped without a
   * compile error, so the subclass must keep this order.
   */
  protected ItemHudgensLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPhoto,
      android.widget.TextView tvLabel,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHudgensLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHudgensLayoutBinding>inflateInternal(inflater, R.layout.item_hudgens_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHudgensLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (ItemHudgensLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hudgens_layout);
  }
}
