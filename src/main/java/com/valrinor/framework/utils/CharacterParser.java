/*
 * Maps each character of a text to a sort letter for an index bar and keeps one character out for
 * each character in. Chinese characters in GB2312 level 1 become their pinyin initial. ASCII is
 * lowercased. Anything else comes back unchanged.
 */
package com.valrinor.framework.utils;

import java.nio.charset.Charset;

/**
 * 描述：汉字转拼音首字母，供索引栏排序。GB2312 一级汉字（3755 个常用字）按拼音排列，
 * 由其区位码所在区间即得首字母；其他字符原样保留（字母转小写）。
 **/
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * 每个首字母在 GB2312 中的起始区位码，最后一项为一级汉字的结束
     */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * 23 letters against 24 starts, so STARTS[i + 1] always closes the range of INITIALS[i].
     */
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * @return 每个汉字换成其拼音首字母后的字符串，如 "张三a" 为 "zsa"；null 为 ""
     */
    public String getSpelling(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder spelling = new StringBuilder();
        for (char c : text.toCharArray()) {
            spelling.append(initial(c));
        }
        return spelling.toString();
    }

    /**
     * Characters GB2312 cannot encode as two bytes, and codes outside every range, fall through
     * and are returned as they are.
     */
    static char initial(char c) {
        if (c < 0x80) {
            return Character.toLowerCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            // Subtracting 0xA0 from each byte gives the zone and position numbers, combined as
            // zone * 100 + position. Example: a code of 1700 lies in [1637, 1833), so i is 1 and
            // the result is 'b'.
            int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
            for (int i = 0; i < INITIALS.length; i++) {
                if (code >= STARTS[i] && code < STARTS[i + 1]) {
                    return INITIALS[i];
                }
            }
        }
        return c;
    }
}
