package com.elratec.renretro.network;

/**
 * Callback for a request whose successful result has type K.
 * A listener implements either onResponseSuccess/onResponseFailed/loading, or the short form
 * onSuccess/onFailure, which the long form hands on to by default.
 */
public interface ResponseListener<K> {

    default void onResponseSuccess(K response) {
        onSuccess(response);
    }

    default void onResponseFailed(int responseCode, Throwable throwable) {
        onFailure(throwable == null ? null : throwable.getMessage());
    }

    default void loading(boolean isLoading) {
    }

    default void onSuccess(K response) {
    }

    default void onFailure(String message) {
    }

}
