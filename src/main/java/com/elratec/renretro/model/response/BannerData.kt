/*
 * Holds one non-null channel string and no other data.
 */
package com.elratec.renretro.model.response

data class BannerData(
    val channel: String
)
