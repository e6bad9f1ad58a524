/*
 * Holds a Boolean status together with Long time and price values.
 */
package com.elratec.renretro.model.response

data class NoAdsResponse(
    val status: Boolean,
    val time: Long,
    val price: Long
)
