/*
 * Sends each event as an INFO-level LogDNA line stamped with the current time and tagged with the
 * identity from userRegister. That call should come first, because unset fields are sent as the
 * string "null".
 */
package com.lorlalor.renretro.utils.logdna

import com.lorlalor.renretro.utils.Log
import com.mazenrashed.logdnaandroidclient.LogDna
import com.mazenrashed.logdnaandroidclient.models.Line

import org.json.JSONObject

object LogDnaGenerator {

    var username: String? = null
    var userId: String? = null

    fun userRegister(username: String, userId: String) {
        this.username = username
        this.userId = userId
    }

    fun logDna(event: String, properties: JSONObject?) {

        var lineToLog = Line.Builder()
                .setLine(event)
                .addCustomField(Line.CustomField("username", this.username.toString()))
                .addCustomField(Line.CustomField("userId", this.userId.toString()))
                .setLevel("INFO")
                .setTime(System.currentTimeMillis())

        // Each property becomes its own custom field named event-key and is also echoed to the
        // verbose log. For example, event "open" with key "id" gives the field "open-id".
        properties?.let {
            properties.keys().forEach {
                Log.v("DNALOGX", "$it - ${properties.get(it)}")
                lineToLog.addCustomField(Line.CustomField("$event-$it", properties.get(it)))
            }
        }

        LogDna.log(lineToLog.build())
    }
}
