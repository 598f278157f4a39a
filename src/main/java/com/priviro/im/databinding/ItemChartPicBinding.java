/*
 * Gives the chart picture item layout a typed binding with a select image, cover image, play cover
 * image and duration text as public final fields. The binding is built by inflating the layout or
 * by binding an existing item view through the default binding component. A concrete subclass
 * locates the four views and passes them, in the declared parameter order, to the protected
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

public abstract class ItemChartPicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chSelect;

  @NonNull
  public final android.widget.ImageView ivIcCover;

  @NonNull
  public final android.widget.ImageView ivPlayCover;

  @NonNull
  public final android.widget.TextView tvDuration;

  protected ItemChartPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView chSelect,
      android.widget.ImageView ivIcCover,
      android.widget.ImageView ivPlayCover,
      android.widget.TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chSelect = chSelect;
    this.ivIcCover = ivIcCover;
    this.ivPlayCover = ivPlayCover;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ItemChartPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChartPicBinding>inflateInternal(inflater, R.layout.item_chart_pic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChartPicBinding bind(@NonNull View view) {
    // Reuses an already inflated view instead of inflating the layout a second time.
    return (ItemChartPicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chart_pic);
  }
}
