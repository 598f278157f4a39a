package com.priviro.account.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.account.R;

/**
 * Exposes the profile form of activity_perfect_info as typed fields. These are the commit button,
 * the photo image, six rows for business card, city, nickname, photo, QR code and signature, and
 * text views for city, nickname, protocol and signature. A single click-listener variable is
 * declared here and stored and applied by the subclass. An instance comes from inflate() on that
 * layout or from bind() on a view inflated from it, both using the default binding component.
 */
public abstract class ActivityPerfectInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCommit;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.LinearLayout llBusinessCard;

  @NonNull
  public final android.widget.LinearLayout llCity;

  @NonNull
  public final android.widget.LinearLayout llNickName;

  @NonNull
  public final android.widget.LinearLayout llPhoto;

  @NonNull
  public final android.widget.LinearLayout llQrCode;

  @NonNull
  public final android.widget.LinearLayout llSignature;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final android.widget.TextView tvSignature;

  /**
   * The listener last passed to setOnClickEvent. It is null until one is given, and
   * getOnClickEvent returns it unchanged.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected ActivityPerfectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCommit,
      android.widget.ImageView ivPhoto,
      android.widget.LinearLayout llBusinessCard,
      android.widget.LinearLayout llCity,
      android.widget.LinearLayout llNickName,
      android.widget.LinearLayout llPhoto,
      android.widget.LinearLayout llQrCode,
      android.widget.LinearLayout llSignature,
      android.widget.TextView tvCity,
      android.widget.TextView tvNickName,
      android.widget.TextView tvProtocol,
      android.widget.TextView tvSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.ivPhoto = ivPhoto;
    this.llBusinessCard = llBusinessCard;
    this.llCity = llCity;
    this.llNickName = llNickName;
    this.llPhoto = llPhoto;
    this.llQrCode = llQrCode;
    this.llSignature = llSignature;
    this.tvCity = tvCity;
    this.tvNickName = tvNickName;
    this.tvProtocol = tvProtocol;
    this.tvSignature = tvSignature;
  }

  /**
   * One call sets a single listener for the commit button and all six rows.
   */
  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  /**
   * With attachToRoot false, the view is inflated without being added to root.
   */
  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_perfect_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPerfectInfoBinding bind(@NonNull View view) {
    return (ActivityPerfectInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_perfect_info);
  }
}
