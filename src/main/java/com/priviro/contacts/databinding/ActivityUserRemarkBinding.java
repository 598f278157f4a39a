/*
 * Holds the single input field of the remark layout. inflate builds the layout and wraps it, bind
 * wraps an existing tree, and both use the default binding component.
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

public abstract class ActivityUserRemarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etRemark;

  /**
   * The subclass passes bindings slot 1, the view with id et_remark.
   */
  protected ActivityUserRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
  }

  @NonNull
  public static ActivityUserRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller attaches
    // the returned view.
    return ViewDataBinding.<ActivityUserRemarkBinding>inflateInternal(inflater, R.layout.activity_user_remark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserRemarkBinding bind(@NonNull View view) {
    return (ActivityUserRemarkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_remark);
  }
}
