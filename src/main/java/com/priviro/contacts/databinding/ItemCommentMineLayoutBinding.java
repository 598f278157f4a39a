/*
 * Declares a binding that exposes seven views of one layout, an ImageView and six TextViews, as
 * final fields. Static inflate and bind both go through the default binding component, and a
 * subclass locates the views and passes them to the protected constructor in the declared order.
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

public abstract class ItemCommentMineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.TextView tvCommentContent;

  @NonNull
  public final android.widget.TextView tvCommentReply;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNick;

  @NonNull
  public final android.widget.TextView tvReply;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Parameters are positional: the subclass must pass views in this exact order, since several
   * share the TextView type and a swap would compile but wire the wrong views.
   */
  protected ItemCommentMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPhoto,
      android.widget.TextView tvCommentContent,
      android.widget.TextView tvCommentReply,
      android.widget.TextView tvContent,
      android.widget.TextView tvNick,
      android.widget.TextView tvReply,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentReply = tvCommentReply;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemCommentMineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ItemCommentMineLayoutBinding>inflateInternal(inflater, R.layout.item_comment_mine_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommentMineLayoutBinding bind(@NonNull View view) {
    // The cast presumes the view was inflated from this layout.
    return (ItemCommentMineLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_comment_mine_layout);
  }
}
