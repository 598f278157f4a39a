/*
 * Exposes the nineteen named views of the user details layout as public final fields. There are
 * two action buttons, two image views, three LinearLayout sections and twelve text views covering
 * account, name, remark, description, chat history and group-admin actions. inflate builds the
 * tree from the layout resource and bind wraps one already built; both return, through the default
 * binding component, the subclass that filled these fields. The fields never change after
 * construction.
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

public abstract class ActivityUserDetailsInfoBinding extends ViewDataBinding {
  /**
   * Set from bindings slot 1 of the implementing class; btnSendMessage follows from slot 2.
   */
  @NonNull
  public final android.widget.Button btnAddFriend;

  @NonNull
  public final android.widget.Button btnSendMessage;

  /**
   * An ImageView set from slot 3, the view with id cb_notice_state.
   */
  @NonNull
  public final android.widget.ImageView cbNoticeState;

  @NonNull
  public final android.widget.ImageView ivHeader;

  /**
   * The three LinearLayout fields come from slots 5, 6 and 7, in the order declared here.
   */
  @NonNull
  public final android.widget.LinearLayout llForbidden;

  @NonNull
  public final android.widget.LinearLayout llFriendLayout;

  @NonNull
  public final android.widget.LinearLayout llGroupPart;

  /**
   * The twelve TextView fields, from systemNoticeState to tvShareCard, take slots 8 to 19 in
   * declaration order.
   */
  @NonNull
  public final android.widget.TextView systemNoticeState;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvChatFile;

  @NonNull
  public final android.widget.TextView tvChatRecord;

  @NonNull
  public final android.widget.TextView tvDeleteRecordChat;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvForbiddenState;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvRemoveGroup;

  @NonNull
  public final android.widget.TextView tvRevokeAdmin;

  @NonNull
  public final android.widget.TextView tvShareCard;

  /**
   * With twelve TextView parameters in a row, only their order links each view to its field. The
   * subclass must keep its slot order in step with this list, because a swap would compile
   * silently.
   */
  protected ActivityUserDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddFriend,
      android.widget.Button btnSendMessage,
      android.widget.ImageView cbNoticeState,
      android.widget.ImageView ivHeader,
      android.widget.LinearLayout llForbidden,
      android.widget.LinearLayout llFriendLayout,
      android.widget.LinearLayout llGroupPart,
      android.widget.TextView systemNoticeState,
      android.widget.TextView tvAccount,
      android.widget.TextView tvChatFile,
      android.widget.TextView tvChatRecord,
      android.widget.TextView tvDeleteRecordChat,
      android.widget.TextView tvDesc,
      android.widget.TextView tvForbiddenState,
      android.widget.TextView tvName,
      android.widget.TextView tvRemark,
      android.widget.TextView tvRemoveGroup,
      android.widget.TextView tvRevokeAdmin,
      android.widget.TextView tvShareCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFriend = btnAddFriend;
    this.btnSendMessage = btnSendMessage;
    this.cbNoticeState = cbNoticeState;
    this.ivHeader = ivHeader;
    this.llForbidden = llForbidden;
    this.llFriendLayout = llFriendLayout;
    this.llGroupPart = llGroupPart;
    this.systemNoticeState = systemNoticeState;
    this.tvAccount = tvAccount;
    this.tvChatFile = tvChatFile;
    this.tvChatRecord = tvChatRecord;
    this.tvDeleteRecordChat = tvDeleteRecordChat;
    this.tvDesc = tvDesc;
    this.tvForbiddenState = tvForbiddenState;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemoveGroup = tvRemoveGroup;
    this.tvRevokeAdmin = tvRevokeAdmin;
    this.tvShareCard = tvShareCard;
  }

  @NonNull
  public static ActivityUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, a non-null root supplies only layout parameters, and the caller
    // adds the returned view.
    return ViewDataBinding.<ActivityUserDetailsInfoBinding>inflateInternal(inflater, R.layout.activity_user_details_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserDetailsInfoBinding bind(@NonNull View view) {
    // Hands this layout's id and the view to the library and casts the result to this type.
    return (ActivityUserDetailsInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_details_info);
  }
}
