/*
 * Holds a transfer's id and amount as Strings, exposed only through getters.
 */
package com.priviro.bc_base.entity.wallet;

public class TransferAccountEntity {

    private String id;
    private String amount;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }
}
