/*
 * Groups an Int icon, an Int title and a String description, all vars that can change after
 * creation.
 */
package com.elratec.renretro.model

data class Features(
    var icon: Int,
    var title: Int,
    var description: String
)
