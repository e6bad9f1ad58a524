/*
 * Shows purchasable gold packs from the Huawei in-app store, lets the user buy one or watch a
 * rewarded video for gold, and keeps the shown balance current. onViewCreated calls initView,
 * which builds the pack rows with initGold and then wires the balance observer, the
 * purchase-result listener, the reward button, both close controls, the sale banner and the
 * subscribe button. Tapping a pack stores it in localGoldSku before payment starts, so the later
 * GoldPurchase event can report that pack's amount. Closing publishes isPurchasedComplete, and
 * onDestroy disposes the purchase subscription.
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
import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.newdesign.custom.BIDGoldItem
import com.elratec.renretro.ui.newdesign.custom.buttons.GoldRewardedButton
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDObserver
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
import com.elratec.renretro.utils.huawei.InAppHuawei
import com.elratec.renretro.activity.main.Prinerel

import io.reactivex.disposables.Disposable

class HuaweiGoldFragment : BaseFragment() {


    /**
     * Set to true only when a successful GoldPurchase event arrives while localGoldSku is
     * non-null; either close control sends it in EventGoldRewardedOpen.
     */
    private var isPurchasedComplete = false
    /**
     * Written by a pack's click handler just before payment starts. If it is still null when a
     * success event arrives, no dialog is shown and the flag stays false.
     */
    var localGoldSku: GoldSku? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_token, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun isTabFragment(): Boolean {
        return false
    }


    private fun initView() {
        // Called from onViewCreated, which runs on the UI thread, so initGold's runOnUiThread
        // block runs at once and the rows exist before the listeners below are wired.
        initGold(InAppHuawei.goldPaymentSkus)
        requireView().apply {
            val goldText = findViewById<TextView>(R.id.goldText)
            goldText.text = String.format(getString(R.string.coins_current), UserAmount.amount)
            // Each emission re-reads UserAmount.amount rather than the emitted value t.
            UserAmount.observeGold().subscribe(object :
                BIDObserver<Int>() {
                override fun onNext(t: Int) {
                    if (requireView().findViewById<TextView>(R.id.goldText) != null) {
                        val goldText = requireView().findViewById<TextView>(R.id.goldText)
                        goldText.text = String.format(getString(R.string.coins_current), UserAmount.amount)
                    }
                }
            })


            // Assigns the lateinit field that onDestroy disposes. A failed event shows the error
            // dialog whether or not a pack was chosen.
            disposableGoldPurchase = RxBus.listen(RxEvent.GoldPurchase::class.java).subscribe({

                if (it.isSuccess) {
                    localGoldSku?.let { localSku ->
                        isPurchasedComplete = true
                        BIDTokenDialogManager.purchasedGold(baseContext, localSku.goldAmount)
                    }

                } else {
                    BIDTokenDialogManager.errorPurchasedGold(baseContext)
                }
            }, {})

            // The reward button works only when no call session is active; during a call it is
            // hidden instead.
            if (QBCallManager.activeSession == null) {
                findViewById<GoldRewardedButton>(R.id.getGoldReward).setClickListener(object : GoldRewardedButton.BIDRewardedButtonListener {
                    override fun onClick() {
                        UserViewModel.userX?.apply {
                            // When the check on lastVideoAwardGold and claimGoldPeriod passes, a
                            // rewarded video is offered; otherwise the no-limit dialog is shown.
                            // If userX is null, the tap does nothing.
                            if (BIDUtil.afterXHours(lastVideoAwardGold, Constants.claimGoldPeriod)) {
                                Prinerel.prinerelUtil?.showRewarded(object : PrinerelUtil.RewardedListener {
                                    override fun videoFinish() {
                                        // Gold is requested from the server only after the video
                                        // finishes.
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
                findViewById<GoldRewardedButton>(R.id.getGoldReward).gone()
            }



            // Both close controls do the same thing: publish the purchase result, then finish the
            // host activity.
            findViewById<ImageButton>(R.id.closeButton).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    RxBus.publish(RxEvent.EventGoldRewardedOpen(isPurchasedComplete))
                    baseContext.finish()
                }
            })
            findViewById<RelativeLayout>(R.id.btnClose).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    RxBus.publish(RxEvent.EventGoldRewardedOpen(isPurchasedComplete))
                    baseContext.finish()
                }
            })
            if (AppConfigObj.promotion) {
                findViewById<FrameLayout>(R.id.container_sale).show()
            } else {
                findViewById<FrameLayout>(R.id.container_sale).gone()
            }

            // When userX is null, the subscribe button keeps its visibility from the layout.
            UserViewModel.userX?.let {
                if (it.isPremium) {
                    findViewById<AppCompatButton>(R.id.subscribeButton).gone()
                } else {
                    findViewById<AppCompatButton>(R.id.subscribeButton).show()
                }
            }

            findViewById<AppCompatButton>(R.id.subscribeButton).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    baseContext.openPurchaseKTPage("Gold", SubscribeActivityKT.subs)
                }
            })

        }
    }

    lateinit var disposableGoldPurchase: Disposable








    /**
     * Sends an award request of type gold. Only success has a visible effect, a gold-award dialog;
     * loading changes and failures are ignored, and this method does not touch UserAmount.
     */
    fun loadAwardGold() {
        api.award(RewardType.gold.toString(), object : ResponseListener<RewardedVideoResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(data: RewardedVideoResponse) {
                BIDTokenDialogManager.goldAward(baseContext)
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    private fun showToast() {
        Toast.makeText(baseContext, "Network Error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the loading bar and adds one BIDGoldItem per SKU that has a loaded store product. The
     * index counts skipped SKUs too. For example, if the SKU at index 1 has no product, row1 gets
     * only two items and the SKU at index 3 still goes to row2.
     */
    private fun initGold(skus: List<GoldSku>) {
        baseContext.runOnUiThread {
            requireView().findViewById<ProgressBar>(R.id.loadingBar).gone()
            skus.forEachIndexed { index, goldSku ->

                val goldItem = BIDGoldItem(baseContext)
                val localGoldProduct = InAppHuawei.localGoldProducts[goldSku.sku]

                // Only SKUs with a loaded store product are shown
                localGoldProduct?.let { localProduct ->
                    goldItem.layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f
                    )
                    val currencySymbol =
                        BIDUtil.getCurrencySymbol(localProduct.currency)
                    // The label puts the symbol after the price, so price "4.99" with symbol "€"
                    // gives "4.99€".
                    goldItem.setGoldItem(goldSku, localProduct.price + currencySymbol)
                    goldItem.onClickListener(object : BIDGoldItem.GoldItemClickListener {
                        override fun onClick() {
                            Log.printGold(goldSku.toString())
                            localGoldSku = goldSku


                            Log.printHMS(goldSku.sku.toString())

                            InAppHuawei.payment(baseContext, goldSku.sku.toString(), 0)
                        }
                    })
                    // The first three items fill the top row, the rest the second row
                    if (index < 3) {
                        requireView().findViewById<LinearLayout>(R.id.row1).addView(goldItem)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.row2).addView(goldItem)
                    }
                    // If a SKU has both flags, the best-value title is set last and is the one
                    // that remains.
                    if (goldSku.bestPrice) {
                        goldItem.setTitle(getString(R.string.most_popular))
                    }
                    if (goldSku.bestValue) {
                        goldItem.setTitle(getString(R.string.best_value))
                    }
                    // Any promotion value above zero marks the item as promoted.
                    goldItem.setPromotion(goldSku.promotion > 0)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // disposableGoldPurchase is assigned in initView, so this check relies on the view having
        // been created.
        if (!disposableGoldPurchase.isDisposed) {
            disposableGoldPurchase.dispose()
        }

    }


}
