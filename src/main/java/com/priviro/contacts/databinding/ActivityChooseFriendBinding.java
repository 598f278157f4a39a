/*
 * Gives typed access to two views of the activity_choose_friend layout: etAutoSearch, an EditText,
 * and flContainer, a FrameLayout. A screen creates the layout with inflate or attaches to an
 * existing tree with bind. The concrete subclass looks the views up once and passes them to the
 * constructor.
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

public abstract class ActivityChooseFriendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etAutoSearch;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  /**
   * The order of the parameters matters: the subclass fills them from bindings slots 1 and 2, in
   * the order of its id table.
   */
  protected ActivityChooseFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAutoSearch,
      android.widget.FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAutoSearch = etAutoSearch;
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom component is involved in inflating this
    // layout.
    return ViewDataBinding.<ActivityChooseFriendBinding>inflateInternal(inflater, R.layout.activity_choose_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseFriendBinding bind(@NonNull View view) {
    // The view has to be the root of activity_choose_friend; a tree of any other layout fails the
    // cast.
    return (ActivityChooseFriendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_choose_friend);
  }
}
