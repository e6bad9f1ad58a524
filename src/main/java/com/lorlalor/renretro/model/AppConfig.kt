/*
 * Holds one configuration entry as a key and value with an id.
 */
package com.lorlalor.renretro.model

data class AppConfig(
    val _id: String,
    val key: String, val value: String
)
