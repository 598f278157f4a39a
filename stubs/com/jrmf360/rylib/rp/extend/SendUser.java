/*
 * Stand-in for the JRMF red-packet kit, which can't be had: the sender and conversation of the
 * red packet or transfer message last tapped.
 */
package com.jrmf360.rylib.rp.extend;

import io.rong.imlib.model.Conversation;

public class SendUser {
    public static String sendUserId;
    public static Conversation.ConversationType conversationType;
    public static String targetId;
}
