/*
 * Hosts a purchase screen that shows a gold-purchase, subscription or already-purchased fragment
 * in one container and runs payments through InAppHuawei. onCreate picks the first fragment from
 * the intent extras, builds a hidden loading dialog and subscribes to three RxBus events. The
 * premium-related events re-read the user through UserViewModel and reload the fragment via
 * setUserPremium. Child fragments call clickPayment or listenGoldPurchase, which show the loading
 * dialog and register a result listener on InAppHuawei; successful results open a modal dialog
 * whose OK button leaves the screen. The three disposables are assigned in onCreate and released
 * in onDestroy.
 */
package com.elratec.renretro.subscription

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionActivitity
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.StatusBarUtil
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.iosdialog.CamomileSpinner
import com.elratec.renretro.iosdialog.utils.DialogUtils
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.huawei.InAppHuawei
import com.github.hariprasanths.bounceview.BounceView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Implements both fragment callback interfaces so child fragments can start payment flows. The
 * visible fragment is always whichever loadFragment committed last.
 */
class SubscribeActivityKT : BaseActivity(),
    BaseFragment.SubscriptionLogicListener,
    BaseFragment.GoldPurchaseLogic {

    /**
     * Companion members are shared by every instance for the life of the process. didSubscribed is
     * set to true only in paymentComplete and is never reset here.
     */
    companion object {
        var didSubscribed = false
        @JvmField val subs = "Subscribe"

        // Callers use the function forms too.
        fun getSubs() = subs
        val token = "Token"
        /**
         * Extras read by onCreate: keyPurchasedPage equal to subs selects the subscription flow,
         * and keyFrom names the opening source passed to the reporters.
         */
        val keyPurchasedPage = "KEY_PURCHASE_PAGE"
        val keyFrom = "keyPageFrom"
        /**
         * Forced to false on every onCreate before any flow starts.
         */
        var isActiveGoogleServices = true
    }

    override fun name(): String {
        return "SubsActivity"
    }

    /**
     * Set to true in onCreate when the source string starts with "InCall", for example
     * "InCallScreen".
     */
    var isCall = false
    /**
     * Created lazily by the activity's viewModels delegate, so it is kept across configuration
     * changes. The factory is used only when no instance exists yet.
     */
    private val userViewModel: UserViewModel by viewModels {
        UserViewModelFactory(api, persistanceLayer)
    }

    /**
     * lateinit: onDestroy reads all three, so they must have been assigned in onCreate first, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var disposableSubscriptionEvent: Disposable
    lateinit var disposableEventClickSubs: Disposable
    lateinit var disposableEventPurchaseModel: Disposable
    /**
     * Built once by loadingDialog in onCreate. The payment paths show it, and their success or
     * dismissal callbacks dismiss it.
     */
    var loadingAlert: AlertDialog? = null

    /**
     * Index order pairs with gold amounts in listenGoldPurchase: index 0 is 5 gold, index 2 is 20
     * and index 5 is 100. Reordering this array changes the award shown.
     */
    val productIds =
        arrayOf(
            "renretro.5.gold",
            "renretro.10.gold",
            "renretro.20.gold",
            "renretro.30.gold",
            "renretro.50.gold",
            "renretro.100.gold"
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe_kt)
        StatusBarUtil.setColor(
            this,
            ResourcesCompat.getColor(resources, R.color.plus_color, null), 0
        )
        // Stays visible until loadFragment or setUserPremium(Boolean) calls dismissProgressDialog.
        showProgressDialog()
        Log.printHMS("isActiveGoogleServices=false")
        isActiveGoogleServices = false
        // Must run before any fragment can call clickPayment or listenGoldPurchase, since those
        // only show loadingAlert and never create it.
        loadingDialog()
        InAppHuawei.initApi(api)
        intent?.let { intentX ->
            val from = intentX.extras?.getString(keyFrom)!!
            Log.printGold("SubsActiv :: $from")
            BIDReporter.subscriptionOpen(from)
            if (from.startsWith("InCall"))
                isCall = true
            Log.printGold("SubsActiv :: $isCall")
            // For example, keyPurchasedPage "Subscribe" leads to subscribeFlow; "Token" or no
            // value at all leads to tokenFlow and the gold fragment.
            if (intentX.extras?.getString(keyPurchasedPage) == subs)
                subscribeFlow()
            else
                tokenFlow()
            BIDAppReporter.getInstance().reportSubscriptionAddToChart(from)
        }

        // Starts a subscription payment directly for the event's SKU. Unlike clickPayment, it
        // neither shows the loader nor registers a success listener.
        disposableEventClickSubs =
            RxBus.listen(RxEvent.EventClickSubs::class.java)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    InAppHuawei.payment(this, it.sku, 2)
                }

        // Stores the verified user locally, then listenPremium swaps the fragment. It also
        // republishes EventPurchaseModel, which this activity listens to as well, so the user is
        // fetched and the fragment loaded a second time.
        disposableSubscriptionEvent =
            RxBus.listen(RxEvent.SubscriptionEvent::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    Log.v("PlaystoreManager", "subs: ${it.verificationUser.isPremium()}")
                    userViewModel.updateLocalUserForPremium(
                        it.verificationUser,
                        object : UserViewModel.UserCallBack {
                            override fun get(t: User) {
                                listenPremium(t)
                            }
                        })
                }

        disposableEventPurchaseModel =
            RxBus.listen(RxEvent.EventPurchaseModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Passes true as the last argument, where subscribeFlow passes false.
                    userViewModel.getUserSync(
                        "SubsFlow",
                        object : UserViewModel.UserCallBack {
                            override fun get(t: User) {
                                setUserPremium(t.isPremium())
                                Log.printUserView("${t.isPremium()}")
                            }

                        },
                        true
                    )
                }
    }

    /**
     * Fragment work is moved onto the UI thread. The published event triggers the
     * EventPurchaseModel subscriber above to re-read the user.
     */
    fun listenPremium(t: User) {
        runOnUiThread {
            setUserPremium(t)
            RxBus.publish(RxEvent.EventPurchaseModel("userpremium"))
        }
    }

    /**
     * A failed first load is retried once after 300 ms on the main looper. The retry is not
     * wrapped, so a second failure surfaces from the posted runnable.
     */
    fun tokenFlow() {
        try {
            loadFragment(GoldPurchaseFragment())
        } catch (e: Fragment.InstantiationException) {
            Handler(Looper.getMainLooper()).postDelayed({
                loadFragment(GoldPurchaseFragment())
            }, 300)
        } catch (e: RuntimeException) {
            Handler(Looper.getMainLooper()).postDelayed({
                loadFragment(GoldPurchaseFragment())
            }, 300)
        }
    }

    /**
     * With no cached userX, the fragment is picked inside the getUserSync callback. With a cached
     * user, it is picked immediately from that user's premium flag.
     */
    fun subscribeFlow() {
        if (UserViewModel.userX == null) {
            userViewModel.getUserSync("SubsFlow", object : UserViewModel.UserCallBack {
                override fun get(t: User) {
                    setUserPremium(t.isPremium())
                    Log.printUserView("${t.isPremium()}")
                }
            }, false)
        }
        UserViewModel.userX?.let {
            setUserPremium(it.isPremium())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v("PlaystoreManager", "$requestCode, $resultCode, $data")
    }

    /**
     * Does not call dismissProgressDialog itself; loadFragment already does.
     */
    fun setUserPremium(t: User) {
        Log.printMOVE("${t.isPremium()}")
        if (t.isPremium()) {
            loadFragment(PurchasedFragment())
        } else {
            loadFragment(SubscribtionFragment())
        }
    }

    fun setUserPremium(isPremium: Boolean) {
        if (isPremium) {
            loadFragment(PurchasedFragment())
        } else {
            loadFragment(SubscribtionFragment())
        }
        // Repeats the dismissal that loadFragment has just done.
        dismissProgressDialog()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The close event is published before the listeners are disposed. None of this activity's
     * listeners subscribe to that event type.
     */
    override fun onDestroy() {
        super.onDestroy()
       RxBus.publish(RxEvent.EventSubscriptionPageClose("onDestroy"))
        dispose(disposableSubscriptionEvent)
        dispose(disposableEventClickSubs)
        dispose(disposableEventPurchaseModel)
    }

    /**
     * Skips handles that are already disposed, so repeated calls are harmless.
     */
    fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed) disposable.dispose()
    }

    /**
     * Reached from clickPayment's listener. A user who is still not premium after payment gets the
     * error dialog instead of the subscribed dialog.
     */
    override fun paymentComplete(user: com.elratec.renretro.model.User) {
        Log.v("Subscription", "paymentComplete $userViewModel")
        loadingAlert?.dismiss()

        if (user.isPremium) {
            didSubscribed = true
            subscribedDialog()
        } else {
            PermissionActivitity.showUniDialog(this, resources.getString(R.string.errorSubscribtion))
        }
    }

    /**
     * Marks the promotion inactive, then shows a non-cancelable dialog whose OK leaves the screen.
     * Meanwhile the cached userX is refreshed.
     */
    fun subscribedDialog() {
        // viewModels keys instances by class in the activity's store, so this resolves to the same
        // instance as userViewModel once that has been created.
        val userViewModel2: UserViewModel by viewModels {
            UserViewModelFactory(api, persistanceLayer)
        }
        PermissionUtil.setPromotionStatus(
            this,
            "state_promotion_deactive"
        )
        val context = this
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.dialog_subscribed, null)
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(view)

        val okBtn = view.findViewById<Button>(R.id.okBtn)
        BounceView.addAnimTo(okBtn)


        // The description is filled with AppConfigObj.rejectCount; the two how-to texts below take
        // the double-time and add-friend limits.
        var dialogDescription = getString(R.string.fast_forward_description, AppConfigObj.rejectCount)

        val textView = view.findViewById<TextView>(R.id.description).apply {
            text = dialogDescription
        }

        val doubleTimeLimit = AppConfigObj.doubleTimeLimit
        val addFriendLimit = AppConfigObj.addFriendLimit

        val description2 = view.findViewById<TextView>(R.id.tvHowToUse2).apply {
            text = getString(R.string.pager_2_description, doubleTimeLimit)
        }
        val description1 = view.findViewById<TextView>(R.id.tvHowToUse1).apply {
            text = getString(R.string.pager_1_description, addFriendLimit)
        }

        val dialog = builder.create()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        BounceView.addAnimTo(dialog)
        dialog.show()

        okBtn.setOnClickListener {
            dialog.dismiss()
            onBackPressed()
        }

        // Refreshing the static userX lets a later subscribeFlow pick the fragment without
        // fetching again.
        userViewModel2.getUserSync("SubsFlow", object : UserViewModel.UserCallBack {
            override fun get(t: User) {
                UserViewModel.userX = t
            }
        }, true)
    }

    /**
     * The listener is registered before payment starts, so a success result reaches
     * paymentComplete and a dismissal hides the loader.
     */
    override fun clickPayment(sku: String) {
        loadingAlert?.show()
        InAppHuawei.setSubscriptionListener(object : InAppHuawei.SubscriptionSuccess {
            override fun onSuccess(user: com.elratec.renretro.model.User) {
                paymentComplete(user)
            }

            override fun onDismisSubs() {
                loadingAlert?.dismiss()
            }
        })
        InAppHuawei.payment(this, sku, 2)
    }

    /**
     * Starts no payment itself. It only shows the loader and waits for InAppHuawei to report a
     * gold purchase or a dismissal.
     */
    override fun listenGoldPurchase() {
        loadingAlert?.show()
        InAppHuawei.setGoldPurchaseListener(object : InAppHuawei.GoldPurchaseSucces {
            override fun onSucces(sku: String) {
                loadingAlert?.dismiss()

                // A SKU matches either the fixed id at the same index or the promo entry keyed by
                // that gold amount. For example, "renretro.20.gold" or
                // goldPromoDataHashMap[20]?.sku both show the award text with "20". An unmatched
                // SKU shows nothing, but the loader is already dismissed.
                when {
                    sku == productIds[0] || sku == Constants.goldPromoDataHashMap[5]?.sku -> {
                        showUniDialogWithBack(
                            this@SubscribeActivityKT,
                            getString(
                                R.string.rewarded_popup_gold_award,
                                "5"
                            )
                        )
                    }

                    sku == productIds[1] || sku == Constants.goldPromoDataHashMap[10]?.sku -> {
                        showUniDialogWithBack(
                            this@SubscribeActivityKT,
                            getString(
                                R.string.rewarded_popup_gold_award,
                                "10"
                            )
                        )
                    }

                    sku == productIds[2] || sku == Constants.goldPromoDataHashMap[20]?.sku -> {
                        showUniDialogWithBack(
                            this@SubscribeActivityKT,
                            getString(
                                R.string.rewarded_popup_gold_award,
                                "20"
                            )
                        )
                    }

                    sku == productIds[3] || sku == Constants.goldPromoDataHashMap[30]?.sku -> {
                        showUniDialogWithBack(
                            this@SubscribeActivityKT,
                            getString(
                                R.string.rewarded_popup_gold_award,
                                "30"
                            )
                        )
                    }

                    sku == productIds[4] || sku == Constants.goldPromoDataHashMap[50]?.sku -> {
                        showUniDialogWithBack(
                            this@SubscribeActivityKT,
                            getString(
                                R.string.rewarded_popup_gold_award,
                                "50"
                            )
                        )
                    }

                    sku == productIds[5] || sku == Constants.goldPromoDataHashMap[100]?.sku -> {
                        showUniDialogWithBack(
                            this@SubscribeActivityKT,
                            getString(
                                R.string.rewarded_popup_gold_award,
                                "100"
                            )
                        )
                    }
                }
            }

            override fun onDismisPurch() {
                loadingAlert?.dismiss()
            }
        })
    }

    /**
     * Modal message dialog whose OK button dismisses it and calls onBackPressed on the given
     * activity, closing the purchase screen after a gold award.
     */
    fun showUniDialogWithBack(activity: Activity, message: String) {
        val context = activity
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.no_internet_dialog, null)
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(view)

        val textInputView = view.findViewById<TextView>(R.id.textInputID)
        // The font is loaded from assets on every call; createFromAsset throws a RuntimeException
        // if the asset file cannot be found.
        textInputView.typeface =
            Typeface.createFromAsset(activity.assets, "fonts/Lato-Bold.ttf")

        val okBtn = view.findViewById<Button>(R.id.okButtonID)
        BounceView.addAnimTo(okBtn)
        textInputView.text = message

        val dialog = builder.create()
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        BounceView.addAnimTo(dialog)
        dialog.show()

        okBtn.setOnClickListener {
            dialog.dismiss()
            activity.onBackPressed()
        }
    }

    fun loadingDialog() {
        val context = this
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.loading_dialog, null)
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(view)
        val camomileSpinner = view.findViewById<CamomileSpinner>(R.id.spinID)
        // The spinner is started here even though loadingAlert stays hidden until a payment path
        // shows it.
        camomileSpinner.recreateWithParams(
            context,
            DialogUtils.getColor(context, R.color.white),
            120,
            true
        )
        camomileSpinner.start()
        loadingAlert = builder.create()

        // Uses the same transparent-window treatment as the other dialogs, so only the spinner
        // layout is visible.
        if (loadingAlert!!.window != null) {
            loadingAlert!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        BounceView.addAnimTo(loadingAlert)
    }

    /**
     * commitAllowingStateLoss lets a replacement requested from an RxBus callback after
     * onSaveInstanceState go through instead of throwing IllegalStateException. Such a transaction
     * may be lost if the activity is restored.
     */
    private fun loadFragment(fragment: BaseFragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerSubscription, fragment)
            .commitAllowingStateLoss()
        dismissProgressDialog()
    }
}
