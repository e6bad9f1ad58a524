/*
 * Counts down to a fixed elapsed-realtime deadline by re-posting one runnable on the main-thread
 * Handler. Each tick recomputes the time left from the clock rather than summing intervals, so
 * delays do not accumulate. A cancelled flag, checked before and after onTick, lets cancel work
 * from inside onTick. start resets the flag and any pending tick, so restarting does not double
 * the ticks.
 */
package com.elratec.renretro.countdownlibrary;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down to a time in the future, calling {@link #onTick(long)} every interval and {@link #onFinish()} at the
 * end, on the main thread. Like android.os.CountDownTimer, but {@link #cancel()} also works from inside onTick.
 */
public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long countdownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimer.this) {
                if (cancelled) return;
                // Elapsed realtime keeps counting through deep sleep and does not jump when the
                // wall clock is changed.
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    onFinish();
                    return;
                }
                long started = SystemClock.elapsedRealtime();
                onTick(left);
                // A cancel from inside onTick cannot remove this run, because it is not yet
                // re-posted; this flag check stops it.
                if (cancelled) return;
                // The next tick lands on the interval, minus the time onTick took. If onTick
                // overran, whole intervals are skipped: interval 1000 with a 1300 ms onTick gives
                // -300, then 700. When less than an interval is left, the delay is the remainder,
                // so the next run finishes.
                long delay = Math.min(left, countdownInterval) - (SystemClock.elapsedRealtime() - started);
                while (delay < 0) delay += countdownInterval;
                handler.postDelayed(this, delay);
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    public final synchronized CountDownTimer start() {
        cancelled = false;
        handler.removeCallbacks(tick);
        // A zero or negative duration skips ticking and posts onFinish alone.
        if (millisInFuture <= 0) {
            handler.post(this::onFinish);
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
