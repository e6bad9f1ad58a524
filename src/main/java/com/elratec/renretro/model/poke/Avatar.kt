/*
 * Describes an avatar: its url, gold amount, active and premium flags, minimum score and timestamp
 * strings.
 */
package com.elratec.renretro.model.poke

data class Avatar(
    val __v: Int,
    val _id: String,
    val createdAt: String,
    val goldAmount: Int,
    val isActive: Boolean,
    val isPremium: Boolean,
    val minScore: Int,
    val updatedAt: String,
    @JvmField val url: String
) {
    // Callers use the function forms too.
    fun getUrl() = url
}
