/*
 * A dialog in the framework dialog style whose content comes from a data-binding layout. onCreate
 * inflates getLayoutRes without a parent and sets its root as the content. It then sizes the
 * window and finally hands the binding to initContentView. getLayoutRes must name a layout that
 * data binding can inflate.
 */
package com.valrinor.framework.abs.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrinor.framework.R;
import com.valrinor.framework.utils.DensityUtil;

/**
 * 描述：数据绑定布局的对话框，第一次显示时填充 getLayoutRes 并交给 initContentView；宽为屏宽的 80%
 **/
public abstract class BaseDialog extends android.app.Dialog {
    protected Context context;

    public BaseDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
    }

    protected abstract int getLayoutRes();

    protected abstract void initContentView(ViewDataBinding binding);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutRes(), null, false);
        setContentView(binding.getRoot());
        // Multiplies before dividing to keep integer precision: a screen 1079 pixels wide gives
        // 1079*4/5 = 863. Height follows the content.
        getWindow().setLayout(DensityUtil.getScreenWidth(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        initContentView(binding);
    }
}
