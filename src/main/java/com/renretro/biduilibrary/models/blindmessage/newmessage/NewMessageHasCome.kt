/*
 * Holds one incoming event as its name and its data, together.
 */
package com.renretro.biduilibrary.models.blindmessage.newmessage

data class NewMessageHasCome(
    val eventData : EventData,
    val eventName : String
)
