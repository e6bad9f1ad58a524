/*
 * Runs the gold store screen. It fetches the available gold SKUs from the API, passes them to the
 * host activity and AppConfigObj, and builds one clickable item per SKU in two rows; tapping an
 * item starts a consumable purchase. The tapped SKU is kept in localGoldSku so that the purchase
 * result, which arrives later as an RxEvent.GoldPurchase on RxBus, can show that SKU's gold
 * amount. A label follows UserAmount's gold stream, and when isCall is false a rewarded-video
 * button can grant gold through loadAwardGold. Both close controls report whether a purchase
 * completed and then finish the host activity.
 */
package com.elratec.renretro.subscription.token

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

import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.gold.GoldSku
import com.elratec.renretro.model.gold.GoldSkus
import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.newdesign.custom.BIDGoldItem
import com.elratec.renretro.ui.newdesign.custom.buttons.GoldRewardedButton
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDRewardDigalogManager
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.ads.PrinerelUtil
import com.elratec.renretro.utils.ads.RewardType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GoldFragment: BaseFragment {

    /**
     * Set only through the one-argument constructor. When true, the rewarded-gold button is hidden
     * and gets no click listener.
     */
    var isCall=false
    /**
     * Assigned in initView, so it must exist before onDestroy reads it. It is released in
     * onDestroy rather than with the view, so it lasts the fragment's whole life.
     */
    lateinit var  disposableGoldPurchase: Disposable
    /**
     * The gold label's subscription; it reads the view, so it ends with the view.
     */
    private var disposableGoldText: Disposable? = null
    /**
     * Set when a successful purchase event arrives after an item was tapped, and published with
     * EventGoldRewardedOpen when the screen closes.
     */
    private var isPurchasedComplete = false
    /**
     * Holds the SKU from the last item tap. While it is null, a successful purchase event shows no
     * dialog and leaves isPurchasedComplete false.
     */
    private var localGoldSku: GoldSku? = null

    constructor(): super()

    constructor(passIsCall: Boolean): super() {
        isCall = passIsCall
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_token, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView calls requireView throughout, so it can only run here, once the view exists.
        initView()

        Log.printGold("SubsActiv :: GoldFragment ${isCall}")

    }

    override fun isTabFragment(): Boolean {
        return false
    }

    private fun initView() {

        // A null response is ignored. A failure only shows the network-error toast, which leaves
        // the loading bar in place and the rows empty.
        api.getAvailableGoldSku(object : ResponseListener<GoldSkus> {
            override fun onResponseSuccess(response: GoldSkus?) {
                Log.printGold(response.toString())
                response?.let {
                    baseContext.getGoldList(it.skus)
                    initGold(it.skus)

                    AppConfigObj.passGold(it)

                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                showToast()
            }

            override fun loading(isLoading: Boolean) {

            }

        })

        // The label is filled once from the current amount, then refreshed on each emission of the
        // gold stream below.
        requireView().findViewById<TextView>(R.id.goldText).text =
            String.format(getString(R.string.coins_current), UserAmount.getAmount())

        UserAmount.observeGold().subscribe(object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {
                disposableGoldText = d
            }

            // The emitted value t is not used; the text is re-read from UserAmount.getAmount()
            // each time.
            override fun onNext(t: Int) {
                if(requireView().findViewById<TextView>(R.id.goldText)!=null)
                requireView().findViewById<TextView>(R.id.goldText).text =
                    String.format(getString(R.string.coins_current), UserAmount.getAmount())
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
            }

        })

        RxBus.listen(RxEvent.GoldPurchase::class.java)
            .subscribe(object : Observer<RxEvent.GoldPurchase> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: RxEvent.GoldPurchase) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })

        // A success event shows the purchased-gold dialog only if an item was tapped, using that
        // SKU's goldAmount. A failure event shows the error dialog whether or not an item was
        // tapped. Stream errors go to the empty handler.
        disposableGoldPurchase = RxBus.listen(RxEvent.GoldPurchase::class.java)
            .subscribe({
                if (it.isSuccess) {
                    localGoldSku?.let {
                        isPurchasedComplete = true
                        BIDTokenDialogManager.purchasedGold(baseContext, it.goldAmount)
                    }
                } else {
                    BIDTokenDialogManager.errorPurchasedGold(baseContext)
                }
            }, {

            })

        if (!isCall) {
            requireView().findViewById<GoldRewardedButton>(R.id.getGoldReward)
                .setClickListener(object : GoldRewardedButton.BIDRewardedButtonListener {
                    override fun onClick() {
                        UserViewModel.userX?.let {
                            // The video is offered only when BIDUtil.afterXHours reports that
                            // Constants.claimGoldPeriod has passed since the user's last gold
                            // video award; otherwise the no-limit dialog opens. With no userX, or
                            // a null Prinerel.prinerelUtil, a click does nothing.
                            if (BIDUtil.afterXHours(it.lastVideoAwardGold, Constants.claimGoldPeriod)) {
                                Prinerel.prinerelUtil?.showRewarded(object :
                                    PrinerelUtil.RewardedListener {
                                    override fun videoFinish() {
                                        // The server award is requested only after the video
                                        // reports it finished. A video that fails to load does
                                        // nothing.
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
        } else {

            requireView().findViewById<GoldRewardedButton>(R.id.getGoldReward).gone()


        }


        requireView().findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            // The result is published before finish() so that listeners learn whether gold was
            // bought on this screen.
            RxBus.publish(RxEvent.EventGoldRewardedOpen(isPurchasedComplete))
            baseContext.finish()
        }

        requireView().findViewById<RelativeLayout>(R.id.btnClose).setOnClickListener {
            RxBus.publish(RxEvent.EventGoldRewardedOpen(isPurchasedComplete))
            baseContext.finish()
        }

        if (AppConfigObj.promotion) {
            requireView().findViewById<FrameLayout>(R.id.container_sale).show()
        } else {
            requireView().findViewById<FrameLayout>(R.id.container_sale).gone()
        }

        // With no userX, the subscribe button keeps whatever visibility the layout gives it.
        UserViewModel.userX?.let {
            if (it.isPremium) {
                requireView().findViewById<AppCompatButton>(R.id.subscribeButton).gone()
            } else {
                requireView().findViewById<AppCompatButton>(R.id.subscribeButton).show()
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.subscribeButton).setOnClickListener {

            baseContext.openPurchaseKTPage("Gold", SubscribeActivityKT.subs)


        }
    }

     fun loadAwardGold() {
        // Sends the gold reward type as a string. A success shows the award dialog; a failure is
        // silent, and the loading callback is ignored.
        api.award(RewardType.gold.toString(), object : ResponseListener<RewardedVideoResponse> {
            override fun onResponseSuccess(response: RewardedVideoResponse?) {
                BIDTokenDialogManager.goldAward(baseContext)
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

    private fun initGold(skus: List<GoldSku>) {
        // The whole build is posted to the UI thread, so view changes happen there whatever thread
        // delivered the SKU list.
        baseContext.runOnUiThread(Runnable {
            requireView().findViewById<ProgressBar>(R.id.loadingBar).gone()
            for ((position, sku) in skus.withIndex()) {

                val item = BIDGoldItem(baseContext)

                // Looks up the store product by SKU id on the host activity; its price and
                // currency make up the item's price text.
                val product = baseContext.getProduct(sku.sku)

                // A width of 0 with weight 1 splits each row equally. Three items in row1 each get
                // a third of its width.
                val params = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                )
                item.layoutParams = params

                // The currency symbol follows the value, so a priceValue of 4.99 with the symbol
                // "$" shows as "4.99$".
                item.setGoldItem(sku, "${product!!.priceValue}${BIDUtil.getCurrencySymbol(product.currency)}")
                item.onClickListener(object : BIDGoldItem.GoldItemClickListener {
                    override fun onClick() {
                        Log.printGold(sku.toString())
                        localGoldSku = sku
                        baseContext.showToast(sku.sku)
                        // localGoldSku is set before the purchase starts, so the RxBus handler can
                        // find it when the result event arrives.
                        baseContext.purchaseWithConsumable(sku.sku)
                    }
                })

                // First three items go to the top row, the rest to the second row
                if (position < 3) {
                    requireView().findViewById<LinearLayout>(R.id.row1).addView(item)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.row2).addView(item)
                }

                if (sku.bestPrice) {
                    val title = getString(R.string.most_popular)
                    item.setTitle(title)
                }

                // This check runs after bestPrice, so a SKU with both flags ends up titled best
                // value.
                if (sku.bestValue) {
                    val title = getString(R.string.best_value)
                    item.setTitle(title)
                }

                // Only a promotion value above zero turns the marker on; zero or a negative value
                // turns it off.
                if (sku.promotion > 0) {
                    item.setPromotion(true)
                } else {
                    item.setPromotion(false)
                }

            }
        })
    }


    override fun onDestroyView() {
        disposableGoldText?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isDisposed check skips a second dispose if the subscription has already ended.
        if(!disposableGoldPurchase.isDisposed) {
            disposableGoldPurchase.dispose()
        }
    }
}
