/*
 * Calls a listener at a fixed period on one background thread, so onTick never runs on the
 * caller's thread. The loop sleeps for the period, then ticks while shouldTick stays true.
 * stopTicking clears the flag and shuts the executor down.
 */
package com.lorlalor.renretro.ui;

import com.lorlalor.renretro.utils.BIDUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TimeTicker {
    private ExecutorService executorService;
    /**
     * Volatile so the worker thread sees the write from stopTicking.
     */
    private volatile boolean shouldTick = true;
    private int tickPeriod;

    public TimeTicker(float tickPeriodS) {
        // Converts seconds to milliseconds with truncation: 1.5 gives 1500, 0.0005 gives 0.
        this.tickPeriod = (int) (tickPeriodS * 1000);
    }

    public TimeTicker(int tickPeriodS) {
        this.tickPeriod = tickPeriodS * 1000;
    }

    public void startTicking(TickerListener listener) {
        this.executorService = Executors.newSingleThreadExecutor();
        this.executorService.execute(new Runnable() {
            @Override
            public void run() {
                while (shouldTick) {

                    BIDUtil.getInstance().printer("Timer_Service", this.toString() + " working with period: " + String.valueOf(tickPeriod));
                    try {
                        Thread.sleep(tickPeriod);
                    } catch (InterruptedException e) {
                        BIDUtil.getInstance().printError(this.toString(), e.getMessage());
                    }


                    // Checked again after the sleep so that a stop during the wait yields no extra
                    // tick. shutdown does not interrupt the sleep, so the thread ends only after
                    // the period passes.
                    if(shouldTick){
                        listener.onTick();
                    }
                }
            }
        });
    }

    public void stopTicking() {
        this.shouldTick = false;
        this.executorService.shutdown();
    }

    public interface TickerListener {
        void onTick();
    }
}
