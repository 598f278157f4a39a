/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: the conversation list. Its view is a ListView with id
 * R.id.rc_list (and an empty view). The Uri rong://<pkg>/conversationlist?<type>=false&<type>=true... names the types
 * shown ("true" gathers a type into one entry); without one it shows private, group, discussion and system chats.
 * Tapping an entry opens the conversation; a long press offers pin/unpin and delete. The list reloads on the event
 * bus's message and conversation events.
 */
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.eventbus.EventBus;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends UriFragment {
    private final Map<Conversation.ConversationType, Boolean> types = new LinkedHashMap<>();
    private ConversationListAdapter mAdapter;
    private ListView mList;

    public ConversationListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        FrameLayout root = new FrameLayout(c);
        ListView list = new ListView(c);
        list.setId(R.id.rc_list);
        root.addView(list, new FrameLayout.LayoutParams(-1, -1));
        TextView empty = new TextView(c);
        empty.setId(R.id.rc_conversation_list_empty_layout);
        empty.setText("暂无会话");
        empty.setTextColor(Color.GRAY);
        root.addView(empty, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        list.setEmptyView(empty);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initFragment(Uri uri) {
        types.clear();
        if (uri != null) {
            for (String name : uri.getQueryParameterNames()) {
                try {
                    types.put(Conversation.ConversationType.valueOf(name.toUpperCase(Locale.US)),
                            "true".equals(uri.getQueryParameter(name)));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        if (types.isEmpty()) {
            for (Conversation.ConversationType t : new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION,
                    Conversation.ConversationType.SYSTEM}) {
                types.put(t, false);
            }
        }
        mList = getView().findViewById(R.id.rc_list);
        mAdapter = onResolveAdapter(getActivity());
        mAdapter.setOnPortraitItemClick(new ConversationListAdapter.OnPortraitItemClick() {
            @Override
            public void onPortraitItemClick(View v, UIConversation data) {
                ConversationListFragment.this.onPortraitItemClick(v, data);
            }

            @Override
            public boolean onPortraitItemLongClick(View v, UIConversation data) {
                return ConversationListFragment.this.onPortraitItemLongClick(v, data);
            }
        });
        mList.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
        refresh();
    }

    public ConversationListAdapter onResolveAdapter(Context context) { return new ConversationListAdapter(context); }

    public boolean getGatherState(Conversation.ConversationType type) {
        Boolean g = types.get(type);
        return g != null && g;
    }

    /** Loads the conversations of the given types; subclasses may filter and pass them on. */
    public void getConversationList(Conversation.ConversationType[] conversationTypes,
                                    final IHistoryDataResultCallback<List<Conversation>> callback, boolean isLoadMore) {
        // isLoadMore is ignored here, and the whole list for the given types is fetched in one
        // call. IMKit's fragment instead loads conversations page by page when more are requested.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (callback != null) callback.onResult(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) callback.onError();
            }
        }, conversationTypes);
    }

    private void refresh() {
        if (mAdapter == null || getActivity() == null) return;
        getConversationList(types.keySet().toArray(new Conversation.ConversationType[0]),
                new IHistoryDataResultCallback<List<Conversation>>() {
                    @Override
                    public void onResult(List<Conversation> data) { show(data); }

                    @Override
                    public void onError() {
                    }
                }, false);
    }

    private void show(List<Conversation> conversations) {
        if (getActivity() == null || conversations == null) return;
        List<UIConversation> items = new ArrayList<>();
        Map<Conversation.ConversationType, UIConversation> gathered = new EnumMap<>(Conversation.ConversationType.class);
        for (Conversation c : conversations) {
            boolean gather = getGatherState(c.getConversationType());
            UIConversation first = gathered.get(c.getConversationType());
            if (gather && first != null) {
                first.setUnReadMessageCount(first.getUnReadMessageCount() + c.getUnreadMessageCount());
                continue;
            }
            UIConversation ui = UIConversation.obtain(getActivity(), c, gather);
            if (gather) gathered.put(c.getConversationType(), ui);
            items.add(ui);
        }
        mAdapter.removeAll();
        mAdapter.addCollection(items);
        mAdapter.notifyDataSetChanged();
    }

    /** Opens the conversation (or, for a gathered type, its sub-list). */
    public void onPortraitItemClick(View v, UIConversation data) {
        if (getGatherState(data.getConversationType())) {
            RongIM.getInstance().startSubConversationList(getActivity(), data.getConversationType());
        } else {
            RongIM.getInstance().startConversation(getActivity(), data.getConversationType(),
                    data.getConversationTargetId(), data.getUIConversationTitle());
        }
    }

    public boolean onPortraitItemLongClick(View v, final UIConversation data) {
        if (getGatherState(data.getConversationType())) return false;
        new AlertDialog.Builder(v.getContext()).setTitle(data.getUIConversationTitle())
                .setItems(new String[]{data.isTop() ? "取消置顶" : "置顶会话", "删除会话"}, (dialog, which) -> {
                    if (which == 0) {
                        RongIMClient.getInstance().setConversationToTop(data.getConversationType(),
                                data.getConversationTargetId(), !data.isTop(), null);
                    } else {
                        RongIM.getInstance().removeConversation(data.getConversationType(),
                                data.getConversationTargetId(), null);
                    }
                }).show();
        return true;
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) { refresh(); }
    public void onEventMainThread(Message message) { refresh(); }
    public void onEventMainThread(Event.ConversationChangedEvent event) { refresh(); }
    public void onEventMainThread(UserInfo userInfo) { refresh(); }
    public void onEventMainThread(Group group) { refresh(); }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
