/*
 * Gives typed access to the 18 views with ids in the activity_group_info layout. There are three
 * ImageViews (cbNoticeState, ivGroupHead, ivUpdateName), two LinearLayouts (llInviteFriend,
 * llNickName), eight RelativeLayouts (rlChatFile through rlUpdateHead) and five TextViews
 * (systemNoticeState, tvGroupIntroduce, tvGroupName, tvGroupNotice, tvGroupNum). The views are set
 * once in the constructor and held in final fields. Callers reach them through an instance from
 * inflate or bind. The parameter order is the contract with the concrete subclass, which fills
 * each parameter from the matching slot of its bindings array.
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

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cbNoticeState;

  @NonNull
  public final android.widget.ImageView ivGroupHead;

  @NonNull
  public final android.widget.ImageView ivUpdateName;

  @NonNull
  public final android.widget.LinearLayout llInviteFriend;

  @NonNull
  public final android.widget.LinearLayout llNickName;

  @NonNull
  public final android.widget.RelativeLayout rlChatFile;

  @NonNull
  public final android.widget.RelativeLayout rlChatRecord;

  @NonNull
  public final android.widget.RelativeLayout rlGroupAdmin;

  @NonNull
  public final android.widget.RelativeLayout rlGroupIntroduce;

  @NonNull
  public final android.widget.RelativeLayout rlGroupMember;

  @NonNull
  public final android.widget.RelativeLayout rlGroupNotice;

  @NonNull
  public final android.widget.RelativeLayout rlGroupQrCode;

  @NonNull
  public final android.widget.RelativeLayout rlUpdateHead;

  @NonNull
  public final android.widget.TextView systemNoticeState;

  @NonNull
  public final android.widget.TextView tvGroupIntroduce;

  @NonNull
  public final android.widget.TextView tvGroupName;

  @NonNull
  public final android.widget.TextView tvGroupNotice;

  @NonNull
  public final android.widget.TextView tvGroupNum;

  /**
   * The parameters follow the alphabetical order of the field names, and the subclass passes slots
   * 1 to 18 in that same order. For example, rlGroupMember is the tenth view parameter and
   * receives bindings[10]. Reordering either side would put a view of the wrong type in a field
   * and fail the cast.
   */
  protected ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cbNoticeState,
      android.widget.ImageView ivGroupHead,
      android.widget.ImageView ivUpdateName,
      android.widget.LinearLayout llInviteFriend,
      android.widget.LinearLayout llNickName,
      android.widget.RelativeLayout rlChatFile,
      android.widget.RelativeLayout rlChatRecord,
      android.widget.RelativeLayout rlGroupAdmin,
      android.widget.RelativeLayout rlGroupIntroduce,
      android.widget.RelativeLayout rlGroupMember,
      android.widget.RelativeLayout rlGroupNotice,
      android.widget.RelativeLayout rlGroupQrCode,
      android.widget.RelativeLayout rlUpdateHead,
      android.widget.TextView systemNoticeState,
      android.widget.TextView tvGroupIntroduce,
      android.widget.TextView tvGroupName,
      android.widget.TextView tvGroupNotice,
      android.widget.TextView tvGroupNum) {
    // Only the base class receives the component, root and field count; every view is stored in
    // its own final field below.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNoticeState = cbNoticeState;
    this.ivGroupHead = ivGroupHead;
    this.ivUpdateName = ivUpdateName;
    this.llInviteFriend = llInviteFriend;
    this.llNickName = llNickName;
    this.rlChatFile = rlChatFile;
    this.rlChatRecord = rlChatRecord;
    this.rlGroupAdmin = rlGroupAdmin;
    this.rlGroupIntroduce = rlGroupIntroduce;
    this.rlGroupMember = rlGroupMember;
    this.rlGroupNotice = rlGroupNotice;
    this.rlGroupQrCode = rlGroupQrCode;
    this.rlUpdateHead = rlUpdateHead;
    this.systemNoticeState = systemNoticeState;
    this.tvGroupIntroduce = tvGroupIntroduce;
    this.tvGroupName = tvGroupName;
    this.tvGroupNotice = tvGroupNotice;
    this.tvGroupNum = tvGroupNum;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_group_info with the default component, and returns the binding rather than
    // the view, so callers read the root from the binding.
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupInfoBinding bind(@NonNull View view) {
    // The view must already be the root of activity_group_info; the cast fails for a tree of any
    // other layout.
    return (ActivityGroupInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_group_info);
  }
}
