/*
 * Gives the chat fragment's layout a typed handle holding its add-friend and search image views
 * and its chat container frame. The handle is built either by inflating the layout or by binding
 * an existing view through the default binding component. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores them in public final fields.
 */
package com.priviro.im.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.im.R;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAddFriend;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.FrameLayout flChatContainer;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAddFriend,
      android.widget.ImageView ivSearch,
      android.widget.FrameLayout flChatContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddFriend = ivAddFriend;
    this.ivSearch = ivSearch;
    this.flChatContainer = flChatContainer;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the given layout id and returns the binding registered for it,
    // typed to this class.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return (FragmentChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat);
  }
}
