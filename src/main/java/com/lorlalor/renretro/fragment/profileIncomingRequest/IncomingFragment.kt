/*
 * Shows incoming friend requests in one list and the user's own pending requests in a second list,
 * and passes taps on them to IncomingPresenter. onCreateView builds the presenter, initView binds
 * views and adapters, and onResume sets the live flag and fetches. The presenter answers through
 * the View methods: loading drives the refresh spinner, updateViewData fills both lists from its
 * argument and from FriendManager, and the open methods show dialogs. The pay dialog checks the
 * gold balance before asking the presenter to add the friend again.
 */
package com.lorlalor.renretro.fragment.profileIncomingRequest

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.UserPendingFriend
import com.lorlalor.renretro.model.response.UserInComingFriends
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.BIDInComingDialog
import com.lorlalor.renretro.ui.BIDIncomingAddedFriendDialog
import com.lorlalor.renretro.ui.BIDIncomingtimer
import com.lorlalor.renretro.ui.adapters.RequestFriendsAdapter
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.UserAmount
import com.lorlalor.renretro.utils.UserObject

import java.util.Date

class IncomingFragment: BaseFragment(), IncomingRequestContractInterface.View {

    /**
     * Row-tap callback given to InComingFriendAdapter; the instance built in initView forwards the
     * tapped request straight to presenter.addIncomingFriend.
     */
    interface OnItemClickListener{
        fun onClick(userInComingFriends: UserInComingFriends)
    }

    lateinit var rootLytView: LinearLayout
    lateinit var lytRoot: RelativeLayout
    lateinit var recyclerView: RecyclerView
    lateinit var bidIncomingtimer: BIDIncomingtimer
    lateinit var emptyText: TextView
    lateinit var limitedTime: TextView
    lateinit var headerContainer: LinearLayout
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var pendingSize: TextView
    lateinit var pendingRequest: RecyclerView
    lateinit var inComingFriendsAdapter: InComingFriendAdapter
    lateinit var pendingAdapter: RequestFriendsAdapter
    lateinit var trigger: OnTrigerInComingFriend
    /**
     * Assigned in onCreateView, so the swipe listener, the row-tap path and onResume all need the
     * view to have been created first.
     */
    lateinit var presenter: IncomingPresenter

    lateinit var rootView: View


    companion object {
        fun newInstance(trigger: OnTrigerInComingFriend): IncomingFragment{
            val currentFragment = IncomingFragment()
            val args = Bundle()
            // The trigger lives only on this instance and is not put in the arguments Bundle, so
            // an instance recreated by the system has none and updateViewData skips it.
            currentFragment.trigger = trigger
            currentFragment.arguments = args
            return currentFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_incoming_friends, container, false)
        // A new presenter is built on each view creation, bound to this fragment as its View.
        presenter = IncomingPresenter(this,api, baseContext.globalsX)
        return rootView
    }

    /**
     * lytRoot is lateinit and set only in initView, so calling this before initView throws.
     */
    override fun getRootView(): ViewGroup? {
        return lytRoot
    }

    override fun initView() {
        rootLytView = rootView.findViewById(R.id.rootLytView)
        lytRoot = rootView.findViewById(com.elratec.renretro.R.id.lytRoot)
        recyclerView =  rootView.findViewById(R.id.inComingRecycler)
        bidIncomingtimer =  rootView.findViewById(R.id.incoming_timer)
        emptyText =  rootView.findViewById(R.id.empty_text)
        headerContainer =  rootView.findViewById(R.id.header_container)
        limitedTime =  rootView.findViewById(R.id.limited_time_text)
        swipeToRefresh = rootView.findViewById(R.id.swipeContainer)
        swipeToRefresh.setColorSchemeColors(ContextCompat.getColor(baseContext, R.color.dodger_blue), ContextCompat.getColor(baseContext, R.color.renretro_green_on), ContextCompat.getColor(baseContext, R.color.plus_color), ContextCompat.getColor(baseContext, android.R.color.holo_red_light))
        // The spinner is turned on here and turned off in updateViewData or through
        // loading(false).
        swipeToRefresh.setOnRefreshListener {
            swipeToRefresh.isRefreshing = true
            presenter.fetchFriends()
        }
        pendingSize = rootView.findViewById(R.id.requestLength)
        pendingRequest = rootView.findViewById(R.id.requestList)
        pendingRequest.layoutManager = LinearLayoutManager(context)
        pendingRequest.addItemDecoration(DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL))
        pendingRequest.itemAnimator = DefaultItemAnimator()
        // Tapping a pending request only shows a warning dialog. Its next() is empty, so closing
        // the dialog leaves the request as it is.
        pendingAdapter = RequestFriendsAdapter(baseContext, object : com.lorlalor.renretro.ui.OnItemClickListener<UserPendingFriend> {
            override fun onItemClick(friend: UserPendingFriend) {
                  BIDDialogManager.showDialog(context,getString(R.string.warning), getString(R.string.warning_friends_not_accepted), object : BIDDialogManager.NextListener{
                        override fun next() {

                        }
                    })
            }
        })
        pendingRequest.adapter = pendingAdapter



