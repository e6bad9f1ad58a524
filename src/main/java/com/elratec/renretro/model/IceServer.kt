/*
 * Holds one ICE server's URI with optional username and password for kotlinx.serialization.
 */
package com.elratec.renretro.model

import kotlinx.serialization.Serializable

@Serializable
data class IceServer(
    val uri: String,
    val username: String?,
    val password: String?,
)
