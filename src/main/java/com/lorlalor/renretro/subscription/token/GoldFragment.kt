/*
 * Shows a screen for buying gold packs and claiming a gold award after a rewarded video. When the
 * view is created it asks the API for the available gold SKUs, then builds one item per SKU across
 * two rows. A tapped SKU is kept in localGoldSku so that a later GoldPurchase event on RxBus can
 * report that pack's amount. The gold label follows the UserAmount stream until the view is
 * destroyed. Both close controls publish whether a purchase completed and then finish the host
 * activity.
 */
package com.lorlalor.renretro.subscription.token

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.anjlab.android.iab.v3.SkuDetails
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.Prinerel
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.gold.GoldSku
import com.lorlalor.renretro.model.gold.GoldSkus
import com.lorlalor.renretro.model.response.RewardedVideoResponse
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.custom.BIDGoldItem
import com.lorlalor.renretro.ui.newdesign.custom.buttons.GoldRewardedButton
import com.lorlalor.renretro.utils.PrinerelUtil
import com.lorlalor.renretro.utils.AppConfigObj
import com.lorlalor.renretro.utils.BIDRewardDigalogManager
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RewardType
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserAmount
import com.lorlalor.renretro.utils.UserObject

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * When isCall is true, the rewarded-video button is hidden and never gets a click listener.
 */
class GoldFragment(var isCall: Boolean = false) : BaseFragment() {

