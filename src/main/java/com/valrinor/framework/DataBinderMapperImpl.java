/*
 * Turns a layout resource id and its inflated root view into the matching binding object for this
 * module. getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root's tag against the expected string before
 * constructing the Impl. The reverse lookups, from tag to layout id and from property id to name,
 * use two holder classes. Java initialises each holder on first access and fills it once in its
 * static block.
 */
package com.valrinor.framework;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valrinor.framework.databinding.DialogTipsCustomBindingImpl;
import com.valrinor.framework.databinding.LayoutNoRefreshWidgetRecyclerviewBindingImpl;
import com.valrinor.framework.databinding.WidgetIndexBarRecyclerviewBindingImpl;
import com.valrinor.framework.databinding.WidgetListBindingImpl;
import com.valrinor.framework.databinding.WidgetRecyclerviewBindingImpl;

import java.util.HashMap;

/**
 * Data-binding mapper of the framework module: its 5 binding layouts, found by tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and the
   * check below treats 0 as not handled.
   */
  private static final int LAYOUT_DIALOGTIPSCUSTOM = 1;

  private static final int LAYOUT_LAYOUTNOREFRESHWIDGETRECYCLERVIEW = 2;

  private static final int LAYOUT_WIDGETINDEXBARRECYCLERVIEW = 3;

  private static final int LAYOUT_WIDGETLIST = 4;

  private static final int LAYOUT_WIDGETRECYCLERVIEW = 5;

  /**
   * Maps R.layout ids to the local numbers used by the switch; the capacity of 5 matches the five
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips_custom, LAYOUT_DIALOGTIPSCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_refresh_widget_recyclerview, LAYOUT_LAYOUTNOREFRESHWIDGETRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_index_bar_recyclerview, LAYOUT_WIDGETINDEXBARRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_list, LAYOUT_WIDGETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_recyclerview, LAYOUT_WIDGETRECYCLERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGTIPSCUSTOM: {
          // The tag must match exactly. For example, a view tagged "layout/widget_list_0" but
          // passed with the dialog_tips_custom id fails here with IllegalArgumentException.
          if ("layout/dialog_tips_custom_0".equals(tag)) {
            return new DialogTipsCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOREFRESHWIDGETRECYCLERVIEW: {
          if ("layout/layout_no_refresh_widget_recyclerview_0".equals(tag)) {
            return new LayoutNoRefreshWidgetRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_refresh_widget_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETINDEXBARRECYCLERVIEW: {
          if ("layout/widget_index_bar_recyclerview_0".equals(tag)) {
            return new WidgetIndexBarRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_index_bar_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLIST: {
          if ("layout/widget_list_0".equals(tag)) {
            return new WidgetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETRECYCLERVIEW: {
          if ("layout/widget_recyclerview_0".equals(tag)) {
            return new WidgetRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // A layout id unknown to this module (local number 0) gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper does not build bindings from several root views; the array form always returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the map value; 0 marks a tag that is not one of the five layouts.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 or 1, as SparseArray.get does for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Mirrors BR: the key is the property id and the value is its field name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickEvent");
    }
  }

  /**
   * Inverse of the switch tags: maps a root tag string back to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_tips_custom_0", com.valrinor.framework.R.layout.dialog_tips_custom);
      sKeys.put("layout/layout_no_refresh_widget_recyclerview_0", com.valrinor.framework.R.layout.layout_no_refresh_widget_recyclerview);
      sKeys.put("layout/widget_index_bar_recyclerview_0", com.valrinor.framework.R.layout.widget_index_bar_recyclerview);
      sKeys.put("layout/widget_list_0", com.valrinor.framework.R.layout.widget_list);
      sKeys.put("layout/widget_recyclerview_0", com.valrinor.framework.R.layout.widget_recyclerview);
    }
  }
}
