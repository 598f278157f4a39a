/*
 * Exposes the seven TextViews of the dialog_forbidden layout as public final fields and keeps one
 * click listener that a subclass applies to all of them. A caller gets an instance from inflate,
 * which builds the layout and its binding together, or from bind, which wraps a view already
 * inflated from that layout; both use the default binding component. setOnClickEvent is abstract,
 * so the subclass decides how the listener reaches the views, while getOnClickEvent only reads
 * back the stored field.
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

public abstract class DialogForbiddenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvClose10m;

  @NonNull
  public final android.widget.TextView tvClose1d;

  @NonNull
  public final android.widget.TextView tvClose1h;

  @NonNull
  public final android.widget.TextView tvClose30d;

  @NonNull
  public final android.widget.TextView tvClose30m;

  @NonNull
  public final android.widget.TextView tvOpen;

  /**
   * Null until setOnClickEvent stores a listener. One listener is shared by every TextView, and
   * onClick receives the clicked view as its argument, which tells the listener which one was
   * pressed.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected DialogForbiddenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvClose10m,
      android.widget.TextView tvClose1d,
      android.widget.TextView tvClose1h,
      android.widget.TextView tvClose30d,
      android.widget.TextView tvClose30m,
      android.widget.TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvClose10m = tvClose10m;
    this.tvClose1d = tvClose1d;
    this.tvClose1h = tvClose1h;
    this.tvClose30d = tvClose30d;
    this.tvClose30m = tvClose30m;
    this.tvOpen = tvOpen;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static DialogForbiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogForbiddenBinding>inflateInternal(inflater, R.layout.dialog_forbidden, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogForbiddenBinding bind(@NonNull View view) {
    return (DialogForbiddenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_forbidden);
  }
}
