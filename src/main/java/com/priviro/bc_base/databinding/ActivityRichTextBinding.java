/*
 * Typed binding for the activity_rich_text layout that exposes its rich-content text view as a
 * field. Every inflate or bind factory ends in a ViewDataBinding call with
 * R.layout.activity_rich_text. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.priviro.bc_base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priviro.bc_base.R;

public abstract class ActivityRichTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvRichContent;

  /**
   * A subclass maps the layout's views and passes the text view in here; _localFieldCount is the
   * number of observed fields.
   */
  protected ActivityRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvRichContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRichContent = tvRichContent;
  }

  /**
   * When attachToParent is false, the parent only supplies layout parameters and the root is not
   * added to it.
   */
  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRichTextBinding>inflateInternal(inflater, R.layout.activity_rich_text, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no parent layout parameters.
   */
  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRichTextBinding>inflateInternal(inflater, R.layout.activity_rich_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_rich_text instead of inflating a new one.
   */
  public static ActivityRichTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRichTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRichTextBinding)bind(component, view, R.layout.activity_rich_text);
  }
}
