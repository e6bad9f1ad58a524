package com.elratec.renretro.fragment.message.messagedetail

/**
 * Marker value; negative, so it never equals a zero-or-positive value.
 */
const val SYSTEM_MESSAGE = -1
