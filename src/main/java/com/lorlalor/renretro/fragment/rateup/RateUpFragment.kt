/*
 * Shows the after-call screen where the user can add the other party as a friend, working with a
 * RateUpPresenter through the View contract. onCreateView builds the presenter and asks it for the
 * friend list. initView reads the call and profile from the fragment arguments and wires the two
 * buttons. Friend-list results come back through updateViewData, which searches the list; once
 * updateWithFriend sets isFriend, the add button switches tabs instead of adding. Adding runs
 * through nickname dialogs whose path depends on gold and premium status, and a completed add ends
 * in close.
 */
package com.lorlalor.renretro.fragment.rateup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.activity.DemoActivity
import com.lorlalor.renretro.activity.IChangeTab
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.ui.newdesign.dialogs.AddFriendTokenFreeDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.FriendNicknameDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.GoldFriendNicknameDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserAmount

class RateUpFragment : BaseFragment(), RateUpContractInterface.View {

    lateinit var rootView: View
    lateinit var presenter: RateUpPresenter
    lateinit var lytRoot: ConstraintLayout
    lateinit var addFriend: Button
    lateinit var close: BIDTextView
    lateinit var iChangeTab: IChangeTab
    /**
     * Cast from the host activity in onAttach, so it is the same object as iChangeTab and
     * navigationViewController.
     */
    lateinit var context: CallTabFragmentProtocol

    private var navigationViewController : NavigationViewController? = null

    lateinit var userFriend: UserFriend
    /**
     * callID is the id sent with addFriend, while calledId and callInitId are the ids searched for
     * in the friend list.
     */
    private var callID = ""
    private var nickname = ""
    /**
     * Only updateWithFriend sets this. It decides whether the add button adds a friend or leaves
     * for another tab, and it stops the later searches in updateViewData.
     */
    private var isFriend = false
    private var level = ""
    private var calledId = ""
    private var callInitId = ""
    private var avatar = ""
    /**
     * Kept as text and turned into a Boolean for userFriend, so "true" in any letter case gives
     * true, while "0", "1" or the text "null" give false.
     */
    private var premium = "0"

