package com.elratec.renretro;

import com.elratec.renretro.countdownlibrary.CountDownTimer;

/**
 * A countdown that can be stopped with {@link #Cancel()}; it reports every interval and at the end.
 */
public class DynamicCountdownTimer {
    public interface Listener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final CountDownTimer timer;

    public DynamicCountdownTimer(long millisInFuture, long interval, final Listener listener) {
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void Cancel() {
        timer.cancel();
    }
}
