/*
 * Pairs a boolean status with an optional Time that may be absent.
 */
package com.elratec.renretro.model.response

data class VideoCallReportResponse(
    val status: Boolean,
    val time: Time?
)
