/*
 * Pairs a QBStatus event payload with its event name string.
 */
package com.elratec.renretro.model.poke

data class QBDownStatus(
    val eventData: QBStatus,
    val eventName: String
)
