/*
 * Declares a single callback for dismissing an alert.
 */
package com.elratec.renretro.extentions

interface ContextAlert {
    fun dismiss()
}
