/*
 * Holds a non-null hour, minute and second as whole numbers.
 */
package com.elratec.renretro.model.response

data class Times(
    val hour: Long,
    val minute: Long,
    val second: Long
)
