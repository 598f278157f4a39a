/*
 * Declares the binding type for the service-center layout, holding its three text views and one
 * bindable click listener. Callers get an instance from the inflate or bind factories, which all
 * lead to ViewDataBinding calls with the activity_service_center layout id. They then supply the
 * listener through setOnClickEvent, and the implementing subclass applies it to the views on its
 * next binding pass.
 */
package com.priviro.mine.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priviro.mine.R;

public abstract class ActivityServiceCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Marked bindable so the property id BR.onClickEvent exists for setVariable and change
   * notification. The value lives here, while the subclass decides when the views receive it.
   */
  @Bindable
  protected View.OnClickListener mOnClickEvent;

  protected ActivityServiceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCustomer, TextView tvCustomerPhone, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomer = tvCustomer;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Abstract so that the implementation can both store the value and mark it dirty for the next
   * binding pass.
   */
  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    // Returns the last stored value, which may not be on the views yet if a binding pass is still
    // pending.
    return mOnClickEvent;
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the general binding that inflateInternal builds for this layout id.
    return (ActivityServiceCenterBinding)inflateInternal(inflater, R.layout.activity_service_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a hierarchy
    // itself.
    return (ActivityServiceCenterBinding)inflateInternal(inflater, R.layout.activity_service_center, null, false, component);
  }

  public static ActivityServiceCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_service_center, using the layout id to
    // pick the binding class.
    return (ActivityServiceCenterBinding)bind(component, view, R.layout.activity_service_center);
  }
}
