/*
 * Gives the simple red packet fragment's layout a typed binding without view fields, obtained by
 * inflating that layout or by binding an existing view from it, in both cases through the default
 * binding component. Its protected constructor just passes the component, root and local field
 * count to the library base class.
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

public abstract class FragmentSimpleRedPacketBinding extends ViewDataBinding {
  protected FragmentSimpleRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSimpleRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSimpleRedPacketBinding>inflateInternal(inflater, R.layout.fragment_simple_red_packet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSimpleRedPacketBinding bind(@NonNull View view) {
    return (FragmentSimpleRedPacketBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_simple_red_packet);
  }
}
