/*
 * Helpers that turn an id into digits, map known avatar ids to names, and convert epoch seconds to
 * a Calendar.
 */
package com.lorlalor.renretro.extentions

import java.util.Calendar
import java.util.Date
import java.util.Locale

fun bidUniqueID(objectId: String): String {
    var nums = ""
    for(i in objectId)
        // Each character's code modulo 10 becomes one digit, so "AB" (65, 66) gives "56".
        nums += (i.toInt() % 10).toString()
    return nums
}


fun getAvatarNameWithId(id : String): String {
    when (id) {
        "5d9c53cbd3f14a23d3cff3a0" -> return "bjk-erkek"
        "5d9c5438d3f14a23d3cff3a2" -> return "gsli-erkek"
        "5d9c52dc77b06f23d3eb257a" -> return "ts-erkek"
        "5d9c54c1d3f14a23d3cff3a3" -> return "youtubercocuk"
        "5d9c54ebd3f14a23d3cff3a4" -> return "youtuberkadin"
        "5d9c566fd3f14a23d3cff3a7" -> return "oyuncucocuk"
        "5d9c5677d3f14a23d3cff3a8" -> return "oyuncukiz"
        "5d9c541dd3f14a23d3cff3a1" -> return "fbli-erkek"
    }
    // Ids not in the table are returned unchanged.
    return id
}

fun getDateWithTimestamp(timestamp: Long): Calendar {
    val cal: Calendar = Calendar.getInstance(Locale.US)
    // The timestamp is in seconds; multiplying by 1000 gives the milliseconds Date expects.
    cal.time = Date(timestamp * 1000L)
    return cal
}
