/*
 * Declares the binding type for the sign-in layout. Two image views, a day row, a pull-to-refresh
 * container and five text views are exposed as final fields, along with a bindable click listener.
 * An implementing class supplies the views through the constructor and defines setOnClickEvent.
 * Instances come from the inflate overloads, which inflate activity_sign_in, or the bind
 * overloads, which attach to a view already inflated from it. Each overload called without a
 * component falls back to the default one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priviro.mine.R;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvCircle;

  @NonNull
  public final ImageView imvCircle2;

  @NonNull
  public final LinearLayout llSignDay;

  @NonNull
  public final CoolRefreshView refreshView;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvReceiveAward;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignDay;

  /**
   * Marked bindable so BR.onClickEvent identifies this property for variable setting and change
   * notification.
   */
  @Bindable
  protected View.OnClickListener mOnClickEvent;

  /**
   * Views arrive already looked up, and five of them share the TextView type. Swapping two of
   * those arguments would compile yet bind the wrong widget to a field.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvCircle, ImageView imvCircle2, LinearLayout llSignDay, CoolRefreshView refreshView,
      TextView tvAward, TextView tvReceiveAward, TextView tvRule, TextView tvSign,
      TextView tvSignDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvCircle = imvCircle;
    this.imvCircle2 = imvCircle2;
    this.llSignDay = llSignDay;
    this.refreshView = refreshView;
    this.tvAward = tvAward;
    this.tvReceiveAward = tvReceiveAward;
    this.tvRule = tvRule;
    this.tvSign = tvSign;
    this.tvSignDay = tvSignDay;
  }

  /**
   * Abstract: storing the value and deciding how it reaches the views is left to the implementing
   * class.
   */
  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    // Returns the stored listener, which is null until one has been set.
    return mOnClickEvent;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // lends its layout parameters.
    return (ActivitySignInBinding)inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root stays detached until the caller adds it.
    return (ActivitySignInBinding)inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery pick the implementation class for a view already
    // inflated from activity_sign_in.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
