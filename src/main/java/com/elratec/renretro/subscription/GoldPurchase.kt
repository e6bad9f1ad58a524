/*
 * Runs the gold store page. It shows the user's balance, fills six package slots from the server's
 * SKU list, and starts a consumable purchase when a filled slot is tapped. goldSkus and
 * selectedSku carry state from the tap to the purchase result, which arrives on RxBus as
 * RxEvent.GoldPurchase. On success the balance is refreshed and a dialog shows the selected
 * amount; on failure the gold error dialog shows. A rewarded video is offered only when
 * afterXHours passes for the user's lastVideoAwardGold and claimGoldPeriod, and loadAwardGold asks
 * the server for that award. The RxBus subscription, the loading dialog and the binding are all
 * released in onDestroyView.
 */
package com.elratec.renretro.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentGoldPurchaseBinding
import com.elratec.renretro.databinding.InfoGoldDialogBinding
import com.elratec.renretro.databinding.InfoPurchaseSuccesfullBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.model.gold.GoldSku
import com.elratec.renretro.model.gold.GoldSkus
import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDRewardDigalogManager
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.ads.RewardType
import com.github.hariprasanths.bounceview.BounceView

import games.moisoni.google_iab.models.PurchaseInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Gold page of InAppPurchaseActivity (destination goldPurchase). The six packages come from the
 * server's gold SKUs; a tap buys the SKU through the host's Google Play billing, and the host
 * verifies it with the server, which answers with RxEvent.GoldPurchase.
 */
class GoldPurchase : BaseFragment() {

    /**
     * Nullable because onDestroyView clears it. showSkus returns early when it is null, since the
     * SKU answer can arrive after the view is gone.
     */
    var binding: FragmentGoldPurchaseBinding? = null
    var loadingDialog: Dialog? = null
    /**
     * Filled by showSkus. Until the server answers it is empty, so getOrNull returns null and
     * package taps do nothing.
     */
    private var goldSkus: List<GoldSku> = listOf()
    /**
     * Set in buy on each tap, before the store check. It is read when the purchase result arrives
     * to show the bought amount, and a null value shows 0.
     */
    private var selectedSku: GoldSku? = null
    private var disposableGoldPurchase: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoldPurchaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The balance shows once the server has answered (setAmount updates the live data).
        val haveGold = HaveGoldUpdater(this)
        // The observer is tied to the view's lifecycle, so balance updates stop reaching this page
        // once the view is destroyed.
        UserAmount.getAmountLiveData().observe(viewLifecycleOwner) { haveGold(it) }
        api.setAmount()
        // No campaign runs on this page unless a promotion countdown is started for it.
        binding.campaignBanner.gone()

