/*
 * Describes a channel by icon, color, active flag and a TranslationX array, overriding equals and
 * hashCode because arrays compare by reference.
 */
package com.lorlalor.renretro.model.user

data class ChannelX(
    val _id: String,
    val iconName: String,
    val icon: String,
    val color: String,
    val translations: Array<TranslationX>,
    val isActive: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here, since null?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as ChannelX

        if (_id != other._id) return false
        if (iconName != other.iconName) return false
        if (icon != other.icon) return false
        if (color != other.color) return false
        // contentEquals compares elements in order, so the same translations in a different order
        // are unequal.
        if (!translations.contentEquals(other.translations)) return false
        if (isActive != other.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + iconName.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + color.hashCode()
        // contentHashCode keeps equal objects' hashes equal under the element-wise equals above.
        result = 31 * result + translations.contentHashCode()
        result = 31 * result + isActive.hashCode()
        return result
    }
}
