/*
 * Shows a subscription paywall with three plans (intervals 1, 6 and 12), an endlessly
 * auto-advancing info pager and an optional countdown campaign, and passes the chosen product id
 * to subscriptionLogicListener.clickPayment. onViewCreated binds views and decides the promotion
 * state. It then either fetches the promo sku and sku list from api or uses those already held in
 * Constants. fillUI sets the plan badges and calls loadProduct per plan, which asks the IAP client
 * for localized prices. Shared state lives in Constants (skuList, subList, promoSku,
 * subListSkuInfo). onResume starts the campaign and paging, and onPause stops paging.
 */
package com.elratec.renretro.subscription

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.elratec.renretro.R
import com.elratec.renretro.SNTPClient
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.StatusBarUtil
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.countdownlibrary.CountDownInterface
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview
import com.elratec.renretro.extentions.shake
import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.model.response.SkuResponsePromo
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.ui.NotSwipeableViewPager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.huawei.InAppHuawei
import com.github.hariprasanths.bounceview.BounceView
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.rd.PageIndicatorView

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the click listener for the three plan layouts, so every package tap is routed through
 * onClick below.
 */
class SubscribtionFragment: BaseFragment(), View.OnClickListener {
    lateinit var bottomPager: NotSwipeableViewPager

    lateinit var adapter: ViewPagerAdapter
    lateinit var price1: TextView
    lateinit var price2: TextView
    lateinit var price3: TextView
    lateinit var monthly1: TextView
    lateinit var monthly2: TextView
    lateinit var monthly3: TextView
    lateinit var intervalText1: TextView
    lateinit var intervalText2: TextView
    lateinit var intervalText3: TextView
    lateinit var monthText1: TextView
    lateinit var monthText2: TextView
    lateinit var monthText3: TextView

    var popularityTextID1: TextView? = null
    var popularityTextID2: TextView? = null
    var popularityTextID3: TextView? = null
    var packaceID1: RelativeLayout? = null
    var packaceID2: RelativeLayout? = null
    var packaceID3: RelativeLayout? = null
    var promotionID1: RelativeLayout? = null
    var promotionID2: RelativeLayout? = null
    var promotionID3: RelativeLayout? = null
    var promotionText1: TextView? = null
    var promotionText2: TextView? = null
    var promotionText3: TextView? = null
    var lottiePromot1: LottieAnimationView? = null
    var lottiePromot2: LottieAnimationView? = null
    var lottiePromot3: LottieAnimationView? = null


    private lateinit var myActivity: SubscribeActivityKT
    private var sku: SkuResponse.Sku? = null
    private var fromPopUp=false

    /**
     * Read by the runnable that startPaging posts; a runnable that fires after onPause sees false
     * and stops the chain.
     */
    private var pagingEnabled=false
    /**
     * Milliseconds between automatic page advances of bottomPager.
     */
    private val PAGING_TIME=5000L
    /**
     * A handler dedicated to paging, so onPause can drop every pending paging task without
     * touching the other handlers created in this fragment.
     */
    private val pagingHandler = Handler(Looper.getMainLooper())

    /**
     * Computed once in onViewCreated; when true, plan 1 stands for Constants.promoSku instead of
     * the interval-1 sku, both for selection and for price loading.
     */
    var isPromotionActive = false

    /**
     * Promotion end time as stored by PermissionUtil, parsed by getTimeSplit with the pattern
     * yyyy-MM-dd'T'HH:mm:ss; re-read in onResume before the campaign starts.
     */
    var storedDate: String? = null;


    /**
     * Product id handed to clickPayment by both the continue button and the package taps; it is
     * set when a plan is selected.
     */
    var selectedSku:String=""

    private var fromString = ""
    /**
     * A getter, so baseContext is read again on every access rather than captured once; it serves
     * as a Context and also as the screen that close() finishes.
     */
    private val base get() = baseContext

