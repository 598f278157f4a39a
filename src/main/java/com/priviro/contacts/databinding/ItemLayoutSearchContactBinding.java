/*
 * Exposes the header image and name text of item_layout_search_contact as typed fields, so list
 * code can set them without looking views up by id. Instances come from inflate or bind, and the
 * concrete subclass passes in the two views it found.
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

public abstract class ItemLayoutSearchContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.TextView tvName;

  protected ItemLayoutSearchContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeader,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLayoutSearchContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLayoutSearchContactBinding>inflateInternal(inflater, R.layout.item_layout_search_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLayoutSearchContactBinding bind(@NonNull View view) {
    // The layout id tells the default component which binding to build for this view. The result
    // is then cast to this type.
    return (ItemLayoutSearchContactBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_layout_search_contact);
  }
}
