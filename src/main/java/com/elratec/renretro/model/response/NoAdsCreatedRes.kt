/*
 * Holds a Boolean status together with source and message strings.
 */
package com.elratec.renretro.model.response

data class NoAdsCreatedRes(
    val status: Boolean,
    val source: String,
    val message: String
)
