/*
 * Holds a minute and second pair, either of which may be null.
 */
package com.elratec.renretro.model.response

data class Time(
    val minute: Long?,
    val second: Long?
)
