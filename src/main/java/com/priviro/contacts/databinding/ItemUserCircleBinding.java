/*
 * Gives typed access to the four views of item_user_circle: a photo, a comment count, a time and a
 * title. Callers get the binding from inflate or bind and set the text and image on these fields
 * themselves. The concrete subclass supplies all four views in constructor order.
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

public abstract class ItemUserCircleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.TextView tvCommentCount;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The argument order (photo, comment count, time, title) must match the subclass's array slots 1
   * to 4, or a TextView would land in the wrong field.
   */
  protected ItemUserCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPhoto,
      android.widget.TextView tvCommentCount,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvCommentCount = tvCommentCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUserCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemUserCircleBinding>inflateInternal(inflater, R.layout.item_user_circle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserCircleBinding bind(@NonNull View view) {
    return (ItemUserCircleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_user_circle);
  }
}
