/*
 * Draws white circles that drift and pulse around points chosen by a point generator. The
 * constructor picks the generator and, when attributes are given, lets it read them. onSizeChanged
 * asks the generator for points for the new width and height, and gives each point a random
 * radius, phase and alpha in parallel arrays. start() runs an endless animator whose angle, time,
 * drives onDraw, and onDetachedFromWindow cancels it.
 */
package com.elratec.renretro.grawballanim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.elratec.renretro.R;
import com.elratec.renretro.grawballanim.generator.point.PointGenerator;
import com.elratec.renretro.grawballanim.generator.point.RegularPointGenerator;
import com.elratec.renretro.grawballanim.util.ClassUtil;

import java.util.Random;
import java.util.Vector;

/**
 * Floating balls: one ball at each point of the point generator (app:pointGenerator, a class name; by default a
 * {@link RegularPointGenerator}), each drifting round its point and pulsing while the animation runs.
 */
public class GravView extends View {
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointGenerator pointGenerator;
    private Vector<PointF> points = new Vector<>();
    /**
     * radius, phase and alpha are indexed like points and are rebuilt together with it, so their
     * lengths always match; all are empty before the first size.
     */
    private float[] radius = new float[0];
    private float[] phase = new float[0];
    private int[] alpha = new int[0];
    /**
     * Animator angle in radians, from 0 to 2π.
     */
    private float time;
    private ValueAnimator animator;

    public GravView(Context context) {
        this(context, null);
    }

    public GravView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String generatorName = null;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GravView, 0, 0);
            generatorName = a.getString(R.styleable.GravView_pointGenerator);
            a.recycle();
        }
        // If this lookup yields null, the next line falls back to the default generator.
        if (generatorName != null) pointGenerator = ClassUtil.getClassByName(generatorName, PointGenerator.class);
        if (pointGenerator == null) pointGenerator = new RegularPointGenerator();
        // A view built in code without attributes leaves the generator unconfigured.
        if (attrs != null) pointGenerator.configure(attrs, context);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height gives no points, so nothing is drawn.
        points = w > 0 && h > 0 ? pointGenerator.generatePoints(w, h) : new Vector<>();
        float density = getResources().getDisplayMetrics().density;
        radius = new float[points.size()];
        phase = new float[points.size()];
        alpha = new int[points.size()];
        for (int i = 0; i < points.size(); i++) {
            // nextInt(6) gives 0 to 5, so radii run from 2 to 7 dp; at density 3 that is 6 to 21
            // px.
            radius[i] = (2 + random.nextInt(6)) * density;
            // A random starting angle for each ball keeps the balls out of step.
            phase[i] = random.nextFloat() * (float) (2 * Math.PI);
            // Base alpha from 60 to 199.
            alpha[i] = 60 + random.nextInt(140);
        }
    }

    /** Starts the balls moving (again from the start if already running). */
    public void start() {
        // The old animator is cancelled so that two animators don't both drive time.
        if (animator != null) animator.cancel();
        // One pass takes 6 s at a steady rate. The jump from 2π back to 0 is seamless because
        // sin(t) and cos(2t) both repeat at 2π.
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(6000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            time = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // After the view is reattached, start() must be called again.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 12 dp of horizontal sway and half that vertically.
        float amplitude = 12 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            double t = time + phase[i];
            float x = p.x + (float) Math.sin(t) * amplitude;
            // Since cos 2t = 1 − 2 sin²t, the offset follows y = A/2·(1 − 2(x/A)²). Each ball
            // swings along a small arc: at t = 0 it sits at the arc's lowest point, and at t = π/2
            // it is at the right end, A/2 higher.
            float y = p.y + (float) Math.cos(t * 2) * amplitude / 2;
            // The factor 0.6 + 0.4·sin t runs from 0.2 to 1.0; for a base of 150 the alpha runs
            // from 30 to 150.
            paint.setAlpha((int) (alpha[i] * (0.6 + 0.4 * Math.sin(t))));
            canvas.drawCircle(x, y, radius[i], paint);
        }
    }
}
