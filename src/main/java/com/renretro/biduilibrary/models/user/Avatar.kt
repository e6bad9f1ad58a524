/*
 * Holds avatar data; @JvmField stops Kotlin generating a getter for url, so getUrl() does not
 * clash.
 */
package com.renretro.biduilibrary.models.user

data class Avatar(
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
