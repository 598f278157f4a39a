/*
 * Keeps one shared instance, so every caller sees the same last code: each createBitmap first
 * picks the characters and stores them, then draws them, and getCode returns them until the next
 * draw.
 */
package com.priviro.im.activity.redpacket.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * The picture captcha of the withdrawal form: createBitmap draws a new four-character code (letters and digits
 * without the look-alikes 0/O, 1/I/l) over noise lines; getCode is the code last drawn.
 */
public class CodeUtils {
    /**
     * 55 characters, giving 55 to the fourth power, 9,150,625, possible codes.
     */
    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int WIDTH = 240, HEIGHT = 80, LENGTH = 4;
    private static CodeUtils instance;
    private final Random random = new Random();
    private String code = "";

    public static synchronized CodeUtils getInstance() {
        if (instance == null) instance = new CodeUtils();
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) sb.append(CHARS[random.nextInt(CHARS.length)]);
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xee, 0xee, 0xee));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            paint.setFakeBoldText(random.nextBoolean());
            canvas.save();
            // Characters start 50 px apart: x is 20, 70, 120 and 170, with baselines at 56 px and
            // text 48 px tall.
            float x = 20 + i * (WIDTH - 40) / (float) LENGTH;
            // Turns each character by -15 to 14 degrees about its own start point; save and
            // restore keep the turn from carrying over to the next character.
            canvas.rotate(random.nextInt(30) - 15, x, HEIGHT / 2f);
            canvas.drawText(String.valueOf(code.charAt(i)), x, HEIGHT * 0.7f, paint);
            canvas.restore();
        }
        // The four noise lines are drawn after the text, so they cross over it.
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
            paint.setStrokeWidth(2);
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() { return code; }
}
