/*
 * Exposes the confirm button and the original, new and confirm password fields of
 * activity_modify_password as typed fields. It also declares one variable, a click listener, which
 * the subclass stores and applies. An instance comes from inflate() on that layout or from bind()
 * on a view inflated from it, both with the default binding component.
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

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.EditText etConfirmPassword;

  @NonNull
  public final android.widget.EditText etOriginalPassword;

  @NonNull
  public final android.widget.EditText etPassword;

  /**
   * The listener last given to setOnClickEvent, or null until one is given.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.EditText etConfirmPassword,
      android.widget.EditText etOriginalPassword,
      android.widget.EditText etPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etOriginalPassword = etOriginalPassword;
    this.etPassword = etPassword;
  }

  /**
   * The listener reaches the confirm button only after the pending bindings run.
   */
  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return (ActivityModifyPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_modify_password);
  }
}
