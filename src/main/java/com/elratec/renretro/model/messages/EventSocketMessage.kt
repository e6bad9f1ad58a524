/*
 * Same name-plus-data shape as the read-message event, but carrying EventDataSocketMessage under
 * "eventData".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class EventSocketMessage (
        @SerializedName("eventName")
        val eventName: String,

        @SerializedName("eventData")
        val eventData: EventDataSocketMessage
)
