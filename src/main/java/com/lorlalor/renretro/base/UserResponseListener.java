/*
 * Bridges the callback-style ResponseListener to an RxJava ObservableEmitter: a successful
 * UserResponse is emitted and the stream completes, a failure becomes the stream's error, and
 * loading updates are ignored.
 */
package com.lorlalor.renretro.base;

import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.network.ResponseListener;

import io.reactivex.ObservableEmitter;

class UserResponseListener implements ResponseListener<UserResponse> {

    final BaseActivity activity;
    final ObservableEmitter emitter;

    UserResponseListener(BaseActivity activity, ObservableEmitter emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public void onResponseSuccess(UserResponse response) {
        emitter.onNext(response);
        emitter.onComplete();
    }

    @Override
    public void onResponseFailed(int errorCode, Throwable throwable) {
        emitter.onError(throwable);
    }

    @Override
    public void loading(boolean isLoading) {

    }
}
