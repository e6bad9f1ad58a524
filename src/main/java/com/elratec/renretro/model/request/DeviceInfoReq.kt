/*
 * Holds optional model and version strings for a device, plus a required isOut string.
 */
package com.elratec.renretro.model.request

data class DeviceInfoReq(
    val model:String?,
    val version:String?,
    val isOut:String
)
