/*
 * Shows a list of channels with a pull-to-refresh gesture, a promotional banner and, for
 * non-premium users, a second purchase banner. onCreateView finds the views, creates both
 * ViewModels and registers the observers. onResume then sets up the banner and asks TopicViewModel
 * to fetch, and the channelsLiveData result replaces the adapter contents. A tap on a channel
 * either goes through the location-permission path for the placeholder channel, or updates the
 * user's channel through UserViewModel and switches to tab 2 once that finishes. The host context
 * must implement both IChangeTab and NavigationViewController, because onAttach casts it to each.
 */
package com.lorlalor.renretro.fragment.topics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.IChangeTab
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.fragment.avatarv2.AvatarsObject
import com.lorlalor.renretro.model.Avatar
import com.lorlalor.renretro.model.Channel
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.BIDCircularImageView
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BannerViewState
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.PiccassoUtil
import com.lorlalor.renretro.utils.UserObject

import io.reactivex.disposables.Disposable

class TopicTabFragmentkt : BaseFragment() {

    /**
     * Callback handed to TopicAdapterKt. The only implementation is the anonymous listener built
     * in onCreateView.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Channel)
    }

    lateinit var iChangeTab: IChangeTab
    lateinit var navigationController: NavigationViewController

    lateinit var rootLayout: View
    lateinit var lytRoot: RelativeLayout
    lateinit var topics: RecyclerView
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var loadingBar: ProgressBar

    lateinit var bannerViw: LinearLayout
    lateinit var readBannerViw: LinearLayout
    lateinit var bannerViewText: AppCompatTextView
    lateinit var mAdapter: TopicAdapterKt

    lateinit var avatar1: BIDCircularImageView
    lateinit var avatar2: BIDCircularImageView
    lateinit var avatar3: BIDCircularImageView
    lateinit var avatar4: BIDCircularImageView

    /**
     * Holds avatar1 to avatar4 in that order. randomGold and randomAvatars write to indexes 0 to
     * 3, so onCreateView must have filled this list before bannerViewInit runs.
     */
    var avatarViewList = ArrayList<BIDCircularImageView>()

    lateinit var model: TopicViewModel
    lateinit var userViewModel: UserViewModel

