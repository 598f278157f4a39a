/*
 * Exposes the feedback form's button, text inputs, containers and image views as final fields. A
 * binding is created either by inflating activity_feedback or by binding an already inflated tree.
 * The constructor stores each view exactly as the subclass passes it.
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

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCommit;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.LinearLayout fileContent;

  @NonNull
  public final android.widget.FrameLayout flAvatar;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.TextView selectPicture;

  /**
   * Receives the views in the same order the subclass reads them from its array slots 1–8. Each
   * view is stored unchanged.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCommit,
      android.widget.EditText etContent,
      android.widget.EditText etPhone,
      android.widget.LinearLayout fileContent,
      android.widget.FrameLayout flAvatar,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivDelete,
      android.widget.TextView selectPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.fileContent = fileContent;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.selectPicture = selectPicture;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root immediately. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Expects a view built from activity_feedback, since the result is cast to this type.
    return (ActivityFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feedback);
  }
}
