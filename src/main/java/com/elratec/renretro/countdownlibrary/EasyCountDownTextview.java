/*
 * Displays a countdown in a single TextView and runs it with a one-second CountDownTimer. setTime
 * stores the total in milliseconds, and each display setter re-renders that total. startTimer
 * replaces any running timer; each tick renders the time left and forwards it to the optional
 * listener. The timer is stopped when the view is detached.
 */
package com.elratec.renretro.countdownlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a countdown as days (optional), hours, minutes and seconds (optional), set with
 * {@link #setTime(int, int, int, int)} and run with {@link #startTimer()}; the listener gets every second.
 */
public class EasyCountDownTextview extends LinearLayout {
    private final TextView timeText;
    private long totalMillis;
    private boolean showDays;
    private boolean showSeconds = true;
    private CountDownInterface listener;
    private CountDownTimer timer;

    public EasyCountDownTextview(Context context) {
        this(context, null);
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        timeText = new TextView(context);
        timeText.setGravity(Gravity.CENTER);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        show(0);
    }

    public void setTime(int day, int hour, int minute, int second) {
        // Widened to long before multiplying, so large day counts do not overflow int. For
        // example, 0 days, 1 hour, 30 minutes and 0 seconds give 5,400,000 ms.
        totalMillis = ((((long) day * 24 + hour) * 60 + minute) * 60 + second) * 1000L;
        show(totalMillis);
    }

    public void setOnTick(CountDownInterface listener) {
        this.listener = listener;
    }

    public void setTypeFace(Typeface typeface) {
        timeText.setTypeface(typeface);
    }

    public void setHideSeconds() {
        showSeconds = false;
        show(totalMillis);
    }

    public void setShowDays(boolean showDays) {
        this.showDays = showDays;
        show(totalMillis);
    }

    public void startTimer() {
        // Cancels any previous timer first, so only one timer updates the text.
        stopTimer();
        timer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Shows zero at the end, because the last tick may have shown a second that is not
                // yet zero.
                show(0);
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the timer would keep posting to a view no longer on screen.
        stopTimer();
        super.onDetachedFromWindow();
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1500 ms shows as 2 s, and 0 shows only once the time is
        // up.
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds / 3600 % 24;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        // With days hidden, whole days fold into hours: 90000 s gives 1 day and 1 hour, shown as
        // 25:00:00.
        if (!showDays) hours += days * 24;
        StringBuilder text = new StringBuilder();
        if (showDays) text.append(String.format(Locale.US, "%02d:", days));
        text.append(String.format(Locale.US, "%02d:%02d", hours, minutes));
        if (showSeconds) text.append(String.format(Locale.US, ":%02d", secs));
        timeText.setText(text);
    }
}
