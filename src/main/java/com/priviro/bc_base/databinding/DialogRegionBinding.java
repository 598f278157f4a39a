/*
 * Abstract binding for dialog_region that exposes flContainer, a FrameLayout, along with tvCancel
 * and tvConfirm as public final fields. It holds no variables, so callers use those fields
 * directly. inflate and bind go through the default binding component for this layout.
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

public abstract class DialogRegionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  protected DialogRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContainer,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRegionBinding>inflateInternal(inflater, R.layout.dialog_region, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRegionBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_region, because the runtime picks the
    // binding class by that layout id.
    return (DialogRegionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_region);
  }
}
