/*
 * Exposes the wallet screen's six text views, the amount and five entries for red packet records,
 * pin money details, recharge, transfers and withdrawal, plus one click listener variable. The
 * subclass stores the listener through setOnClickEvent and applies it to the views;
 * getOnClickEvent reads it back. inflate and bind create the binding from activity_my_wallet.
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

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvRedPacketRecord;

  @NonNull
  public final android.widget.TextView tvPinMoneyDetails;

  @NonNull
  public final android.widget.TextView tvRecharge;

  @NonNull
  public final android.widget.TextView tvTransferRecord;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  /**
   * Null until setOnClickEvent runs; one listener is then shared by every view it is applied to.
   */
  @Nullable
  protected View.OnClickListener mOnClickEvent;

  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAmount,
      android.widget.TextView tvRedPacketRecord,
      android.widget.TextView tvPinMoneyDetails,
      android.widget.TextView tvRecharge,
      android.widget.TextView tvTransferRecord,
      android.widget.TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvRedPacketRecord = tvRedPacketRecord;
    this.tvPinMoneyDetails = tvPinMoneyDetails;
    this.tvRecharge = tvRecharge;
    this.tvTransferRecord = tvTransferRecord;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyWalletBinding bind(@NonNull View view) {
    // The view must be the root of activity_my_wallet.
    return (ActivityMyWalletBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_wallet);
  }
}
