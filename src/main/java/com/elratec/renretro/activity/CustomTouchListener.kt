/*
 * Makes a view draggable. On touch-down it records the offset between the view's position and the
 * finger; on each move it places the view at finger plus offset, clamped so the view stays inside
 * the parent's bounds.
 */
package com.elratec.renretro.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets the touched view be dragged inside a parent of the given width and height.
 */
class CustomTouchListener(private val parentWidth: Int, private val parentHeight: Int) : View.OnTouchListener {
    private var dX = 0f
    private var dY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the grab point under the finger instead of snapping the view's corner to
                // the touch.
                dX = view.x - event.rawX
                dY = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // coerceAtLeast(0) keeps the upper bound from going below zero when the view is
                // larger than the parent; coerceIn would throw if max < min.
                view.x = (event.rawX + dX).coerceIn(0f, (parentWidth - view.width).coerceAtLeast(0).toFloat())
                view.y = (event.rawY + dY).coerceIn(0f, (parentHeight - view.height).coerceAtLeast(0).toFloat())
            }
            else -> return false
        }
        // Down and move are consumed; other actions, such as up, return false.
        return true
    }
}
