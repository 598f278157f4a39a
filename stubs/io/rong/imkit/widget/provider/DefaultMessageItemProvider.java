/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: draws any content that has no registered template as
 * its summary text (a bubble, or a centered grey line for notifications), and knows the built-in summaries.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.NotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

@ProviderTag(messageContent = MessageContent.class)
public class DefaultMessageItemProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setMaxWidth((int) (240 * context.getResources().getDisplayMetrics().density));
        return tv;
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        TextView tv = (TextView) v;
        tv.setText(getContentSummary(v.getContext(), content));
        int pad = (int) (8 * v.getResources().getDisplayMetrics().density);
        if (content instanceof NotificationMessage) {
            tv.setBackgroundResource(0);
            tv.setTextColor(Color.GRAY);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            tv.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                    ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        tv.setPadding(pad, pad, pad, pad);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) { return new SpannableString(summaryOf(data)); }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
    }

    /** The built-in one-line summary of a content. */
    public static String summaryOf(MessageContent c) {
        if (c instanceof TextMessage) return String.valueOf(((TextMessage) c).getContent());
        if (c instanceof ImageMessage) return "[图片]";
        if (c instanceof GIFMessage) return "[动画表情]";
        if (c instanceof VoiceMessage) return "[语音]";
        if (c instanceof SightMessage) return "[小视频]";
        if (c instanceof FileMessage) return "[文件]";
        if (c instanceof LocationMessage) return "[位置]";
        if (c instanceof RichContentMessage) return "[图文]";
        if (c instanceof RecallNotificationMessage) {
            String op = ((RecallNotificationMessage) c).getOperatorId();
            if (op != null && op.equals(RongIMClient.getInstance().getCurrentUserId())) return "你撤回了一条消息";
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(op);
            return (u == null || u.getName() == null ? "对方" : u.getName()) + "撤回了一条消息";
        }
        if (c instanceof GroupNotificationMessage) {
            String m = ((GroupNotificationMessage) c).getMessage();
            return m == null ? "[群通知]" : m;
        }
        return "[消息]";
    }
}
