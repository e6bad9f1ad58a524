/*
 * Progress is a float clamped to 0..max; animateTo runs a linear ValueAnimator from the current
 * value to the target and feeds each frame through setProgressValue. onDraw fits a square ring
 * into the padded area and sweeps the arc in proportion to progress. The package-private setters
 * are what CustomProgressBar exposes.
 */
package com.elratec.renretro.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A progress ring: a faint full circle with an arc from the top, clockwise, for progress out of the maximum
 * (100 unless set).
 */
public class CircularProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float progressMax = 100f;
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke of 6 dp, converted to pixels for this screen's density.
        float width = 6 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(width);
        // White at alpha 60 of 255, the faint full circle behind the arc.
        backgroundPaint.setColor(Color.argb(60, 255, 255, 255));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    /** The colour of the progress arc. */
    public void setColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /** Animates the progress from where it is to the given value over duration milliseconds. */
    public void setProgressWithAnimation(float target, int duration) {
        animateTo(target, duration);
    }

    void animateTo(float target, long duration) {
        // Cancelling first keeps two animators from writing progress at once; the new one starts
        // from wherever the old one stopped.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, target);
        // ValueAnimator does not accept a negative duration, so it becomes 0.
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new LinearInterpolator());
        // Each frame is clamped, so a target above the maximum stops at a full ring.
        animator.addUpdateListener(a -> setProgressValue((Float) a.getAnimatedValue()));
        animator.start();
    }

    void setProgressValue(float value) {
        // With a maximum of 100, 130 becomes 100 and -5 becomes 0.
        progress = Math.max(0f, Math.min(progressMax, value));
        invalidate();
    }

    void setMaxValue(float max) {
        // A maximum of 0 or less falls back to 100, which keeps the division in onDraw from being
        // by zero; the current progress is clamped again to the new range.
        progressMax = max > 0 ? max : 100f;
        setProgressValue(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from invalidating a detached view.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke inset keeps the ring's outer edge inside the view.
        float inset = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + inset;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + inset;
        // In a 200 x 100 view without padding and a 12 px stroke, size is 100 and the oval spans
        // 56..144 across and 6..94 down.
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawOval(oval, backgroundPaint);
        // -90 degrees is twelve o'clock; 25 of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90f, 360f * progress / progressMax, false, progressPaint);
    }
}
