/*
 * Abstract binding for dialog_picture_select that exposes tvAlbum, tvCancel and tvTakePictures and
 * holds one bindable variable, the click listener in mOnClickEvent. The subclass writes that field
 * in setOnClickEvent and applies it to the three views on rebind. The static factories inflate or
 * bind through the default component.
 */
package com.priviro.bc_base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.bc_base.R;

public abstract class DialogPictureSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAlbum;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvTakePictures;

  /**
   * Stays null until a listener is set. The subclass passes null on to the views, which clears
   * their listeners.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected DialogPictureSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAlbum,
      android.widget.TextView tvCancel,
      android.widget.TextView tvTakePictures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvTakePictures = tvTakePictures;
  }

  /**
   * An implementation must store the value in mOnClickEvent before scheduling a rebind, because
   * executeBindings reads that field and not the argument.
   */
  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPictureSelectBinding>inflateInternal(inflater, R.layout.dialog_picture_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPictureSelectBinding bind(@NonNull View view) {
    return (DialogPictureSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_picture_select);
  }
}
