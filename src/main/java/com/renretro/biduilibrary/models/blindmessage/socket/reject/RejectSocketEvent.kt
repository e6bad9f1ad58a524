/*
 * Uses this package's EventData, not the friend one, plus a name.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.reject

data class RejectSocketEvent(
    val eventData: EventData,

    val eventName: String
)
