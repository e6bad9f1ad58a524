/*
 * Gives every Observer callback an empty body, so subclasses override only the events they handle.
 */
package com.lorlalor.renretro.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BIDObserver<T> : Observer<T> {

  override fun onComplete() {

  }

  override fun onSubscribe(d: Disposable) {

  }

  override fun onNext(t: T) {

  }

  override fun onError(e: Throwable) {

  }
}
