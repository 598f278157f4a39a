/*
 * Vertical letter index that splits its height into equal cells, one for each entry in letters,
 * draws each entry centred in its cell, and reports the entry under the finger on down and move.
 * touchIndex remembers the last cell reported, so the listener fires once each time the finger
 * enters a new cell rather than on every move event; any other action clears it. The letter list
 * can be replaced at runtime, and the bar then redraws.
 */
package com.valrinor.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：侧边字母索引栏。字母从上到下等分高度，按下或滑过某个字母时回调该字母；
 * "↑" 表示回到顶部。
 **/
public class QuickIndexBar extends View {
    /**
     * A fixed-size list from Arrays.asList; getLetters may return it, and adding to or removing
     * from it throws UnsupportedOperationException.
     */
    private static final List<String> DEFAULT_LETTERS = Arrays.asList("↑", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = DEFAULT_LETTERS;
    private OnLetterUpdateListener listener;
    /**
     * -1 means no cell has been reported since the last release, so the next down always fires.
     */
    private int touchIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels with scaledDensity, so the size follows the user's font-size
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * null 或空列表时用默认的 ↑、A-Z、#
     */
    public void setLetters(List<String> letters) {
        // Copies the caller's list so later changes to it can't alter the cell count between draws
        // and touches.
        this.letters = letters == null || letters.isEmpty() ? DEFAULT_LETTERS : new ArrayList<>(letters);
        invalidate();
    }

    public List<String> getLetters() {
        return letters;
    }

    private float cellHeight() {
        // For example, a height of 560 px with the 28 default entries gives 20 px cells.
        return (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        for (int i = 0; i < letters.size(); i++) {
            // drawText places text by its baseline, so the baseline is set a third of the text
            // size below the cell centre, which puts the glyphs roughly in the middle of the cell.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero: with 20 px cells, y = 45 gives index 2 ("B"),
                // and y = -5, just above the top, also gives 0.
                int index = (int) (event.getY() / cellHeight());
                // Touches past either end give an index out of range and are ignored, and a move
                // within the same cell fires nothing.
                if (index != touchIndex && index >= 0 && index < letters.size()) {
                    touchIndex = index;
                    if (listener != null) {
                        listener.onLetterUpdate(letters.get(index));
                    }
                }
                // Returning true on down keeps the move events coming to this view.
                return true;
            default:
                // Up, cancel and every other action end the gesture, so touching the same letter
                // again reports it once more.
                touchIndex = -1;
                return true;
        }
    }

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String word);
    }

    /**
     * 可按字母索引的数据
     */
    public interface QuickIndexEntity {
        String getFirstLetter();

        String getPinyinName();
    }
}
