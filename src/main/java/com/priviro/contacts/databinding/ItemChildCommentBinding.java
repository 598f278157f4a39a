/*
 * Declares a binding that exposes the layout's two TextViews, content and name, as final fields,
 * and gives static inflate and bind calls that both use the default binding component; a subclass
 * finds the views and passes them in.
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

public abstract class ItemChildCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView name;

  protected ItemChildCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView content,
      android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.name = name;
  }

  @NonNull
  public static ItemChildCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root; a null root gives the tree no
    // parent layout params.
    return ViewDataBinding.<ItemChildCommentBinding>inflateInternal(inflater, R.layout.item_child_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChildCommentBinding bind(@NonNull View view) {
    return (ItemChildCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_child_comment);
  }
}
