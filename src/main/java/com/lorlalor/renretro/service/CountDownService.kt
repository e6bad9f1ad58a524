/*
 * Runs one countdown at a time, ticking each second, and reports to a single listener.
 * startNewTime starts a timer only from START and moves to INCALL. addDoubletime always cancels
 * and restarts. stopTime resets the counters and status. Times are given in seconds.
 */
package com.lorlalor.renretro.service

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder

import com.lorlalor.renretro.utils.Log

class CountDownService : Service() {
    private var remaingTime = 0
    private var continueTime = 0
    private var status: CountDownStatus = CountDownStatus.START

    enum class CountDownStatus {
        START, PAUSE, ADD_DOUBLE, INCALL
    }

    private var listener: CountDownListener? = null
    private var inCallTimer: CountDownTimer? = null
    fun startNewTime(time: Long) {
        // Repeat calls are ignored while INCALL. After the timer finishes, status stays INCALL
        // until stopTime or setStatus resets it.
        if (status == CountDownStatus.START) {
            inCallTimer = getCountDownTimer(time)
            Log.printCallScene("createNewTime3: $inCallTimer")
            inCallTimer!!.start()
            status = CountDownStatus.INCALL
        }
    }

    fun addDoubletime(time: Long) {
        stopTime()
        inCallTimer = getCountDownTimer(time)
        inCallTimer!!.start()
        listener?.addDoubleTime(time.toInt())
        status = CountDownStatus.INCALL
    }

    fun setListener(listener: CountDownListener) {
        this.listener = listener
    }

    fun setStatus(stat: CountDownStatus) {
        status = stat
    }

    fun stopTime() {
        // With no timer running, nothing changes, including status.
        if (inCallTimer != null) {
            status = CountDownStatus.START
            remaingTime = 0
            continueTime = 0
            inCallTimer?.cancel()
            inCallTimer = null
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        stopTime()
        listener = null
        super.onDestroy()
    }

    private fun getCountDownTimer(time: Long): CountDownTimer {
        return object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors first, then one is added, so 4500 ms left gives 4 + 1 =
                // 5.
                remaingTime = Math.round((millisUntilFinished / 1000).toFloat()) + 1
                // Counts ticks since the last start. stopTime, which addDoubletime also calls,
                // resets it to 0.
                continueTime++
                listener?.onTick(remaingTime.toLong(), continueTime.toLong())
            }

            override fun onFinish() {
                listener?.finishClick()
            }
        }
    }
}
