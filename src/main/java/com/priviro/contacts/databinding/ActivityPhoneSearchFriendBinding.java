/*
 * Typed access to the two EditTexts of the activity_phone_search_friend layout, erPhone and
 * erRemark. inflate builds a fresh tree and bind wraps one already inflated. Each hands back the
 * concrete subclass made by the data binding runtime, which fills both fields through the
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

public abstract class ActivityPhoneSearchFriendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText erPhone;

  @NonNull
  public final android.widget.EditText erRemark;

  /**
   * The two parameters have the same type. The subclass passes slot 1 then slot 2, and that order
   * decides which field gets which view.
   */
  protected ActivityPhoneSearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText erPhone,
      android.widget.EditText erRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.erPhone = erPhone;
    this.erRemark = erRemark;
  }

  @NonNull
  public static ActivityPhoneSearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPhoneSearchFriendBinding>inflateInternal(inflater, R.layout.activity_phone_search_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneSearchFriendBinding bind(@NonNull View view) {
    return (ActivityPhoneSearchFriendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_phone_search_friend);
  }
}
