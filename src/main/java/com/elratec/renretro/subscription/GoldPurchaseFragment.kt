/*
 * Shows six gold-coin packages, fills their prices from Huawei IAP product info, and starts an
 * in-app payment for the package the user taps. onViewCreated runs initView, then defineViews,
 * which caches the package, amount, price and promotion views in nullable fields, then marks the
 * 10-gold package selected; later methods dereference those fields with !!, so they rely on that
 * order. When the stored promotion status is active, each package whose entry in
 * Constants.goldPromoDataHashMap is active shows the promo SKU's price beside the regular price
 * struck through, and a tap buys the promo SKU. The balance label follows UserAmount and the RxBus
 * GoldPurchase event, and onResume can show a countdown banner built from an SNTP time and the
 * stored promo end time.
 */
package com.elratec.renretro.subscription

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView
import com.elratec.renretro.R
import com.elratec.renretro.SNTPClient
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.StatusBarUtil
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.gold.GoldSku
import com.elratec.renretro.model.gold.GoldSkus
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDObserver
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.ads.PrinerelUtil
import com.elratec.renretro.utils.ads.RewardType
import com.elratec.renretro.utils.huawei.InAppHuawei
import com.github.hariprasanths.bounceview.BounceView
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the click listener for all six package rows; defineViews registers it and onClick
 * dispatches on the row id.
 */
class GoldPurchaseFragment : BaseFragment(), View.OnClickListener {


    /**
     * Assigned in initView to the RxBus GoldPurchase subscription and disposed in onDestroy, so
     * initView must have run before the fragment is destroyed.
     */
    lateinit var disposableGoldPurchase: Disposable
    /**
     * Coin count of the last tapped package, set by onClick to 5, 10, 20, 30, 50 or 100.
     */
    var amountGold = 5

    /**
     * Promotion end time from PermissionUtil, read in onViewCreated and again in onResume;
     * getTimeSplit parses it with the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    var storedDate: String? = null
    /**
     * Promotion animations for packages 1 to 6, found in defineViews; one plays only when the
     * server marks the matching SKU with promotion > 0.
     */
    var lottiePromot1: LottieAnimationView? = null
    var lottiePromot2: LottieAnimationView? = null
    var lottiePromot3: LottieAnimationView? = null
    var lottiePromot4: LottieAnimationView? = null
    var lottiePromot5: LottieAnimationView? = null
    var lottiePromot6: LottieAnimationView? = null
    /**
     * Package rows, where row N holds the SKU at productIds[N-1]; onClick tells them apart by view
     * id.
     */
    var packaceID1: RelativeLayout? = null
    var packaceID2: RelativeLayout? = null
    var packaceID3: RelativeLayout? = null
    var packaceID4: RelativeLayout? = null
    var packaceID5: RelativeLayout? = null
    var packaceID6: RelativeLayout? = null
    /**
     * Coin-count labels, recoloured together with the price labels when a row is selected or
     * reset.
     */
    var amountgoldID1: TextView? = null
    var amountgoldID2: TextView? = null
    var amountgoldID3: TextView? = null
    var amountgoldID4: TextView? = null
    var amountgoldID5: TextView? = null
    var amountgoldID6: TextView? = null
    /**
     * Price labels; each is filled first from the DemoActivity cache, then by loadProduct or
     * loadProductDiscount once IAP replies.
     */
    var priceID1: TextView? = null
    var priceID2: TextView? = null
    var priceID3: TextView? = null
    var priceID4: TextView? = null
    var priceID5: TextView? = null
    var priceID6: TextView? = null
    /**
     * Promotion badges, hidden until the gold SKU response sets them visible.
     */
    var promotionID1: RelativeLayout? = null
    var promotionID2: RelativeLayout? = null
    var promotionID3: RelativeLayout? = null
    var promotionID4: RelativeLayout? = null
    var promotionID5: RelativeLayout? = null
    var promotionID6: RelativeLayout? = null
    /**
     * Badge captions, filled from string resources in defineViews whether or not the badge is
     * shown.
     */
    var promotionText1: TextView? = null
    var promotionText2: TextView? = null
    var promotionText3: TextView? = null
    var promotionText4: TextView? = null
    var promotionText5: TextView? = null
    var promotionText6: TextView? = null

    /**
     * The order matters: index i belongs to package view i+1, and the server response is checked
     * against these by the same index.
     */
    val productIds = arrayOf("renretro.5.gold","renretro.10.gold","renretro.20.gold","renretro.30.gold","renretro.50.gold","renretro.100.gold")

    /**
     * The SKU that InAppHuawei.payment receives; onClick sets it to the regular SKU or to the
     * active promo entry's sku.
     */
    var selectedSku : String = "renretro.5.gold"

    /**
     * Set true after a successful GoldPurchase event and sent with EventGoldRewardedOpen when the
     * close button is pressed.
     */
    private var isPurchasedComplete: Boolean = false

