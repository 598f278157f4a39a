/*
 * Renders RCNoticeMessage items as a single centered line of text with no portrait, using the same
 * notification layout as the system-message provider. newView creates the view and stores a
 * ViewHolder in its tag, and bindView reads that holder back to show the message content
 * unchanged.
 */
package com.priviro.im.messages.systen;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priviro.im.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = RCNoticeMessage.class,hide = true,showPortrait = false,
        centerInHorizontal = true,showSummaryWithName = false)
public class RCNoticeMessageProvider extends IContainerItemProvider.MessageProvider<RCNoticeMessage> {


    @Override
    public void bindView(View v, int position, RCNoticeMessage content, UIMessage message) {
        // Relies on newView having set this tag; a view built elsewhere would fail this cast.
        ViewHolder holder = (ViewHolder) v.getTag();
        String msg = getMsgContent(content,message.getMessage());
        holder.contentView.setText(msg);
    }

    @Override
    public Spannable getContentSummary(RCNoticeMessage data) {
        // A null message gives no summary; otherwise the summary is the plain content, which is
        // never null.
        if (data == null) {
            return null;
        }
        return new SpannableString(data.getContent());
    }

    public Spannable getContentSummary1(RCNoticeMessage data) {
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, RCNoticeMessage content, UIMessage message) {


    }


    @Override
    public void onItemLongClick(View view, int position, RCNoticeMessage content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        int resId = R.layout.rc_item_information_notification_message;
        View view = LayoutInflater.from(context).inflate(resId, null);
        ViewHolder holder = new ViewHolder();
        // The inflated layout root itself is used as the TextView.
        holder.contentView = (TextView) view;
        view.setTag(holder);
        return view;
    }

    private String getMsgContent(RCNoticeMessage sysMessage, Message msg) {
        // The Message argument is not used; the text is the raw content.
        return sysMessage.getContent();
    }

    private class ViewHolder {
        TextView contentView;
    }
}
