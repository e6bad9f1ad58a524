/*
 * Carries a boolean status and a text message as read-only values.
 */
package com.elratec.renretro.model

data class DeleteAccountResponse(
    val status: Boolean,
    val message: String
)