    override fun onResume() {
        super.onResume()
        // Hides the host's navigation while this screen is shown, passing "RateUp" as the
        // argument.
        navigationViewController?.hide("RateUp")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IChangeTab, CallTabFragmentProtocol and
        // NavigationViewController, or these casts throw ClassCastException.
        iChangeTab = context as IChangeTab
        this.context = context as CallTabFragmentProtocol
        navigationViewController = context as NavigationViewController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_rate_like, container, false)
        rootView.tag = this.tag
        // A new presenter is built on every view creation, with this fragment as its View, and it
        // is asked for the friend list at once.
        presenter = RateUpPresenter(this, api, baseContext.globalsX)
        presenter.fetchFriends()
        return rootView
    }

    /**
     * lytRoot is lateinit and only assigned in initView, so a call before then throws
     * UninitializedPropertyAccessException.
     */
    override fun getRootView(): ViewGroup {
        return lytRoot
    }

    override fun initView() {
        // The layout is resolved through com.elratec R rather than the imported R.
        lytRoot = rootView.findViewById(com.elratec.renretro.R.id.lytRoot)
        close = rootView.findViewById(R.id.close_like)
        addFriend = rootView.findViewById(R.id.friend_add)
        arguments?.let { bundle ->
            // A missing argument becomes the text "null"
            callID = bundle.getString(CALL_ID).toString()
            level = bundle.getString(LEVEL).toString()
            avatar = bundle.getString(AVATAR).toString()
            nickname = bundle.getString(NICKNAME).toString()
            calledId = bundle.getString(CALLED_ID).toString()
            // Reset before reading, so a missing or null callInitiator leaves an empty id rather
            // than an earlier value or "null".
            callInitId = ""
            try{
                bundle.getString(CALLINIT_ID)?.let { callInitId = it }
            } catch (E: IllegalStateException) {

            }
            premium = bundle.getString(PREMIUM).toString()
            // userFriend is assigned only when arguments exist, and the add-friend dialogs read
            // it, so the arguments must be set before those dialogs open.
            userFriend =
                UserFriend(nickname, level, avatar, premium.toBoolean())
        }
        addFriend.setOnClickListener {
            Log.printAddFriendFlow("Click Add Friend Button")
            // When the other party is already a friend, the button closes this screen and moves to
            // tab 4 instead of adding.
            if (isFriend) {
                close()
                // Switch tabs once the back navigation has settled
                Handler().postDelayed({
                    (baseContext as DemoActivity).changeTabAt(4)
                }, 160)
            } else presenter.clickAddFriend()
        }
        close.setOnClickListener {
            presenter.close()
        }
    }

    override fun showNoGoldDialog() {
        BIDTokenDialogManager.noGold(
            baseContext,
            getString(R.string.coin_insufficient_alert_message),
            object : NoGoldDialog.Listener {
                override fun buyGold() {
                    // Reports the coin screen with this source tag, then opens the purchase page
                    // with SubscribeActivityKT.token as its page type.
                    BIDAppReporter.getInstance().reportShowCoins("addFriendFromRateUp")
                    baseContext.openPurchaseKTPage(
                        "RateUpFragment",
                        SubscribeActivityKT.token
                    )
                }

                // Closing the no-gold dialog leaves this screen as it is.
                override fun dismiss() {
                }
            })
    }

    /**
     * Searches for calledId, then callInitId, then calledId again, and each later search runs only
     * while isFriend is still false. For example, if the search for callInitId leads to
     * updateWithFriend, the third search is skipped.
     */
    override fun updateViewData(userFriendList: List<UserFriend>) {
        Log.printAddFriendFlow("$calledId $callInitId")
        presenter.searchFriend(userFriendList, calledId)
        if(!isFriend){
            presenter.searchFriend(userFriendList, callInitId)
        }
        if(!isFriend) {
            presenter.searchFriend(userFriendList, calledId)
        }
    }

    override fun updateWithFriend() {
        isFriend = true
        // Only the label changes on screen, and the next click on addFriend takes the tab-switch
        // branch.
        addFriend.text = getString(R.string.already_friend)
    }

    override fun showFriendLimitDialog() {
        BIDDialogManager.getInstance().showFriendLimitWithRewardedDialog(baseContext)
    }

    override fun showAddFriendDialog(isGold: Boolean) {
        // Without gold, the chosen nickname is sent with withGold false and the screen closes
        // straight after.
        if(!isGold){
            FriendNicknameDialog(baseContext, userFriend, object : FriendNicknameDialog.OnNextListener {
                override fun onNext(nickname: String) {
                    presenter.addFriend(callID, nickname, false)
                    close()
                }
            }).show()
        } else {

            // With gold the flow depends on userSync, and when it is null no dialog is shown at
            // all.
            baseContext.globalsX.userSync?.let {
                if(it.isPremium) {
                    BIDTokenDialogManager.showEvaluateAddFrinend(baseContext, userFriend, object : GoldFriendNicknameDialog.OnNextListener {
                        override fun onNext(nickName: String) {
                            // The balance is checked when the nickname is confirmed, not when the
                            // dialog opens. With too few coins the no-gold dialog appears and
                            // nothing is added; otherwise the friend is added with gold and the
                            // screen closes.
                            if(UserAmount.amount < GoldConstant.addFriend){
                                showNoGoldDialog()
                            } else {
                                presenter.addFriend(callID, nickName, true)
                                close()
                            }
                        }
                    })
                } else {
                    // Non-premium users confirm a nickname, then choose between opening the
                    // subscription page and paying gold, with the same balance check as the
                    // premium path.
                    BIDTokenDialogManager.showEvaluateFreeAddFrinend(baseContext, userFriend, object : GoldFriendNicknameDialog.OnNextListener {
                        override fun onNext(nickName: String) {
                            BIDTokenDialogManager.showInCallAddFriendWithTokenFree(baseContext, object : AddFriendTokenFreeDialog.AddFriendTokenListener {
                                override fun onClickSubs() {
                                    baseContext.openPurchaseKTPage("RateupAddFriend", SubscribeActivityKT.subs)
                                }

                                override fun onClickTakeGold() {
                                    if (UserAmount.amount < GoldConstant.addFriend) {
                                        showNoGoldDialog()
                                    } else {
                                        presenter.addFriend(callID, nickName, true)
                                        close()
                                    }
                                }

                                // Dismissing the token-free dialog adds nothing and keeps this
                                // screen open.
                                override fun dismiss() {

                                }
                            })
                        }
                    })
                }
            }
        }
    }

    /**
     * Any IllegalStateException from the navigation lookup is ignored, so the WAITING_CALL event
     * is published whether or not the back stack was popped.
     */
    override fun close() {
        try{
            findNavController().popBackStack()
        } catch(e: IllegalStateException){
        }
        RxBus.publish(RxEvent.EventMainFragment(Constants.FragmentState.WAITING_CALL, "rateupClose"))
    }

    override fun getIndex(): Int {
        return 124124
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun name(): String {
        return "view_like"
    }
}
