/*
 * Gives typed access to the login form of activity_login: the login button, the remember-password
 * check box, the password and account fields, the show-password toggle, and the forgot-password
 * and register links. One variable, a click listener, is declared here and stored and applied by
 * the subclass. Instances come from inflate() on activity_login or from bind() on a view inflated
 * from it.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.CheckBox ckRememberPwd;

  @NonNull
  public final android.widget.EditText edtPassword;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.ToggleButton tbShowPwd;

  @NonNull
  public final android.widget.TextView tvForgetPassword;

  @NonNull
  public final android.widget.TextView tvRegister;

  /**
   * Holds the listener last passed to setOnClickEvent. It is null until one is set, and
   * getOnClickEvent returns it as it is.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLogin,
      android.widget.CheckBox ckRememberPwd,
      android.widget.EditText edtPassword,
      android.widget.EditText etAccount,
      android.widget.ToggleButton tbShowPwd,
      android.widget.TextView tvForgetPassword,
      android.widget.TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ckRememberPwd = ckRememberPwd;
    this.edtPassword = edtPassword;
    this.etAccount = etAccount;
    this.tbShowPwd = tbShowPwd;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegister = tvRegister;
  }

  /**
   * Setting the listener only marks it dirty. The views receive it once the pending bindings run.
   */
  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
