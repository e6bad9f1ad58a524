/*
 * Describes a channel with icon, color, active flag and translations; equals and hashCode are
 * hand-written because a data class would compare the translations array by reference.
 */
package com.elratec.renretro.model.user

import java.util.Arrays

data class ChannelX(
    val _id: String,
    val iconName: String,
    val icon: String,
    val color: String,
    val translations: Array<TranslationX>,
    val isActive: Boolean
) {
    // Compares the translations array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChannelX

        if (_id != other._id) return false
        if (iconName != other.iconName) return false
        if (icon != other.icon) return false
        if (color != other.color) return false
        if (!Arrays.equals(translations, other.translations)) return false
        return isActive == other.isActive
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiply-by-31 scheme, in the same order that equals
        // checks them.
        var result = _id.hashCode()
        result = 31 * result + iconName.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + color.hashCode()
        // Arrays.hashCode hashes by content, matching the Arrays.equals check, so channels that
        // are equal also give equal hashes.
        result = 31 * result + Arrays.hashCode(translations)
        result = 31 * result + isActive.hashCode()
        return result
    }
}
