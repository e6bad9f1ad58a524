/*
 * Holds a location as a type label plus a coordinate array, overriding equality and hashing to
 * match by content.
 */
package com.lorlalor.renretro.model.user

data class LocationX (
    val type:String,
    val coordinates:Array<Double>
){
    // Arrays need content-based comparison instead of the default reference equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationX

        if (type != other.type) return false
        if (!coordinates.contentEquals(other.coordinates)) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal types with element-equal arrays give equal hashes, matching equals.
        return type.hashCode() * 31 + coordinates.contentHashCode()
    }
}
