/*
 * Mutable holder for an integer voice id and its password.
 */
package com.elratec.renretro.model.user

data class UpdatedQBUser(
    var voiceId: Int,
    var voicePassword: String
)
