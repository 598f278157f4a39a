/*
 * Exposes the five named views of the addressee selection layout as public final fields: a search
 * field, a container frame and three text views. Screens reach these views through the fields and
 * need no lookups. inflate creates the tree from the layout resource and bind wraps one that
 * already exists; both use the default binding component and return the subclass instance that
 * filled these fields.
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

public abstract class ActivitySelectAddresseeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etAutoSearch;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final android.widget.TextView tvMassTexting;

  @NonNull
  public final android.widget.TextView tvNext;

  @NonNull
  public final android.widget.TextView tvSelectGroupsName;

  /**
   * Arguments are positional. The subclass passes bindings slots 1 to 5 in this order, and because
   * three of them are TextView, a swap among those would still compile yet point the fields at the
   * wrong views.
   */
  protected ActivitySelectAddresseeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAutoSearch,
      android.widget.FrameLayout flContainer,
      android.widget.TextView tvMassTexting,
      android.widget.TextView tvNext,
      android.widget.TextView tvSelectGroupsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAutoSearch = etAutoSearch;
    this.flContainer = flContainer;
    this.tvMassTexting = tvMassTexting;
    this.tvNext = tvNext;
    this.tvSelectGroupsName = tvSelectGroupsName;
  }

  @NonNull
  public static ActivitySelectAddresseeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root; if false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySelectAddresseeBinding>inflateInternal(inflater, R.layout.activity_select_addressee, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectAddresseeBinding bind(@NonNull View view) {
    return (ActivitySelectAddresseeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_addressee);
  }
}
