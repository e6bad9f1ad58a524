package com.elratec.renretro.utils

import androidx.fragment.app.Fragment

/**
 * Returns an AutoClearedValue bound to this fragment; T must be non-null.
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
