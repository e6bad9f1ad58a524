/*
 * Animates a straight line being drawn from a start point to a finish point, with a blurred glow
 * over a solid stroke. Nothing shows until init runs: it builds both paints from the given color,
 * builds the path and its length, then starts a 1500 ms ObjectAnimator on the "phase" property,
 * which reaches setPhase by name. Each setPhase call gives both paints a fresh dash effect and
 * invalidates, so onDraw shows only the part of the path the current phase uncovers.
 */
package com.elratec.renretro.ui.gamecomponents

import android.animation.ObjectAnimator
import android.content.Context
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
import android.view.View

class DrawLineOnXO : View {
    var paint: Paint? = null
    var linePaintGlow: Paint? = null
    /**
     * Pixel length of path, measured in init; it sets the size of both the dash and the gap.
     */
    var length = 0f
    var path: Path? = null
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun getColorWithAlpha(color: Int, ratio: Float): Int {
        return Color.argb(
            Math.round(Color.alpha(color) * ratio), Color.red(color),
            Color.green(color), Color.blue(color)
        )
    }

    fun init(
        color: Int,
        start: CordinateModel,
        finish: CordinateModel
    ) {

        paint = Paint().apply {
            this.color = getColorWithAlpha(color, 1f)
            strokeWidth = 15f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }


        linePaintGlow = Paint().apply {
            isAntiAlias = true
            this.color = getColorWithAlpha(color, 0.6f)
            maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
            strokeWidth = 20f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        path = Path().apply {
            moveTo(start.x, start.y)
            lineTo(finish.x, finish.y)
        }



        // With forceClosed false, the length covers only the single segment from start to finish,
        // not a loop back.
        val pathMeasure = PathMeasure(path, false)
        length = pathMeasure.length
        // Animates the dash phase from fully hidden to fully drawn
        ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f).apply {
            duration = 1500
            start()
        }
    }

    /**
     * Must follow init, since both paints are force-unwrapped; giving both the same effect keeps
     * the glow and the body the same length.
     */
    fun setPhase(phase: Float) {
        Log.d("pathview", "setPhase called with:$phase")
        paint!!.pathEffect = createPathEffect(length, phase, 0.0f)
        linePaintGlow!!.pathEffect = createPathEffect(length, phase, 0.0f)
        invalidate()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // Skips drawing until init has set both path and paint.
        path?.let {
            paint?.let { p ->
                c.drawPath(it, p)
                c.drawPath(it, linePaintGlow!!)
            }
        }

    }

    companion object {
        private fun createPathEffect(
            pathLength: Float, phase: Float,
            offset: Float
        ): PathEffect {
            // The pattern is one dash and one gap, each as long as the path, shifted by phase
            // times length. For a 300 px path, phase 1 shifts by 300, so the path falls wholly in
            // the gap; phase 0.5 draws the first 150 px; phase 0 draws it all. The max keeps the
            // shift from dropping below offset.
            return DashPathEffect(
                floatArrayOf(pathLength, pathLength),
                Math.max(phase * pathLength, offset)
            )
        }
    }
}
