package com.lorlalor.renretro.model.user

/**
 * Fields are var, so changing one after use as a hash key changes its hashCode.
 */
data class UpdatedQBUser(
    //New Quickblox Values
    var voiceId: Int,
    var voicePassword: String
)
