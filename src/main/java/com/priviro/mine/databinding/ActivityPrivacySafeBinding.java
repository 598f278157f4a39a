/*
 * Declares the binding type for the privacy-safe layout. It exposes the layout's three switches
 * and the manager-devices text view as final fields, set once by the constructor. Static entry
 * points either inflate the layout or attach to a view already inflated from it. Each shorter
 * overload forwards to a longer one with the default binding component, and the longest one calls
 * ViewDataBinding with the fixed activity_privacy_safe layout id.
 */
package com.priviro.mine.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.priviro.mine.R;

public abstract class ActivityPrivacySafeBinding extends ViewDataBinding {
  @NonNull
  public final Switch swDeviceLock;

  @NonNull
  public final Switch swSearchId;

  @NonNull
  public final Switch swSearchTelephone;

  @NonNull
  public final TextView tvManagerDevices;

  /**
   * Subclasses pass views they have already looked up in the tree, so the argument order must
   * match the field order. Swapping two of the switches would compile but wire the wrong widget.
   */
  protected ActivityPrivacySafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch swDeviceLock, Switch swSearchId, Switch swSearchTelephone,
      TextView tvManagerDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swDeviceLock = swDeviceLock;
    this.swSearchId = swSearchId;
    this.swSearchTelephone = swSearchTelephone;
    this.tvManagerDevices = tvManagerDevices;
  }

  @NonNull
  public static ActivityPrivacySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPrivacySafeBinding)inflateInternal(inflater, R.layout.activity_privacy_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return (ActivityPrivacySafeBinding)inflateInternal(inflater, R.layout.activity_privacy_safe, null, false, component);
  }

  public static ActivityPrivacySafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery choose the implementation class for a view that was
    // inflated without data binding.
    return (ActivityPrivacySafeBinding)bind(component, view, R.layout.activity_privacy_safe);
  }
}
