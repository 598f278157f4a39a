/*
 * Holds the six views of the fragment_circle layout as public final fields: a FrameLayout, a
 * RecyclerView, three TextViews and a plain View. inflate creates the layout and its binding
 * together, and bind wraps a view already inflated from that layout; both use the default binding
 * component. The constructor only stores the references it receives, so the subclass must find the
 * views before calling it.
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

public abstract class FragmentCircleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvHudgens;

  @NonNull
  public final android.widget.TextView tvCommentMine;

  @NonNull
  public final android.widget.TextView tvDynamic;

  @NonNull
  public final android.widget.TextView tvSendPost;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final android.view.View vCommentBadge;

  protected FragmentCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent,
      android.support.v7.widget.RecyclerView rvHudgens,
      android.widget.TextView tvCommentMine,
      android.widget.TextView tvDynamic,
      android.widget.TextView tvSendPost,
      android.view.View vCommentBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rvHudgens = rvHudgens;
    this.tvCommentMine = tvCommentMine;
    this.tvDynamic = tvDynamic;
    this.tvSendPost = tvSendPost;
    this.vCommentBadge = vCommentBadge;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.fragment_circle with the view and casts the result to this type.
   */
  public static FragmentCircleBinding bind(@NonNull View view) {
    return (FragmentCircleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_circle);
  }
}
