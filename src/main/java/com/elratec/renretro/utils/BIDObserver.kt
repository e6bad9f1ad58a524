/*
 * Implements every RxJava Observer callback as a no-op, so subclasses override only what they
 * need.
 */
package com.elratec.renretro.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BIDObserver<T>: Observer<T> {
    override fun onNext(t: T & Any) { }

    override fun onSubscribe(d: Disposable) { }

    override fun onError(e: Throwable) { }

    override fun onComplete() { }
}
