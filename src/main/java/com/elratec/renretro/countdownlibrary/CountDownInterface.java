package com.elratec.renretro.countdownlibrary;

/**
 * Receives the ticks of an {@link EasyCountDownTextview}: the time left in milliseconds, then the end.
 */
public interface CountDownInterface {
    void onTick(long time);

    void onFinish();
}
