/*
 * Draws an animated grid of glowing lines and publishes the centers of the cells between those
 * lines for a game fragment. onSizeChanged builds all drawing state: the two paints, the path, its
 * length, and sixteen cell centers added to InCallGameXOFragment.cordinateList. It then starts an
 * animator that drives setPhase from 1 to 0. Each setPhase call puts a new dash effect on both
 * paints and redraws. setPhase and onDraw both use the paints and path with !!, so they rely on
 * onSizeChanged having run first.
 */
package com.elratec.renretro.ui.gamecomponents

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View

import com.elratec.renretro.R
import com.elratec.renretro.fragment.callfragments.incall.InCallGameXOFragment

class PathBackground : View {
    /**
     * Read in init from the GlowingRing ringRadius attribute and converted from dp to pixels; 60
     * dp is used when the attribute is absent.
     */
    var ringRadius = 100f
    /**
     * Set from PathMeasure in onSizeChanged. createPathEffect uses it as both the dash size and
     * the gap size, and to scale the animated phase.
     */
    var length      = 0f
    var linePaint   : Paint? = null
    var linePaintGlow: Paint? = null
    var path        : Path? = null
    /**
     * Read only when onSizeChanged builds the paints, so a change shows after the next size
     * change.
     */
    var color       = Color.CYAN
    var paint       : Paint? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        init(context, attrs)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context, attrs)
    }

    fun init(context: Context?, attrs: AttributeSet?){
        val ta = context!!.getTheme().obtainStyledAttributes(attrs, R.styleable.GlowingRing, 0, 0)
        ringRadius = convertDpToPixel(ta.getFloat(R.styleable.GlowingRing_ringRadius, 60f),context)
        ta.recycle()

    }

    /**
     * The animator started in onSizeChanged calls this through its "phase" property name. The dash
     * and the gap both equal the length L, and the offset is phase × L, so the first (1 − phase) ×
     * L of the path is visible. Going from 1 to 0 therefore draws the lines on. For example, at
     * phase 0.25 with L = 864, the offset is 216 and the first 648 pixels show.
     */
    fun setPhase(phase: Float) {
        Log.d("pathview","setPhase called with:$phase")
        linePaint!!.setPathEffect(createPathEffect(length, phase, 0f))
        linePaintGlow!!.setPathEffect(createPathEffect(length, phase, 0f))
        invalidate() //will calll onDraw
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        linePaint = Paint()
        linePaint!!.apply {
            isAntiAlias = true
            color = getColorWithAlpha(this@PathBackground.color, 1f)
            strokeWidth = 8f
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
        linePaintGlow = Paint()
        linePaintGlow!!.apply {
            isAntiAlias = true
            // This wide, blurred, semi-transparent stroke is drawn over the thin line. With the
            // default cyan, the alpha is 255 × 0.6, which rounds to 153.
            color = getColorWithAlpha(this@PathBackground.color, 0.6f)
            maskFilter = BlurMaskFilter(32f, BlurMaskFilter.Blur.NORMAL)
            strokeWidth = 32f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        path = Path()
        // The grid is sized from the display width, not the view's own size. At 1080px, unit is
        // 108, vertical lines sit at x = 108, 324, 540, 756 and 972, and they run from y = 54 to
        // 918.
        val unit   = screenWidth / 10f
        path!!.moveTo(1 * unit, unit/2f)
        path!!.lineTo(1 * unit, screenWidth - (unit*1.5f))
        path!!.moveTo(3 * unit, unit/2f)
        path!!.lineTo(3 * unit, screenWidth -(unit*1.5f))
        path!!.moveTo(5 * unit, unit/2f)
        path!!.lineTo(5 * unit, screenWidth -(unit*1.5f))
        path!!.moveTo(7 * unit, unit/2f)
        path!!.lineTo(7 * unit, screenWidth -(unit*1.5f))
        path!!.moveTo(9 * unit, unit/2f)

        path!!.lineTo(9 * unit, screenWidth -(unit*1.5f))
        // The horizontal lines run from x = unit to screenWidth − unit at 0.5, 2.5, 4.5, 6.5 and
        // 8.5 units down. At 1080px that is x 108 to 972 at y 54, 270, 486, 702 and 918.
        path!!.moveTo(unit, 0.5f * unit)
        path!!.lineTo(screenWidth-(unit), 0.5f * unit)
        path!!.moveTo(unit, 2.5f * unit)
        path!!.lineTo(screenWidth-unit, 2.5f * unit)
        path!!.moveTo(unit, 4.5f * unit)
        path!!.lineTo(screenWidth-(unit), 4.5f * unit)
        path!!.moveTo(unit, 6.5f * unit)
        path!!.lineTo(screenWidth-(unit), 6.5f * unit)
        path!!.moveTo(unit, 8.5f * unit)
        path!!.lineTo(screenWidth-(unit), 8.5f * unit)

        // The 4 × 4 cell centers are added row by row, at x = 2, 4, 6, 8 units and y = 1.5, 3.5,
        // 5.5, 7.5 units. At 1080px that is x 216, 432, 648, 864 and y 162, 378, 594, 810. Nothing
        // here clears the list, so each later size change adds sixteen more entries.
        InCallGameXOFragment.cordinateList.add(CordinateModel(2*unit,1.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(4*unit,1.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(6*unit,1.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(8*unit,1.5f*unit))

        InCallGameXOFragment.cordinateList.add(CordinateModel(2*unit,3.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(4*unit,3.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(6*unit,3.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(8*unit,3.5f*unit))

        InCallGameXOFragment.cordinateList.add(CordinateModel(2*unit,5.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(4*unit,5.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(6*unit,5.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(8*unit,5.5f*unit))

        InCallGameXOFragment.cordinateList.add(CordinateModel(2*unit,7.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(4*unit,7.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(6*unit,7.5f*unit))
        InCallGameXOFragment.cordinateList.add(CordinateModel(8*unit,7.5f*unit))

        val pm = PathMeasure(path, false)
        length = pm.getLength()

        // The animator starts only after the paints and length exist, because setPhase needs them.
        val anim = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f)
        anim.setDuration(1500)
        anim.start()
    }
    /**
     * This is the width of the whole display from the system resources, not the width of this
     * view.
     */
    val screenWidth: Int
        get() {
            return Resources.getSystem().getDisplayMetrics().widthPixels
        }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        val centerX = measuredWidth / 2
        val centerY = measuredHeight / 2

        Log.i("asdasdad", "onDraw: ")


        // The thin line is drawn first and the blurred glow on top, and both use the same dash
        // effect.
        c.drawPath(path!!, linePaint!!)
        c.drawPath(path!!, linePaintGlow!!)

    }

    companion object {
        /**
         * The dash phase is clamped below at offset, and every caller passes 0.
         */
        private fun createPathEffect(pathLength: Float, phase: Float, offset: Float): PathEffect {
            return DashPathEffect(floatArrayOf(pathLength, pathLength),
                (phase * pathLength).coerceAtLeast(offset))
        }
    }
    private fun convertDpToPixel(valueDp: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueDp, context.resources.displayMetrics)
    }
    /**
     * Keeps the RGB channels and multiplies the existing alpha by ratio, rounding to the nearest
     * integer.
     */
    fun getColorWithAlpha(color: Int, ratio: Float): Int {
        val alpha = Math.round(Color.alpha(color) * ratio)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return Color.argb(alpha, r, g, b)
    }
}
