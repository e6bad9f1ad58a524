/*
 * Declares small payload types nested in RxEvent, each carrying one to three values. RxEvent
 * itself has no state or methods, so it only groups these types under one name, as in
 * RxEvent.EventTimestamp. Being data classes, every payload gets value-based equals, hashCode,
 * toString and copy from its constructor properties.
 */
package com.lorlalor.renretro.utils

import com.lorlalor.renretro.model.messages.Message
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.model.socket.Event

class RxEvent {
    data class EventTimestamp(val id: String)
    data class EventAddPerson(val personName: String)
    data class EventSubscriptionPageClose(val trig: String)
    data class EventWaitingCall(val hello: String)
    data class EventOutgoingCall(val hello: String)
    data class EventInCall(val hello: String)
    data class EventError(val errorCode: Int)
    /**
     * This and several types below declare var properties, so a holder can reassign a field after
     * construction and so change what equals and hashCode return.
     */
    data class EventBroadCast(var hello: String)
    data class EventNotification(var request: Boolean)
    data class EventDismissDialoProgress(var int: Int)
    data class EventPurchaseModel(var string: String)
    data class EventLocationPermission(var permis: String)
    data class EventDisconnectedUser(var integer: Int)
    /**
     * Carries a Constants.FragmentState together with a location string in one value.
     */
    data class EventMainFragment(var state: Constants.FragmentState,var location: String)
    data class EventMainFragmentProfile(var state: Constants.FragmentState,var profile: Ticket.Result.Profile.UserProfile)
    data class EventShowBusyFragment(var state: String,var isFriend: Boolean)
    data class EventShowBusyFragmentFromConnecting(var state: String,var isFriend: Boolean)
    data class EventOpenLevel(var string: String)
    /**
     * Pairs a type string with a full socket Event, while EventSocketInCall below carries only the
     * type string.
     */
    data class EventInCallSocket(var type: String,val event: Event)
    data class OpenCallRate(var  x: String)
    data class RefreshUser(var  x: Boolean)
    data class RewardedButtonShake(var  x: Boolean)
    /**
     * Carries three list sizes in one payload, so a receiver gets all three counts together.
     */
    data class EventProfileFriend(val friendListSize: Int,val inComingfriendListSize: Int,val  requestFriendListSize: Int)
    data class EventProfileRemoveFriend(val removeFriendListSize: Int)
    data class GoldPurchase(val isSuccess: Boolean)
    data class EventWaitingCallToOutgoingCall(val isSuccess: Boolean)
    data class EventOutgoingCallState(val isSuccess: Boolean)
    data class EventConnectingCallState(val isSuccess: Boolean)
    data class EventConnectingCallStatePop(val isSuccess: Boolean)
    data class EventCallState(val state: Constants.FragmentState)
    data class EventMessage(val messageId: Message)
    data class EventReadMessage(val converstaionID: String,val messageId: String)
    data class ExtendConverstaion(val converstaionID: String)
    /**
     * isConnectedUser defaults to false, so EventCallMoveOn(location, true) yields isConnectedUser
     * == false.
     */
    data class EventCallMoveOn(val location: String,val isContinue : Boolean,var isConnectedUser : Boolean = false)
    data class EventSocketInCall(var type: String)


    data class EventSecondChanceWaitingToOutgoing(val string: String)


    data class EventGoldRewardedOpen(val isPurchaseComplete: Boolean)
}
