/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: the actions a message's long-click menu offers. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

public class RongMessageItemLongClickActionManager {
    private static final RongMessageItemLongClickActionManager INSTANCE = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();
    public static RongMessageItemLongClickActionManager getInstance() { return INSTANCE; }

    /** Adds the action; one with the same title replaces the earlier one (IMKit may be initialised again). */
    public synchronized void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        if (action == null) return;
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).key().equals(action.key())) {
                actions.set(i, action);
                return;
            }
        }
        actions.add(action);
    }

    /** The actions whose filters accept the message, in the order they were added. */
    public synchronized List<MessageItemLongClickAction> getMessageItemLongClickActions(UIMessage message) {
        List<MessageItemLongClickAction> out = new ArrayList<>();
        for (MessageItemLongClickAction a : actions) if (a.filter(message)) out.add(a);
        return out;
    }
}
