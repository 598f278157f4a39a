/*
 * A WebView whose constructors all pass the context through getFixedContext. Below API 23 the view
 * is built on a configuration context derived from an empty Configuration instead of the caller's
 * context.
 */
package com.priviro.bc_base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(getFixedContext(context));
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public static Context getFixedContext(Context context) {
        // API23以下使用新的配置上下文创建webView
        int version = Build.VERSION.SDK_INT;
        // On API 23 and later the caller's context is used unchanged.
        if (version < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        return context;
    }

}
