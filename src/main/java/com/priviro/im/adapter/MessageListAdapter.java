package com.priviro.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The conversation screen's messages in a RecyclerView. Rows are drawn as IMKit's list adapter draws them (time,
 * portraits, the sender's name in groups and the registered message template), over the same list, so the time
 * above a row follows the row before it. add/addCollection change the list only; callers notify.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    protected final Context mContext;
    protected final List<UIMessage> mList;
    private final io.rong.imkit.widget.adapter.MessageListAdapter rows;

    public MessageListAdapter(Context context) {
        this(context, new ArrayList<UIMessage>());
    }

    public MessageListAdapter(Context context, List<UIMessage> list) {
        mContext = context;
        mList = list;
        rows = new io.rong.imkit.widget.adapter.MessageListAdapter(context, list);
    }

    public void add(UIMessage message) {
        if (message != null) mList.add(message);
    }

    public void add(UIMessage message, int position) {
        if (message != null) mList.add(position, message);
    }

    public void addCollection(Collection<UIMessage> collection) {
        if (collection != null) for (UIMessage m : collection) add(m);
    }

    public void addCollection(UIMessage... collection) {
        if (collection != null) addCollection(Arrays.asList(collection));
    }

    public void remove(int position) { mList.remove(position); }
    public void removeAll() { mList.clear(); }
    public int getCount() { return mList.size(); }
    public UIMessage getItem(int position) { return position >= 0 && position < mList.size() ? mList.get(position) : null; }

    /** The position of the stored message with this id, or -1. */
    public int findPosition(int messageId) {
        for (int i = mList.size() - 1; i >= 0; i--) if (mList.get(i).getMessageId() == messageId) return i;
        return -1;
    }

    @Override
    public int getItemCount() { return mList.size(); }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = rows.newView(mContext, 0, parent);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        rows.bindView(holder.itemView, position, mList.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) { super(itemView); }
    }
}
