/*
 * Exposes the device-manager row's remove area and its name and time labels as final fields. A
 * binding is built by inflating item_device_manager or by binding a view tree already made from
 * it.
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

public abstract class ItemDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llRemoveDevice;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceTime;

  /**
   * _localFieldCount is passed up unchanged. The subclass passes 0.
   */
  protected ItemDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llRemoveDevice,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvDeviceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRemoveDevice = llRemoveDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTime = tvDeviceTime;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned view is not added to root.
    return ViewDataBinding.<ItemDeviceManagerBinding>inflateInternal(inflater, R.layout.item_device_manager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeviceManagerBinding bind(@NonNull View view) {
    // The view must come from item_device_manager for the cast to hold.
    return (ItemDeviceManagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_device_manager);
  }
}