        // The text is set only on API 23 and above. On older devices the view keeps whatever the
        // layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            limitedTime.text = getString(R.string.you_have_limited_time_add_friends)
        }


        // The adapter starts empty. updateViewData fills it by calling replace with each fetched
        // list.
        inComingFriendsAdapter = InComingFriendAdapter(mutableListOf(), object: OnItemClickListener{
            override fun onClick(userInComingFriends: UserInComingFriends) {
                presenter.addIncomingFriend(userInComingFriends)
            }

        })

        val mLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = inComingFriendsAdapter
    }

    override fun loading(isShow: Boolean) {
        // runOnUiThread lets the presenter call this from any thread.
        baseContext.runOnUiThread {
            swipeToRefresh.isRefreshing = isShow
        }
    }

    /**
     * This touches views directly without posting to the UI thread, so callers must already be on
     * the main thread.
     */
    override fun updateViewData(userInComingFriends: List<UserInComingFriends>){
            swipeToRefresh.isRefreshing = false

            if (userInComingFriends.isEmpty()) {
                recyclerView.gone()
                headerContainer.gone()
                emptyText.show()
                // The counts are sent as strings. For example, an empty list sends trig("0") and a
                // list of 4 sends trig("4"). Either way trigFriend gets the size of the
                // FriendManager friend list.
                if (::trigger.isInitialized) {
                    trigger.trig("0")
                    trigger.trigFriend(FriendManager.getFriendList().size.toString())
                }
            } else {
                swipeToRefresh.show()
                recyclerView.show()
                headerContainer.show()
                emptyText.gone()
                // The countdown restarts only when there are requests to show. With an empty list
                // the header holding the timer is hidden.
                setTime(FriendManager.getResetTime())
                inComingFriendsAdapter.replace(userInComingFriends)
                if (::trigger.isInitialized) {
                    trigger.trig(userInComingFriends.size.toString())
                    trigger.trigFriend(FriendManager.getFriendList().size.toString())
                }
            }
            // The weight sum is 1 when nothing is pending and 2 otherwise, which gives the pending
            // list room. For example, 3 pending requests set the weight sum to 2 and format the
            // label with "3". With none pending, the pending adapter is not cleared.
            if(FriendManager.getPendingFriendRequests().isEmpty()){
                changeRootLytViewWeight(1f)
            }else {
                changeRootLytViewWeight(2f)
                pendingSize.text = getString(R.string.request_friend,"${FriendManager.getPendingFriendRequests().size}")
                pendingAdapter.replace(FriendManager.getPendingFriendRequests())
            }

    }

    // time is the reset moment in epoch seconds; the timer gets the seconds left until then
    private fun setTime(time: Long) {
        // The value is epoch milliseconds divided by 1000 to match time. For example, a reset time
        // of 5000 with now at 1400 gives 3600 seconds. A reset time that has already passed gives
        // a negative value, which is passed on unchanged.
        val currentDateLong: Long = (Date().time) / 1000
        val timeout = time - currentDateLong
        if (bidIncomingtimer != null) {
            bidIncomingtimer.setTimer(timeout)
        }
    }

    /**
     * Shows the added friend together with the friend request limit the presenter supplied.
     */
    override fun openFriendAdded(userInComingFriends: UserInComingFriends, friendRequestLimit: Int) {
        val blindIncomingDialog = BIDIncomingAddedFriendDialog(baseContext)
        blindIncomingDialog.setData(userInComingFriends, friendRequestLimit)
        blindIncomingDialog.show()
    }

    override fun openSubscriptionDialog(userInComingFriends: UserInComingFriends) {

        // The dialog offers two paths. nextUpgrade opens the subscription purchase page, and
        // nextwithGold spends gold.
        val blindIncomingDialogUpgrade = BIDInComingDialog(baseContext, userInComingFriends, object : BIDInComingDialog.OnNextListener {
            override fun nextUpgrade() {
                baseContext.openPurchaseKTPage("_FINCOMING", SubscribeActivityKT.subs)
            }

            override fun nextwithGold() {
                // If the balance is below the add-friend cost, for example 5 against 10, the
                // no-gold dialog opens and the presenter is never called. buyGold reports the
                // event and then opens the token purchase page.
                if(UserAmount.getAmount() < GoldConstant.getAddFriend()){
                    BIDTokenDialogManager.noGold(baseContext, getString(R.string.coin_insufficient_alert_message), object : NoGoldDialog.Listener{
                        override fun buyGold() {
                            BIDAppReporter.getInstance().reportShowCoins("incomingFragment")
                            baseContext.openPurchaseKTPage("InComingFragment", SubscribeActivityKT.token)
                        }

                        override fun dismiss() {

                        }

                    })
                    return
                }
                // This passes true as a second argument, unlike the row-tap path in initView,
                // which passes only the request.
                presenter.addIncomingFriend(userInComingFriends, true)
            }
        })
        // The premium flag is set only when a current user exists; without one the dialog is shown
        // with its own default.
        UserObject.getUser()?.let {
            blindIncomingDialogUpgrade.setPremium(it.isPremium)
        }
        blindIncomingDialogUpgrade.show()
    }

    override fun onResume() {
        super.onResume()
        // On every resume the live flag is set and the list is fetched again. onPause clears the
        // flag.
        presenter.isFragmentLive(true)
        presenter.fetchFriends()
    }

    override fun onPause() {
        super.onPause()
        presenter.isFragmentLive(false)
    }
    override fun isProfilePage(): Boolean {
        // The profile page is taken to be the tab with index 4 in UserObject.currentTab.
        return UserObject.currentTab == 4
    }

    override fun changeRootLytViewWeight(weightSum: Float) {
        rootLytView.weightSum = weightSum
    }

    override fun isFragmentLive(): Boolean {
        // This reads the isFragmentLive property, which is not declared in this class, rather than
        // the value passed to presenter.isFragmentLive.
        return isFragmentLive
    }

    override fun getIndex(): Int = 12421
    override fun isTabFragment(): Boolean = false
}
