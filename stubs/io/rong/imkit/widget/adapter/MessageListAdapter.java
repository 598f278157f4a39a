/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: the conversation screen's adapter. A row shows the time
 * (when 3 minutes passed since the row above), the portraits, the sender's name in groups and, inside a
 * ProviderContainerView, the view of the message template registered for the content (RongIM.registerMessageTemplate),
 * whose bindView, onItemClick and onItemLongClick it calls. newView/bindView are public so that other list widgets
 * (e.g. a RecyclerView adapter) can draw rows the same way.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.DefaultConversationProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.NotificationMessage;

public class MessageListAdapter extends BaseAdapter<UIMessage> {
    private static final long TIME_GAP = 3 * 60 * 1000;

    private static final class Holder {
        TextView time, name;
        AsyncImageView left, right;
        LinearLayout column;
        ProviderContainerView content;
    }

    public MessageListAdapter(Context context) { super(context); }
    public MessageListAdapter(Context context, List<UIMessage> list) { super(context, list); }

    @Override
    public View newView(Context context, int position, ViewGroup group) {
        float dp = context.getResources().getDisplayMetrics().density;
        Holder h = new Holder();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (10 * dp), (int) (6 * dp), (int) (10 * dp), (int) (6 * dp));
        h.time = new TextView(context);
        h.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        h.time.setTextColor(Color.GRAY);
        h.time.setGravity(Gravity.CENTER);
        root.addView(h.time, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout line = new LinearLayout(context);
        h.left = new AsyncImageView(context);
        h.left.setId(R.id.rc_left);
        line.addView(h.left, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        h.column = new LinearLayout(context);
        h.column.setOrientation(LinearLayout.VERTICAL);
        h.column.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        h.name = new TextView(context);
        h.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        h.name.setTextColor(Color.GRAY);
        h.column.addView(h.name, new LinearLayout.LayoutParams(-2, -2));
        h.content = new ProviderContainerView(context);
        h.content.setId(R.id.rc_content);
        h.column.addView(h.content, new LinearLayout.LayoutParams(-2, -2));
        line.addView(h.column, new LinearLayout.LayoutParams(0, -2, 1));
        h.right = new AsyncImageView(context);
        h.right.setId(R.id.rc_right);
        line.addView(h.right, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        root.addView(line, new LinearLayout.LayoutParams(-1, -2));
        root.setTag(h);
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindView(View v, final int position, final UIMessage data) {
        final Holder h = (Holder) v.getTag();
        if (data == null || data.getContent() == null) return;
        final Context context = v.getContext();
        final IContainerItemProvider.MessageProvider provider =
                RongContext.getInstance().getMessageTemplate(data.getContent().getClass());
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        boolean center = tag != null && tag.centerInHorizontal() || data.getContent() instanceof NotificationMessage;
        boolean portrait = !center && (tag == null || tag.showPortrait());
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        UIMessage prev = position > 0 && position - 1 < getCount() ? getItem(position - 1) : null;
        boolean showTime = prev == null || data.getSentTime() - prev.getSentTime() > TIME_GAP;
        h.time.setVisibility(showTime && data.getSentTime() > 0 ? View.VISIBLE : View.GONE);
        h.time.setText(DefaultConversationProvider.formatTime(context, data.getSentTime()));

        final UserInfo user = data.getUserInfo() != null ? data.getUserInfo()
                : new UserInfo(data.getSenderUserId(), data.getSenderUserId(), null);
        String avatar = user.getPortraitUri() == null ? null : user.getPortraitUri().toString();
        h.left.setVisibility(portrait && !send ? View.VISIBLE : center ? View.GONE : View.INVISIBLE);
        h.right.setVisibility(portrait && send ? View.VISIBLE : center ? View.GONE : View.INVISIBLE);
        (send ? h.right : h.left).setAvatar(avatar, R.drawable.rc_default_portrait);
        boolean group = data.getConversationType() == Conversation.ConversationType.GROUP;
        h.name.setVisibility(portrait && !send && group ? View.VISIBLE : View.GONE);
        if (group) {
            GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(data.getTargetId(), data.getSenderUserId());
            h.name.setText(member != null && member.getNickname() != null ? member.getNickname()
                    : user.getName());
        }
        h.column.setGravity(center ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);

        final View item = h.content.inflate(provider);
        provider.bindView(item, position, data.getContent(), data);
        item.setOnClickListener(view -> {
            RongIM.ConversationClickListener l = RongContext.getInstance().getConversationClickListener();
            if (l == null || !l.onMessageClick(context, view, data.getMessage())) {
                provider.onItemClick(view, position, data.getContent(), data);
            }
        });
        item.setOnLongClickListener(view -> {
            RongIM.ConversationClickListener l = RongContext.getInstance().getConversationClickListener();
            if (l == null || !l.onMessageLongClick(context, view, data.getMessage())) {
                provider.onItemLongClick(view, position, data.getContent(), data);
            }
            return true;
        });
        View.OnClickListener portraitClick = view -> {
            RongIM.ConversationClickListener l = RongContext.getInstance().getConversationClickListener();
            if (l != null) l.onUserPortraitClick(context, data.getConversationType(), user, data.getTargetId());
        };
        h.left.setOnClickListener(portraitClick);
        h.right.setOnClickListener(portraitClick);
    }
}
