/*
 * Holds the nine views of the activity_multi_send_chat layout as public final fields: the
 * select-image button, the message field, the frame and image view for a picture, the radio group
 * with its image and text choices, the addressee line and the commit text. inflate creates the
 * layout and its binding together; bind wraps a view already inflated from that layout. Both use
 * the default binding component.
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

public abstract class ActivityMultiSendChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSelectImg;

  @NonNull
  public final android.widget.EditText edtMessageContent;

  @NonNull
  public final android.widget.FrameLayout fltImage;

  @NonNull
  public final android.widget.ImageView ivMessageImg;

  @NonNull
  public final android.widget.RadioGroup radioGroupMessageType;

  @NonNull
  public final android.widget.RadioButton rdtImage;

  @NonNull
  public final android.widget.RadioButton rdtText;

  @NonNull
  public final android.widget.TextView tvAddressee;

  @NonNull
  public final android.widget.TextView tvCommit;

  /**
   * Views come in field order after the count of observed fields, which the shown subclass passes
   * as 0.
   */
  protected ActivityMultiSendChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSelectImg,
      android.widget.EditText edtMessageContent,
      android.widget.FrameLayout fltImage,
      android.widget.ImageView ivMessageImg,
      android.widget.RadioGroup radioGroupMessageType,
      android.widget.RadioButton rdtImage,
      android.widget.RadioButton rdtText,
      android.widget.TextView tvAddressee,
      android.widget.TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectImg = btnSelectImg;
    this.edtMessageContent = edtMessageContent;
    this.fltImage = fltImage;
    this.ivMessageImg = ivMessageImg;
    this.radioGroupMessageType = radioGroupMessageType;
    this.rdtImage = rdtImage;
    this.rdtText = rdtText;
    this.tvAddressee = tvAddressee;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static ActivityMultiSendChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as for LayoutInflater: true adds the layout to root, false uses root only
    // for layout parameters.
    return ViewDataBinding.<ActivityMultiSendChatBinding>inflateInternal(inflater, R.layout.activity_multi_send_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMultiSendChatBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (ActivityMultiSendChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_multi_send_chat);
  }
}
