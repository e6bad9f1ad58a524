/*
 * Callbacks for accepting an incoming call session or rejecting the call.
 */
package com.lorlalor.renretro.utils

import com.lorlalor.renretro.voip.CallSessionX

interface ShowFriendCallListener {
    fun acceptCall(callSession: CallSessionX)
    fun rejectCall()
}
