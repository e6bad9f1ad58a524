package com.elratec.renretro.activity.call

import com.elratec.renretro.extentions.log

/**
 * Logs only the throwable's localized message; the stack trace is not kept.
 */
internal object CallActionsErrorLogger : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        log("CallActivity: CallActions: Fail ${th.localizedMessage}")
    }

}
