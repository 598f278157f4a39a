/*
 * Exposes the edit-user layout's text input, delete icon and character-count label as final
 * fields. A binding is built either by inflating activity_edit_user or by binding an existing view
 * tree made from it.
 */
package com.priviro.mine.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.mine.R;

public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.TextView tvTextCount;

  protected ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      android.widget.ImageView ivDelete,
      android.widget.TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.tvTextCount = tvTextCount;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If root is null, the inflated view is not attached
    // anywhere.
    return ViewDataBinding.<ActivityEditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditUserBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from activity_edit_user.
    return (ActivityEditUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_user);
  }
}
