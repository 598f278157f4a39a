/*
 * Gives typed access to the report layout's counter text view and input field. inflate builds the
 * layout from resources and bind wraps a view tree already built from it; both use the default
 * binding component and return the subclass that fills the two fields.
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

public abstract class ActivityReportOtherBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView etCount;

  @NonNull
  public final android.widget.EditText etReport;

  /**
   * The subclass passes the views in this order, the TextView first and the EditText second.
   */
  protected ActivityReportOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView etCount,
      android.widget.EditText etReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCount = etCount;
    this.etReport = etReport;
  }

  @NonNull
  public static ActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters and the caller
    // adds the returned root view itself.
    return ViewDataBinding.<ActivityReportOtherBinding>inflateInternal(inflater, R.layout.activity_report_other, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReportOtherBinding bind(@NonNull View view) {
    return (ActivityReportOtherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_report_other);
  }
}
