/*
 * A RecyclerView subclass that adds nothing; the two-argument constructor is the one layout
 * inflation calls when the view appears in XML.
 */
package com.valrinor.framework.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 描述：布局中使用的 RecyclerView
 **/
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
