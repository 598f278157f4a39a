/*
 * Gives typed access to the ten named views of the comment layout: a container section, two image
 * views, a nested comment list and six text views. inflate creates the tree from the layout
 * resource and bind wraps one already created; both use the default binding component. The
 * subclass sets the fields once through the protected constructor, and they are never reassigned.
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

public abstract class CommentViewBinding extends ViewDataBinding {
  /**
   * The only LinearLayout field; because it has an id of its own, it is distinct from the layout's
   * root.
   */
  @NonNull
  public final android.widget.LinearLayout commentLayout;

  @NonNull
  public final android.widget.ImageView ivComment;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.TextView replyCount;

  /**
   * A support-library RecyclerView whose adapter and layout manager are not set here, so the
   * caller must attach them.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView rvComment;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvNick;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView userTag;

  /**
   * Six of the parameters are TextView, and only their position ties each one to its field. The
   * subclass has to pass its views in exactly this order.
   */
  protected CommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout commentLayout,
      android.widget.ImageView ivComment,
      android.widget.ImageView ivPhoto,
      android.widget.TextView replyCount,
      android.support.v7.widget.RecyclerView rvComment,
      android.widget.TextView tvContent,
      android.widget.TextView tvDelete,
      android.widget.TextView tvNick,
      android.widget.TextView tvTime,
      android.widget.TextView userTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.ivComment = ivComment;
    this.ivPhoto = ivPhoto;
    this.replyCount = replyCount;
    this.rvComment = rvComment;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.userTag = userTag;
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; when it is false, root, if not null,
    // provides only layout parameters.
    return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, R.layout.comment_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommentViewBinding bind(@NonNull View view) {
    // Passes this layout's id and the view to the library and casts the returned binding to this
    // type.
    return (CommentViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.comment_view);
  }
}
