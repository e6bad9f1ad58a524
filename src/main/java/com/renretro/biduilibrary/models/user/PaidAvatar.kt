package com.renretro.biduilibrary.models.user

/**
 * An avatar the user has bought; id matches Avatar._id.
 */
data class PaidAvatar(
    val id: String
)
