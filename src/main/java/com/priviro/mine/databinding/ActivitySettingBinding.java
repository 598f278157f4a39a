/*
 * Declares the binding type for the settings layout. It exposes twelve views (a checkbox, text
 * views and row layouts) as final fields, plus one bindable click listener. The constructor
 * receives views already resolved by the subclass, which also implements setOnClickEvent to pass
 * the listener to the clickable rows. The static inflate and bind overloads all end in
 * ViewDataBinding calls with the activity_setting layout id, and use the default binding component
 * when none is given.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priviro.mine.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkNotice;

  @NonNull
  public final TextView disturbTime;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final LinearLayout noticeDisturb;

  @NonNull
  public final TextView tvAbove;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvModifyPayPwd;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout versionLayout;

  /**
   * Marked bindable so BR.onClickEvent can identify it. It is read through getOnClickEvent and
   * written only by the subclass setter.
   */
  @Bindable
  protected View.OnClickListener mOnClickEvent;

  /**
   * The argument order must match the subclass call exactly. Several neighbouring parameters share
   * a type, so a swap would compile but bind the wrong view to a field.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkNotice, TextView disturbTime, LinearLayout llClearCache, TextView newVersion,
      LinearLayout noticeDisturb, TextView tvAbove, TextView tvCache, TextView tvLoginOut,
      TextView tvModifyPayPwd, TextView tvModifyPwd, TextView tvVersion,
      LinearLayout versionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkNotice = checkNotice;
    this.disturbTime = disturbTime;
    this.llClearCache = llClearCache;
    this.newVersion = newVersion;
    this.noticeDisturb = noticeDisturb;
    this.tvAbove = tvAbove;
    this.tvCache = tvCache;
    this.tvLoginOut = tvLoginOut;
    this.tvModifyPayPwd = tvModifyPayPwd;
    this.tvModifyPwd = tvModifyPwd;
    this.tvVersion = tvVersion;
    this.versionLayout = versionLayout;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    // Returns null until a listener is set, or after null is passed to the setter.
    return mOnClickEvent;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root to a hierarchy
    // itself.
    return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view tree that came from activity_setting, since the layout id selects the
    // binding class.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
