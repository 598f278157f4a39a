/*
 * Wraps the activity_group_notice layout so callers can reach its edit text through etGroupNotice
 * instead of looking it up by id. inflate creates a new tree, while bind attaches to one already
 * inflated from the same layout.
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

public abstract class ActivityGroupNoticeBinding extends ViewDataBinding {
  /**
   * Filled once, in the constructor, from bindings index 1 by the subclass.
   */
  @NonNull
  public final android.widget.EditText etGroupNotice;

  protected ActivityGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etGroupNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupNotice = etGroupNotice;
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityGroupNoticeBinding>inflateInternal(inflater, R.layout.activity_group_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupNoticeBinding bind(@NonNull View view) {
    // The cast narrows the runtime's ViewDataBinding result to this layout's binding type.
    return (ActivityGroupNoticeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_group_notice);
  }
}
