/*
 * Paints a ring, yellow by default, in the middle of the view with a halo: a blurred wide stroke
 * at 60 percent of the color's alpha is drawn under a thin full-alpha stroke. Radius is read from
 * the GlowingRing ringRadius attribute, falling back to 60 dp, and strokes, blur and radius are
 * converted from dp to pixels once in init.
 */
package com.elratec.renretro.ui.gamecomponents

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import com.elratec.renretro.R

class CustomViewRingSelection : View {

    /**
     * Opaque yellow default; read only while init builds the paints.
     */
    var color : Int = 0xFFFFFF00.toInt()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }


    private var ringRadius: Float = 0f
    private var blurRadiusPx: Float = BLUR_RADIUS
    private lateinit var bodyPaint: Paint
    private lateinit var glowingPaint: Paint

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.i("sfsdsfrtdf","height: ${height}, measuredHeight: ${measuredHeight}")
        val x = (measuredWidth / 2).toFloat()
        val y = (measuredHeight / 2).toFloat()
        // Integer halving floors odd sizes, e.g. height 99 puts y at 49; the solid stroke is drawn
        // last so it sits over the halo.
        canvas.drawCircle(x, y, ringRadius , glowingPaint)
        canvas.drawCircle(x, y, ringRadius , bodyPaint)
    }

    /**
     * Called by both constructors; a null context fails at the !! , and onDraw needs the lateinit
     * paints set here.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        val attr = context!!.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GlowingRing,
            0,
            0
        )
        // The attribute is taken as a float in dp, so 60 becomes 180 px at density 3.0.
        ringRadius = convertDpToPixel(
            attr.getFloat(R.styleable.GlowingRing_ringRadius, 60f),
            context
        )
        attr.recycle()
        val bodyStrokeWidth = convertDpToPixel(BODY_STROKE_WIDTH, context)
        val glowingStrokeWidth = convertDpToPixel(GLOW_STROKE_WIDTH, context)
        // Blur 12 dp, glow stroke 16 dp and body stroke 4 dp all scale by density.
        blurRadiusPx = convertDpToPixel(BLUR_RADIUS, context)

        bodyPaint = Paint().apply {
            isAntiAlias = true
            color = getColorWithAlpha(  this@CustomViewRingSelection.color  ,1f)
            strokeWidth = bodyStrokeWidth
            style = Paint.Style.STROKE
        }
        glowingPaint = Paint().apply {
            isAntiAlias = true
            color = getColorWithAlpha(  this@CustomViewRingSelection.color  , 0.6f)
            maskFilter = BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL)
            strokeWidth = glowingStrokeWidth
            style = Paint.Style.STROKE
        }
    }

    /**
     * Alpha is multiplied by ratio and rounded while the color channels stay, so alpha 200 at
     * ratio 0.6 becomes 120.
     */
    fun getColorWithAlpha(color: Int, ratio: Float): Int {
        var newColor = 0
        val alpha = Math.round(Color.alpha(color) * ratio)
        val r: Int = Color.red(color)
        val g: Int = Color.green(color)
        val b: Int = Color.blue(color)
        newColor = Color.argb(alpha, r, g, b)
        return newColor
    }

    companion object {
        private fun convertDpToPixel(valueDp: Float, context: Context): Float {
            val metrics = context.resources.displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueDp, metrics)
        }

        private const val BODY_STROKE_WIDTH = 4f
        private const val BLUR_MULTIPLIER = 3f
        private const val GLOWING_MULTIPLIER = 4f

        private const val BLUR_RADIUS = BODY_STROKE_WIDTH * BLUR_MULTIPLIER
        private const val GLOW_STROKE_WIDTH = BODY_STROKE_WIDTH * GLOWING_MULTIPLIER
        private const val BODY_COLOR = 0xFFBEFF09.toInt()
        private const val GLOW_COLOR_40P_ALPHA = 0x65BCFF00
    }
}
