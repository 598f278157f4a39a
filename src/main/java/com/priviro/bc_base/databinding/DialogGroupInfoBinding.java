/*
 * Declares typed handles for tvCancel, tvClearMsg and tvExitGroup in the dialog_group_info layout,
 * plus its click-listener variable. inflate builds that layout's tree and bind wraps an existing
 * one, both through the default binding component. A subclass fills the final fields through the
 * constructor and implements setOnClickEvent, and getOnClickEvent returns what that setter stored.
 */
package com.priviro.bc_base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.bc_base.R;

public abstract class DialogGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvClearMsg;

  @NonNull
  public final android.widget.TextView tvExitGroup;

  /**
   * Null until a subclass's setOnClickEvent stores a listener. Until then getOnClickEvent returns
   * null.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected DialogGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvClearMsg,
      android.widget.TextView tvExitGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvClearMsg = tvClearMsg;
    this.tvExitGroup = tvExitGroup;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static DialogGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGroupInfoBinding>inflateInternal(inflater, R.layout.dialog_group_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGroupInfoBinding bind(@NonNull View view) {
    // The view passed in should be the root of a tree inflated from dialog_group_info, and the
    // result is cast to this type.
    return (DialogGroupInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_group_info);
  }
}
