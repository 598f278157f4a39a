/*
 * Gives typed access to the ten views with ids in the activity_group_manager layout. There are
 * five CheckBoxes (cbGroupVerify, cbLookGroupMember, cbMsgForbidden, cbMsgTop, cbPacketWhiteList)
 * and five TextViews (tvAdmin, tvAssignment, tvConfigPacketWhiteList, tvDissolve, tvKick). The
 * concrete subclass looks them up once and passes them in constructor order. Callers get an
 * instance from inflate or bind and use the final fields directly.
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

public abstract class ActivityGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbGroupVerify;

  @NonNull
  public final android.widget.CheckBox cbLookGroupMember;

  @NonNull
  public final android.widget.CheckBox cbMsgForbidden;

  @NonNull
  public final android.widget.CheckBox cbMsgTop;

  @NonNull
  public final android.widget.CheckBox cbPacketWhiteList;

  @NonNull
  public final android.widget.TextView tvAdmin;

  @NonNull
  public final android.widget.TextView tvAssignment;

  @NonNull
  public final android.widget.TextView tvConfigPacketWhiteList;

  @NonNull
  public final android.widget.TextView tvDissolve;

  @NonNull
  public final android.widget.TextView tvKick;

  /**
   * The CheckBoxes come first and the TextViews after, each group in alphabetical order; the
   * subclass passes bindings slots 1 to 10 in this same sequence.
   */
  protected ActivityGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbGroupVerify,
      android.widget.CheckBox cbLookGroupMember,
      android.widget.CheckBox cbMsgForbidden,
      android.widget.CheckBox cbMsgTop,
      android.widget.CheckBox cbPacketWhiteList,
      android.widget.TextView tvAdmin,
      android.widget.TextView tvAssignment,
      android.widget.TextView tvConfigPacketWhiteList,
      android.widget.TextView tvDissolve,
      android.widget.TextView tvKick) {
    // Only the base state goes to the super constructor; the views are stored in final fields and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGroupVerify = cbGroupVerify;
    this.cbLookGroupMember = cbLookGroupMember;
    this.cbMsgForbidden = cbMsgForbidden;
    this.cbMsgTop = cbMsgTop;
    this.cbPacketWhiteList = cbPacketWhiteList;
    this.tvAdmin = tvAdmin;
    this.tvAssignment = tvAssignment;
    this.tvConfigPacketWhiteList = tvConfigPacketWhiteList;
    this.tvDissolve = tvDissolve;
    this.tvKick = tvKick;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_group_manager through the default component. The root and attachToRoot
    // arguments decide whether the new tree joins an existing parent.
    return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, R.layout.activity_group_manager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupManagerBinding bind(@NonNull View view) {
    // Casts whatever binding the library returns for this view, so the view must be the root of
    // activity_group_manager.
    return (ActivityGroupManagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_group_manager);
  }
}
