/*
 * Shows toasts through the application instance from BIDApp, so callers need no Activity. The
 * resource-id overloads resolve the string and hand it to the String versions.
 */
package com.elratec.renretro.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.elratec.renretro.BIDApp

fun shortToast(@StringRes text: Int) {
    val msg = BIDApp.instance.getString(text)
    shortToast(msg)
}

fun shortToast(text: String) {
    // Short toasts appear only while AppConfigObj.isBeeActive() returns true. Long toasts have no
    // such check.
    if(AppConfigObj.isBeeActive()) {
        show(text, Toast.LENGTH_SHORT)
    }

}

fun longToast(@StringRes text: Int) {
    val msg = BIDApp.instance.getString(text)
    longToast(msg)
}

fun longToast(text: String) {
    show(text, Toast.LENGTH_LONG)
}

private fun makeToast(text: String, @ToastLength length: Int): Toast {
    return Toast.makeText(BIDApp.instance, text, length)
}

private fun show(text: String, @ToastLength length: Int) {
    return makeToast(text, length).
    run {
        show()
    }

}
