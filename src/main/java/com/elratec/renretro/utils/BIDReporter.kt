package com.elratec.renretro.utils

/**
 * Private to this file, so only code in this file can read it.
 */
private val reportEvents: Boolean = true
