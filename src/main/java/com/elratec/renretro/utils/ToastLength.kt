/*
 * Restricts an annotated Int to Toast.LENGTH_SHORT or Toast.LENGTH_LONG, and is kept at runtime.
 */
package com.elratec.renretro.utils

import android.widget.Toast
import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(Toast.LENGTH_SHORT, Toast.LENGTH_LONG)
annotation class ToastLength
