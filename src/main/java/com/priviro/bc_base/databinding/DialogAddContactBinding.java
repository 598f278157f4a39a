/*
 * Typed binding for the dialog_add_contact layout, with three text views and one bindable click
 * listener. The listener is read through getOnClickEvent and set through an abstract setter. The
 * inflate and bind factories all go through ViewDataBinding with R.layout.dialog_add_contact,
 * using DataBindingUtil's default component when none is given.
 */
package com.priviro.bc_base.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priviro.bc_base.R;

public abstract class DialogAddContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInputPhone;

  @NonNull
  public final TextView tvScanner;

  @NonNull
  public final TextView tvWeiChatFriend;

  @Bindable
  protected View.OnClickListener mOnClickEvent;

  /**
   * Only the three text views arrive here; the listener is set later through setOnClickEvent.
   */
  protected DialogAddContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInputPhone, TextView tvScanner, TextView tvWeiChatFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInputPhone = tvInputPhone;
    this.tvScanner = tvScanner;
    this.tvWeiChatFriend = tvWeiChatFriend;
  }

  /**
   * This setter is abstract, so how the listener is stored and applied is left to a concrete
   * binding.
   */
  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  /**
   * When attachToParent is false, the parent only provides layout parameters.
   */
  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddContactBinding>inflateInternal(inflater, R.layout.dialog_add_contact, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and returns the root unattached.
   */
  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddContactBinding>inflateInternal(inflater, R.layout.dialog_add_contact, null, false, component);
  }

  /**
   * Binds to a view already inflated from dialog_add_contact.
   */
  public static DialogAddContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddContactBinding)bind(component, view, R.layout.dialog_add_contact);
  }
}
