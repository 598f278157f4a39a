/*
 * Filters each edit of a text field down to the allowed characters.
 */
package com.valrinor.framework.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 描述：名称输入只保留汉字、字母、数字和间隔号"·"，其余字符（空格、符号、表情）被丢弃
 **/
public class RealNameInputFilter implements InputFilter {

    static boolean allowed(char c) {
        // Only the basic CJK ideograph range and ASCII letters and digits pass. Characters outside
        // the basic plane arrive as surrogate pairs, so both halves are dropped.
        return (c >= '\u4e00' && c <= '\u9fa5') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                || (c >= '0' && c <= '9') || c == '·';
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: inserting "a b!1" gives "ab1", which replaces the inserted text.
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (allowed(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        // null keeps the input as typed.
        return kept.length() == end - start ? null : kept;
    }
}
