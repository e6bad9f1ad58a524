/*
 * It has the same fields as Friend but is a separate type, so the two can't be swapped.
 */
package com.renretro.biduilibrary.models.user

data class RemovedFriend(
    val createdAt: String,
    val id: String,
    val nickname: String,
    val updatedAt: String,
    val voiceId: String
)
