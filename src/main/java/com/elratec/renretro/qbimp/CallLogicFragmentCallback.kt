/*
 * Callback that starts a call with the given user info map.
 */
package com.elratec.renretro.qbimp

interface CallLogicFragmentCallback {
    fun startCall(userInfo: MutableMap<String?, String?>)
}
