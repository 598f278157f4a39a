/*
 * Stand-in for the JRMF red-packet kit, which can't be had: its (obfuscated) text watcher base with
 * empty methods.
 */
package com.jrmf360.rylib.wallet.e;

import android.text.Editable;
import android.text.TextWatcher;

public class a implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
