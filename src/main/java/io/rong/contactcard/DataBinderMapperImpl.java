/*
 * Maps the layout resource ids of this module's two data-binding layouts to their generated
 * binding classes for the data-binding runtime. A layout id is first turned into a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag is checked against the expected
 * tag string before the binding is built. The reverse lookups turn a tag string into a layout id
 * and a BR field id into its name. collectDependencies returns the mappers of the libraries this
 * module builds on, so their layouts resolve too.
 */
package io.rong.contactcard;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import io.rong.contactcard.databinding.ContactActivityChooseFriendBindingImpl;
import io.rong.contactcard.databinding.ItemLayoutSelectContactBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get gives 0 for an unknown key, and 0 is read as
   * "not handled here".
   */
  private static final int LAYOUT_CONTACTACTIVITYCHOOSEFRIEND = 1;

  private static final int LAYOUT_ITEMLAYOUTSELECTCONTACT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_activity_choose_friend, LAYOUT_CONTACTACTIVITYCHOOSEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_select_contact, LAYOUT_ITEMLAYOUTSELECTCONTACT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gives 0 here, so the branch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is chosen by both layout id and tag, so a view inflated without data binding
      // has no tag and fails here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTACTACTIVITYCHOOSEFRIEND: {
          // Only this exact tag is accepted; any other value throws IllegalArgumentException
          // naming the tag received.
          if("layout/contact_activity_choose_friend_0".equals(tag)) {
            return new ContactActivityChooseFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity_choose_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSELECTCONTACT: {
          if("layout/item_layout_select_contact_0".equals(tag)) {
            return new ItemLayoutSelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_select_contact is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which is returned as 0, the same result as a null
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed, so only ids 0 and 1 give a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new com.amap.locationlib.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.priviro.bc_base.DataBinderMapperImpl());
    result.add(new com.garbenor.download.DataBinderMapperImpl());
    result.add(new com.umeng.sdk.DataBinderMapperImpl());
    result.add(new com.valrinor.framework.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickEvent");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Each key equals the tag checked in getDataBinder, so getLayoutId and getDataBinder agree
      // on the same two layouts.
      sKeys.put("layout/contact_activity_choose_friend_0", R.layout.contact_activity_choose_friend);
      sKeys.put("layout/item_layout_select_contact_0", R.layout.item_layout_select_contact);
    }
  }
}
