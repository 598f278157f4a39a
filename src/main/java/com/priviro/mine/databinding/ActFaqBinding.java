/*
 * The data binding class for the act_faq layout. inflate and bind both produce an ActFaqBinding
 * using the default binding component. It declares no variables or view fields, so it gives typed
 * access to the inflated root only.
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

public abstract class ActFaqBinding extends ViewDataBinding {
  protected ActFaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
    return ViewDataBinding.<ActFaqBinding>inflateInternal(inflater, R.layout.act_faq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActFaqBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from act_faq, since the binding is looked up for that
    // layout id.
    return (ActFaqBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_faq);
  }
}
