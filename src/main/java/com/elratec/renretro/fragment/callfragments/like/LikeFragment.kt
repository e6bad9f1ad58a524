/*
 * Shows the screen that follows an ended call, where the user can close it or send a friend
 * request to the other party. onViewCreated sets up the view model and calls api.setAmount. When
 * QBCallManager reports an ended session and UserObject holds a profile, it wires the close and
 * add-friend buttons. Adding a friend first reloads the current user. It then chooses a free
 * request, a gold-paid request for premium users, or a subscribe-or-pay dialog for others. Paid
 * paths compare UserAmount against GoldConstant.addFriend before addFriend posts the request for
 * the call's ID.
 */
package com.elratec.renretro.fragment.callfragments.like

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.alert
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.gold.UserNicknameRequest
import com.elratec.renretro.model.response.FriendshipResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.BIDTextView
import com.elratec.renretro.ui.newdesign.dialogs.AddFriendTokenFreeDialog
import com.elratec.renretro.ui.newdesign.dialogs.FriendNicknameDialog
import com.elratec.renretro.ui.newdesign.dialogs.GoldFriendNicknameDialog
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject

class LikeFragment : BaseFragment(R.layout.fragment_rate_like)  {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: UserViewModel


    companion object {
        const val TAG = "LikeFragment"

        /**
         * Attaches an empty Bundle; nothing in this class reads arguments.
         */
        fun newInstance(): BaseFragment {
            val args = Bundle()

            val fragment = LikeFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model is kept across configuration changes of the
        // same fragment.
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)).get(UserViewModel::class.java)

        api.setAmount()

