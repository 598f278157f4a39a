/*
 * Resolves data binding classes for the sixteen layouts of this module and lists the mappers of
 * the packages it depends on. A layout resource id is first translated by
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 16. The view's tag must then equal the
 * expected "layout/<name>_0" string before the matching binding class is built. getLayoutId runs
 * the reverse path, from tag string to resource id, and convertBrIdToString turns the BR ids 0 and
 * 1 into their names. Both reverse tables live in nested holder classes, so they are filled only
 * when first used.
 */
package com.priviro.mine;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.priviro.mine.databinding.ActFaqBindingImpl;
import com.priviro.mine.databinding.ActivityAboutAppBindingImpl;
import com.priviro.mine.databinding.ActivityEditUserBindingImpl;
import com.priviro.mine.databinding.ActivityFeedbackBindingImpl;
import com.priviro.mine.databinding.ActivityMainBindingImpl;
import com.priviro.mine.databinding.ActivityPrivacySafeBindingImpl;
import com.priviro.mine.databinding.ActivityServiceCenterBindingImpl;
import com.priviro.mine.databinding.ActivitySettingBindingImpl;
import com.priviro.mine.databinding.ActivitySignInBindingImpl;
import com.priviro.mine.databinding.ActivityTransferDetailsBindingImpl;
import com.priviro.mine.databinding.ActivityUserInfoBindingImpl;
import com.priviro.mine.databinding.FragmentMineBindingImpl;
import com.priviro.mine.databinding.FragmentTimeHourMinuteBindingImpl;
import com.priviro.mine.databinding.ItemDeviceManagerBindingImpl;
import com.priviro.mine.databinding.ItemLooseChangeBindingImpl;
import com.priviro.mine.databinding.ItemTransferRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTFAQ = 1;

  private static final int LAYOUT_ACTIVITYABOUTAPP = 2;

  private static final int LAYOUT_ACTIVITYEDITUSER = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPRIVACYSAFE = 6;

  private static final int LAYOUT_ACTIVITYSERVICECENTER = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYSIGNIN = 9;

  private static final int LAYOUT_ACTIVITYTRANSFERDETAILS = 10;

  private static final int LAYOUT_ACTIVITYUSERINFO = 11;

  private static final int LAYOUT_FRAGMENTMINE = 12;

  private static final int LAYOUT_FRAGMENTTIMEHOURMINUTE = 13;

  private static final int LAYOUT_ITEMDEVICEMANAGER = 14;

  private static final int LAYOUT_ITEMLOOSECHANGE = 15;

  private static final int LAYOUT_ITEMTRANSFERRECORD = 16;

  /**
   * Keys are R.layout ids and values are the local numbers above. A new layout needs an entry
   * here, a case in the switch and a tag in InnerLayoutIdLookup, or this mapper will not create
   * its binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // For example, R.layout.act_faq maps to 1, which selects the LAYOUT_ACTFAQ case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_faq, LAYOUT_ACTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_safe, LAYOUT_ACTIVITYPRIVACYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_center, LAYOUT_ACTIVITYSERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_details, LAYOUT_ACTIVITYTRANSFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_hour_minute, LAYOUT_FRAGMENTTIMEHOURMINUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_manager, LAYOUT_ITEMDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loose_change, LAYOUT_ITEMLOOSECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer_record, LAYOUT_ITEMTRANSFERRECORD);
  }

  /**
   * Builds the binding for a single-root layout inflated as view, or returns null when layoutId is
   * not one of this module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids from other modules miss the table and come back as 0, which skips to the null return so
    // that another mapper, such as one from collectDependencies, can supply the binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without its tag is treated as an error rather than a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTFAQ: {
          // Only the exact string "layout/act_faq_0" is accepted for act_faq. Any other value, for
          // example "layout/act_faq_1", throws with the received tag in the message; each case
          // below follows the same pattern.
          if ("layout/act_faq_0".equals(tag)) {
            return new ActFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTAPP: {
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSER: {
          if ("layout/activity_edit_user_0".equals(tag)) {
            return new ActivityEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSAFE: {
          if ("layout/activity_privacy_safe_0".equals(tag)) {
            return new ActivityPrivacySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICECENTER: {
          if ("layout/activity_service_center_0".equals(tag)) {
            return new ActivityServiceCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERDETAILS: {
          if ("layout/activity_transfer_details_0".equals(tag)) {
            return new ActivityTransferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEHOURMINUTE: {
          if ("layout/fragment_time_hour_minute_0".equals(tag)) {
            return new FragmentTimeHourMinuteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_hour_minute is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMANAGER: {
          if ("layout/item_device_manager_0".equals(tag)) {
            return new ItemDeviceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOSECHANGE: {
          if ("layout/item_loose_change_0".equals(tag)) {
            return new ItemLooseChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loose_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSFERRECORD: {
          if ("layout/item_transfer_record_0".equals(tag)) {
            return new ItemTransferRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transfer_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // above either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for a null or empty array before it touches views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a valid tag falls through to null
      // here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_mine_0" returns R.layout.fragment_mine. The null check is
    // needed because HashMap.get gives null for unknown tags, and unboxing that null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, so callers get null for BR ids
    // this module does not define.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the number of mappers added below, and each entry is a new
    // instance from another package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new com.amap.locationlib.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.priviro.bc_base.DataBinderMapperImpl());
    result.add(new com.garbenor.download.DataBinderMapperImpl());
    result.add(new com.umeng.sdk.DataBinderMapperImpl());
    result.add(new com.valrinor.framework.DataBinderMapperImpl());
    // io.rong.contactcard joins through the im and contacts mappers, which list it too (its layouts come with the card plugin)
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the constants in BR, so a new bindable id there needs a matching entry here before
   * convertBrIdToString can name it. The class is initialized only when sKeys is first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickEvent");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder: each tag string maps back to its layout
   * resource id. The class is initialized only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys must match the strings compared in getDataBinder exactly, or getLayoutId and
      // getDataBinder will disagree about a layout.
      sKeys.put("layout/act_faq_0", com.priviro.mine.R.layout.act_faq);
      sKeys.put("layout/activity_about_app_0", com.priviro.mine.R.layout.activity_about_app);
      sKeys.put("layout/activity_edit_user_0", com.priviro.mine.R.layout.activity_edit_user);
      sKeys.put("layout/activity_feedback_0", com.priviro.mine.R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", com.priviro.mine.R.layout.activity_main);
      sKeys.put("layout/activity_privacy_safe_0", com.priviro.mine.R.layout.activity_privacy_safe);
      sKeys.put("layout/activity_service_center_0", com.priviro.mine.R.layout.activity_service_center);
      sKeys.put("layout/activity_setting_0", com.priviro.mine.R.layout.activity_setting);
      sKeys.put("layout/activity_sign_in_0", com.priviro.mine.R.layout.activity_sign_in);
      sKeys.put("layout/activity_transfer_details_0", com.priviro.mine.R.layout.activity_transfer_details);
      sKeys.put("layout/activity_user_info_0", com.priviro.mine.R.layout.activity_user_info);
      sKeys.put("layout/fragment_mine_0", com.priviro.mine.R.layout.fragment_mine);
      sKeys.put("layout/fragment_time_hour_minute_0", com.priviro.mine.R.layout.fragment_time_hour_minute);
      sKeys.put("layout/item_device_manager_0", com.priviro.mine.R.layout.item_device_manager);
      sKeys.put("layout/item_loose_change_0", com.priviro.mine.R.layout.item_loose_change);
      sKeys.put("layout/item_transfer_record_0", com.priviro.mine.R.layout.item_transfer_record);
    }
  }
}
