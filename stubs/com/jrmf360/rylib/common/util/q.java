/*
 * Stand-in for the JRMF red-packet kit, which can't be had: its (obfuscated) string helper: empty
 * checks and number parsing (0 when the text is no number).
 */
package com.jrmf360.rylib.common.util;

public class q {
    /** Whether the text is null or empty after trimming. */
    public static boolean a(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Whether the text has content. */
    public static boolean c(String s) {
        return !a(s);
    }

    /** The text as a number. */
    public static double i(String s) {
        try {
            return a(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The text as an amount. */
    public static double j(String s) {
        return i(s);
    }
}
