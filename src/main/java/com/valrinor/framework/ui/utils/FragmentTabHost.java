package com.valrinor.framework.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 描述：底部 tab 切换 Fragment 的 TabHost，沿用 support 库的实现
 **/
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
