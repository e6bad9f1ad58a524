/*
 * Standalone helpers for id and date conversion, a running-service check, clipboard copy with a
 * toast, and a readable device name. No function shares state with another.
 */
package com.elratec.renretro.extentions

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.elratec.renretro.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Builds a numeric id from the last digit of each character's code
fun bidUniqueID(objectId: String): String {
    // Builds the id from the last decimal digit of each character code, so "ab" (codes 97, 98)
    // gives "78" and an empty input gives "".
    var unique = ""
    for (index in 0 until objectId.length) {
        unique += objectId[index].toInt() % 10
    }
    return unique
}

// Maps known avatar ids to their local asset names
fun getAvatarNameWithId(id: String): String {
    // Any id not listed comes back unchanged.
    return when (id) {
        "5d9c52dc77b06f23d3eb257a" -> "ts-erkek"
        "5d9c53cbd3f14a23d3cff3a0" -> "bjk-erkek"
        "5d9c541dd3f14a23d3cff3a1" -> "fbli-erkek"
        "5d9c5438d3f14a23d3cff3a2" -> "gsli-erkek"
        "5d9c54c1d3f14a23d3cff3a3" -> "youtubercocuk"
        "5d9c54ebd3f14a23d3cff3a4" -> "youtuberkadin"
        "5d9c566fd3f14a23d3cff3a7" -> "oyuncucocuk"
        "5d9c5677d3f14a23d3cff3a8" -> "oyuncukiz"
        else -> id
    }
}

fun getDateWithTimestamp(timestamp: Long): Calendar {
    val cal = Calendar.getInstance(Locale.US)
    // The input is in seconds and Date needs milliseconds, so 1 becomes 1000.
    cal.time = Date(timestamp * 1000)
    return cal
}

fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE sets no practical limit on the list. A match is by fully qualified class
    // name, and no match returns false.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) return true
    }
    return false
}

fun copyToClipboard(context: Context, copy: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", copy))

    // Toast
    val toastTxt = String.format(context.getString(R.string.copied), copy)
    Toast.makeText(context, toastTxt, Toast.LENGTH_SHORT).show()
}

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // This avoids repeating the brand: a model "Acme X1" from "Acme" gives "ACME X1". The check is
    // case-sensitive, and only the manufacturer is uppercased in the else branch.
    return if (model.startsWith(manufacturer)) {
        model.uppercase(Locale.getDefault())
    } else {
        manufacturer.uppercase(Locale.getDefault()) + " " + model
    }
}
