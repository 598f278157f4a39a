/*
 * Holds the six named views of the posting screen's layout: an emoji picker, the frame and image
 * view around it, an image list, and title and content fields. inflate builds these views from the
 * layout resource and bind wraps a tree built earlier; both use the default binding component. The
 * protected constructor is the only place the fields are set, so they stay fixed for the life of
 * the binding.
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

public abstract class ActivitySendPostingBinding extends ViewDataBinding {
  @NonNull
  public final com.priviro.contacts.view.EmojiPickerView emojiView;

  @NonNull
  public final android.widget.FrameLayout expressioLayout;

  @NonNull
  public final android.widget.ImageView ivExpressio;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvImage;

  @NonNull
  public final android.widget.EditText tvContent;

  @NonNull
  public final android.widget.EditText tvTitle;

  /**
   * The subclass supplies bindings slots 1 to 6 in this order. tvContent and tvTitle are both
   * EditText, so exchanging them would compile but swap the two fields.
   */
  protected ActivitySendPostingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.priviro.contacts.view.EmojiPickerView emojiView,
      android.widget.FrameLayout expressioLayout,
      android.widget.ImageView ivExpressio,
      android.support.v7.widget.RecyclerView rvImage,
      android.widget.EditText tvContent,
      android.widget.EditText tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiView = emojiView;
    this.expressioLayout = expressioLayout;
    this.ivExpressio = ivExpressio;
    this.rvImage = rvImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySendPostingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root is used only for layout parameters, and the
    // caller must add the returned root view.
    return ViewDataBinding.<ActivitySendPostingBinding>inflateInternal(inflater, R.layout.activity_send_posting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySendPostingBinding bind(@NonNull View view) {
    // Passes this layout's id with the view and casts the result to this binding type.
    return (ActivitySendPostingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_send_posting);
  }
}
