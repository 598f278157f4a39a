/*
 * Abstract binding for dialog_menu_select that exposes its three TextViews as public final fields,
 * so callers wire them up directly. It declares no data variables. The static inflate and bind
 * methods create or attach an instance through the default binding component, and the data binding
 * runtime picks the concrete subclass.
 */
package com.priviro.bc_base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.bc_base.R;

public abstract class DialogMenuSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAddFriend;

  @NonNull
  public final android.widget.TextView tvAddGroupChat;

  @NonNull
  public final android.widget.TextView tvScanner;

  protected DialogMenuSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAddFriend,
      android.widget.TextView tvAddGroupChat,
      android.widget.TextView tvScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddFriend = tvAddFriend;
    this.tvAddGroupChat = tvAddGroupChat;
    this.tvScanner = tvScanner;
  }

  @NonNull
  public static DialogMenuSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogMenuSelectBinding>inflateInternal(inflater, R.layout.dialog_menu_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMenuSelectBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_menu_select, because bind resolves the
    // binding class by that layout id.
    return (DialogMenuSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_menu_select);
  }
}
