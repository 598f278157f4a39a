/*
 * Exposes the five TextViews of the dialog_message_reminder layout as public final fields, plus
 * one click-listener field that all of them share. inflate builds the layout together with its
 * binding, and bind wraps a view already inflated from that layout; each goes through the default
 * binding component. The subclass implements setOnClickEvent to store the listener and push it to
 * the views, while getOnClickEvent only reads the field back.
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

public abstract class DialogMessageReminderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvClose;

  @NonNull
  public final android.widget.TextView tvClose1h;

  @NonNull
  public final android.widget.TextView tvClose2d;

  @NonNull
  public final android.widget.TextView tvClose8h;

  @NonNull
  public final android.widget.TextView tvOpen;

  /**
   * Null until setOnClickEvent runs. Because one listener is shared, it learns which TextView was
   * pressed from the view passed to onClick.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected DialogMessageReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvClose,
      android.widget.TextView tvClose1h,
      android.widget.TextView tvClose2d,
      android.widget.TextView tvClose8h,
      android.widget.TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvClose1h = tvClose1h;
    this.tvClose2d = tvClose2d;
    this.tvClose8h = tvClose8h;
    this.tvOpen = tvOpen;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static DialogMessageReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogMessageReminderBinding>inflateInternal(inflater, R.layout.dialog_message_reminder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMessageReminderBinding bind(@NonNull View view) {
    return (DialogMessageReminderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_message_reminder);
  }
}
