/*
 * Receives a friend call start with user info, or an error code.
 */
package com.elratec.renretro.qbimp

interface FriendCallManager {
    fun startCall(userInfo: MutableMap<String?, String?>)
    fun error(messageCode: String)
}
