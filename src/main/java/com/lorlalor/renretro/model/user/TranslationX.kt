/*
 * Holds one text in a given language together with its identifier.
 */
package com.lorlalor.renretro.model.user

data class TranslationX (
    val language:String,
    val text:String,
    val _id:String
)
