/*
 * Parses a date field such as "08" to 8; non-numeric text throws NumberFormatException.
 */
package com.valrinor.framework.view.picker.base.util;

/**
 * 描述：日期数字处理
 **/
public class DateUtils {

    /**
     * 去掉前导 0 转为整数，如 "08" 为 8
     */
    public static int trimZero(String text) {
        return Integer.parseInt(text.trim());
    }
}
