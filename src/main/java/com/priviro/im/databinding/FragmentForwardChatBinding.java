/*
 * Gives the forward chat fragment's layout a typed binding whose one public field is the chat
 * container frame. The binding is reached by inflating the layout or by binding an existing view
 * through the default binding component. The protected constructor stores the frame once, after
 * the library base class has taken the component, root and local field count.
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

public abstract class FragmentForwardChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flChatContainer;

  protected FragmentForwardChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flChatContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flChatContainer = flChatContainer;
  }

  @NonNull
  public static FragmentForwardChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentForwardChatBinding>inflateInternal(inflater, R.layout.fragment_forward_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentForwardChatBinding bind(@NonNull View view) {
    return (FragmentForwardChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_forward_chat);
  }
}
