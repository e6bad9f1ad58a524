/*
 * Lays points on a square grid that starts at the top-left corner, each shifted right and down by
 * random jitter below variance. configure, when called first, replaces the default 300-pixel
 * spacing and jitter of 5 from XML attributes.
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

public class RegularPointGenerator implements PointGenerator {

    private final Random random = new Random();
    private int cellSize = 300;
    private int variance = 5;

    @Override
    public Vector<PointF> generatePoints(int width, int height) {
        Vector<PointF> points = new Vector<>();

        // Places one point per cell origin below width and height; for example, 1080×1920 gives 4
        // columns by 7 rows, 28 points. cellSize must be positive for the loops to end, and
        // variance must be positive for nextInt.
        for (int y = 0; y < height; y += cellSize) {
            for (int x = 0; x < width; x += cellSize) {
                int pointX = random.nextInt(variance) + x;
                int pointY = random.nextInt(variance) + y;
                points.add(new PointF(pointX, pointY));
            }
        }

        return points;

    }

    @Override
    public void configure(AttributeSet attrs, Context ctx) {
        Resources.Theme theme = ctx.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.RegularPointGenerator, 0, 0);
        cellSize = a.getInteger(R.styleable.RegularPointGenerator_regular_cell_size, cellSize);
        variance = a.getInteger(R.styleable.RegularPointGenerator_regular_variance, variance);
        a.recycle();
    }
}
