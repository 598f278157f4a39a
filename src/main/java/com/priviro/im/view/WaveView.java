/*
 * A custom view that draws circles centred in it, each growing and fading. start posts the next
 * runnable, which every 50 ms adds a ring timestamp once duration / 3 has passed since the last
 * one, then redraws. onDraw turns each ring's age into a radius and an alpha, and drops rings
 * older than duration. stop clears the rings and the schedule, and detaching from the window calls
 * stop.
 */
package com.priviro.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Rings that grow from the centre and fade, a new one every duration / 3 while started. */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in milliseconds of the rings still on screen. next adds them, and onDraw (once a
     * ring expires) and stop remove them.
     */
    private final List<Long> rings = new ArrayList<>();
    private float initialRadius;
    /**
     * The lifetime of one ring in ms, which also sets the spacing: 2000 gives a new ring once 666
     * ms have passed, checked every 50 ms.
     */
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    private long lastRing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = System.currentTimeMillis();
            // The first tick after the first start adds a ring at once because lastRing starts at
            // 0. stop does not reset lastRing, so after a restart the first ring waits until
            // duration / 3 has passed since the previous one.
            if (now - lastRing >= duration / 3) {
                rings.add(now);
                lastRing = now;
            }
            invalidate();
            // Reposts itself every 50 ms while running, and this also drives the animation frames.
            postDelayed(this, 50);
        }
    };

    public WaveView(Context context) { this(context, null); }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setInitialRadius(int radius) { initialRadius = radius; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setStyle(Paint.Style style) { paint.setStyle(style); }
    public void setColor(int color) { paint.setColor(color); }
    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }
    public boolean isRunning() { return running; }

    public void start() {
        // A second start while running would post a second copy of next and double the ticks, so
        // it returns early.
        if (running) return;
        running = true;
        post(next);
    }

    public void stop() {
        running = false;
        removeCallbacks(next);
        rings.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rings grow to half the smaller side, so they reach the nearest edge as they vanish.
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = rings.iterator(); it.hasNext(); ) {
            // The ring's age as a fraction of duration: a ring 500 ms old with duration 2000 has t
            // = 0.25.
            float t = (now - it.next()) / (float) duration;
            if (t >= 1) {
                // Expired rings are removed through the iterator, so the list can shrink while it
                // is being walked.
                it.remove();
                continue;
            }
            float f = interpolator.getInterpolation(t);
            // With the linear interpolator at t = 0.25, alpha is 191 and the radius is a quarter
            // of the way from initialRadius to max.
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (max - initialRadius) * f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the posted runnable from invalidating a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
