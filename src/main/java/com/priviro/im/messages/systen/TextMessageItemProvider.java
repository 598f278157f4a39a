/*
 * Replaces the default rendering of text messages with a chat bubble that sits on the left or
 * right according to the message direction. The bubble holds an AutoLinkTextView whose links are
 * routed through the app's conversation listeners. newView stores a ViewHolder in the view tag,
 * and bindView reuses it as views are recycled, recording the bound message so a delayed text
 * update can tell whether the view has since been rebound. Conversation summaries come from the
 * Context overload of getContentSummary, which shortens the text and converts emoji.
 */
package com.priviro.im.messages.systen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priviro.im.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 文本消息显示（自定义显示视图）
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    private static final String TAG = "TextMessageItemProvider";

    public TextMessageItemProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, (ViewGroup)null);
        TextMessageItemProvider.ViewHolder holder = new TextMessageItemProvider.ViewHolder();
        holder.message = (AutoLinkTextView)view.findViewById(android.R.id.text1);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(Context context, TextMessage data) {
        if(data == null) {
            return null;
        } else {
            String content = data.getContent();
            SpannableString spannableString = null;
            if(content != null) {
                // Summaries keep at most the first 100 characters; for example, a 250-character
                // text is cut to its first 100 before emoji conversion.
                if(content.length() > 100) {
                    content = content.substring(0, 100);
                }

                spannableString = new SpannableString(AndroidEmoji.ensure(content));
            }

            return spannableString;
        }
    }

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        final TextMessageItemProvider.ViewHolder holder = (TextMessageItemProvider.ViewHolder)view.getTag();
        if(message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        AutoLinkTextView textView = holder.message;
        // Records which message this recycled view now shows, for the delayed callback to compare
        // against.
        holder.boundMessage = message;
        if(message.getTextMessageContent() != null) {
            int msgLen = message.getTextMessageContent().length();
            // long texts are set after a short delay
            if(view.getHandler() != null && msgLen > 500) {
                view.getHandler().postDelayed(() -> {
                    // Skips the update if the view was rebound to another message during the
                    // delay, so old text never overwrites the new message.
                    if(holder.boundMessage == message) {
                        textView.setText(message.getTextMessageContent());
                    }
                }, 50L);
            } else {
                textView.setText(message.getTextMessageContent());
            }
        }

        holder.message.setMovementMethod(new LinkTextViewMovementMethod((link) -> {
            boolean isDealed = false;
            RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
            RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
            // When both listeners are registered, only the behavior listener is asked.
            if(listener != null) {
                isDealed = listener.onMessageLinkClick(view.getContext(), link);
            } else if(clickListener != null) {
                isDealed = clickListener.onMessageLinkClick(view.getContext(), link, message.getMessage());
            }

            // A link handled by a registered listener is consumed here; otherwise only links
            // starting with "http" are opened by this method.
            if((listener != null || clickListener != null) && isDealed) {
                return true;
            } else {
                String lowerLink = link.toLowerCase();
                if(lowerLink.startsWith("http") || lowerLink.startsWith("https")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(link));
                    // Opens the link with the system VIEW action; links that do not start with
                    // "http" return false.
                    view.getContext().startActivity(intent);
                    isDealed = true;
                }

                return isDealed;
            }
        }));
        holder.message.stripUnderlines();
    }

    private static class ViewHolder {
        AutoLinkTextView message;
        boolean longClick;
        UIMessage boundMessage;

        private ViewHolder() {
        }
    }

    @Override
    public void onItemClick(View view, int i, TextMessage textMessage, UIMessage uiMessage) {

    }

    @Override
    public Spannable getContentSummary(TextMessage textMessage) {
        return null;
    }
}
