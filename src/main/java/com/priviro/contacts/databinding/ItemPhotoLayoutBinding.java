/*
 * Gives typed access to the two images of item_photo_layout, the delete image and the photo. A
 * binding comes from inflate or bind. The concrete subclass passes both views into the
 * constructor, which stores them in final fields for the binding's lifetime.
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

public abstract class ItemPhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  protected ItemPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDelete,
      android.widget.ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPhotoLayoutBinding>inflateInternal(inflater, R.layout.item_photo_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhotoLayoutBinding bind(@NonNull View view) {
    // Builds a binding for a view inflated elsewhere from item_photo_layout, through the default
    // binding component.
    return (ItemPhotoLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_photo_layout);
  }
}