    /**
     * Set when a gold item is tapped and read when a GoldPurchase event arrives. If a success
     * event comes while this is still null, no dialog is shown and isPurchasedComplete stays
     * false.
     */
    var localGoldSku: GoldSku? = null
    /**
     * Becomes true only on a successful GoldPurchase event with a chosen SKU. Both close handlers
     * send this value in EventGoldRewardedOpen.
     */
    private var isPurchasedComplete = false
    /**
     * The gold label's subscription; it reads the view, so it ends with the view.
     */
    private var goldTextDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_token, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        baseContext.globalsX.fetchUser()
        Log.printGold("SubsActiv :: GoldFragment $isCall")

    }

    private fun initView() {
        // A successful call with a null body does nothing. A failure only shows the network toast.
        // A successful list is sent to the host activity and AppConfigObj, and is used to build
        // the items.
        api.getAvailableGoldSku(object : ResponseListener<GoldSkus> {
            override fun onResponseSuccess(response: GoldSkus?) {
                Log.printGold(response.toString())
                if (response != null) {
                    baseContext.getGoldList(response.skus)
                    initGold(response.skus)
                    AppConfigObj.passGold(response)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                showToast()
            }

            override fun loading(isLoading: Boolean) {

            }
        })


        // Fills the label right away, so it shows the current amount before the stream emits
        // anything.
        requireView().findViewById<TextView>(R.id.goldText).text = String.format(getString(R.string.coins_current), UserAmount.amount)
        UserAmount.observeGold().subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {
                goldTextDisposable = d
            }

            // Each emission is treated as a Number. The typed overload below then re-reads
            // UserAmount.amount rather than using the emitted value.
            override fun onNext(t: Any) {
                onNext((t as Number).toInt())
            }

            fun onNext(t: Int) {
                if (requireView().findViewById<TextView>(R.id.goldText) != null) {
                    requireView().findViewById<TextView>(R.id.goldText).text = String.format(getString(R.string.coins_current), UserAmount.amount)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })

        RxBus.listen(RxEvent.GoldPurchase::class.java).subscribe(object : Observer<RxEvent.GoldPurchase> {
            override fun onSubscribe(d: Disposable) {
            }

            // A failed purchase always shows the error dialog. A success shows the amount of the
            // last tapped SKU.
            override fun onNext(t: RxEvent.GoldPurchase) {
                if (t.isSuccess()) {
                    localGoldSku?.let {
                        isPurchasedComplete = true
                        BIDTokenDialogManager.purchasedGold(baseContext, it.goldAmount)
                    }
                } else {
                    BIDTokenDialogManager.errorPurchasedGold(baseContext)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })

        if (!isCall) {
            requireView().findViewById<GoldRewardedButton>(R.id.getGoldReward).setClickListener(object : GoldRewardedButton.BIDRewardedButtonListener {
                override fun onClick() {
                    UserObject.getUser()?.let {
                        val lastVideo = it.lastVideoAwardGold
                        // The claim goes ahead only when BIDUtil.afterXHours accepts the last gold
                        // video time against Constants.claimGoldPeriod. Otherwise the no-limit
                        // dialog is shown instead. If there is no user, the tap does nothing.
                        if (BIDUtil.afterXHours(lastVideo, Constants.claimGoldPeriod)) {
                            baseContext.globalsX.fetchUser()
                            Prinerel.getPrinerelUtil()?.showRewarded(object : PrinerelUtil.RewardedListener {
                                override fun videoFinish() {
                                    // The award is requested only after the video finishes. If the
                                    // video cannot load, nothing happens.
                                    loadAwardGold()
                                }

                                override fun videoNotLoadingTryAgain() {
                                }

                            })
                        } else {
                            BIDRewardDigalogManager.showRewardedNoLimit(baseContext)
                        }
                    }
                }
            })
        }
        else{
            requireView().findViewById<GoldRewardedButton>(R.id.getGoldReward).gone()
        }
        // This handler and the btnClose handler below are the same: publish the purchase flag,
        // then finish the activity.
        requireView().findViewById<ImageButton>(R.id.closeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RxBus.publish(RxEvent.EventGoldRewardedOpen(isPurchasedComplete))
                baseContext.finish()
            }

        })

        requireView().findViewById<RelativeLayout>(R.id.btnClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RxBus.publish(RxEvent.EventGoldRewardedOpen(isPurchasedComplete))
                baseContext.finish()
            }

        })

        // The sale container's visibility follows AppConfigObj.promotion, which is read once when
        // the view is set up.
        if (AppConfigObj.promotion) {
            requireView().findViewById<FrameLayout>(R.id.container_sale).show()
        } else requireView().findViewById<FrameLayout>(R.id.container_sale).gone()

        // With no user loaded, the subscribe button keeps whatever visibility the layout gives it.
        if (UserObject.getUser() != null) {
            if (UserObject.getUser()!!.isPremium) requireView().findViewById<AppCompatButton>(R.id.subscribeButton).gone()
            else requireView().findViewById<AppCompatButton>(R.id.subscribeButton).show()
        }

        requireView().findViewById<AppCompatButton>(R.id.subscribeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                baseContext.openPurchaseKTPage(
                        "Gold",
                        SubscribeActivityKT.subs
                )
            }

        })

    }


    /**
     * Asks the API for the gold reward. On success it shows the award dialog and fetches the user
     * again. A failure is silent.
     */
    fun loadAwardGold(){
        api.award(RewardType.gold.toString(), object: ResponseListener<RewardedVideoResponse>{
            override fun onResponseSuccess(response: RewardedVideoResponse?) {
                BIDTokenDialogManager.goldAward(baseContext)
                baseContext.globalsX.fetchUser()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }

            override fun loading(isLoading: Boolean) {
            }

        })
    }

    private fun showToast() {
        Toast.makeText(baseContext, "Network Error", Toast.LENGTH_SHORT).show()
    }

    private fun initGold(list: List<GoldSku>) {
        // Runs on the UI thread because it is called from the SKU callback and adds views to the
        // layout.
        baseContext.runOnUiThread(Runnable {
            requireView().findViewById<ProgressBar>(R.id.loadingBar).gone()
            // The loading bar is hidden before any items are added, so an empty list leaves both
            // rows blank.
            list.forEachIndexed { index, sku ->
                val item = BIDGoldItem(baseContext)
                // Every SKU must already have product details in the host activity. For a SKU
                // without them, the non-null assertion throws.
                val goldProduct: SkuDetails = baseContext.getProduct(sku.sku)!!
                // A width of 0 with weight 1 makes the items share each row's width equally.
                item.setLayoutParams(
                        LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f
                        )

                )
                // The label is the price value followed directly by the currency symbol, with no
                // space between. For example, a priceValue of 4.99 gives "4.99" plus the symbol
                // from BIDUtil.getCurrencySymbol.
                item.setGoldItem(sku, "" + goldProduct.priceValue + BIDUtil.getCurrencySymbol(goldProduct.currency))
                item.onClickListener(object : BIDGoldItem.GoldItemClickListener {
                    override fun onClick() {
                        Log.printGold(sku.toString())
                        localGoldSku = sku
                        baseContext.showToast(sku.sku)
                        // The SKU is stored before the purchase starts, so the GoldPurchase
                        // handler knows which pack's amount to show.
                        baseContext.purchaseWithConsumable(sku.sku)
                    }

                })
                // the first three items fill the top row, the rest go to the second row
                if (index < 3) requireView().findViewById<LinearLayout>(R.id.row1).addView(item)
                else requireView().findViewById<LinearLayout>(R.id.row2).addView(item)

                if (sku.bestPrice) {
                    item.setTitle(getString(R.string.most_popular))
                }
                // When both flags are set, this call runs last, so the best value title replaces
                // the most popular one.
                if (sku.bestValue) {
                    item.setTitle(getString(R.string.best_value))
                }
                // The promotion badge is shown for any SKU whose promotion value is greater than
                // zero.
                item.setPromotion(sku.promotion > 0)

            }
        })
    }

    override fun onDestroyView() {
        // Disposing here stops the stream from writing to a label that no longer exists.
        goldTextDisposable?.dispose()
        super.onDestroyView()
    }

    override fun getRootView() = LinearLayout(context)

    override fun getIndex() = 23

    override fun isTabFragment(): Boolean = false
}
