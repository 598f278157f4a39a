/*
 * Exposes the widgets of the activity_group_userinfo layout as public final fields: a header
 * ImageView, a LinearLayout and five TextViews. The static inflate and bind methods obtain the
 * concrete instance from the data binding runtime. That runtime runs the subclass constructor,
 * which supplies these views in parameter order.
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

public abstract class ActivityGroupUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.LinearLayout llForbidden;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvForbiddenState;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRemoveGroup;

  @NonNull
  public final android.widget.TextView tvRevokeAdmin;

  /**
   * Parameter order must match the order in which the subclass passes bindings[1] through
   * bindings[7]. Two adjacent TextView parameters swapped here would still compile but would wire
   * the wrong views.
   */
  protected ActivityGroupUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeader,
      android.widget.LinearLayout llForbidden,
      android.widget.TextView tvDesc,
      android.widget.TextView tvForbiddenState,
      android.widget.TextView tvName,
      android.widget.TextView tvRemoveGroup,
      android.widget.TextView tvRevokeAdmin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.llForbidden = llForbidden;
    this.tvDesc = tvDesc;
    this.tvForbiddenState = tvForbiddenState;
    this.tvName = tvName;
    this.tvRemoveGroup = tvRemoveGroup;
    this.tvRevokeAdmin = tvRevokeAdmin;
  }

  @NonNull
  public static ActivityGroupUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same one bind passes.
    return ViewDataBinding.<ActivityGroupUserinfoBinding>inflateInternal(inflater, R.layout.activity_group_userinfo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupUserinfoBinding bind(@NonNull View view) {
    return (ActivityGroupUserinfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_group_userinfo);
  }
}
