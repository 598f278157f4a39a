/*
 * Builds its whole layout in code, with no layout file: a vertical white column holds the title,
 * the action line, the amount, a numeric masked password field and a cancel link. The setters fill
 * the action and amount and register the listener, before or after the dialog is shown. A text
 * watcher on the field closes the dialog as the sixth character lands and passes that text on.
 */
package com.priviro.im.activity.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the six-digit pay password before a red packet or a transfer is paid: it shows what is paid (the
 * action) and the amount; the sixth digit closes it and hands the password on. Cancel closes it without paying.
 */
public class PayPasswordVerifyDialog extends Dialog {
    public interface OnInputFinishListener {
        void onFinish(String password);
    }

    private final TextView tvAction;
    private final TextView tvMoney;
    private final EditText etPassword;
    private OnInputFinishListener listener;

    public PayPasswordVerifyDialog(Context context) {
        super(context);
        // Pixels per dp; every size below is dp times this, so at density 2.0 the 20 dp padding p
        // is 40 px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int p = (int) (20 * dp);
        root.setPadding(p, p, p, p);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        tvAction = new TextView(context);
        tvAction.setPadding(0, (int) (12 * dp), 0, 0);
        root.addView(tvAction);
        tvMoney = new TextView(context);
        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        tvMoney.setTextColor(Color.BLACK);
        root.addView(tvMoney);
        etPassword = new EditText(context);
        etPassword.setHint("支付密码");
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the field at six characters, so afterTextChanged never sees more than six and the
        // check below fires once for each full entry.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etPassword.setGravity(Gravity.CENTER);
        root.addView(etPassword, new LinearLayout.LayoutParams((int) (220 * dp), LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(p, (int) (12 * dp), p, 0);
        // Cancel only closes; the listener is not called.
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dismisses first, then hands the six characters to the listener; with no listener
                // set the dialog just closes.
                if (s.length() == 6) {
                    dismiss();
                    if (listener != null) listener.onFinish(s.toString());
                }
            }
        });
    }

    public void setAction(String action) { tvAction.setText(action); }
    /**
     * The amount is shown as given after a yuan sign, so "12.50" shows as "¥12.50"; nothing is
     * formatted or checked.
     */
    public void setMoney(String money) { tvMoney.setText("¥" + money); }
    public void setOnInputFinishListener(OnInputFinishListener listener) { this.listener = listener; }
}
