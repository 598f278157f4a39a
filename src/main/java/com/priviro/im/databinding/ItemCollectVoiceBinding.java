/*
 * Typed references to the item_collect_voice views: three TextViews, an ImageView and a
 * ProgressBar. inflate creates the layout with its binding, and bind wraps one already inflated.
 * ItemCollectVoiceBindingImpl looks the views up and passes them to the protected constructor.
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

public abstract class ItemCollectVoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cetName;

  @NonNull
  public final android.widget.TextView cetTime;

  @NonNull
  public final android.widget.ImageView ivSwitch;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView tvVoiceDuration;

  /**
   * Each argument is stored as given; the subclass supplies them from id slots 1 to 5 in this
   * order.
   */
  protected ItemCollectVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cetName,
      android.widget.TextView cetTime,
      android.widget.ImageView ivSwitch,
      android.widget.ProgressBar progress,
      android.widget.TextView tvVoiceDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetName = cetName;
    this.cetTime = cetTime;
    this.ivSwitch = ivSwitch;
    this.progress = progress;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  @NonNull
  public static ItemCollectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used as the parent, and the new tree is attached to it only if attachToRoot is true.
    return ViewDataBinding.<ItemCollectVoiceBinding>inflateInternal(inflater, R.layout.item_collect_voice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCollectVoiceBinding bind(@NonNull View view) {
    return (ItemCollectVoiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_collect_voice);
  }
}
