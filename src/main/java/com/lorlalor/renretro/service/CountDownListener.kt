/*
 * Callbacks from CountDownService when its timer restarts, ticks or finishes.
 */
package com.lorlalor.renretro.service

interface CountDownListener {
    fun addDoubleTime(remainTime: Int)
    fun onTick(remaingTime: Long, continueTime: Long)
    fun finishClick()
}
