/*
 * A data class holding editable user profile values in mutable properties.
 */
package com.elratec.renretro.model.user

data class UserUpdateX(
    var channel: String,
    var nickname: String,
    var language: String,
    var bio : String,
    var isOnline : Boolean,
)
