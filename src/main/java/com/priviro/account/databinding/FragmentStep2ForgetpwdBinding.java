/*
 * Declares typed handles for btnConfirm, etPassword and etConfirmPassword in the
 * fragment_step2_forgetpwd layout, plus its click-listener variable. The static inflate and bind
 * methods create or wrap that layout's tree through the default binding component.
 * FragmentStep2ForgetpwdBindingImpl fills the fields and implements setOnClickEvent, and
 * getOnClickEvent reads back the stored listener.
 */
package com.priviro.account.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.account.R;

public abstract class FragmentStep2ForgetpwdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.EditText etConfirmPassword;

  @NonNull
  public final android.widget.EditText etPassword;

  /**
   * Null until setOnClickEvent runs. The subclass later installs it on btnConfirm only.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected FragmentStep2ForgetpwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.EditText etConfirmPassword,
      android.widget.EditText etPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static FragmentStep2ForgetpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentStep2ForgetpwdBinding>inflateInternal(inflater, R.layout.fragment_step2_forgetpwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStep2ForgetpwdBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_step2_forgetpwd, and casts the result to this
    // type.
    return (FragmentStep2ForgetpwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_step2_forgetpwd);
  }
}
