/*
 * When run, publishes a RefreshUser event with the value true on RxBus.
 */
package com.lorlalor.renretro.activity

import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent

object RefreshUserRunnable : Runnable {

    override fun run() {
        RxBus.publish(RxEvent.RefreshUser(true))
    }
}
