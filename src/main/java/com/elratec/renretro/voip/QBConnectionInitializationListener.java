package com.elratec.renretro.voip;

/**
 * Callback interface notified about the outcome of
 * connection initialization.
 */
public interface QBConnectionInitializationListener {
    /**
     * Separate from onConnectionInitiazitaionFailed; implementers must handle both failure
     * callbacks.
     */
    void onConnectionInitiazitaionBadTimeStampFailed();

    void onConnectionInitialized();

    void onConnectionInitiazitaionFailed();
}
