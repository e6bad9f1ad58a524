package com.elratec.renretro.extentions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import androidx.annotation.IdRes
import androidx.navigation.NavController
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.model.pablo.CallObject
import com.elratec.renretro.utils.Log
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_LIKE_COUNT
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_BIO
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_ID
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_NICKNAME
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_PREMIUM
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_videoEnabled
import com.google.gson.JsonObject
import com.quickblox.users.model.QBUser
import com.quickblox.videochat.webrtc.QBRTCSession
import com.renretro.biduilibrary.models.blindmessage.socket.callfound.Call
import com.renretro.biduilibrary.models.user.User
import io.reactivex.disposables.Disposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The user-info map a call session carries: the keys CallSessionX reads back. Premium is "1" or
 * "0", the level is the level's name, and videoEnabled is "true" only for a video call.
 */
fun User.toUserInfo(isVideo: Boolean = false): Map<String, String> {
    return mapOf(
        QUICKBLOX_ATTRIBUTES_USER_ID to id,
        QUICKBLOX_ATTRIBUTES_USER_NICKNAME to nickname,
        QUICKBLOX_ATTRIBUTES_USER_BIO to biography,
        QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL to level.name,
        QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL to avatar.url,
        QUICKBLOX_ATTRIBUTES_USER_PREMIUM to if (isPremium) "1" else "0",
        QUICKBLOX_ATTRIBUTES_LIKE_COUNT to totalLikeCount.toString(),
        QUICKBLOX_ATTRIBUTES_videoEnabled to isVideo.toString()
    )
}

// QuickBlox login: the voice username when set, else the username. The password is the stored
// voice password, or for a new account the number bidUniqueID makes of the user's id.
fun User.toQbUser(): QBUser {
    val qbUser = QBUser()
    qbUser.login = voiceUsername ?: username
    qbUser.password = voicePassword ?: id.bidUniqueID()
    return qbUser
}

// Sign-up fallback with a fresh login, for when the usual one is taken.
fun User.toQbRandomUser(): QBUser {
    val qbUser = QBUser()
    qbUser.login = username + "_" + UUID.randomUUID().toString().replace("-", "").take(8)
    qbUser.password = id.bidUniqueID()
    return qbUser
}

fun String.bidUniqueID(): String = bidUniqueID(this)

fun Context.copyToClipboard(copy: String) = copyToClipboard(this, copy)

fun Call.toCallObject(): CallObject {
    return CallObject(type, initiator, initiatorVoiceId, receiver, receiverVoiceId, ticketId, id, duration ?: 0)
}

fun QBRTCSession.tooString(): String {
    return "QBRTCSession{sessionID=$sessionID, callerID=$callerID, conferenceType=$conferenceType, userInfo=$userInfo}"
}

@JvmName("tooStringOf")
fun tooString(session: QBRTCSession): String = session.tooString()

fun Map<String, String?>.tooJson(): JsonObject {
    val json = JsonObject()
    for ((key, value) in this) {
        json.addProperty(key, value)
    }
    return json
}

fun withDispose(disposable: Disposable) {
    if (!disposable.isDisposed) {
        disposable.dispose()
    }
}

fun delayFunction(function: () -> Unit, delay: Long) {
    Handler(Looper.getMainLooper()).postDelayed(function, delay)
}

fun log(message: String) = Log.v("BIDLog", message)

@JvmName("logThis")
fun String.log() = log(this)

fun <T> T?.notNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

@JvmName("notNullOf")
fun <T> notNull(value: T?, block: (T) -> Unit) = value.notNull(block)

// Server dates are ISO-8601 in UTC, with or without milliseconds; an unreadable one gives the epoch.
fun String.toDate(): Date {
    for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss")) {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            return format.parse(this) ?: continue
        } catch (e: ParseException) {
        }
    }
    return Date(0)
}

@JvmName("toDateOf")
fun toDate(date: String): Date = date.toDate()

// The pass is the UTC end date of a bought call pass; it is active until that instant.
fun String.isPassCallActive(): Boolean = toDate().time > System.currentTimeMillis()

fun String.isEmailValid(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

// "mm:ss"; minutes go past 59 rather than into hours.
fun Long.millisToMinuteSecond(): String {
    val seconds = (if (this < 0) 0 else this) / 1000
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}

@JvmName("millisToMinuteSecondOf")
fun millisToMinuteSecond(millis: Long): String = millis.millisToMinuteSecond()

// Time left until expiresAt (epoch seconds) as "HH:mm", the form BIDTimeCountView ticks in.
fun Conversation.getDate(): String {
    val left = expiresAt - Date().time / 1000
    val minutes = if (left > 0) left / 60 else 0
    return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
}

@JvmName("getDateOf")
fun getDate(conversation: Conversation): String = conversation.getDate()

fun alert(context: Context, title: String, message: String, contextAlert: ContextAlert) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            contextAlert.dismiss()
        }
        .show()
}

fun alert(context: Context, message: String) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}

// The activity behind a context, through any wrappers; null when there is none.
fun Context.activity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun NavController.navigateWith(@IdRes action: Int) {
    navigate(action)
}

fun sendMail(context: Context, to: Array<String>, subject: String, body: String?) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_EMAIL, to)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, body ?: "")
    context.startActivity(Intent.createChooser(intent, subject))
}
