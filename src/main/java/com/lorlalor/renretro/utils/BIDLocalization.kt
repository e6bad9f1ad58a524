/*
 * Turns numeric API error codes into user-facing text. Most codes map to string resources resolved
 * through the given Context, so they follow the app's locale. A few return fixed literals that
 * don't change with language. Any code not listed falls back to the shared UNKNOWN text.
 */
package com.lorlalor.renretro.utils

import android.content.Context

import com.lorlalor.renretro.R

class BIDLocalization {

    /**
     * Ignores both arguments and always returns the same placeholder text.
     */
    fun errorMessage(error: String, lang: String): String {

        return "ErrorMessage"
    }

    companion object {
        /**
         * Shared instance, so callers can reach errorMessage without building their own.
         */
        val bidLocalization = BIDLocalization()

        /**
         * Declared var, so assigning it changes the fallback for every later unmatched error()
         * call.
         */
        var UNKNOWN = "unknown | bilinmeyen"
        fun error(errorCode: Int, context: Context): String {

            // Branch order doesn't matter because every code appears once. For example, 205 gives
            // the missingVoiceId resource, and 604, which has no branch, gives UNKNOWN.
            return when (errorCode) {
                100 -> context.getString(R.string.api_error_100)
                101 -> context.getString(R.string.api_error_101)
                102 -> context.getString(R.string.api_error_102)
                103 -> context.getString(R.string.api_error_103)
                104 -> context.getString(R.string.api_error_104)
                105 -> context.getString(R.string.api_error_105)
                106 -> context.getString(R.string.api_error_106)
                200 -> context.getString(R.string.api_error_200)
                201 -> context.getString(R.string.api_error_201)
                202 -> context.getString(R.string.api_error_202)
                203 -> context.getString(R.string.api_error_203)
                204 -> context.getString(R.string.api_error_204)
                205 -> context.getString(R.string.missingVoiceId)
                216 -> context.getString(R.string.api_error_216)
                206 -> context.getString(R.string.mutualCall)
                208 -> context.getString(R.string.alreadyFriends)
                210 -> context.getString(R.string.existingNickname)
                211 -> context.getString(R.string.notFriend)
                212 -> context.getString(R.string.api_error_212)
                213 -> context.getString(R.string.api_error_213)
                207->context.getString(R.string.api_error_207)
                209->context.getString(R.string.api_error_209)
                300->context.getString(R.string.api_error_300)
                301->context.getString(R.string.invalidNickname)
                511->context.getString(R.string.pokeNotFriends)
                512->context.getString(R.string.pokeUnavailable)
                605->context.getString(R.string.api_error_605)
                // Codes 600–603 and 606 return fixed text rather than resources, so they read the
                // same in every locale.
                606 -> "You cannot access to this conversation  "
                600 -> "You already have conversation with this user"
                601 -> "You must be friend with this user to create conversation'"
                602 -> "Conversation not found"
                603 -> "You are no longer friend with this user, so you cannot extend this conversation"

                400 -> context.getString(R.string.api_error_400)
                // Like 2000 below, this code returns a fixed literal instead of a resource.
                502 -> "Sunucuya ulaşılmıyor!"

                9003 -> context.getString(R.string.api_error_9003)
                9000 -> context.getString(R.string.api_error_9000)
                2000 -> "Socket Error"

                999 -> context.getString(R.string.api_error_999)
                998 -> context.getString(R.string.api_error_998)
                997 -> context.getString(R.string.api_error_997)
                1000 -> context.getString(R.string.api_error_1000)
                1001 -> context.getString(R.string.api_error_1001)
                1002 -> context.getString(R.string.api_error_1002)

                else -> UNKNOWN

            }

        }
    }
}
