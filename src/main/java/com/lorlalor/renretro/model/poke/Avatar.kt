/*
 * Holds avatar fields; names like __v and _id stand as-is, with no annotation renaming them.
 */
package com.lorlalor.renretro.model.poke

data class Avatar(
    val __v: Int,
    val _id: String,
    val createdAt: String,
    val goldAmount: Int,
    val isActive: Boolean,
    val isPremium: Boolean,
    val minScore: Int,
    val updatedAt: String,
    val url: String
)
