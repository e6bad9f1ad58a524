/*
 * Fires a listener repeatedly on one background thread, sleeping tickPeriod milliseconds before
 * each tick, until stopTicking clears a shared volatile flag. Ticks run off the UI thread, and the
 * interval grows by however long onTick takes.
 */
package com.elratec.renretro.ui;

import com.elratec.renretro.utils.BIDUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TimeTicker {

    private ExecutorService executorService;
    private volatile boolean shouldTick = true;
    private int tickPeriod;

    /**
     * Seconds are converted to whole milliseconds by truncation, so 0.5 becomes 500 and 1.25
     * becomes 1250.
     */
    public TimeTicker(float tickPeriod) {
        this.tickPeriod = (int) (tickPeriod * 1000);
    }

    public TimeTicker(int tickPeriod) {
        this.tickPeriod = tickPeriod * 1000;
    }

    public void startTicking(final TickerListener listener) {
        executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                while (shouldTick) {
                    try {
                        Thread.sleep(tickPeriod);
                    } catch (InterruptedException interruptedException) {
                        BIDUtil.getInstance().printError(toString(), interruptedException.getMessage());
                    }
                    // Re-checking the flag after the sleep keeps a tick from firing when
                    // stopTicking was called during the sleep.
                    if (shouldTick) {
                        listener.onTick();
                    }
                }
            }
        });
    }

    public void stopTicking() {
        shouldTick = false;
        executorService.shutdown();
    }
    public interface TickerListener {
        void onTick();
    }
}
