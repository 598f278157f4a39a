package com.priviro.account.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.account.R;

/**
 * Exposes the cover image, the skip area and the time text of the activity_ad layout as typed
 * fields. An instance comes from inflate(), which inflates activity_ad under the given parent, or
 * from bind() on a view already inflated from that layout. Both use the default binding component.
 * The layout declares no variables, so the fields are the whole interface.
 */
public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.LinearLayout llSkip;

  @NonNull
  public final android.widget.TextView tvTime;

  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.LinearLayout llSkip,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.llSkip = llSkip;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAdBinding bind(@NonNull View view) {
    return (ActivityAdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ad);
  }
}
