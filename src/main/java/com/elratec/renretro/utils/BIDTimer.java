/*
 * Runs a restartable one-second-step countdown and keeps its latest remaining time in a field.
 * addTime restarts the countdown for that remainder plus the extra amount.
 */
package com.elratec.renretro.utils;

import android.os.CountDownTimer;

public class BIDTimer {
    private long remainingTime;
    private CountDownTimer timer;

    /**
     * remainingTime changes only on ticks and on finish. For example, 5000 left plus 3000 restarts
     * at 8000.
     */
    public void addTime(long millis) {
        long total = remainingTime + millis;
        createNewTimer(total);
    }

    public void createNewTimer(long millis) {
        // Cancelling first keeps a single countdown writing remainingTime.
        if (timer != null) timer.cancel();

        timer =
                new CountDownTimer(millis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        remainingTime = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Zero at the end makes a later addTime start from only the added amount.
                        remainingTime = 0;
                    }
                };

        timer.start();
    }
}
