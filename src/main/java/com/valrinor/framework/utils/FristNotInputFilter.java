package com.valrinor.framework.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//输入框第一位不等于0
public class FristNotInputFilter implements InputFilter {

  /**
   * Matches any run of digits and dots, including several dots or none.
   */
  Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    String dString = dest.toString().trim();
    String sString = source.toString().trim();

    if (TextUtils.isEmpty(sString)) {
      return "";
    }

    Matcher matcher = mPattern.matcher(sString);
    if (!matcher.matches()) {
      return "";
    }

    // Only a lone "0" typed at the start of the field is refused; "05" pasted in at once still passes.
    if ((dString.length() == 0 || dstart == 0) && sString.equals("0")) {
      //第一位不是0
      return "";
    }

    return sString;
  }

}
