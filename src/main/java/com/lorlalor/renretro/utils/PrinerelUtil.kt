/*
 * Wraps the PrineRel ad SDK for one screen. The constructor initializes the SDK and, for
 * non-premium users, creates a banner and an interstitial, then prepares a rewarded ad for every
 * user. The banner puts its loaded view into the given LinearLayout and is driven by bannerLoad,
 * bannerResume, bannerPause and bannerDestroy. Interstitials show on every count-th call of
 * showInterstitial, tracked by times, or on demand through showInterstitialWithFriend. Rewarded
 * ads set rewardedReady when loaded; after dismissal they reload and notify the RewardedListener
 * passed to showRewarded.
 */
package com.lorlalor.renretro.utils

import prinerel.sdk.PrineRelInterstitial
import prinerel.sdk.PrineRelView
import prinerel.sdk.base.PrineRel
import prinerel.sdk.base.PrineRelConfiguration
import prinerel.sdk.base.PrineRelLog
import prinerel.sdk.listener.PrineRelAdListener
import prinerel.sdk.listener.PrineRelViewListener

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.extentions.notNull
import com.lorlalor.renretro.room.entity.User

/**
 * count is the period of showInterstitial: with the default 5, every fifth call tries to show an
 * ad.
 */
class PrinerelUtil(
    val context: BaseActivity,
    var view: LinearLayout,
    var user: User,
    var count: Int = 5
) {
    /**
     * Replaced on each initInterstitial call, which destroys the previous instance first.
     */
    var interstitial: PrineRelInterstitial? = null
    var prinerelBannerAdapter: PrineRelView? = null
    var isRewardInit = false

    var rewarded: PrineRelInterstitial? = null
    /**
     * Set true in the rewarded onReady callback, and cleared on dismissal only when a listener has
     * been stored.
     */
    var rewardedReady = false
    /**
     * Stored by showRewarded and kept afterwards, so later dismissals call the same listener.
     */
    var rewarderListener: RewardedListener? = null

    /**
     * Counts showInterstitial calls from 1 up to count, then goes back to 1.
     */
    var times = 1

    init {
        // The context must be an Activity, since it is cast here and again for every ad object.
        val prinerelConfigBuilder = PrineRelConfiguration.Builder(
            context as Activity,
            context.getString(R.string.prinerel_bla)
        )
            .setUserConsent(true)

        // SDK initialization runs first in the constructor, ahead of every ad object creation.
        PrineRel.getInstance().init(prinerelConfigBuilder.build())

        // For premium users prinerelBannerAdapter and interstitial stay null, and only the
        // rewarded ad is created.
        if (!user.isPremium) {
            initBanner()
            initInterstitial()
        }

        actionRewarded()
    }

    /**
     * The three timestamp checks only write log lines; initRewarededVideo runs whatever they
     * return.
     */
    fun actionRewarded() {
        if (!BIDUtil.checkTimestamp(user.lastVideoAwardFriendRequest)) {
            Log.printReward("lastVideoAwardFriendRequest")
        }

        if (!BIDUtil.checkTimestamp(user.lastVideoAwardDoubleCall)) {
            Log.printReward("lastVideoAwardDoubleCall")
        }

        if (!BIDUtil.checkTimestamp(user.lastVideoAwardGold)) {
            Log.printReward("lastVideoAwardGold")

        }
        initRewarededVideo()
    }

    fun initBanner() {
        val keyBanner = KeyManager.getInstance().prinerelBannerKey
        val bannerCallback = object : PrineRelViewListener {
            override fun onClick(network: String?) {

            }

            // Clears the container and detaches the ad view from any previous parent before adding
            // it, because Android's addView throws if the view already has a parent.
            override fun onReady(network: String?, ecpm: Int, adapter: View?) {
                Log.printPrineRel("Banner onReady $network epc: $ecpm")
                BIDAppReporter.getInstance().reportBanner(network, ecpm)
                view.removeAllViews()
                val parent = adapter?.parent
                if (parent != null && parent is ViewGroup) {
                    parent.removeAllViews()
                }
                view.addView(adapter)

            }

            override fun onFail(errorCode: Int) {
                Log.printPrineRel("Banner Fail $errorCode")
            }

        }

        // This only creates the banner; loading starts when bannerLoad is called.
        prinerelBannerAdapter = PrineRelView(
            context as Activity,
            keyBanner, 50, bannerCallback, null
        )

    }

    fun bannerLoad() = prinerelBannerAdapter.notNull {
        prinerelBannerAdapter!!.load()
    }

    fun bannerResume() = prinerelBannerAdapter.notNull {
        prinerelBannerAdapter!!.resume()
    }

    fun bannerPause() = prinerelBannerAdapter.notNull {
        prinerelBannerAdapter!!.pause()
    }

    fun bannerDestroy() = prinerelBannerAdapter.notNull {
        prinerelBannerAdapter!!.destroy()
    }


    fun initInterstitial() {
        val keyInterstitial = KeyManager.getInstance().prinerelInterstitialKey
        val interstitialListener = object : PrineRelAdListener {
            override fun onShown(network: String?) {
                Log.printPrineRel("Interstitial onShown network : $network ")
            }

            override fun onReady(network: String?, ecpm: Int) {
                BIDAppReporter.getInstance().reportInterstitial(network, ecpm)
                Log.printPrineRel("Interstitial onReady network : $network ecpm $ecpm")
            }

            // After each dismissal a fresh interstitial is created and starts loading, ready for
            // the next show.
            override fun onDismiss(network: String?) {
                Log.printPrineRel("Interstitial onDismiss network : $network")
                initInterstitial()
            }

            override fun onFail(errorCode: Int) {
                Log.printPrineRel("Interstitial onFail network : $errorCode")
                logError(errorCode, "video")
            }

            override fun onClicked(network: String?) {
                Log.printPrineRel("Interstitial onClicked network : $network")
            }

            override fun onComplete(network: String?) {
                Log.printPrineRel("Interstitial onComplete network : #$network")
            }

        }


        // Destroying the old instance first means only the newest interstitial is held in this
        // field.
        interstitial?.destroy()
        interstitial = PrineRelInterstitial(context as Activity, keyInterstitial, interstitialListener)
        // Starts loading at once; isLoaded is checked later by the show methods.
        interstitial!!.refreshAd(false)
    }

    /**
     * With count 5, the first three calls only raise times; the call at times 4 recreates the
     * interstitial and raises times to 5; the next call shows the ad if loaded (otherwise a toast
     * and a reload) and resets times to 1.
     */
    fun showInterstitial() {
        Log.printPrineRel("showInterstitial")
        if (times == count - 1) {
            initInterstitial()
        }
        if (times == count) {
            if (interstitial != null) {
                if (interstitial?.isLoaded!!) {
                    Log.printPrineRel("showInterstitial is loadad and show")
                    // The app state is set to WAITING_CALL before the ad is shown.
                    UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
                    interstitial?.show("feedback")
                } else {
                    Log.printPrineRel("showInterstitial is need to init")
                    Toast.makeText(context, "Interstitial is loading...", Toast.LENGTH_SHORT).show()
                    initInterstitial()
                }

            }
            // The counter resets whether or not an ad was shown, including when interstitial is
            // null.
            this.times = 1
        } else {
            this.times++
        }

    }

    /**
     * Ignores the times counter. When interstitial is null, as for premium users, nothing happens.
     */
    fun showInterstitialWithFriend() {
        if (interstitial != null) {
            if (interstitial?.isLoaded!!) {
                Log.printPrineRel("showInterstitial is loadad and show")
                interstitial?.show("friendCall")
            } else {
                Log.printPrineRel("showInterstitial is need to init")
                Toast.makeText(context, "Ads is loading...", Toast.LENGTH_SHORT).show()
                initInterstitial()
            }
        }
    }

    fun destroyInterstitial() = interstitial.notNull {
        interstitial?.destroy()
    }

    /** Rewarded Video
     *
     */
    interface RewardedListener {
        /**
         * Called on every dismissal once a listener is stored, whether or not onComplete fired.
         */
        fun videoFinish()
        /**
         * Called by showRewarded when the ad is not loaded yet, after a new load has been
         * requested.
         */
        fun videoNotLoadingTryAgain()
    }

    /**
     * Each call builds a new rewarded ad and starts loading it. rewardedReady stays as it was
     * until onReady fires.
     */
    fun initRewarededVideo() {
        val keyRewarededVideoKey = KeyManager.getInstance().prinerelRewarededVideoKey

        val rewardedListener = object : PrineRelAdListener {
            override fun onShown(network: String?) {
                Log.printPrineRel("RewarededVideo onShown network : $network ")
                Log.printReward("RewarededVideo onShown network : $network ")
            }

            override fun onFail(errorCode: Int) {
                Log.printPrineRel("RewarededVideo onFail network : $errorCode")
                Log.printReward("RewarededVideo onFail network : $errorCode")
                logError(errorCode, "video")
            }

            override fun onComplete(network: String?) {
                BIDAppReporter.getInstance().adsTracker("onComplete","true")
                Log.printPrineRel("RewarededVideo onComplete network : #$network")
                Log.printReward("RewarededVideo onComplete network : #$network")

            }

            override fun onReady(network: String?, ecpm: Int) {
                rewardedReady = true

                BIDAppReporter.getInstance().reportRewarededVideo(network, ecpm)

                Log.printPrineRel("RewarededVideo onReady network : $network ecpm $ecpm")
                Log.printReward("RewarededVideo onReady network : $network ecpm $ecpm")
            }

            override fun onDismiss(network: String?) {
                Log.printPrineRel("RewarededVideo onDismiss network : $network")
                Log.printReward("RewarededVideo onDismiss network : $network")

                // Only when a listener is stored: marks the ad not ready, requests the next one,
                // then reports the finish. A dismissal before any showRewarded call changes
                // nothing.
                rewarderListener?.notNull {
                    rewardedReady = false
                    initRewarededVideo()
                    rewarderListener?.videoFinish()
                }
            }

            override fun onClicked(network: String?) {
                Log.printPrineRel("RewarededVideo onClicked network : $network")
                Log.printReward("RewarededVideo onClicked network : $network")
            }


        }
        rewarded = PrineRelInterstitial(context as Activity, keyRewarededVideoKey, rewardedListener)
        rewarded?.refreshAd(false)
    }

    /**
     * Throws on a null user. The three timestamps are checked in order, and the first that fails
     * checkTimestamp returns rewardedReady. If all three pass, it returns false: for example, if
     * only lastVideoAwardGold fails, the result is rewardedReady.
     */
    fun isRewardedReady(user: User?): Boolean {
        if (user == null) {
            throw NullPointerException()
        }
        if (!BIDUtil.checkTimestamp(user.lastVideoAwardFriendRequest)) {
            return rewardedReady
        }

        if (!BIDUtil.checkTimestamp(user.lastVideoAwardDoubleCall)) {
            return rewardedReady
        }

        if (!BIDUtil.checkTimestamp(user.lastVideoAwardGold)) {
            return rewardedReady
        }
        return false
    }

    fun showRewarded(rewarderListener: RewardedListener) {
        Log.printReward("showRewareded")
        // Stored so that onDismiss can call it after the ad closes.
        this.rewarderListener = rewarderListener
        // A local copy lets the compiler smart-cast the mutable property after the null check.
        val rewarded = this.rewarded
        // When rewarded is null, neither listener callback runs.
        if (rewarded != null) {
            Log.printReward("showRewareded not null")
            // If not loaded, a new ad is requested and the caller is told to retry. show() runs
            // only when loaded.
            if (!rewarded.isLoaded) {
                Log.printReward("!rewarded.isLoaded")
                initRewarededVideo()
                rewarderListener.videoNotLoadingTryAgain()
            } else
                rewarded.show()
        }
    }

    /**
     * Maps the listed PrineRel error codes to names. Any other code leaves the name empty, and it is
     * still logged, reported and returned.
     */
    fun logError(errorCode: Int, type: String): String {
        // For example, 401 gives "AD_ERROR_WATERFALL_EMPTY", while 999 leaves the name empty.
        var errorName = ""
        when (errorCode) {
            400 -> errorName = "AD_ERROR_NO_FILL"
            401 -> errorName = "AD_ERROR_WATERFALL_EMPTY"
            500 -> errorName = "AD_ERROR_CONNECTION"
            501 -> errorName = "AD_ERROR_TOO_MANY_REQUEST"
            300 -> errorName = "AD_ERROR_FREQ_CAP"
            301 -> errorName = "AD_ERROR_FREQ_CAP_ON_SHOWN"
            302 -> errorName = "AD_ERROR_TAG_PASSIVE"
            303 -> errorName = "AD_ERROR_ZONE_PASSIVE"
        }
        PrineRelLog.log("MainActivity $type onFail errorCode : $errorCode message : $errorName")
        BIDReporter.reportLogDna("Prinerel", errorName)
        return errorName
    }
}
