package com.elratec.renretro.network

/**
 * The constant's value is its own name, so compare by value.
 */
const val ERROR_STATE = "ERROR_STATE"
