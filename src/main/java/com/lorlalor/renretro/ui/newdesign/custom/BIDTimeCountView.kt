/*
 * Counts down to an absolute time given in epoch seconds and reports progress to an
 * ITimeCounterView. Each tick reaches the listener first as an hours:minutes string, then as the
 * remaining milliseconds. setTimer must be called before startTimer, because startTimer only
 * starts the timer that setTimer built.
 */
package com.lorlalor.renretro.ui.newdesign.custom

import android.os.CountDownTimer
import java.util.Date

class BIDTimeCountView {

    private var mCounter: CountDownTimer? = null

    private var mSeconds: Long = 0
    private var mMinutes: Long = 0
    private var mHours: Long = 0

    private var listener: ITimeCounterView? = null

    fun setTimer(timeInSeconds: Long) {
        val currentTimeSeconds = Date().time / 1000
        // The duration is the target minus now, in whole seconds. A target 3600 s ahead gives a
        // 3,600,000 ms countdown that ticks every 30,000 ms.
        val seconds = timeInSeconds - currentTimeSeconds
        val secondsInMilli: Long = 1000
        // Cancelling the previous timer first means only one countdown ever feeds the listener.
        mCounter?.cancel()
        mCounter = object : CountDownTimer(seconds * secondsInMilli, secondsInMilli * 30) {
            override fun onTick(millisUntilFinished: Long) {
                calculateTime(millisUntilFinished)
                listener?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                listener?.onFinish()
            }
        }
    }


    fun startTimer() {
        mCounter?.start()
    }

    fun stopTimer() {
        mCounter?.cancel()
    }

    /**
     * Splits the remaining time for display: 3,725,000 ms gives 3725 s, then 62 min and 5 s, then
     * 1 h and 2 min, shown as "01:02". Seconds are never shown.
     */
    internal fun calculateTime(milliSeconds: Long) {
        mSeconds = milliSeconds / 1000

        mMinutes = mSeconds / 60
        mSeconds %= 60

        mHours = mMinutes / 60
        mMinutes %= 60

        displayText()
    }

    private fun displayText() {
        val timeInText = StringBuffer()
        timeInText.append(getTwoDigitNumber(mHours)).append(":")
            .append(getTwoDigitNumber(mMinutes))
        listener?.onTick(timeInText.toString())
    }

    private fun getTwoDigitNumber(number: Long): String {
        if (0 <= number && 9 >= number) {
            return "0$number"
        }
        return number.toString()
    }

    fun setListener(listenerx: ITimeCounterView) {
        this.listener = listenerx
    }

    interface ITimeCounterView {
        fun onTick(tick: Long)
        fun onTick(tick: String)
        fun onFinish()
    }

}
