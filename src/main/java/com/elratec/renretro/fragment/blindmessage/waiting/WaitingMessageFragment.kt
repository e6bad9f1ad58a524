/*
 * Runs the blind-message waiting screen. It shows a call circle that starts the connecting flow, a
 * switch that leads to the call page, the user's channel, the gold amount and the per-feature
 * limits, and a time-limited campaign banner. onAttach takes the host activity as both the
 * navigation controller and the tab changer. onViewCreated builds the view models, wires the click
 * listeners and observes the user and the gold amount, and onResume refreshes the user and may
 * start a campaign. showCampaign fetches the network time through SNTPClient and compares it with
 * a promotion end date held on DemoActivity. It then either marks that promotion inactive and
 * hides the banner, or starts a countdown whose parts come from getTimeSplit.
 */
package com.elratec.renretro.fragment.blindmessage.waiting

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renretro.biduilibrary.models.user.Channel
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.SNTPClient
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.activity.main.NavigationViewController
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.countdownlibrary.CountDownInterface
import com.elratec.renretro.databinding.FragmentWaitingMessageBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.isPassCallActive
import com.elratec.renretro.extentions.overlayColor
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setMarginHorizontal
import com.elratec.renretro.extentions.setMarginTop
import com.elratec.renretro.extentions.setTextSize
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.callscenes.waitingcall.WaitingCallFragment
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BlindMessageManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.VibrationService
import com.github.hariprasanths.bounceview.BounceView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitingMessageFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy. Every view access uses a
     * null-safe call, so late callbacks do nothing to views once it is null, though their non-view
     * calls still run.
     */
    private var binding: FragmentWaitingMessageBinding? = null
    /**
     * Assigned in onAttach by casting the host context. The host must implement
     * NavigationViewController or attaching throws ClassCastException.
     */
    var navigationViewController: NavigationViewController? = null

    /**
     * Same host cast as navigationViewController, so the host must also implement IChangeTab.
     */
    lateinit var iChangeTab : IChangeTab

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationViewController = context as NavigationViewController
        iChangeTab = context as IChangeTab
    }

    /**
     * Assigned in onViewCreated. onResume uses it too, which relies on the fragment lifecycle
     * running onViewCreated before onResume.
     */
    lateinit var userViewModel: UserViewModel
    lateinit var viewModel: WaitingMessageViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingMessageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The owner is this fragment, so each fragment instance gets its own UserViewModel, built
        // by the factory from api and the persistence layer of baseContext.
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(api, baseContext.persistanceLayer)
        ).get(UserViewModel::class.java)
        viewModel = ViewModelProvider(this).get(WaitingMessageViewModel::class.java)


        // Converts 48 dp to pixels. For example, a density of 2.75 gives 48 × 2.75 = 132 px.
        val scale = resources.displayMetrics.density
        val additionalMarging = (48 * scale).toInt()


        binding?.channelLyt?.apply { setMarginTop(this,additionalMarging) }

        binding?.containerLimits?.apply { setMarginHorizontal(this,12, additionalMarging) }

        // The circle grows to 110% when released and shrinks to 96% while pressed.
        BounceView.addAnimTo(binding?.myCallCircle)
            .setScaleForPopOutAnim(1.1f, 1.1f)
            .setScaleForPushInAnim(0.96f, 0.96f)


        binding?.animLottie?.apply {
            overlayColor(this)
        }

        // The lottie layout is hidden before navigating, and onResume makes it visible again.
        // navigate throws IllegalArgumentException when the action is not valid from the current
        // destination, such as on a second quick tap, and IllegalStateException when no
        // NavController is found. Both are swallowed, so the tap is ignored. Because a throw skips
        // the rest of the block, the user id registration, initTicket and the report run only
        // after a successful navigate.
        binding?.myCallCircle?.setOnClickListener {
            val activity = (activity as DemoActivity)
            activity.binding?.lottiesLyt?.visibility = View.GONE
            try {
                navigationViewController?.hide("Waitmessage")
                findNavController().navigate(
                    R.id.action_waitingMessageFragment2_to_connectingMessageFragment
                )
                BlindMessageManager.registerUserId(baseContext.persistanceLayer.storedUserId())
                BlindMessageManager.initTicket()
                BIDReporter.reportMessageCenterClick()
            } catch (_: IllegalArgumentException) {
            } catch (_: IllegalStateException) {
            }
        }

        // Any change of the switch, on or off, leads to the call page. The last page is recorded
        // as Call before navigating, and a failed navigate is ignored in the same way as for the
        // call circle.
        binding?.switchx?.setOnCheckedChangeListener { _, isChecked ->
            VibrationService.vibrate()
            BIDReporter.reportSwitchFeaure("call")
            WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Call)
            try {
                findNavController().navigate(R.id.action_waitingMessageFragment2_to_waitingCallFragment)
            } catch (_: IllegalArgumentException) {
            } catch (_: IllegalStateException) {
            }
        }

        binding?.channelLyt?.setOnClickListener {
            // The tab change is posted to the UI thread of the host.
            baseContext.runOnUiThread {
                iChangeTab.changeTabAt(1)
            }
        }

        binding?.containerLimits?.setOnClickListener {
            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
        }

        // The non-null assertion means a null user posted to this LiveData would throw a
        // NullPointerException.
        userViewModel.userLiveData.observe(viewLifecycleOwner){user->
            updateUserOnView(user!!)
        }

        binding?.lytPlus?.setOnClickListener(){
            baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
        }

        // The amount observer can fire while the fragment is no longer live, so the label is
        // updated only when isFragmentLive allows it.
        UserAmount.getAmountLiveData().observe(viewLifecycleOwner) {
            // The observed value is only logged; setGoldAmount reads the amount from UserAmount
            // itself.
            Log.printAmount("observe " + it)
            if (isFragmentLive)
                setGoldAmount()
        }
    }

    /**
     * The channel name is chosen with the language string resource as the key. Setting isSelected
     * together with startScroll keeps the name scrolling.
     */
    private fun setChannelInfo(channel: Channel) {
        binding?.channelName?.apply {
            text = channel.getName(baseContext.resources.getString(R.string.lang))
            setLatoBold(this, requireActivity())
            isSelected = true
            startScroll()
        }

        // channel.color is expected as hex digits without the leading '#'; for example "FF8800"
        // becomes "#FF8800". Color.parseColor throws IllegalArgumentException for a value it
        // cannot read.
        val color = Color.parseColor("#" + channel.color)
        binding?.channelLyt?.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Shows the current amount from UserAmount. An amount above 1000, such as 1500, sets the text
     * size to 12, and any other amount leaves the size unchanged.
     */
    private fun setGoldAmount() {
        val amount = UserAmount.getAmount()
        binding?.limitGold?.text = amount.toString()
        if(amount>1000){
            binding?.limitGold?.apply { setTextSize(this,12) }
        }else if(amount > 1000){
            binding?.limitGold?.apply { setTextSize(this,10) }
        }
    }

    /**
     * Runs on every return to this screen. It restores the lottie layout hidden by the circle tap,
     * shows the navigation, and asks for the user in two ways. The getUserSync callback waits 600
     * ms in lifecycleScope, which is cancelled if the fragment is destroyed, and then pushes the
     * static UserViewModel.userX into the view model, which updates the view through the observer.
     */
    override fun onResume() {
        super.onResume()
        val demoActivity = (activity as DemoActivity)
        demoActivity.binding?.lottiesLyt?.visibility = View.VISIBLE
        navigationViewController?.show("MessageFragment")
        userViewModel.getUser("WaitingMessageFragment")
        userViewModel.getUserSync("", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                lifecycleScope.launch {
                    delay(600)
                    UserViewModel.userX?.let {
                        userViewModel.update(it)
                    }
                }
            }
        })
        if (requireContext() != null) {

            // Leaves early when the activity is finishing. The non-null assertion throws if the
            // fragment has no activity.
            if (activity?.isFinishing!!) return
            // The subscription campaign takes precedence over the gold one and applies only to a
            // known, non-premium user. The return keeps both banners from being set up in the same
            // pass.
            if (PermissionUtil.getPromotionStatus(baseContext) == "state_promotion_active"
                && Constants.isPromotionActive && UserViewModel.userX != null && !UserViewModel.userX?.isPremium!!
            ) {
                showCampaign(true)
                return
            }

            // Reached only when the subscription campaign did not apply. Both campaigns also need
            // the global Constants.isPromotionActive flag.
            if (PermissionUtil.getPromotionGoldStatus(baseContext) == "state_promotion_active"
                && Constants.isPromotionActive
            ) {
                showCampaign(false)
                return
            }
        }

    }

    /**
     * Sets the bold font and the label for the chosen campaign, then decides the banner state from
     * the network time rather than the device clock.
     */
    private fun showCampaign(isPromoSubs: Boolean) {
        val typeFaceBold = Typeface.createFromAsset(baseContext.assets, "fonts/Lato-Bold.ttf")
        binding?.textTime?.typeface = typeFaceBold
        binding?.textTime?.text =
            if (isPromoSubs) requireContext().getString(R.string.indrmSub) else requireContext().getString(
                R.string.indrmGold
            )
        binding?.easyCountDownTextview?.setTypeFace(typeFaceBold)
        // A null err means the request succeeded and date holds the network time.
        SNTPClient.getDate(TimeZone.getTimeZone(Locale.getDefault().toString())) { _, date, err ->
            if (err == null) {
                val dateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                )
                // Formatting and parsing again drops the milliseconds. For example, 10:15:30.750
                // becomes 10:15:30, so the comparison is made in whole seconds.
                val nowDate = dateFormat.format(date)
                val now = dateFormat.parse(nowDate)
                val premiumDate = if (isPromoSubs) {
                    // The matching promotion date on DemoActivity must be set while that promotion
                    // is active, because the assertion throws on null.
                    dateFormat.parse(DemoActivity.promoPremiumDate!!)
                } else {
                    dateFormat.parse(DemoActivity.promoGoldDate!!)
                }

                // Past the end date the promotion has expired. Its stored status is set to
                // inactive so later onResume calls skip it, and the banner is hidden.
                if (now != null && now.after(premiumDate)) {
                    if (isPromoSubs) {
                        PermissionUtil.setPromotionStatus(
                            baseContext,
                            "state_promotion_deactive"
                        )
                    } else {
                        PermissionUtil.setPromotionGoldStatus(
                            baseContext,
                            "state_promotion_deactive"
                        )
                    }
                    binding?.campaignBanner?.visibility = View.GONE
                } else {
                    // Splits the time still remaining into day, hour, minute and second for the
                    // countdown view.
                    val countTime: HashMap<String, Int> = if (isPromoSubs) {
                        getTimeSplit(DemoActivity.promoPremiumDate, date!!)
                    } else {
                        getTimeSplit(DemoActivity.promoGoldDate, date!!)
                    }
                    binding?.campaignBanner?.visibility = View.VISIBLE
                    binding?.campaignBanner?.setOnClickListener {
                        if (isPromoSubs) {
                            baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
                        } else {
                            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                        }
                    }
                    // Each key must be present. If getTimeSplit caught an exception and returned
                    // an empty map, the assertions throw a NullPointerException here.
                    binding?.easyCountDownTextview?.setTime(
                        countTime["day"]!!,
                        countTime["hour"]!!,
                        countTime["minute"]!!,
                        countTime["second"]!!
                    )

                    // onTick does nothing. onFinish repeats the expiry handling, so a countdown
                    // that ends on screen also deactivates the promotion and hides the banner.
                    binding?.easyCountDownTextview?.setOnTick(object : CountDownInterface {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            if (isPromoSubs) {
                                PermissionUtil.setPromotionStatus(
                                    baseContext,
                                    "state_promotion_deactive"
                                )
                            } else {
                                PermissionUtil.setPromotionGoldStatus(
                                    baseContext,
                                    "state_promotion_deactive"
                                )
                            }
                            binding?.campaignBanner?.visibility = View.GONE
                        }

                    })
                    binding?.easyCountDownTextview?.startTimer()
                }
            } else {
                // Ask for the network time once more after a failed request
                SNTPClient.getDate(TimeZone.getTimeZone(Locale.getDefault().toString())) { _, date2, err2 ->
                    if (err2 == null) {
                        // Same handling as the first success branch, using date2, except that the
                        // banner is shown before the countdown is computed. If this second request
                        // also fails, nothing more happens and the banner keeps its previous
                        // visibility.
                        val dateFormat = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.getDefault()
                        )
                        val nowDate = dateFormat.format(date2)
                        val now = dateFormat.parse(nowDate)
                        val premiumDate = if (isPromoSubs) {
                            dateFormat.parse(DemoActivity.promoPremiumDate!!)
                        } else {
                            dateFormat.parse(DemoActivity.promoGoldDate!!)
                        }
                        if (now != null && now.after(premiumDate)) {
                            if (isPromoSubs) {
                                PermissionUtil.setPromotionStatus(
                                    baseContext,
                                    "state_promotion_deactive"
                                )
                            } else {
                                PermissionUtil.setPromotionGoldStatus(
                                    baseContext,
                                    "state_promotion_deactive"
                                )
                            }
                            binding?.campaignBanner?.visibility = View.GONE
                        } else {
                            binding?.campaignBanner?.visibility = View.VISIBLE
                            binding?.campaignBanner?.setOnClickListener {
                                if (isPromoSubs) {
                                    baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
                                } else {
                                    baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                                }
                            }
                            val countTime: HashMap<String, Int> = if (isPromoSubs) {
                                getTimeSplit(DemoActivity.promoPremiumDate, date2!!)
                            } else {
                                getTimeSplit(DemoActivity.promoGoldDate, date2!!)
                            }
                            binding?.easyCountDownTextview?.setTime(
                                countTime["day"]!!,
                                countTime["hour"]!!,
                                countTime["minute"]!!,
                                countTime["second"]!!
                            )

                            binding?.easyCountDownTextview?.setOnTick(object : CountDownInterface {
                                override fun onTick(millisUntilFinished: Long) {

                                }

                                override fun onFinish() {
                                    if (isPromoSubs) {
                                        PermissionUtil.setPromotionStatus(
                                            baseContext,
                                            "state_promotion_deactive"
                                        )
                                    } else {
                                        PermissionUtil.setPromotionGoldStatus(
                                            baseContext,
                                            "state_promotion_deactive"
                                        )
                                    }
                                    binding?.campaignBanner?.visibility = View.GONE
                                }

                            })
                            binding?.easyCountDownTextview?.startTimer()
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the gap from nowTime to the future date as a day count plus the hour, minute and
     * second read from a Calendar set to that gap as epoch milliseconds. For example, a gap of
     * 93,784,000 ms gives day 93,784,000 / 86,400,000 = 1, and read in GMT the calendar shows hour
     * 2, minute 3, second 4. TimeZone.getTimeZone falls back to GMT for an ID it does not
     * recognise, and a locale string such as en_US is not a zone ID.
     */
    private fun getTimeSplit(future: String?, nowTime: Date): HashMap<String, Int> {
        val theTime = HashMap<String, Int>()
        try {
            val dateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
            val date = dateFormat.parse(future!!)
            val timedifference = date!!.time - nowTime.time
            val cal = Calendar.getInstance(TimeZone.getTimeZone(Locale.getDefault().toString()))
            cal.timeInMillis = timedifference
            theTime["hour"] = cal[Calendar.HOUR_OF_DAY]
            theTime["minute"] = cal[Calendar.MINUTE]
            theTime["second"] = cal[Calendar.SECOND]
            // Integer division by the number of milliseconds in a day, so a partial day is
            // dropped; a gap of 23 h gives day 0.
            theTime["day"] = (timedifference / 86400000).toInt()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return theTime
    }

    private fun updateUserOnView(user: User) {

        // Without the "voice" capability the switch to the call page is hidden, and the last page
        // is forced to Call.
        if (!user.channel.capabilities.contains("voice")) {
            WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Call)
            binding?.containerSwitch?.apply { gone(this) }
        }

        setChannelInfo(user.channel)
        setGoldAmount()
        binding?.limitAddFriend?.text = user.limits.availableFriendRequest.toString()
        binding?.limitAddDoubletime?.text = user.limits.availableDoubleCall.toString()
        // The limits container is shown only to premium users. An active call pass shows the
        // infinity sign instead of the remaining reject-call count.
        if (user.isPremium) {
            binding?.limitContainer?.apply { show(this) }
            if(user.pass!=null&&user.pass?.isPassCallActive() == true){
                binding?.limitPass?.text = "∞"
            }else{
                binding?.limitPass?.text = user.limits.availableRejectCall.toString()
            }
        } else {
            binding?.limitContainer?.apply { gone(this) }
        }

    }

    /**
     * Clears the binding again in case onDestroyView did not run, for example when the view was
     * never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The view is gone here while the fragment may live on, so the binding is dropped to avoid
     * holding old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Answers false to BaseFragment's isTabFragment query.
     */
    override fun isTabFragment(): Boolean {
        return false
    }
}
