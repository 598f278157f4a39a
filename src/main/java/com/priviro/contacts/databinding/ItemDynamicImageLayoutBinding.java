/*
 * Declares a binding that exposes one ImageView from its layout and offers static inflate and bind
 * calls, each using the default binding component; a subclass finds the view and hands it to the
 * protected constructor.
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

public abstract class ItemDynamicImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  protected ItemDynamicImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage) {
    // The local field count passes straight to ViewDataBinding, which sizes its observer table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemDynamicImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDynamicImageLayoutBinding>inflateInternal(inflater, R.layout.item_dynamic_image_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDynamicImageLayoutBinding bind(@NonNull View view) {
    // The cast assumes a view from this layout.
    return (ItemDynamicImageLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dynamic_image_layout);
  }
}