        // When no ended session is returned, neither button gets a click listener and the screen
        // stays inert.
        QBCallManager.getEndSession()?.let { callInfo ->

            Log.v(TAG,"EndSession")

            // Captured once so every later listener sends its friend request against this ended
            // call.
            val callID = callInfo.callID
            requireView().findViewById<BIDTextView>(R.id.close_like).setOnClickListener {
                Log.v(TAG, "finish")
                // With no callLogicListener set, the tap does nothing.
                callLogicListener?.finishCallProcess(false)
            }

            UserObject.getProfile()?.let { mProfile ->

                Log.v(TAG, "finish " + mProfile)

                // The lookup by profile id decides whether the add button becomes a close action
                // or starts the request flow.
                val isFriend = FriendManager.findFriend(mProfile.id)
                if (isFriend) {

                    Log.v(TAG, "Friend")

                    // For an existing friend the button only relabels and finishes the call, so no
                    // request is sent.
                    requireView().findViewById<AppCompatButton>(R.id.friend_add).text = getString(R.string.already_friend)
                    requireView().findViewById<AppCompatButton>(R.id.friend_add).setOnClickListener {
                        callLogicListener?.finishCallProcess(false)
                    }

                } else {
                    Log.v(TAG, "NON Friend")
                    requireView().findViewById<AppCompatButton>(R.id.friend_add).setOnClickListener {

                        // Built from the other party's session profile at tap time and passed to
                        // the nickname dialogs; the inner mProfile below shadows it with the
                        // current user.
                        var friend = UserFriend(mProfile.nickname, mProfile.level.name, mProfile.avatar.getUrl(), mProfile.premium)

                        Log.v(TAG, friend.nickname.toString())

                        // Reloads the current user so the request limit and premium state are
                        // checked fresh on every tap, not taken from the session profile.
                        userViewModel.getUserSync("addFriend", object : UserViewModel.UserCallBack {
                            override fun get(mProfile: User) {

                                Log.v(TAG, mProfile.nickname + " limit: " + mProfile.limits.availableFriendRequest+" \n premium "+mProfile.isPremium())

                                // For example, availableFriendRequest of 1 opens the free nickname
                                // dialog and sends isGold false; 0 falls through to the paid
                                // branches.
                                if (mProfile.limits.availableFriendRequest > 0) {
                                    FriendNicknameDialog(baseContext, friend, object : FriendNicknameDialog.OnNextListener {
                                        override fun onNext(nickName: String) {
                                            addFriend(callID, nickName, false)
                                        }

                                    }).show()

                                } else {


                                    // The two conditions cover both values of isPremium, so the
                                    // empty else branch never runs.
                                    when {
                                        mProfile.isPremium() -> {

                                            BIDTokenDialogManager.showEvaluateAddFrinend(baseContext, friend, object : GoldFriendNicknameDialog.OnNextListener{
                                                override fun onNext(nickName: String) {

                                                    // A balance below the gold cost shows the no-gold
                                                    // dialog and returns before any request is sent.
                                                    if (UserAmount.getAmount() < GoldConstant.addFriend) {
                                                        showNoGoldDialog()
                                                        return
                                                    }

                                                    addFriend(callID, nickName, true)

                                                }

                                            })
                                        }
                                        !mProfile.isPremium() -> {
                                            BIDTokenDialogManager.showEvaluateFreeAddFrinend(baseContext, friend, object : GoldFriendNicknameDialog.OnNextListener {
                                                override fun onNext(nickName: String) {
                                                    // Non-premium users get a second dialog that offers
                                                    // either a subscription or paying with gold.
                                                    BIDTokenDialogManager.showInCallAddFriendWithTokenFree(baseContext, object: AddFriendTokenFreeDialog.AddFriendTokenListener{

                                                        override fun onClickSubs() {
                                                            // Opens the subscription purchase page, tagged with
                                                            // the source string for this screen.
                                                            baseContext.openPurchaseKTPage("RateupAddFriend",
                                                                    SubscribeActivityKT.subs)
                                                        }

                                                        override fun onClickTakeGold() {

                                                            // Uses the same balance check as the premium path,
                                                            // so the request is sent only when the balance
                                                            // covers GoldConstant.addFriend.
                                                            if (UserAmount.getAmount() < GoldConstant.addFriend) {
                                                                showNoGoldDialog()
                                                            }else{
                                                                addFriend(callID, nickName, true)
                                                            }

                                                        }

                                                        override fun dismiss() {

                                                        }
                                                    })
                                                }
                                            })
                                        }

                                        else -> {
                                        }
                                    }
                                }
                            }
                        })

                    }
                }
            }
        }

    }


    /** ADD FRIEND FETCH */
    fun addFriend(callID: String, nickname: String, isGold: Boolean ) {


        // The request carries the chosen nickname and whether gold pays for it, keyed by the ended
        // call's ID.
        api.addFriendWithGold(callID, UserNicknameRequest(nickname, isGold),
                object : ResponseListener<FriendshipResponse> {
                    // Loading state is ignored, so no progress indicator is shown while the
                    // request runs.
                    override fun loading(isLoading: Boolean) { }

                    override fun onResponseSuccess(response: FriendshipResponse) {
                        Log.printAddFriendFlow("fetchAddFriend response:  $response")

                        // Only a successful response closes the post-call screen.
                        callLogicListener?.finishCallProcess(false)
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable) {
                        Log.printAddFriendFlow("fetchAddFriend onResponseFailed" + error.message + " : " + errorCode)
                        // Only error code 209 produces a localized alert; every other failure is
                        // just logged and the screen stays open.
                        if (errorCode == 209){
                            val errorText: String = BIDLocalization.error(errorCode, baseContext)
                            alert(baseContext, errorText)
                        }
                    }
                })
    }

    /**
     * Shows a plain dialog whose button only dismisses it.
     */
    fun showAlreadyFriend() {
        AlertDialog.Builder(baseContext)
                .setMessage(getString(R.string.already_friend))
                .setPositiveButton(baseContext.getString(R.string.gotit)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .create().show()
    }

    fun showNoGoldDialog() {

        // Skips the dialog when the activity is already destroyed; requireActivity still throws if
        // the fragment is detached.
        if (!requireActivity().isDestroyed) {
            BIDTokenDialogManager.noGold(requireActivity(), getString(R.string.coin_insufficient_alert_message), object : NoGoldDialog.Listener {
                override fun buyGold() {
                    // Reports the coin screen with its source tag before opening the token
                    // purchase page.
                    BIDAppReporter.getInstance().reportShowCoins("addFriendFromRateUp")
                    baseContext.openPurchaseKTPage("RateUpFragment", SubscribeActivityKT.token)
                }

                override fun dismiss() {}
            })
        }
    }

}
