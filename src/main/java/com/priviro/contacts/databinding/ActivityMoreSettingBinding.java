/*
 * Gives typed access to the activity_more_setting layout: a CheckBox and two TextViews, fetched
 * once when the concrete binding is built. inflate creates the tree and bind wraps an existing
 * one, both routed through the data binding runtime with its default component.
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

public abstract class ActivityMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbBlack;

  @NonNull
  public final android.widget.TextView teReport;

  @NonNull
  public final android.widget.TextView tvDeleteFriend;

  /**
   * The three widget parameters arrive from the subclass in slot order 1, 2, 3 and are stored
   * unchanged.
   */
  protected ActivityMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbBlack,
      android.widget.TextView teReport,
      android.widget.TextView tvDeleteFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBlack = cbBlack;
    this.teReport = teReport;
    this.tvDeleteFriend = tvDeleteFriend;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMoreSettingBinding>inflateInternal(inflater, R.layout.activity_more_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMoreSettingBinding bind(@NonNull View view) {
    return (ActivityMoreSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_more_setting);
  }
}
