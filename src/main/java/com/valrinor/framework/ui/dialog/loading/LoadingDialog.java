/*
 * Shows a loading dialog without a title, background or dimming, holding one text label that
 * callers can change or reset.
 */
package com.valrinor.framework.ui.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrinor.framework.R;

public class LoadingDialog extends Dialog {

    private TextView mLoadingTv;

    public LoadingDialog(Context context) {
        super(context);
        // Touching outside the dialog does not close it, but the back key still can, since
        // cancelability is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        // A window feature has to be requested before content is set, so this call comes before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Passing 0 as the value with FLAG_DIM_BEHIND as the mask clears that flag, so the screen
        // behind is not darkened.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null);
        mLoadingTv = view.findViewById(R.id.tv_loading);
        setContentView(view);
    }

    public void setLoadingText(String loadingText) {
        // Null or empty text is ignored and the current label stays.
        if (mLoadingTv != null && !TextUtils.isEmpty(loadingText)) {
            mLoadingTv.setText(loadingText);
        }
    }

    public void resetLoadingText() {
        if (mLoadingTv != null) {
            // Puts back the fixed default label.
            mLoadingTv.setText("加载中");
        }
    }
}
