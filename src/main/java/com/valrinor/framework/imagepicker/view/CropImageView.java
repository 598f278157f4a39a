package com.valrinor.framework.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 描述：裁剪图片的视图。图片完整显示（fitCenter），裁剪框是图片中央按 aspectX:aspectY 能放下的最大区域，
 * 框外变暗。裁剪结果就是框内的图片。
 **/
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private Style style = Style.RECTANGLE;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dim.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCrop(Bitmap bitmap, int aspectX, int aspectY, Style style) {
        this.bitmap = bitmap;
        this.aspectX = Math.max(1, aspectX);
        this.aspectY = Math.max(1, aspectY);
        this.style = style;
        setImageBitmap(bitmap);
    }

    /**
     * 在宽 w、高 h 的区域中央按比例能放下的最大矩形
     */
    private RectF frame(float left, float top, float w, float h) {
        float fw = Math.min(w, h * aspectX / aspectY);
        float fh = fw * aspectY / aspectX;
        return new RectF(left + (w - fw) / 2, top + (h - fh) / 2, left + (w + fw) / 2, top + (h + fh) / 2);
    }

    /**
     * @return 框内的图片，缩放为 outWidth x outHeight（任一不大于 0 时保持原尺寸）
     */
    public Bitmap getCropBitmap(int outWidth, int outHeight) {
        RectF r = frame(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap crop = Bitmap.createBitmap(bitmap, (int) r.left, (int) r.top,
                Math.max(1, (int) r.width()), Math.max(1, (int) r.height()));
        return outWidth > 0 && outHeight > 0 ? Bitmap.createScaledBitmap(crop, outWidth, outHeight, true) : crop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        RectF r = frame((getWidth() - w) / 2, (getHeight() - h) / 2, w, h);
        Path outside = new Path();
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path inside = new Path();
        if (style == Style.CIRCLE) {
            inside.addOval(r, Path.Direction.CCW);
        } else {
            inside.addRect(r, Path.Direction.CCW);
        }
        outside.addPath(inside);
        canvas.drawPath(outside, dim);
        canvas.drawPath(inside, border);
    }
}
