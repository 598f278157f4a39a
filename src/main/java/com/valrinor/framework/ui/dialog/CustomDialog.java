/*
 * Builds a themed alert-style dialog with a title, a message or custom content view, and up to
 * three buttons. Callers set fields on Builder and then call create. create makes the CustomDialog
 * and inflates the customdialog layout. initView then hides or styles views depending on which
 * fields are null and wires the button listeners. Listeners receive the dialog and the standard
 * DialogInterface button constant. The positive button closes the dialog unless auto-close is off,
 * the negative button always closes it, and the neutral button never does.
 */
package com.valrinor.framework.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrinor.framework.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setters only store values and return the builder for chaining. Texts and visibility are
     * fixed when create runs, but the listeners and the auto-close flag are read again at each
     * click.
     */
    public static class Builder {
        private Context context;
        private String title;
        private CharSequence message;
        private String mPositiveText;
        private String mNegativeText;
        private String mNeutralText;
        private TextView mMessageTv;
        private TextView mTitleTv;
        private Button mConfirmBtn;
        private Button mCancelBtn;
        private Button mNeutralBtn;
        /**
         * Defaults to false, so unless setCancelable(true) is called the back key does not close
         * the dialog.
         */
        private boolean cancelable;
        private View contentView;
        private DialogInterface.OnClickListener mConfirmClickListener;
        private DialogInterface.OnClickListener mCancelClickListener;
        private DialogInterface.OnClickListener mNeutralClickListener;
        private RelativeLayout mContentFlt;
        private View mSingleLineView;
        /**
         * Assigned in create and read by the button listeners at click time, so the buttons act on
         * the dialog most recently created.
         */
        private CustomDialog mCustomDialog;
        /**
         * True by default, so the confirm button closes the dialog after its listener runs.
         */
        private boolean isPositiveButtonCancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // getText keeps any styling in the resource, unlike the title overload, which uses
            // getString.
            this.message = context.getText(message);
            return this;
        }

        /**
         * 设置点击确认按钮后Dialog是否关闭
         */
        public Builder setAutoPositiveButtonCancelable(boolean isPositiveButtonCancelable) {
            this.isPositiveButtonCancelable = isPositiveButtonCancelable;
            return this;
        }


        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.mPositiveText = context.getString(positiveButtonText);
            this.mConfirmClickListener = listener;
            return this;
        }


        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.mPositiveText = positiveButtonText;
            this.mConfirmClickListener = listener;
            return this;
        }

        /**
         * Sets text, listener and auto-close together; passing false leaves the dialog open after
         * the confirm listener runs.
         */
        public Builder setPositiveButton(String positiveButtonText, boolean isAutoCancel, DialogInterface.OnClickListener listener) {
            this.mPositiveText = positiveButtonText;
            this.isPositiveButtonCancelable = isAutoCancel;
            this.mConfirmClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.mNegativeText = context.getString(negativeButtonText);
            this.mCancelClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.mNegativeText = negativeButtonText;
            this.mCancelClickListener = listener;
            return this;
        }


        public Builder setNeutralButton(int neutralButtonText, DialogInterface.OnClickListener listener) {
            this.mNeutralText = context.getString(neutralButtonText);
            this.mNeutralClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(String neutralButtonText, DialogInterface.OnClickListener listener) {
            this.mNeutralText = neutralButtonText;
            this.mNeutralClickListener = listener;
            return this;
        }


        /**
         * Runs from create after the layout is inflated and mCustomDialog is assigned.
         */
        private void initView(View layout) {
            mTitleTv = (TextView) layout.findViewById(R.id.title_tv);
            mMessageTv = (TextView) layout.findViewById(R.id.message_tv);
            mCancelBtn = (Button) layout.findViewById(R.id.cancel_btn);
            mConfirmBtn = (Button) layout.findViewById(R.id.confirm_btn);
            mNeutralBtn = (Button) layout.findViewById(R.id.neutral_btn);
            mContentFlt = (RelativeLayout) layout.findViewById(R.id.rlt_content_layout);

            mSingleLineView = layout.findViewById(R.id.single_line);
            // initTitleView uses mMessageTv, so it must come after the lookups above.
            initTitleView();

            // The neutral button needs all three texts. With only positive and negative set, the
            // neutral button and the single_line view are hidden while both main buttons stay.
            if (mNeutralText != null && mPositiveText != null && mNegativeText != null) {
                mNeutralBtn.setText(mNeutralText);
            } else {
                mNeutralBtn.setVisibility(View.GONE);
                mSingleLineView.setVisibility(View.GONE);
            }


            // Missing positive text hides the confirm button and the single_line view and gives
            // the cancel button the single-button background; if the negative text is also
            // missing, both buttons end up hidden.
            if (mPositiveText != null) {
                mConfirmBtn.setText(mPositiveText);
            } else {
                mConfirmBtn.setVisibility(View.GONE);
                mSingleLineView.setVisibility(View.GONE);
                mCancelBtn.setBackgroundResource(R.drawable.single_btn_select);
            }

            // When only setPositiveButton was called, the cancel button is hidden and the confirm
            // button gets single_btn_select.
            if (mNegativeText != null) {
                mCancelBtn.setText(mNegativeText);
            } else {
                mCancelBtn.setVisibility(View.GONE);
                mSingleLineView.setVisibility(View.GONE);
                mConfirmBtn.setBackgroundResource(R.drawable.single_btn_select);
            }

            // A message takes priority over a content view. The content view is added only when no
            // message is set, and the message view becomes INVISIBLE rather than GONE, so it still
            // takes its space.
            if (message != null) {
                mMessageTv.setText(message);
            } else if (contentView != null) {
                mMessageTv.setVisibility(View.INVISIBLE);
                // The content view is added at full width and wrapped height inside
                // rlt_content_layout.
                mContentFlt.addView(contentView, new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            initListener();
        }

        private void initTitleView() {
            mTitleTv.setText(title);
            // setFakeBoldText makes the paint draw the title bold.
            mTitleTv.getPaint().setFakeBoldText(true);
            // A null, empty or whitespace-only title hides the title view and centers the message
            // text instead.
            if (title == null || title.trim().length() == 0) {
                //没有标题
                mMessageTv.setGravity(Gravity.CENTER);
                mTitleTv.setVisibility(View.GONE);
            }
        }

        private void initListener() {
            // Neutral has no dismiss call, so its listener must close the dialog itself if that is
            // wanted.
            mNeutralBtn.setOnClickListener(v -> {
                if (mNeutralClickListener != null) {
                    mNeutralClickListener.onClick(mCustomDialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            mConfirmBtn.setOnClickListener(v -> {
                // The listener runs before dismiss, so it can still read the dialog's views.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(mCustomDialog, DialogInterface.BUTTON_POSITIVE);
                }
                if (isPositiveButtonCancelable) {
                    mCustomDialog.dismiss();
                }
            });

            mCancelBtn.setOnClickListener(v -> {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(mCustomDialog, DialogInterface.BUTTON_NEGATIVE);
                }
                // Cancel always closes, whatever isPositiveButtonCancelable is.
                mCustomDialog.dismiss();
            });

        }

        public CustomDialog create() {
            // The layout is inflated with a null parent, so its root layout attributes are
            // ignored; the width passed below sets the size instead.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mCustomDialog = new CustomDialog(context, R.style.dialog_style);
            mCustomDialog.setCancelable(cancelable);
            View layout = inflater.inflate(R.layout.customdialog, null);
            // Width is 80% of the default display width, so 1080 px gives 864 px; context must be
            // an Activity for this cast.
            mCustomDialog.setContentView(layout, new ViewGroup.LayoutParams((int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
            initView(layout);
            // Called again after initView, reusing the layout params the first call left on the
            // view so the 80% width holds.
            mCustomDialog.setContentView(layout, layout.getLayoutParams());
            return mCustomDialog;
        }

    }
}
