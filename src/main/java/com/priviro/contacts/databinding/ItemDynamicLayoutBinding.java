/*
 * Declares a binding with a single DynamicItemView field and static inflate and bind calls that
 * route through the default binding component; the concrete subclass locates the view and passes
 * it to the protected constructor.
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

public abstract class ItemDynamicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.priviro.contacts.view.DynamicItemView dynamicView;

  protected ItemDynamicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.priviro.contacts.view.DynamicItemView dynamicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicView = dynamicView;
  }

  @NonNull
  public static ItemDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and no parent layout params are applied.
    return ViewDataBinding.<ItemDynamicLayoutBinding>inflateInternal(inflater, R.layout.item_dynamic_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDynamicLayoutBinding bind(@NonNull View view) {
    // Meant for a view inflated from this layout; the cast relies on it.
    return (ItemDynamicLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dynamic_layout);
  }
}
