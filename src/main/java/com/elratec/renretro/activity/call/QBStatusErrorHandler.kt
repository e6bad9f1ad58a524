package com.elratec.renretro.activity.call

/**
 * Accepts any throwable and does nothing with it.
 */
internal object QBStatusErrorHandler : (Throwable) -> Unit {
    override fun invoke(es: Throwable) {

    }
}
