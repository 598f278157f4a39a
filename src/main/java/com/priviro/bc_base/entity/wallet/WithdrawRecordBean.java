/*
 * One withdrawal record, with the platform name, amount, creation time, state code and refusal
 * reason, all as Strings with getters only and no setters.
 */
package com.priviro.bc_base.entity.wallet;

public class WithdrawRecordBean {

    private String platform_name;
    private String amount;
    // unix seconds
    private String created_at;
    // "1" pending, "2" issued, "3" refused
    private String state;
    private String refuse_reason;

    public String getPlatform_name() {
        return platform_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getState() {
        return state;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }
}
