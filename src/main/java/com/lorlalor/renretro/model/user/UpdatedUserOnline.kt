/*
 * Carries the user's online flag and whether they await a call.
 */
package com.lorlalor.renretro.model.user

data class UpdatedUserOnline(
    var isOnline: Boolean,
    var isWaitingForCall: Boolean
)
