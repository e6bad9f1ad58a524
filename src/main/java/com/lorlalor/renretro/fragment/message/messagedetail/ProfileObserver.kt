/*
 * Whatever value triggers it, re-reads the model's user profile and asks MessageLogic to extend or
 * start a conversation with that profile's id. On success, the returned conversation id becomes
 * the model's conversation and its messages are fetched. On failure code 3000, a no-gold dialog
 * naming the person offers a purchase or, on a plain dismissal, a rewarded gold prize. A null
 * model or profile does nothing.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import androidx.lifecycle.Observer
import com.lorlalor.renretro.R
import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RewardedManager
import com.lorlalor.renretro.utils.UserObject

class ProfileObserver(private val fragment: MessageDetailFragment) : Observer<Any> {
    override fun onChanged(o: Any) {
        val model = fragment.model
        if (model != null) {
            val profile: Ticket.Result.Profile.UserProfile? = model.getUserProfile().value
            if (profile != null) {
                MessageLogic.showExtendConservation(fragment.baseContext, fragment.api, profile.id, object : MessageLogic.ConservationCreateListener {
                    // Being asked to open an existing conversation from here does nothing.
                    override fun openMessagePage(conversation: Conversation) {}
                    override fun onSuccess(response: Conversation) {
                        val conservationId = response._id
                        // The new id is first stored on the model and then used to load messages.
                        // Each call is skipped if fragment.model is null at that moment.
                        fragment.model?.setConverstaion(conservationId)
                        fragment.model?.getMessage(fragment.api, conservationId)
                    }

                    override fun onFail(errorCode: Int) {
                        if (3000 == errorCode) {
                            // The nickname comes from the friend list when the profile id matches
                            // a friend with a non-null nickname, and otherwise from the profile.
                            // For example, a friend stored with a null nickname falls back to
                            // profile.nickname.
                            val friend: UserFriend? = FriendManager.findFriendById(profile.id)
                            var nickname: String? = null
                            if (friend != null) nickname = friend.nickname
                            if (nickname == null) nickname = profile.nickname

                            BIDTokenDialogManager.noGold(fragment.baseContext,  String.format(fragment.getString(R.string.start_conversation_no_gold_description), nickname), object : NoGoldDialog.ListenerWithDismiss {
                                override fun buyGold() {
                                    fragment.baseContext.openPurchaseKTPage("createConversation", SubscribeActivityKT.token)
                                }

                                override fun dismiss(isClickToBuy: Boolean) {
                                    if (!isClickToBuy) {
                                        val user = UserObject.user
                                        if (user != null) {
                                            Log.printReward(user.toString())
                                            RewardedManager.openGoldPrize(fragment.baseContext, user, fragment.api, "ChatExtend")
                                        }
                                    }
                                }
                            })
                        }
                    }
                })
            }
        }
    }
}
