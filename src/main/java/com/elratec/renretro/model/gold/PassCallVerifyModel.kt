/*
 * Pairs a DataPass payload with its signature and type string.
 */
package com.elratec.renretro.model.gold

data class PassCallVerifyModel(
    val data: DataPass,
    val signature: String,
    val type: String
)
