/*
 * setTime stores and shows a value; startCountDown counts down from that stored value, not from
 * what is on screen, refreshing every second. Detaching from the window cancels the timer.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elratec.renretro.countdownlibrary.CountDownTimer;

import java.util.Locale;

/**
 * A text that counts down from the time set (milliseconds) as mm:ss once started.
 */
public class BIDTimerView extends AppCompatTextView {
    private long timeMillis;
    private CountDownTimer timer;

    public BIDTimerView(Context context) {
        super(context);
    }

    public BIDTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(long millis) {
        timeMillis = Math.max(0, millis);
        show(timeMillis);
    }

    public void startCountDown() {
        // A second start replaces the running timer instead of running two.
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1500 ms shows 00:02, only 0 shows 00:00, and 61000 ms
        // shows 01:01; past 99 minutes the minutes take three digits.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
