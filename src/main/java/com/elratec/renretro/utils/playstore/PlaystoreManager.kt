/*
 * Wraps a BillingProcessor in a singleton that receives its billing callbacks. init builds the
 * processor once, and onBillingInitialized then loads the server's SKU list into subscriptionList.
 * subscribe launches a purchase from the stored context. checkPreviousSubscriptions sends receipts
 * for owned subscriptions to the server and publishes the verified user on RxBus. release clears
 * the processor so init can build a new one.
 */
package com.elratec.renretro.utils.playstore

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.renretro.biduilibrary.models.verifysubs.VerifySubscriptionResponse
import com.elratec.renretro.GoogleBilling.BillingProcessor
import com.elratec.renretro.GoogleBilling.TransactionDetails
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.model.response.VerifySubscriptionRequest
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.TestConfigurations
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

object PlaystoreManager : BillingProcessor.IBillingHandler{
    var bp: BillingProcessor? = null
    /**
     * Server SKUs keyed by their sku string; an entry with a repeated key overwrites the earlier
     * one.
     */
    var subscriptionList:HashMap<String, SkuResponse.Sku> = HashMap()

    private const val PRODUCT_ID_TEST = "android.test.purchased"
    var context:Context? = null
    var apiRepository: ApiRepository? = null

    /**
     * Does nothing while bp exists, so a later call with another context or API is ignored until
     * release. The toast only warns; initialize still runs.
     */
    fun init(context: Context, consoleKey: String, api:ApiRepository){
        print("try to init $bp")
        if(bp == null) {

            apiRepository = api

            this.context = context
            this.bp = BillingProcessor(context, consoleKey, this)

            if(!BillingProcessor.isIabServiceAvailable(context)) {
                showToast(context, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16")
            }

            bp?.initialize()
        }
    }

    override fun onBillingInitialized() {
        print("onBillingInitialized")

        // The list is fetched only while it is empty, so a failed fetch leaves it empty and the
        // next initialization tries again.
        if(!subscriptionList.isEmpty()){
            print(subscriptionList.toString())
            return
        }

        apiRepository?.getAvailableSku(object : ResponseListener<SkuResponse> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

            override fun onResponseSuccess(`object`: SkuResponse) {
                for(sku in `object`.skus) {
                        print("onBillingInitialized " + sku.sku)
                    subscriptionList[sku.sku]= sku
                }
            }
        })
    }

    override fun onPurchaseHistoryRestored() {
        print("onPurchaseHistoryRestored")
        bp?.let { processor ->
            for(sku in processor.listOwnedProducts()) {
                print("ownedProducts $sku")
            }

            for(sku in processor.listOwnedSubscriptions()) {
                print("ownedSubs: $sku")
            }
        }
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {

    }

    /**
     * Sends the purchase's response data and signature to the server, marked as type GOOGLE; a
     * verified answer is published as a SubscriptionEvent carrying the returned user.
     */
    private fun verifySubscription(transactionDetails: TransactionDetails){
        var verifySubscriptionRequest = VerifySubscriptionRequest()
        verifySubscriptionRequest.data= transactionDetails.purchaseInfo.responseData
        verifySubscriptionRequest.signature= transactionDetails.purchaseInfo.signature
        verifySubscriptionRequest.type="GOOGLE"

        print("verifySubscription:\n $verifySubscriptionRequest \n")

        apiRepository?.verifySubs(verifySubscriptionRequest, object : ResponseListener<VerifySubscriptionResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(`object`: VerifySubscriptionResponse?) {
                `object`?.let {
                    print("verifySubscription isPremium: ${`object`.getUser().isPremium}")
                    RxBus.publish(RxEvent.SubscriptionEvent(`object`.user))
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                print("$errorCode | ${error?.localizedMessage}")
            }
        })
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        print("onBillingError $errorCode, error: ${error?.localizedMessage}")
    }

    /**
     * The context stored by init must be a BaseActivity, or the cast throws ClassCastException. In
     * purchase test mode it buys the test product instead of sku; otherwise the developer payload
     * is a JSON object holding userId.
     */
    @Throws(JSONException::class)
    fun subscribe(userid:String, sku:String) {
        val gson = Gson()
        val obj = JSONObject()
        obj.put("userId", userid)

        var ctx = context as BaseActivity

        if(TestConfigurations.getInstance().isOnPurchaseTestMode)
            bp?.purchase(ctx, PRODUCT_ID_TEST)
        else {
            print("subscribe $userid, ske: $sku")
            bp?.subscribe(ctx, sku, gson.toJson(obj))
        }

    }

    /**
     * Starts an asynchronous load of owned purchases from Google; bp must be set by init, or the
     * !! throws.
     */
    fun restorePurchase(): Boolean {

        var isRestore = false

        bp!!.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
            override fun onPurchasesSuccess() {
                isRestore = true
            }

            override fun onPurchasesError() {
                isRestore = false
            }
        })

        return isRestore
    }

    /**
     * Only subscriptions are verified; owned products are only logged. Each owned subscription
     * with transaction details sends its own verification request.
     */
    fun checkPreviousSubscriptions(){


        var ownedSub = bp?.listOwnedSubscriptions()
        var ownedProducts = bp?.listOwnedProducts()

        print("${ownedSub.toString()} & ${ownedProducts.toString()}")
        var purchaseTransactionDetails: TransactionDetails?
        bp?.listOwnedSubscriptions()?.let { owned ->
            for (item in owned) {
                purchaseTransactionDetails = bp?.getSubscriptionTransactionDetails(item)
                purchaseTransactionDetails?.let {
                    verifySubscription(it)
                }
            }
        }
    }

    /**
     * Only the processor is cleared; context, apiRepository and subscriptionList are kept.
     */
    fun release() {
        print("Release")
        bp?.release()
        bp = null
    }

    /**
     * Calls to print inside this object resolve to this member, so they go to the log with tag
     * PlaystoreManager, not to standard output.
     */
    fun print(log:String){
        Log.v("PlaystoreManager", log)
    }

    fun showToast(context: Context, toast:String){
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns whether the processor handled the result, and false before init or after release.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        bp?.let {
            print("onActivityResult no problemo")
            return it.handleActivityResult(requestCode, resultCode, data)
        }
        return false
    }

}
