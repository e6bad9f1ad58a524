/*
 * Chat event pairing a name with an EventData; both are non-null types.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.double_

data class DoubleChatEvent(
    val eventData: EventData,
    val eventName: String
)
