/*
 * Carries the username and password together as one immutable value for sign-in.
 */
package com.elratec.renretro.model.request

data class UserSignInRequest(
    val username: String,
    val password: String
)
