/*
 * Pairs an event name with an EventData payload of four strings.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.friend

data class AddFriendEvent(
    val eventData: EventData,
    val eventName: String
)
