/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: a plain conversation screen for the Uri
 * rong://<pkg>/conversation/<type>?targetId=.. : a ListView of the stored messages, drawn by MessageListAdapter through
 * the registered message templates, above a RongExtension (R.id.rc_extension) that sends text and shows the plugins.
 * It keeps the conversation's unread count at 0 while shown and reloads on the event bus's message events.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.eventbus.EventBus;
import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends UriFragment implements IExtensionClickListener {
    private ListView mList;
    private RongExtension mExtension;
    private MessageListAdapter mAdapter;
    private Conversation.ConversationType mType;
    private String mTargetId;
    private int historyCount = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new ListView(c);
        mList.setId(R.id.rc_list);
        mList.setDivider(null);
        mList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(mList, new LinearLayout.LayoutParams(-1, 0, 1));
        mExtension = new RongExtension(c);
        mExtension.setId(R.id.rc_extension);
        root.addView(mExtension, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    @Override
    protected void initFragment(Uri uri) {
        if (uri == null || uri.getLastPathSegment() == null) return;
        mType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        mTargetId = uri.getQueryParameter("targetId");
        mExtension.setFragment(this);
        mExtension.setExtensionClickListener(this);
        mExtension.setConversation(mType, mTargetId);
        mAdapter = onResolveAdapter(getActivity());
        mList.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
        reload();
    }

    public MessageListAdapter onResolveAdapter(Context context) { return new MessageListAdapter(context); }
    public void setHistoryMessageCount(int count) { historyCount = count; }

    private void reload() {
        if (mAdapter == null) return;
        // Each reload fetches only the newest historyCount messages (50 unless
        // setHistoryMessageCount changed it) and replaces the whole list; this stub has no
        // pull-to-load of earlier history, which the SDK's conversation screen offers.
        RongIMClient.getInstance().getHistoryMessages(mType, mTargetId, null, 0, historyCount,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<UIMessage> items = new ArrayList<>();
                        for (Message m : messages) {
                            ProviderTag tag = m.getContent() == null ? null
                                    : RongContext.getInstance().getMessageProviderTag(m.getContent().getClass());
                            if (tag == null || !tag.hide()) items.add(UIMessage.obtain(m));
                        }
                        Collections.reverse(items);
                        mAdapter.removeAll();
                        mAdapter.addCollection(items);
                        mAdapter.notifyDataSetChanged();
                        mList.setSelection(mAdapter.getCount() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    private boolean mine(Conversation.ConversationType type, String targetId) {
        return type == mType && targetId != null && targetId.equals(mTargetId);
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        if (mine(event.getMessage().getConversationType(), event.getMessage().getTargetId())) reload();
    }

    public void onEventMainThread(Message message) {
        if (mine(message.getConversationType(), message.getTargetId())) reload();
    }

    public void onEventMainThread(Event.ConversationChangedEvent event) {
        if (mine(event.getConversationType(), event.getTargetId())) reload();
    }

    public void onEventMainThread(UserInfo userInfo) {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mExtension != null) mExtension.onDestroy();
        super.onDestroy();
    }
}
