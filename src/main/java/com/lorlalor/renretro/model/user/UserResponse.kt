/*
 * Bundles a UserX and a TokenX into one read-only value with generated equality.
 */
package com.lorlalor.renretro.model.user

data class UserResponse(
    val user: UserX,
    val token: TokenX
)
