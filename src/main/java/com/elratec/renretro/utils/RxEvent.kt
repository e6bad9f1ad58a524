/*
 * Defines data classes that carry values about app happenings such as friend lists, call and
 * fragment states, socket payloads, pokes, rewards and purchases. RxEvent has no members of its
 * own and only groups them. Nested Kotlin classes are not inner, so callers create them as
 * RxEvent.FriendList(list) with no RxEvent instance. As data classes they compare by field values
 * and have copy and toString.
 */
package com.elratec.renretro.utils

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.renretro.biduilibrary.models.blindmessage.socket.callevent.EventData
import com.renretro.biduilibrary.models.blindmessage.socket.callfound.CallFoundSocketEvent
import com.renretro.biduilibrary.models.blindmessage.socket.double_.DoubleChatEvent
import com.renretro.biduilibrary.models.blindmessage.socket.friend.AddFriendEvent
import com.renretro.biduilibrary.models.blindmessage.socket.reject.RejectSocketEvent
import com.renretro.biduilibrary.models.verifysubs.VerificationUser
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.VerifyResponseModel
import com.elratec.renretro.model.gold.RemovedFriends
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.model.poke.PokeSocket
import com.elratec.renretro.model.poke.QBDownStatus
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.model.socket.Event
import com.elratec.renretro.voip.CallSessionX

/**
 * Holds no state, so creating an RxEvent instance gives access to nothing more than the nested
 * classes do.
 */
class RxEvent {

    data class FriendList(val userFriendList: List<UserFriend>)

    data class EventBroadCast(var hello: String)

    data class EventReadMessage(val converstaionID: String, val messageId: String)

    data class EventTimestamp(val id: String)

    data class ExtendConverstaion(val converstaionID: String)

    /**
     * isConnectedUser defaults to false, so a two-argument call such as EventCallMoveOn(loc, true)
     * is valid. It is a var, and equals and hashCode read its current value, so changing it while
     * the instance sits in a hash set or map breaks lookup.
     */
    data class EventCallMoveOn(val location: String, val isContinue: Boolean, var isConnectedUser: Boolean = false)

    data class EventLocationPermission(var permis: String)

    data class EventMessage(val messageId: Message)
    data class EventSecondChance(val isSuccess: Boolean)
    data class EventSecondChanceWaitingToOutgoing(val string: String)
    data class EventOutgoingCallState(val isSuccess: Boolean)
    data class EventConnectingCallState(val isSuccess: Boolean)
    data class EventConnectingCallStatePop(val isSuccess: Boolean)
    data class EventWaitingCallToOutgoingCall(val isSuccess: Boolean)
    data class EventMaxCountMessage(val maxMessage: String)
    data class EventCallFound(val callString: String)
    /**
     * The wrapped socket event can be replaced after creation because it is a var. Equality
     * follows the replacement.
     */
    data class EventSocketCallFound(var callFoundSocketEvent: CallFoundSocketEvent)
    data class EventAddFriendChatEvent(val addFriendChatEvent: AddFriendEvent)
    data class EventRejectChatEvent(val rejectSocketEvent: RejectSocketEvent)
    data class EventDoubleChatEvent(val doubleChatEvent: DoubleChatEvent)
    /**
     * The state comes from Constants.FragmentState, so only values declared there can be carried.
     */
    data class EventCallState(val state: Constants.FragmentState)
    data class EventShowBusyFragment(var state: String, var isFriend: Boolean)
    data class EventComingPoke(val pokeSocket: PokeSocket)
    data class EventOpenLevel(var string: String)
    data class EventShowBusyFragmentFromConnecting(var state: String, var isFriend: Boolean)

    /**
     * Both fields are mutable and both take part in equals. Two instances with the same state but
     * different locations are unequal.
     */
    data class EventMainFragment(
        var state: Constants.FragmentState,
        var location: String
    )

    data class EventMainFragmentProfile(
        var state: Constants.FragmentState,
        var profile: UserProfile
    )

    data class EventInCallSocket(
        var type: String,
        val event: Event
    )

    data class EventInCall(val hello: String)
    data class EventOutgoingCall(val hello: String)
    data class EventWaitingCall(val hello: String)

    /**
     * Carries three independent counts and checks none of them. Any Int, including zero or a
     * negative number, is accepted as given.
     */
    data class EventProfileFriend(
        val friendListSize: Int,
        val inComingfriendListSize: Int,
        val requestFriendListSize: Int
    )

    data class EventProfileRemoveFriend(val removeFriendListSize: Int)
    data class EventRemovedFriends(val removedFriends: RemovedFriends)
    data class EventInComingFriendCall(val string: String)
    data class EventFriendResponse(val userFriendRes: UserFriendsResponse)
    data class EventRewardedReady(val isReady: Boolean)
    data class EventClickSubs(val sku: String)
    data class EventLastCall(val sessionCall: CallSessionX)
    data class EventAddPerson(val personName : String)

    //socket communications events
    data class EventVideoCallActions(
        val event: String, val eventData: EventData) //Event state

    data class EventRejectActions(
        val event: String,
        val eventData: EventData) //Event state

    data class EventSocketInCall(@JvmField var type: String) { fun getType() = type } //Event state

    data class EventNotification(var request: Boolean)

    data class EventNotificationActions(
        val event: String) // Event notification State

    /**
     * The wrapped Int is mutable and is not range-checked.
     */
    data class EventDisconnectedUser(var integer: Int) // Event Disconnected

    data class EventGoldRewardedOpen(val isPurchaseComplete: Boolean) //Event Gold RewardedAd

    data class EventDismissDialoProgress(var int: Int)

    data class EventError(val errorCode: Int) // Event Error

    data class EventSubscriptionPageClose(val trig: String)// Event Dismiss subscription page
    data class RewardedButtonShake(var x: Boolean)
    data class RefreshUser(var x: Boolean)
    data class OpenCallRate(var x: String)

    // Check QB status
    data class CheckQBStatus(var status: QBDownStatus)

    // Subscription events
    data class SubscriptionEvent(val verificationUser: VerificationUser)

    // Gold purchase
    data class GoldPurchase(val isSuccess: Boolean)
    /**
     * Unlike GoldPurchase, which carries only a success flag, this class carries the whole
     * verification response. Consumers can therefore read the response details.
     */
    data class GoldPurchaseEvent(val response: VerifyResponseModel)
    /**
     * The string is mutable, and equality follows its current value.
     */
    data class EventPurchaseModel(var string: String)



}
