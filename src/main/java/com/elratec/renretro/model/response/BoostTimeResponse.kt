/*
 * Groups a Long time, a Long price and a Boolean status together.
 */
package com.elratec.renretro.model.response

data class BoostTimeResponse(
    val time: Long,
    val price: Long,
    val status: Boolean
)
