/*
 * Holds a group red packet's summary, which covers the sender, title, total amount, shares taken
 * against the share count and the caller's own share, plus one GetDetailBean per taker. All counts
 * and amounts are Strings, so comparing has_count with num needs parsing first.
 */
package com.priviro.bc_base.entity.wallet;

import java.util.List;

public class MucRedPacketDetailEntity {

    // shares taken so far, of num
    private String has_count;
    private String num;
    // total of the packet
    private String amount;
    private String sender_avatar;
    private String sender_name;
    // the caller's share, "0" if none
    private String myMoney;
    private String title;
    /**
     * Null when the payload has no such key. The getter returns this same list, not a copy.
     */
    private List<GetDetailBean> get_detail;

    public String getHas_count() {
        return has_count;
    }

    public String getNum() {
        return num;
    }

    public String getAmount() {
        return amount;
    }

    public String getSender_avatar() {
        return sender_avatar;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getMyMoney() {
        return myMoney;
    }

    public String getTitle() {
        return title;
    }

    public List<GetDetailBean> getGet_detail() {
        return get_detail;
    }

    /**
     * Static, so a deserializer can create it without an enclosing MucRedPacketDetailEntity.
     */
    public static class GetDetailBean {

        private String receiver_name;
        private String receiver_avatar;
        private String amount;
        // unix seconds
        private String take_time;

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_avatar() {
            return receiver_avatar;
        }

        public String getAmount() {
            return amount;
        }

        public String getTake_time() {
            return take_time;
        }
    }
}
