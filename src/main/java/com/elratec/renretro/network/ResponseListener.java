package com.elratec.renretro.network;

/**
 * Callback for a request whose successful result has type K.
 */
public interface ResponseListener<K> {

    void onResponseSuccess(K response);

    void onResponseFailed(int responseCode, Throwable throwable);

    void loading(boolean isLoading);

}
