/*
 * Declares callbacks for a call's lifecycle: receiving, accepting, connecting, ending, hang-ups
 * and unanswered calls, with flags that separate pending calls from friend calls.
 */
package com.elratec.renretro.voip

interface QBCallListenerX {

    fun onCallReceived(callSession: CallSessionX)
    fun onCallEnd(callSession: CallSessionX)
    fun onCallNotAnswered()
    fun onCallHangUpFromUser(isPending : Boolean, isFriend: Boolean)
    fun onCallHangUp()
    fun onCallNotAnsweredByFriends()
    fun onStartConnectToUser(isFriendCall : Boolean)
    fun onConnectToCall()
    fun onIncommingCallAccepted(receivedCallSession: CallSessionX)

}
