/*
 * Exposes the hour-minute picker layout's cancel and confirm labels and its two WheelView fields.
 * A binding is obtained either by inflating fragment_time_hour_minute or by binding a view tree
 * already inflated from it.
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

public abstract class FragmentTimeHourMinuteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Typed as WheelView, so the subclass casts its array slots 3 and 4 to that class before passing
   * them here.
   */
  @NonNull
  public final com.valrinor.framework.view.picker.framework.widget.WheelView wvHour;

  @NonNull
  public final com.valrinor.framework.view.picker.framework.widget.WheelView wvMinute;

  protected FragmentTimeHourMinuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      com.valrinor.framework.view.picker.framework.widget.WheelView wvHour,
      com.valrinor.framework.view.picker.framework.widget.WheelView wvMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @NonNull
  public static FragmentTimeHourMinuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The generic argument fixes the return type
    // without a cast.
    return ViewDataBinding.<FragmentTimeHourMinuteBinding>inflateInternal(inflater, R.layout.fragment_time_hour_minute, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTimeHourMinuteBinding bind(@NonNull View view) {
    // Casts the result of the base bind call, so the view must come from the same layout.
    return (FragmentTimeHourMinuteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_time_hour_minute);
  }
}
