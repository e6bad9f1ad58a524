/*
 * Stores hour, minute and second as three separate Long fields.
 */
package com.elratec.renretro.model.response

data class BannerTime(
    val hour: Long,
    val minute: Long,
    val second: Long
)
