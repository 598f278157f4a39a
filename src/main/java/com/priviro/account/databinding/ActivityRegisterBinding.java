/*
 * Declares typed handles for the views of the activity_register layout and the one bindable
 * variable, a click listener, that the layout uses. inflate builds the view tree from that layout,
 * and bind wraps a tree already inflated from it; both go through the data binding library's
 * default component. ActivityRegisterBindingImpl fills the final fields through the protected
 * constructor and implements setOnClickEvent, which stores into mOnClickEvent. getOnClickEvent
 * reads that field back.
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.CheckBox ckAgree;

  @NonNull
  public final android.widget.EditText edtPassword;

  @NonNull
  public final android.widget.EditText edtPhone;

  @NonNull
  public final android.widget.EditText etVerCode;

  @NonNull
  public final com.valrinor.framework.view.VerCodeTextView getVerCode;

  /**
   * Holds the last listener given to setOnClickEvent and stays null until that first call;
   * ActivityRegisterBindingImpl copies it onto btnNext and getVerCode when its bindings run.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  /**
   * The constructor only stores references, so every view argument must already be resolved from
   * the inflated tree; _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      android.widget.CheckBox ckAgree,
      android.widget.EditText edtPassword,
      android.widget.EditText edtPhone,
      android.widget.EditText etVerCode,
      com.valrinor.framework.view.VerCodeTextView getVerCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ckAgree = ckAgree;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.etVerCode = etVerCode;
    this.getVerCode = getVerCode;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case
    // LayoutInflater also adds the new tree to root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return (ActivityRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_register);
  }
}
