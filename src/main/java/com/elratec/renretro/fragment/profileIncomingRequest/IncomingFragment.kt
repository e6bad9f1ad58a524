/*
 * Shows the user's incoming friend requests and their own outgoing pending requests in two lists,
 * and lets them accept an incoming request. Lifecycle calls drive the presenter: onViewCreated
 * creates it and the user view model, onResume marks it live and asks it to fetch, and the
 * contract's View methods here (loading, updateViewData, openFriendAdded, openSubscriptionDialog)
 * redraw the screen or open dialogs. Accepting a request always fetches the current user through
 * the view model first, then hands both to presenter.addIncomingFriend. Request counts go out
 * through the optional trigger. The outgoing list and the friend count are read from
 * FriendManager, not from the presenter.
 */
package com.elratec.renretro.fragment.profileIncomingRequest

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.response.UserInComingFriends
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.BIDInComingDialog
import com.elratec.renretro.ui.BIDIncomingtimer
import com.elratec.renretro.ui.adapters.RequestFriendsAdapter
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject
import com.github.hariprasanths.bounceview.BounceView

import java.util.ArrayList
import java.util.Date

/**
 * Every view field below is lateinit and is assigned in initView from rootView, so the methods
 * that use them need onCreateView and initView to have run first.
 */
class IncomingFragment : BaseFragment(), IncomingRequestContractInterface.View {
    lateinit var presenter: IncomingPresenter
    lateinit var userViewmodel: UserViewModel
    lateinit var inComingFriendsAdapter: InComingFriendAdapter
    /**
     * Set only by newInstance; while null, updateViewData skips reporting counts.
     */
    var trigger: OnTrigerInComingFriend? = null
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var limitedTime: TextView
    lateinit var rootView: View
    lateinit var headerContainer: LinearLayout
    /**
     * Nullable, so the header updates use safe calls and skip silently if the layout lacks these
     * views.
     */
    var incomingText: TextView? = null
    var outgoingrequstText: TextView? = null
    lateinit var emptyText: TextView

    lateinit var rootLytView: LinearLayout
    lateinit var lytRoot: RelativeLayout
    lateinit var pendingSize: TextView
    lateinit var pendingRequest: RecyclerView
    lateinit var pendingAdapter: RequestFriendsAdapter
    lateinit var bidIncomingtimer: BIDIncomingtimer

    /**
     * Stores the inflated layout in rootView because initView finds all of its views through that
     * field rather than through getView.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_incoming_friends, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, which runs before onResume, so the lateinit presenter is set when onResume
        // calls fetchFriends.
        presenter = IncomingPresenter(this, api)

        // The factory passes the api and the host's persistence layer, and the model is scoped to
        // this fragment.
        userViewmodel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)).get(UserViewModel::class.java)
    }

    override fun isFragmentLiveView() = isFragmentLive

    override fun initView() {
        rootLytView = rootView.findViewById(R.id.rootLytView)
        lytRoot = rootView.findViewById(R.id.lytRoot)
        recyclerView = rootView.findViewById(R.id.inComingRecycler)
        bidIncomingtimer = rootView.findViewById(R.id.incoming_timer)
        emptyText = rootView.findViewById(R.id.empty_text)
        headerContainer = rootView.findViewById(R.id.header_container)
        incomingText = rootView.findViewById(R.id.incomingTextID)
        outgoingrequstText = rootView.findViewById(R.id.outgoingrequstTextID)
        limitedTime = rootView.findViewById(R.id.limited_time_text)



        swipeToRefresh = rootView.findViewById(R.id.swipeContainer)
        swipeToRefresh.setColorSchemeColors(
                ContextCompat.getColor(baseContext, R.color.dodger_blue),
                ContextCompat.getColor(baseContext, R.color.renretro_green_on),
                ContextCompat.getColor(baseContext, R.color.plus_color),
                ContextCompat.getColor(baseContext, android.R.color.holo_red_light)
        )

        // Shows the spinner at once; it is cleared by updateViewData or by the presenter through
        // loading(false).
        swipeToRefresh.setOnRefreshListener {
            swipeToRefresh.isRefreshing = true
            presenter.fetchFriends()
        }

        // The !! turns a missing view into an immediate exception here instead of a later lateinit
        // failure.
        pendingSize = rootView.findViewById<TextView>(R.id.requestLength)!!
        pendingRequest = rootView.findViewById<RecyclerView>(R.id.requestList)!!

        pendingRequest.layoutManager = LinearLayoutManager(context)
        pendingRequest.addItemDecoration(
                DividerItemDecoration(
                        baseContext,
                        DividerItemDecoration.VERTICAL
                )
        )
        pendingRequest.itemAnimator = DefaultItemAnimator()


        // A tap on an outgoing request ignores the item and only shows a warning that the request
        // has not been accepted yet.
        pendingAdapter =
                RequestFriendsAdapter(baseContext) { _: UserPendingFriend ->
                    BIDDialogManager.showDialog(
                            context,
                            getString(R.string.warning),
                            getString(R.string.warning_friends_not_accepted)
                    ) { }

                }

        pendingRequest.adapter = pendingAdapter

        // On API levels below 23 the label keeps whatever text the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            limitedTime.text =
                    (getString(R.string.you_have_limited_time_add_friends))
        }

        // Starts with an empty list; updateViewData fills it through replace.
        inComingFriendsAdapter = InComingFriendAdapter(
                requireActivity(),
                ArrayList(),
                object : OnItemClickListener {
                    // Uses the two-argument addIncomingFriend, with no gold flag, unlike the gold
                    // path in openSubscriptionDialog.
                    override fun onClick(userInComingFriends: UserInComingFriends) {
                        userViewmodel.getUserSync("inComing",
                                object : UserViewModel.UserCallBack {
                                    override fun get(user: User) {
                                        presenter.addIncomingFriend(userInComingFriends, user)
                                    }
                                })

                    }
                }
        )

        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration =
                DividerItemDecoration(baseContext, linearLayoutManager.orientation)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.visibility = View.VISIBLE

        recyclerView.adapter = inComingFriendsAdapter
    }

    /**
     * Posts through runOnUiThread, so this can be called from any thread; when the caller is
     * already on the UI thread it runs immediately.
     */
    override fun loading(isShow: Boolean) {
        baseContext.runOnUiThread {
            swipeToRefresh.isRefreshing = isShow
        }
    }

