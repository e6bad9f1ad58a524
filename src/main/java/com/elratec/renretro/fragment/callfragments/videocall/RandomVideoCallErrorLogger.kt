/*
 * Usable as a (Throwable) -> Unit callback that logs the error's localized message verbosely.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import com.elratec.renretro.utils.Log

object RandomVideoCallErrorLogger: (Throwable)-> Unit {
    override fun invoke(error: Throwable) {
        Log.v("Eroor", error.localizedMessage.toString())
    }
}
