/*
 * Maps the account module's eight data-bound layouts to their bindings. INTERNAL_LAYOUT_ID_LOOKUP
 * first turns a layout resource id into a local constant from 1 to 8. The switch then checks the
 * root view's tag and builds the matching binding. getLayoutId reverses the mapping from tag to
 * resource id, and convertBrIdToString names the variable ids 0 and 1 listed in BR.
 */
package com.priviro.account;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.priviro.account.databinding.ActGuideBindingImpl;
import com.priviro.account.databinding.ActivityAdBindingImpl;
import com.priviro.account.databinding.ActivityLoginBindingImpl;
import com.priviro.account.databinding.ActivityModifyPasswordBindingImpl;
import com.priviro.account.databinding.ActivityPerfectInfoBindingImpl;
import com.priviro.account.databinding.ActivityRegisterBindingImpl;
import com.priviro.account.databinding.FragmentStep1ForgetpwdBindingImpl;
import com.priviro.account.databinding.FragmentStep2ForgetpwdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTGUIDE = 1;

  private static final int LAYOUT_ACTIVITYAD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYPERFECTINFO = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_FRAGMENTSTEP1FORGETPWD = 7;

  private static final int LAYOUT_FRAGMENTSTEP2FORGETPWD = 8;

  /**
   * The capacity of 8 gives one slot per layout. Adding a layout needs a new constant, an entry
   * here, a switch case and an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.account.R.layout.act_guide, LAYOUT_ACTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.account.R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.account.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.account.R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.account.R.layout.activity_perfect_info, LAYOUT_ACTIVITYPERFECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.account.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.account.R.layout.fragment_step1_forgetpwd, LAYOUT_FRAGMENTSTEP1FORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.account.R.layout.fragment_step2_forgetpwd, LAYOUT_FRAGMENTSTEP2FORGETPWD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login maps to 3 and selects the activity_login case; any id
    // not listed gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with an untagged view is treated as an error, not as a layout this
        // mapper does not own.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTGUIDE: {
          // equals is called on the literal, so a tag of any type is handled; only the exact
          // string for this layout passes.
          if ("layout/act_guide_0".equals(tag)) {
            return new ActGuideBindingImpl(component, view);
          }
          // The layout id matched but the tag did not, as when a view from another layout is
          // passed with this id, so this throws instead of returning null.
          throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAD: {
          if ("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // This tag is the same key InnerLayoutIdLookup maps back to activity_login, so
          // getDataBinder and getLayoutId agree.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECTINFO: {
          if ("layout/activity_perfect_info_0".equals(tag)) {
            return new ActivityPerfectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEP1FORGETPWD: {
          if ("layout/fragment_step1_forgetpwd_0".equals(tag)) {
            return new FragmentStep1ForgetpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step1_forgetpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEP2FORGETPWD: {
          if ("layout/fragment_step2_forgetpwd_0".equals(tag)) {
            return new FragmentStep2ForgetpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step2_forgetpwd is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this module does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value used for an unknown layout.
    if (tag == null) {
      return 0;
    }
    // Tags must be full keys such as "layout/activity_ad_0"; any other string, including the bare
    // layout name, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0, "onClickEvent" for 1 and null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new empty list, so this mapper brings in no other module's mappers; the app-level
    // mapper adds each module itself.
    return new ArrayList<DataBinderMapper>();
  }

  /**
   * Nested holder class: the JVM fills this table the first time convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickEvent");
    }
  }

  /**
   * The same lazy holder is used for tag-to-id lookups; its eight keys match the eight switch
   * cases.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string getDataBinder
      // compares with the view's tag.
      sKeys.put("layout/act_guide_0", com.priviro.account.R.layout.act_guide);
      sKeys.put("layout/activity_ad_0", com.priviro.account.R.layout.activity_ad);
      sKeys.put("layout/activity_login_0", com.priviro.account.R.layout.activity_login);
      sKeys.put("layout/activity_modify_password_0", com.priviro.account.R.layout.activity_modify_password);
      sKeys.put("layout/activity_perfect_info_0", com.priviro.account.R.layout.activity_perfect_info);
      sKeys.put("layout/activity_register_0", com.priviro.account.R.layout.activity_register);
      sKeys.put("layout/fragment_step1_forgetpwd_0", com.priviro.account.R.layout.fragment_step1_forgetpwd);
      sKeys.put("layout/fragment_step2_forgetpwd_0", com.priviro.account.R.layout.fragment_step2_forgetpwd);
    }
  }
}
