package com.elratec.renretro.fragment.message.messagedetail

/**
 * Codes for message kinds; keep every value distinct from the others.
 */
const val SYSTEM_MESSAGE = -1
const val SENDER_TEXT_MESSAGE = 10
const val RECEIVER_TEXT_MESSAGE = 12
const val SENDER_PHOTO_MESSAGE = 13
const val RECEIVER_PHOTO_MESSAGE = 14
const val UNKNOWN_MESSAGE = 1250
