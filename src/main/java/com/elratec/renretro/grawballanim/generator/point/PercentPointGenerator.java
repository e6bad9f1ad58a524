/*
 * Places points at fixed positions given as percentages of the view size, read from an integer
 * array resource named in XML. configure must run first to load the array. Until it does, or when
 * the attribute is absent, generatePoints returns an empty vector.
 */
package com.elratec.renretro.grawballanim.generator.point;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.elratec.renretro.R;

import java.util.Vector;

public class PercentPointGenerator implements PointGenerator {

    private int[] percentPoints;

    @Override
    public Vector<PointF> generatePoints(int width, int height) {
        if (percentPoints != null && percentPoints.length > 0) {
            return mapToPoints(percentPoints, width, height);
        } else {
            return new Vector<>(0);
        }
    }

    private float getPercent(int percent, int value) {
        // The product is divided as an int before it becomes a float, so fractions are dropped:
        // 33% of 1001 gives 330, not 330.33.
        return percent * value / 100;
    }

    @Override
    public void configure(AttributeSet attrs, Context ctx) {
        Resources.Theme theme = ctx.getTheme();
        TypedArray a =
                theme.obtainStyledAttributes(attrs, R.styleable.PercentPointGenerator, 0, 0);

        int pointsId = a.getResourceId(R.styleable.PercentPointGenerator_percent_points_array, 0);
        if (pointsId != 0) {
            percentPoints = ctx.getResources().getIntArray(pointsId);
        }
        a.recycle();
    }

    private Vector<PointF> mapToPoints(int[] percentPoints, int width, int height) {
        Vector<PointF> vector = new Vector<>();
        // The array holds alternating x and y percentages, so it needs an even length; for
        // example, [50, 50] yields the center.
        for (int i = 0; i < percentPoints.length; i += 2) {
            int xPercent = percentPoints[i];
            int yPercent = percentPoints[i + 1];

            float x = getPercent(xPercent, width);
            float y = getPercent(yPercent, height);
            vector.add(new PointF(x, y));
        }
        return vector;
    }
}
