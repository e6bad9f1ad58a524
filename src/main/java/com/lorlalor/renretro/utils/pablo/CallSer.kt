/*
 * Declares the callbacks an implementer provides for the call flow: starting a call, waiting for a
 * match, auto-accepting, changing view state, starting the call session and handling everyone
 * being busy.
 */
package com.lorlalor.renretro.utils.pablo

import com.lorlalor.renretro.model.pablo.CallObject
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.utils.Constants

interface CallSer {
    // Call sequences
    fun callInit(call: String)
    fun waitCall()
    fun waitCall(profiles: Ticket.Result.Profile)
    fun autoAccept(token: String, ticketID: String?)
    fun changeViewState(state: Constants.FragmentState)
    fun qbCallStart(call: CallObject, userProfile: Ticket.Result.Profile.UserProfile?, token: String?, ticketId : String)
    fun everyoneBusy()
}
