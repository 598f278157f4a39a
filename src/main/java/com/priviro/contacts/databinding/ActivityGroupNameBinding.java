/*
 * Gives typed access to the activity_group_name layout. inflate builds the view tree and bind
 * wraps an existing one, both through the data binding runtime, and callers then reach the
 * layout's edit text through etGroupName.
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

public abstract class ActivityGroupNameBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so it always refers to the same EditText.
   */
  @NonNull
  public final android.widget.EditText etGroupName;

  protected ActivityGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
  }

  @NonNull
  public static ActivityGroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<ActivityGroupNameBinding>inflateInternal(inflater, R.layout.activity_group_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupNameBinding bind(@NonNull View view) {
    return (ActivityGroupNameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_group_name);
  }
}
