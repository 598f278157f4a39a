/*
 * Typed view binding for the contact_activity_choose_friend layout, exposing its search EditText
 * as a field. inflate and bind both go through DataBindingUtil's default component, either
 * inflating the layout or attaching to an existing view. Both return the concrete binding for that
 * layout.
 */
package io.rong.contactcard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import io.rong.contactcard.R;

public abstract class ContactActivityChooseFriendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etAutoSearch;

  protected ContactActivityChooseFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAutoSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAutoSearch = etAutoSearch;
  }

  @NonNull
  public static ContactActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
    return ViewDataBinding.<ContactActivityChooseFriendBinding>inflateInternal(inflater, R.layout.contact_activity_choose_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContactActivityChooseFriendBinding bind(@NonNull View view) {
    // Unlike inflate, this takes a view that has already been inflated from this layout.
    return (ContactActivityChooseFriendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_activity_choose_friend);
  }
}
