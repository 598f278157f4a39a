/*
 * Holds the six views of one item_black_list row as public final fields: an ImageView, a
 * LinearLayout, a SwipeLayout from the com.daimajia.swipe library, two TextViews and a plain View.
 * inflate builds a row together with its binding, and bind wraps a row view already inflated from
 * that layout; both use the default binding component. No variables are declared, so callers set
 * text, images and listeners on these fields themselves.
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

public abstract class ItemBlackListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.LinearLayout llRemove;

  /**
   * Its type comes from the com.daimajia.swipe package, so that library has to be on the classpath
   * wherever this class is loaded.
   */
  @NonNull
  public final com.daimajia.swipe.SwipeLayout swipeLayout;

  @NonNull
  public final android.widget.TextView tvBlockDate;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.view.View viewBottom;

  protected ItemBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar,
      android.widget.LinearLayout llRemove,
      com.daimajia.swipe.SwipeLayout swipeLayout,
      android.widget.TextView tvBlockDate,
      android.widget.TextView tvNickName,
      android.view.View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llRemove = llRemove;
    this.swipeLayout = swipeLayout;
    this.tvBlockDate = tvBlockDate;
    this.tvNickName = tvNickName;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBlackListBinding>inflateInternal(inflater, R.layout.item_black_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBlackListBinding bind(@NonNull View view) {
    return (ItemBlackListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_black_list);
  }
}
