/*
 * Holds the FrameLayout and the two ImageViews of the fragment_contact layout as public final
 * fields. inflate builds the layout with its binding, and bind wraps a view already inflated from
 * that layout; both use the default binding component. There are no variables or listeners, so
 * callers attach behaviour to the views directly.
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

public abstract class FragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.ImageView ivAddFriend;

  @NonNull
  public final android.widget.ImageView ivSearch;

  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent,
      android.widget.ImageView ivAddFriend,
      android.widget.ImageView ivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivAddFriend = ivAddFriend;
    this.ivSearch = ivSearch;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.fragment_contact with the view and casts the result to this type.
   */
  public static FragmentContactBinding bind(@NonNull View view) {
    return (FragmentContactBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_contact);
  }
}
