/*
 * Timber tree that sends info and higher logs to FakeCrashLibrary and also reports any attached
 * throwable at error or warning priority.
 */
package com.elratec.renretro.utils

import android.util.Log
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return

        FakeCrashLibrary.log(priority, tag, message)

        if (t != null) {
            when (priority) {
                Log.ERROR -> FakeCrashLibrary.logError(t)
                Log.WARN -> FakeCrashLibrary.logWarning(t)
            }
        }
    }
}
