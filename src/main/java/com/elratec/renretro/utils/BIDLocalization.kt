/*
 * Turns numeric API error codes into message text for display. Most codes go through string
 * resources on the given Context, so their text follows the app's resource localization. Codes
 * 600–603, 606, 2000 and 502 return fixed literal strings that do not change with the device
 * language. Any code not listed returns the current value of UNKNOWN. The lookup sits in the
 * companion object, so callers use BIDLocalization.error(code, context) without creating an
 * instance.
 */
package com.elratec.renretro.utils

import android.content.Context
import com.elratec.renretro.R

class BIDLocalization {
    companion object {
        /**
         * One instance, created when the companion is first initialized and then reached through
         * the class name.
         */
        val bidLocalization = BIDLocalization()

        /**
         * UNKNOWN is a var, so any code can replace the fallback text at runtime, and error
         * returns whatever it holds at call time; for example, error(4242, ctx) returns this
         * value.
         */
        var UNKNOWN: String = "unknown | bilinmeyen"

        /**
         * A single when matches the exact integer, and each branch returns at once. There are no
         * ranges, so a code near a listed one, such as 401 next to 400, still falls to UNKNOWN.
         * Resource lookups need a Context that can resolve the app's strings.
         */
        fun error(errorCode: Int, context: Context): String {
            when(errorCode) {
                400 -> {
                    return context.getString(R.string.api_error_400)
                }
                216 -> {
                    return context.getString(R.string.api_error_216)
                }
                9000 -> {
                    return context.getString(R.string.api_error_9000)
                }
                9003 -> {
                    return context.getString(R.string.api_error_9003)
                }
                605 -> {
                    return context.getString(R.string.api_error_605)
                }
                300 -> {
                    return context.getString(R.string.api_error_300)
                }
                // Codes 301, 511, 512 and 205–211 use named resources instead of the api_error_N
                // pattern, so searching the resources by code number will not find them.
                301 -> {
                    return context.getString(R.string.invalidNickname)
                }
                511 -> {
                    return context.getString(R.string.pokeNotFriends)
                }
                512 -> {
                    return context.getString(R.string.pokeUnavailable)
                }
                1000 -> {
                    return context.getString(R.string.api_error_1000)
                }
                1001 -> {
                    return context.getString(R.string.api_error_1001)
                }
                1002 -> {
                    return context.getString(R.string.api_error_1002)
                }
                998 -> {
                    return context.getString(R.string.api_error_998)
                }
                999 -> {
                    return context.getString(R.string.api_error_999)
                }
                212 -> {
                    return context.getString(R.string.api_error_212)
                }
                213 -> {
                    return context.getString(R.string.api_error_213)
                }
                100 -> {
                    return context.getString(R.string.api_error_100)
                }
                101 -> {
                    return context.getString(R.string.api_error_101)
                }
                102 -> {
                    return context.getString(R.string.api_error_102)
                }
                103 -> {
                    return context.getString(R.string.api_error_103)
                }
                104 -> {
                    return context.getString(R.string.api_error_104)
                }
                105 -> {
                    return context.getString(R.string.api_error_105)
                }
                106 -> {
                    return context.getString(R.string.api_error_106)
                }
                200 -> {
                    return context.getString(R.string.api_error_200)
                }
                201 -> {
                    return context.getString(R.string.api_error_201)
                }
                202 -> {
                    return context.getString(R.string.api_error_202)
                }
                203 -> {
                    return context.getString(R.string.api_error_203)
                }
                204 -> {
                    return context.getString(R.string.api_error_204)
                }
                205 -> {
                    return context.getString(R.string.missingVoiceId)
                }
                206 -> {
                    return context.getString(R.string.mutualCall)
                }
                208 -> {
                    return context.getString(R.string.alreadyFriends)
                }
                209 -> {
                    return context.getString(R.string.pendingReq)
                }
                210 -> {
                    return context.getString(R.string.existingNickname)
                }
                211 -> {
                    return context.getString(R.string.notFriend)
                }
                // Codes 600–603 and 606 return fixed English text that skips resources, so it
                // stays the same whatever the locale.
                600 -> {
                    return "You already have conversation with this user"
                }
                601 -> {
                    return "You must be friend with this user to create conversation'"
                }
                602 -> {
                    return "Conversation not found"
                }
                603 -> {
                    return "You are no longer friend with this user, so you cannot extend this conversation"
                }
                606 -> {
                    return "You cannot access to this conversation  "
                }
                207 -> {
                    return context.getString(R.string.api_error_207)
                }
                // This literal also bypasses resources.
                2000 -> {
                    return "Socket Error"
                }
                // This text is fixed and does not depend on the device locale.
                502 -> {
                    return "Sunucuya ulaşılmıyor!"
                }
                997 -> {
                    return context.getString(R.string.api_error_997)
                }
                else -> {
                    // This branch covers every unlisted code, including zero and negative values.
                    return UNKNOWN
                }
            }
        }
    }

    fun errorMessage(error : String, lang: String): String {
        return "ErrorMessage"
    }

}
