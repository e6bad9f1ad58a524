/*
 * Mutable holder for an integer voice id, its password and a voice username.
 */
package com.elratec.renretro.model.user

data class UpdatedQBUserX(
    var voiceId: Int,
    var voicePassword: String,
    var voiceUsername: String
)
