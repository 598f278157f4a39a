/*
 * Holds the ListView of the dialog_report layout as a public final field and offers two ways to
 * get a binding. inflate builds the layout and the binding together, and bind wraps a view already
 * inflated from that layout; both use the default binding component. There are no variables, so
 * callers fill and read reportListView directly.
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

public abstract class DialogReportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ListView reportListView;

  protected DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ListView reportListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportListView = reportListView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogReportBinding bind(@NonNull View view) {
    return (DialogReportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_report);
  }
}
