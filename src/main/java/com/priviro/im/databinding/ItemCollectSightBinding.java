/*
 * Holds typed references to the views of the item_collect_sight layout (four TextViews and two
 * ImageViews), so callers can reach them without findViewById. Instances come from inflate, which
 * builds the layout, or from bind, which wraps a view already built from it. In both cases
 * ItemCollectSightBindingImpl finds the views and passes them to the protected constructor.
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

public abstract class ItemCollectSightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cetName;

  @NonNull
  public final android.widget.TextView cetTime;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivSwitch;

  @NonNull
  public final android.widget.TextView tvSightDuration;

  @NonNull
  public final android.widget.TextView tvSightLength;

  /**
   * The parameter order decides which view lands in which field, and the subclass passes the views
   * in the same order as its id slots.
   */
  protected ItemCollectSightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cetName,
      android.widget.TextView cetTime,
      android.widget.ImageView ivCover,
      android.widget.ImageView ivSwitch,
      android.widget.TextView tvSightDuration,
      android.widget.TextView tvSightLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetName = cetName;
    this.cetTime = cetTime;
    this.ivCover = ivCover;
    this.ivSwitch = ivSwitch;
    this.tvSightDuration = tvSightDuration;
    this.tvSightLength = tvSightLength;
  }

  @NonNull
  public static ItemCollectSightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created with the default component.
    return ViewDataBinding.<ItemCollectSightBinding>inflateInternal(inflater, R.layout.item_collect_sight, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCollectSightBinding bind(@NonNull View view) {
    // The view must come from item_collect_sight, the layout id given to the lookup, for this cast
    // to hold.
    return (ItemCollectSightBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_collect_sight);
  }
}
