/*
 * Handles adding a friend during a call. inCallAddFriend chooses one of three outcomes: an
 * already-friend notice, a free request when the user still has request allowance, or a paid path
 * that checks UserAmount against GoldConstant.addFriend. Every path that sends a request ends in
 * addFriendRequest, which posts through the registered ApiRepository and reports the result to the
 * stored ActionInCallAddFriend. The object keeps shared state. api and callManager must be
 * registered first, because they are only reached through safe calls, and while they are null the
 * network and session work is skipped. Socket-driven methods read the active call session from
 * callManager to show the incoming-request and friend-added dialogs.
 */
package com.lorlalor.renretro.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import com.lorlalor.renretro.R
import com.lorlalor.renretro.bus.event.AddedFriendEvents
import com.lorlalor.renretro.model.gold.UserNicknameRequest
import com.lorlalor.renretro.model.response.FriendshipResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.sound.BIDSoundManager
import com.lorlalor.renretro.ui.BIDAddedFriendDialog
import com.lorlalor.renretro.ui.BIDFriendAddedRequestDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.AddFriendTokenFreeDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.AddFriendTokenPreDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.voip.CallSessionX
import com.lorlalor.renretro.voip.QBCallManagerKt

object BIDAddFriendManager {

    /**
     * Stays null until registerApi is called; while it is null, addFriendRequest sends nothing and
     * no result callback fires.
     */
    var api: ApiRepository? = null
    /**
     * Each inCallAddFriend call overwrites this, so result callbacks and token-page navigation go
     * to the most recent caller; it stays null if only the socket path has run.
     */
    var actionInCallAddFriend: ActionInCallAddFriend? = null
    /**
     * Supplies the active call session to the socket methods and to friendAddedDialog; when it is
     * null, their session work does nothing.
     */
    var callManager: QBCallManagerKt? = null

    fun registerApi(api: ApiRepository) {
        this.api = api
    }

    fun registerCallManager(callManager: QBCallManagerKt) {
        this.callManager = callManager
    }

    /**
     * Called when users are in a call and want to add friends
     * 1- First checks the speakers are friends
     * 2- If they are friends App returns "Already Friend" dialog
     * 3- If they aren't friends. and user has "Add Friend"" limitation, open dialog directly
     * 4- If user doesn't have "Add Friend"" limitation, starts Gold flow
     */
    fun inCallAddFriend(
        context: Context,
        user: User,
        callSession: CallSessionX,
        actionInCallAddFriend: ActionInCallAddFriend
    ) {

        Log.printAddingFriend("inCallAddFriend")

        val findFriend = FriendManager.findFriend(callSession.userID)

        Log.printAddingFriend("AlreadyFriend: $findFriend")

        // Stored before branching so that callbacks from the dialogs opened below, and from
        // addFriendRequest, reach this listener.
        this.actionInCallAddFriend = actionInCallAddFriend

        // Order matters because an existing friendship wins even when allowance remains. For
        // example, when the users are not friends, availableFriendRequest 2 opens the free dialog,
        // while 0 starts the gold flow.
        when {
            findFriend ->
                openAlreadyFriend(context)

            user.limits.availableFriendRequest > 0 -> {
                Log.printAddingFriend("with limit")
                openAddingDialog(context, callSession)
            }
            else -> {
                Log.printAddingFriend("start Gold Flow")
                addFriendGoldFlow(context, user, callSession)
            }
        }
    }

