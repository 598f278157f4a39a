/*
 * Gives the collect image item layout a typed binding with two text views and a cover image as
 * public final fields. The binding is made either by inflating the layout or by binding an
 * existing item view through the default binding component. A concrete subclass locates the views
 * and passes them in the declared order, name text, time text, cover image, to the protected
 * constructor that stores them.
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

public abstract class ItemCollectImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cetName;

  @NonNull
  public final android.widget.TextView cetTime;

  @NonNull
  public final android.widget.ImageView ivCover;

  protected ItemCollectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cetName,
      android.widget.TextView cetTime,
      android.widget.ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetName = cetName;
    this.cetTime = cetTime;
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemCollectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCollectImageBinding>inflateInternal(inflater, R.layout.item_collect_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCollectImageBinding bind(@NonNull View view) {
    return (ItemCollectImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_collect_image);
  }
}
