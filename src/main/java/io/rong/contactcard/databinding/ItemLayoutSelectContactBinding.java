/*
 * Typed view binding for the item_layout_select_contact layout, exposing the image view ivHeader
 * and the text views tvLettersTitle and tvName as fields. inflate and bind use DataBindingUtil's
 * default component and return the concrete binding for this layout.
 */
package io.rong.contactcard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import io.rong.contactcard.R;

public abstract class ItemLayoutSelectContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.TextView tvLettersTitle;

  @NonNull
  public final android.widget.TextView tvName;

  protected ItemLayoutSelectContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeader,
      android.widget.TextView tvLettersTitle,
      android.widget.TextView tvName) {
    // _localFieldCount is the number of observed fields; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvLettersTitle = tvLettersTitle;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLayoutSelectContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated row is added to root;
    // inside a RecyclerView it is passed as false.
    return ViewDataBinding.<ItemLayoutSelectContactBinding>inflateInternal(inflater, R.layout.item_layout_select_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLayoutSelectContactBinding bind(@NonNull View view) {
    // Unlike inflate, this takes a view that has already been inflated from this layout.
    return (ItemLayoutSelectContactBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_layout_select_contact);
  }
}