    var disposable: Disposable? = null
    var disposableLocation: Disposable? = null
    /**
     * Read from the KEY_INDEX argument and returned by getIndex. It stays 0 when no arguments are
     * set, and Bundle.getInt also returns 0 when the key is missing.
     */
    private var index: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host does not implement the interface.
        iChangeTab = context as IChangeTab
        navigationController = context as NavigationViewController
    }

    companion object {
        private var KEY_INDEX = "KEY_INDEX"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing `this` scopes both ViewModels to this fragment rather than to the activity.
        model = ViewModelProviders.of(this).get(TopicViewModel::class.java)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        rootLayout = inflater.inflate(R.layout.fragment_tab_topics, container, false)
        rootLayout.tag = tag
        lytRoot = rootLayout.findViewById(com.elratec.renretro.R.id.lytRoot)
        swipeToRefresh = rootLayout.findViewById(R.id.swipeContainer)
        topics = rootLayout.findViewById(R.id.topics)
        loadingBar = rootLayout.findViewById(com.elratec.renretro.R.id.loadingBar)
        bannerViw = rootLayout.findViewById(R.id.bannerView)
        bannerViewText = rootLayout.findViewById(R.id.bannerViewText)
        readBannerViw = rootLayout.findViewById(com.elratec.renretro.R.id.read_banner)

        avatar1 = rootLayout.findViewById(R.id.avatar_1)
        avatar2 = rootLayout.findViewById(R.id.avatar_2)
        avatar3 = rootLayout.findViewById(R.id.avatar_3)
        avatar4 = rootLayout.findViewById(R.id.avatar_4)
        avatarViewList.add(avatar1)
        avatarViewList.add(avatar2)
        avatarViewList.add(avatar3)
        avatarViewList.add(avatar4)

        arguments?.let {
            index = it.getInt(KEY_INDEX)
        }

        topics.setLayoutManager(LinearLayoutManager(baseContext))
        topics.scrollToPosition(0)
        val controller = AnimationUtils.loadLayoutAnimation(
            baseContext,
            R.anim.layout_animation_fall_down
        )

        topics.setLayoutAnimation(controller)

        // Every tap is reported first. The placeholder channel is then handled here, and every
        // other channel goes to onItemClickView.
        val listener = object : TopicTabFragmentkt.OnItemClickListener {
            override fun onItemClick(item: Channel) {
                BIDAppReporter.getInstance()
                    .reportChannelSelected(item.channelID, item.getText(getString(R.string.lang)))
                // The placeholder channel needs the location permission before topics can be fetched
                if (item.channelID == "FAKECHANNELID") {
                    // Without the permission, the user is sent to the permission screen. With it,
                    // the list is refetched, which replaces the placeholder through the
                    // channelsLiveData observer.
                    if (ContextCompat.checkSelfPermission(
                            baseContext,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.printLocation("No, location permission")
                        baseContext.openPermission(Constants.Permission.PERMISSION_LOCATION)
                    } else {
                        model.fetchTopic(api)
                    }
                } else {
                    onItemClickView(item)
                }
            }
        }

        mAdapter = TopicAdapterKt(this, listener, baseContext)
        topics.setAdapter(mAdapter)

        // The spinner started by the swipe is stopped only by the channelsLiveData or
        // errorLiveData observers. If neither emits, it keeps spinning.
        swipeToRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                model.fetchTopic(api)
            }
        })

        bannerViw.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads Constants.bannerViewShow at click time, not the state used when the banner
                // was drawn. NONE and any other state do nothing.
                when (Constants.bannerViewShow) {
                    BannerViewState.GOLD -> {
                        baseContext.openPurchaseKTPage("BannerGOLD", SubscribeActivityKT.token)
                    }
                    BannerViewState.AVATAR -> {
                        val controller = findNavController()
                        val destination = controller.currentDestination
                        // NavController.navigate throws if the action is not defined from the
                        // current destination. Checking the destination first also stops a second
                        // quick tap from navigating again.
                        if (destination != null && destination.id == R.id.topicsTabFragment) {
                            BIDReporter.reportOpenAvatar(name())
                            controller.navigate(R.id.action_topicsTabFragment_to_avatarV2Fragment)
                        }
                    }
                }
            }
        })

        swipeToRefresh.setColorSchemeColors(
            ContextCompat.getColor(baseContext, R.color.dodger_blue),
            ContextCompat.getColor(baseContext, R.color.renretro_green_on),
            ContextCompat.getColor(baseContext, R.color.plus_color),
            ContextCompat.getColor(baseContext, android.R.color.holo_red_light)
        )

        // If there is no user, neither branch runs and readBannerViw keeps whatever visibility the
        // layout gives it.
        UserObject.user?.let {
            if (it.isPremium.not()) {
                mAdapter.selectChannel(it.channel._id)
                readBannerViw.show()
                readBannerViw.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        baseContext.openPurchaseKTPage("topicBanner", SubscribeActivityKT.subs)
                        BIDReporter.reportYellowBanner("Topic")
                    }
                })

            } else {
                readBannerViw.gone()
            }
        }

        // Runs on each new channel list. The boolean passed to replace depends on whether fine
        // location permission is granted at that moment. The observer then redraws and animates
        // the list and clears both the progress dialog and the refresh spinner.
        model.channelsLiveData.observe(viewLifecycleOwner, Observer {
            if (ContextCompat.checkSelfPermission(
                    baseContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.printLocation("No, location permission")
                mAdapter.replace(it, true)
            } else {
                Log.printLocation("Yes, location permission")
                mAdapter.replace(it, false)
            }

            mAdapter.notifyDataSetChanged()
            topics.scheduleLayoutAnimation()
            dismissProgressDialog()
            swipeToRefresh.isRefreshing = false

            // The 500 ms delay runs after the list is shown. The isFragmentLive check skips the
            // navigation call if the fragment has gone in the meantime.
            Handler().postDelayed({
                if (this.isFragmentLive)
                    navigationController.show("TopicResume")
            }, 500)

        })

        // Keeps the adapter's highlighted channel in step with every user update, including the
        // one that follows updateChannel.
        userViewModel.getUserLiveData().observe(viewLifecycleOwner, {
            mAdapter.selectChannel(it.channel._id)
        })

        model.loadingLiveData.observe(viewLifecycleOwner, {
            if (it)
                loadingBar.show()
            else
                loadingBar.gone()
        })

        // On error only the loading indicators are cleared, so the current list stays on screen.
        model.errorLiveData.observe(viewLifecycleOwner, {
            swipeToRefresh.isRefreshing = false
            dismissProgressDialog()
        })

        userViewModel.getUser()

        return rootLayout
    }

    /**
     * Called from each onResume. GOLD shows the sale text with a gold image in all four slots.
     * AVATAR picks images from the avatars that cost gold. NONE hides the banner, and any other
     * state leaves it as it is.
     */
    private fun bannerViewInit() {
        when (Constants.bannerViewShow) {
            BannerViewState.GOLD -> {
                baseContext.runOnUiThread {
                    bannerViw.show()
                    bannerViewText.text = baseContext.getString(R.string.gold_is_on_sale)
                    randomGold()
                }
            }
            BannerViewState.AVATAR -> {
                com.lorlalor.renretro.utils.Log.avatar("bannerViewInit")
                bannerViw.show()
                baseContext.runOnUiThread {
                    // Keeps only avatars with goldAmount above 0. For example, amounts 0, 50 and
                    // 100 leave two avatars, so only two slots get a new image. A null avatarsList
                    // draws nothing.
                    val avatars = AvatarsObject.avatarsList?.filter {
                        it.goldAmount > 0
                    }
                    avatars?.let { randomAvatars(it) }
                }
            }
            BannerViewState.NONE -> {
                bannerViw.gone()
            }
            else -> {
            }
        }
    }

    private fun randomGold() {
        // 0..3 is inclusive, so all four slots get the same gold drawable.
        for (i in 0..3) {
            PiccassoUtil.showImage("TopicAvatar", R.drawable.single_gold, avatarViewList[i])
        }
    }

    /**
     * Fills up to four views: each pass removes the chosen one, and the loop stops once none
     * remain. For example, with 5 avatars the picks come from 5, 4, 3 and then 2 remaining.
     */
    private fun randomAvatars(avatarp: List<Avatar>) {
        var avatarsList = avatarp
        for (i in 0..3) {
            // After an early break, the remaining slots keep whatever image they last showed.
            if (avatarsList.isEmpty()) break
            // Picks an index from 0 to size - 1 of the avatars still left. With three left, rand
            // is 0, 1 or 2.
            val rand = (0 until avatarsList.size).random()
            PiccassoUtil.showImage(
                "TopicAvatar",
                avatarsList[rand].url,
                avatarViewList[i]
            )
            // Drop the shown avatar so it is not picked again
            avatarsList = avatarsList.filter { it._id != avatarsList[rand]._id }
        }
    }

    /**
     * The banner is rebuilt and the list refetched on every resume, not only the first, so
     * returning to this tab always reloads the channels.
     */
    override fun onResume() {
        super.onResume()
        bannerViewInit()
        BIDAppReporter.getInstance().reportChannelsOpened()
        Log.v("Watcher", name() + " onResume")
        model.fetchTopic(api)

    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    /**
     * Returns the inner lytRoot, not the inflated rootLayout.
     */
    override fun getRootView(): ViewGroup {
        return lytRoot

    }

    override fun getIndex(): Int {
        return index
    }

    /**
     * This report uses the user's language, while the click listener reports with the
     * R.string.lang text. Nothing is reported when there is no user. The tab changes only after
     * updateChannel calls done, so a failed update leaves the user on this tab.
     */
    fun onItemClickView(item: Channel) {
        UserObject.user?.let {
            BIDAppReporter.getInstance().reportChannelSelected(item.channelID, item.getText(it.language))
        }

        userViewModel.updateChannel(api, item.channelID, object : UserViewModel.DoneListener {
            override fun done() {
                Log.printUserView("done " + name() + " ")
                iChangeTab.changeTabAt(2)
            }
        })
    }

    override fun isTabFragment(): Boolean {
        return true
    }

    /**
     * Used as the screen name in log lines and in BIDReporter.reportOpenAvatar.
     */
    override fun name(): String {
        return "view_topics"
    }
}
