/*
 * Counts down to an end time with a CountDownTimer and reports the remaining time to listeners,
 * both as milliseconds and as formatted text. setTimer cancels any running timer and builds a new
 * one without starting it, so startTimer must follow it. Each tick runs calculateTime and
 * displayText first, which send the formatted text, and then sends the raw milliseconds to
 * listener. stopTimer cancels the timer.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.os.CountDownTimer

import java.util.Date

class BIDTimeCountView {
    private var mCounter : CountDownTimer? = null

    private var mSeconds : Long = 0
    private var mMinutes : Long = 0
    private var mHours : Long = 0

    internal var listener : ITimeCounterView? = null
    private var lastHourListener : ITimeLastHourOrMinite? = null


    // time is an end timestamp in epoch seconds; the countdown ticks every 30 seconds
    fun setTimer(time : Long){
        // Converts to remaining milliseconds: an end of 1000 with a current time of 940 gives
        // 60000.
        var timeCurrent = Date().time / 1000
        timeCurrent = (time-timeCurrent) * 1000

        mCounter?.cancel()
        mCounter = object : CountDownTimer(timeCurrent, 30000){
            override fun onFinish() {
                listener?.onFinish()
            }

            override fun onTick(time: Long) {
                calculateTime(time)
                listener?.onTick(time)
            }
        }
    }

    fun startTimer(){
        mCounter?.start()
    }

    fun stopTimer(){
        mCounter?.cancel()
    }



    /**
     * Example: 3725000 ms is 3725 s, which gives 5 seconds, 62 total minutes, 1 hour and 2
     * leftover minutes, shown as "01:02".
     */
    internal fun calculateTime(milliSeconds : Long){
        val sec = milliSeconds/1000
        mSeconds = sec % 60
        mMinutes = sec / 60
        mHours = mMinutes / 60
        mMinutes = mMinutes % 60

        displayText()
    }

    private fun displayText(){
        listener?.onTick(StringBuffer().append(getTwoDigitNumber(mHours)).append(":").append(getTwoDigitNumber(mMinutes)).toString())
        if(lastHourListener != null) {
            var lasTimeTick = ""
            // This is true only from two hours up. At 1 h 2 m it reports "02" with false, meaning
            // minutes.
            val moreThanHour = mHours > 1
            if(moreThanHour){
                lasTimeTick = getTwoDigitNumber(mHours)
            }else{
                lasTimeTick = getTwoDigitNumber(mMinutes)
            }
            lastHourListener?.onTick(lasTimeTick, moreThanHour)
        }
    }

    private fun getTwoDigitNumber(number : Long) : String {
        // Pads 0 to 9 with a leading zero. Values of 10 and above are printed as they are.
        return if (0 <= number && number < 10) "0" + number else number.toString()
    }

    public fun setLastHour(listenerTime: ITimeLastHourOrMinite){
        lastHourListener = listenerTime
    }

    public fun setListener(l : ITimeCounterView){
        listener = l
    }

    interface ITimeCounterView {
        fun onTick(tick : Long)
        fun onTick(tick : String)
        fun onFinish()
    }

    interface ITimeLastHourOrMinite {
        fun onTick(tick : String, isHour : Boolean)
    }
}
