/*
 * Runs Huawei in-app purchases for consumable gold and for subscriptions, with all state held in
 * one singleton. The product-info loaders take server SKU lists, ask HMS for product details, and
 * store what comes back. payment opens the HMS checkout under REQ_CODE_BUY, and activityCallBack
 * reads the result. A gold product goes through consume and then server verification in
 * deliverItem and deliverGold; any other product goes to deliverSubscription. Verification needs
 * initApi to have run first, and outcomes reach the registered listeners, RxBus and, for rejected
 * purchases, the SubscriptionIssues node in Firebase.
 */
package com.elratec.renretro.utils.huawei

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.text.TextUtils
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.model.User
import com.elratec.renretro.model.gold.GoldSku
import com.elratec.renretro.model.gold.GoldSkus
import com.elratec.renretro.model.gold.VerifyGoldRequest
import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.model.response.VerifySubscriptionRequest
import com.elratec.renretro.model.response.VerifySubscriptionResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.support.api.client.Status
import com.orhanobut.bee.BeeLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared object, so every field below is process-wide and holds what earlier calls left in it.
 */
object InAppHuawei {

    /**
     * Every verification call goes through api?., so until initApi sets this, verifications are
     * skipped with no callback and no error.
     */
    var api: ApiRepository? = null
    /**
     * payment passes this code to startResolutionForResult, and activityCallBack ignores any
     * result carrying a different code.
     */
    val REQ_CODE_BUY = 9000

    /**
     * Appended to by the subscription product-info callback and never cleared, so loading the same
     * SKUs twice lists each id twice.
     */
    val localSubsProductIds = ArrayList<String>()
    /**
     * Keyed by HMS product id; a repeated load overwrites entries instead of duplicating them.
     */
    val localSubsProducts = HashMap<String, ProductInfo>()
    val localGoldProducts = HashMap<String, ProductInfo>()
    /**
     * activityCallBack checks this list to tell gold from subscriptions, so a purchased id that
     * has not loaded here yet goes to deliverSubscription.
     */
    val localGoldProductIds = ArrayList<String>()

    /**
     * Replaced, not merged, each time getSubsInAppPackages runs.
     */
    var subscriptionSkus: List<SkuResponse.Sku> = ArrayList()
    @JvmField var goldPaymentSkus: List<GoldSku> = ArrayList()

    // Callers use the function forms too.
    fun getGoldPaymentSkus() = goldPaymentSkus

    /**
     * Single slot: setSubscriptionListener replaces any earlier listener, and every call site uses
     * ?. so a null listener just skips the notification.
     */
    var listenerSubscription: SubscriptionSuccess? = null
    var listenerGoldPurchase: GoldPurchaseSucces? = null
    val productIds = arrayOf(
        "renretro.5.gold",
        "renretro.10.gold",
        "renretro.20.gold",
        "renretro.30.gold",
        "renretro.50.gold",
        "renretro.100.gold"
    )

    /**
     * Gson target for the purchase JSON; only productId is read, and all other JSON fields are
     * ignored.
     */
    data class PurchaseData(
        @SerializedName("productId") val productId: String
    )

    fun initApi(apiRepository: ApiRepository) {
        this.api = apiRepository
    }

    /**
     * Stores the server SKUs at once, but the HMS lookup is asynchronous, so localSubsProducts
     * stays empty until the success callback fires; a failure is only logged.
     */
    fun getSubsInAppPackages(activity: BaseActivity, skuResponse: SkuResponse) {
        val skuList = mutableListOf<String>()
        subscriptionSkus = skuResponse.skus.toMutableList()
        skuResponse.skus.forEach {
            skuList.add(it.sku)
        }
        // The cast throws ClassCastException at runtime if the BaseActivity passed in is not an
        // Activity.
        val mClient: IapClient = Iap.getIapClient(activity as Activity)
        val task: Task<ProductInfoResult> =
            mClient.obtainProductInfo(createSubscriptionProductInfoReq(skuList))
        task.addOnSuccessListener(OnSuccessListener<ProductInfoResult> { result ->
            Log.v("HMS", "${result}")
            BeeLog.d("HMS", "Subs: ${result}")
            // A null result stores nothing and leaves the earlier product lists as they were.
            if (result != null) {
                val productList = result.productInfoList
                for (product in productList) {
                    localSubsProductIds.add(product.productId)
                    localSubsProducts[product.productId] = product
                    Log.v(
                        "HMS", product.productName
                                + " "
                                + product.price
                                + " "
                                + product.priceType
                                + " "
                                + product.currency
                    )
                }

            }
        }).addOnFailureListener { e ->
            Log.e("HMS", "${e.message}")
            BeeLog.d("HMS", "Subs: ${e.localizedMessage}")
        }
    }

