/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had. Emoji are plain Unicode in this stand-in: nothing
 * needs replacing with images, so text passes through as spannable text.
 */
package io.rong.imkit.emoticon;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return new SpannableStringBuilder(input == null ? "" : input);
    }

    public static Spannable ensure(Spannable spannable) { return spannable; }
    public static Spannable replaceEmojiWithText(Spannable spannable) { return spannable; }
}
