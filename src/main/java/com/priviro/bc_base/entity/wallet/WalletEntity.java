package com.priviro.bc_base.entity.wallet;

public class WalletEntity {

    // a String, because it goes straight into TextView.setText
    private String money;

    public String getMoney() {
        return money;
    }
}
