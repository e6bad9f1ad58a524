/*
 * Runs one countdown that ticks every second and passes each tick and the finish to a single
 * listener. startNewTime starts a timer only from the START status and moves to INCALL.
 * addDoubletime replaces any running timer with a new one and keeps the listener through the
 * reset. stopTime cancels the timer and returns to START. The timer callbacks and the reset share
 * remaingTime and continueTime.
 */
package com.elratec.renretro.service

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import com.elratec.renretro.utils.Log
import kotlin.math.roundToInt

class CountDownService : Service() {
    private var inCallTimer: CountDownTimer? = null
    private var listener:CountDownListener? = null
    @JvmField var status:CountDownStatus = CountDownStatus.START

    // Callers use the function forms too.
    fun getStatus() = status
    private var remaingTime = 0
    private var continueTime = 0
    enum class CountDownStatus {
        START, PAUSE, ADD_DOUBLE, INCALL
    }


    override fun onBind(intent:Intent?):IBinder?{
        return null
    }
    /**
     * Does nothing unless status is START, so a second call while a timer runs is ignored.
     */
    fun startNewTime(time: Long){
        if(status == CountDownStatus.START){
            inCallTimer = getCountDownTimer(time)
            Log.printCallScene("createNewTime3: $inCallTimer")
            inCallTimer!!.start()
            status = CountDownStatus.INCALL
        }
    }

    fun addDoubletime(time: Long) {
        // stopTime clears the listener, so it is saved here and put back after the reset.
        val callback = listener
        stopTime()
        listener = callback
        inCallTimer = getCountDownTimer(time)
        inCallTimer!!.start()
        Log.printCallScene("${time} - ${listener}")
        listener?.addDoubleTime(time.toInt())
        status = CountDownStatus.INCALL
    }


    /**
     * Resets only when a timer exists; with no timer, the status and the listener stay as they
     * are.
     */
    fun stopTime() {
        if(inCallTimer != null){
            status = CountDownStatus.START
            remaingTime = 0
            continueTime = 0
            inCallTimer?.cancel()
            inCallTimer = null
            listener = null
        }
    }

    private  fun getCountDownTimer(time: Long): CountDownTimer{
        return object: CountDownTimer(time *1000, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the part second, so 9400 ms gives 9 and remaingTime
                // becomes 10; the +1 counts the second in progress.
                val wholeSeconds = (millisUntilFinished/1000).toDouble().roundToInt()
                remaingTime = wholeSeconds+1
                // Counts the ticks since the last reset, because stopTime zeroes it.
                continueTime += 1
                listener?.onTick(remaingTime.toLong(), continueTime.toLong())
            }

            override fun onFinish() {
                listener?.finishClick()
            }
        }
    }

    fun setListener(listener: CountDownListener) {
        this.listener = listener
    }

    /**
     * Removes the listener only while it is the one set, so a newer screen's listener stays.
     */
    fun removeListener(listener: CountDownListener) {
        if (this.listener === listener) this.listener = null
    }
}
