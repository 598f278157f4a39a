/*
 * Typed access to the one ImageView of the item_user_image layout. inflate builds the layout with
 * its binding, bind wraps a view already inflated from it, and ItemUserImageBindingImpl finds the
 * view for the protected constructor.
 */
package com.priviro.im.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.im.R;

public abstract class ItemUserImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView headView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
   */
  protected ItemUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView headView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
  }

  @NonNull
  public static ItemUserImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, as bind does.
    return ViewDataBinding.<ItemUserImageBinding>inflateInternal(inflater, R.layout.item_user_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserImageBinding bind(@NonNull View view) {
    return (ItemUserImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_user_image);
  }
}
