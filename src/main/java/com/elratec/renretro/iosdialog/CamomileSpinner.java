/*
 * Draws twelve rounded spokes around the view's centre. The spoke at head is brightest, and the
 * ones behind it fade, so a running animator seems to turn the spinner. recreateWithParams sets
 * the colour, size and visibility. start and stop control the animator, and detaching from the
 * window stops it too.
 */
package com.elratec.renretro.iosdialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * An iOS-style activity spinner: twelve spokes whose brightness runs round while it spins.
 */
public class CamomileSpinner extends View {
    private static final int SPOKES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private int diameter;
    /**
     * Index of the brightest spoke, from 0 to 11.
     */
    private int head;
    private ValueAnimator animator;

    public CamomileSpinner(Context context) {
        this(context, null);
    }

    public CamomileSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps give each spoke rounded ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets colour and diameter (pixels) and shows or hides the spinner. */
    public void recreateWithParams(Context context, int color, int diameter, boolean visible) {
        this.color = color;
        this.diameter = diameter;
        setVisibility(visible ? VISIBLE : GONE);
        // The diameter changes the measured size, so a new layout is requested; invalidate redraws
        // with the new colour.
        requestLayout();
        invalidate();
    }

    public void start() {
        // An animator that is already running is kept, so repeated calls don't restart the spin.
        if (animator != null && animator.isRunning()) return;
        // ofInt reaches 12 at the end of each pass, and % SPOKES maps that to 0. One turn takes 1
        // s.
        animator = ValueAnimator.ofInt(0, SPOKES);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            head = (Integer) a.getAnimatedValue() % SPOKES;
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // The animator is cleared so that start() builds a new one.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a diameter the spinner asks for 40 dp. resolveSize respects the parent's limit;
        // for example, AT_MOST 80 px with a size of 120 px gives 80 px.
        int size = diameter > 0 ? diameter : (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller side is used so the spokes fit a view that isn't square.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(size / 12f);
        for (int i = 0; i < SPOKES; i++) {
            // age is how many steps spoke i lags behind head, and + SPOKES keeps it non-negative;
            // for head 2 and i 5, (2 − 5 + 12) % 12 = 9.
            int age = (head - i + SPOKES) % SPOKES;
            // setColor also resets the alpha to the colour's own, so it must come before setAlpha.
            paint.setColor(color);
            // Integer steps from 255 at age 0 down to 255 − 2200/12 = 72 at age 11; age 9 gives
            // 105.
            paint.setAlpha(255 - age * 200 / SPOKES);
            canvas.save();
            // Each spoke is turned 30° further about the centre, and save/restore undoes the
            // rotation for the next one.
            canvas.rotate(i * 360f / SPOKES, cx, cy);
            // A spoke runs from 0.45 to 0.25 of the size above the centre; for a size of 120 px it
            // runs from cy − 54 to cy − 30.
            canvas.drawLine(cx, cy - size * 0.45f, cx, cy - size * 0.25f, paint);
            canvas.restore();
        }
    }
}
