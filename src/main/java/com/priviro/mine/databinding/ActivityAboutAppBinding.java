/*
 * Holds typed references to the six id-bearing views of the about-app layout and a nullable click
 * listener. A binding is obtained in one of two ways: by inflating activity_about_app fresh, or by
 * binding a view tree already built from it. The constructor only stores the views it is handed.
 * Subclasses implement setOnClickEvent, which writes mOnClickEvent, and getOnClickEvent reads that
 * field back.
 */
package com.priviro.mine.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.mine.R;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAppLogo;

  @NonNull
  public final android.widget.TextView tvAppName;

  @NonNull
  public final android.widget.TextView tvAppVersion;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvUserAgreement;

  /**
   * Written only by the subclass's setOnClickEvent. It stays null until a listener is set, and
   * null remains a legal value afterwards.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAppLogo,
      android.widget.TextView tvAppName,
      android.widget.TextView tvAppVersion,
      android.widget.TextView tvContent,
      android.widget.TextView tvPrivacy,
      android.widget.TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLogo = ivAppLogo;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvContent = tvContent;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component along with the layout id. With attachToRoot
    // false, root only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutAppBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_about_app, because the result of the base bind call is
    // cast to this type.
    return (ActivityAboutAppBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about_app);
  }
}
