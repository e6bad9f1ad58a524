/*
 * Scatters points on concentric rings around the view center. generatePoints adds the center
 * first, then eight evenly spaced points on each ring at radii cellSize, 2·cellSize and so on,
 * stopping below the larger view side, and nudges each point by random jitter. configure replaces
 * the default ring spacing and jitter from XML attributes when it is called before generatePoints.
 */
package com.elratec.renretro.grawballanim.generator.point;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.elratec.renretro.R;

import java.util.Random;
import java.util.Vector;

public class CircularPointGenerator implements PointGenerator {

    private static final int POINTS_PER_CIRCLE = 8;
    private final Random random = new Random();
    private int cellSize = 300;
    private int variance = 5;

    @Override
    public Vector<PointF> generatePoints(int width, int height) {
        Vector<PointF> points = new Vector<>();

        PointF center = new PointF(width / 2, height / 2);
        points.add(new PointF(center.x, center.y));

        int maxDim = Math.max(width, height);
        // Rings stop below the larger dimension, so outer rings can lie off-screen. For example,
        // 1080×1920 gives center (540,960) and radii 300 to 1800, which is six rings and 49
        // points. cellSize must be positive or the loop never ends.
        for (int r = cellSize; r < maxDim; r += cellSize) {
            for (int i = 0; i < POINTS_PER_CIRCLE; ++i) {
                double angle = i * (2 * Math.PI) / POINTS_PER_CIRCLE;
                // Angles step by 45 degrees. The cast truncates before jitter in [0, variance) is
                // added, so jitter only shifts right or down, and nextInt throws if variance is
                // not positive.
                int x = (int) (center.x + r * Math.cos(angle)) + random.nextInt(variance);
                int y = (int) (center.y + r * Math.sin(angle)) + random.nextInt(variance);
                points.add(new PointF(x, y));
            }
        }

        return points;
    }

    @Override
    public void configure(AttributeSet attrs, Context ctx) {
        Resources.Theme theme = ctx.getTheme();
        TypedArray a =
                theme.obtainStyledAttributes(attrs, R.styleable.CircularPointGenerator, 0, 0);
        cellSize = a.getInteger(R.styleable.CircularPointGenerator_circular_cell_size, cellSize);
        variance = a.getInteger(R.styleable.CircularPointGenerator_circular_variance, variance);
        a.recycle();
    }
}
