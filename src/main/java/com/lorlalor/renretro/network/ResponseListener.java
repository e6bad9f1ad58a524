/*
 * Callback with a typed success value, a failure code plus cause, and a loading flag.
 */
package com.lorlalor.renretro.network;

public interface ResponseListener<K> {

    void onResponseSuccess(K value);

    void onResponseFailed(int errorCode, Throwable throwable);

    void loading(boolean loading);
}
