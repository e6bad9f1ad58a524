/*
 * Immutable friend record; its createdAt and updatedAt stay raw strings, not parsed times.
 */
package com.renretro.biduilibrary.models.user

data class Friend(
    val createdAt: String,
    val id: String,
    val nickname: String,
    val updatedAt: String,
    val voiceId: String
)
