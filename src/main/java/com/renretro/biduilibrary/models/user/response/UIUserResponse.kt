/*
 * Holds the single User that a user response carries.
 */
package com.renretro.biduilibrary.models.user.response

import com.renretro.biduilibrary.models.user.User

data class UIUserResponse(
    val user: User
)
