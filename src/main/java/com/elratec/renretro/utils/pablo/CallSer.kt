/*
 * Callback interface that LuaCallService drives to tell the calling screen about ticket creation,
 * waiting, auto-accept, call start, view changes and the everyone-busy outcome.
 */
package com.elratec.renretro.utils.pablo

import com.elratec.renretro.model.pablo.CallObject
import com.elratec.renretro.model.pablo.Ticket
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.utils.Constants

interface CallSer {
    fun callInit(call: String)
    fun waitCall(profiles: Ticket.Result.Profile, callId: String)
    fun qbCallStart(call: CallObject, userProfile: UserProfile, token: String, ticketId: String)
    fun changeViewState(state: Constants.FragmentState)
    fun waitCall()
    fun autoAccept(token: String, ticketID: String)
    fun everyoneBusy()
}
