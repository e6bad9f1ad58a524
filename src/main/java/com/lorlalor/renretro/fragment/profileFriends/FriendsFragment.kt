/*
 * Shows the signed-in user's friend list with pull-to-refresh, plus a switch that shows and stores
 * the busy flag in UserObject.isBusy. onViewCreated creates a FriendsPresenter with this view and
 * api, and the presenter's results come back through the View methods. initView must run before
 * updateViewData, loading or getRootView, because it sets the lateinit views they use. Row actions
 * from the adapter go through itemClickListener to the presenter, to dialogs, or to the host
 * activity through IChangeTab. Friend and incoming-request counts go to the OnTrigerFriend passed
 * to newInstance, if one was given.
 */
package com.lorlalor.renretro.fragment.profileFriends

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.activity.DemoActivity
import com.lorlalor.renretro.activity.IChangeTab
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.ui.OnFriendItemClickListener
import com.lorlalor.renretro.ui.newdesign.dialogs.FriendNicknameDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDLocalization
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RewardedManager
import com.lorlalor.renretro.utils.UserObject

/**
 * Implements the presenter's View contract, so FriendsPresenter drives the UI through these
 * overrides.
 */
class FriendsFragment : BaseFragment(), ProfileFriendsContractInterface.View {
    lateinit var protocol: CallTabFragmentProtocol

    lateinit var lytRoot: RelativeLayout
    /**
     * Set to true in onResume and false in onPause. Both isProfilePage and fragmentIsLive report
     * it. updateViewData does not read it; it checks isFragmentLive instead.
     */
    var isLive = false
    lateinit var presenter: FriendsPresenter
    lateinit var rootView: View

    lateinit var recyclerView: RecyclerView
    lateinit var friendsAdapter: FriendsAdapter
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var emptyText: TextView

    /**
     * Only newInstance sets this. Every use goes through ?., so a fragment built any other way
     * shows counts but never reports them.
     */
    var trigger: OnTrigerFriend? = null

    lateinit var iChangeTab: IChangeTab

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both IChangeTab and CallTabFragmentProtocol, or these
        // casts throw ClassCastException at attach time.
        iChangeTab = context as IChangeTab
        protocol = context as CallTabFragmentProtocol
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_friends, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created here and not at construction, so a presenter call before
        // onViewCreated would hit an uninitialized lateinit.
        presenter = FriendsPresenter(this, api)

