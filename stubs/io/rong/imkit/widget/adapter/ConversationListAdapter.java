/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: the conversation list's adapter. A row shows the
 * portrait, the conversation template's view (title, time, last message) and the unread count.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {
    public interface OnPortraitItemClick {
        void onPortraitItemClick(View v, UIConversation data);

        boolean onPortraitItemLongClick(View v, UIConversation data);
    }

    private OnPortraitItemClick onPortraitItemClick;
    public ConversationListAdapter(Context context) { super(context); }
    public void setOnPortraitItemClick(OnPortraitItemClick listener) { onPortraitItemClick = listener; }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.rc_item_conversation);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (12 * dp), (int) (10 * dp), (int) (12 * dp), (int) (10 * dp));
        AsyncImageView portrait = new AsyncImageView(context);
        portrait.setId(R.id.rc_left);
        row.addView(portrait, new LinearLayout.LayoutParams((int) (44 * dp), (int) (44 * dp)));
        ProviderContainerView content = new ProviderContainerView(context);
        content.setId(R.id.rc_content);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = (int) (10 * dp);
        row.addView(content, lp);
        TextView unread = new TextView(context);
        unread.setId(R.id.rc_unread_message);
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setPadding((int) (6 * dp), 0, (int) (6 * dp), 0);
        row.addView(unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    protected void bindView(View v, int position, final UIConversation data) {
        if (data == null) return;
        IContainerItemProvider.ConversationProvider<UIConversation> provider =
                RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        if (provider != null) {
            provider.bindView(((ProviderContainerView) v.findViewById(R.id.rc_content)).inflate(provider), position, data);
        }
        int def = data.getConversationType() == Conversation.ConversationType.GROUP ? R.drawable.rc_default_group_portrait
                : data.getConversationType() == Conversation.ConversationType.DISCUSSION
                ? R.drawable.rc_default_discussion_portrait : R.drawable.rc_default_portrait;
        ((AsyncImageView) v.findViewById(R.id.rc_left)).setAvatar(
                data.getConversationGatherState() || data.getIconUrl() == null ? null : data.getIconUrl().toString(), def);
        TextView unread = v.findViewById(R.id.rc_unread_message);
        int n = data.getUnReadMessageCount();
        unread.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        unread.setText(n > 99 ? "99+" : String.valueOf(n));
        v.setBackgroundResource(data.isTop() ? R.drawable.rc_item_top_list_selector : R.drawable.rc_item_list_selector);
        v.setOnClickListener(view -> { if (onPortraitItemClick != null) onPortraitItemClick.onPortraitItemClick(view, data); });
        v.setOnLongClickListener(view -> onPortraitItemClick != null && onPortraitItemClick.onPortraitItemLongClick(view, data));
    }
}
