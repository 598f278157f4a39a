/*
 * Makes a password field start masked and lets a toggle button switch it between masked and plain
 * text. Both states keep the character set from the digits_password string resource.
 */
package com.valrinor.framework.utils;

import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.valrinor.framework.R;

/*
 * 密码输入帮助类
 */
public class PasswordInputHelper {

    /**
     * TYPE_CLASS_TEXT with the password variation, so characters are masked.
     */
    private static final int INVISIBLE_TYPE = 0x0081;

    /**
     * TYPE_CLASS_TEXT with the visible-password variation, so characters show as typed.
     */
    private static final int VISIBLE_TYPE = 0x0091;

    /**
     * 设置密码输入框的切换显示功能
     *
     * @param watchPassword showPasswordButton 点击之后，密码可见
     */
    public void bindPasswordShow(final EditText password, final ToggleButton watchPassword) {
        // 默认隐藏密码
        password.setInputType(INVISIBLE_TYPE);
        // 设置字符过滤
        password.setKeyListener(DigitsKeyListener.getInstance(password.getContext().getString(R.string.digits_password)));

        // 设置按钮的点击事件
        watchPassword.setChecked(false);
        watchPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            password.setInputType(isChecked ? VISIBLE_TYPE : INVISIBLE_TYPE);
            // setInputType replaces the key listener, so the character filter has to be set again
            // after each switch.
            password.setKeyListener(DigitsKeyListener.getInstance(password.getContext().getString(R.string.digits_password)));
            password.setSelection(password.getText().length());
        });
    }
}