    /**
     * Unlike loading, this touches views directly, so it must be called on the UI thread. It
     * clears the spinner, then redraws both sections.
     */
    override fun updateViewData(userInComingFriends: List<UserInComingFriends>) {

        swipeToRefresh.isRefreshing = false

        // On an empty list the adapter is not replaced, so it keeps its previous items while the
        // list is hidden. The header loses its count and the trigger gets "0".
        if (userInComingFriends.isEmpty()) {
            gone(recyclerView)
            gone(headerContainer)
            show(emptyText)
            incomingText?.text = (getString(R.string.incomereq))
            trigger?.trig("0")
            trigger?.trigFriend(FriendManager.getFriendList().size.toString())

        } else {
            show(swipeToRefresh)
            show(recyclerView)
            show(headerContainer)
            gone(emptyText)
            // With three requests the header reads the incomereq string followed by " (3)", and
            // the trigger receives "3".
            val incomingHeader = getString(R.string.incomereq) + " (" + userInComingFriends.size + ")"
            incomingText?.text = incomingHeader
            // The countdown is refreshed only when there is at least one incoming request.
            setTime(FriendManager.getResetTime())
            this.inComingFriendsAdapter.replace(userInComingFriends)
            trigger?.trig(userInComingFriends.size.toString())
            trigger?.trigFriend(FriendManager.getFriendList().size.toString())
        }


        // The outgoing section is drawn in both branches from FriendManager's current pending
        // list; only the empty label and the header count differ.
        if (FriendManager.getPendingFriendRequests().isEmpty()) {
            requireView().findViewById<TextView>(R.id.empty_textOutgoingID).visibility =
                    View.VISIBLE
            pendingAdapter.replace(FriendManager.getPendingFriendRequests())
            outgoingrequstText?.text = (getString(R.string.outreq))

        } else {
            requireView().findViewById<TextView>(R.id.empty_textOutgoingID).visibility = View.GONE
            pendingAdapter.replace(FriendManager.getPendingFriendRequests())

            val outgoingHeader: String =
                    getString(R.string.outreq) + " (" + FriendManager.getPendingFriendRequests().size + ")"
            outgoingrequstText?.text = outgoingHeader
        }
    }

    /**
     * Set the seconds remaining until the given time to the timer
     *
     * @param time reset time in seconds
     */
    private fun setTime(time: Long) {
        //Subtract the current time in seconds
        var time = time

        // date2 holds the current epoch seconds as its millisecond value, so date2.time is "now in
        // seconds". A reset time of 1,000,100 at now 1,000,000 gives 100 seconds, and a reset time
        // already past gives a negative value.
        val date1 = Date()
        val date2 = Date(date1.time / 1000)
        time -= date2.time

        // bidIncomingtimer is a non-null lateinit type, so this check is always true once initView
        // has run.
        if (bidIncomingtimer != null)
            bidIncomingtimer.setTimer(time)
    }

    /**
     * friendRequestLimit is not used; the dialog only reports that the user is already a friend.
     */
    override fun openFriendAdded(
            userInComingFriends: UserInComingFriends,
            friendRequestLimit: Int
    ) {
        showInfoMessage(baseContext, userInComingFriends)
    }


