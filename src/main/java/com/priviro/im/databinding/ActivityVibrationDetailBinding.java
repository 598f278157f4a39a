/*
 * Exposes the vibration detail layout's header image, four text views and wave view as public
 * final references. Static inflate and bind entry points resolve the layout through the data
 * binding library's default component. The references are assigned once in the protected
 * constructor, which a concrete subclass calls after locating each view, so they cannot be swapped
 * afterward.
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

public abstract class ActivityVibrationDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvVibratIgnore;

  @NonNull
  public final android.widget.TextView tvVibratReceive;

  @NonNull
  public final com.priviro.im.view.WaveView waveView;

  protected ActivityVibrationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeader,
      android.widget.TextView tvDesc,
      android.widget.TextView tvNickName,
      android.widget.TextView tvVibratIgnore,
      android.widget.TextView tvVibratReceive,
      com.priviro.im.view.WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
    this.tvVibratIgnore = tvVibratIgnore;
    this.tvVibratReceive = tvVibratReceive;
    this.waveView = waveView;
  }

  @NonNull
  public static ActivityVibrationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false with a non-null root lets the parent supply layout parameters
    // while leaving the caller to add the view.
    return ViewDataBinding.<ActivityVibrationDetailBinding>inflateInternal(inflater, R.layout.activity_vibration_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVibrationDetailBinding bind(@NonNull View view) {
    // Uses the same default component as inflate and looks the view up against this layout id.
    return (ActivityVibrationDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vibration_detail);
  }
}
