/*
 * Both fields are nullable, so payment and type may be absent.
 */
package com.elratec.renretro.model

data class VerifyResponseModel(
    val payment: Payment?,
    val type: String?,
)
