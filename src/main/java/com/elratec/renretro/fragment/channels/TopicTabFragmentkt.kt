/*
 * Shows the channel (topic) tab: it sets up a pass or purchase banner, a Compose channel list, a
 * language picker balloon and a one-time gold promotion dialog. The view models load data. Their
 * LiveData updates the shared Constants channel list, closes the progress dialog and sets the flag
 * icon. The Compose list starts from that shared list and is refreshed by a lifecycle-bound
 * effect. Picking a channel updates the user's channel, sets the global call mode from the
 * channel's capabilities and then switches to tab 2. Picking a language saves it and refetches
 * channels before the balloon closes.
 */
package com.elratec.renretro.fragment.channels

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.SNTPClient
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.activity.main.NavigationViewController
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentTabTopicsBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setDrawable
import com.elratec.renretro.fragment.callscenes.waitingcall.WaitingCallFragment
import com.elratec.renretro.model.Channel
import com.elratec.renretro.model.Channels
import com.elratec.renretro.model.gold.GoldTransactions
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.autoCleared
import com.google.firebase.analytics.FirebaseAnalytics
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Tab fragment whose host activity must implement both IChangeTab and NavigationViewController;
 * onAttach casts the context to each of them.
 */
class TopicTabFragmentkt : BaseFragment() {
    /**
     * Set in onCreateView and read by every later view step, so it must not be touched before the
     * view exists; autoCleared ties its lifetime to the fragment.
     */
    private var binding: FragmentTabTopicsBinding by autoCleared()
    lateinit var model: TopicViewModel
    lateinit var userViewModel: UserViewModel
    lateinit var iChangeTab: IChangeTab
    lateinit var navigationController: NavigationViewController
    lateinit var transactionList: List<GoldTransactions>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the attaching activity lacks either interface,
        // which makes implementing them a precondition for hosting this fragment.
        iChangeTab = context as IChangeTab
        navigationController = context as NavigationViewController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the LiveData observed below belongs to this instance and not
        // to the activity.
        model = ViewModelProvider(this).get(TopicViewModel::class.java)
        // The factory passes in the shared api and the host's persistence layer, which the user
        // view model needs for its network and storage calls.
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(api, baseContext.persistanceLayer)
        ).get(UserViewModel::class.java)
        // The promotion check runs only while the stored promotion status is still the
        // first-install value; showPromotionDialog later changes it, so this path is not taken
        // again after a promotion starts.
        if (PermissionUtil.getPromotionGoldStatus(requireContext()) == "state_first_install") {
            goldPromotionLogic()
        }
        // Copies each channel emission into the global Constants.channelList, which the Compose
        // list below reads as its starting content.
        model.channelsLiveData.observe(viewLifecycleOwner) { channels ->
            Constants.channelList = channels.channels
        }
        val dt = Locale.getDefault()
        // The pass date from the server is parsed with this millisecond pattern in UTC; a string
        // in any other shape makes parse throw ParseException.
        val format = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS", dt
        )
        val utc = TimeZone.getTimeZone("UTC")
        format.timeZone = utc

        // Banner setup runs only when a cached user exists; with no user the banner keeps its
        // layout defaults.
        val user = UserViewModel.userX
        if (user != null) {
            var time1 = System.currentTimeMillis()
            if (user.isPremium) {
                if (user.pass != null) {
                    // Premium branch: the pass banner is shown only when the pass has run out; in
                    // every other case it is hidden.
                    val date: Date = format.parse(user.pass)
                    val time2 = date.time
                    // time1 becomes pass time minus now, so a pass that ended 1000 ms ago gives
                    // -1000 and counts as expired (<= 0), while a future pass gives a positive
                    // value.
                    time1 = time2 - time1
                    val gg = time1

                    if (Constants.passActive && Constants.channelsBannerPass && gg <= 0) {
                        binding.bannerIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                baseContext.resources,
                                R.drawable.pass_icons,
                                null
                            )
                        )
                        binding.bannerText.text = baseContext.getString(R.string.bannerText)
                        binding.readBanner.setBackgroundResource(R.color.colorbannner)
                        // Even after the banner content is filled in, a false qBStatus hides the
                        // whole banner.
                        if (!Constants.qBStatus) {
                            gone(binding.readBanner)
                        }
                        binding.readBanner.setOnClickListener {
                            baseContext.goToInAppPurchase(InAppPurchaseType.FEATURE_PURCHASE)
                        }
                        // Slides the banner to its laid-out position over 800 ms.
                        binding.readBanner.animate().translationY(0f).setDuration(800)
                            .start()
                    } else {
                        // A premium user whose pass is still running, or whose pass banner is
                        // switched off in Constants, sees no banner.
                        gone(binding.readBanner)
                    }

                }

            } else {
                // Tarihi dönüştürme işlemleri.,.

                if (user.pass != null) {
                    val date: Date = format.parse(user.pass)
                    val time2 = date.time
                    time1 = time2 - time1
                    val gg = time1

                    // Non-premium with an expired pass: the banner offers a feature purchase, like
                    // the premium case.
                    if (Constants.passActive && Constants.channelsBannerPass && gg <= 0) {
                        binding.bannerIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                baseContext.resources,
                                R.drawable.pass_icons,
                                null
                            )
                        )
                        binding.bannerText.text = baseContext.getString(R.string.bannerText)
                        if (!Constants.qBStatus) {
                            gone(binding.readBanner)
                        }
                        binding.readBanner.setBackgroundResource(R.color.colorbannner)
                        binding.readBanner.setOnClickListener {
                            baseContext.goToInAppPurchase(InAppPurchaseType.FEATURE_PURCHASE)
                        }
                    } else {
                        // Non-premium with an unexpired pass, or with the pass banner off: the
                        // banner keeps its layout content, and a tap logs the event and opens the
                        // subscription purchase instead.
                        binding.readBanner.setOnClickListener {
                            report("navigating_passCallPurchase")
                            baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
                            BIDReporter.reportYellowBanner("Topic")
                        }
                    }
                }



                // A non-premium user who has never had a pass gets the pass banner that leads to a
                // feature purchase.
                if (user.pass == null) {
                    binding.bannerIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            baseContext.resources,
                            R.drawable.pass_icons,
                            null
                        )
                    )
                    binding.bannerText.text = baseContext.getString(R.string.bannerText)
                    if (!Constants.qBStatus) {
                        gone(binding.readBanner)
                    }
                    binding.readBanner.setBackgroundResource(R.color.colorbannner)
                    binding.readBanner.setOnClickListener {
                        report("navigating_passCallPurchase")
                        baseContext.goToInAppPurchase(InAppPurchaseType.FEATURE_PURCHASE)

                    }
                }
                // Runs for every non-premium user, including the unexpired-pass case whose content
                // was left unchanged.
                binding.readBanner.animate().translationY(0f).setDuration(800).start()

            }
        }

        // The Compose content is set once per view. Its state is remembered across recompositions,
        // so the starting channel and the selected channel are read only on first composition.
        binding.composeList.setContent {
            val lifecycleOwner = LocalLifecycleOwner.current
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            // Seeds the highlighted row from the cached user's channel; it is null when no user is
            // cached.
            val selectedChannel = remember { mutableStateOf(UserViewModel.userX?.channel) }
            // The list starts from the shared Constants copy and is empty until that or the first
            // poll below has channels.
            val channels = remember { mutableStateOf(Constants.channelList?.toList() ?: listOf()) }
            val topicViewModel: TopicViewModel = viewModel()
            val isEnabled = remember { mutableStateOf(true) }
            // Mutable holder for the polling Job, which lets the effect replace or cancel the
            // running job between lifecycle events.
            val job = remember { Ref.ObjectRef<Job?>() }
            // Polls the channel list while the screen is resumed, so a language change shows too.
            DisposableEffect(lifecycleOwner) {
                ChannelObserverEffect(lifecycleOwner, job, scope, topicViewModel, this@TopicTabFragmentkt, isEnabled, channels)(this)
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty list renders an empty column.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Builds the rows inside the LazyColumn scope from the current channel state;
                    // row clicks can reach onItemClickView through the fragment passed in.
                    ChannelListContent(channels.value, selectedChannel, this@TopicTabFragmentkt, context)(this)
                }
            }
        }
        // Second observer on the same LiveData. Each channel emission closes the progress dialog
        // and, after 500 ms, shows the navigation bar only if the fragment is still live by then.
        model.channelsLiveData.observe(viewLifecycleOwner) {
            dismissProgressDialog()
            Handler(Looper.getMainLooper()).postDelayed({
                if (isFragmentLive)
                    navigationController.show("TopicResume")
            }, 500)
        }
        // Only "en" and "tr" change the flag icon; any other language leaves the current drawable
        // as it is.
        userViewModel.userLiveData.observe(viewLifecycleOwner) {
            when (it.language) {
                "en" -> setDrawable(binding.chooseCountry, R.drawable.flag_uk)
                "tr" -> setDrawable(binding.chooseCountry, R.drawable.turkey_flag)
            }

        }


        // The balloon is built once per view, is reused on every tap of the flag button and is
        // bound to the view lifecycle.
        val balloon = Balloon.Builder(requireContext())
            .setLayout(R.layout.flag_menu_item)
            .setWidthRatio(0.45f)
            .setIsVisibleArrow(false)
            .setHeight(BalloonSizeSpec.WRAP)
            .setTextColorResource(R.color.dodger_blue)
            .setPaddingBottom(8)
            .setPaddingTop(8)
            .setLifecycleOwner(viewLifecycleOwner)
            .setCornerRadius(12f)
            .setBackgroundColorResource(R.color.white)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .build()

        // Each tap re-reads the user's language and sets the row listeners again, so the listeners
        // always close over the same balloon instance.
        binding.chooseCountry.setOnClickListener { v ->
            val bubbleLayout = balloon.getContentView()
            // The font is loaded from assets on each tap and applied to both row labels.
            val bubbleText =
                Typeface.createFromAsset(requireActivity().assets, "fonts/Lato-Bold.ttf")
            with(bubbleLayout) {
                val firstItem: LinearLayout = findViewById(R.id.firstItem)
                val firstItemText: TextView = findViewById(R.id.itemText1)
                val secondItemText: TextView = findViewById(R.id.itemText2)
                val secondItem: LinearLayout = findViewById(R.id.secondItem)
                val user = UserViewModel.userX
                if (user != null) {
                    // Only the row for the current language is highlighted here; the other row
                    // keeps whatever look it had from an earlier selection.
                    when (user.language) {
                        "tr" -> {
                            firstItem.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.country_item_back
                            )
                            firstItemText.setTextColor(
                                ContextCompat.getColor(
                                    baseContext,
                                    R.color.white
                                )
                            )
                        }
                        "en" -> {
                                            secondItem.background = ContextCompat.getDrawable(
                                                context,
                                                R.drawable.country_item_back
                                            )
                                            secondItemText.setTextColor(
                                                ContextCompat.getColor(
                                                    baseContext,
                                                    R.color.white
                                                )
                                            )
                                }
                    }

                }
                secondItemText.setTypeface(bubbleText)
                firstItemText.setTypeface(bubbleText)
                // The same button toggles the balloon: a tap while it is showing closes it, and
                // otherwise it opens under the button with no offset.
                with(balloon){
                    if(isShowing){
                        dismiss()
                    }else
                    showAsDropDown(v, 0, 0)
                }
                val bubbleContext = bubbleLayout

                // Highlights the first row, resets the second to transparent with black text, then
                // saves "tr". The balloon closes only after the channel refetch succeeds.
                firstItem.setOnClickListener {
                    firstItem.background = ContextCompat.getDrawable(
                        bubbleContext.context,
                        R.drawable.country_item_back
                    )
                    firstItemText.setTextColor(ContextCompat.getColor(baseContext, R.color.white))
                    secondItem.setBackgroundColor(
                        ContextCompat.getColor(
                            bubbleContext.context,
                            R.color.transparent
                        )
                    )
                    secondItemText.setTextColor(ContextCompat.getColor(baseContext, R.color.black))
                    updateSelectedLanguage("tr") {
                        balloon.dismiss()
                    }


                }
                // Mirror of the first row for "en": highlight this row, clear the other, then save
                // the language and close the balloon after channels reload.
                secondItem.setOnClickListener {
                    secondItem.background = ContextCompat.getDrawable(
                        bubbleContext.context,
                        R.drawable.country_item_back
                    )
                    secondItemText.setTextColor(ContextCompat.getColor(baseContext, R.color.white))
                    firstItem.setBackgroundColor(
                        ContextCompat.getColor(
                            bubbleContext.context,
                            R.color.transparent
                        )
                    )
                    firstItemText.setTextColor(ContextCompat.getColor(baseContext, R.color.black))
                    updateSelectedLanguage("en") {
                        balloon.dismiss()
                    }

                }
            }

        }

        // A load error also closes the progress dialog, so the spinner does not stay up when no
        // channels arrive.
        model.errorLiveData.observe(viewLifecycleOwner) {
            dismissProgressDialog()
        }
        // Requests the user after all observers are registered; its result drives the flag icon
        // observer above.
        userViewModel.getUser()
    }

    /**
     * Logs an analytics event named by reason, with a bundle that uses reason as both key and
     * value.
     */
    private fun report(reason: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(baseContext)
        val bundle = Bundle()
        bundle.putString(reason, reason)
        firebaseAnalytics.logEvent(reason, bundle)
    }

    /**
     * Chain: save the language, report the change, refetch channels, and only on fetch success
     * call succes. If the fetch fails, succes does not run.
     */
    private fun updateSelectedLanguage(languageShortName: String, succes: () -> Unit) {
        userViewModel.updateLanguage(api, languageShortName, object : UserViewModel.DoneListener {
            override fun done() {
                BIDAppReporter.getInstance().reportLanguageChange()
                // Refetching here lets the channel list pick up names for the new language; the
                // response object is not read, and only success is signalled.
                api.fetchChannels(
                    object : ResponseListener<Channels> {
                        override fun onSuccess(response: Channels) {
                            succes()
                        }

                        override fun onFailure(message: String?) {
                        }
                    }
                )
            }
        })
    }

    /**
     * Decides whether to offer the gold promotion: the user must be premium with UserAmount.amount
     * below 5, and must not already have both reward limits used up.
     */
    private fun goldPromotionLogic() {

        userViewModel.getUserSync("TopicFragment", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                var promotionFeatureStatus = false
                var alreadyObtainedAllReward = false
                if (user.isPremium) {
                    // UserAmount.amount is read here, before getUserAmount is called below, so the
                    // check uses the value held when the user callback fires.
                    if (UserAmount.amount < 5) {
                        promotionFeatureStatus = true
                    }
                }
                // Both limits at 0 mark every reward as taken. For example, availableDoubleCall 0
                // and availableFriendRequest 2 still allows the promotion.
                if ((user.limits.availableDoubleCall == 0) && (user.limits.availableFriendRequest == 0)) {
                    alreadyObtainedAllReward = true
                }
                // The dialog waits for the amount request to succeed; a failure shows nothing and
                // leaves the first-install status in place.
                api.getUserAmount(
                    object : ResponseListener<Any> {
                        override fun onSuccess(response: Any) {
                            if (promotionFeatureStatus && !alreadyObtainedAllReward) {
                                showPromotionDialog(requireContext())
                            }
                        }

                        override fun onFailure(message: String?) {
                        }
                    }
                )
            }
        })
    }

    /**
     * Inflates the binding that onViewCreated and every listener use; it is not attached to the
     * container here, and the system adds the root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabTopicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Marks this fragment as a tab page for BaseFragment's tab handling.
     */
    override fun isTabFragment(): Boolean {
        return true
    }

    /**
     * Reports the channels screen as opened on every resume, not just the first, and logs the
     * resume under this fragment's name.
     */
    override fun onResume() {
        super.onResume()
        BIDAppReporter.getInstance().reportChannelsOpened()
        com.elratec.renretro.utils.Log.v("Watcher", name() + " onResume");
    }

    /**
     * Screen name used as the prefix in this fragment's log lines.
     */
    override fun name(): String {
        return "view_topics"
    }

    /**
     * Callback shape for a channel row tap; the item may be null.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Channel?)
    }

    /**
     * Reports the selection, then saves the channel; the capability handling and the tab switch
     * run only after the save completes.
     */
    fun onItemClickView(item: Channel) {
        if (UserViewModel.userX != null) {
            BIDAppReporter.getInstance()
                .reportChannelSelected(item.channelID, item.getText(UserViewModel.userX!!.language))
        }
        // Everything below runs in the done callback, so a failed update leaves the call mode and
        // the tab unchanged.
        userViewModel.updateChannel(
            item.channelID,
            object : UserViewModel.DoneListener {
                override fun done() {
                    com.elratec.renretro.utils.Log.printUserView("done " + name() + " ");
                    // A channel with null capabilities leaves Constants.callGameType and
                    // WaitingCallFragment.lastStatus as they were.
                    if (item.capabilities != null) {
                        // Case table: no "chat" gives a Call page with the game type picked from
                        // xoxGame, randomVid or matchGame in that order. For example,
                        // ["voice","xoxGame"] gives XOGame. "chat" without "voice" gives Message,
                        // and "chat" with "voice" gives Call.
                        if (!item.capabilities.contains("chat")) {
                            // yazılamamalı sesli çağrı başlatılabilir
                            if (item.capabilities.contains("xoxGame")) {
                                Constants.callGameType =
                                    CallGameType.XOGame
                            } else if (item.capabilities.contains("randomVid")) {
                                Constants.callGameType =
                                    CallGameType.RandomVideo
                            } else if (item.capabilities.contains("matchGame")) {
                                Constants.callGameType =
                                    CallGameType.MatchGame
                            } else {
                                Constants.callGameType =
                                    CallGameType.None
                            }
                            WaitingCallFragment.lastStatus = WaitingCallFragment.Page.Call
                        } else if (!item.capabilities.contains("voice")) {
                            WaitingCallFragment.lastStatus = WaitingCallFragment.Page.Message
                        } else WaitingCallFragment.lastStatus = WaitingCallFragment.Page.Call
                    }


                    // eğer xo-game kanal capability si varsa balonları gösterelim bir kere
                    if (item.capabilities?.contains("xoxGame") == true) {
                        // If the first-time flag is set, it switches to tab 2 and returns early,
                        // which skips the word and video balloon checks for this tap.
                        if (PermissionUtil.getFirstTimeBalloonTictacto(requireContext())) {
                            Constants.firstTimeBallonTic = true
                            iChangeTab.changeTabAt(2)
                            return
                        }

                    }
                    if (item.capabilities?.contains("wordGame") == true) {

                        if (PermissionUtil.getFirstTimeBalloonWordGame(requireContext())) {
                            Constants.firstTimeBallonWord = true
                            iChangeTab.changeTabAt(2)
                            return
                        }

                    }
                    // Unlike the two checks above, this one does not return, so the flow still
                    // reaches the common tab switch below.
                    if (item.capabilities?.contains("randomVid") == true) {
                        if (PermissionUtil.getFirstTimeBalloonRandomVideo(requireContext())) {
                            Constants.firstTimeBallonVideo = true
                        }
                    }
                    // Tab index 2 is where the waiting call page configured above is shown.
                    iChangeTab.changeTabAt(2)
                }
            })

    }

    /**
     * Maps a gold transaction type to a display label. Known types use string resources, and some
     * append the detail in parentheses, so "sendGold" with detail "x" gives the send_gold text
     * plus " (x)".
     */
    internal fun getDetail(type: String, detail: String): String {
        when (type) {
            "videoFriend" -> {
                return baseContext.getString(R.string.video_call)
            }
            "videoAward" -> {
                return baseContext.getString(R.string.video_award)
            }
            "recoverFriend" -> {
                return baseContext.getString(R.string.recover_friend)
            }
            "failed_recoverFriend" -> {
                return baseContext.getString(R.string.failed_recoverFriend)
            }
            "avatar" -> {
                return baseContext.getString(R.string.avatar_transaction)
            }
            "rejectCall" -> {
                return baseContext.getString(R.string.reject_call_transaction)
            }
            "extendCall" -> {
                return baseContext.getString(R.string.extend_call)
            }

            "extendBlindChat" -> {
                // Combines two resources; the detail argument is ignored for this type.
                return baseContext.getString(R.string.extend_call) + " (" + baseContext.getString(R.string.blind_messages) + ")"
            }
            "sendGold" -> {
                return baseContext.getString(R.string.send_gold) + " (" + detail + ")"
            }

            "initiateLastCall" -> {
                return baseContext.getString(R.string.second_chance) + " (" + detail + ")"
            }
            "panelGoldincrease" -> {
                // These three types return fixed literal text, not localized resources, so they do
                // not follow the user's language.
                return "RenreTro’den hediye"
            }
            "createConversation" -> {
                return "Mesaj oluşturuldu."
            }
            "extendConversation" -> {
                return "Mesaj uzatıldı."
            }

            else -> {
                // For unknown types, the exact detail "Not spesified" maps to the purchase-gold
                // label; any other detail is shown as it is.
                if (detail == "Not spesified") {
                    return baseContext.getString(R.string.purchase_gold)
                } else {
                    return detail
                }
            }

        }
    }


    /**
     * Starts the promotion: it takes network time and, on success, marks the promotion active and
     * stores an end time campaingDuration hours later. It shows the dialog only while the fragment
     * is still attached.
     */
    internal fun showPromotionDialog(context: Context) {
        loadGoldPromos()
        // The time zone is looked up from the default locale's string; the callback's second date
        // is the one used for the end time.
        SNTPClient.getDate(
            TimeZone.getTimeZone(
                Locale.getDefault().toString()
            )
        ) { date, date2, error ->
            if (error == null) {
                BIDReporter.reportPromoViewed()
                PermissionUtil.setPromotionGoldStatus(context, "state_promotion_active")
                val calendar = Calendar.getInstance()
                // Copies each field of date2 through convertValue. The month is reduced by one
                // because Calendar months start at 0, so "03" becomes 2.
                calendar.set(
                    convertValue("yyyy", date2),
                    convertValue("MM", date2) - 1,
                    convertValue("dd", date2),
                    convertValue("HH", date2),
                    convertValue("mm", date2),
                    convertValue("ss", date2)
                )
                // Adds the campaign length in hours. For example, a time of 14:30:05 plus 24 gives
                // 14:30:05 on the next day, with the date rolling over as needed.
                calendar.add(Calendar.HOUR, (Constants.campaingDuration))
                val time = calendar.time
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                PermissionUtil.setGoldPromoTime(context, dateFormat.format(time))
                DemoActivity.setPromoGoldDate(dateFormat.format(time))
                // When activity is null these checks short-circuit to true, so requireActivity is
                // reached only with an attached activity; the inner condition then requires
                // activity to be non-null anyway.
                if (activity == null || !requireActivity().isFinishing) {
                    if (activity == null || !requireActivity().isChangingConfigurations) {
                        // The dialog is shown only when the fragment is added, not removing or
                        // detached, has a view, and isFragmentLive is true.
                        if (!isRemoving && (activity != null) && !isDetached && isAdded && (view != null) && isFragmentLive) {
                            Dialog.lottieDialog2(
                                this.layoutInflater,
                                baseContext,
                                getString(R.string.winpromoGold, Constants.campaingDuration.toString()),
                                "goldconfetti.json",
                                getString(R.string.seePromo),
                                {},
                                { baseContext.goToInAppPurchase(InAppPurchaseType.FEATURE_PURCHASE) }
                            )
                        }
                    }
                }
            } else {
                // On a time error, the request is made once more with the same steps. A second
                // error does nothing, so no end time is stored.
                SNTPClient.getDate(
                    TimeZone.getTimeZone(
                        Locale.getDefault().toString()
                    )
                ) { date1, date2, error ->
                    if (error == null) {
                        BIDReporter.reportPromoViewed()
                        PermissionUtil.setPromotionGoldStatus(context, "state_promotion_active")

                        val calendar = Calendar.getInstance()
                        calendar.set(
                            convertValue("yyyy", date2),
                            convertValue("MM", date2) - 1,
                            convertValue("dd", date2),
                            convertValue("HH", date2),
                            convertValue("mm", date2),
                            convertValue("ss", date2)
                        )
                        calendar.add(Calendar.HOUR, (Constants.campaingDuration))
                        val time = calendar.time
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        DemoActivity.setPromoGoldDate(dateFormat.format(time))
                        PermissionUtil.setGoldPromoTime(context, dateFormat.format(time))

                        if (activity == null || !requireActivity().isFinishing) {
                            if (activity == null || !requireActivity().isChangingConfigurations)
                                // This retry's attachment check does not include isFragmentLive,
                                // and the dialog uses requireActivity rather than baseContext as
                                // its context.
                                if (!isRemoving && (activity != null) && !isDetached && isAdded && (view != null)) {
                                    Dialog.lottieDialog2(
                                        this.layoutInflater,
                                        requireActivity(),
                                        getString(R.string.winpromoGold, Constants.campaingDuration.toString()),
                                        "goldconfetti.json",
                                        getString(R.string.seePromo),
                                        {},
                                        { baseContext.goToInAppPurchase(InAppPurchaseType.FEATURE_PURCHASE) }
                                    )
                                    return@getDate
                                }
                        }
                        // Reached only when the dialog was not shown on the retry path, because
                        // showing it returns from the callback first.
                        Log.i("TAG", "showPromotionDialog: ")
                    }
                }
            }
        }


    }


    /**
     * Formats date with one pattern field and parses the text as Int. For example, "MM" gives
     * "03", which becomes 3; a locale with non-ASCII digits would make toInt throw.
     */
    private fun convertValue(shorten: String, date: Date): Int {
        val dateFormat = SimpleDateFormat(shorten, Locale.getDefault())
        return dateFormat.format(date).toInt()
    }

    /**
     * Sends the promo data request; both handlers ignore the result, so showPromotionDialog does
     * not wait for it.
     */
    private fun loadGoldPromos() {
        api.goldPromoData(
            object : ResponseListener<Any> {
                override fun onSuccess(response: Any) {
                }

                override fun onFailure(message: String?) {
                }
            }
        )
    }

}
