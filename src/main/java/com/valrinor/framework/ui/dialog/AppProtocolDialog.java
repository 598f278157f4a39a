/*
 * Shows an agreement dialog that does not close on outside touches and whose text turns two
 * bracketed titles into tappable links. onCreate sets the layout; initView then links the two
 * titles inside the protocol_tips string, sizes the window to 90% of the screen width and wires
 * the cancel and confirm buttons. Every tap forwards to an IOnProtocolClickListener given through
 * setListener. The field is read at tap time, so the listener may be set before or after show.
 * Cancel and confirm close the dialog first, then call the listener.
 */
package com.valrinor.framework.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrinor.framework.R;
import com.valrinor.framework.utils.DensityUtil;
import com.valrinor.framework.view.MyClickSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 协议内容填写弹框
 */
public class AppProtocolDialog extends Dialog {

    /**
     * Kept so initView can read the protocol_tips string.
     */
    private Context context;
    private IOnProtocolClickListener listener;
    private TextView mDescribe;
    private TextView mCancel;
    private TextView mConfirm;

    public AppProtocolDialog(Context context) {
        // Uses dialog_style, the same theme that CustomDialog applies.
        super(context, R.style.dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        // Touches outside the window do not close it, so the user must choose cancel or confirm;
        // the back key still follows the dialog's cancelable setting.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mDescribe = findViewById(R.id.describe);
        mCancel = findViewById(R.id.cancel);
        mConfirm = findViewById(R.id.confirm);
        // The two titles are passed as regex patterns; their brackets are not regex
        // metacharacters, so they match literally.
        setTextHighLightWithClick(mDescribe, context.getString(R.string.protocol_tips), "《用户协议》", "《隐私政策》", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.userAgreementClick();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.privacyPolicyClick();
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A reported width of 1080 px gives 972 px; the int cast drops the fraction.
        lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.9);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initEvent();
    }

    private void initEvent() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the listener, so the listener sees a dialog that is already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as cancel: the dialog closes, then confirmClick runs if a listener is
                // set.
                dismiss();
                if (listener != null) {
                    listener.confirmClick();
                }
            }
        });
    }


    public void setListener(IOnProtocolClickListener listener) {
        this.listener = listener;
    }

    public interface IOnProtocolClickListener {
        /**
         * 取消协议
         */
        void cancelClick();

        /**
         * 确认协议
         */
        void confirmClick();

        /**
         * 用户协议点击
         */
        void userAgreementClick();

        /**
         * 隐私政策点击
         */
        void privacyPolicyClick();
    }

    /**
     * 监听串中是否有符合正则表达式关键字,
     * 如果有, 高亮显示, 并且有点击事件
     *
     * @param tv                   显示指定内容和高亮的textView
     * @param content              原本要显示的字符串内容
     * @param regexUserAgreement   用户协议 正则表达式
     * @param regexPrivacyPolicy   隐私政策 正则表达式
     * @param userAgreementCallBack 用户协议点击的回调
     * @param privacyPolicyCallBack 隐私政策的回调
     */
    public void setTextHighLightWithClick(final TextView tv, String content, String regexUserAgreement, String regexPrivacyPolicy,
                                          final View.OnClickListener userAgreementCallBack, final View.OnClickListener privacyPolicyCallBack) {
        // LinkMovementMethod delivers taps to clickable spans in the text; without it the spans
        // would not respond to touches.
        tv.setClickable(true);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(content);
        Pattern pattern = Pattern.compile(regexUserAgreement);
        Matcher matcher = pattern.matcher(spannableString);
        // Only the first match of each pattern is linked; if the text has no match, that title
        // stays plain and its callback is never attached.
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            MyClickSpan mSpan1 = new MyClickSpan(ContextCompat.getColor(tv.getContext(), R.color.themeColor), userAgreementCallBack);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
            spannableString.setSpan(mSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The second search starts again from the beginning, so the privacy title is found whether
        // it comes before or after the first one.
        pattern = Pattern.compile(regexPrivacyPolicy);
        matcher = pattern.matcher(spannableString);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            MyClickSpan mSpan1 = new MyClickSpan(ContextCompat.getColor(tv.getContext(), R.color.themeColor), privacyPolicyCallBack);
            spannableString.setSpan(mSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
    }
}
