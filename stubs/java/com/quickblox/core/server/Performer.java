// Stand-in for the QuickBlox SDK (request performer), not the real library.
package com.quickblox.core.server;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

import java.util.concurrent.Callable;

/** Runs a request against the in-memory stand-in and reports on the main thread. */
public class Performer<T> {
    private final Callable<T> request;

    public Performer(Callable<T> request) {
        this.request = request;
    }

    public void performAsync(final QBEntityCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    result = request.call();
                } catch (QBResponseException e) {
                    if (callback != null) callback.onError(e);
                    return;
                } catch (Exception e) {
                    if (callback != null) callback.onError(new QBResponseException(500, String.valueOf(e.getMessage())));
                    return;
                }
                if (callback != null) callback.onSuccess(result, new Bundle());
            }
        });
    }
}
