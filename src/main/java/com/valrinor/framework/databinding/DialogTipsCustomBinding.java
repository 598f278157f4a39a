/*
 * Abstract data-binding class for the dialog_tips_custom layout. It exposes the layout's four text
 * views as final fields and holds one bindable click listener. The static inflate and bind methods
 * create the binding through ViewDataBinding with the default binding component. setOnClickEvent
 * is left to the concrete subclass, and getOnClickEvent reads the stored listener back.
 */
package com.valrinor.framework.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valrinor.framework.R;

/**
 * Binding for dialog_tips_custom. Its one variable, the click listener, goes to cancelBtn and confirmBtn.
 */
public abstract class DialogTipsCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter; null means no listener.
   */
  @Bindable
  protected View.OnClickListener mOnClickEvent;

  /**
   * Subclasses pass the views already found in the inflated layout, so these fields are set once
   * and never change.
   */
  protected DialogTipsCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelBtn, TextView confirmBtn, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.message = message;
    this.title = title;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static DialogTipsCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<DialogTipsCustomBinding>inflateInternal(inflater, R.layout.dialog_tips_custom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTipsCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static DialogTipsCustomBinding bind(@NonNull View view) {
    // The result is cast, so the view must be the root of a dialog_tips_custom layout.
    return (DialogTipsCustomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tips_custom);
  }
}
