/*
 * Gives the exclusive red packet fragment's layout a typed binding with no named view fields. It
 * is created either by inflating that layout or by binding an existing view from it through the
 * default binding component. The protected constructor only forwards the component, root and local
 * field count to the library base class.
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

public abstract class FragmentExclusiveRedPacketBinding extends ViewDataBinding {
  protected FragmentExclusiveRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentExclusiveRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentExclusiveRedPacketBinding>inflateInternal(inflater, R.layout.fragment_exclusive_red_packet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExclusiveRedPacketBinding bind(@NonNull View view) {
    return (FragmentExclusiveRedPacketBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_exclusive_red_packet);
  }
}
