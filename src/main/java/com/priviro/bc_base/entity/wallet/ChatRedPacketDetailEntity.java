/*
 * Holds one red packet's detail: the sender, amount and title, plus the taker's name, avatar and
 * take time. Every value is a String exposed by a getter, with no setters or constructor, so the
 * fields are filled from outside the class, such as by a JSON library writing them directly.
 */
package com.priviro.bc_base.entity.wallet;

public class ChatRedPacketDetailEntity {

    private String sender_avatar;
    private String sender_name;
    private String amount;
    private String title;
    // "1" not taken, "2" taken
    private String status;
    // unix seconds; with the receiver fields, set once taken
    private String take_time;
    private String receiver_avatar;
    private String receiver_name;

    public String getSender_avatar() {
        return sender_avatar;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getTake_time() {
        return take_time;
    }

    public String getReceiver_avatar() {
        return receiver_avatar;
    }

    public String getReceiver_name() {
        return receiver_name;
    }
}
