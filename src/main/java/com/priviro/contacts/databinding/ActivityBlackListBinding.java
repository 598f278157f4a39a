/*
 * Binds the activity_black_list layout without exposing any of its views; only the root is mapped.
 * Callers use inflate to create the layout or bind to wrap a view that already holds it, both with
 * the library's default binding component.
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

public abstract class ActivityBlackListBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, since the matching id table is null and no view besides the root
   * gets a slot.
   */
  protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBlackListBinding bind(@NonNull View view) {
    // Fails with a cast error if the view's binding is not of this type; the layout id passed
    // along names activity_black_list.
    return (ActivityBlackListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_black_list);
  }
}
