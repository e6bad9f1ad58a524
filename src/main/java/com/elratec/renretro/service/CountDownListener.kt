/*
 * Callbacks a countdown sends out: each tick, the finish, and an extension of time.
 */
package com.elratec.renretro.service

interface CountDownListener {
    fun onTick(remainTime:Long, continueTime:Long)

    fun finishClick()

    fun addDoubleTime(remainTime: Int): Unit
}