    /**
     * True only when the stored promotion status equals "state_promotion_active"; null until
     * onViewCreated sets it.
     */
    var isActivePromo : Boolean? = null
    private var localGoldSku: GoldSku? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Views are looked up later through requireView, so everything below depends on this
        // layout holding the ids used.
        return inflater.inflate(R.layout.fragment_token, container, false)
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    /**
     * Builds the screen in a fixed order: listeners and balance first, then cached views and the
     * default selection, then server promo flags and IAP prices. The price requests all run at
     * once and may finish in any order, each writing only its own package's views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()


        // Read once here; taps use this snapshot, while onResume checks the stored status again
        // for the banner.
        isActivePromo = PermissionUtil.getPromotionGoldStatus(requireContext()) == "state_promotion_active"


        storedDate = PermissionUtil.getGoldPromoTime(requireContext())


        // Must run before unSelectedItems and selectedItem, which dereference the cached views
        // with !!.
        defineViews()

        unSelectedItems()

        // Promo data is keyed by coin count. Example: with the promotion active and
        // goldPromoDataHashMap[10] active, selectedSku becomes that entry's sku; in every other
        // case it is "renretro.10.gold".
        selectedSku = if (isActivePromo == true) {
            if (Constants.goldPromoDataHashMap[10] != null && Constants.goldPromoDataHashMap[10]!!.isActive) Constants.goldPromoDataHashMap[10]?.sku.toString() else "renretro.10.gold"
        } else {
            "renretro.10.gold"
        }



        // The 10-gold row is highlighted by default, matching the selectedSku chosen above.
        selectedItem(packaceID2!!,amountgoldID2!!,priceID2!!)

        // Cached prices keyed by SKU are used only when the cache holds exactly six entries; the
        // IAP requests below overwrite them when they succeed.
        if (DemoActivity.getPurchaseList() != null && DemoActivity.getPurchaseList().size == 6) {
            priceID1!!.text = DemoActivity.getPurchaseList()[productIds[0]]
            priceID2!!.text = DemoActivity.getPurchaseList()[productIds[1]]
            priceID3!!.text = DemoActivity.getPurchaseList()[productIds[2]]
            priceID4!!.text = DemoActivity.getPurchaseList()[productIds[3]]
            priceID5!!.text = DemoActivity.getPurchaseList()[productIds[4]]
            priceID6!!.text = DemoActivity.getPurchaseList()[productIds[5]]
        }

        // For each index, the promotion badge and looping animation appear only when that SKU's
        // promotion is above zero and its sku equals productIds at the same index. Indexes 0 to 5
        // are read directly, so the response must hold at least six skus in productIds order.
        getApi().getAvailableGoldSku(object : ResponseListener<GoldSkus> {
            override fun loading(isLoading: Boolean) = Unit
            override fun onResponseSuccess(response: GoldSkus?) {

                Log.printGold(response.toString())

                response?.let {

                    if (it.skus[0].promotion > 0 && it.skus[0].sku == productIds[0]) {
                        promotionID1?.visibility = View.VISIBLE
                        lottiePromot1?.setAnimation("promotion_blue.json")
                        // -1 makes Lottie repeat the animation without end.
                        lottiePromot1?.repeatCount = -1
                        lottiePromot1?.playAnimation()
                    }

                    if (it.skus[1].promotion > 0 && it.skus[1].sku == productIds[1]) {
                        promotionID2?.visibility = View.VISIBLE
                        lottiePromot2?.setAnimation("promotion_blue.json")
                        lottiePromot2?.repeatCount = -1
                        lottiePromot2?.playAnimation()
                    }
                    if (it.skus[2].promotion > 0 && it.skus[2].sku == productIds[2]) {
                        promotionID3?.visibility = View.VISIBLE
                        lottiePromot3?.setAnimation("promotion_blue.json")
                        lottiePromot3?.repeatCount = -1
                        lottiePromot3?.playAnimation()
                    }
                    if (it.skus[3].promotion > 0 && it.skus[3].sku == productIds[3]) {
                        promotionID4?.visibility = View.VISIBLE
                        lottiePromot4?.setAnimation("promotion_blue.json")
                        lottiePromot4?.repeatCount = -1
                        lottiePromot4?.playAnimation()
                    }
                    if (it.skus[5].promotion > 0 && it.skus[5].sku == productIds[5]) {
                        promotionID6?.visibility = View.VISIBLE
                        lottiePromot6?.setAnimation("promotion_blue.json")
                        lottiePromot6?.repeatCount = -1
                        lottiePromot6?.playAnimation()
                    }
                    if (it.skus[4].promotion > 0 && it.skus[4].sku == productIds[4]) {
                        promotionID5?.visibility = View.VISIBLE
                        lottiePromot5?.setAnimation("promotion_blue.json")
                        lottiePromot5?.repeatCount = -1
                        lottiePromot5?.playAnimation()
                    }

                    // Runs after the badges are updated, and only for a non-null response.
                    AppConfigObj.passGold(it)
                }

            }
            // On failure no badge is shown, and AppConfigObj gets no gold data.
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })


        // Same order as productIds, so skus[i] prices package i+1.
        val skus = arrayListOf("renretro.5.gold","renretro.10.gold","renretro.20.gold","renretro.30.gold","renretro.50.gold","renretro.100.gold")


        // With the promotion active, each package chooses its own path. Example: if
        // goldPromoDataHashMap[20] is active, package 3 shows the price of that entry's sku in
        // priceID3 and the struck-through price of "renretro.20.gold" in giveAwayPrc3; otherwise
        // it shows the plain "renretro.20.gold" price.
        if (isActivePromo == true) {

            if (Constants.goldPromoDataHashMap[5]?.isActive == true) {
                priceID1?.let { it1 ->
                    loadProductDiscount(requireView().findViewById(R.id.discountText1), requireView().findViewById(R.id.giveAwayPrc1),it1,skus[0],Constants.goldPromoDataHashMap[5]!!.sku)
                }
            } else {
                loadProduct(priceID1!!, skus[0])
            }

            if (Constants.goldPromoDataHashMap[10]?.isActive == true) {
                priceID2?.let { it1 ->
                    loadProductDiscount(requireView().findViewById(R.id.discountText2), requireView().findViewById(R.id.giveAwayPrc2),it1,skus[1],Constants.goldPromoDataHashMap[10]!!.sku)
                }
            } else {
                loadProduct(priceID2!!, skus[1])
            }

            if (Constants.goldPromoDataHashMap[20]?.isActive == true) {
                priceID3?.let { it1 ->
                    loadProductDiscount(requireView().findViewById(R.id.discountText3), requireView().findViewById(R.id.giveAwayPrc3),it1,skus[2],Constants.goldPromoDataHashMap[20]!!.sku)
                }
            } else {
                loadProduct(priceID3!!, skus[2])
            }

            if (Constants.goldPromoDataHashMap[30]?.isActive == true) {
                priceID4?.let { it1 ->
                    loadProductDiscount(requireView().findViewById(R.id.discountText4), requireView().findViewById(R.id.giveAwayPrc4),it1,skus[3],Constants.goldPromoDataHashMap[30]!!.sku)
                }
            } else {
                loadProduct(priceID4!!, skus[3])
            }

            if (Constants.goldPromoDataHashMap[50]?.isActive == true) {
                priceID5?.let { it1 ->
                    loadProductDiscount(requireView().findViewById(R.id.discountText5), requireView().findViewById(R.id.giveAwayPrc5),it1,skus[4],Constants.goldPromoDataHashMap[50]!!.sku)
                }
            } else {
                loadProduct(priceID5!!, skus[4])
            }

            if (Constants.goldPromoDataHashMap[100]?.isActive == true) {
                priceID6?.let { it1 ->
                    loadProductDiscount(requireView().findViewById(R.id.discountText6), requireView().findViewById(R.id.giveAwayPrc6),it1,skus[5],Constants.goldPromoDataHashMap[100]!!.sku)
                }
            } else {
                loadProduct(priceID6!!, skus[5])
            }

        } else {

            // Without a promotion, all six packages get their plain prices.
            loadProduct(priceID1!!, skus[0])

            loadProduct(priceID2!!, skus[1])

            loadProduct(priceID3!!, skus[2])

            loadProduct(priceID4!!, skus[3])

            loadProduct(priceID5!!, skus[4])

            loadProduct(priceID6!!, skus[5])
        }

    }

    /**
     * The text is set as a SPANNABLE buffer so getText can be cast to Spannable; the strike span
     * then covers the whole string, from 0 to its length.
     */
    private fun lineText(textView: TextView,text: String){
        val strike = StrikethroughSpan()
        textView.setText(text, TextView.BufferType.SPANNABLE)
        val spannable: Spannable = textView.getText() as Spannable
        spannable.setSpan(strike, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Highlights one row; callers run unSelectedItems first so that only this row looks selected.
     */
    private fun selectedItem(
        packageID: RelativeLayout,
        amountgold: TextView,
        price: TextView
    ) {
        packageID.background =
            ResourcesCompat.getDrawable(resources, R.drawable.plusbackground, null)
        amountgold.setTextColor(ResourcesCompat.getColor(resources, R.color.selectedpurple, null))
        price.setTextColor(ResourcesCompat.getColor(resources, R.color.selectedpurple, null))
    }

    /**
     * Fetches the balance for the stored USERID on the io scheduler and writes it to goldText on
     * the main thread. Errors are ignored, so the label keeps its previous value.
     */
    private fun getGoldAmount(){
        baseContext.apiService
                .getUserAmount(baseContext.persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<UserGold>{
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: UserGold) {

                      // coins_current is a format string that takes the amount as its argument.
                      requireView().findViewById<TextView>(R.id.goldText).text = String.format(getString(R.string.coins_current), t.amount)

                    }

                    override fun onError(e: Throwable) {

                    }

                })
    }

    /**
     * Called from onResume only when the promotion is active and the user is not premium. It shows
     * the banner, then sets the countdown from the stored end time minus the time returned by
     * SNTPClient.
     */
    fun showCampaign(){

        StatusBarUtil.setColor(baseContext as Activity,ResourcesCompat.getColor(resources,R.color.purple_message,null),0)

        requireView().findViewById<RelativeLayout>(R.id.campaign_banner).visibility = View.VISIBLE
        val font = Typeface.createFromAsset(baseContext.assets, "fonts/Lato-Bold.ttf")
        requireView().findViewById<TextView>(R.id.textTime).typeface = font

        requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setTypeFace(font)

        // The callback supplies ntpDate; a failed first request gets exactly one retry, and if
        // that also fails no countdown starts.
        SNTPClient.getDate(TimeZone.getTimeZone(Locale.getDefault().toString())){ date, ntpDate ,exc ->
            // exc != null if time could not be received; try once more

            if (exc != null) {
                SNTPClient.getDate(TimeZone.getTimeZone(Locale.getDefault().toString())){ date, ntpDate ,exc ->
                    if (exc == null) {
                        // getTimeSplit fills all four keys only when storedDate parses; otherwise
                        // it returns an empty map and these !! lookups throw.
                        val timeSplit = getTimeSplit(storedDate,ntpDate)
                        requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setTime(timeSplit["day"]!!, timeSplit["hour"]!!, timeSplit["minute"]!!, timeSplit["second"]!!)
                        // The retry path installs GoldPurchaseCampaignCountDownAlt, not the
                        // GoldPurchaseCampaignCountDown used on first success.
                        requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setOnTick(GoldPurchaseCampaignCountDownAlt(this))
                        requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).startTimer()
                    }
                }
            }else{
                // The countdown length is storedDate minus the SNTP time, not minus the device
                // clock.
                val timeSplit = getTimeSplit(storedDate,ntpDate)

                requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setTime(timeSplit["day"]!!, timeSplit["hour"]!!, timeSplit["minute"]!!, timeSplit["second"]!!)
                // The tick listener receives this fragment; onPause stops the timer and the next
                // onResume starts it again.
                requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).setOnTick(GoldPurchaseCampaignCountDown(this))
                requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).startTimer()
            }
        }



    }

    /**
     * Splits the time left until future into days plus the hour, minute and second fields of a
     * calendar set to that duration. Example: a duration of 97,265,000 ms gives day 1 (97,265,000
     * / 86,400,000). In a GMT calendar it would give hour 3, minute 1 and second 5. Because
     * HOUR_OF_DAY wraps at 24, the whole days come only from the division. Any exception,
     * including a null future, leaves the map empty.
     */
    private fun getTimeSplit(future: String?, nowTime: Date): HashMap<String, Int> {
        val timeMap: HashMap<String, Int> = HashMap()
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // future!! throws on null, and the catch below turns that into an empty result.
            val eventDate = sdf.parse(future!!)
            assert(eventDate != null)
            // The result is negative once the end time has passed; the day division then truncates
            // toward zero.
            val duration: Long = eventDate?.time?.minus(nowTime.time)!!
            // The zone id is built from the default locale string; TimeZone.getTimeZone returns
            // GMT for any id it cannot understand, and the zone offset applies to the hour field.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(Locale.getDefault().toString()))
            calendar.timeInMillis = duration
            timeMap["hour"] = calendar[Calendar.HOUR_OF_DAY]
            timeMap["minute"] = calendar[Calendar.MINUTE]
            timeMap["second"] = calendar[Calendar.SECOND]
            // 3600 * 24 * 1000 = 86,400,000 ms per day, which still fits in an Int; the division
            // itself is done on a Long.
            timeMap["day"] = (duration / (3600 * 24 * 1000)).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timeMap
    }

    /**
     * Resets all six row backgrounds and all twelve amount and price labels to the unselected
     * style; it relies on defineViews having filled every field.
     */
    private fun unSelectedItems(){

    arrayListOf(packaceID1!!,packaceID2!!,packaceID3!!,packaceID4!!,packaceID5!!,packaceID6!!).forEach {
        it.background =
            ResourcesCompat.getDrawable(resources, R.drawable.plusbackground_unselect, null)
    }
    arrayListOf(amountgoldID1!!,amountgoldID2!!,amountgoldID3!!,amountgoldID4!!,amountgoldID5!!,amountgoldID6!!,priceID1!!,priceID2!!,priceID3!!,priceID4!!,priceID5!!,priceID6!!).forEach{
        it.setTextColor(ResourcesCompat.getColor(resources, R.color.plus_color, null))
    }

}

    /**
     * Asks Huawei IAP for a single SKU and writes the first product's price into the given label.
     * Example: a price of "TRY 29,99" is shown as "₺ 29,99"; any other currency text is shown
     * unchanged.
     */
    private fun loadProduct(price : TextView,skuname : String){


        val iapClient: IapClient = Iap.getIapClient(requireActivity() as Activity)


        iapClient.obtainProductInfo(createProductInfoReq(skuname))
            .addOnSuccessListener { result ->

                result?.let { infor ->
                    val productList: List<ProductInfo> = infor.productInfoList
                    // An empty product list leaves the label untouched.
                    if (productList.isNotEmpty()) {
                        val productInfo: ProductInfo = infor.productInfoList[0]

                        if (productInfo.price.contains("TRY")) {
                            price.text = productInfo.price.replace("TRY", "₺")
                        }else{
                            price.text = productInfo.price
                        }
                    }
                }
            }
            .addOnFailureListener { e ->
                Log.e("IAP", e.message)
                // On failure the label keeps its earlier text, for example the cached DemoActivity
                // price, and only the log records the error.
                if (e is IapApiException) {
                    val returnCode = e.statusCode
                    if (returnCode != 60050) {
                        e.message.toString()
                    }
                }
            }
    }

    /**
     * Sends two independent IAP requests. The promo SKU's price goes into price, and the regular
     * SKU's price goes struck through into giveaway. The two callbacks write different views, so
     * the order in which they arrive does not matter. Neither request has a failure listener, so
     * on failure the view keeps its earlier text. The discount view is made visible here, but its
     * text is not set.
     */
    private fun loadProductDiscount(discount: TextView,giveaway : TextView, price : TextView, realSkuname : String,discSkuname : String){

        // Shown before the requests finish, so the giveaway view can appear empty until the
        // regular price arrives.
        discount.show()
        giveaway.show()

        val iapClient: IapClient = Iap.getIapClient(requireActivity() as Activity)

        iapClient.obtainProductInfo(createProductInfoReq(discSkuname))
            .addOnSuccessListener { result ->
                result?.let { info ->
                    val productList: List<ProductInfo> = info.productInfoList
                    if (productList.isNotEmpty()) {
                        val productInfo: ProductInfo = info.productInfoList[0]

                        if (productInfo.price.contains("TRY")) {
                            price.text = productInfo.price.replace("TRY", "₺")
                        }else{
                            price.text = productInfo.price
                        }
                    }
                }
            }

        // The regular price is requested separately so it can be shown as the crossed-out
        // original.
        iapClient.obtainProductInfo(createProductInfoReq(realSkuname))
            .addOnSuccessListener { result ->
                result?.let { info ->
                    val productList: List<ProductInfo> = info.productInfoList
                    if (productList.isNotEmpty()) {
                        val productInfo: ProductInfo = info.productInfoList[0]

                        if (productInfo.price.contains("TRY")) {
                            lineText(giveaway, productInfo.price.replace("TRY", "₺"))
                        }else{
                            lineText(giveaway, productInfo.price)
                        }
                    }
                }
            }

    }

    /**
     * Builds a request for one SKU; in the HMS IAP library, priceType 0 is the consumable product
     * type.
     */
    private fun createProductInfoReq(sku: String): ProductInfoReq {
        val req = ProductInfoReq()
        req.priceType = 0
        // This local list shadows the productIds field and holds only the requested SKU.
        val productIds = ArrayList<String>()
        productIds.add(sku)
        req.productIds = productIds
        return req
    }

    /**
     * Shows the current UserAmount balance and keeps it updated. It also listens for purchase
     * results, wires the watch-ads, close and subscribe buttons, and applies the bold font. It
     * runs from onViewCreated, after the view exists.
     */
    private fun initView(){
        InAppHuawei.getGoldPaymentSkus()
        requireView().findViewById<TextView>(R.id.goldText).text = String.format(getString(R.string.coins_current), UserAmount.amount)

        // onNext ignores the emitted value and reads UserAmount.amount again.
        UserAmount.observeGold().subscribe(object : BIDObserver<Int>() {
            override fun onNext(amount: Int) {

                if (requireView().findViewById<TextView>(R.id.goldText) != null) {
                    requireView().findViewById<TextView>(R.id.goldText).text =
                            String.format(getString(R.string.coins_current), UserAmount.amount)
                }
            }
        })
        // A successful purchase refreshes the balance from the server and sets the flag that the
        // close button reports; a failed purchase shows an error dialog. Errors in the stream
        // itself are ignored.
        disposableGoldPurchase = RxBus.listen(RxEvent.GoldPurchase::class.java).subscribe({

            if (it.isSuccess){
                getGoldAmount()
                isPurchasedComplete = true
            }else{
                BIDTokenDialogManager.errorPurchasedGold(baseContext)
            }

        },{

        })

        val fontDesign = Typeface.createFromAsset(activity?.assets, "fonts/Lato-Bold.ttf")
        requireView().findViewById<Button>(R.id.subscribeButton).typeface = fontDesign
        requireView().findViewById<TextView>(R.id.textIDM).typeface = fontDesign

        BounceView.addAnimTo(requireView().findViewById<LinearLayout>(R.id.watchAds))
        BounceView.addAnimTo(requireView().findViewById<Button>(R.id.subscribeButton))

        // The rewarded-ad option is offered only when QBCallManager has no active session;
        // otherwise it is hidden.
        if (QBCallManager.getActiveSession() == null) {
            requireView().findViewById<LinearLayout>(R.id.watchAds).setOnClickListener {
                UserViewModel.getUserX()?.let {
                    // A reward is allowed only after claimGoldPeriod has passed since
                    // lastVideoAwardGold; before that, the no-reward dialog appears. If there is
                    // no user, or prinerelUtil is null, the tap does nothing.
                    if (BIDUtil.afterXHours(it.lastVideoAwardGold, Constants.claimGoldPeriod)) {
                        Prinerel.prinerelUtil?.showRewarded(GoldPurchaseRewardListener(this))

                    } else {
                        showDiaologNoReward()
                    }
                }

            }
        }else{
            requireView().findViewById<LinearLayout>(R.id.watchAds).gone()
        }

        // The purchase flag is published before the host activity finishes, so listeners learn
        // whether gold was bought here.
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            RxBus.publish(RxEvent.EventGoldRewardedOpen(isPurchasedComplete))
            baseContext.finish()
        }

        val user = UserViewModel.getUserX()

        user?.let {
            // `or` and `and` evaluate both sides, and the else-if is the exact opposite of the if.
            // So the button is hidden for premium or subscribed users and shown otherwise; a null
            // user leaves it unchanged.
            if (it.isPremium or SubscribeActivityKT.didSubscribed) {
                requireView().findViewById<Button>(R.id.subscribeButton).gone()
            }else if (!it.isPremium and !SubscribeActivityKT.didSubscribed) {
                requireView().findViewById<Button>(R.id.subscribeButton).show()
            }
        }

        // The host opens the subscription page with the "Gold" source and the list from
        // SubscribeActivityKT.getSubs.
        requireView().findViewById<Button>(R.id.subscribeButton).setOnClickListener {
            baseContext.openPurchaseKTPage("Gold", SubscribeActivityKT.getSubs())
        }
    }

    /**
     * Reads the promo end time and the button state again on every resume, because either may have
     * changed while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        storedDate = PermissionUtil.getGoldPromoTime(baseContext)

        if (PermissionUtil.getPromotionGoldStatus(baseContext) == "state_promotion_active" && Constants.isPromotionActive) {
            // getUserX()!! throws when no user is loaded, so a user must exist whenever the
            // promotion is active.
            if (!UserViewModel.getUserX()!!.isPremium) {
                showCampaign()
            }
        }

        val user = UserViewModel.getUserX()

        user?.let {
            if (it.isPremium or SubscribeActivityKT.didSubscribed) {
                requireView().findViewById<Button>(R.id.subscribeButton).gone()
            }else if (!it.isPremium and !SubscribeActivityKT.didSubscribed) {
                requireView().findViewById<Button>(R.id.subscribeButton).show()
            }
        }
    }

    /**
     * Reuses the no_internet_dialog layout with the no-more-reward text. context!! requires the
     * fragment to be attached.
     */
    private fun showDiaologNoReward() {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.no_internet_dialog, null)

        val internetErrorDialog = AlertDialog.Builder(context!!).apply {
            setCancelable(true)
            setView(view)
        }

        view.findViewById<TextView>(R.id.textInputID).apply {
            this.text = getString(R.string.no_more_reward_for_today)
            val font = Typeface.createFromAsset(activity?.assets, "fonts/Lato-Bold.ttf")
            this.typeface = font
        }


        val okButton: Button = view.findViewById(R.id.okButtonID)
        BounceView.addAnimTo(okButton)

        var alertDialog = internetErrorDialog.create()
        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        BounceView.addAnimTo(alertDialog)
        alertDialog.show()

        // The listener is attached after show, and it only closes the dialog.
        okButton.setOnClickListener {
            alertDialog.dismiss()
        }

    }

    /**
     * Requests a gold award from the API; only success has an effect, showing the goldAward
     * dialog, while failure and loading callbacks do nothing.
     */
    fun loadAwardGold(){
        getApi().award(
            RewardType.gold.toString(), object: ResponseListener<RewardedVideoResponse>{

            override fun onResponseSuccess(response: RewardedVideoResponse?) {
                BIDTokenDialogManager.goldAward(baseContext)
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }

            override fun loading(isLoading: Boolean) {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lateinit property throws if initView never assigned it.
        if (!disposableGoldPurchase.isDisposed) {
            disposableGoldPurchase.dispose()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown so it does not tick while paused; onResume can start it again
        // through showCampaign.
        if (requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview) != null) requireView().findViewById<EasyCountDownTextview>(R.id.easyCountDownTextview).stopTimer()
    }

    /**
     * Caches the views through view?.findViewById, so a missing id leaves a field null, and the !!
     * uses below and elsewhere then throw. It hides all six rows and fades them in one after
     * another, registers this fragment as their click listener, and adds a bounce effect.
     */
    private fun defineViews(){

        lottiePromot1 = view?.findViewById(R.id.lottiePromot1)
        lottiePromot2 = view?.findViewById(R.id.lottiePromot2)
        lottiePromot3 = view?.findViewById(R.id.lottiePromot3)
        lottiePromot4 = view?.findViewById(R.id.lottiePromot4)
        lottiePromot5 = view?.findViewById(R.id.lottiePromot5)
        lottiePromot6 = view?.findViewById(R.id.lottiePromot6)
        packaceID1 = view?.findViewById(R.id.packaceID1)
        packaceID2 = view?.findViewById(R.id.packaceID2)
        packaceID3 = view?.findViewById(R.id.packaceID3)
        packaceID4 = view?.findViewById(R.id.packaceID4)
        packaceID5 = view?.findViewById(R.id.packaceID5)
        packaceID6 = view?.findViewById(R.id.packaceID6)
        promotionID1 = view?.findViewById(R.id.promotionID1)
        promotionID2 = view?.findViewById(R.id.promotionID2)
        promotionID3 = view?.findViewById(R.id.promotionID3)
        promotionID4 = view?.findViewById(R.id.promotionID4)
        promotionID5 = view?.findViewById(R.id.promotionID5)
        promotionID6 = view?.findViewById(R.id.promotionID6)
        promotionText1 = view?.findViewById(R.id.promotionText1)
        promotionText2 = view?.findViewById(R.id.promotionText2)
        promotionText3 = view?.findViewById(R.id.promotionText3)
        promotionText4 = view?.findViewById(R.id.promotionText4)
        promotionText5 = view?.findViewById(R.id.promotionText5)
        promotionText6 = view?.findViewById(R.id.promotionText6)
        // Captions are set here whether or not the server later marks the package as promoted.
        promotionText1?.text = getString(R.string.promotiontext1)
        promotionText2?.text = getString(R.string.promotiontext2)
        promotionText3?.text = getString(R.string.promotiontext3)
        promotionText4?.text = getString(R.string.promotiontext4)
        promotionText5?.text = getString(R.string.promotiontext5)
        promotionText6?.text = getString(R.string.promotiontext6)

        // Rows start fully transparent so the staggered fade-in below can reveal them.
        packaceID1!!.alpha = 0f
        packaceID2!!.alpha = 0f
        packaceID3!!.alpha = 0f
        packaceID4!!.alpha = 0f
        packaceID5!!.alpha = 0f
        packaceID6!!.alpha = 0f

        amountgoldID1 = view?.findViewById(R.id.amountgoldID1)
        amountgoldID2 = view?.findViewById(R.id.amountgoldID2)
        amountgoldID3 = view?.findViewById(R.id.amountgoldID3)
        amountgoldID4 = view?.findViewById(R.id.amountgoldID4)
        amountgoldID5 = view?.findViewById(R.id.amountgoldID5)
        amountgoldID6 = view?.findViewById(R.id.amountgoldID6)

        priceID1 = view?.findViewById(R.id.priceID1)
        priceID2 = view?.findViewById(R.id.priceID2)
        priceID3 = view?.findViewById(R.id.priceID3)
        priceID4 = view?.findViewById(R.id.priceID4)
        priceID5 = view?.findViewById(R.id.priceID5)
        priceID6 = view?.findViewById(R.id.priceID6)

        // Pressing shrinks a row to 96% of its size, and releasing brings it back to 100%.
        BounceView.addAnimTo(packaceID1).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f,1f)
        BounceView.addAnimTo(packaceID2).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f,1f)
        BounceView.addAnimTo(packaceID3).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f,1f)
        BounceView.addAnimTo(packaceID4).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f,1f)
        BounceView.addAnimTo(packaceID5).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f,1f)
        BounceView.addAnimTo(packaceID6).setScaleForPushInAnim(0.96f, 0.96f).setScaleForPopOutAnim(1f,1f)

        // All six rows share this fragment as their listener; onClick tells them apart by view id.
        packaceID1!!.setOnClickListener(this)
        packaceID2!!.setOnClickListener(this)
        packaceID3!!.setOnClickListener(this)
        packaceID4!!.setOnClickListener(this)
        packaceID5!!.setOnClickListener(this)
        packaceID6!!.setOnClickListener(this)

        // Example: the sixth row (index 5) starts its fade at 1250 ms and is fully visible at 1350
        // ms.
        val arrayPackages = arrayOf(packaceID1, packaceID2, packaceID3, packaceID4,packaceID5,packaceID6)
        ArrayList(arrayPackages.asList()).forEachIndexed { index, packages ->
            // bring the packages in one by one, 250 milliseconds apart, each fading in over 100 milliseconds
            packages?.animate()?.setStartDelay(250L * index)?.alpha(1f)?.setDuration(100L)?.start()
            // The slide_up animation is attached to relativeLayoutID once, during the last
            // iteration.
            if (index == 5){
                AnimationUtils.loadAnimation(context, R.anim.slide_up).also { anm ->
                    view?.findViewById<RelativeLayout>(R.id.relativeLayoutID)?.animation = anm

                }
            }
        }

    }

    /**
     * Every branch follows the same steps: reset all rows, record the coin count, choose the SKU,
     * highlight the tapped row, call listenGoldPurchase, then start the payment from a main-looper
     * post 50 ms later. The promo map is keyed by coin count. For example, a tap on row 4 with
     * goldPromoDataHashMap[30] active buys that entry's sku; otherwise it buys "renretro.30.gold".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.packaceID1->  {

                unSelectedItems()

                amountGold = 5
                selectedSku = if (isActivePromo == true) {
                    if (Constants.goldPromoDataHashMap[5] != null && Constants.goldPromoDataHashMap[5]!!.isActive) Constants.goldPromoDataHashMap[5]?.sku.toString() else "renretro.5.gold"
                } else {
                    "renretro.5.gold"
                }
                selectedItem(packaceID1!!,amountgoldID1!!,priceID1!!)
                getPurchaseLogicListener()?.listenGoldPurchase()
                Handler(Looper.getMainLooper()).postDelayed({
                    // The lambda reads selectedSku when it runs, not when it is posted, so two
                    // taps within 50 ms both pay for the SKU set by the later tap.
                    InAppHuawei.payment(baseContext, selectedSku, 0)
                },50)

            }

            // Row 2 maps to coin count 10 and promo key 10.
            R.id.packaceID2 ->  {

                unSelectedItems()

                amountGold = 10
                selectedSku = if (isActivePromo == true) {
                    if (Constants.goldPromoDataHashMap[10] != null && Constants.goldPromoDataHashMap[10]!!.isActive) Constants.goldPromoDataHashMap[10]?.sku.toString() else "renretro.10.gold"
                } else {
                    "renretro.10.gold"
                }
                selectedItem(packaceID2!!,amountgoldID2!!,priceID2!!)
                getPurchaseLogicListener()?.listenGoldPurchase()
                Handler(Looper.getMainLooper()).postDelayed({
                    InAppHuawei.payment(baseContext, selectedSku, 0)
                },50)

            }

            // Row 3 maps to coin count 20 and promo key 20.
            R.id.packaceID3 ->  {

                unSelectedItems()

                amountGold = 20
                selectedSku = if (isActivePromo == true) {
                    if (Constants.goldPromoDataHashMap[20] != null && Constants.goldPromoDataHashMap[20]!!.isActive) Constants.goldPromoDataHashMap[20]?.sku.toString() else "renretro.20.gold"
                } else {
                    "renretro.20.gold"
                }
                selectedItem(packaceID3!!,amountgoldID3!!,priceID3!!)
                getPurchaseLogicListener()?.listenGoldPurchase()
                Handler(Looper.getMainLooper()).postDelayed({
                    InAppHuawei.payment(baseContext, selectedSku, 0)
                },50)

            }

            // Row 4 maps to coin count 30 and promo key 30.
            R.id.packaceID4 ->  {

                unSelectedItems()

                amountGold = 30
                selectedSku = if (isActivePromo == true) {
                    if (Constants.goldPromoDataHashMap[30] != null && Constants.goldPromoDataHashMap[30]!!.isActive) Constants.goldPromoDataHashMap[30]?.sku.toString() else "renretro.30.gold"
                } else {
                    "renretro.30.gold"
                }
                selectedItem(packaceID4!!,amountgoldID4!!,priceID4!!)
                getPurchaseLogicListener()?.listenGoldPurchase()
                Handler(Looper.getMainLooper()).postDelayed({
                    InAppHuawei.payment(baseContext, selectedSku, 0)
                },50)

            }

            // Row 5 maps to coin count 50 and promo key 50.
            R.id.packaceID5 ->  {

                unSelectedItems()

                amountGold = 50
                selectedSku = if (isActivePromo == true) {
                    if (Constants.goldPromoDataHashMap[50] != null && Constants.goldPromoDataHashMap[50]!!.isActive) Constants.goldPromoDataHashMap[50]?.sku.toString() else "renretro.50.gold"
                } else {
                    "renretro.50.gold"
                }
                selectedItem(packaceID5!!,amountgoldID5!!,priceID5!!)
                getPurchaseLogicListener()?.listenGoldPurchase()
                Handler(Looper.getMainLooper()).postDelayed({
                    InAppHuawei.payment(baseContext, selectedSku, 0)
                },50)

            }

            // Row 6 maps to coin count 100 and promo key 100.
            R.id.packaceID6 ->  {

                unSelectedItems()

                amountGold = 100
                selectedSku = if (isActivePromo == true) {
                    if (Constants.goldPromoDataHashMap[100] != null && Constants.goldPromoDataHashMap[100]!!.isActive) Constants.goldPromoDataHashMap[100]?.sku.toString() else "renretro.100.gold"
                } else {
                    "renretro.100.gold"
                }
                selectedItem(packaceID6!!,amountgoldID6!!,priceID6!!)
                getPurchaseLogicListener()?.listenGoldPurchase()
                Handler(Looper.getMainLooper()).postDelayed({
                    // Third argument 0 is passed to InAppHuawei.payment unchanged in every branch.
                    InAppHuawei.payment(baseContext, selectedSku, 0)
                },50)

            }
        }
    }
}
