package com.valrinor.framework.utils;

/**
 * 描述：格式校验
 **/
public class RegexUtils {

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
