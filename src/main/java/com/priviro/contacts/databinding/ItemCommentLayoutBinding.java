/*
 * Declares a binding whose only exposed view is a CommentView field, with static inflate and bind
 * calls routed through the default binding component; the subclass supplies the view after
 * locating it.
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

public abstract class ItemCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.priviro.contacts.view.CommentView commentView;

  protected ItemCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.priviro.contacts.view.CommentView commentView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already cast by the subclass, so a wrong view type fails there, not here.
    this.commentView = commentView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCommentLayoutBinding>inflateInternal(inflater, R.layout.item_comment_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommentLayoutBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this same layout; the cast relies on that.
    return (ItemCommentLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_comment_layout);
  }
}
