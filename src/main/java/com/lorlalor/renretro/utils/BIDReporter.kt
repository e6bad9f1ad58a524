package com.lorlalor.renretro.utils

/**
 * Module-internal flag, fixed at true, so it cannot change at runtime.
 */
internal val reportEvents = true
