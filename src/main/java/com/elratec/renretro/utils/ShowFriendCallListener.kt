/*
 * Callback interface whose two accept methods receive the CallSessionX, while dissmis and
 * rejectCall take no arguments.
 */
package com.elratec.renretro.utils

import com.elratec.renretro.voip.CallSessionX

interface ShowFriendCallListener {
    fun acceptCall(callSession: CallSessionX)
    fun acceptVideo(callSession: CallSessionX)
    fun dissmis()
    fun rejectCall()
}
