/*
 * Declares typed handles for etAccount, etVerCode, btnNext and getVerCode in the
 * fragment_step1_forgetpwd layout, along with the layout's single click-listener variable. inflate
 * creates the tree from that layout and bind attaches to an existing one, both through the default
 * binding component. FragmentStep1ForgetpwdBindingImpl fills the final fields and implements
 * setOnClickEvent. getOnClickEvent returns whatever that setter last stored.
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

public abstract class FragmentStep1ForgetpwdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.EditText etVerCode;

  @NonNull
  public final com.valrinor.framework.view.VerCodeTextView getVerCode;

  /**
   * Stays null until setOnClickEvent is first called. The subclass then applies it to btnNext and
   * getVerCode in executeBindings.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected FragmentStep1ForgetpwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      android.widget.EditText etAccount,
      android.widget.EditText etVerCode,
      com.valrinor.framework.view.VerCodeTextView getVerCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.etVerCode = etVerCode;
    this.getVerCode = getVerCode;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static FragmentStep1ForgetpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root is left unattached.
    return ViewDataBinding.<FragmentStep1ForgetpwdBinding>inflateInternal(inflater, R.layout.fragment_step1_forgetpwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStep1ForgetpwdBinding bind(@NonNull View view) {
    return (FragmentStep1ForgetpwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_step1_forgetpwd);
  }
}
