/*
 * Callback for a WheelPicker's scroll state, given as one of three integer constants.
 */
package com.elratec.renretro

interface OnScrollListener {

    fun onScrollStateChange(view: WheelPicker?, scrollState: Int)

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_TOUCH_SCROLL = 1
        const val SCROLL_STATE_FLING = 2
    }
}