    /**
     * Inflates without attaching; container only supplies layout parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscription_v2, container, false)
    }

    /**
     * Wires the whole screen in a fixed order: views and promotion state first, then defineViews,
     * then plan data (fetched or cached), the initial plan highlight, the pager and indicator, and
     * finally the button handlers.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomPager = view.findViewById(R.id.bottomPager)
        intervalText1 = view.findViewById(R.id.interval1)
        intervalText2 = view.findViewById(R.id.interval2)
        intervalText3 = view.findViewById(R.id.interval3)
        monthText1 = view.findViewById(R.id.month1)
        monthText2 = view.findViewById(R.id.month2)
        monthText3 = view.findViewById(R.id.month3)

        price1 = view.findViewById(R.id.priceID1)
        price2 = view.findViewById(R.id.priceID2)
        price3 = view.findViewById(R.id.priceID3)

        monthly1 = view.findViewById(R.id.price_and_desc1)
        monthly2 = view.findViewById(R.id.price_and_desc2)
        monthly3 = view.findViewById(R.id.price_and_desc3)
        // Read here so a campaign started later already has an end time; onResume reads it again.
        storedDate = PermissionUtil.getPromotionTime(base);
        // A promotion counts as active only when the persisted status string and the in-memory
        // Constants flag agree.
        isPromotionActive =
                (PermissionUtil.getPromotionStatus(base) == "state_promotion_active" && (Constants.isPromotionActive == true))


        val normalTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/Lato-Bold.ttf")
        requireView().findViewById<TextView>(R.id.indirimText1).setTypeface(normalTypeface)




        // The cast throws if the fragment is hosted by any other activity.
        myActivity = activity as SubscribeActivityKT


        //campaign
        if(isPromotionActive){
            requireView().findViewById<TextView>(R.id.indirimText1).visibility = View.VISIBLE;
        }else{
            requireView().findViewById<TextView>(R.id.indirimText1).visibility = View.INVISIBLE;

        }


        // The fetch is asynchronous and only fills Constants.promoSku; the cached branch below and
        // fillUI dereference promoSku with !! when the promotion is active, so it must already be
        // set by then.
        if (Constants.promoSku== null) {
            loadPromoSku()
        }

        // Must run before fillUI and selectedItem, which dereference the package, badge and
        // promotion fields it assigns.
        defineViews()

        // skuList is keyed by interval; if any of the three plans lacks an id, the whole list is
        // fetched again.
        if (Constants.skuList.get(1) == null ||Constants.skuList.get(6) == null ||
            Constants.skuList.get(12) == null ) {

            // For each returned sku, the interval-to-id pair is stored, a product query is started
            // that caches price texts in subListSkuInfo, and fillUI runs again, so the plan views
            // are requeried after every entry.
            api.getAvailableSku(object : ResponseListener<SkuResponse> {
                override fun onResponseSuccess(response: SkuResponse?) {
                    Constants.subList = response

                    if (Constants.subList != null) {
                        if (Constants.subList!!.skus != null) {
                            for (s in Constants.subList!!.skus) {
                                Constants.skuList.put(s.interval,s.sku)
                                loadProductSubs(s.sku)
                                fillUI()
                            }
                        }
                    }

                }
                // Loading and failure callbacks do nothing, so on a failed fetch the plans keep
                // the text from the layout.
                override fun loading(isLoading: Boolean) {

                }
                override fun onResponseFailed(errorCode: Int, error: Throwable?) {

                }
            })


        } else {
            // With cached ids, plan 1 is preselected, meaning the promo sku during a promotion and
            // otherwise the interval-1 sku.
            if(isPromotionActive){
                selectedSku = Constants.promoSku!!.sku
            }else{
                selectedSku = Constants.skuList.get(1).toString()
            }

               fillUI()
        }


        // Plan 1 is highlighted on both paths; the other layouts keep their layout styling until a
        // tap calls unSelectedItems.
        selectedItem(packaceID1!!,price1,monthly1,intervalText1,monthText1)


        val fm = childFragmentManager

        // Built on childFragmentManager so the page fragments belong to this fragment and go away
        // with it.
        adapter = ViewPagerAdapter(fm)
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still created.
        bottomPager!!.setOffscreenPageLimit(0)
        bottomPager!!.setAdapter(adapter)

        bottomPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The pager position grows without bound, so the dot is the position modulo the
                // page count; with 4 pages, position 10 selects dot 2.
                requireView().findViewById<PageIndicatorView>(R.id.indicator).setSelection(position % Constants.getSubscriptionPageCount(
                    AppConfigObj.isVideoCallEnable()))

            }
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })

        //indicator
        requireView().findViewById<PageIndicatorView>(R.id.indicator).count = Constants.getSubscriptionPageCount(AppConfigObj.isVideoCallEnable())
        // The count comes from the same call with the same flag as the adapter's modulo, so dots
        // and pages line up.
        requireView().findViewById<PageIndicatorView>(R.id.indicator).selection = 0

        bottomPager!!.setPagingEnabled(true)

        //purcharse clicked
        BounceView.addAnimTo(requireView().findViewById<Button>(R.id.btnContinuePurchase)) //Important to set animation
        requireView().findViewById<Button>(R.id.btnContinuePurchase).setOnClickListener {
            // clickPayment runs 50 ms after the tap on the main looper; if
            // subscriptionLogicListener is null, the tap does nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                subscriptionLogicListener?.clickPayment(selectedSku)
            }, 50)
        }

        // Shakes the continue button once, 5 seconds after setup; isFragmentLive and view?. skip
        // it once the fragment or its view is gone.
        Handler(Looper.myLooper()!!).postDelayed({
            if(!isFragmentLive)
                return@postDelayed

            this.view?.findViewById<Button>(R.id.btnContinuePurchase)?.shake()
        }, 5000)

        //close clicked
        requireView().findViewById<ImageView>(R.id.closeX).setOnClickListener {
            // Closing finishes the hosting screen rather than popping only this fragment.
            base.finish()

        }

        //resotre clicked
        requireView().findViewById<TextView>(R.id.restorePurchase).setOnClickListener {
            BIDReporter.reportRestorePurchase()
            // Restoring asks InAppHuawei for owned subscriptions after the report; the result is
            // handled there.
            InAppHuawei.getOwnedSubscription(base)
        }




    }


    /**
     * Setting the text with BufferType.SPANNABLE is what makes the Spannable cast on the next
     * statement valid; the span covers the whole string, so a 6-character price gets span 0 to 6.
     */
    private fun lineText(tv: TextView, s: String) {
        val str = StrikethroughSpan()
        tv.setText(s, TextView.BufferType.SPANNABLE)
        (tv.text as Spannable).setSpan(
            str,
            0,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Moves the view 18 px down and back up with an ease-out curve, 800 ms per cycle after a 200
     * ms delay, repeated 500 times. The interpolator bends the whole 0 to 18 to 0 path: at t = 0.5
     * the eased fraction is about 0.646, which lies in the second half, so translationY is about
     * 18 - 0.29 * 18 ≈ 12.7.
     */
    private fun doBounceAnimation(targetView: View) {
        val customInterpolator: Interpolator = object: Interpolator {
            override fun getInterpolation(t: Float): Float {
                return getPowOut(t, 1.5)
            }

        }

        val animator: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 0.0f, 18.0f, 0.0f)
        animator.interpolator = customInterpolator
        animator.startDelay = 200
        animator.duration = 800
        animator.repeatCount = 500
        animator.start()
    }

    /**
     * Returns 1 - (1 - t)^pow, which maps 0 to 0 and 1 to 1 and rises fast at the start; with pow
     * 1.5, t = 0.5 gives about 0.646.
     */
    private fun getPowOut(elapsedTimeRate: Float, pow: Double): Float {
        return (1.0 - Math.pow((1.0f - elapsedTimeRate).toDouble(), pow)).toFloat()
    }

    /**
     * Stores whatever the response holds, null included, into Constants.promoSku; a failure leaves
     * it unchanged.
     */
    private fun loadPromoSku() {
        api.promSku(object : ResponseListener<SkuResponsePromo> {
            override fun onResponseSuccess(response: SkuResponsePromo?) {
                Constants.promoSku=response
            }

            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    /**
     * Turns on the campaign look: purple status bar, the limited text and banner, a bouncing plan
     * 1 and a countdown to storedDate. The countdown starts only after SNTPClient returns the
     * current time, so the timer shows nothing until that call succeeds.
     */
    @SuppressLint("SetTextI18n")
    fun showCampaign() {
        StatusBarUtil.setColor(
            requireActivity(), ResourcesCompat.getColor(
                resources,
                R.color.purple_message, null
            ), 0
        )

        requireView().findViewById<TextView>(R.id.limitedText).visibility = View.VISIBLE


        doBounceAnimation(packaceID1!!)
        requireView().findViewById<RelativeLayout>(R.id.campaign_banner).visibility = View.VISIBLE;
        val normalTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/Lato-Bold.ttf")
        requireView().findViewById<TextView>(R.id.textTime).setTypeface(normalTypeface);
        requireView().findViewById<TextView>(R.id.limitedText).setTypeface(normalTypeface);

        // Only the font is set here; the time values are set in the SNTP callback.
        val timerTextView = requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview)
        timerTextView.setTypeFace(normalTypeface)
        SNTPClient.getDate(
            TimeZone.getTimeZone(
                Locale.getDefault().toString()
            )
        ) { _s, date, ex ->

            if (ex == null) {
                // The remaining time is storedDate minus the network time. If storedDate is
                // missing or fails to parse, getTimeSplit returns an empty map and the !! lookups
                // below throw.
                val chronometer1TimeSplit: HashMap<String, Int> = getTimeSplit(storedDate, date)
                requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setTime(
                    chronometer1TimeSplit["day"]!!, chronometer1TimeSplit["hour"]!!,
                    chronometer1TimeSplit["minute"]!!, chronometer1TimeSplit["second"]!!
                )

                // Start chronometer
                requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setOnTick(object : CountDownInterface {
                    override fun onFinish() {
                        // Persisting the inactive status means the status check in onViewCreated
                        // and onResume fails from then on, so the campaign is not shown again.
                        PermissionUtil.setPromotionStatus(base, "state_promotion_deactive")
                        requireView().findViewById<RelativeLayout>(R.id.campaign_banner).visibility = View.GONE;

                        StatusBarUtil.setColor(
                            requireActivity(), ResourcesCompat.getColor(
                                resources,
                                R.color.plus_color, null
                            ), 0
                        )
                    }

                    override fun onTick(i: Long) {
                    }
                })
                requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).startTimer()



            }else{
                // Retry once on failure
                SNTPClient.getDate(
                    TimeZone.getTimeZone(
                        Locale.getDefault().toString()
                    )
                ) { _s, date, ex ->
                    if (ex == null) {
                        // Same handling as the first attempt; if the second request also fails, no
                        // countdown is shown.
                        val chronometer1TimeSplit: HashMap<String, Int> = getTimeSplit(storedDate, date)
                        requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setTime(
                            chronometer1TimeSplit["day"]!!, chronometer1TimeSplit["hour"]!!,
                            chronometer1TimeSplit["minute"]!!, chronometer1TimeSplit["second"]!!
                        )

                        // Start chronometer
                        requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setOnTick(object : CountDownInterface {
                            override fun onFinish() {
                                // Same end-of-campaign steps as the first attempt: persisted
                                // status, hidden banner, plus_color status bar.
                                PermissionUtil.setPromotionStatus(base, "state_promotion_deactive")
                                requireView().findViewById<RelativeLayout>(R.id.campaign_banner).visibility = View.GONE;

                                StatusBarUtil.setColor(
                                    requireActivity(), ResourcesCompat.getColor(
                                        resources,
                                        R.color.plus_color, null
                                    ), 0
                                )
                            }

                            override fun onTick(i: Long) {
                            }
                        })
                        requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).startTimer()



                    }
                }


            }
        }

    }

    /**
     * Splits the gap between startString and date into day, hour, minute and second. Days use
     * integer division, and the other three come from a Calendar set to the gap as epoch millis.
     * For example, 90,061,000 ms gives day 1, and in a UTC calendar hour 1, minute 1, second 1.
     * Any exception, including a null or unparsable string, is printed and yields an empty map.
     */
    private fun getTimeSplit(startString: String?, date: Date): HashMap<String, Int> {
        val timeMap = HashMap<String, Int>()
        try {

            val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val date1 = fmt.parse(startString!!)
            assert(date1 != null)
            // Positive while the stored time still lies ahead of date.
            val distanceInMilliSeconds: Long = date1!!.time - date.time

            val cl = Calendar.getInstance(
                TimeZone.getTimeZone(
                    Locale.getDefault().toString()
                )
            )

            cl.timeInMillis = distanceInMilliSeconds

            timeMap["hour"] = cl[Calendar.HOUR_OF_DAY]
            timeMap["minute"] = cl[Calendar.MINUTE]
            timeMap["second"] = cl[Calendar.SECOND]
            timeMap["day"] = (distanceInMilliSeconds / (24 * 60 * 60 * 1000)).toInt()


        } catch (e:Exception) {
            e.printStackTrace()
        }

        return timeMap
    }
    /**
     * Requires Constants.subList to be set. Each sku's interval picks its slot (1, 6 or 12 for
     * plans 1 to 3). bestValue shows the most_popular text and bestPrice the best_value text;
     * bestPrice is checked second, so its text wins when both are true. A positive gold gift
     * amount fills the slot's promotion text. Afterwards, prices are requested for all three
     * plans.
     */
    private fun fillUI(){
        for (s in Constants.subList!!.skus) {
            if(s.interval==6){
                if(s.bestValue) {
                    popularityTextID2?.visibility = View.VISIBLE
                    popularityTextID2?.setText(base.getString(R.string.most_popular))
                }

                if(s.bestPrice) {
                    popularityTextID2?.visibility = View.VISIBLE
                    popularityTextID2?.setText(base.getString(R.string.best_value))
                }
                if(s.goldGiftAmount>0)promotionText2?.setText(String.format(base.getString(R.string.promsub1,s.goldGiftAmount.toString())))
            }else if(s.interval==12){
                if(s.bestValue) {
                    popularityTextID3?.visibility = View.VISIBLE
                    popularityTextID3?.setText(base.getString(R.string.most_popular))
                }
                if(s.bestPrice) {
                    popularityTextID3?.visibility = View.VISIBLE
                    popularityTextID3?.setText(base.getString(R.string.best_value))
                }
                if(s.goldGiftAmount>0)promotionText3?.setText(String.format(base.getString(R.string.promsub1,s.goldGiftAmount.toString())))
            }else if(s.interval==1){
                if(s.bestValue) {
                    popularityTextID1?.visibility = View.VISIBLE
                    popularityTextID1?.setText(base.getString(R.string.most_popular))
                }

                if(s.bestPrice) {
                    popularityTextID1?.visibility = View.VISIBLE
                    popularityTextID1?.setText(base.getString(R.string.best_value))
                }
                if(s.goldGiftAmount>0)promotionText1?.setText(String.format(base.getString(R.string.promsub1,s.goldGiftAmount.toString())))
            }


        }
        if(isPromotionActive){
            // During a promotion, plan 1 shows the promo product, and loadProduct then also
            // fetches the regular interval-1 price as a struck-through reference.
            loadProduct(monthly1, intervalText1, price1, Constants.promoSku!!.sku)
        }
        else {
            loadProduct(monthly1, intervalText1, price1, Constants.skuList.get(1).toString())
        }
        // A missing map entry becomes the string "null" through toString and is sent as a product
        // id.
        loadProduct(monthly2, intervalText2, price2, Constants.skuList.get(6).toString())
        loadProduct(monthly3, intervalText3, price3, Constants.skuList.get(12).toString())
    }


    /**
     * Queries one subscription product and caches, under its id in Constants.subListSkuInfo, a
     * three-item list: month count, per-month text and full price. It changes no views except for
     * error toasts.
     */
    private fun loadProductSubs(skuname: String) {
        Log.i("sdsd3432fs","loadProductSubs: "+skuname)
        val mClient: IapClient = Iap.getIapClient(requireActivity())
        val task: Task<ProductInfoResult> =
            mClient.obtainProductInfo(createProductInfoReqSub(skuname))
        task.addOnSuccessListener { result ->
            if (result != null) {

                if (!result.getProductInfoList().isEmpty()) {
                    var price: String = result.getProductInfoList().get(0).getPrice()
                    // Integer division of micros drops the fraction: 49,990,000 micros gives 49
                    // before the per-month split.
                    val priceMonth: Long = result.productInfoList[0].microsPrice / 1000000
                    var currency: String = result.productInfoList[0].getCurrency()
                    // The currency code TRY is swapped for the lira sign in both the currency and
                    // the formatted price.
                    if (currency.contains("TRY")) {
                        currency = currency.replace("TRY", "\u20BA");
                    }

                    if (price.contains("TRY")) {
                        price = price.replace("TRY", "\u20BA");
                    }


                    var priceM: String = ""
                    var month: String = ""
                    // Per-month value by period: P6M with 299 gives 299 / 6 = 49.83 formatted
                    // "00.00" as "49.83", while 49 gives "08.17"; P1Y uses "##.##", so 299 / 12
                    // gives "24.92". DecimalFormat uses the default locale's separator, and an
                    // unknown period leaves both strings empty.
                    if (result.getProductInfoList().get(0).subPeriod == "P1M") {
                        priceM =
                            DecimalFormat("##.##").format(priceMonth.toDouble() / 1.0)
                        month = "1"
                    } else if (result.getProductInfoList()[0].subPeriod == "P6M") {

                        priceM =
                            DecimalFormat("00.00").format(priceMonth.toDouble() / 6.0)
                        month = "6"
                    } else if (result.getProductInfoList()[0].subPeriod == "P1Y") {
                        priceM =
                            DecimalFormat("##.##").format(priceMonth.toDouble() / 12.0)
                        month = "12"
                    }

                    val dataList = ArrayList<String>()
                    dataList.add(month);
                    dataList.add(currency + " " + priceM + " / " + base.getString(R.string.month))
                    dataList.add(price);
                    Constants.subListSkuInfo[skuname] = dataList
                }
            }
        }.addOnFailureListener { e -> //Called when the search fails and obtain the exception information returned.
            com.elratec.renretro.utils.Log.e("IAP", e.message)
            if (e is IapApiException) {
                // Status code 60050 gets a sign-in message; other IAP errors show their own
                // message, and non-IAP errors show a generic toast.
                if (e.statusCode == 60050) {
                    Toast.makeText(
                        requireActivity(),
                        "Please sign in to the app with a HUAWEI ID.",
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    Toast.makeText(requireActivity(), e.message, Toast.LENGTH_SHORT).show()

                }
            }else{
                Toast.makeText(requireActivity(),"error",Toast.LENGTH_SHORT).show()

            }
        }
    }
    // Create a ProductInfoReq object
    private fun createProductInfoReqSub(skuname: String): ProductInfoReq? {
        // Builds a request for exactly one product id of the subscription type.
        val productInfoReq = ProductInfoReq()
        // priceType: 0: consumable; 1: non-consumable; 2: auto-renewable subscription
        productInfoReq.priceType = 2
        val productIds: MutableList<String> = java.util.ArrayList()
        productIds.add(skuname)
        productInfoReq.productIds = productIds
        return productInfoReq
    }

    /**
     * Fetches one product and fills the given plan views: priceText gets the full price, numbMonth
     * the month count and monthly the per-month text, with the same micros truncation and period
     * formats as loadProductSubs. For the promo sku during an active promotion, monthly is left
     * alone and loadProductP writes the regular price into monthly1 instead.
     */
    private fun loadProduct(monthly: TextView, numbMonth: TextView, priceText: TextView, skuname: String) {
        val mClient = Iap.getIapClient(requireActivity())
        // requireActivity is evaluated when the call is made, so this must run while the fragment
        // is attached; the success callback writes to the views passed in, even if it arrives
        // later.
        val task = mClient.obtainProductInfo(createProductInfoReq(skuname)!!)
        task.addOnSuccessListener(OnSuccessListener<ProductInfoResult> { result ->
            if (result == null) {
                return@OnSuccessListener
            }
            if (!result.productInfoList.isEmpty()) {
                var price = result.productInfoList[0].getPrice()
                val priceMonth = result.productInfoList[0].microsPrice / 1000000
                var currency = result.productInfoList[0].getCurrency()
                if (currency.contains("TRY")) {
                    currency = currency.replace("TRY", "₺");
                }

                if (price.contains("TRY")) {
                    price = price.replace("TRY", "₺");
                }
                priceText.text =  price
                var priceM: String = ""
                var month: String = ""
                if (result.productInfoList[0].subPeriod == "P1M") {
                    priceM =
                        DecimalFormat("##.##").format(priceMonth.toDouble() / 1.0)
                    month = "1"
                } else if (result.productInfoList[0].subPeriod == "P6M") {

                    priceM =
                        DecimalFormat("00.00").format(priceMonth.toDouble() / 6.0)
                    month = "6"
                } else if (result.productInfoList[0].subPeriod == "P1Y") {
                    priceM =
                        DecimalFormat("##.##").format(priceMonth.toDouble() / 12.0)
                    month = "12"
                }
                numbMonth.text=month
                // The promo comparison only runs when a promo sku is known; otherwise every plan
                // shows its per-month text.
                if(Constants.promoSku!=null){
                    if(skuname==Constants.promoSku!!.sku) {
                        if(isPromotionActive){
                            loadProductP(Constants.skuList.get(1).toString())
                        }else{
                            monthly.text =
                                currency + " " + priceM + " / " + base.getString(R.string.month)
                        }
                    }else{
                        monthly.text =
                            currency + " " + priceM + " / " + base.getString(R.string.month)
                    }
                }else{
                    monthly.text =
                        currency + " " + priceM + " / " + base.getString(R.string.month)
                }
            }
        }).addOnFailureListener { e -> //Called when the search fails and obtain the exception information returned.
            com.elratec.renretro.utils.Log.e("IAP", e.message)
            // Failures here are only logged; no view is changed and no toast is shown.
            if (e is IapApiException) {
                if (e.statusCode == 60050) {

                } else {
                    e.message.toString()
                }
            }
        }
    }
    /**
     * Shows the regular price of skuname struck through in grey in monthly1, as the reference
     * price next to the promo plan. The isAdded and isDetached check stops the query when the
     * fragment is no longer attached.
     */
    private fun loadProductP(skuname: String) {
        if (!isAdded || isDetached) {
            return;
        }
        val mClient = Iap.getIapClient(baseContext)
        val task = mClient.obtainProductInfo(createProductInfoReq(skuname)!!)
        task.addOnSuccessListener(OnSuccessListener<ProductInfoResult> { result ->
            if (result == null) {
                return@OnSuccessListener
            }
            if (!result.productInfoList.isEmpty()) {
                var price = result.productInfoList[0].getPrice()

                if (price.contains("TRY")) {
                    price = price.replace("TRY", "₺");
                }
                lineText(monthly1, price)
                monthly1.setTextColor(Color.GRAY)


            }
        })
    }

    // Create a ProductInfoReq object
    private fun createProductInfoReq(skuname: String): ProductInfoReq? {
        // Same request shape as createProductInfoReqSub: one product id, subscription type.
        val productInfoReq = ProductInfoReq()
        // priceType: 0: consumable; 1: non-consumable; 2: auto-renewable subscription
        productInfoReq.priceType = 2
        val productIds: MutableList<String> = java.util.ArrayList()
        productIds.add(skuname)
        productInfoReq.productIds = productIds
        return productInfoReq
    }

    /**
     * Binds the nullable plan fields from the fragment view, which is already set when
     * onViewCreated calls this. The three package layouts must exist, because the !! below throw
     * otherwise. The plans start invisible and fade in staggered.
     */
    private fun defineViews() {
        lottiePromot1=view?.findViewById(R.id.lottiePromot1)
        lottiePromot2=view?.findViewById(R.id.lottiePromot2)
        lottiePromot3=view?.findViewById(R.id.lottiePromot3)


        popularityTextID1=view?.findViewById(R.id.popularityTextID1)
        popularityTextID2=view?.findViewById(R.id.popularityTextID2)
        popularityTextID3=view?.findViewById(R.id.popularityTextID3)


        packaceID1=view?.findViewById(R.id.packaceID1)
        packaceID2=view?.findViewById(R.id.packaceID2)
        packaceID3=view?.findViewById(R.id.packaceID3)

        promotionID1=view?.findViewById(R.id.promotionID1)
        promotionID2=view?.findViewById(R.id.promotionID2)
        promotionID3=view?.findViewById(R.id.promotionID3)

        promotionText1=view?.findViewById(R.id.promotionText1)
        promotionText2=view?.findViewById(R.id.promotionText2)
        promotionText3=view?.findViewById(R.id.promotionText3)



        // Alpha 0 hides the plans until the staggered fade below brings them in.
        packaceID1!!.alpha = 0f
        packaceID2!!.alpha = 0f
        packaceID3!!.alpha = 0f


        BounceView.addAnimTo(packaceID1).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f, 1f)//Important to set animation
        BounceView.addAnimTo(packaceID2).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f, 1f)//Important to set animation
        BounceView.addAnimTo(packaceID3).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f, 1f)//Important to set animation

