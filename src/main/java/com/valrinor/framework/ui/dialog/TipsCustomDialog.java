/*
 * Shows a tip dialog with an optional title, a message and confirm and cancel buttons, set up
 * through the nested Builder. The Builder creates the dialog at once, and each setter writes
 * straight into the dialog's fields, so create() returns that same instance. When the layout is
 * bound, initContentView copies those fields into the binding and sends both button clicks to
 * onClick. onClick then forwards each click to the DialogInterface listener stored for that
 * button.
 */
package com.valrinor.framework.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.dialog.BaseDialog;
import com.valrinor.framework.databinding.DialogTipsCustomBinding;

/**
 * 提示对话框
 */
public class TipsCustomDialog extends BaseDialog implements View.OnClickListener {

    public TipsCustomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initContentView(ViewDataBinding binding) {
        // The cast holds because getLayoutRes returns dialog_tips_custom, whose generated binding
        // class is DialogTipsCustomBinding.
        DialogTipsCustomBinding tipsBinding = (DialogTipsCustomBinding) binding;
        tipsBinding.setOnClickEvent(this);
        // A null or empty title hides the title view instead of leaving a blank row.
        tipsBinding.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title))
            tipsBinding.title.setText(title);
        // Null or empty button texts keep whatever text the layout itself gives the buttons.
        if (!TextUtils.isEmpty(confirm_btnText))
            tipsBinding.confirmBtn.setText(confirm_btnText);
        if (!TextUtils.isEmpty(cancel_btnText))
            tipsBinding.cancelBtn.setText(cancel_btnText);
        tipsBinding.message.setText(message);
        // Cancelability is read from the field when the view is bound, so the Builder's choice
        // must be made before then.
        setCancelable(cancelable);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_tips_custom;
    }

    /**
     * Starts as true, so the dialog can be cancelled with the back key unless the Builder turns
     * this off.
     */
    private boolean cancelable = true;
    private String title;
    private CharSequence message;
    private String confirm_btnText;
    private DialogInterface.OnClickListener confirm_btnClickListener;
    private String cancel_btnText;
    private DialogInterface.OnClickListener cancel_btnClickListener;


    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Cancel dismisses first and then reports BUTTON_NEGATIVE to its listener, if one was set.
        if (i == R.id.cancel_btn) {
            dismiss();
            if (cancel_btnClickListener != null)
                cancel_btnClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);

        } else if (i == R.id.confirm_btn) {
            // Confirm does not dismiss, so the dialog stays open unless the listener closes it.
            if (confirm_btnClickListener != null)
                confirm_btnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);

        }
    }

    public static class Builder {
        /**
         * There is one dialog per Builder, and every setter changes it directly.
         */
        private final TipsCustomDialog dialog;

        public Builder(Context context) {
            this.dialog = new TipsCustomDialog(context);

        }

        public Builder setMessage(CharSequence message) {
            dialog.message = message;
            return this;
        }


        public Builder setMessage(int resId) {
            // Resource overloads turn the id into text right away, using the context held by the
            // base dialog.
            dialog.message = dialog.context.getText(resId);
            return this;
        }

        public Builder setTitle(int titleId) {
            dialog.title = dialog.context.getString(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * The listener may be null; the button still shows, and clicking confirm then does
         * nothing.
         */
        public Builder setPositiveButton( int textId, final DialogInterface.OnClickListener listener) {
            dialog.confirm_btnText = dialog.context.getString(textId);
            dialog.confirm_btnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton( String text, final DialogInterface.OnClickListener listener) {
            dialog.confirm_btnText = text;
            dialog.confirm_btnClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
            dialog.cancel_btnText = dialog.context.getString(textId);
            dialog.cancel_btnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
            dialog.cancel_btnText = text;
            dialog.cancel_btnClickListener = listener;
            return this;
        }


        /**
         * Returns the existing dialog, not a copy, so calling create twice gives back the same
         * object.
         */
        public TipsCustomDialog create() {
            return dialog;
        }
    }
}
