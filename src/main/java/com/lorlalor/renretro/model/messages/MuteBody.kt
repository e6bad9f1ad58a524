/*
 * Gson body carrying one Long period under JSON key "period".
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class MuteBody(@SerializedName("period") val period: Long)
