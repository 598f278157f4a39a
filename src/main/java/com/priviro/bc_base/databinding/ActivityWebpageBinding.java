/*
 * Typed binding for the activity_webpage layout that exposes its web view, progress bar, error
 * text and refresh image as fields. All inflate and bind factories end in a ViewDataBinding call
 * with R.layout.activity_webpage. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.priviro.bc_base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priviro.bc_base.R;

public abstract class ActivityWebpageBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTips;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView webRefresh;

  @NonNull
  public final WebView wvWebview;

  /**
   * Takes the four views in the order error text, progress bar, refresh image, web view. This
   * order differs from their slot order in ActivityWebpageBindingImpl.
   */
  protected ActivityWebpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTips, ProgressBar progressBar, ImageView webRefresh, WebView wvWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTips = errorTips;
    this.progressBar = progressBar;
    this.webRefresh = webRefresh;
    this.wvWebview = wvWebview;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent or only takes its layout
   * parameters from it.
   */
  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebpageBinding>inflateInternal(inflater, R.layout.activity_webpage, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached.
    return ViewDataBinding.<ActivityWebpageBinding>inflateInternal(inflater, R.layout.activity_webpage, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_webpage.
   */
  public static ActivityWebpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebpageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebpageBinding)bind(component, view, R.layout.activity_webpage);
  }
}