    /**
     * Shows a different token dialog for premium and non-premium users. Both confirm paths require
     * UserAmount.amount to be at least GoldConstant.addFriend. They then set useAddFriend on the
     * session, report the spend and send the request with withGold true. Nothing here lowers the
     * local amount.
     */
    internal fun addFriendGoldFlow(context: Context, user: User, callSession: CallSessionX) {

        if (user.isPremium()) {

            Log.printAddingFriend("Gold Flow - Premium")

            BIDTokenDialogManager.showInCallAddFriendWithTokenPrem(
                context,
                callSession.userNickname,
                callSession.userScore, callSession.userAvatarUrl,
                callSession.userPremium == "1",
                object : AddFriendTokenPreDialog.Listener {
                    override fun okey() {
                        when {
                            // The comparison is strictly less, so an amount equal to the cost lets
                            // the request proceed.
                            UserAmount.amount < GoldConstant.addFriend ->
                            {
                                Log.printAddingFriend("Gold Flow - Premium - No GOLD")
                                // Passes a location tag. The non-premium branch passes a localized
                                // message string instead, and openNoGold forwards that value as
                                // the token page's location.
                                openNoGold(context, "InCall-PremiumAccept")
                            }
                            else -> {

                                //start gold flow
                                callSession.useAddFriend = true

                                Log.printAddingFriend("Gold Flow - Premium - WithGold")
                                // The spend is reported before the server answers, so it is logged
                                // even if the request later fails.
                                BIDReporter.reportSpentCoins("add_friend_from_call_premium")
                                BIDAppReporter.getInstance()
                                    .reportSpentCoins("addFriendFromCall-Premium")

                                addFriendRequest(true, callSession.callID, callSession.userNickname)

                            }
                        }
                    }

                    override fun dismiss() {


                    }
                }
            )

        } else {

            BIDTokenDialogManager.showInCallAddFriendWithTokenFree(
                context,
                object : AddFriendTokenFreeDialog.AddFriendTokenListener {

                    override fun onClickTakeGold() {

                        when {

                            UserAmount.amount < GoldConstant.addFriend -> openNoGold(
                                context,
                                context.getString(R.string.coin_insufficient_alert_message)
                            )

                            else -> {

                                //start gold flow
                                callSession.useAddFriend = true

                                BIDReporter.reportSpentCoins("add_friend_from_call_free")
                                BIDAppReporter.getInstance()
                                    .reportSpentCoins("addFriendFromCall-Freemium")

                                addFriendRequest(true, callSession.callID, callSession.userNickname)
                            }
                        }
                    }

                    // Opens the token page through the stored listener; if no listener was stored,
                    // nothing happens.
                    override fun onClickSubs() {
                        actionInCallAddFriend?.openGetTokenPage("InCall-AddFriend")
                    }

                    override fun dismiss() {

                    }
                }
            )
        }
    }

    /**
     * location is passed unchanged to openGetTokenPage when the user chooses to buy.
     */
    fun openNoGold(context: Context, location: String) {

        BIDTokenDialogManager.noGold(context, location, object : NoGoldDialog.Listener {

            override fun buyGold() {
                actionInCallAddFriend?.openGetTokenPage(location)
            }

            override fun dismiss() {}

        })
    }

    /**
     * Called to show addfriend dialog when users has "Add Friend" limitation
     * After user clicks, open addFriendRequest
     */
    fun openAddingDialog(context: Context, callSession: CallSessionX) {


        // This is the free path: clicking add sends the request with withGold false, and
        // dismissing does nothing.
        val dialog = BIDFriendAddedRequestDialog(context)

        dialog.setUser(
            callSession.userNickname, callSession.userScore,
            callSession.userAvatarUrl, callSession.premium
        )

        dialog.setTitle(context.getString(R.string.send_friend_request))

        dialog.setPositiveButton(context.getString(R.string.add))

        dialog.setOnClick(object : BIDFriendAddedRequestDialog.OnClickButton {

            override fun addFriend() {
                addFriendRequest(false, callSession.callID, callSession.userNickname)


            }

            override fun onDissmis() {

            }
        })

        dialog.show()


    }

