package com.elratec.renretro.utils.pablo

/**
 * String state values, each equal to its constant's name.
 */
const val TICKET_CREATED = "TICKET_CREATED"
const val WAIT_FOR_AUTO_CALL = "WAIT_FOR_AUTO_CALL"
const val INITIATE_CALL_IMMEDIATELY = "INITIATE_CALL_IMMEDIATELY"
const val RETRY_WITH_TIMEOUT = "RETRY_WITH_TIMEOUT"
const val ALONE_IN_ROOM = "ALONE_IN_ROOM"
const val FOUND = "FOUND"
const val CREATED = "CREATED"
const val FAILED = "FAILED"
