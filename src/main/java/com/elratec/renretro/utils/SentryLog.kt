/*
 * Sends a text message to Sentry as a captured event.
 */
package com.elratec.renretro.utils

import io.sentry.Sentry

object SentryLog {

    fun logWithSentry(message:String){
        Sentry.captureMessage(message)
    }
}
