/*
 * Overlays the window with a transparent view that draws exploding particle grids. explode samples
 * the target view into a grid of coloured particles, each with an outward velocity, and drives one
 * ValueAnimator per explosion. On every animation frame the field redraws, moving particles along
 * progress 0→1 and fading them. A finished explosion removes itself from the shared list; clear
 * cancels all of them.
 */
package com.elratec.renretro.explosionAnim;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A transparent layer over the whole window. {@link #explode(View)} breaks a view into coloured particles that fly
 * apart and fade while the view shrinks away; {@link #clear()} stops every explosion.
 */
public class ExplosionField extends View {
    /**
     * 12×12 = 144 particles per explosion.
     */
    private static final int GRID = 12;
    private static final long DURATION = 1000;
    private final List<Explosion> explosions = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];

    /**
     * One explosion's particles in parallel arrays indexed by row*GRID+column, plus the animation
     * progress that onDraw reads.
     */
    private final class Explosion {
        final float[] x = new float[GRID * GRID];
        final float[] y = new float[GRID * GRID];
        final float[] dx = new float[GRID * GRID];
        final float[] dy = new float[GRID * GRID];
        final int[] color = new int[GRID * GRID];
        float radius;
        float progress;
        ValueAnimator animator;
    }

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        // The field is added last to the content root at full size, so it draws above the
        // activity's views.
        ViewGroup root = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(final View view) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        getLocationOnScreen(location);
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        // Keeps the visible size but moves the rectangle to the view's top-left in the field's own
        // coordinates.
        r.offsetTo(viewLocation[0] - location[0], viewLocation[1] - location[1]);
        Bitmap bitmap = null;
        // createBitmap throws for a zero dimension, so an unmeasured view falls back to grey
        // particles.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        final Explosion e = new Explosion();
        // Half a grid cell of the shorter side, at least 2 px: a 120×120 view gives 120/12/2 = 5.
        e.radius = Math.max(2f, Math.min(r.width(), r.height()) / (float) GRID / 2f);
        float spread = Math.max(r.width(), r.height());
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                int k = i * GRID + j;
                float px = (j + 0.5f) / GRID;
                float py = (i + 0.5f) / GRID;
                e.x[k] = r.left + px * r.width();
                e.y[k] = r.top + py * r.height();
                // The velocity points away from the centre, plus up to ±0.25 jitter, scaled by 1.5
                // times the larger side. The first column's base is 1/24 - 0.5 ≈ -0.458.
                e.dx[k] = (px - 0.5f + (random.nextFloat() - 0.5f) * 0.5f) * spread * 1.5f;
                e.dy[k] = (py - 0.5f + (random.nextFloat() - 0.5f) * 0.5f) * spread * 1.5f;
                // Each particle takes the pixel at its cell centre, clamped to the last row and
                // column.
                e.color[k] = bitmap == null ? Color.GRAY
                        : bitmap.getPixel((int) (px * (bitmap.getWidth() - 1)), (int) (py * (bitmap.getHeight() - 1)));
            }
        }
        // The bitmap is only needed for colour sampling, so it is freed right away.
        if (bitmap != null) bitmap.recycle();
        e.animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        e.animator.setInterpolator(new AccelerateInterpolator(0.6f));
        e.animator.addUpdateListener(a -> {
            e.progress = (Float) a.getAnimatedValue();
            // At full progress the explosion leaves the list, and the final invalidate clears it
            // from the screen.
            if (e.progress >= 1f) explosions.remove(e);
            invalidate();
        });
        explosions.add(e);
        e.animator.start();
        // The original view shrinks and fades away after 100 ms, over 150 ms, and is not restored
        // here.
        view.animate().setDuration(150).setStartDelay(100).scaleX(0f).scaleY(0f).alpha(0f).start();
    }

    public void clear() {
        for (Explosion e : new ArrayList<>(explosions)) e.animator.cancel();
        explosions.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Explosion e : explosions) {
            for (int k = 0; k < e.x.length; k++) {
                paint.setColor(e.color[k]);
                // Alpha falls linearly to zero and the radius shrinks to half as progress reaches
                // 1.
                paint.setAlpha((int) (Color.alpha(e.color[k]) * (1f - e.progress)));
                canvas.drawCircle(e.x[k] + e.dx[k] * e.progress, e.y[k] + e.dy[k] * e.progress, e.radius * (1f - e.progress / 2), paint);
            }
        }
    }
}
