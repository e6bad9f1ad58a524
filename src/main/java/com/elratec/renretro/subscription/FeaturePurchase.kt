package com.elratec.renretro.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.elratec.renretro.GoogleBilling.TransactionDetails
import com.elratec.renretro.R
import com.elratec.renretro.activity.main.PassSkusHandler
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.model.PassCallModelElement
import com.elratec.renretro.model.gold.DataPass
import com.elratec.renretro.model.gold.PassCallVerifyModel
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Pass page of InAppPurchaseActivity (destination featurePurchase): the server's passes (unlimited
 * skips for some minutes) with the store's prices. A tap buys the pass through the host's Google Play
 * billing; the host hands the bought pass to verify, and the server's answer starts the pass.
 */
class FeaturePurchase : BaseFragment() {

    private val disposables = CompositeDisposable()
    private var selected: PassCallModelElement? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subscribtion_feature_purchase, container, false)

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.backPressed).setOnClickListener { baseContext.finish() }
        disposables.add(baseContext.apiService.passSkus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result, error ->
                PassSkusHandler.invoke(result, error)
                showPasses(view)
            })
    }

    /** Up to three passes, shortest first: minutes, and the price the store lists. */
    private fun showPasses(view: View) {
        val passes = Constants.passSkus ?: listOf()
        val titles = listOf(R.id.title1, R.id.title2, R.id.title3)
        val prices = listOf(R.id.price1, R.id.price2, R.id.price3)
        listOf(R.id.package1, R.id.package2, R.id.package3).forEachIndexed { index, id ->
            val pass = passes.getOrNull(index)
            if (pass == null) {
                view.findViewById<View>(id).gone()
                return@forEachIndexed
            }
            view.findViewById<TextView>(titles[index]).text = getString(R.string.pass_minutes, pass.minutes)
            view.findViewById<TextView>(prices[index]).text = baseContext.getProduct(pass.sku)?.priceText ?: ""
            view.findViewById<View>(id).setOnClickListener {
                selected = pass
                baseContext.bp?.purchase(baseContext, pass.sku)
            }
        }
    }

    /** Called by the host when Google Play reports a bought pass; the server decides whether it counts. */
    fun verify(details: TransactionDetails) {
        val data = Gson().fromJson(details.purchaseInfo.responseData, DataPass::class.java)
        val minutes = selected?.minutes ?: 0
        disposables.add(baseContext.apiService.verifyPassPurchas(PassCallVerifyModel(data, details.purchaseInfo.signature, "GOOGLE"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Dialog.passCallTimeDialog(layoutInflater, baseContext, minutes * 60_000L) { baseContext.finish() }
            }, { BIDTokenDialogManager.errorPurchasedGold(baseContext) }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
