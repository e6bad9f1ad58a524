/*
 * Carries updated voice credentials: numeric id, password and username.
 */
package com.lorlalor.renretro.model.user

data class UpdatedQBUserX(
    //New Quickblox Values
    var voiceId: Int,
    var voicePassword: String,
    var voiceUsername: String
)
