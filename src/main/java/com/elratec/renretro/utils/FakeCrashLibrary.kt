/*
 * Offers logging calls that ignore every argument and return Unit; construction always throws, so
 * only the companion's functions can be used.
 */
package com.elratec.renretro.utils

class FakeCrashLibrary private constructor() {
    init {
        throw AssertionError("No instances.")
    }

    companion object {
        fun log(priority: Int, tag: String?, message: String) =
            Unit

        fun logWarning(t: Throwable) =
            Unit

        fun logError(t: Throwable) =
            Unit
    }
}
