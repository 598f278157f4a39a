/*
 * Restricts an Android text field to a non-negative decimal amount no greater than a given
 * maximum. It allows only digits and one point, at most two digits after the point, and no leading
 * "0" or "." in an empty field. filter accepts input by returning source, and rejects it by
 * returning an empty string or the replaced slice of dest.
 */
package com.valrinor.framework.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberInputFilter implements InputFilter {
    private static final String ZERO = "0";
    private static final String POINTER = ".";
    /**
     * Most digits allowed after the point: with dest "12.3" and the cursor at 4, 4 - 2 = 2 passes,
     * but at the end of "12.34", 5 - 2 = 3 is rejected.
     */
    private static final int POINTER_LENGTH = 2;
    /**
     * The limit for this instance, set by its constructor.
     */
    private double MAX_VALUE = Integer.MAX_VALUE;
    Pattern mPattern;

    public NumberInputFilter(double maxValue) {
        MAX_VALUE = maxValue;
        // Matches any run of digits and points, including the empty string.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * source:新输入的字符串<br>
     * start：新输入的字符串起始下标，一般为0<br>
     * end：新输入的字符串终点下标，一般为source长度<br>
     * dest：输入之前文本框内容<br>
     * dstart：被替换内容在原内容中的起始下标<br>
     * dend：被替换内容在原内容中的终点下标<br>
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) {  //只能输入一个小数点
                    return "";
                }
                if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                    // Returning the replaced span leaves dest unchanged; for a plain insertion
                    // dstart equals dend, so this is empty.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，但是首位不能输入小数点和0
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(sourceText) || ZERO.equals(sourceText)) && TextUtils.isEmpty(destText)) {
                    return "";
                }
            }
        }
        //验证输入金额的大小
        try {
            // The amount checked is dest with source appended, so pasted text such as "5" plus
            // ".." fails to parse and is rejected below.
            if (Double.parseDouble(destText + sourceText) > MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
