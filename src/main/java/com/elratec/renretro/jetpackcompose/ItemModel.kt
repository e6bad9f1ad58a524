/*
 * Holds one item's icon and title as Int values, plus a description string.
 */
package com.elratec.renretro.jetpackcompose

data class ItemModel(
    var icon: Int,
    var title: Int,
    var description: String,
)
