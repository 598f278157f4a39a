/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: told when "@" is typed in a group's input. */
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    /** Return true when the app shows its own member picker. */
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
