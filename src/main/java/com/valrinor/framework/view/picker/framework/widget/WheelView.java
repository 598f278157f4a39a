/*
 * Shows a vertical list of strings in a ScrollView whose height is fixed to 2*offset+1 rows. It
 * puts offset blank rows above and below the items, so scrolling to selectedIndex times the row
 * height places the selected item in the middle row. Each scroll change restarts a 100 ms timer;
 * once scrolling stays still that long, snap rounds the scroll position to the nearest row and
 * selects it. select restyles the rows, scrolls smoothly to the chosen one, and calls the listener
 * only when the index changes. Changing the offset, row height, adapter or items rebuilds every
 * row.
 */
package com.valrinor.framework.view.picker.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：滚轮选择器。显示 offset*2+1 行，中间一行为选中项；滚动停下后对齐到最近一项，点某一项也选中它。
 * 选中项变化时（滚动或点击）回调 OnWheelListener，setItems 不回调。不支持循环滚动。
 **/
public class WheelView extends ScrollView {
    private final LinearLayout column;
    private final Paint linePaint = new Paint();
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int offset = 1;
    /**
     * Row height in dp; itemHeight() converts it to pixels.
     */
    private int itemHeightDp = 40;
    private int focusTextSize = 16;
    private int normalTextSize = 14;
    private int normalColor = Color.GRAY;
    private int focusColor = Color.BLACK;
    private LineConfig lineConfig = new LineConfig();
    private OnWheelListener onWheelListener;
    private WheelAdapter adapter;
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending snap before a new one
     * is posted.
     */
    private final Runnable snap = this::snap;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        setWillNotDraw(false);
    }

    private int itemHeight() {
        // Truncates to whole pixels: 40 dp at density 2.75 gives 110 px.
        return (int) (itemHeightDp * getResources().getDisplayMetrics().density);
    }

    /**
     * @param focusTextSize  选中项字号，sp
     * @param normalTextSize 其他项字号，sp
     */
    public void setTextSize(int focusTextSize, int normalTextSize) {
        this.focusTextSize = focusTextSize;
        this.normalTextSize = normalTextSize;
        refreshStyle();
    }

    public void setTextColor(int normalColor, int focusColor) {
        this.normalColor = normalColor;
        this.focusColor = focusColor;
        refreshStyle();
    }

    /**
     * @param offset 选中项上下各显示的行数
     */
    public void setOffset(int offset) {
        // Negative values become 0, which leaves a one-row wheel with no blank rows.
        this.offset = Math.max(0, offset);
        rebuild();
    }

    /**
     * @param itemHeight 每行高度，dp
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeightDp = itemHeight;
        rebuild();
    }

    public void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
        invalidate();
    }

    /**
     * 只接受 true（不循环）；循环滚动未实现
     */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setItems(List<String> items, int selectedIndex) {
        this.items.clear();
        this.items.addAll(items);
        // Clamped into the list. An empty list gives min(x, -1) = -1, which is then raised to 0.
        // The listener is not called here.
        this.selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        rebuild();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void rebuild() {
        column.removeAllViews();
        // Builds offset blank rows, then one row per item, then offset blank rows; offset 2 with 3
        // items makes 7 rows, with the items at children 2 to 4.
        for (int i = -offset; i < items.size() + offset; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setSingleLine();
            if (i >= 0 && i < items.size()) {
                // Only item rows get text and a click listener. The adapter, if set, changes only
                // the shown text; the listener still receives the raw item.
                row.setText(adapter != null ? adapter.getText(items.get(i)) : items.get(i));
                final int index = i;
                row.setOnClickListener(v -> select(index, true));
            }
            column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight()));
        }
        refreshStyle();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keeps the selected row in the middle once the rows have their sizes.
        scrollTo(0, selectedIndex * itemHeight());
    }

    private void refreshStyle() {
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView row = (TextView) column.getChildAt(i);
            // Child i shows item i - offset, because of the leading blank rows.
            boolean focus = i - offset == selectedIndex;
            row.setTextColor(focus ? focusColor : normalColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, focus ? focusTextSize : normalTextSize);
        }
    }

    private void select(int index, boolean isUserScroll) {
        if (items.isEmpty()) {
            return;
        }
        // Clamping lets snap pass an index just past either end.
        index = Math.max(0, Math.min(index, items.size() - 1));
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        refreshStyle();
        // Item index sits at scroll position index times the row height, because the blank rows
        // fill the space above it.
        smoothScrollTo(0, index * itemHeight());
        // Selecting the current index again restyles and realigns the rows without a callback.
        if (changed && onWheelListener != null) {
            onWheelListener.onSelected(isUserScroll, index, items.get(index));
        }
    }

    private void snap() {
        int height = itemHeight();
        // Rounds to the nearest row: scrollY 130 with 80 px rows gives 1.625, so row 2.
        int index = Math.round((float) getScrollY() / height);
        // A new index goes through select to get the callback, while the same index in a partly
        // scrolled view is only realigned. The smooth scroll fires onScrollChanged again, and the
        // next snap finds both values equal and stops.
        if (index != selectedIndex) {
            select(index, true);
        } else if (getScrollY() != index * height) {
            smoothScrollTo(0, index * height);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(snap);
        // Because it is reposted on every change, snap runs only after scrolling has been still
        // for 100 ms.
        postDelayed(snap, 100);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 2*offset+1 rows, whatever the parent allows; offset 2 with
        // 110 px rows gives 550 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight() * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lineConfig.visible) {
            linePaint.setColor(lineConfig.color);
            // The canvas is in scrolled content coordinates, so adding scrollY keeps the lines
            // fixed on screen at the top and bottom of the middle row.
            float top = getScrollY() + offset * itemHeight();
            // A ratio of 0.1 on a 300 px wide view draws each line from 30 to 270.
            float left = getWidth() * lineConfig.ratio;
            float right = getWidth() - left;
            canvas.drawLine(left, top, right, top, linePaint);
            canvas.drawLine(left, top + itemHeight(), right, top + itemHeight(), linePaint);
        }
    }

    /**
     * 选中行上下的分割线
     */
    public static class LineConfig {
        boolean visible = true;
        int color = 0xFFDDDDDD;
        float ratio;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * @param ratio 线两端各留出的宽度比例，0 为整宽
         */
        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }

    public interface OnWheelListener {
        /**
         * isUserScroll is true for both tap and scroll selections in this class.
         */
        void onSelected(boolean isUserScroll, int index, String item);
    }

    /**
     * 把条目文字转换为显示的文字
     */
    public abstract static class WheelAdapter {
        /**
         * Called for each item when the rows are built; setAdapter rebuilds, so existing rows pick
         * up the change.
         */
        public abstract String getText(String text);
    }
}
