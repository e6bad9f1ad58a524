/*
 * Pairs a Chat with a Message; neither property may be null.
 */
package com.renretro.biduilibrary.models.blindmessage.newmessage

data class EventData(
    val chat: Chat,
    val message: Message
)
