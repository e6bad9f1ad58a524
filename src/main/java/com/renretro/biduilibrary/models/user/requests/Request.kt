/*
 * Converts any UserReq subclass into a Gson JsonObject by serializing it to text and parsing it
 * back.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.Gson
import com.google.gson.JsonObject

fun UserReq.toJson(): JsonObject {
    val gson = Gson()
    // Gson serializes using the runtime class, so subclass fields appear under their
    // SerializedName keys.
    return gson.fromJson(gson.toJson(this), JsonObject::class.java)
}
