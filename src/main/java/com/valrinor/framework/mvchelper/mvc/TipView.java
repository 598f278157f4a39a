/*
 * Gray text overlay for a list that serves either as a full-page empty or failure message or as a
 * load-more line at the bottom. The TextView is built on the first show, inserted into the list's
 * parent just after the list, and reused after that. Each show sets the text and whether a tap
 * calls retry, and hide only sets the view gone.
 */
package com.valrinor.framework.mvchelper.mvc;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrinor.framework.R;

/**
 * 描述：默认状态视图，一行文字盖在列表上：整页状态居中，加载更多贴底。
 * 文字在第一次显示时才加入列表的父布局；失败时点击文字重试。
 **/
class TipView implements ILoadViewFactory.ILoadView, ILoadViewFactory.ILoadMoreView {
    private final View contentView;
    /**
     * True selects full-page mode, which fills the parent, is centered and has no background;
     * false selects footer mode, which wraps its content, sits at the bottom and is white.
     */
    private final boolean page;
    private final View.OnClickListener retry;
    /**
     * Stays null until the first show, so a hide before that does nothing.
     */
    private TextView text;

    TipView(View contentView, boolean page, View.OnClickListener retry) {
        this.contentView = contentView;
        this.page = page;
        this.retry = retry;
    }

    private void show(int textRes, boolean clickable) {
        if (text == null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            text = new TextView(contentView.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
            // 12 dp in pixels, truncated: density 1.5 gives 18 and density 3 gives 36.
            int padding = (int) (12 * contentView.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            if (!page) {
                text.setBackgroundColor(Color.WHITE);
            }
            // The index after the list puts the text later in drawing order, so it is drawn over
            // the list.
            parent.addView(text, parent.indexOfChild(contentView) + 1, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, page ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT, page ? Gravity.CENTER : Gravity.BOTTOM));
        }
        text.setText(textRes);
        // setOnClickListener turns clickability on, so the setClickable that follows is what
        // leaves the loading text unclickable.
        text.setOnClickListener(clickable ? retry : null);
        text.setClickable(clickable);
        text.setVisibility(View.VISIBLE);
    }

    private void hide() {
        if (text != null) {
            text.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Full-page mode shows nothing while loading; only the footer shows a loading line.
        if (page) {
            hide();
        } else {
            show(R.string.mvc_loading_more, false);
        }
    }

    @Override
    public void showEmpty() {
        show(R.string.mvc_empty, true);
    }

    @Override
    public void showFail(Exception e) {
        show(R.string.mvc_fail, true);
    }

    @Override
    public void restore() {
        hide();
    }

    @Override
    public void showNormal() {
        hide();
    }

    @Override
    public void showNomore() {
        hide();
    }
}
