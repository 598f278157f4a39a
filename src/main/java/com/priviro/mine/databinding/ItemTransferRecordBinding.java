/*
 * Data-binding base for the item_transfer_record layout. It exposes four TextViews for amount,
 * nick name, date and status, all passed in by the generated subclass constructor. inflate creates
 * the views from the layout with the default component. bind wraps an existing view of that
 * layout. The static methods return the abstract type, so callers never name the Impl class.
 */
package com.priviro.mine.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.mine.R;

public abstract class ItemTransferRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvTransferDate;

  @NonNull
  public final android.widget.TextView tvTransferStatus;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the four views arrive already cast
   * from the mapped bindings array.
   */
  protected ItemTransferRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAmount,
      android.widget.TextView tvNickName,
      android.widget.TextView tvTransferDate,
      android.widget.TextView tvTransferStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvNickName = tvNickName;
    this.tvTransferDate = tvTransferDate;
    this.tvTransferStatus = tvTransferStatus;
  }

  @NonNull
  public static ItemTransferRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTransferRecordBinding>inflateInternal(inflater, R.layout.item_transfer_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTransferRecordBinding bind(@NonNull View view) {
    // The cast holds only when the mapper knows item_transfer_record and returns its binding for
    // this view.
    return (ItemTransferRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_transfer_record);
  }
}