        api.getAvailableGoldSku(object : ResponseListener<GoldSkus> {
            override fun onResponseSuccess(response: GoldSkus?) {
                // A null response leaves the slots unfilled, and the failure callback does nothing
                // either, so the page can stay without packages.
                response?.let {
                    baseContext.getGoldList(it.skus)
                    showSkus(it.skus)
                    AppConfigObj.passGold(it)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

            override fun loading(isLoading: Boolean) {}
        })

        val packages = listOf(binding.packaceID1, binding.packaceID2, binding.packaceID3,
            binding.packaceID4, binding.packaceID5, binding.packaceID6)
        packages.forEachIndexed { index, pack ->
            BounceView.addAnimTo(pack)
            // Slot index maps to the same index in goldSkus. For example, with four SKUs, taps on
            // the fifth and sixth slots find no SKU and do nothing.
            pack.setOnClickListener { goldSkus.getOrNull(index)?.let { buy(it) } }
        }

        // The page only asks the server for the reward once the video has finished.
        binding.watchAds.setOnClickListener {
            // With no current user, the click does nothing.
            UserViewModel.getUserX()?.let {
                // afterXHours judges from lastVideoAwardGold whether claimGoldPeriod has passed.
                // If it has not, the no-limit dialog shows instead of a video.
                if (BIDUtil.afterXHours(it.lastVideoAwardGold, Constants.claimGoldPeriod)) {
                    Prinerel.prinerelUtil?.showRewarded(RewardedGoldListener(this))
                } else {
                    BIDRewardDigalogManager.showRewardedNoLimit(baseContext)
                }
            }
        }
        binding.infoLyt.setOnClickListener {
            val dialogInfo = InfoGoldDialogBinding.inflate(layoutInflater)
            com.elratec.renretro.utils.Dialog.special(baseContext, dialogInfo, build = GoldInfoDialogSetup(dialogInfo))
        }
        binding.navigateSubs.setOnClickListener {
            baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
        }
        binding.backPressed.setOnClickListener { NavigateBackAfterPurchase(this)() }

        // Subscribed here and disposed in onDestroyView, so a recreated view does not leave an
        // earlier listener running.
        disposableGoldPurchase = RxBus.listen(RxEvent.GoldPurchase::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The progress dialog opened in buy is dismissed on either outcome.
                loadingDialog?.dismiss()
                if (it.isSuccess) {
                    // The balance is reloaded before the success dialog so the amount observer
                    // picks up the new gold.
                    api.setAmount()
                    val dialogBind = InfoPurchaseSuccesfullBinding.inflate(layoutInflater)
                    com.elratec.renretro.utils.Dialog.special(baseContext, dialogBind,
                        build = AfterPurchaseDialogSetup(dialogBind, this, selectedSku?.goldAmount ?: 0))
                } else {
                    BIDTokenDialogManager.errorPurchasedGold(baseContext)
                }
            }
    }

    /**
     * Fills the packages in the server's order: gold amount, and the store's price when the store
     * lists the SKU, else the server's price.
     */
    private fun showSkus(skus: List<GoldSku>) {
        val binding = binding ?: return
        goldSkus = skus
        val golds = listOf(binding.gold5Text, binding.gold10Text, binding.gold20Text,
            binding.gold30Text, binding.gold50Text, binding.gold100Text)
        val prices = listOf(binding.priceID1, binding.priceID2, binding.priceID3,
            binding.priceID4, binding.priceID5, binding.priceID6)
        // take(6) matches the six slots. Extra SKUs get no slot, and when there are fewer SKUs the
        // remaining slots stay unfilled.
        skus.take(6).forEachIndexed { index, sku ->
            golds[index].text = sku.goldAmount.toString()
            prices[index].text = baseContext.getProduct(sku.sku)?.priceText ?: sku.price.toString()
        }
    }

    private fun buy(sku: GoldSku) {
        selectedSku = sku
        // A SKU the store does not list cannot be bought; the page shows the failure.
        if (baseContext.getProduct(sku.sku) == null) return GoldVerificationFinish(this)()
        // This dialog stays open until the RxBus result arrives or the view is destroyed.
        loadingDialog = BIDUtil.getInstance().createProgressDialog(baseContext)
        loadingDialog?.show()
        baseContext.purchaseWithConsumable(sku.sku)
    }

    fun reportAdjustGold(purchaseInfo: PurchaseInfo) {
        // The product id is reported with a "gold_" prefix. For example, a product "g10" is
        // reported as "gold_g10".
        BIDReporter.reportGoldForLogDna("gold_" + purchaseInfo.product)
    }

    fun loadAwardGold() {
        // Failures are ignored. On success the balance is reloaded before the award dialog shows.
        api.award(RewardType.gold.toString(), object : ResponseListener<RewardedVideoResponse> {
            override fun onResponseSuccess(response: RewardedVideoResponse?) {
                api.setAmount()
                BIDTokenDialogManager.goldAward(baseContext)
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

            override fun loading(isLoading: Boolean) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops purchase results from reaching the view and dialogs after the view
        // is gone.
        disposableGoldPurchase?.dispose()
        loadingDialog?.dismiss()
        binding = null
    }
}
