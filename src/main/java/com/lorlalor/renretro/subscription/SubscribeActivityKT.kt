/*
 * Hosts the subscription screen and uses the launching intent's extras to choose between a token
 * page and a subscription page. The subscription path watches the user stream and a purchase event
 * bus, and swaps a purchased or subscription fragment into the container. The token path loads a
 * GoldFragment and retries it on failure. All Rx subscriptions go into one CompositeDisposable,
 * which is cleared in onDestroy. A progress dialog is shown at creation and dismissed after each
 * fragment commit.
 */
package com.lorlalor.renretro.subscription

import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.subscription.token.GoldFragment
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SubscribeActivityKT : BaseActivity() {

    /**
     * Set when the caller's page name starts with "InCall", and passed to GoldFragment on the
     * token path.
     */
    var isCall = false
    private val disposables = CompositeDisposable()
    override val fragmentRootView: ViewGroup?
        get() = null
    override fun name(): String {
        return "SubsActivity"
    }

    companion object {
        /**
         * Compared with the keyPurchasedPage extra; any other value, including a missing one,
         * selects the token flow.
         */
        val subs = "Subscribe"
        val token = "Token"
        val keyPurchasedPage = "KEY_PURCHASE_PAGE"
        val keyFrom = "keyPageFrom"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe_kt)
        showProgressDialog()

        this.intent?.let {
            var pageFrom = it.extras?.getString(keyFrom)
            if (pageFrom == null) {
                // A missing keyFrom extra aborts creation, because the page name is needed for
                // reporting and for the isCall check.
                throw NullPointerException()
            }

            Log.printGold("SubsActiv :: " + pageFrom)
            BIDReporter.subscriptionOpen(pageFrom)

            if (pageFrom.startsWith("InCall")) {
                isCall = true
            }

            Log.printGold("SubsActiv :: " + isCall)

            var keyPurchasedPageValue = it.extras?.getString(keyPurchasedPage)
            if (keyPurchasedPageValue == subs) subscribeFlow() else tokenFlow()

            BIDAppReporter.getInstance()
                .reportSubscriptionAddToChart(pageFrom)
        }

    }

    fun tokenFlow() {
        // Retry shortly if the fragment can't be loaded yet
        try {
            // Any RuntimeException, which includes Fragment.InstantiationException, reschedules
            // this method 300 ms later on a Handler, so it keeps trying until the load succeeds.
            loadFragment(GoldFragment(isCall))
        } catch (e: Fragment.InstantiationException) {
            Handler().postDelayed({
                tokenFlow()
            }, 300)
        } catch (e: RuntimeException) {
            Handler().postDelayed({
                tokenFlow()
            }, 300)
        }
    }

    fun subscribeFlow() {
        // Each emitted User replaces the container fragment according to isPremium; errors are
        // ignored.
        globalsX.getUserX().subscribe(object : Observer<User> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: User) {
                setUserPremium(t)
            }

            override fun onError(e: Throwable) {

            }
        })

        // Every purchase event from the bus counts as premium and shows PurchasedFragment on the
        // main thread.
        RxBus.listen(RxEvent.EventPurchaseModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : Observer<RxEvent.EventPurchaseModel> {
                override fun onNext(t: RxEvent.EventPurchaseModel) {
                    Log.printIAP("Hello " + t)
                    setUserPremium(true)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    fun setUserPremium(t: User) {
        Log.printMOVE(t.isPremium.toString())
        if (t.isPremium) {
            loadFragment(PurchasedFragment())
        } else {
            loadFragment(SubscriptionFragment())
        }
    }

    /**
     * Called for purchase events; it dismisses the dialog again after loadFragment has already
     * dismissed it.
     */
    fun setUserPremium(t: Boolean) {
        if (t) {
            loadFragment(PurchasedFragment())
        } else {
            loadFragment(SubscriptionFragment())
        }

        dismissProgressDialog()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun loadFragment(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the swap go ahead even after state has been saved, for
        // example when an event arrives in the background.
        transaction.replace(R.id.containerSubscription, fragment).commitAllowingStateLoss()
        dismissProgressDialog()
    }

}
