/*
 * Groups a UserX and a TokenX into one immutable value.
 */
package com.elratec.renretro.model.user

data class UserResponse(
    val user: UserX,
    val token: TokenX
)
