/*
 * A TextView used as a send-code button: btnVerCodeNoFos disables it and runs a 60-second
 * countdown that updates the text every second, then enables it again with a retry label. The
 * running timer is the only state; destroy cancels it, and each new countdown first cancels any
 * earlier one, so two timers never write to the text at once.
 */
package com.valrinor.framework.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valrinor.framework.R;

/**
 * 描述：获取验证码按钮：btnVerCodeNoFos 后禁用并倒计时 60 秒，结束后恢复为"重新获取"
 **/
public class VerCodeTextView extends TextView {
    private CountDownTimer timer;

    public VerCodeTextView(Context context) {
        this(context, null);
    }

    public VerCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void btnVerCodeNoFos() {
        destroy();
        setEnabled(false);
        // Runs 60,000 ms in all, with ticks about every 1,000 ms.
        timer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Division truncates, so a tick with 59,990 ms left shows 59.
                setText(getContext().getString(R.string.ver_code_wait, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // A cancelled timer never reaches onFinish, so after destroy the view stays
                // disabled and shows the last countdown text.
                setEnabled(true);
                setText(R.string.ver_code_again);
            }
        }.start();
    }

    /**
     * 停止倒计时（页面销毁时调用）
     */
    public void destroy() {
        // Safe to call again: after the first call, timer is null and nothing happens.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
