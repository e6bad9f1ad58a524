/*
 * Draws a glowing plus sign: a horizontal and a vertical stroke through the view's center, each
 * reaching ringRadius pixels to either side. The constructors run init, which reads ringRadius
 * from the GlowingRing styleable, converts it and the stroke widths from dp to pixels, and builds
 * both paints. onDraw then paints each stroke twice, first with the solid red linePaint and then
 * with the blurred, translucent red linePaintGlow. Both paints must exist before drawing, because
 * onDraw force-unwraps them.
 */
package com.elratec.renretro.ui.gamecomponents

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.elratec.renretro.R

class CustomViewX(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {
    /**
     * Half-length of each stroke in pixels, set once in init.
     */
    private var ringRadius = 0f
    var linePaint: Paint? = null
    var linePaintGlow: Paint? = null
    private var blurRadiusPx = 0f
    private val bodyColor = BODY_COLOR
    private val glowingColor = GLOW_COLOR_40P_ALPHA

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        init(context, attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The integer division happens before the float conversion, so a width of 101 gives a
        // center of 50f, not 50.5f.
        val centerX = (measuredWidth / 2).toFloat()
        val centerY = (measuredHeight / 2).toFloat()

        canvas.drawLine(centerX - ringRadius,
            centerY,
            centerX + ringRadius,
            centerY,
            linePaint!!
        )
        // The glow is drawn after the solid stroke, so its blurred color lies over the body rather
        // than under it.
        canvas.drawLine(centerX - ringRadius,
            centerY,
            centerX + ringRadius,
            centerY,
            linePaintGlow!!
        )


        canvas.drawLine(
            centerX,
            centerY - ringRadius,
            centerX,
            centerY + ringRadius,
            linePaint!!
        )
        canvas.drawLine(
            centerX,
            centerY - ringRadius,
            centerX,
            centerY + ringRadius,
            linePaintGlow!!
        )
    }


    private fun init(context: Context?, attrs: AttributeSet?) {
        val typedArray = context!!.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GlowingRing,
            0, 0
        )
        // The attribute is read as a plain dp number; the default 60 on a density-2.0 screen gives
        // 120 px, so each stroke spans 240 px.
        ringRadius = convertDpToPixel(typedArray.getFloat(R.styleable.GlowingRing_ringRadius, 60f), context)
        typedArray.recycle()
        val bodyStrokeWidthPx = convertDpToPixel(BODY_STROKE_WIDTH, context)
        val glowStrokeWidthPx = convertDpToPixel(GLOW_STROKE_WIDTH, context)
        blurRadiusPx = convertDpToPixel(BLUR_RADIUS, context)
        linePaint = Paint()

        linePaint?.let { paint ->
            paint.isAntiAlias = true
            paint.color = getColorWithAlpha(Color.RED, 1f)
            paint.strokeWidth = bodyStrokeWidthPx
            paint.strokeCap = Paint.Cap.ROUND

            paint.style = Paint.Style.STROKE
        }


        linePaintGlow = Paint().apply {
            isAntiAlias = true
            color = getColorWithAlpha(Color.RED, 0.6f)
            maskFilter = BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL)
            strokeWidth = glowStrokeWidthPx
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

    }

    /**
     * Scales the color's own alpha by ratio and keeps its RGB: Color.RED has alpha 255, so 0.6
     * gives round(153.0) = 153, while 1 keeps 255.
     */
    fun getColorWithAlpha(color: Int, ratio: Float): Int {
        return Color.argb(
            Math.round(Color.alpha(color) * ratio), Color.red(color),
            Color.green(color), Color.blue(color)
        )
    }

    companion object {
        /**
         * Multiplies the dp value by the display density through applyDimension, so 4 dp at
         * density 1.5 gives 6 px.
         */
        private fun convertDpToPixel(valueDp: Float, context: Context): Float {
            val dm = context.resources.displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueDp, dm)
        }

        private const val BODY_COLOR = -4260087
        private const val GLOW_COLOR_40P_ALPHA = 1706884864
        private const val BODY_STROKE_WIDTH = 4f
        private const val BLUR_RADIUS = 12f
        private const val GLOW_STROKE_WIDTH = 16f
        private const val GLOWING_MULTIPLIER = 4f
        private const val BLUR_MULTIPLIER = 3f
    }
}