    /**
     * Same lookup as for subscriptions, but with consumable price type; after storing the products
     * it also checks owned consumables.
     */
    fun getGoldInAppPackages(activity: BaseActivity, goldSkus: GoldSkus) {
        goldPaymentSkus = goldSkus.skus.toMutableList()
        val skuList = mutableListOf<String>()
        goldSkus.skus.forEach {
            skuList.add(it.sku)
        }

        val mClient: IapClient = Iap.getIapClient(activity as Activity)
        val task: Task<ProductInfoResult> =
            mClient.obtainProductInfo(createGoldProductInfoReq(skuList))
        task.addOnSuccessListener(OnSuccessListener<ProductInfoResult> { result ->
            Log.v("HMS", "${result}")
            BeeLog.d("HMS", "gold: ${result}")
            if (result != null) {
                val list = result.productInfoList
                for (product in list) {
                    localGoldProductIds.add(product.productId)
                    localGoldProducts[product.productId] = product
                    Log.v(
                        "HMS", product.productName
                                + " "
                                + product.price
                                + " "
                                + product.priceType
                                + " "
                                + product.currency
                    )
                }
                // Runs only after a non-null product result, so the gold ids are in
                // localGoldProductIds before any leftover purchases are delivered.
                getOwnedPurchase(activity)
            }

        }).addOnFailureListener { e ->
            Log.e("HMS", "${e.message}")
            BeeLog.d("HMS", "GOLD: ${e.localizedMessage}")
        }
    }

    /**
     * Asks for owned purchases of price type 0, the consumable code also used in
     * createGoldProductInfoReq, and passes each one to deliverItem with an empty SKU.
     */
    fun getOwnedPurchase(activity: BaseActivity) {
        val mClient = Iap.getIapClient(activity as Activity)
        (IapRequestHelper.obtainOwnedPurchases(
            mClient,
            0,
            object : IapRequestHelper.QueryPurchasesCallback {
                override fun onSuccess(ownedPurchasesResult: OwnedPurchasesResult?) {
                    if (ownedPurchasesResult != null) {
                        BeeLog.d("HMS", "owned: ${ownedPurchasesResult}")
                        val itemList = ownedPurchasesResult.inAppPurchaseDataList
                        // inAppPurchaseDataList and inAppSignature are read as parallel lists, so
                        // the same index i pairs each purchase JSON with its signature.
                        for (i in itemList.indices) {
                            val item = itemList[i]
                            val signature =
                                ownedPurchasesResult.inAppSignature.get(i)
                            Log.v(
                                "HMS",
                                "item: $item, \n signature: $signature"
                            )
                            deliverItem("", mClient, item, signature)
                        }
                    }
                }

                // A failed query is only logged; nothing is retried and no listener hears about
                // it.
                override fun onFail(e: java.lang.Exception?) {
                    BeeLog.d("HMS", "Owned: ${e?.localizedMessage}")

                }
            }))
    }

    /**
     * Asks for owned purchases of price type 2, subscriptions, and sends each one with its
     * signature to server verification; failures are dropped silently.
     */
    fun getOwnedSubscription(activity: BaseActivity) {
        var mClient: IapClient = Iap.getIapClient(activity as Activity)
        IapRequestHelper.obtainOwnedPurchases(
            mClient,
            2,
            object : IapRequestHelper.QueryPurchasesCallback {
                override fun onSuccess(result: OwnedPurchasesResult?) {
                    if (result != null) {
                        val itemList =
                            result.inAppPurchaseDataList
                        for ((i, item) in itemList.withIndex()) {
                            val signature =
                                result.inAppSignature.get(i)
                            Log.v(
                                "HMS",
                                "item: $item, \n signature: $signature"
                            )
                            deliverOwnedSubscription(
                                item,
                                signature
                            )
                        }
                    }
                }

                override fun onFail(e: java.lang.Exception?) {
                }
            })
    }

