/*
 * Callback set for one successful and two failed connection-initialization outcomes.
 */
package com.lorlalor.renretro.voip;

public interface QBConnectionInitializationListener {
    void onConnectionInitialized();

    void onConnectionInitiazitaionFailed();

    void onConnectionInitiazitaionBadTimeStampFailed();
}
