/*
 * One line of red-packet history: a description, time, sign and amount, all kept as Strings and
 * exposed by getters.
 */
package com.priviro.bc_base.entity.wallet;

public class RedPacketRecordEntity {

    // description of the record
    private String string;
    // unix seconds
    private String time;
    // "+" or "-"
    private String mark;
    private String amount;

    public String getString() {
        return string;
    }

    public String getTime() {
        return time;
    }

    public String getMark() {
        return mark;
    }

    public String getAmount() {
        return amount;
    }
}
