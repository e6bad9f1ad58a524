/*
 * Carries a single Boolean status value as the entire response body.
 */
package com.elratec.renretro.model.response

data class BoostResponse(
    val status: Boolean
)
