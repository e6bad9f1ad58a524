/*
 * When run, publishes on RxBus a call-move-on event labelled connected, with the flag true.
 */
package com.lorlalor.renretro.activity

import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent

object ConnectToCallRunnable : Runnable {

    override fun run() {
        RxBus.publish(RxEvent.EventCallMoveOn("onConnectToCall Connected", true))
    }
}
