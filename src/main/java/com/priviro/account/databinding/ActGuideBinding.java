/*
 * Holds typed references to the button, the page indicator and the view pager of the act_guide
 * layout, so callers reach them without looking them up by id. An instance comes either from
 * inflate(), which inflates act_guide, or from bind() on a view already inflated from that layout.
 * Both use the default binding component. The layout declares no variables, so these three fields
 * are the whole interface.
 */
package com.priviro.account.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.priviro.account.R;

public abstract class ActGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final com.valrinor.framework.view.indicator.FixedIndicatorView guideIndicator;

  @NonNull
  public final android.support.v4.view.ViewPager viewpager;

  protected ActGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button,
      com.valrinor.framework.view.indicator.FixedIndicatorView guideIndicator,
      android.support.v4.view.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.guideIndicator = guideIndicator;
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActGuideBinding>inflateInternal(inflater, R.layout.act_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActGuideBinding bind(@NonNull View view) {
    return (ActGuideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_guide);
  }
}
