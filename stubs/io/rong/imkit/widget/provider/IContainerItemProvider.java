/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: the templates that draw messages and conversations. */
package io.rong.imkit.widget.provider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import io.rong.common.RLog;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {
    View newView(Context context, ViewGroup group);

    /** Draws one message content type; its class carries @ProviderTag. */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public Spannable getContentSummary(Context context, T data) { return getContentSummary(data); }

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** Offers the long-click actions whose filters accept the message. */
        public void onItemLongClick(final View view, int position, T content, final UIMessage message) {
            final List<MessageItemLongClickAction> actions =
                    RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message);
            if (actions.isEmpty()) return;
            final Context context = view.getContext();
            String[] titles = new String[actions.size()];
            for (int i = 0; i < titles.length; i++) titles[i] = actions.get(i).getTitle(context);
            try {
                new AlertDialog.Builder(context).setItems(titles, (dialog, which) -> {
                    MessageItemLongClickAction.MessageItemLongClickListener l = actions.get(which).getListener();
                    if (l != null) l.onMessageItemLongClick(context, message);
                }).show();
            } catch (RuntimeException e) {
                RLog.e("MessageProvider", "long-click menu", e);
            }
        }
    }

    /** Draws a conversation-list entry. */
    interface ConversationProvider<T> extends IContainerItemProvider {
        void bindView(View view, int position, T data);
    }
}
