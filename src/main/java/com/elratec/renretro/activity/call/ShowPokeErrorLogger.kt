package com.elratec.renretro.activity.call

import com.elratec.renretro.extentions.log

/**
 * Logs a failed showPoke with only the throwable's localized message.
 */
internal object ShowPokeErrorLogger : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        log("CallActivity: showPoke: Fail ${th.localizedMessage}")
    }
}
