/*
 * Loads the server's SKUs and shows each one's price and gold gift in the 1, 6 or 12 month row,
 * also storing the SKU id in Constants.skuList under its interval. Tapping a row reads the chosen
 * id back from that list, and Continue hands it, with the stored USERID, to the host activity's
 * billing client. When the host reports a purchase, verify sends its data and signature to the
 * server through VerifySubscriptionListener. A SubscriptionEvent on RxBus makes the host's
 * userViewModel update the local user, with a PurchaseUserCallback that wraps this fragment.
 * binding and the bus subscription live from view creation until onDestroyView.
 */
package com.elratec.renretro.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.NavHostFragment

import com.elratec.renretro.GoogleBilling.TransactionDetails
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentSubscribtionPurchaseBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.model.response.VerifySubscriptionRequest
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.google.firebase.database.FirebaseDatabase
import com.renretro.biduilibrary.models.user.User

import games.moisoni.google_iab.models.PurchaseInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Plus page of InAppPurchaseActivity (destination subscribtionPurchase). The 1, 6 and 12 month
 * packages come from the server's SKUs; the host's Google Play billing subscribes, this page has the
 * purchase verified by the server and, once the user is premium, shows alreadySubscribed.
 */
class SubscriptionPurchase : BaseFragment() {

    /**
     * Public because SubscriptionCampaignCountDownListener hides the campaign banner through it;
     * it is null before onCreateView and after onDestroyView, so callers outside the view's
     * lifetime must null-check it.
     */
    var binding: FragmentSubscribtionPurchaseBinding? = null
    /**
     * Stays null until the SKU list arrives or a row is tapped; while it is null, Continue does
     * nothing.
     */
    private var selectedSku: String? = null
    private var disposableSubscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscribtionPurchaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView has already set it.
        val binding = binding!!
        binding.campaignBanner.gone()

        api.getAvailableSku(object : ResponseListener<SkuResponse> {
            override fun onResponseSuccess(response: SkuResponse?) {
                response?.skus?.forEach { showSku(it) }
                // Falls back to skuList[1], the one-month entry, only when no row was tapped
                // before the response arrived.
                if (selectedSku == null) selectedSku = Constants.skuList[1]
            }

            // On failure the rows keep their layout text and no default SKU is chosen, so Continue
            // does nothing until a row is tapped.
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

            override fun loading(isLoading: Boolean) {}
        })

        // The interval in months is both the index into Constants.skuList and the key of the
        // highlight in select.
        binding.oneMonthLyt.setOnClickListener { select(1) }
        binding.sixMonthLyt.setOnClickListener { select(6) }
        binding.yearlyLyt.setOnClickListener { select(12) }
        binding.btnContinuePurchase.setOnClickListener {
            selectedSku?.let {
                // A store that cannot sell it answers through the host's onBillingError.
                baseContext.bp?.subscribe(baseContext, it, baseContext.persistanceLayer.storedValue("USERID"))
            }
        }
        binding.backPressed.setOnClickListener { baseContext.finish() }

        // The cast requires the host to be InAppPurchaseActivity, otherwise the first event throws
        // ClassCastException.
        disposableSubscription = RxBus.listen(RxEvent.SubscriptionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (activity as InAppPurchaseActivity).userViewModel
                    .updateLocalUserForPremium(it.verificationUser, PurchaseUserCallback(this))
            }
    }

    private fun showSku(sku: SkuResponse.Sku) {
        val binding = binding ?: return
        // Stored before the interval check, so an interval other than 1, 6 or 12 still updates
        // skuList but shows in no row.
        Constants.skuList[sku.interval] = sku.sku
        val views: List<TextView> = when (sku.interval) {
            1 -> listOf(binding.oneMonthPrice, binding.oneMonthGold)
            6 -> listOf(binding.sixMonthPrice, binding.sixMontGold)
            12 -> listOf(binding.yearlyPrice, binding.yearlyGold)
            else -> return
        }
        // The store's price when the store lists the SKU, else the server's price.
        views[0].text = BaseActivity.availableProducts[sku.sku]?.priceText ?: sku.price.toString()
        // A missing gold gift shows as 0.
        views[1].text = (sku.goldGiftAmount ?: 0).toString()
    }

    private fun select(interval: Int) {
        val binding = binding ?: return
        selectedSku = Constants.skuList[interval]
        val layouts: List<LinearLayout> = listOf(binding.oneMonthLyt, binding.sixMonthLyt, binding.yearlyLyt)
        // The layouts are in the order 1, 6, 12, so the interval's position in that list picks the
        // row: select(6) gives index 1 and selects only sixMonthLyt; an unknown interval gives -1
        // and deselects all three.
        layouts.forEachIndexed { index, layout -> layout.isSelected = index == listOf(1, 6, 12).indexOf(interval) }
    }

    /**
     * Called by the host when Google Play reports a bought subscription.
     */
    fun verify(details: TransactionDetails) {
        // Carries the Play purchase's response data and signature, marked as GOOGLE, for the
        // server to check.
        val request = VerifySubscriptionRequest()
        request.data = details.purchaseInfo.responseData
        request.signature = details.purchaseInfo.signature
        request.type = "GOOGLE"
        // push() creates a new child under SubscriptionIssues on each call, so every verification
        // gets its own key.
        val ref = FirebaseDatabase.getInstance().getReference("SubscriptionIssues").push()
        api.verifySubs(request, VerifySubscriptionListener(ref, this, PurchaseInfo(details.productId, details.purchaseToken)))
    }

    fun listenPremium(user: User) {
        if (user.isPremium()) {
            // A user who is not premium leaves the page unchanged.
            NavHostFragment.findNavController(this).navigate(R.id.alreadySubscribed)
        }
    }

    fun reportAdjust(purchaseInfo: PurchaseInfo) {
        // Only the product id is reported.
        BIDReporter.reportSubs(purchaseInfo.product)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before binding is cleared so no SubscriptionEvent is handled once the view is
        // gone.
        disposableSubscription?.dispose()
        binding = null
    }
}
