/*
 * Gives typed access to the eight named views of the topic details layout: a photo image, an image
 * list, and six text views for description, likes, nickname, time, title and user tag. inflate
 * creates the tree from the layout resource and bind wraps a tree that already exists; both use
 * the default binding component. The fields are set once, by the protected constructor, from views
 * supplied by the subclass.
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

public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvImage;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvLike;

  @NonNull
  public final android.widget.TextView tvNick;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView userTag;

  /**
   * Six of the eight parameters are TextView, so order is all that ties each one to its field. The
   * subclass passes bindings slots 1 to 8 in this order.
   */
  protected ActivityTopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPhoto,
      android.support.v7.widget.RecyclerView rvImage,
      android.widget.TextView tvDesc,
      android.widget.TextView tvLike,
      android.widget.TextView tvNick,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle,
      android.widget.TextView userTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.rvImage = rvImage;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.userTag = userTag;
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree joins root; with it false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTopicDetailsBinding bind(@NonNull View view) {
    // Casts the library's result for this view and layout id to this binding type.
    return (ActivityTopicDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_topic_details);
  }
}
