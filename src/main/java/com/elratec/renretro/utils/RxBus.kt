/*
 * Routes events through a single PublishSubject. Subscribers get only events published after they
 * subscribe, filtered by class through ofType.
 */
package com.elratec.renretro.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        // EventCallMoveOn events are also logged before they are delivered.
        if(event is RxEvent.EventCallMoveOn){
            Log.printMOVE(event.toString())
        }
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
