/*
 * Turns an inflated root view plus its layout resource id into the matching binding object for
 * this module's layouts. It also answers reverse lookups from tag strings to layout ids and from
 * binding ids to names. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * small local code, which the switch in getDataBinder uses to check the root view's tag and pick a
 * binding class. getLayoutId goes the opposite way, tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies returns
 * one new mapper per dependency package. All tables are static, filled once in static initializers
 * and only read afterwards.
 */
package com.priviro.im;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.priviro.im.databinding.ActivityChatBindingImpl;
import com.priviro.im.databinding.ActivityForwordBindingImpl;
import com.priviro.im.databinding.ActivityGroupJoinVerifyBindingImpl;
import com.priviro.im.databinding.ActivityMultiSendChatBindingImpl;
import com.priviro.im.databinding.ActivityMyWalletBindingImpl;
import com.priviro.im.databinding.ActivityPicturePreviewBindingImpl;
import com.priviro.im.databinding.ActivityVibrationDetailBindingImpl;
import com.priviro.im.databinding.FragmentChatBindingImpl;
import com.priviro.im.databinding.FragmentExclusiveRedPacketBindingImpl;
import com.priviro.im.databinding.FragmentForwardChatBindingImpl;
import com.priviro.im.databinding.FragmentSimpleRedPacketBindingImpl;
import com.priviro.im.databinding.ItemChartPicBindingImpl;
import com.priviro.im.databinding.ItemChartTimeBindingImpl;
import com.priviro.im.databinding.ItemCollectImageBindingImpl;
import com.priviro.im.databinding.ItemCollectSightBindingImpl;
import com.priviro.im.databinding.ItemCollectTextBindingImpl;
import com.priviro.im.databinding.ItemCollectVoiceBindingImpl;
import com.priviro.im.databinding.ItemLayoutForwardContactBindingImpl;
import com.priviro.im.databinding.ItemUserImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The nineteen local codes and the two layout tables must stay in step: a layout present in one
 * table but not the other either resolves to null here or never maps back from its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run 1 to 19 with no gaps and must stay above zero, because 0 is what the lookup
   * returns for an unknown resource id and getDataBinder treats only positive codes as its own.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYFORWORD = 2;

  private static final int LAYOUT_ACTIVITYGROUPJOINVERIFY = 3;

  private static final int LAYOUT_ACTIVITYMULTISENDCHAT = 4;

  private static final int LAYOUT_ACTIVITYMYWALLET = 5;

  private static final int LAYOUT_ACTIVITYPICTUREPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYVIBRATIONDETAIL = 7;

  private static final int LAYOUT_FRAGMENTCHAT = 8;

  private static final int LAYOUT_FRAGMENTEXCLUSIVEREDPACKET = 9;

  private static final int LAYOUT_FRAGMENTFORWARDCHAT = 10;

  private static final int LAYOUT_FRAGMENTSIMPLEREDPACKET = 11;

  private static final int LAYOUT_ITEMCHARTPIC = 12;

  private static final int LAYOUT_ITEMCHARTTIME = 13;

  private static final int LAYOUT_ITEMCOLLECTIMAGE = 14;

  private static final int LAYOUT_ITEMCOLLECTSIGHT = 15;

  private static final int LAYOUT_ITEMCOLLECTTEXT = 16;

  private static final int LAYOUT_ITEMCOLLECTVOICE = 17;

  private static final int LAYOUT_ITEMLAYOUTFORWARDCONTACT = 18;

  private static final int LAYOUT_ITEMUSERIMAGE = 19;

  /**
   * Maps R.layout resource ids to the local codes above and is sized for its 19 entries; a key
   * that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs one layout resource with its code; a layout left out here makes getDataBinder
    // return null for it even though the switch has a case for its code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.activity_forword, LAYOUT_ACTIVITYFORWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.activity_group_join_verify, LAYOUT_ACTIVITYGROUPJOINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.activity_multi_send_chat, LAYOUT_ACTIVITYMULTISENDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.activity_picture_preview, LAYOUT_ACTIVITYPICTUREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.activity_vibration_detail, LAYOUT_ACTIVITYVIBRATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.fragment_exclusive_red_packet, LAYOUT_FRAGMENTEXCLUSIVEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.fragment_forward_chat, LAYOUT_FRAGMENTFORWARDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.fragment_simple_red_packet, LAYOUT_FRAGMENTSIMPLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.item_chart_pic, LAYOUT_ITEMCHARTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.item_chart_time, LAYOUT_ITEMCHARTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.item_collect_image, LAYOUT_ITEMCOLLECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.item_collect_sight, LAYOUT_ITEMCOLLECTSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.item_collect_text, LAYOUT_ITEMCOLLECTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.item_collect_voice, LAYOUT_ITEMCOLLECTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.item_layout_forward_contact, LAYOUT_ITEMLAYOUTFORWARDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.im.R.layout.item_user_image, LAYOUT_ITEMUSERIMAGE);
  }

  /**
   * Single-root variant: returns null for layouts this module does not know, and throws when the
   * layout is known but the root view's tag is missing or does not name that layout in the form
   * "layout/<layout name>_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so an id belonging to another module lands on
    // 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes are this module's layouts; any other id skips straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is expected to name the layout it was inflated from, and comparing it
      // confirms the view matches the id passed in.
      final Object tag = view.getTag();
      // A null tag for a known layout is an error rather than a miss, so a caller never gets null
      // back for a layout listed in the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: R.layout.item_collect_text maps to 16, the tag must equal
      // "layout/item_collect_text_0" and an ItemCollectTextBindingImpl is built, while a tag such
      // as "layout/item_collect_text_1" reaches the throw instead.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // The message includes the tag actually received, showing which layout the view really
          // came from.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORWORD: {
          if ("layout/activity_forword_0".equals(tag)) {
            return new ActivityForwordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPJOINVERIFY: {
          if ("layout/activity_group_join_verify_0".equals(tag)) {
            return new ActivityGroupJoinVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_join_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISENDCHAT: {
          if ("layout/activity_multi_send_chat_0".equals(tag)) {
            return new ActivityMultiSendChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_send_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREPREVIEW: {
          if ("layout/activity_picture_preview_0".equals(tag)) {
            return new ActivityPicturePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIBRATIONDETAIL: {
          if ("layout/activity_vibration_detail_0".equals(tag)) {
            return new ActivityVibrationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vibration_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCLUSIVEREDPACKET: {
          if ("layout/fragment_exclusive_red_packet_0".equals(tag)) {
            return new FragmentExclusiveRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exclusive_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORWARDCHAT: {
          if ("layout/fragment_forward_chat_0".equals(tag)) {
            return new FragmentForwardChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forward_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLEREDPACKET: {
          if ("layout/fragment_simple_red_packet_0".equals(tag)) {
            return new FragmentSimpleRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARTPIC: {
          if ("layout/item_chart_pic_0".equals(tag)) {
            return new ItemChartPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARTTIME: {
          if ("layout/item_chart_time_0".equals(tag)) {
            return new ItemChartTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIMAGE: {
          if ("layout/item_collect_image_0".equals(tag)) {
            return new ItemCollectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTSIGHT: {
          if ("layout/item_collect_sight_0".equals(tag)) {
            return new ItemCollectSightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_sight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTTEXT: {
          if ("layout/item_collect_text_0".equals(tag)) {
            return new ItemCollectTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTVOICE: {
          if ("layout/item_collect_voice_0".equals(tag)) {
            return new ItemCollectVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTFORWARDCONTACT: {
          if ("layout/item_layout_forward_contact_0".equals(tag)) {
            return new ItemLayoutForwardContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_forward_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERIMAGE: {
          if ("layout/item_user_image_0".equals(tag)) {
            return new ItemUserImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every one of the
    // nineteen codes either returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root variant for layouts whose root is several views, resolved by the same resource id
   * lookup as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which guarantees views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and checked for null; the remaining views are not
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout with a non-null tag control falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/fragment_chat_0" comes back
   * as R.layout.fragment_chat.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table, the same not-found value the resource
    // lookup uses.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only when present, so an unknown tag gives 0 rather than a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding id, which for the shown table means 0 gives "_all" and 1 gives
   * "onClickEvent".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 and 1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with a new mapper instance for each of the thirteen dependency packages on
   * every call; the initial capacity matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new com.amap.locationlib.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.priviro.bc_base.DataBinderMapperImpl());
    result.add(new com.jrmf360.rylib.DataBinderMapperImpl());
    result.add(new com.garbenor.download.DataBinderMapperImpl());
    result.add(new com.umeng.sdk.DataBinderMapperImpl());
    result.add(new com.valrinor.framework.DataBinderMapperImpl());
    result.add(new io.rong.callkit.DataBinderMapperImpl());
    result.add(new io.rong.calllib.DataBinderMapperImpl());
    result.add(new io.rong.contactcard.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.sight.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: the JVM initializes it, and so fills sKeys, only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys mirror the constants in BR, _all = 0 and onClickEvent = 1; changing BR without
      // updating this table breaks the name lookup.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickEvent");
    }
  }

  /**
   * Nested holder initialized on first use by getLayoutId, so the string table is built only when
   * a tag lookup first happens.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys are exactly the tag strings getDataBinder compares against, so any tag accepted there
      // resolves back to the same layout resource id here.
      sKeys.put("layout/activity_chat_0", com.priviro.im.R.layout.activity_chat);
      sKeys.put("layout/activity_forword_0", com.priviro.im.R.layout.activity_forword);
      sKeys.put("layout/activity_group_join_verify_0", com.priviro.im.R.layout.activity_group_join_verify);
      sKeys.put("layout/activity_multi_send_chat_0", com.priviro.im.R.layout.activity_multi_send_chat);
      sKeys.put("layout/activity_my_wallet_0", com.priviro.im.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_picture_preview_0", com.priviro.im.R.layout.activity_picture_preview);
      sKeys.put("layout/activity_vibration_detail_0", com.priviro.im.R.layout.activity_vibration_detail);
      sKeys.put("layout/fragment_chat_0", com.priviro.im.R.layout.fragment_chat);
      sKeys.put("layout/fragment_exclusive_red_packet_0", com.priviro.im.R.layout.fragment_exclusive_red_packet);
      sKeys.put("layout/fragment_forward_chat_0", com.priviro.im.R.layout.fragment_forward_chat);
      sKeys.put("layout/fragment_simple_red_packet_0", com.priviro.im.R.layout.fragment_simple_red_packet);
      sKeys.put("layout/item_chart_pic_0", com.priviro.im.R.layout.item_chart_pic);
      sKeys.put("layout/item_chart_time_0", com.priviro.im.R.layout.item_chart_time);
      sKeys.put("layout/item_collect_image_0", com.priviro.im.R.layout.item_collect_image);
      sKeys.put("layout/item_collect_sight_0", com.priviro.im.R.layout.item_collect_sight);
      sKeys.put("layout/item_collect_text_0", com.priviro.im.R.layout.item_collect_text);
      sKeys.put("layout/item_collect_voice_0", com.priviro.im.R.layout.item_collect_voice);
      sKeys.put("layout/item_layout_forward_contact_0", com.priviro.im.R.layout.item_layout_forward_contact);
      sKeys.put("layout/item_user_image_0", com.priviro.im.R.layout.item_user_image);
    }
  }
}
