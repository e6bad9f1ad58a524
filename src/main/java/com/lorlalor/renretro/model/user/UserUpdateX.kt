/*
 * Carries five var properties, so unlike UserUpdate its fields can be reassigned after
 * construction.
 */
package com.lorlalor.renretro.model.user

data class UserUpdateX(
    var channel: String,
    var nickname: String,
    var language: String,
    var bio: String,
    var isOnline: Boolean,
)
