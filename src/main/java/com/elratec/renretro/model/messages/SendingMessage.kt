/*
 * Gson body whose one mutable message string maps to JSON "message".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class SendingMessage(@SerializedName("message")var message: String)
