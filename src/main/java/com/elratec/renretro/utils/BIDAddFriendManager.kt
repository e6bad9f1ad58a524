/*
 * Runs the friend-request flow during a call: it chooses between a free request and a paid gold
 * request, shows the dialogs for each, and sends the request to the server. The singleton holds
 * two pieces of shared state. The API comes from registerApi, and the listener is stored by
 * inCallAddFriend; every later dialog callback and server response reports through them. A user
 * with availableFriendRequest above zero sees a confirmation dialog and sends a request with
 * withGold false. Otherwise the premium or free gold dialog asks them to spend gold, and the
 * request goes out with withGold true. socketOpenDialog and friendAddedDialog are separate entry
 * points that show the incoming-request dialog and the added-friend dialog.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.bus.event.AddedFriendEvents
import com.elratec.renretro.databinding.RequestFriendshipDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.gold.UserNicknameRequest
import com.elratec.renretro.model.response.FriendshipResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.ui.BIDAddedFriendDialog
import com.elratec.renretro.ui.newdesign.dialogs.AddFriendTokenFreeDialog
import com.elratec.renretro.ui.newdesign.dialogs.AddFriendTokenPreDialog
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDTokenDialogManager.noGold
import com.elratec.renretro.utils.BIDTokenDialogManager.showInCallAddFriendWithTokenFree
import com.elratec.renretro.utils.BIDTokenDialogManager.showInCallAddFriendWithTokenPrem
import com.elratec.renretro.utils.Dialog.special
import com.elratec.renretro.utils.Log.printAddingFriend
import com.elratec.renretro.utils.UserAmount.amount
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_NICKNAME
import com.github.hariprasanths.bounceview.BounceView

object BIDAddFriendManager {

    /**
     * Listener shared by every flow in this object. inCallAddFriend overwrites it on each call, so
     * a later call replaces the target of callbacks from any dialog still open. Responses only
     * reach the caller while it is set.
     */
    var actionInCallAddFriend: ActionInCallAddFriend? = null
    /**
     * Stays null until registerApi is called, and addFriendRequest silently does nothing while it
     * is null.
     */
    var api: ApiRepository? = null

    /**
     * The listener must be passed here before any dialog opens, because openNoGold and
     * addFriendRequest read it from the field rather than from a parameter. The branch uses the
     * server-side quota only. For example, availableFriendRequest 1 opens the confirmation dialog,
     * and 0 goes to a gold flow.
     */
    fun inCallAddFriend(
        layoutInflater: LayoutInflater,
        CallID: String,
        activity: Activity,
        context: Context,
        user: User,
        callSession: CallSessionX,
        actionInCallAddFriend: ActionInCallAddFriend
    ) {
        printAddingFriend("inCallAddFriend")
        this.actionInCallAddFriend = actionInCallAddFriend

        if (user.limits.availableFriendRequest > 0) {
            printAddingFriend("with limit")
            openAddingDialog(layoutInflater, activity, callSession, CallID)
        } else {
            //without limit, start Gold Logic
            printAddingFriend("start Gold Flow")

            // Assumes QBCallManager has an active session with isLastCall set, because the !!
            // throws when the safe call yields null.
            if (QBCallManager.getActiveSession()?.isLastCall!!) {
                addFriendGoldFlowForLastCall(activity, context, user, callSession)
            } else {
                addFriendGoldFlow(activity, context, user, callSession)
            }
        }
    }

    /**
     * Matches addFriendGoldFlow except in the free-user take-gold branch. That branch also sends a
     * request using the nickname read from the accepted-call attributes.
     */
    private fun addFriendGoldFlowForLastCall(
        activity: Activity,
        context: Context,
        user: User,
        callSession: CallSessionX
    ) {

        // Premium users see the premium token dialog. When UserObject.profile is null, nothing is
        // shown and the flow ends silently.
        if (user.isPremium) {
            printAddingFriend("Gold Flow - Premium")
            UserObject.profile?.let {
                showInCallAddFriendWithTokenPrem(context,
                    it.nickname,
                    it.level.name,
                    it.avatar.url,
                    it.premium,
                    object : AddFriendTokenPreDialog.Listener {
                        override fun okey() {
                            // The comparison is strict, so a balance equal to the cost is enough.
                            // If GoldConstant.addFriend were 10, an amount of 10 proceeds and an
                            // amount of 9 opens the no-gold dialog.
                            if (amount < GoldConstant.addFriend) {
                                printAddingFriend("Gold Flow - Premium - No GOLD")
                                openNoGold(activity, "InCall-PremiumAccept")
                            } else {
                                // Marked before the request is sent, so the flag is set even if
                                // the server call later fails.
                                callSession.isUseAddFriend = true
                                printAddingFriend("Gold Flow - Premium - WithGold")

                                BIDReporter.reportSpentCoins("add_friend_from_call_premium")
                                BIDAppReporter.getInstance().reportSpentCoins("addFriendFromCall-Premium")

                                // ask for Friendship with spending tokens
                                addFriendRequest(
                                    activity,
                                    true, callSession.callID,
                                    it.nickname
                                )
                            }
                        }

                        override fun dismiss() {}
                    })
            }
        } else {
            showInCallAddFriendWithTokenFree(context,
                object : AddFriendTokenFreeDialog.AddFriendTokenListener {
                    override fun onClickSubs() {
                        // The subscription button does not send a request; it hands control to the
                        // listener with a fixed location tag.
                        actionInCallAddFriend?.openGetTokenPage("InCall-AddFriend")
                    }

                    override fun onClickTakeGold() {
                        // Uses the same strict less-than check as the premium path. Here, though,
                        // the localized alert text is passed as the location, and openNoGold also
                        // forwards that text to openGetTokenPage.
                        if (amount < GoldConstant.addFriend) {
                            openNoGold(
                                activity,
                                context.getString(R.string.coin_insufficient_alert_message)
                            )
                        } else {
                            callSession.isUseAddFriend = true

                            BIDReporter.reportSpentCoins("add_friend_from_call_free")
                            BIDAppReporter.getInstance().reportSpentCoins("addFriendFromCall-Freemium")

                            // This branch can send two requests in sequence: this one with the
                            // accepted-call nickname attribute, then the profile one below if a
                            // profile exists. Each request triggers its own listener callback.
                            QBCallManager.getCallAcceptByUser()?.let {
                                addFriendRequest(
                                    activity,
                                    true,
                                    callSession.callID,
                                    it[QUICKBLOX_ATTRIBUTES_USER_NICKNAME].toString()
                                )
                            }

                            UserObject.profile?.let {
                                addFriendRequest(
                                    activity,
                                    true,
                                    callSession.callID,
                                    it.nickname
                                )
                            }
                        }
                    }

                    override fun dismiss() {}
                })
        }
    }

    /**
     * Handles the gold path for calls that are not the last call. Each path sends at most one
     * request, and always with withGold true.
     */
    private fun addFriendGoldFlow(
        activity: Activity,
        context: Context,
        user: User,
        callSession: CallSessionX
    ) {

        if (user.isPremium) {
            printAddingFriend("Gold Flow - Premium")
            // Depends on UserObject.profile: if it is null, no dialog appears and no gold is
            // charged.
            UserObject.profile?.let {
                showInCallAddFriendWithTokenPrem(context,
                    it.nickname,
                    it.level.name,
                    it.avatar.url,
                    it.premium,
                    object : AddFriendTokenPreDialog.Listener {
                        override fun okey() {
                            if (amount < GoldConstant.addFriend) {
                                printAddingFriend("Gold Flow - Premium - No GOLD")
                                openNoGold(activity, "InCall-PremiumAccept")
                            } else {
                                // Set before the request is sent, so it marks that the add-friend
                                // action was used, not that it succeeded.
                                callSession.isUseAddFriend = true
                                printAddingFriend("Gold Flow - Premium - WithGold")

                                BIDReporter.reportSpentCoins("add_friend_from_call_premium")
                                BIDAppReporter.getInstance().reportSpentCoins("addFriendFromCall-Premium")

                                // ask for Friendship with spending tokens
                                addFriendRequest(
                                    activity,
                                    true, callSession.callID,
                                    it.nickname
                                )
                            }
                        }

                        override fun dismiss() {}
                    })
            }
        } else {
            showInCallAddFriendWithTokenFree(context,
                object : AddFriendTokenFreeDialog.AddFriendTokenListener {
                    override fun onClickSubs() {
                        actionInCallAddFriend?.openGetTokenPage("InCall-AddFriend")
                    }

                    override fun onClickTakeGold() {
                        if (amount < GoldConstant.addFriend) {
                            openNoGold(
                                activity,
                                context.getString(R.string.coin_insufficient_alert_message)
                            )
                        } else {
                            callSession.isUseAddFriend = true
                            BIDReporter.reportSpentCoins("add_friend_from_call_free")
                            BIDAppReporter.getInstance().reportSpentCoins("addFriendFromCall-Freemium")

                            // The request uses the profile nickname. It is skipped entirely when
                            // there is no profile, even though the gold spend has already been
                            // reported.
                            UserObject.profile?.let {
                                addFriendRequest(
                                    activity,
                                    true,
                                    callSession.callID,
                                    it.nickname
                                )
                            }
                        }
                    }

                    override fun dismiss() {}
                })
        }
    }

    /**
     * The location string is used twice: it labels the no-gold dialog and is passed to
     * openGetTokenPage when the user chooses to buy. A null listener makes the buy button do
     * nothing.
     */
    fun openNoGold(activity: Activity, location: String) {
        noGold(activity, location, object : NoGoldDialog.Listener {
            override fun buyGold() {
                actionInCallAddFriend?.openGetTokenPage(location)
            }

            override fun dismiss() {}
        })
    }

    /**
     * The dialog's name, level, premium badge and avatar come from the call session only when
     * UserObject.profile is null; otherwise they come from the profile. In both cases the request
     * itself is keyed by CallID.
     */
    fun openAddingDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        callSession: CallSessionX,
        CallID: String
    ) {
        if (UserObject.profile == null) {
            requestFriendDialog(
                layoutInflater,
                activity,
                callSession.userNickname,
                callSession.userScore,
                callSession.premium,
                callSession.userAvatarUrl,
                CallID
            )
        } else {
            UserObject.profile?.let {
                requestFriendDialog(
                    layoutInflater,
                    activity,
                    it.nickname,
                    it.level.name,
                    it.premium,
                    it.avatar.url,
                    CallID
                )
            }
        }
    }

    /**
     * Inflates a fresh binding on each call and hands it to special, which supplies the dialog
     * instance the click handlers close. The dialog is shown only after all views are filled and
     * all listeners are attached.
     */
    private fun requestFriendDialog(
        layoutInflater: LayoutInflater, activity: Activity, nickName: String, userScore: String,
        premium: Boolean, url: String, callID: String
    ) {

        val binding = RequestFriendshipDialogBinding.inflate(layoutInflater)
        special(
            activity,
            binding
        ) { myDialog ->
            binding.apply {
                BounceView.addAnimTo(action)
                BounceView.addAnimTo(gaveUp)

                // Both the give-up button and the dismiss view only close the dialog; neither
                // sends anything.
                gaveUp.setOnClickListener {
                    myDialog.dismiss()
                }
                dismiss.setOnClickListener {
                    myDialog.dismiss()
                }

                if (premium) {
                    binding.premiumImage.show()
                } else {
                    binding.premiumImage.gone()
                }

                // Glide is tied to the activity, so the avatar load follows that activity's
                // lifecycle.
                Glide.with(activity).load(url).into(binding.avatarChange)
                // userScore here holds the level name or the call session's score, depending on
                // which source openAddingDialog used.
                binding.levelBar.text = userScore
                friendName.text = nickName

                // The dialog closes before the request starts. The request is sent with withGold
                // false because this path is reached only when the user has quota left.
                action.setOnClickListener {
                    myDialog.dismiss()
                    addFriendRequest(activity, false, callID, nickName)
                }

                friendName.setLatoBold(activity)
                message.setLatoSemiBold(activity)
                myDialog.show()
            }
        }
    }

    /**
     * The if and the let below are mutually exclusive: a null profile uses the call session's
     * fields, a non-null profile uses the profile's. So exactly one dialog request is built, and
     * both carry callSession.isSendFriendRequest.
     */
    fun socketOpenDialog(
        callID: String,
        layoutInflater: LayoutInflater,
        activity: Activity,
        context: Context,
        callSession: CallSessionX
    ) {

        if (UserObject.profile == null) {
            socketShowDialog(
                layoutInflater,
                activity, context, AddedFriendEvents(
                    callSession.userNickname,
                    callSession.userAvatarUrl,
                    callSession.userScore,
                    callID,
                    callSession.premium,
                    callSession.isSendFriendRequest
                )
            )
        }

        UserObject.profile?.let {
            socketShowDialog(
                layoutInflater,
                activity, context, AddedFriendEvents(
                    it.nickname,
                    it.avatar.url,
                    it.level.name,
                    callID,
                    it.premium,
                    callSession.isSendFriendRequest
                )
            )
        }
    }

    /**
     * Shows the accept dialog only when the event's isAddedFriend is false; otherwise the call
     * does nothing apart from the log line.
     */
    private fun socketShowDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        context: Context,
        addedFriendEvents: AddedFriendEvents
    ) {
        printAddingFriend("socketShowDialog ${!addedFriendEvents.isAddedFriend}")
        if (!addedFriendEvents.isAddedFriend) {
            acceptFriendDialog(
                layoutInflater, context, activity,
                addedFriendEvents.nickname,
                addedFriendEvents.level,
                addedFriendEvents.isPremium,
                addedFriendEvents.avatar
            )
        }
    }

    /**
     * Uses the same layout as requestFriendDialog but replaces the message with R.string.sendrequ.
     * Its action button re-runs the quota check against UserViewModel.userX instead of the User
     * passed to inCallAddFriend.
     */
    private fun acceptFriendDialog(
        layoutInflater: LayoutInflater,
        context: Context,
        activity: Activity,
        nickName: String,
        userScore: String,
        premium: Boolean,
        url: String
    ) {
        val binding = RequestFriendshipDialogBinding.inflate(layoutInflater)
        special(
            activity,
            binding
        ) { myDialog ->
            binding.apply {
                BounceView.addAnimTo(action)
                BounceView.addAnimTo(gaveUp)

                gaveUp.setOnClickListener {
                    myDialog.dismiss()
                }
                dismiss.setOnClickListener {
                    myDialog.dismiss()
                }

                // Set before the fonts are applied below, so the replaced text also gets the
                // semi-bold style.
                message.text = activity.getString(R.string.sendrequ)

                if (premium) {
                    binding.premiumImage.show()
                } else {
                    binding.premiumImage.gone()
                }

                Glide.with(activity).load(url).into(binding.avatarChange)

                binding.levelBar.text = userScore
                friendName.text = nickName

                // Nothing happens after the dialog closes if there is no active session or
                // UserViewModel.userX is null. When a session exists, its isSendFriendRequest is
                // set to true before the quota check.
                action.setOnClickListener {
                    myDialog.dismiss()

                    QBCallManager.getActiveSession()?.let { session ->
                        session.isSendFriendRequest = true
                        UserViewModel.userX?.let { userX ->
                            if (userX.limits.availableFriendRequest > 0) {
                                // The nickname sent is the session's userNickname, not the
                                // nickName shown in this dialog.
                                addFriendRequest(
                                    activity, false, session.callID,
                                    session.userNickname
                                )
                            } else {
                                // start Gold Logic
                                if (QBCallManager.getActiveSession()?.isLastCall!!) {
                                    addFriendGoldFlowForLastCall(activity, context, userX, session)
                                } else {
                                    addFriendGoldFlow(activity, context, userX, session)
                                }
                            }
                        }
                    }
                }

                friendName.setLatoBold(activity)
                message.setLatoSemiBold(activity)
                myDialog.show()
            }
        }
    }

    /**
     * Marks the active session, if one exists, as having had a friend request handled, then shows
     * the added-friend dialog with an empty close callback. No server call is made here.
     */
    fun friendAddedDialog(context: Context, addedFriendEvents: AddedFriendEvents) {

        QBCallManager.getActiveSession()?.let {
            it.isFriendRequestSended = true
        }
        BIDAddedFriendDialog(
            context,
            addedFriendEvents.nickname,
            addedFriendEvents.avatar,
            addedFriendEvents.level
        ) {}.show()
    }

    /**
     * This is the single network exit for every flow; only withGold differs between the quota and
     * gold paths. It does nothing until registerApi has supplied the repository.
     */
    fun addFriendRequest(
        activity: Activity,
        withGold: Boolean,
        callID: String,
        nickname: String
    ) {
        api?.run {
            addFriendWithGold(
                callID,
                UserNicknameRequest(nickname, withGold), object :
                    ResponseListener<FriendshipResponse> {
                    // On success it sets the DemoActivity.friendAdded flag, refreshes the friend
                    // list through FriendManager.fetch, then notifies the listener, in that order.
                    override fun onResponseSuccess(response: FriendshipResponse) {
                        printAddingFriend("AddRequest: Success: $response Gold: $withGold ")
                        DemoActivity.friendAdded = true
                        FriendManager.fetch()
                        actionInCallAddFriend?.successResponse()
                    }

                    // On failure only the log line and the listener callback run, so session flags
                    // such as isUseAddFriend set earlier stay as they are.
                    override fun onResponseFailed(errorCode: Int, error: Throwable) {
                        printAddingFriend("AddRequest: Success: $error Gold: $withGold ")
                        actionInCallAddFriend?.errrorResponse()
                    }

                    // Loading state is ignored, so no progress indicator is shown while the
                    // request runs.
                    override fun loading(isLoading: Boolean) {}
                })
        }
    }

    /**
     * Must be called before any flow reaches addFriendRequest. A later call replaces the
     * repository used by all requests that follow.
     */
    fun registerApi(api: ApiRepository) {
        this.api = api
    }
}