        // All three taps go to onClick, which tells them apart by view id.
        packaceID1!!.setOnClickListener(this)
        packaceID2!!.setOnClickListener(this)
        packaceID3!!.setOnClickListener(this)


        // The order sets the fade sequence: with index * 250 ms, plan 2 starts at 0 ms, plan 1 at
        // 250 ms and plan 3 at 500 ms, each fading over 100 ms.
        val relativeLayouts = listOf<RelativeLayout?>(
            packaceID2,
            packaceID1,
            packaceID3

        )
        for ((index, r) in relativeLayouts.withIndex()) {
            r?.animate()
                ?.setStartDelay(index*250L)
                ?.alpha(1f)
                ?.setDuration(100)
                ?.start()

            // The slide_up animation is attached once, on the last list entry.
            if(index==2) {
                val ani = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up)
                view?.findViewById<RelativeLayout>(R.id.relativeLayoutID)?.setAnimation(ani)
            }
        }
    }

    /**
     * Resets all three plan backgrounds and all twelve price, interval and month texts to the
     * unselected look. onClick calls it before selectedItem, so exactly one plan is highlighted
     * after a tap.
     */
    private fun unSelectedItems(){
        val relativeLayouts = listOf<RelativeLayout>(
            packaceID1!!,
            packaceID2!!,
            packaceID3!!
        )

        for ((index, r) in relativeLayouts.withIndex()) {
                r.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.plusbackground_unselect, null))
        }


        val textViewsPrice = listOf<TextView?>(
            price1,
            price2,
            price3,
            monthly1,
            monthly2,
            monthly3,
            intervalText1,
            intervalText2,
            intervalText3,
            monthText1,
            monthText2,
            monthText3
        )

        for ((index, r) in textViewsPrice.withIndex()) {
            r?.setTextColor(ResourcesCompat.getColor(resources, R.color.plus_color, null))
        }

    }

    /**
     * Re-reads the end time and evaluates the promotion afresh on every resume, so each return to
     * the screen calls showCampaign again for non-premium users. The premium check requires
     * UserViewModel.getUserX to be non-null, because the !! throws otherwise.
     */
    override fun onResume() {
        super.onResume()
        storedDate = PermissionUtil.getPromotionTime(base);
        if (PermissionUtil.getPromotionStatus(base) == "state_promotion_active" && (Constants.isPromotionActive == true)) {
            if(UserViewModel.getUserX()?.isPremium()!!){

            }else{

                showCampaign()
            }


        }
        // Paging restarts on every resume, paired with the stop in onPause.
        startPaging()
    }

    private fun startPaging() {
        pagingEnabled=true

        // Reschedules itself every PAGING_TIME ms on the main looper while pagingEnabled is
        // true. onPause clears the flag and removes the pending callback, so the chain ends.
        pagingHandler.postDelayed({
            if (pagingEnabled) {
                // The index only grows; the adapter's MAX_VALUE count keeps it valid, and getItem
                // and the indicator reduce it by modulo.
                bottomPager.setCurrentItem(bottomPager.getCurrentItem() + 1, true);
                startPaging();
            }
        } ,PAGING_TIME)
    }

    override fun onPause() {
        super.onPause()
        pagingEnabled=false
        // The null token removes every pending task on pagingHandler; the shake and payment delays
        // use other handlers and are not affected.
        pagingHandler.removeCallbacksAndMessages(null)
    }


    /**
     * A tap both highlights the plan and starts payment 50 ms later with the new selectedSku;
     * there is no separate confirm step.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.packaceID1 -> {
                unSelectedItems()
                if(isPromotionActive){
                    // Same plan-1 rule as onViewCreated: the promo sku while the promotion is
                    // active.
                    selectedSku = Constants.promoSku!!.sku;
                }else{
                    selectedSku =  Constants.skuList.get(1).toString()
                }
                selectedItem(packaceID1!!,price1,monthly1,intervalText1,monthText1)

                Handler(Looper.getMainLooper()).postDelayed({
                    subscriptionLogicListener?.clickPayment(selectedSku)
                }, 50)

            }
            R.id.packaceID2 -> {
                unSelectedItems()
                selectedSku =  Constants.skuList.get(6).toString()
                selectedItem(packaceID2!!,price2,monthly2,intervalText2,monthText2)
                Handler(Looper.getMainLooper()).postDelayed({
                    subscriptionLogicListener?.clickPayment(selectedSku)
                }, 50)

            }
            R.id.packaceID3 -> {
                unSelectedItems()
                selectedSku =  Constants.skuList.get(12).toString()
                selectedItem(packaceID3!!,price3,monthly3,intervalText3,monthText3)

                Handler(Looper.getMainLooper()).postDelayed({
                    subscriptionLogicListener?.clickPayment(selectedSku)
                }, 50)

            }
        }
    }

    /**
     * Applies the selected background and purple text to one plan. It does not reset the others,
     * so callers run unSelectedItems first when another plan may be highlighted.
     */
    private fun selectedItem(layout:RelativeLayout,text1:TextView,text2:TextView,text3:TextView,text4:TextView){
        layout.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.plusbackground, null))
        text1.setTextColor(ResourcesCompat.getColor(resources, R.color.selectedpurple, null))
        text2.setTextColor(ResourcesCompat.getColor(resources, R.color.selectedpurple, null))
        text3.setTextColor(ResourcesCompat.getColor(resources, R.color.selectedpurple, null))
        text4.setTextColor(ResourcesCompat.getColor(resources, R.color.selectedpurple, null))
    }

    /**
     * This screen is not one of the tab fragments.
     */
    override fun isTabFragment(): Boolean {
        return false
    }

    /**
     * A fixed name for this fragment, independent of the class name.
     */
    override fun name(): String {
        return "HuaweiSubscriptionFragment"
    }

    /**
     * Serves an effectively endless pager. getCount is Integer.MAX_VALUE, and getItem reduces the
     * position modulo the page count and creates PagerFragment pages 0 to 7. With 5 pages,
     * position 12 gives page 2, and any remainder above 7 falls back to page 0.
     */
    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        override fun getItem(pos: Int): Fragment {
            // Uses the same page count call as the indicator, so the modulo here must match the
            // number of dots.
            val fragment = when (pos % Constants.getSubscriptionPageCount(AppConfigObj.isVideoCallEnable())) {
                0 -> PagerFragment.newInstance(0)
                1 -> PagerFragment.newInstance(1)
                2 -> PagerFragment.newInstance(2)
                (3) -> PagerFragment.newInstance(3)
                4 -> PagerFragment.newInstance(4)
                5 -> PagerFragment.newInstance(5)
                6 -> PagerFragment.newInstance(6)
                (7) -> PagerFragment.newInstance(7)
                else -> PagerFragment.newInstance(0)
            }

            return fragment
        }

        override fun getCount(): Int {
            return Integer.MAX_VALUE
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
        }

    }
}