    /**
     * A plain system alert whose single button only dismisses it.
     */
    fun openAlreadyFriend(context: Context) =
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.already_friend))
            .setPositiveButton(context.getString(R.string.gotit), object : DialogInterface.OnClickListener{ override fun onClick(dialog: DialogInterface, which: Int) {

                    dialog.dismiss()
                }
            }).create().show()

    /**
     * Plays the added-friend sound, then builds an AddedFriendEvents from the active call session
     * and hands it to socketShowDialog. Nothing happens when there is no active session.
     */
    fun socketOpenDialog(context: Context, persistanceLayer: BIDPersistanceLayer) {
        val activeCallSession = callManager?.activeCallSession
        activeCallSession?.let {

            // The stored speaker status must exist, because the !! throws when storedValue returns
            // null; toBoolean yields true only for "true" in any letter case.
            val s = persistanceLayer.storedValue("USER_SPEAKER_STATUS")!!
            val isSpeakerOpen = s.toBoolean()
            BIDSoundManager.getBidSoundManager().playAddedFriend(context, isSpeakerOpen)

            this.socketShowDialog(
                context,
                AddedFriendEvents(
                    it.userNickname,
                    it.userAvatarUrl,
                    it.userScore,
                    it.callID,
                    it.premium,
                    it.isSendFriendRequest
                )
            )
        }
    }

    /**
     * Socket trigerred
     * If calling user send a friend request, shows a friend request sent dialog
     */
    fun socketShowDialog(context: Context, addedFriendEvents: AddedFriendEvents) {

        Log.printAddingFriend("socketShowDialog ${!addedFriendEvents.isAddedFriend}")



        // The incoming-request dialog is shown only when the event is not marked as already added.
        if (!addedFriendEvents.isAddedFriend) {
            val dialog = BIDFriendAddedRequestDialog(context)
            dialog.setUser(
                addedFriendEvents.nickname,
                addedFriendEvents.level,
                addedFriendEvents.avatar,
                addedFriendEvents.isPremium
            )

            dialog.setTitle(context.getString(R.string.send_you_friend_request))


            dialog.setOnClick(object : BIDFriendAddedRequestDialog.OnClickButton {
                override fun addFriend() {
                    // Accepting marks the session and then applies the allowance rule: a free
                    // request when availableFriendRequest is positive, otherwise the gold flow.
                    // Without an active session or UserObject.user, nothing happens. Unlike
                    // inCallAddFriend, this path does not call FriendManager.findFriend.
                    callManager?.activeCallSession?.apply {

                        isSendFriendRequest = true
                        UserObject.user?.let { user ->

                            when {
                                user.limits.availableFriendRequest > 0 -> addFriendRequest(
                                    false,
                                    this.callID,
                                    this.userNickname
                                )

                                else -> addFriendGoldFlow(context, user, this)
                            }
                        }
                    }
                }

                override fun onDissmis() {

                }
            })

            dialog.show()
        }
    }

    /**
     * Marks the active call's friend request as sent and shows the added-friend dialog
     */
    fun friendAddedDialog(context: Context, addedFriendEvents: AddedFriendEvents) {


        // The session is marked only when one is active, but the dialog below is shown either way.
        callManager?.activeCallSession?.apply {
            friendRequestSended = true
        }

        val dialog = BIDAddedFriendDialog(
            context,
            addedFriendEvents.nickname,
            addedFriendEvents.avatar,
            addedFriendEvents.level
        ) { }

        dialog.show()
    }

    /**
     * Sends callID and a UserNicknameRequest carrying the nickname and withGold. Success and
     * failure go only to the stored actionInCallAddFriend, and loading updates are ignored.
     */
    internal fun addFriendRequest(withGold: Boolean, callID: String, nickname: String) {
        api?.addFriendWithGold(
            callID,
            UserNicknameRequest(
                nickname,
                withGold
            ),
            object : ResponseListener<FriendshipResponse> {
                override fun loading(isLoading: Boolean) {}

                override fun onResponseSuccess(response: FriendshipResponse) {

                    Log.printAddingFriend("AddRequest: Success: " + response + " Gold: " + withGold + " ")
                    actionInCallAddFriend?.successResponse()
                }

                override fun onResponseFailed(code: Int, e: Throwable) {
                    Log.printAddingFriend("AddRequest: Success: " + e + " Gold: " + withGold + " ")
                    actionInCallAddFriend?.errrorResponse()
                }
            })
    }

    fun rateUpAddFriend() {}
}