    /**
     * Offers two ways to accept: the upgrade button opens the subscription purchase page, and the
     * gold button accepts for gold.
     */
    override fun openSubscriptionDialog(userInComingFriends: UserInComingFriends) {
        val bidIncomingFriendDialog = BIDInComingDialog(
                baseContext,
                userInComingFriends,
                object : BIDInComingDialog.OnNextListener {

                    override fun nextUpgrade() {
                        baseContext.openPurchaseKTPage("_FINCOMING", SubscribeActivityKT.subs)
                    }

                    override fun nextwithGold() {
                        // Equal balances pass: a balance of 10 against a cost of 10 goes on to
                        // accept, while 9 shows the not-enough-gold dialog.
                        if (UserAmount.getAmount() < GoldConstant.getAddFriend()) {
                            BIDTokenDialogManager.noGold(
                                    baseContext,
                                    getString(R.string.coin_insufficient_alert_message),
                                    object : NoGoldDialog.Listener {
                                        override fun buyGold() {
                                            BIDAppReporter.getInstance().reportShowCoins("incomingFragment")
                                            baseContext.openPurchaseKTPage("InComingFragment", SubscribeActivityKT.token)
                                        }

                                        override fun dismiss() {}

                                    })

                        } else {
                            userViewmodel.getUserSync("inComing",
                                    object : UserViewModel.UserCallBack {
                                        override fun get(user: User) {
                                            // The third argument, true, marks this accept as paid
                                            // with gold, unlike the plain accept from a list tap.
                                            presenter.addIncomingFriend(
                                                    userInComingFriends,
                                                    user,
                                                    true
                                            )
                                        }
                                    })
                        }
                    }
                })
        // If no current user is cached, setPremium is skipped and the dialog keeps its default
        // state.
        val currentUser =  UserViewModel.userX
        if(currentUser != null)
            bidIncomingFriendDialog.setPremium(currentUser.isPremium)
        bidIncomingFriendDialog.show()
    }

    interface OnItemClickListener {
        fun onClick(userInComingFriends: UserInComingFriends)

    }


    /**
     * Create info dialog and show it for users who already have friend status
     *
     * @param context context used to build the dialog
     */
    private fun showInfoMessage(context: Context, userInComingFriends: UserInComingFriends) {
        // Inflated with a null parent because the AlertDialog supplies the window that holds it.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.friend_added_dialog, null)
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(dialogView)
        val dialog_avatar: BIDAvatar = dialogView.findViewById(R.id.dialog_avatar)
        val name: TextView = dialogView.findViewById(R.id.dialog_name)
        val limits: TextView = dialogView.findViewById(R.id.dialog_limits)
        name.text = (userInComingFriends.user.nickname)
        limits.text = context.getString(R.string.incomingdialog_already_friends)
        dialog_avatar.data(
                userInComingFriends.user.avatar.url,
                userInComingFriends.user.isPremium
        )
        dialog_avatar.showLevelBadge(userInComingFriends.user.level.level)
        // Loads the font from the app's assets each time the dialog is built.
        limits.typeface = Typeface.createFromAsset(context.assets, "fonts/Lato-Bold.ttf")
        val ok_button = dialogView.findViewById<Button>(R.id.okButtonID)
        BounceView.addAnimTo(ok_button)
        limits.text = context.getString(R.string.incomingdialog_already_friends)
        ok_button.text = context.getString(R.string.ok)
        val alert = builder.create()

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (alert.window != null) {
            alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        BounceView.addAnimTo(alert)

        alert.show()
        // The listener is set after show, which is fine because a tap can only arrive once the
        // dialog is visible. OK dismisses the dialog and starts the same refresh as a swipe.
        ok_button.setOnClickListener {
            alert.dismiss()
            swipeToRefresh.isRefreshing = true
            presenter.fetchFriends()
        }
    }


    /**
     * Marks the presenter live before fetching, so every return to this screen reloads both lists.
     */
    override fun onResume() {
        super.onResume()
        this.presenter.isFragmentLive(true)
        this.presenter.fetchFriends()
    }

    /**
     * Tells the presenter the screen is no longer live; isFragmentLiveView reports the base
     * class's own flag separately.
     */
    override fun onPause() {
        super.onPause()
        this.presenter.isFragmentLive(false)
    }

    /**
     * Depends only on the shared UserObject.currentTab value, not on this fragment's state.
     */
    override fun isProfilePage() = UserObject.currentTab == 4

    /**
     * Needs initView to have set rootLytView; called earlier, it throws an uninitialized lateinit
     * exception.
     */
    override fun changeRootLytViewWeight(weightSum: Float) {
        rootLytView.weightSum = weightSum
    }

    override fun isTabFragment() = false

    companion object {
        /**
         * The trigger is held only in the instance field and the arguments bundle stays empty, so
         * a fragment created without this method has a null trigger.
         */
        fun newInstance(trigger: OnTrigerInComingFriend): IncomingFragment {
            val args = Bundle()
            val fragment = IncomingFragment()
            fragment.trigger = trigger
            fragment.arguments = args
            return fragment
        }
    }
}
