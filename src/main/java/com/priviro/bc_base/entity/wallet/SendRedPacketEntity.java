/*
 * Holds a single packet_id string with a getter and setter.
 */
package com.priviro.bc_base.entity.wallet;

public class SendRedPacketEntity {

    private String packet_id;

    public String getPacket_id() {
        return packet_id;
    }

    public void setPacket_id(String packet_id) {
        this.packet_id = packet_id;
    }
}
