/*
 * onDraw clips the image to a circle shrunk by the border width, draws it, then strokes the border
 * around it, white unless setBorderColor changes it.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cut to a circle, with an optional border of the given width (pixels) and colour.
 */
public class BIDCircularImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int borderWidth;

    public BIDCircularImageView(Context context) {
        this(context, null);
    }

    public BIDCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        // Negative widths become 0, which draws no border.
        this.borderWidth = Math.max(0, borderWidth);
        borderPaint.setStrokeWidth(this.borderWidth);
        invalidate();
    }

    public int getBorderColor() {
        return borderPaint.getColor();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        // The clip radius leaves room for the border, so the image never runs under it.
        clip.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its path, so a radius of radius minus half the width fills the
        // band outside the clip: a 100 px view with a 4 px border clips at 46 and rings from 46 to
        // 50.
        if (borderWidth > 0) canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
    }
}
