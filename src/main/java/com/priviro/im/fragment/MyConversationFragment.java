/*
 * initFragment parses the conversation from the Uri, wires the input bar, the list and
 * pull-to-refresh, registers for bus events and does the first load. reload is the single path
 * that fills the list. It fetches the newest shown messages in one call, filters and reverses
 * them, and replaces the adapter's contents, scrolling to the end when asked or when the list was
 * already there. shown grows on each pull and is never reset. Bus events reload only for the open
 * conversation, and onDestroy unregisters and releases the input bar.
 */
package com.priviro.im.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priviro.im.R;
import com.priviro.im.adapter.MessageListAdapter;
import com.priviro.im.view.SwipeRefreshRecyclerLayout;

import io.rong.eventbus.EventBus;
import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A conversation screen for rong://<pkg>/conversation/<type>?targetId=..: the stored messages in a RecyclerView
 * (R.id.recycler_layout), drawn by the adapter of onResolveAdapter, above the input bar (R.id.rc_extension). It shows
 * the newest historyMessageCount messages; pulling down shows remoteMessageCount more. It reloads on the event bus's
 * message and conversation events and follows the newest message while the list is at its end.
 */
public class MyConversationFragment extends UriFragment implements IExtensionClickListener {
    /**
     * Main-thread handler exposed through getHandler; onDestroy drops whatever was posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SwipeRefreshRecyclerLayout mRecyclerLayout;
    private LinearLayoutManager mLayoutManager;
    private RongExtension mExtension;
    private MessageListAdapter mAdapter;
    private Conversation.ConversationType mType;
    private String mTargetId;
    /**
     * The starting value of shown. initFragment reads it once, so setHistoryMessageCount only
     * matters if it is called before then.
     */
    private int historyCount = 30;
    /**
     * The step by which shown grows on each pull from the start. It is read on every pull, so a
     * change takes effect on the next one.
     */
    private int remoteCount = 30;
    /**
     * How many of the newest messages reload asks for. It only grows: with the default counts it
     * is 30 at first, 60 after one pull and 90 after two.
     */
    private int shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_conversation, container, false);
    }

    @Override
    protected void initFragment(Uri uri) {
        // Without a type segment or an inflated view nothing is set up; mAdapter stays null, so
        // reload returns at once.
        if (uri == null || uri.getLastPathSegment() == null || getView() == null) return;
        // Upper-cased with Locale.US to match the enum constant, so "private" becomes PRIVATE. A
        // segment that names no constant makes valueOf throw IllegalArgumentException.
        mType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        // Null when the query has no targetId; mine then never matches, because equals against a
        // null mTargetId is false.
        mTargetId = uri.getQueryParameter("targetId");
        mRecyclerLayout = getView().findViewById(R.id.recycler_layout);
        mExtension = getView().findViewById(R.id.rc_extension);
        mExtension.setFragment(this);
        mExtension.setExtensionClickListener(this);
        mExtension.setConversation(mType, mTargetId);
        mExtension.getInputEditText().setHint("请输入消息");
        // the input being typed into is the one @mentions go to
        mExtension.getInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit, so the mention manager points at this input bar before
                // the text changes.
                RongMentionManager.getInstance().setCurrentExtension(mExtension);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerLayout.setLayoutManager(mLayoutManager);
        mAdapter = onResolveAdapter(getActivity());
        mRecyclerLayout.setAdapter(mAdapter);
        mRecyclerLayout.setOnRefreshListener(new SwipeRefreshRecyclerLayout.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {
                // Shows more of the older messages by asking for a larger window of the newest
                // ones, not by paging. toEnd false keeps the scroll position unless the list is
                // already at its end.
                shown += remoteCount;
                reload(false);
                // The indicator is reset right after reload is called, without waiting for its
                // result.
                mRecyclerLayout.setRefreshState(SwipeRefreshRecyclerLayout.State.RESET);
            }

            @Override
            public void onRefreshFromEnd() {
                // Pulling from the end loads nothing; it only returns the layout to its rest
                // state.
                mRecyclerLayout.setRefreshState(SwipeRefreshRecyclerLayout.State.RESET);
            }
        });
        // Set before the first reload, so that load asks for historyCount messages.
        shown = historyCount;
        // Registers the onEventMainThread methods; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        // toEnd is true here, so the first load always scrolls to the last item.
        reload(true);
    }

    /**
     * A subclass can return its own adapter here; it is called once, in initFragment.
     */
    public MessageListAdapter onResolveAdapter(Context context) { return new MessageListAdapter(context); }
    public void setHistoryMessageCount(int count) { historyCount = count; }
    public void setRemoteMessageCount(int count) { remoteCount = count; }
    public Handler getHandler() { return handler; }
    public Conversation.ConversationType getConversationType() { return mType; }
    public String getTargetId() { return mTargetId; }

    private void reload(final boolean toEnd) {
        if (mAdapter == null) return;
        // Each call fetches the whole window again, so the adapter's contents are replaced, never
        // appended to.
        RongIMClient.getInstance().getHistoryMessages(mType, mTargetId, null, 0, shown,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // at the end also while the list is not laid out yet (messages that came in at once)
                        int last = mLayoutManager.findLastVisibleItemPosition();
                        // Decided before the adapter changes. For example, with 30 items and item
                        // 29 visible, atEnd is true and the view follows the new last item; with
                        // item 10 as the last visible one it stays put.
                        boolean atEnd = toEnd || last == android.support.v7.widget.RecyclerView.NO_POSITION || last >= mAdapter.getItemCount() - 1;
                        List<UIMessage> items = new ArrayList<>();
                        for (Message m : messages) {
                            // Messages without content are dropped, as are those whose provider
                            // tag sets hide(); messages with no registered tag are kept.
                            ProviderTag tag = m.getContent() == null ? null
                                    : RongContext.getInstance().getMessageProviderTag(m.getContent().getClass());
                            if (m.getContent() != null && (tag == null || !tag.hide())) items.add(UIMessage.obtain(m));
                        }
                        // Reversed before display; the scroll below treats the adapter's last item
                        // as the newest.
                        Collections.reverse(items);
                        mAdapter.removeAll();
                        mAdapter.addCollection(items);
                        mAdapter.notifyDataSetChanged();
                        // The scroll is skipped on an empty list, where position -1 would not be
                        // valid.
                        if (atEnd && mAdapter.getItemCount() > 0) mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
                    }

                    // A failed load leaves the current list as it is.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    private boolean mine(Conversation.ConversationType type, String targetId) {
        // An event belongs here only if both the conversation type and the target id match.
        return type == mType && targetId != null && targetId.equals(mTargetId);
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        // Incoming messages never force a scroll; the view follows them only if it was already at
        // its end.
        if (mine(event.getMessage().getConversationType(), event.getMessage().getTargetId())) reload(false);
    }

    public void onEventMainThread(Message message) {
        // A message the user sends scrolls to the end; a received one does so only if the list was
        // already there.
        if (mine(message.getConversationType(), message.getTargetId())) reload(message.getMessageDirection() == Message.MessageDirection.SEND);
    }

    public void onEventMainThread(Event.ConversationChangedEvent event) {
        // Reloads without forcing a scroll.
        if (mine(event.getConversationType(), event.getTargetId())) reload(false);
    }

    public void onEventMainThread(Event.RemoteMessageRecallEvent event) {
        if (mine(event.getConversationType(), event.getTargetId())) reload(false);
    }

    public void onEventMainThread(UserInfo userInfo) {
        // Any row may show this user, so all rows are redrawn without fetching the messages again.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Drops pending posts so none runs after the fragment is gone; the event bus and the input
        // bar are released next.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // mExtension is null if initFragment returned early.
        if (mExtension != null) mExtension.onDestroy();
        super.onDestroy();
    }
}
