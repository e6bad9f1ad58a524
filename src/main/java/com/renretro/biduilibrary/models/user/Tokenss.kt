/*
 * Wraps a single token string, which may be null.
 */
package com.renretro.biduilibrary.models.user

data class Tokenss(
    val value: String?
)
