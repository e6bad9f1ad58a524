/*
 * Logs a throwable's localized message through Log.v; a missing message becomes the text "null".
 */
package com.elratec.renretro.fragment.callfragments.videocall

import com.elratec.renretro.utils.Log

internal object VideoCallErrorLogger : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Log.v("Eroor",exception.localizedMessage.toString())
    }
}
