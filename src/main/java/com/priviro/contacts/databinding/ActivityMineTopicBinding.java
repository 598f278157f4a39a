/*
 * Typed access to the activity_mine_topic layout, whose only id-bearing view is the FrameLayout
 * flContainer. The static factories obtain the concrete binding from the data binding runtime,
 * which fills that field through the protected constructor.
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

public abstract class ActivityMineTopicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContainer;

  protected ActivityMineTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so it never changes after construction, even if the layout is rebound.
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityMineTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMineTopicBinding>inflateInternal(inflater, R.layout.activity_mine_topic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMineTopicBinding bind(@NonNull View view) {
    return (ActivityMineTopicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mine_topic);
  }
}
