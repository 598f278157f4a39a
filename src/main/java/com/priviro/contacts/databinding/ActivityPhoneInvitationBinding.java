/*
 * Holds direct references to the four TextViews of the activity_phone_invitation layout, so
 * callers reach them without id lookups. The static inflate and bind methods obtain the concrete
 * subclass from the data binding runtime. That subclass looks the views up once and passes them to
 * the protected constructor, which stores them in final fields.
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

public abstract class ActivityPhoneInvitationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHead;

  @NonNull
  public final android.widget.TextView tvInvitation;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPhone;

  /**
   * All four parameters share the TextView type, so the compiler cannot catch a swapped argument.
   * The subclass passes slots 1 to 4 in the order tvHead, tvInvitation, tvName, tvPhone.
   */
  protected ActivityPhoneInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvHead,
      android.widget.TextView tvInvitation,
      android.widget.TextView tvName,
      android.widget.TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHead = tvHead;
    this.tvInvitation = tvInvitation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityPhoneInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPhoneInvitationBinding>inflateInternal(inflater, R.layout.activity_phone_invitation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneInvitationBinding bind(@NonNull View view) {
    return (ActivityPhoneInvitationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_phone_invitation);
  }
}
