/*
 * Gives typed access to the three child views of the item_layout_group layout: a header image, a
 * select image and a name text. Callers get an instance from inflate or bind and then use
 * ivHeader, ivSelect and tvName directly. The concrete subclass finds the views and hands them to
 * the constructor, which stores them in final fields.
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

public abstract class ItemLayoutGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.ImageView ivSelect;

  @NonNull
  public final android.widget.TextView tvName;

  protected ItemLayoutGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeader,
      android.widget.ImageView ivSelect,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLayoutGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding through the default component. When root is null
    // the view is created but not added to any parent, whatever attachToRoot says.
    return ViewDataBinding.<ItemLayoutGroupBinding>inflateInternal(inflater, R.layout.item_layout_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLayoutGroupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_layout_group, so that view should be the root of
    // that layout.
    return (ItemLayoutGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_layout_group);
  }
}
