/*
 * Maps Android layout resource ids to this module's typed binding classes, and reports the names
 * of its binding ids. When the data binding runtime inflates one of the 40 layouts listed here, it
 * calls getDataBinder with the layout id and the root view. The id is first turned into a private
 * index from 1 to 40 through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag is checked against
 * the expected string before the matching binding is built. getLayoutId runs the other way, from
 * that tag string back to the resource id through InnerLayoutIdLookup, so both tables must list
 * the same tags. collectDependencies returns nine mappers from other packages, and a layout not
 * listed here gives null or 0 rather than an error.
 */
package com.priviro.contacts;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.priviro.contacts.databinding.ActivityAddFriendBindingImpl;
import com.priviro.contacts.databinding.ActivityBlackListBindingImpl;
import com.priviro.contacts.databinding.ActivityChooseFriendBindingImpl;
import com.priviro.contacts.databinding.ActivityGroupInfoBindingImpl;
import com.priviro.contacts.databinding.ActivityGroupManagerBindingImpl;
import com.priviro.contacts.databinding.ActivityGroupNameBindingImpl;
import com.priviro.contacts.databinding.ActivityGroupNoticeBindingImpl;
import com.priviro.contacts.databinding.ActivityGroupUserinfoBindingImpl;
import com.priviro.contacts.databinding.ActivityMainBindingImpl;
import com.priviro.contacts.databinding.ActivityMineTopicBindingImpl;
import com.priviro.contacts.databinding.ActivityMoreSettingBindingImpl;
import com.priviro.contacts.databinding.ActivityPhoneInvitationBindingImpl;
import com.priviro.contacts.databinding.ActivityPhoneSearchFriendBindingImpl;
import com.priviro.contacts.databinding.ActivityReportOtherBindingImpl;
import com.priviro.contacts.databinding.ActivitySelectAddresseeBindingImpl;
import com.priviro.contacts.databinding.ActivitySendPostingBindingImpl;
import com.priviro.contacts.databinding.ActivityTopicDetailsBindingImpl;
import com.priviro.contacts.databinding.ActivityUserDetailsInfoBindingImpl;
import com.priviro.contacts.databinding.ActivityUserRemarkBindingImpl;
import com.priviro.contacts.databinding.CommentViewBindingImpl;
import com.priviro.contacts.databinding.DialogForbiddenBindingImpl;
import com.priviro.contacts.databinding.DialogMessageReminderBindingImpl;
import com.priviro.contacts.databinding.DialogReportBindingImpl;
import com.priviro.contacts.databinding.FragmentCircleBindingImpl;
import com.priviro.contacts.databinding.FragmentContactBindingImpl;
import com.priviro.contacts.databinding.ItemBlackListBindingImpl;
import com.priviro.contacts.databinding.ItemChildCommentBindingImpl;
import com.priviro.contacts.databinding.ItemCommentLayoutBindingImpl;
import com.priviro.contacts.databinding.ItemCommentMineLayoutBindingImpl;
import com.priviro.contacts.databinding.ItemDynamicImageLayoutBindingImpl;
import com.priviro.contacts.databinding.ItemDynamicLayoutBindingImpl;
import com.priviro.contacts.databinding.ItemFansLayoutBindingImpl;
import com.priviro.contacts.databinding.ItemHudgensLayoutBindingImpl;
import com.priviro.contacts.databinding.ItemLayoutContactBindingImpl;
import com.priviro.contacts.databinding.ItemLayoutGroupBindingImpl;
import com.priviro.contacts.databinding.ItemLayoutMemberBindingImpl;
import com.priviro.contacts.databinding.ItemLayoutSearchContactBindingImpl;
import com.priviro.contacts.databinding.ItemLayoutSearchGroupBindingImpl;
import com.priviro.contacts.databinding.ItemPhotoLayoutBindingImpl;
import com.priviro.contacts.databinding.ItemUserCircleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds only static tables, filled once by static initializers and never changed
 * afterwards by the code here, so every instance behaves identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes, one per layout, numbered 1 to 40 without gaps and used only as switch labels
   * in getDataBinder. Zero must stay unused: a SparseIntArray lookup returns 0 for a missing key,
   * and getDataBinder reads 0 as "not one of these layouts". Adding a layout needs four matching
   * edits: a new constant above 40, a put in the static block, a case in the switch, and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDFRIEND = 1;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 2;

  private static final int LAYOUT_ACTIVITYCHOOSEFRIEND = 3;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 4;

  private static final int LAYOUT_ACTIVITYGROUPMANAGER = 5;

  private static final int LAYOUT_ACTIVITYGROUPNAME = 6;

  private static final int LAYOUT_ACTIVITYGROUPNOTICE = 7;

  private static final int LAYOUT_ACTIVITYGROUPUSERINFO = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMINETOPIC = 10;

  private static final int LAYOUT_ACTIVITYMORESETTING = 11;

  private static final int LAYOUT_ACTIVITYPHONEINVITATION = 12;

  private static final int LAYOUT_ACTIVITYPHONESEARCHFRIEND = 13;

  private static final int LAYOUT_ACTIVITYREPORTOTHER = 14;

  private static final int LAYOUT_ACTIVITYSELECTADDRESSEE = 15;

  private static final int LAYOUT_ACTIVITYSENDPOSTING = 16;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 17;

  private static final int LAYOUT_ACTIVITYUSERDETAILSINFO = 18;

  private static final int LAYOUT_ACTIVITYUSERREMARK = 19;

  private static final int LAYOUT_COMMENTVIEW = 20;

  private static final int LAYOUT_DIALOGFORBIDDEN = 21;

  private static final int LAYOUT_DIALOGMESSAGEREMINDER = 22;

  private static final int LAYOUT_DIALOGREPORT = 23;

  private static final int LAYOUT_FRAGMENTCIRCLE = 24;

  private static final int LAYOUT_FRAGMENTCONTACT = 25;

  private static final int LAYOUT_ITEMBLACKLIST = 26;

  private static final int LAYOUT_ITEMCHILDCOMMENT = 27;

  private static final int LAYOUT_ITEMCOMMENTLAYOUT = 28;

  private static final int LAYOUT_ITEMCOMMENTMINELAYOUT = 29;

  private static final int LAYOUT_ITEMDYNAMICIMAGELAYOUT = 30;

  private static final int LAYOUT_ITEMDYNAMICLAYOUT = 31;

  private static final int LAYOUT_ITEMFANSLAYOUT = 32;

  private static final int LAYOUT_ITEMHUDGENSLAYOUT = 33;

  private static final int LAYOUT_ITEMLAYOUTCONTACT = 34;

  private static final int LAYOUT_ITEMLAYOUTGROUP = 35;

  private static final int LAYOUT_ITEMLAYOUTMEMBER = 36;

  private static final int LAYOUT_ITEMLAYOUTSEARCHCONTACT = 37;

  private static final int LAYOUT_ITEMLAYOUTSEARCHGROUP = 38;

  private static final int LAYOUT_ITEMPHOTOLAYOUT = 39;

  private static final int LAYOUT_ITEMUSERCIRCLE = 40;

  /**
   * Translates real R.layout ids, which are large resource values, into the small indexes above.
   * The initial capacity of 40 equals the number of puts below, so the array is created at its
   * final size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one layout resource with its index. A resource left out here is never bound
    // by getDataBinder, even if it has a case in the switch, because its lookup returns 0 and the
    // switch is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_friend, LAYOUT_ACTIVITYCHOOSEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_manager, LAYOUT_ACTIVITYGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_name, LAYOUT_ACTIVITYGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_notice, LAYOUT_ACTIVITYGROUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_userinfo, LAYOUT_ACTIVITYGROUPUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_topic, LAYOUT_ACTIVITYMINETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_setting, LAYOUT_ACTIVITYMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_invitation, LAYOUT_ACTIVITYPHONEINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_search_friend, LAYOUT_ACTIVITYPHONESEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_other, LAYOUT_ACTIVITYREPORTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_addressee, LAYOUT_ACTIVITYSELECTADDRESSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_posting, LAYOUT_ACTIVITYSENDPOSTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details_info, LAYOUT_ACTIVITYUSERDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_remark, LAYOUT_ACTIVITYUSERREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_view, LAYOUT_COMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forbidden, LAYOUT_DIALOGFORBIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_reminder, LAYOUT_DIALOGMESSAGEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle, LAYOUT_FRAGMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black_list, LAYOUT_ITEMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_comment, LAYOUT_ITEMCHILDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_layout, LAYOUT_ITEMCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_mine_layout, LAYOUT_ITEMCOMMENTMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_image_layout, LAYOUT_ITEMDYNAMICIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_layout, LAYOUT_ITEMDYNAMICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fans_layout, LAYOUT_ITEMFANSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hudgens_layout, LAYOUT_ITEMHUDGENSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_contact, LAYOUT_ITEMLAYOUTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_group, LAYOUT_ITEMLAYOUTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_member, LAYOUT_ITEMLAYOUTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_search_contact, LAYOUT_ITEMLAYOUTSEARCHCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_search_group, LAYOUT_ITEMLAYOUTSEARCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_layout, LAYOUT_ITEMPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_circle, LAYOUT_ITEMUSERCIRCLE);
  }

  /**
   * Builds the binding for a single-root layout. Two inputs must agree: layoutId selects the case,
   * and the view's tag must then equal that case's string. The method returns a new binding on a
   * match. It throws if a known layout's tag is missing or wrong, and it returns null for a layout
   * this mapper does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main looks up to 9, which is LAYOUT_ACTIVITYMAIN. A layout that
    // belongs to another package, or any unknown id, gets the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids with a positive index reach the tag check and the switch. Every other id skips
    // straight to the final null, which tells the caller that this mapper has no binding for the
    // layout.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag fails the same way for all 40
      // layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        // This message does not name the layout, unlike the per-case IllegalArgumentException
        // messages below, because the switch has not yet been entered.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. The tag must equal that layout's exact "layout/<name>_0"
      // string, which is also its key in InnerLayoutIdLookup, and then a new binding is built over
      // the given component and view. Any other tag throws IllegalArgumentException naming the
      // layout and the tag received. Each case either returns or throws, so no case falls through
      // into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDFRIEND: {
          // equals is called on the string constant rather than on tag, so a tag that is not a
          // String simply compares false and ends in the exception below instead of failing with a
          // cast.
          if("layout/activity_add_friend_0".equals(tag)) {
            return new ActivityAddFriendBindingImpl(component, view);
          }
          // Example: a view tagged "layout/activity_black_list_0" but passed with the
          // activity_add_friend layout id ends here, because each case accepts only its own tag
          // even when that tag is valid for another case.
          throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEFRIEND: {
          if("layout/activity_choose_friend_0".equals(tag)) {
            return new ActivityChooseFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if("layout/activity_group_info_0".equals(tag)) {
            return new ActivityGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGER: {
          if("layout/activity_group_manager_0".equals(tag)) {
            return new ActivityGroupManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNAME: {
          if("layout/activity_group_name_0".equals(tag)) {
            return new ActivityGroupNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNOTICE: {
          if("layout/activity_group_notice_0".equals(tag)) {
            return new ActivityGroupNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPUSERINFO: {
          if("layout/activity_group_userinfo_0".equals(tag)) {
            return new ActivityGroupUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            // Worked case: R.layout.activity_main gives index 9, and the tag
            // "layout/activity_main_0" matches, so a new ActivityMainBindingImpl is returned.
            // Nothing is cached, so each call builds a fresh binding.
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINETOPIC: {
          if("layout/activity_mine_topic_0".equals(tag)) {
            return new ActivityMineTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORESETTING: {
          if("layout/activity_more_setting_0".equals(tag)) {
            return new ActivityMoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEINVITATION: {
          if("layout/activity_phone_invitation_0".equals(tag)) {
            return new ActivityPhoneInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONESEARCHFRIEND: {
          if("layout/activity_phone_search_friend_0".equals(tag)) {
            return new ActivityPhoneSearchFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_search_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTOTHER: {
          if("layout/activity_report_other_0".equals(tag)) {
            return new ActivityReportOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTADDRESSEE: {
          if("layout/activity_select_addressee_0".equals(tag)) {
            return new ActivitySelectAddresseeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_addressee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDPOSTING: {
          if("layout/activity_send_posting_0".equals(tag)) {
            return new ActivitySendPostingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_posting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAILS: {
          if("layout/activity_topic_details_0".equals(tag)) {
            return new ActivityTopicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAILSINFO: {
          if("layout/activity_user_details_info_0".equals(tag)) {
            return new ActivityUserDetailsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREMARK: {
          if("layout/activity_user_remark_0".equals(tag)) {
            return new ActivityUserRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_remark is invalid. Received: " + tag);
        }
        // comment_view has none of the activity, dialog, fragment or item prefixes that the other
        // names share, but it follows the same tag rule and is listed in both lookup tables like
        // the rest.
        case  LAYOUT_COMMENTVIEW: {
          if("layout/comment_view_0".equals(tag)) {
            return new CommentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORBIDDEN: {
          if("layout/dialog_forbidden_0".equals(tag)) {
            return new DialogForbiddenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forbidden is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEREMINDER: {
          if("layout/dialog_message_reminder_0".equals(tag)) {
            return new DialogMessageReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if("layout/dialog_report_0".equals(tag)) {
            return new DialogReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLE: {
          if("layout/fragment_circle_0".equals(tag)) {
            return new FragmentCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLACKLIST: {
          if("layout/item_black_list_0".equals(tag)) {
            return new ItemBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDCOMMENT: {
          if("layout/item_child_comment_0".equals(tag)) {
            return new ItemChildCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLAYOUT: {
          if("layout/item_comment_layout_0".equals(tag)) {
            return new ItemCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTMINELAYOUT: {
          if("layout/item_comment_mine_layout_0".equals(tag)) {
            return new ItemCommentMineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_mine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICIMAGELAYOUT: {
          if("layout/item_dynamic_image_layout_0".equals(tag)) {
            return new ItemDynamicImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLAYOUT: {
          if("layout/item_dynamic_layout_0".equals(tag)) {
            return new ItemDynamicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFANSLAYOUT: {
          if("layout/item_fans_layout_0".equals(tag)) {
            return new ItemFansLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fans_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHUDGENSLAYOUT: {
          if("layout/item_hudgens_layout_0".equals(tag)) {
            return new ItemHudgensLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hudgens_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCONTACT: {
          if("layout/item_layout_contact_0".equals(tag)) {
            return new ItemLayoutContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTGROUP: {
          if("layout/item_layout_group_0".equals(tag)) {
            return new ItemLayoutGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTMEMBER: {
          if("layout/item_layout_member_0".equals(tag)) {
            return new ItemLayoutMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSEARCHCONTACT: {
          if("layout/item_layout_search_contact_0".equals(tag)) {
            return new ItemLayoutSearchContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_search_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSEARCHGROUP: {
          if("layout/item_layout_search_group_0".equals(tag)) {
            return new ItemLayoutSearchGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_search_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOLAYOUT: {
          if("layout/item_photo_layout_0".equals(tag)) {
            return new ItemPhotoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_layout is invalid. Received: " + tag);
        }
        // The last case. Its constant, 40, is the highest index and equals the initial capacity
        // given to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
        case  LAYOUT_ITEMUSERCIRCLE: {
          if("layout/item_user_circle_0".equals(tag)) {
            return new ItemUserCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_circle is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. A listed layout never gets here, since its case always
    // returns or throws.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. A null or empty array returns null at
   * once. For a listed layout, the method then requires the first view to carry a tag, throwing
   * RuntimeException otherwise. No layout in this mapper has a case here, so every other path also
   * ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before the views[0] read below; without it, an empty array would raise
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout is not listed here, and
    // the tag is then not checked at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that passes the checks above, whether the layout is listed here or
    // not.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag such as "layout/item_photo_layout_0"
   * into R.layout.item_photo_layout. It returns 0 for a null tag and for any tag not in
   * InnerLayoutIdLookup, which is the same "no layout" value that INTERNAL_LAYOUT_ID_LOOKUP yields
   * for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here runs its static initializer, so the map is fully
    // filled before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integer values, so the absent case must be tested before unboxing.
    // Returning tmpVal directly when it is null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Uses the given id as a key into InnerBrLookup. Key 0 gives "_all", key 1 gives "onClickEvent",
   * and any other key returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // The lookup alone decides the result. An unknown id comes back as null rather than as an
    // empty string or an exception, so callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localizedLayoutId);
    return tmpVal;
  }

  /**
   * Returns the mappers of nine other packages, one fresh instance each, in the order of the add
   * calls below. Each call builds a new list, so a caller that changes the list does not affect
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of adds that follow. It only sets the starting
    // size and does not limit the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each entry is a class named DataBinderMapperImpl in another package, built with its
    // no-argument constructor. Adding or removing a dependency means adding or removing its line
    // here.
    result.add(new com.amap.locationlib.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.priviro.bc_base.DataBinderMapperImpl());
    result.add(new com.garbenor.download.DataBinderMapperImpl());
    result.add(new com.umeng.sdk.DataBinderMapperImpl());
    result.add(new com.valrinor.framework.DataBinderMapperImpl());
    result.add(new io.rong.contactcard.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding ids to their names, read only by convertBrIdToString. Because it sits in a
   * nested class, it is filled the first time convertBrIdToString touches it, not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Key 0 pairs with "_all" and key 1 with "onClickEvent". These are the only two entries; the
      // capacity of 3 passed to the constructor is just a starting size.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickEvent");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId, loaded on first use like InnerBrLookup. Its 40 keys
   * are the same strings the switch cases in getDataBinder compare tags against. A tag renamed in
   * one place must be renamed in the other, or getLayoutId and getDataBinder will disagree about
   * the same view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each value is a fully qualified R.layout id from this package, the same ids used as keys
      // in INTERNAL_LAYOUT_ID_LOOKUP. Example: "layout/activity_add_friend_0" gives
      // R.layout.activity_add_friend, which that array maps to index 1.
      sKeys.put("layout/activity_add_friend_0", com.priviro.contacts.R.layout.activity_add_friend);
      sKeys.put("layout/activity_black_list_0", com.priviro.contacts.R.layout.activity_black_list);
      sKeys.put("layout/activity_choose_friend_0", com.priviro.contacts.R.layout.activity_choose_friend);
      sKeys.put("layout/activity_group_info_0", com.priviro.contacts.R.layout.activity_group_info);
      sKeys.put("layout/activity_group_manager_0", com.priviro.contacts.R.layout.activity_group_manager);
      sKeys.put("layout/activity_group_name_0", com.priviro.contacts.R.layout.activity_group_name);
      sKeys.put("layout/activity_group_notice_0", com.priviro.contacts.R.layout.activity_group_notice);
      sKeys.put("layout/activity_group_userinfo_0", com.priviro.contacts.R.layout.activity_group_userinfo);
      sKeys.put("layout/activity_main_0", com.priviro.contacts.R.layout.activity_main);
      sKeys.put("layout/activity_mine_topic_0", com.priviro.contacts.R.layout.activity_mine_topic);
      sKeys.put("layout/activity_more_setting_0", com.priviro.contacts.R.layout.activity_more_setting);
      sKeys.put("layout/activity_phone_invitation_0", com.priviro.contacts.R.layout.activity_phone_invitation);
      sKeys.put("layout/activity_phone_search_friend_0", com.priviro.contacts.R.layout.activity_phone_search_friend);
      sKeys.put("layout/activity_report_other_0", com.priviro.contacts.R.layout.activity_report_other);
      sKeys.put("layout/activity_select_addressee_0", com.priviro.contacts.R.layout.activity_select_addressee);
      sKeys.put("layout/activity_send_posting_0", com.priviro.contacts.R.layout.activity_send_posting);
      sKeys.put("layout/activity_topic_details_0", com.priviro.contacts.R.layout.activity_topic_details);
      sKeys.put("layout/activity_user_details_info_0", com.priviro.contacts.R.layout.activity_user_details_info);
      sKeys.put("layout/activity_user_remark_0", com.priviro.contacts.R.layout.activity_user_remark);
      sKeys.put("layout/comment_view_0", com.priviro.contacts.R.layout.comment_view);
      sKeys.put("layout/dialog_forbidden_0", com.priviro.contacts.R.layout.dialog_forbidden);
      sKeys.put("layout/dialog_message_reminder_0", com.priviro.contacts.R.layout.dialog_message_reminder);
      sKeys.put("layout/dialog_report_0", com.priviro.contacts.R.layout.dialog_report);
      sKeys.put("layout/fragment_circle_0", com.priviro.contacts.R.layout.fragment_circle);
      sKeys.put("layout/fragment_contact_0", com.priviro.contacts.R.layout.fragment_contact);
      sKeys.put("layout/item_black_list_0", com.priviro.contacts.R.layout.item_black_list);
      sKeys.put("layout/item_child_comment_0", com.priviro.contacts.R.layout.item_child_comment);
      sKeys.put("layout/item_comment_layout_0", com.priviro.contacts.R.layout.item_comment_layout);
      sKeys.put("layout/item_comment_mine_layout_0", com.priviro.contacts.R.layout.item_comment_mine_layout);
      sKeys.put("layout/item_dynamic_image_layout_0", com.priviro.contacts.R.layout.item_dynamic_image_layout);
      sKeys.put("layout/item_dynamic_layout_0", com.priviro.contacts.R.layout.item_dynamic_layout);
      sKeys.put("layout/item_fans_layout_0", com.priviro.contacts.R.layout.item_fans_layout);
      sKeys.put("layout/item_hudgens_layout_0", com.priviro.contacts.R.layout.item_hudgens_layout);
      sKeys.put("layout/item_layout_contact_0", com.priviro.contacts.R.layout.item_layout_contact);
      sKeys.put("layout/item_layout_group_0", com.priviro.contacts.R.layout.item_layout_group);
      sKeys.put("layout/item_layout_member_0", com.priviro.contacts.R.layout.item_layout_member);
      sKeys.put("layout/item_layout_search_contact_0", com.priviro.contacts.R.layout.item_layout_search_contact);
      sKeys.put("layout/item_layout_search_group_0", com.priviro.contacts.R.layout.item_layout_search_group);
      sKeys.put("layout/item_photo_layout_0", com.priviro.contacts.R.layout.item_photo_layout);
      // Final entry, matching the LAYOUT_ITEMUSERCIRCLE case. Duplicate keys would silently
      // overwrite earlier puts in the HashMap, so each tag string must appear only once.
      sKeys.put("layout/item_user_circle_0", com.priviro.contacts.R.layout.item_user_circle);
    }
  }
}