    /**
     * Returns early if either string is empty; otherwise it parses the JSON with the HMS
     * InAppPurchaseData class and consumes the purchase before asking the server to verify it.
     */
    fun deliverItem(
        purchasedSku: String,
        mClient: IapClient,
        data: String,
        signature: String
    ) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) {
            Log.e("HMS", "Deliver item null")
            return
        }
        val purchaseData = InAppPurchaseData(data)
        // Only purchases with state 0 are consumed and verified; any other state does nothing.
        if (purchaseData.purchaseState == 0) {
            IapRequestHelper.consumeOwnedPurchase(mClient,
                purchaseData.purchaseToken,
                object : IapRequestHelper.ConsumeDone {
                    // Runs only after the consume request reports done, so deliverGold always
                    // comes after the consume.
                    override fun done() {
                        deliverGold(purchasedSku, data, signature)
                    }
                })
        }
    }

    private fun createSubscriptionProductInfoReq(productList: List<String>): ProductInfoReq {
        val req = ProductInfoReq()
        // priceType: 0: consumable, 1: non-consumable, 2: subscription
        req.priceType = 2
        // Copies the ids into a new mutable list, because ProductInfoReq.productIds takes a
        // MutableList.
        val productIdList: MutableList<String> = java.util.ArrayList()
        for (id in productList) {
            productIdList.add(id)
        }
        req.productIds = productIdList
        return req
    }

    private fun createGoldProductInfoReq(productList: List<String>): ProductInfoReq {
        val req = ProductInfoReq()
        // priceType: 0: consumable, 1: non-consumable, 2: subscription
        req.priceType = 0
        val productIdList: MutableList<String> = java.util.ArrayList()
        for (id in productList) {
            productIdList.add(id)
        }
        req.productIds = productIdList
        return req
    }

    /**
     * Sends the HMS purchase data and signature, tagged HUAWEI, for server verification. If the
     * returned user is not premium, it logs an issue record to Firebase. The listener hears the
     * user either way, and a failed call is ignored.
     */
    private fun deliverSubscription(datap: PurchaseResultInfo) {
        val verifySubscriptionRequest = VerifySubscriptionRequest()
        verifySubscriptionRequest.data = datap.inAppPurchaseData
        verifySubscriptionRequest.signature = datap.inAppDataSignature
        verifySubscriptionRequest.type = "HUAWEI"
        // Built before the network call so the closure can store the exact data that was sent.
        val requestData =
            ("inAppPurchaseData: " + datap.inAppPurchaseData
                    + " inAppDataSignature: " + datap.inAppDataSignature
                    + " verifySubscriptionRequest: " + verifySubscriptionRequest.type)
        api?.verySubscriptionHuawei(verifySubscriptionRequest,
            object : ResponseListener<VerifySubscriptionResponse> {
                override fun loading(isloading: Boolean) {
                }

                override fun onResponseSuccess(response: VerifySubscriptionResponse?) {
                    response?.let {
                        Log.printHMS("$it")

                        if (!response.user.isPremium) {
                            val requestDataRef =
                                FirebaseDatabase.getInstance().getReference("SubscriptionIssues")
                                    .push()
                            requestDataRef.child("requestData").setValue(requestData)
                            requestDataRef.child("time")
                                .setValue(
                                    SimpleDateFormat(
                                        "dd/MM/yyyy HH:mm",
                                        Locale.getDefault()
                                    ).format(Date())
                                )
                            requestDataRef.child("username")
                                .setValue(UserViewModel.userX?.username)
                            requestDataRef.child("nickname")
                                .setValue(UserViewModel.userX?.nickname)
                        }
                        // Runs for premium and non-premium users alike; the listener has to check
                        // isPremium itself.
                        listenerSubscription?.onSuccess(it.user)
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {

                }

            })
    }

    /**
     * True only for ConnectionResult.SUCCESS; missing, disabled or outdated Play services all give
     * false.
     */
    fun checkGooglePlayServices(baseActivity: BaseActivity): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(baseActivity)
        return result == ConnectionResult.SUCCESS
    }

    fun setSubscriptionListener(listener: SubscriptionSuccess) {
        this.listenerSubscription = listener
    }

    fun setGoldPurchaseListener(listener: GoldPurchaseSucces) {
        this.listenerGoldPurchase = listener
    }

    /**
     * Same verification as deliverSubscription, but without issue logging. On success it also
     * publishes EventPurchaseModel with the fixed string "productId", not the real product id.
     */
    internal fun deliverOwnedSubscription(
        inAppPurchaseData: String,
        inAppDataSignature: String
    ) {
        val verifySubscriptionRequest = VerifySubscriptionRequest()
        verifySubscriptionRequest.data = inAppPurchaseData
        verifySubscriptionRequest.signature = inAppDataSignature
        verifySubscriptionRequest.type = "HUAWEI"
        api?.verySubscriptionHuawei(verifySubscriptionRequest,
            object : ResponseListener<VerifySubscriptionResponse> {
                override fun loading(isloading: Boolean) {
                }

                override fun onResponseSuccess(response: VerifySubscriptionResponse?) {
                    response?.let {
                        Log.printHMS("$it")
                        listenerSubscription?.onSuccess(it.user)
                        RxBus.publish(RxEvent.EventPurchaseModel("productId"))
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                }
            })
    }

    /**
     * Verifies a consumed gold purchase. A null response does nothing. For example, a false
     * response writes an issue record with the SKU, skips onSucces and publishes
     * GoldPurchase(false); a true response calls onSucces(purchasedSku) and publishes
     * GoldPurchase(true).
     */
    internal fun deliverGold(purchasedSku: String, data: String, signature: String) {
        val token = VerifyGoldRequest(data, signature, "HUAWEI");
        api?.verifyGoldPurchase(token, object : ResponseListener<Boolean> {
            override fun loading(isloading: Boolean) {
            }

            override fun onResponseSuccess(response: Boolean?) {
                response?.let {
                    Log.printHMS("GOLD Verify $it")
                    // Holds the raw data and signature concatenated, followed by a labelled copy
                    // of the same values.
                    val requestData =
                        "${data}${signature}" +
                                "HUAWEIData: $data Signature: $signature Type: HUAWEI"
                    if (!it) {
                        val requestDataRef =
                            FirebaseDatabase.getInstance().getReference("SubscriptionIssues")
                                .push()
                        requestDataRef.child("requestData").setValue(requestData)
                        requestDataRef.child("time")
                            .setValue(
                                SimpleDateFormat(
                                    "dd/MM/yyyy HH:mm",
                                    Locale.getDefault()
                                ).format(Date())
                            )
                        requestDataRef.child("username").setValue(UserViewModel.userX?.username)
                        requestDataRef.child("nickname").setValue(UserViewModel.userX?.nickname)
                        requestDataRef.child("sku").setValue(purchasedSku)
                    }
                    if (it) {
                        listenerGoldPurchase?.onSucces(purchasedSku)
                    }
                    RxBus.publish(RxEvent.GoldPurchase(it))
                    android.util.Log.i("sdgsdfgdf34534", "deliverGold: $it")
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }


        })
    }


    /**
     * onSuccess fires after server verification; onDismisSubs fires from activityCallBack for any
     * non-success result.
     */
    interface SubscriptionSuccess {
        fun onSuccess(user: User)
        fun onDismisSubs()
    }

    /**
     * onSucces fires only when the server confirms the gold purchase; onDismisPurch fires for any
     * non-success result.
     */
    interface GoldPurchaseSucces {
        fun onSucces(sku: String)
        fun onDismisPurch()
    }

    /**
     * type becomes the request's priceType, so callers pass the same codes as the product-info
     * requests. A status with a resolution opens the HMS checkout, and its result comes back to
     * the activity under REQ_CODE_BUY.
     */
    fun payment(baseActivity: BaseActivity, sku: String, type: Int) {
        val mClient: IapClient = Iap.getIapClient(baseActivity as Activity)
        val task: Task<PurchaseIntentResult> =
            mClient.createPurchaseIntent(createPurchaseIntentReq(type, sku))
        task.addOnSuccessListener(OnSuccessListener<PurchaseIntentResult> { result ->
            if (result == null) {
                Log.e(
                    "HMS",
                    "result is null"
                )
            }
            val status: Status? = result.status
            if (status != null) {
                // With no resolution there is nothing to launch, so the flow only logs and no
                // listener is told.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(
                            baseActivity,
                            REQ_CODE_BUY
                        )
                    } catch (exp: IntentSender.SendIntentException) {
                        Log.e(
                            "HMS",
                            exp.message
                        )
                    }
                } else {
                    Log.e(
                        "HMS",
                        "intent is null"
                    )
                }
            }
        }).addOnFailureListener { e ->
            Log.printHMS("${e.message}")
            android.util.Log.i("dfgdfg454645", "payment: createPurchaseIntent, returnCode: " + e +
                ".message  "+e.cause+" "+e.localizedMessage)
            // Only IapApiException has an HMS status code to log; other failures log just their
            // message.
            if (e is IapApiException) {
                val apiException = e
                val returnCode = apiException.statusCode
                Log.e(
                    "HMS",
                    "createPurchaseIntent, returnCode: $returnCode"
                )
                android.util.Log.i("dfgdfg454645", "payment: createPurchaseIntent, returnCode: $returnCode")
            }
        }
    }

    private fun createPurchaseIntentReq(type: Int, productId: String): PurchaseIntentReq {
        val req = PurchaseIntentReq()
        req.productId = productId
        req.priceType = type
        // Every purchase request carries the same fixed developer payload string.
        req.developerPayload = "test"
        return req
    }

    private fun createConsumeOwnedPurchaseReq(purchaseToken: String): ConsumeOwnedPurchaseReq {
        val req = ConsumeOwnedPurchaseReq()
        req.purchaseToken = purchaseToken
        req.developerChallenge = "testConsume"
        return req
    }

    /**
     * Declared var, so it can be swapped out; it acts only on REQ_CODE_BUY results, and it returns
     * without telling any listener when the intent is null.
     */
    var activityCallBack: ActivityResultForPurchase = object : ActivityResultForPurchase {

        override fun activityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == REQ_CODE_BUY) {
                if (data == null) {
                    return
                }
                val mClient: IapClient = Iap.getIapClient(activity as Activity)
                // HMS parses the result intent into a return code plus the purchase JSON and its
                // signature.
                val purchaseResultInfo: PurchaseResultInfo = mClient.parsePurchaseResultInfoFromIntent(data)
                Log.v("HMS", "err: ${purchaseResultInfo.errMsg} " +
                        "\ninAppDataSignature: ${purchaseResultInfo.inAppDataSignature} " +
                        "\ninAppPurchaseData: ${purchaseResultInfo.inAppPurchaseData} " +
                        "\nreturnCode: ${purchaseResultInfo.returnCode}")
                // Cancel, failure, already-owned and unknown codes all dismiss both listeners,
                // whichever flow started the purchase.
                when (purchaseResultInfo.returnCode) {
                    OrderStatusCode.ORDER_STATE_CANCEL -> {
                        listenerSubscription?.onDismisSubs()
                        listenerGoldPurchase?.onDismisPurch()
                    }
                    OrderStatusCode.ORDER_STATE_FAILED -> {
                        listenerSubscription?.onDismisSubs()
                        listenerGoldPurchase?.onDismisPurch()
                    }
                    OrderStatusCode.ORDER_PRODUCT_OWNED -> {
                        listenerSubscription?.onDismisSubs()
                        listenerGoldPurchase?.onDismisPurch()
                    }
                    OrderStatusCode.ORDER_STATE_SUCCESS -> {
                        // Only productId is taken from the JSON, and the full raw JSON and
                        // signature go on to delivery.
                        val purchaseData = Gson().fromJson(purchaseResultInfo.inAppPurchaseData,
                            PurchaseData::class.java)

                        android.util.Log.i("sdgsdfgdf34534", "activityResult: $purchaseData")
                        // Routing depends on localGoldProductIds, so getGoldInAppPackages must
                        // have succeeded for a gold purchase to be consumed here.
                        if (localGoldProductIds.contains(purchaseData.productId)) {
                            deliverItem(purchaseData.productId,
                                mClient,
                                purchaseResultInfo.inAppPurchaseData,
                                purchaseResultInfo.inAppDataSignature)
                        } else {
                            deliverSubscription(purchaseResultInfo)
                        }
                        // Any promo entry whose sku equals the purchased id also runs deliverItem
                        // with the same data and signature.
                        Constants.goldPromoDataHashMap.onEach {
                            if (it.value.sku == purchaseData.productId) {
                                deliverItem(
                                    purchaseData.productId,
                                    mClient,
                                    purchaseResultInfo.inAppPurchaseData,
                                    purchaseResultInfo.inAppDataSignature)
                            }
                        }
                    }
                    else -> {
                        listenerSubscription?.onDismisSubs()
                        listenerGoldPurchase?.onDismisPurch()
                    }
                }
            }
        }

    }

    /**
     * Lets the host activity forward its onActivityResult arguments; resultCode is passed in but
     * not read by activityCallBack.
     */
    interface ActivityResultForPurchase {
        fun activityResult(
            activity: BaseActivity,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        )
    }
}
