/*
 * Holds a location type and an array of coordinates. Kotlin data classes compare array properties
 * by reference, so equals and hashCode are overridden to compare the array by content. Two
 * instances then match, and hash alike, when their types are equal and their coordinates match
 * element by element.
 */
package com.elratec.renretro.model.user

data class LocationX(
    val type: String,
    val coordinates: Array<Double>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check rejects null and any object whose runtime class differs, so the cast below
        // cannot fail.
        if (javaClass != other?.javaClass) return false

        other as LocationX

        if (type != other.type) return false
        if (!coordinates.contentEquals(other.coordinates)) return false

        return true
    }

    /**
     * This must stay consistent with equals. contentHashCode gives arrays with equal elements
     * equal hashes, which the default array hash does not.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + coordinates.contentHashCode()
        return result
    }
}
