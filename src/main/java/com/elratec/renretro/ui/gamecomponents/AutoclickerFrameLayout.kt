/*
 * FrameLayout that hands each touch event routed toward its children to
 * AutoclickerDetector.recordEvent, then lets normal dispatch continue unchanged.
 */
package com.elratec.renretro.ui.gamecomponents

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class AutoclickerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Only observes touches for the detector; never consumes them.
        AutoclickerDetector.recordEvent(event)
        // False leaves the children as the gesture's receivers.
        return false
    }

}