        Log.print("View: ${UserObject.isBusy}")
        // isInit is true, so the switch only mirrors the stored busy flag. Because the listener
        // below is not attached yet, this first sync is not reported.
        setChecked(UserObject.isBusy, true)
        // A CompoundButton fires this only when its checked state actually changes. When
        // setChecked sets the same value again, the listener does not fire a second time.
        view.findViewById<SwitchCompat>(R.id.switch1).setOnCheckedChangeListener { _, isChecked ->
            BIDReporter.reportFriendBusy(if (isChecked) "close" else "open")
            setChecked(isChecked)
        }

    }

    // isInit only updates the views, without storing the busy state
    private fun setChecked(isChecked: Boolean, isInit: Boolean = false) {
        Log.print("Update: ${UserObject.isBusy}")
        // Both branches set the container color, the switch text color, the checked state and the
        // text. Only a call with isInit false also writes the flag, so checked true with isInit
        // false stores isBusy = true.
        if (isChecked) {
            // requireView throws if the view is destroyed. Each step looks the view up again
            // instead of caching it.
            requireView().findViewById<LinearLayout>(R.id.userBusyContainer)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.userBusyRed
                    )
                )
            requireView().findViewById<SwitchCompat>(R.id.switch1).isChecked = true
            requireView().findViewById<SwitchCompat>(R.id.switch1)
                .setTextColor(ContextCompat.getColor(baseContext, R.color.white))
            requireView().findViewById<SwitchCompat>(R.id.switch1)
                .setText(baseContext.getString(R.string.userBusyText))
            if (!isInit) {
                UserObject.isBusy = true
                Log.print("Update:${isChecked} ${UserObject.isBusy}")
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.userBusyContainer)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.userBusyGri
                    )
                )
            requireView().findViewById<SwitchCompat>(R.id.switch1)
                .setTextColor(ContextCompat.getColor(baseContext, R.color.userBusyTextBlack))
            requireView().findViewById<SwitchCompat>(R.id.switch1).isChecked = false
            requireView().findViewById<SwitchCompat>(R.id.switch1)
                .setText(baseContext.getString(R.string.userAvailableText))
            if (!isInit) {
                UserObject.isBusy = false
                Log.print("Update:${isChecked} ${UserObject.isBusy}")
            }
        }
    }


    /**
     * Returns the layout found in initView; calling this first throws
     * UninitializedPropertyAccessException.
     */
    override fun getRootView(): ViewGroup {
        return lytRoot
    }

    override fun dismissProgressbar() {
        dismissProgressDialog()
    }

    override fun initView() {
        // These two ids are read from the com.elratec.renretro R class, while the rest come from
        // the app's own R.
        lytRoot = rootView.findViewById(com.elratec.renretro.R.id.lytRoot)
        recyclerView = rootView.findViewById(com.elratec.renretro.R.id.recyclerview)
        emptyText = rootView.findViewById(R.id.empty_text)
        swipeToRefresh = rootView.findViewById(R.id.swipeContainer)
        swipeToRefresh.setColorSchemeColors(
            ContextCompat.getColor(baseContext, R.color.dodger_blue),
            ContextCompat.getColor(baseContext, R.color.renretro_green_on),
            ContextCompat.getColor(baseContext, R.color.plus_color),
            ContextCompat.getColor(baseContext, android.R.color.holo_red_light)
        )

        // A refresh shows the spinner and starts both FriendManager.fetch and the presenter's
        // fetch. The spinner stays on until something calls loading(false), as updateViewData
        // does.
        swipeToRefresh.setOnRefreshListener {
            loading(true)
            FriendManager.fetch()
            presenter.fetchFriends()
        }

        recyclerView.layoutManager = LinearLayoutManager(baseContext)
        recyclerView.itemAnimator = DefaultItemAnimator()

        recyclerView.addItemDecoration(DividerItemDecoration(baseContext, LinearLayout.VERTICAL))

        // itemClickListener is a property initializer, so it already exists when initView runs
        // after construction.
        friendsAdapter = FriendsAdapter(listener = itemClickListener)
        recyclerView.adapter = friendsAdapter
    }

    enum class State {
        EMPTY,
        FULL
    }

    /**
     * Records whether the last updateViewData call showed rows (FULL) or the empty message
     * (EMPTY).
     */
    private var state = State.EMPTY

    override fun updateViewData(userList: List<UserFriend>) {
        // Handler() binds to the calling thread's looper and runs the block 200 ms later. The
        // block checks isFragmentLive first, so it does nothing if the fragment is no longer live
        // by then.
        Handler().postDelayed({
            if (isFragmentLive) {
                loading(false)
                // With 3 friends, the list is shown, the trigger gets "3" and the adapter gets the
                // list. With an empty list, the trigger gets "0" and the warning text shows. The
                // adapter is not cleared, so its old rows stay, but hidden.
                if (userList.isNotEmpty()) {
                    recyclerView.show()
                    emptyText.gone()
                    state = State.FULL
                    trigger?.trig(userList.size.toString())
                    friendsAdapter.updateUserList(userList)
                } else {
                    emptyText.show()
                    recyclerView.gone()
                    trigger?.trig("0")
                    emptyText.text = resources.getString(R.string.warning_no_friends)
                    state = State.EMPTY
                }
                // The loading bar is hidden in both cases, once the first result arrives.
                requireView().findViewById<ProgressBar>(R.id.loadingBar).gone()
            }
        }, 200)
    }

    /**
     * Passes both counts on as strings without change; nothing happens when no trigger was given.
     */
    override fun updateToolbar(friendSize: String, incomingFriend: String) {
        trigger?.trig(friendSize)
        trigger?.trigInComingFriend(incomingFriend)
    }

    override fun changeTabWithFriend(index: Int, item: UserFriend) {
        iChangeTab.changeTabWithFriend(index, item)
    }


    /**
     * Runs on the activity's UI thread, so presenter callbacks from any thread can toggle the
     * refresh spinner. runOnUiThread runs at once when already on that thread.
     */
    override fun loading(isLoading: Boolean) {
        (baseContext).runOnUiThread(object : Runnable {
            override fun run() {
                swipeToRefresh.isRefreshing = isLoading
            }
        })

    }

    /**
     * Turns the numeric error code into localized text and shows it under the failure title.
     * Confirming the dialog only logs.
     */
    override fun showError(errorCode: Int) {
        val error = BIDLocalization.error(errorCode, baseContext)
        BIDDialogManager.showDialog(
            baseContext,
            getString(R.string.renewpass_title_fail),
            error,
            object : BIDDialogManager.NextListener {
                override fun next() {
                    Log.v("Error", "")
                }
            })
    }

    /**
     * Confirming a nickname sends it to the presenter with the friend. Cancelling only hides the
     * soft keyboard.
     */
    override fun openFriendNickname(item: UserFriend) {
        val dialog = FriendNicknameDialog(
            baseContext,
            item,
            object : FriendNicknameDialog.OnNextListener {
                override fun onNext(nickname: String) {
                    presenter.updateFriendNickName(item, nickname)
                }

            })
        dialog.setOnCancelListener { hideKeyboard() }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        isLive = true

        Log.print(UserObject.isBusy.toString())
        // Re-syncs the switch each time the fragment resumes, because isBusy may have changed
        // elsewhere. If the value differs, the switch's listener fires and reports the change.
        setChecked(UserObject.isBusy, true)
    }

    override fun onPause() {
        super.onPause()
        isLive = false
    }

    override fun isProfilePage(): Boolean {
        return isLive
    }

    override fun hideKeyboard() {
        // currentFocus can be null; the call then passes a null window token.
        val view: View? = baseContext.currentFocus
        val inputMethodManager =
            baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 2)
    }

    override fun fragmentIsLive(): Boolean {
        return isLive
    }

    /**
     * Receives the adapter's row actions and routes each one to the presenter, a dialog or the
     * host activity.
     */
    private val itemClickListener = object : OnFriendItemClickListener {

        override fun isFetchOkay(isFetch: Boolean) {
        }

        override fun pokeClick(item: UserFriend) {
            presenter.pokeFriend(item)
        }

        override fun callClick(item: UserFriend) {
            // The state is set to WAITING_CALL before the connection check, so it is set even when
            // no call is placed.
            UserObject.setCurrentStateX(Constants.FragmentState.WAITING_CALL)
            // Calls go through the presenter only while chat is connected. Otherwise the host,
            // which must be a DemoActivity, restarts its login service and no call is placed.
            if (qbCallManagerKt().isChatConnected()) {
                presenter.callFriend(item)
            } else {
                (baseContext as DemoActivity).restartLoginService()
            }
        }

        override fun removeClick(item: UserFriend) {
            // BIDDialogManager shows the delete flow with api. Only on success is the removal
            // reported and the friend removed through the presenter; on failure nothing happens
            // here.
            BIDDialogManager.getInstance().deleteFriend(baseContext, api, item,
                object : BIDDialogManager.DeleteFriendListener {
                    override fun onDeleteFriendSuccess() {
                        BIDReporter.reportRemoveFriend(item)
                        presenter.removeFriend(item)
                    }

                    override fun onDeleteFriendFailed() {
                    }
                })
        }

        override fun updateFriendNickname(item: UserFriend, text: String) {
            // The text argument is not passed on; the presenter receives only the friend.
            presenter.clickFriendNickname(item)
        }

        override fun createConservation(item: UserFriend) {
            BIDReporter.reportCreateConservation()
            MessageLogic.showCreateConservation(api, baseContext, item,
                object : MessageLogic.ConservationCreateListener {
                    override fun onSuccess(conservationResponse: Conversation) {
                        Log.printMessages("conservation: $conservationResponse")
                        // Both a newly created conversation and an existing one switch to tab
                        // index 3 with that conversation.
                        iChangeTab.changeTabWithConversation(3, conservationResponse)
                    }

                    override fun openMessagePage(conversation: Conversation) {
                        Log.printMessages("openMessagePage ")
                        BIDReporter.reportGoToConvFromProfile()
                        iChangeTab.changeTabWithConversation(3, conversation)
                    }

                    override fun onFail(code: Int) {
                        // Only failure code 3000 opens the no-gold dialog, formatted with the
                        // friend's nickname. Every failure is logged below.
                        if (code == 3000) {
                            BIDTokenDialogManager.noGold(baseContext,
                                String.format(
                                    getString(R.string.start_conversation_no_gold_description),
                                    item.nickname
                                ),
                                object : NoGoldDialog.ListenerWithDismiss {
                                    override fun buyGold() {
                                        // Opens the purchase page with "createConversation" as the
                                        // source tag and the token from SubscribeActivityKT.
                                        baseContext.openPurchaseKTPage(
                                            "createConversation",
                                            SubscribeActivityKT.token
                                        )
                                    }

                                    override fun dismiss(isClickBuyGold: Boolean) {
                                        // When the dialog closes without a tap on buy gold, and a
                                        // user is stored, a rewarded gold offer opens for that
                                        // user instead.
                                        if (!isClickBuyGold) {
                                            UserObject.getUser()?.let {
                                                Log.printReward(it.toString())
                                                RewardedManager.openGoldPrize(
                                                    baseContext,
                                                    it, api, "createConservation"
                                                )
                                            }
                                        }
                                    }
                                })
                        }

                        Log.printMessages("conservation: fail")
                    }
                })

        }
    }

    /**
     * Returns a fixed index; isTabFragment below reports false for this fragment.
     */
    override fun getIndex(): Int {
        return 9878
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    companion object {


        /**
         * Build the fragment through this method so that trigger is set. The arguments bundle
         * stays empty, so a fragment the system re-creates has no trigger and passes no counts.
         */
        fun newInstance(triggerx: OnTrigerFriend): FriendsFragment {
            val fragment = FriendsFragment()

            fragment.trigger = triggerx

            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
