/*
 * Declares a binding that exposes four views of its layout as final fields, two ImageViews and two
 * TextViews, with static inflate and bind calls through the default binding component. A subclass
 * locates the views and passes them to the protected constructor in declared order.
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

public abstract class ItemLayoutContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.TextView tvLettersTitle;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Typed as ImageView, unlike the two TextView fields.
   */
  @NonNull
  public final android.widget.ImageView tvState;

  /**
   * ivHeader and tvState are both ImageViews, so their positions can be swapped without a compile
   * error.
   */
  protected ItemLayoutContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeader,
      android.widget.TextView tvLettersTitle,
      android.widget.TextView tvName,
      android.widget.ImageView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvLettersTitle = tvLettersTitle;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemLayoutContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLayoutContactBinding>inflateInternal(inflater, R.layout.item_layout_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLayoutContactBinding bind(@NonNull View view) {
    // The cast relies on the view coming from this layout.
    return (ItemLayoutContactBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_layout_contact);
  }
}
