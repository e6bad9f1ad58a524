/*
 * Shows the channel list in a RecyclerView, keeps it refreshed and sends a tapped channel on to
 * the call tab, alongside a gold balance badge and a first-install gold promotion. onViewCreated
 * builds both view models and fills the adapter from the shared Constants.channelList or a
 * fetchChannels request. It then wires LiveData observers that replace the adapter data, mark the
 * user's chosen channel and redraw the gold amount. onResume starts a repeating fetchTopic poll
 * whose results reach the adapter through channelsLiveData, and onPause disposes it.
 * goldPromotionLogic tests the user and recent gold transactions against several rules, and if any
 * holds, showPromotionDialog stamps an end time from network time and shows the offer.
 */
package com.elratec.renretro.fragment.topics

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.BounceEdgeEffectFactory
import com.elratec.renretro.R
import com.elratec.renretro.SNTPClient
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.activity.main.NavigationViewController
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentTabTopicsBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.extentions.toDate
import com.elratec.renretro.fragment.callscenes.waitingcall.WaitingCallFragment
import com.elratec.renretro.model.Channel
import com.elratec.renretro.model.Channels
import com.elratec.renretro.model.GoldPromoData
import com.elratec.renretro.model.GoldPromoResponse
import com.elratec.renretro.model.gold.GoldTransactions
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.BIDCircularImageView
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.autoCleared
import com.elratec.renretro.utils.Log as BIDLog
import com.github.hariprasanths.bounceview.BounceView
import com.google.android.material.appbar.AppBarLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TopicTabFragmentkt : BaseFragment() {
    var mAdapter: TopicAdapterKt? = null
    var avatarViewList: ArrayList<BIDCircularImageView> = arrayListOf()
    /**
     * Assigned in onCreateView; the rest of the fragment reads it from callbacks that run while
     * the view exists, such as observers bound to viewLifecycleOwner.
     */
    private var binding by autoCleared<FragmentTabTopicsBinding>()

    private var index = 0

    lateinit var model: TopicViewModel

    lateinit var userViewModel: UserViewModel

    /**
     * Assigned inside goldPromotionLogic's amount callback just before its loop reads it; being
     * lateinit, any earlier read throws.
     */
    lateinit var transactionList: List<GoldTransactions>

    var disposable: Disposable? = null
    var disposableLocation: Disposable? = null
    lateinit var iChangeTab: IChangeTab
    lateinit var navigationController: NavigationViewController


    /**
     * The host activity must implement both IChangeTab and NavigationViewController, otherwise
     * these casts throw ClassCastException when the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        iChangeTab = context as IChangeTab
        navigationController = context as NavigationViewController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabTopicsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Both providers use this fragment as owner, so the view models outlive a view recreation
        // and are shared by every observer registered below.
        model = ViewModelProvider(this).get(TopicViewModel::class.java)
        userViewModel =
                ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)).get(UserViewModel::class.java)

        showOneTimeBalloon()

        binding.topics.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.topics.scrollToPosition(0)
        binding.topics.edgeEffectFactory = BounceEdgeEffectFactory()

        // Runs only while the stored promotion status is still the first-install value;
        // showPromotionDialog moves it to the active state once network time arrives, so later
        // views skip this check. It must follow the userViewModel assignment above, which it uses.
        if (PermissionUtil.getPromotionGoldStatus(requireContext()) == "state_first_install") {
            goldPromotionLogic()
        }


        // Constants.channelList is a process-wide cache: when it is filled the adapter is built at
        // once, otherwise the list is fetched, cached and the adapter built in the callback.
        if (Constants.channelList != null) {
            val channelList = Constants.channelList
            mAdapter = TopicAdapterKt(channelList, object : OnItemClickListener {
                override fun onItemClick(item: Channel) {

                    BIDAppReporter.getInstance().reportChannelSelected(item.channelID, item.getText(getString(R.string.lang)))
                    Log.i("dfgdfgd46", "onItemClick: " + item.capabilities)
                    // The channel with this ID needs fine location: without the permission the
                    // host's permission flow opens, and with it the list is fetched again instead
                    // of selecting the channel.
                    if (item.channelID == "FAKECHANNELID") {
                        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            BIDLog.printLocation("No, location permission")
                            baseContext.openPermission(Constants.Permission.PERMISSION_LOCATION)
                        } else {
                            model.fetchTopic(api)
                        }

                    } else {
                        onItemClickView(item)
                    }
                }
            }, baseContext)
            binding.topics.adapter = mAdapter
        } else {
            // If this request fails or returns null, mAdapter stays null and the observers below
            // skip their adapter calls for this view.
            api.fetchChannels(object : ResponseListener<Channels> {

                override fun loading(isLoading: Boolean) {}

                override fun onResponseSuccess(channels: Channels?) {
                    if (channels != null) {
                        Constants.channelList = channels.channels
                        val channelList = Constants.channelList

                        // Same click routing as the cached branch above, minus the capabilities
                        // log line.
                        mAdapter = TopicAdapterKt(channelList, object : OnItemClickListener {
                            override fun onItemClick(item: Channel) {
                                BIDAppReporter.getInstance().reportChannelSelected(item.channelID, item.getText(getString(R.string.lang)))
                                if (item.channelID == "FAKECHANNELID") {
                                    if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        BIDLog.printLocation("No, location permission")
                                        baseContext.openPermission(Constants.Permission.PERMISSION_LOCATION)

                                    } else {
                                        model.fetchTopic(api)

                                    }

                                } else {
                                    onItemClickView(item)
                                }
                            }
                        }, baseContext)
                        binding.topics.adapter = mAdapter

                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            })
        }

        // The gold badge opens the purchase page with the token product type and the "Topic"
        // source label.
        binding.containerGoldAmount.setOnClickListener { v -> baseContext.openPurchaseKTPage("Topic", SubscribeActivityKT.token) }


        // Writes each refreshed list back into the shared cache, so a later view creation can
        // build its adapter without a request; the second observer on the same LiveData also runs
        // for every update.
        model.channelsLiveData.observe(viewLifecycleOwner,{
            Constants.channelList = it.channels
            mAdapter?.notifyDataSetChanged()
        })

        // The statically cached user decides the banner: non-premium users get their channel
        // preselected and a banner leading to subscriptions, premium users get it hidden, and a
        // null user leaves the banner as laid out.
        val userX = UserViewModel.userX

        if (userX != null) {
            if (!userX.isPremium) {
                mAdapter?.selectChannel(userX.channel._id)
                binding.readBanner.show()
                binding.readBanner.setOnClickListener { v ->
                    baseContext.openPurchaseKTPage("topicBanner", SubscribeActivityKT.subs)
                    BIDReporter.reportYellowBanner("Topic")
                }
            } else {
                binding.readBanner.gone()
            }
        }


        // Each refresh replaces the adapter data, passing true as second argument when fine
        // location is not granted and false when it is, then replays the layout animation.
        model.channelsLiveData.observe(viewLifecycleOwner, Observer<Channels> { channels ->

            if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                BIDLog.printLocation("No, location permission")
                mAdapter?.replace(channels, true)
            } else {
                BIDLog.printLocation("Yes, location permission")
                mAdapter?.replace(channels, false)


            }

            mAdapter?.notifyDataSetChanged()
            binding.topics.scheduleLayoutAnimation()

            dismissProgressDialog()
            // The navigation view is shown half a second after the data lands; isFragmentLive
            // guards against the fragment having gone away during the delay.
            Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (isFragmentLive()) navigationController.show("TopicResume")
                    }, 500)

        })

        // Every user update re-marks the user's current channel in the adapter.
        userViewModel.userLiveData.observe(viewLifecycleOwner, Observer<User>
            { user ->  mAdapter?.selectChannel(user.channel._id) }
        )

        // A failed fetch only ends the progress dialog; the adapter keeps its previous data.
        model.errorLiveData.observe(viewLifecycleOwner, Observer<Int> { dismissProgressDialog() })

        // getUser feeds userLiveData above; setGoldAmount draws the cached amount at once, before
        // any amount change arrives through the observer below.
        userViewModel.getUser()
        setGoldAmount()

        UserAmount.amount.observe(viewLifecycleOwner , Observer {
            BIDLog.printAmount("observe " + it)

            if (isFragmentLive()) {
                setGoldAmount()
            }
        })
    }
    /**
     * Fires the promotion when at least one of five rules holds: premium with under 5 gold;
     * double-call and friend-request limits both at 0; more than one videoAward in the last two
     * days; a "Not spesified" transaction in that window while under 5 gold; or any avatar
     * transaction in that window. The first two rules use the user object, and the last three need
     * the transaction list fetched below.
     */
    private fun goldPromotionLogic() {
        userViewModel.getUserSync("TopicFragment", object : UserViewModel.UserCallBack {
            override fun get(user: User) {


                // PREMIUM USER WITH GOLD < 5 RULE starts
                val ruleGoldControl =  (user.isPremium &&  UserAmount.amount  < 5)

                // PREMIUM USER WITH GOLD < 5 RULE ends



                // 2 LIMITS USER RULE
                val ruleCallNRequest =  ( user.limits.availableDoubleCall == 0 &&  user.limits.availableFriendRequest == 0 )
                // 2 LIMITS USER RULE ends


                api.getUserAmount(object : ResponseListener<UserGold> {
                    override fun loading(isLoading: Boolean) {}
                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

                    override fun onResponseSuccess(t: UserGold?) {

                        // Caches the transactions in UserAmount and keeps them in the field the
                        // loop reads.
                        UserAmount.goldTransactions = t?.transactions!!
                        transactionList = UserAmount.goldTransactions
                        // The cutoff is the current time minus two calendar days, e.g. 14:30 now
                        // gives 14:30 two days earlier.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DATE, -2)
                        val twoDaysBefore = calendar.time

                        val formattertime: DateFormat = SimpleDateFormat("dd-MM-yyyy-HH:mm", Locale.getDefault())

                        val format: DateFormat = SimpleDateFormat("dd-MM-yyyy-HH:mm", Locale.getDefault())
                        // Formatting and re-parsing with "dd-MM-yyyy-HH:mm" drops seconds and
                        // milliseconds, so a cutoff of 14:30:45 becomes 14:30:00 and comparisons
                        // run at minute precision.
                        val lastquittime = format.parse(formattertime.format(twoDaysBefore))
                        // LIST OF TRANSACTIONS
                        var videoAwardCount = 0
                        var avatarCount = 0
                        var purchaseCount = 0
                        for (transaction in transactionList) {
                            // Each createdAt goes through the same format, so it is truncated to
                            // the minute just like the cutoff.
                            val todateDate_2 = format.format(transaction.createdAt.toDate())

                            Log.i("dsfsdggd546756", "onResponseSuccess: --- " + format.format(transaction.createdAt.toDate()) + " " + getDetail(transaction.type, transaction.detail) + " --- " + transaction.type + " ---")


                            // Only transactions strictly after the cutoff minute count; one
                            // stamped in that same minute is ignored.
                            if (format.parse(todateDate_2)?.after(lastquittime) == true) {
                                // A transaction with the "Not spesified" detail counts as a
                                // purchase whatever its type, so one record can raise two
                                // counters.
                                if (transaction.type == "videoAward") videoAwardCount++
                                if (transaction.type == "avatar") avatarCount++
                                if (transaction.detail == "Not spesified") purchaseCount++
                                Log.i("56320132123d", "onResponseSuccess: --- " + format.format(transaction.createdAt.toDate()) + " " + getDetail(transaction.type, transaction.detail) + " ---")
                            }
                        }

                        // CHOOSE THE TRANSACTIONS HERE

                        val manyVideoPurchaseRule = videoAwardCount > 1
                        // A recent purchase alone is not enough; the cached balance must also be
                        // below 5.
                        val purchaceLessGoldRule = purchaseCount > 0 && UserAmount.amount < 5
                        val isAvatarPurchase = avatarCount > 0
                        // LIST OF TRANSACTIONS ENDS


                        if (ruleGoldControl || ruleCallNRequest || manyVideoPurchaseRule ||purchaceLessGoldRule || isAvatarPurchase) {
                            // When several rules hold, only the first in this order is reported as
                            // the reason, and the dialog is shown once either way.
                            if (ruleGoldControl){
                                BIDReporter.reportPromotionReason("PromotionPremiumLessGold")
                            } else if (ruleCallNRequest) {
                                BIDReporter.reportPromotionReason("PromotionDoubleFriendLimits")
                            }
                            else if (manyVideoPurchaseRule) {
                                BIDReporter.reportPromotionReason("PromotionMultiVideoGold")
                            }
                            else if (purchaceLessGoldRule) {
                                BIDReporter.reportPromotionReason("PromotionPurchaseLessGold")
                            }
                            else if (isAvatarPurchase) {
                                BIDReporter.reportPromotionReason("PromotionAvatarPurchase")
                            }
                            showPromotionDialog(requireContext())

                        }


                    }
                })
            }
        })
    }


    /**
     * Turns a transaction type into display text: most types map to a string resource,
     * initiateLastCall and sendGold append the detail in parentheses, and three types return fixed
     * literal text. For example, type "sendGold" with detail "5" gives the send_gold text followed
     * by " (5)". Here it feeds only the log lines of goldPromotionLogic.
     */
    fun getDetail(type: String, detail: String): String {


        when (type) {


            "videoAward" -> return baseContext.getString(R.string.video_award)

            "avatar" -> return baseContext.getString(R.string.avatar_transaction)

            "extendCall" -> return baseContext.getString(R.string.extend_call)

            "extendBlindChat" -> return baseContext.getString(R.string.extend_call)+ " (" + baseContext.getString(R.string.blind_messages) + ")"

            "failed_recoverFriend" -> return baseContext.getString(R.string.failed_recoverFriend)

            "recoverFriend" -> return baseContext.getString(R.string.recover_friend)

            "videoFriend" -> return baseContext.getString(R.string.video_call)

            "initiateLastCall" -> return baseContext.getString(R.string.second_chance) + " (" + detail + ")"

            "rejectCall" -> return baseContext.getString(R.string.reject_call_transaction)

            "panelGoldincrease" ->  return "RenreTro’den hediye"

            "sendGold" -> return baseContext.getString(R.string.send_gold) + " (" + detail + ")"

            "createConversation" -> return "Mesaj oluşturuldu."

            "extendConversation" -> return "Mesaj uzatıldı."


        }
         // Reached only for types matched by no branch above: the "Not spesified" detail becomes
         // the purchase label, and any other detail is returned unchanged.
         if (detail == "Not spesified") return baseContext.getString(R.string.purchase_gold)
        else return detail
    }


    /**
     * Starts loading promo SKUs, then asks SNTPClient for network time. On success it reports the
     * view, marks the promotion active, stores an end time and shows a non-cancelable dialog. On
     * error it retries once with the same steps, and only the retry's first button also reports a
     * promo click. If both requests fail nothing is stored, the status stays at first-install, and
     * onViewCreated runs the rules again on a later view.
     */
    fun showPromotionDialog(context: Context) {
        loadGoldPromos()

        SNTPClient.getDate(TimeZone.getTimeZone(Locale.getDefault().toString())) { _, date, ex ->

            // on failure the network time is requested once more
            if(ex == null){

                BIDReporter.reportPromoViewed()
                // Moving the status off the first-install value is what stops onViewCreated from
                // calling goldPromotionLogic again.
                PermissionUtil.setPromotionGoldStatus(context, "state_promotion_active")
                val calendar = Calendar.getInstance()
                // Rebuilds the network time field by field, as formatted in the default zone;
                // Calendar months start at zero, so an MM of 03 is set as 2.
                calendar.set(convertValue("yyyy", date), convertValue("MM", date)-1, convertValue("dd", date),
                        convertValue("HH",date), convertValue("mm",date), convertValue("ss",date))
                // The end time is the network time plus Constants.campaingDuration hours; a value
                // of 48 would end the offer two days later.
                calendar.add(Calendar.HOUR, Constants.campaingDuration)

                val promoDuration = calendar.time

                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                Log.i("sdfsdf5312","onCreate: "+  format.format(promoDuration))
                // The end time is saved as "yyyy-MM-dd'T'HH:mm:ss" both in preferences and in
                // DemoActivity, so both hold the same string.
                PermissionUtil.setGoldPromoTime(context,   format.format(promoDuration))
                DemoActivity.setPromoGoldDate( format.format(promoDuration))
                val promotionDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null)


                val builder = AlertDialog.Builder(context)
                // Not cancelable, so only the two buttons below can close it.
                builder.setCancelable(false)
                builder.setView(promotionDialogView)
                val partyLottie = promotionDialogView.findViewById<LottieAnimationView>(R.id.partyLottie)
                val firstTextID = promotionDialogView.findViewById<TextView>(R.id.firstTextID)

                val secondText = promotionDialogView.findViewById<TextView>(R.id.secondText)

                val firstButton = promotionDialogView.findViewById<Button>(R.id.firstButton)
                val secondButton = promotionDialogView.findViewById<Button>(R.id.secondButton)
                val typeFace = Typeface.createFromAsset(context.assets, "fonts/Lato-Bold.ttf")
                partyLottie.setAnimation("partytime.json")
                partyLottie.playAnimation()
                firstTextID.typeface = typeFace
                secondText.typeface = typeFace
                secondText.text = context.getString(R.string.winpromoGold, Constants.campaingDuration.toString())
                firstButton.typeface = typeFace
                secondButton.typeface = typeFace
                BounceView.addAnimTo(firstButton)


                val alertDialog = builder.create()

                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                if (alertDialog.window != null) {
                    alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                BounceView.addAnimTo(alertDialog)
                alertDialog.show()

                // Dismisses first, then opens the purchase page with the token product type.
                firstButton.setOnClickListener {
                    alertDialog.dismiss()
                    baseContext.openPurchaseKTPage("Topic", SubscribeActivityKT.token)
                }

                secondButton.setOnClickListener { alertDialog.dismiss() }


            }

            else{
                // Second and final attempt; its result is handled the same way as above, except
                // that the first button also reports the click.
                SNTPClient.getDate(TimeZone.getTimeZone(Locale.getDefault().toString())) { requestTime, date, ex ->
                    if(ex == null) {

                        BIDReporter.reportPromoViewed()
                        PermissionUtil.setPromotionGoldStatus(context, "state_promotion_active")
                        val calendar = Calendar.getInstance()
                        calendar.set(convertValue("yyyy", date), convertValue("MM", date) - 1, convertValue("dd", date),
                                convertValue("HH", date), convertValue("mm", date), convertValue("ss", date))
                        calendar.add(Calendar.HOUR, Constants.campaingDuration)

                        val promoDuration = calendar.time

                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        Log.i("sdfsdf5312", "onCreate: " + format.format(promoDuration))

                        DemoActivity.setPromoGoldDate( format.format(promoDuration))
                        PermissionUtil.setGoldPromoTime(context, format.format(promoDuration))

                        val promotionDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null)

                        val builder = AlertDialog.Builder(context)
                        builder.setCancelable(false)
                        builder.setView(promotionDialogView)
                        val partyLottie = promotionDialogView.findViewById<LottieAnimationView>(R.id.partyLottie)
                        val firstTextID = promotionDialogView.findViewById<TextView>(R.id.firstTextID)

                        val secondText = promotionDialogView.findViewById<TextView>(R.id.secondText)

                        val firstButton = promotionDialogView.findViewById<Button>(R.id.firstButton)
                        val secondButton = promotionDialogView.findViewById<Button>(R.id.secondButton)
                        val typeFace = Typeface.createFromAsset(context.assets, "fonts/Lato-Bold.ttf")
                        partyLottie.setAnimation("partytime.json")
                        partyLottie.playAnimation()
                        firstTextID.typeface = typeFace
                        secondText.typeface = typeFace
                        secondText.text = context.getString(R.string.winpromoGold, Constants.campaingDuration.toString())
                        firstButton.typeface = typeFace
                        secondButton.typeface = typeFace
                        BounceView.addAnimTo(firstButton)


                        val alertDialog = builder.create()

                        if (alertDialog.window != null) {
                            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        BounceView.addAnimTo(alertDialog)
                        alertDialog.show()

                        firstButton.setOnClickListener {
                            alertDialog.dismiss()
                            BIDReporter.reportPromoClicked()
                            baseContext.openPurchaseKTPage("Topic", SubscribeActivityKT.token)
                        }

                        secondButton.setOnClickListener { alertDialog.dismiss() }
                    }
                }
            }
        }


    }


    /**
     * Formats the date with a single pattern and parses the digits, e.g. "MM" on a March date
     * gives "03" and then 3.
     */
    private fun convertValue(shorten: String, date: Date): Int {
        return SimpleDateFormat(shorten, Locale.getDefault()).format(date).toInt()
    }

    /**
     * Fills Constants.goldPromoDataHashMap keyed by gold amount, converted with toInt; a later
     * promo with the same amount replaces an earlier one, and failures leave the map as it was.
     */
    private fun loadGoldPromos() {
        api.goldPromoData(object : ResponseListener<java.util.ArrayList<GoldPromoResponse>> {

            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(t: java.util.ArrayList<GoldPromoResponse>?) {
                t?.forEach { promo -> Constants.goldPromoDataHashMap.put(promo.goldAmount.toInt(), GoldPromoData(promo.goldAmount.toInt(), promo.sku, promo.active)) }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })
    }

    lateinit var myChannels: List<Channel>
    /**
     * Shows the hint balloon only while the first-time flag is set and
     * Constants.ballonGameChannels is true. setLifecycleOwner_2 ties the balloon to the view
     * lifecycle.
     */
    fun showOneTimeBalloon() {

        if (PermissionUtil.getFirstTimeBalloon(requireContext()) && Constants.ballonGameChannels) {


            val balloon = Balloon.Builder(requireContext())
                    .setLayout(R.layout.ballon_dialog)
                    .setWidthRatio_2(0.9f)
                    .setArrowOrientation_2(ArrowOrientation.TOP)
                    .setHeight_2(Int.MIN_VALUE)
                    .setTextColorResource(R.color.white)
                    .setArrowPositionRules_2(ArrowPositionRules.ALIGN_BALLOON)
                    .setArrowSize_2(15)
                    .setArrowPosition_2(0.5f)
                    .setPadding(8)
                    .setLifecycleOwner_2(viewLifecycleOwner)
                    .setCornerRadius_2(8f)
                    .setBackgroundColorResource(R.color.white)
                    .setBalloonAnimation_2(BalloonAnimation.OVERSHOOT)
                    .build()

            val typeFace = Typeface.createFromAsset(requireActivity().assets, "fonts/Lato-Bold.ttf")
            val text = balloon.contentView.findViewById<TextView>(R.id.ballon_title)
            val ballonText = balloon.contentView.findViewById<TextView>(R.id.ballon_text)
            text.setTypeface(typeFace)
            ballonText.setTypeface(typeFace)

            // Waits half a second, then anchors the balloon below the toolbar. The flag is cleared
            // only once the balloon is shown, so if the view or toolbar is gone by then, it will
            // show on a later view.
            Handler(Looper.myLooper()!!).postDelayed({
                if ((view?.findViewById<AppBarLayout>(R.id.toolbar_container) != null)) {
                    balloon.showAlignBottom(requireView().findViewById<AppBarLayout>(R.id.toolbar_container))
                    PermissionUtil.setFirstTimeBalloon(requireContext(), false)
                }
            }, 500)
        }
    }

    /**
     * Shrinks the badge text for large balances: above 10000 it uses 10f, from 1001 to 10000 it
     * uses 12f, and at 1000 or below it leaves the current size as it is.
     */
    private fun setGoldAmount() {
        val amount = UserAmount.amount
        binding.goldAmount.text = amount.toString()
        if (amount > 10000) {
            binding.goldAmount.textSize = 10f
        } else if (amount > 1000) {
            binding.goldAmount.textSize = 12f
        }
    }


    /**
     * Reassigned on every onResume and disposed in onPause; each subscription is also added to
     * channelCompositeDispos.
     */
    lateinit var myDisposable : Disposable
    var channelCompositeDispos : CompositeDisposable = CompositeDisposable()

    /**
     * Fetches the channels at once, then polls on the main thread: the first tick comes after 1000
     * ms and each later one 1300 ms apart, with errors dropped. Results reach the adapter only
     * through the channelsLiveData observers set up in onViewCreated.
     */
    override fun onResume() {
        super.onResume()

        BIDAppReporter.getInstance().reportChannelsOpened()

        BIDLog.v("Watcher", "${name()} onResume")

        model.fetchTopic(api)
        val disposable = Observable.interval(1000, 1300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    model.fetchTopic(api)
                    Log.i("dgdfgd78784564","onResponseSuccess: " )

                },  {})

        myDisposable = disposable

        channelCompositeDispos.add(myDisposable)


    }

    /**
     * onResume always runs before onPause, so myDisposable is initialised by the time it is
     * disposed here, which stops the poll while the fragment is not resumed.
     */
    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        myDisposable.dispose()
    }

    override fun isTabFragment(): Boolean = true

    /**
     * Callback the adapter invokes with the tapped channel.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Channel)
    }


    /**
     * Saves the tapped channel on the user, then, once updateChannel reports done, sets the static
     * call game type and waiting page from the channel's capabilities and switches to tab index 2.
     * A null capabilities list leaves both untouched but still switches the tab.
     */
    fun onItemClickView(item: Channel) {


        val userX = UserViewModel.userX

        if (userX != null) {
            BIDAppReporter.getInstance().reportChannelSelected(item.channelID, item.getText(userX.language))
        }


        userViewModel.updateChannel(item.channelID, object : UserViewModel.DoneListener {
            override fun done() {

                BIDLog.printUserView("done ${name()} ")
                if (item.capabilities!=null) {
                    if (!item.capabilities.contains("chat")) {

                        // Checked in priority order, so a channel listing both xoxGame and
                        // wordGame becomes XOGame; a channel without chat and without any listed
                        // game gets None and the Call page.
                        if (item.capabilities.contains("xoxGame")) {
                            Constants.callGameType = CallGameType.XOGame
                        } else if (item.capabilities.contains("wordGame")) {
                            Constants.callGameType = CallGameType.WordGame
                        } else if (item.capabilities.contains("randomVid")) {
                            Constants.callGameType = CallGameType.RandomVideo
                        }
                        else if (item.capabilities.contains("matchGame")) {
                            Constants.callGameType = CallGameType.MatchGame
                        }
                        else
                            Constants.callGameType = CallGameType.None

                        WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Call)
                    }

                    // Chat channels go to the Call page when they also have voice and to the
                    // Message page otherwise, e.g. ["chat"] gives Message; their game type is left
                    // as it was.
                    if (item.capabilities.contains("chat")) {
                        if (item.capabilities.contains("voice")) {
                            WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Call)
                        } else
                            WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Message)
                    }
                }

                // The first time a tic-tac-toe channel is chosen, its flag is raised and the tab
                // changes; the return only keeps the word game and random video flags from being
                // raised too.
                if  (item.capabilities?.contains("xoxGame") == true) {

                    if (PermissionUtil.getFirstTimeBalloonTictacto(requireContext())) {
                        Constants.firstTimeBallonTic = true;
                        iChangeTab.changeTabAt(2)
                        return
                    }
                }

                if  (item.capabilities?.contains("wordGame") == true) {

                    if (PermissionUtil.getFirstTimeBalloonWordGame(requireContext())) {
                        Constants.firstTimeBallonWord = true
                        iChangeTab.changeTabAt(2)
                        return
                    }
                }

                // The random video flag is raised without returning, so control falls through to
                // the same tab change below.
                if  (item.capabilities?.contains("randomVid") == true) {

                    if (PermissionUtil.getFirstTimeBalloonRandomVideo(requireContext())) {
                        Constants.firstTimeBallonVideo = true

                    }
                }

                // Tab index 2 is the destination on every path through done.
                iChangeTab.changeTabAt(2)
            }



        })



    }

    /**
     * Label used in this fragment's log lines.
     */
    override fun name(): String {
        return "view_topics"
    }

    companion object {
        private const val KEY_INDEX = "KEY_INDEX"
    }

}
