/*
 * Contract for point layouts: configure reads XML attributes, then generatePoints returns
 * positions for a given view width and height.
 */
package com.elratec.renretro.grawballanim.generator.point;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import java.util.Vector;

public interface PointGenerator {
    Vector<PointF> generatePoints(int width, int height);

    void configure(AttributeSet attrs, Context ctx);
}
