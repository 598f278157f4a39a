/*
 * Gives typed access to the two views with ids in the activity_add_friend layout: etNickName, an
 * EditText, and ivHead, an ImageView. A screen gets an instance in one of two ways: inflate builds
 * the layout, and bind wraps a view that already holds it. Both use the library's default binding
 * component.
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

public abstract class ActivityAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etNickName;

  @NonNull
  public final android.widget.ImageView ivHead;

  /**
   * The views arrive already looked up and are stored in final fields, so each field keeps
   * pointing at the same view for the life of the binding.
   */
  protected ActivityAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etNickName,
      android.widget.ImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.ivHead = ivHead;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments are passed straight to the inflater, so a null root with
    // attachToRoot false returns a tree that is not attached anywhere.
    return ViewDataBinding.<ActivityAddFriendBinding>inflateInternal(inflater, R.layout.activity_add_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddFriendBinding bind(@NonNull View view) {
    // The view must be the root of an activity_add_friend layout, because the result is cast to
    // this type.
    return (ActivityAddFriendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_friend);
  }
}
