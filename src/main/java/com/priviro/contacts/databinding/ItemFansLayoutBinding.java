/*
 * Declares a binding that exposes three views of one layout, an ImageView and two TextViews, as
 * final fields, with static inflate and bind calls that use the default binding component. A
 * subclass locates the views and passes them in constructor order.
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

public abstract class ItemFansLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.TextView tvCancelFollow;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * tvCancelFollow and tvName share a type, so swapping their arguments would compile yet wire the
   * wrong views.
   */
  protected ItemFansLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPhoto,
      android.widget.TextView tvCancelFollow,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvCancelFollow = tvCancelFollow;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFansLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFansLayoutBinding>inflateInternal(inflater, R.layout.item_fans_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFansLayoutBinding bind(@NonNull View view) {
    // Expects a view from this same layout.
    return (ItemFansLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fans_layout);
  }
}
