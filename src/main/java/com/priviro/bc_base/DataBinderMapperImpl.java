/*
 * Maps layout resource ids and layout tags of this module to the concrete binding classes the data
 * binding library should build. getDataBinder converts a resource id into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected layout tag
 * and constructs the matching Impl. getLayoutId does the reverse lookup from a tag string to a
 * resource id, and convertBrIdToString turns a bindable id into its name. The two nested holder
 * classes keep these reverse tables apart from the forward table.
 */
package com.priviro.bc_base;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.priviro.bc_base.databinding.ActivityRichTextBindingImpl;
import com.priviro.bc_base.databinding.ActivityWebpageBindingImpl;
import com.priviro.bc_base.databinding.DialogAddContactBindingImpl;
import com.priviro.bc_base.databinding.DialogGroupInfoBindingImpl;
import com.priviro.bc_base.databinding.DialogMenuSelectBindingImpl;
import com.priviro.bc_base.databinding.DialogPictureSelectBindingImpl;
import com.priviro.bc_base.databinding.DialogRegionBindingImpl;
import com.priviro.bc_base.databinding.FragmentQrCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYRICHTEXT = 1;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 2;

  private static final int LAYOUT_DIALOGADDCONTACT = 3;

  private static final int LAYOUT_DIALOGGROUPINFO = 4;

  private static final int LAYOUT_DIALOGMENUSELECT = 5;

  private static final int LAYOUT_DIALOGPICTURESELECT = 6;

  private static final int LAYOUT_DIALOGREGION = 7;

  private static final int LAYOUT_FRAGMENTQRCODE = 8;

  /**
   * Maps each layout resource id to a constant from 1 to 8. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout does not belong to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.bc_base.R.layout.activity_rich_text, LAYOUT_ACTIVITYRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.bc_base.R.layout.activity_webpage, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.bc_base.R.layout.dialog_add_contact, LAYOUT_DIALOGADDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.bc_base.R.layout.dialog_group_info, LAYOUT_DIALOGGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.bc_base.R.layout.dialog_menu_select, LAYOUT_DIALOGMENUSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.bc_base.R.layout.dialog_picture_select, LAYOUT_DIALOGPICTURESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.bc_base.R.layout.dialog_region, LAYOUT_DIALOGREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priviro.bc_base.R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.dialog_region looks up 7. The tag must then equal
    // "layout/dialog_region_0" to yield a DialogRegionBindingImpl; any other id looks up 0 and
    // falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException instead of returning
      // null, because the tag is what confirms the layout match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRICHTEXT: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the IllegalArgumentException.
          if ("layout/activity_rich_text_0".equals(tag)) {
            return new ActivityRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if ("layout/activity_webpage_0".equals(tag)) {
            return new ActivityWebpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webpage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCONTACT: {
          if ("layout/dialog_add_contact_0".equals(tag)) {
            return new DialogAddContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUPINFO: {
          if ("layout/dialog_group_info_0".equals(tag)) {
            return new DialogGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENUSELECT: {
          if ("layout/dialog_menu_select_0".equals(tag)) {
            return new DialogMenuSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICTURESELECT: {
          if ("layout/dialog_picture_select_0".equals(tag)) {
            return new DialogPictureSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picture_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGION: {
          if ("layout/dialog_region_0".equals(tag)) {
            return new DialogRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qr_code_0".equals(tag)) {
            return new FragmentQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Because the switch has no cases, every call that
      // passes the tag check returns null.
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
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags both give 0, which is the same value the forward lookup treats as not
    // found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new empty list on each call, meaning this mapper delegates to no other mapper.
    return new ArrayList<DataBinderMapper>();
  }

  /**
   * Built on first use of the nested class, because class initialization runs the static block
   * only then. The entries mirror BR: 0 is _all and 1 is onClickEvent.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickEvent");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each expected root tag maps to its layout resource
   * id, with one entry for each of the eight layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_rich_text_0", com.priviro.bc_base.R.layout.activity_rich_text);
      sKeys.put("layout/activity_webpage_0", com.priviro.bc_base.R.layout.activity_webpage);
      sKeys.put("layout/dialog_add_contact_0", com.priviro.bc_base.R.layout.dialog_add_contact);
      sKeys.put("layout/dialog_group_info_0", com.priviro.bc_base.R.layout.dialog_group_info);
      sKeys.put("layout/dialog_menu_select_0", com.priviro.bc_base.R.layout.dialog_menu_select);
      sKeys.put("layout/dialog_picture_select_0", com.priviro.bc_base.R.layout.dialog_picture_select);
      sKeys.put("layout/dialog_region_0", com.priviro.bc_base.R.layout.dialog_region);
      sKeys.put("layout/fragment_qr_code_0", com.priviro.bc_base.R.layout.fragment_qr_code);
    }
  }
}
