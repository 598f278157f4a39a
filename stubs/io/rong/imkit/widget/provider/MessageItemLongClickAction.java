/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: an entry of a message's long-click menu. */
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

public class MessageItemLongClickAction {
    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }

    public interface Filter {
        boolean filter(UIMessage message);
    }

    private final int titleResId;
    private final String title;
    private final MessageItemLongClickListener listener;
    private final Filter filter;

    private MessageItemLongClickAction(Builder b) {
        titleResId = b.titleResId;
        title = b.title;
        listener = b.listener;
        filter = b.filter;
    }

    public String getTitle(Context context) { return title != null || titleResId == 0 ? title : context.getString(titleResId); }
    public MessageItemLongClickListener getListener() { return listener; }

    /** What identifies the action: its title, or its title resource. */
    public String key() { return title != null ? title : "res:" + titleResId; }
    public boolean filter(UIMessage message) { return filter == null || filter.filter(message); }

    public static class Builder {
        private int titleResId;
        private String title;
        private MessageItemLongClickListener listener;
        private Filter filter;

        public Builder titleResId(int resId) {
            titleResId = resId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder showFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public MessageItemLongClickAction build() { return new MessageItemLongClickAction(this); }
    }
}
