/*
 * Manages one PrineRel interstitial and one PrineRel rewarded ad for an activity, and reloads each
 * after use. Construction starts a UMP consent request, initializes the PrineRel SDK, and then
 * preloads the rewarded ad if any reward timestamp fails its check. Each ad object is built on the
 * first load call and only refreshed on later calls. Two separate counters pace interstitial
 * shows, but both show the same interstitial object. Dismiss and complete callbacks reload the ad
 * and notify the DismissListener or RewardedListener passed to setFriendDone or showRewarded.
 */
package com.elratec.renretro.utils.ads

import prinerel.sdk.PrineRelInterstitial
import prinerel.sdk.base.PrineRel
import prinerel.sdk.base.PrineRelConfiguration
import prinerel.sdk.base.PrineRelLog
import prinerel.sdk.listener.PrineRelAdListener
import android.widget.Toast
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.extentions.notNull
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.KeyManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Drives PrineRel interstitial and rewarded ads for one activity. count sets how often
 * showInterstitial shows an ad (every 5th call by default), and user supplies the reward
 * timestamps.
 */
class PrinerelUtil(val context: BaseActivity, var user: User, var count: Int = 5) {
    /**
     * Null until the first initInterstitial call, so every show method does nothing before the
     * first load.
     */
    var interstitial: PrineRelInterstitial? = null
    var dismissListener: DismissListener? = null
    /**
     * Position in the showInterstitial cycle, from 1 to count. With count 5, calls one to three
     * only increment it, call four (times 4) starts loading, and call five (times 5) shows the ad
     * and resets it to 1.
     */
    var times = 1
    /**
     * Copied from AppConfigObj when this instance is built, so later config changes do not reach
     * this instance.
     */
    var countBlindMessage = AppConfigObj.blindMessageAdsCount
    /**
     * Counts separately from times, so the two cycles keep their own pace while sharing one
     * interstitial.
     */
    var timesBlindMessage = 1



    /**
     * Built by initRewarededVideo with the rewarded key, using the same PrineRelInterstitial type
     * as the interstitial.
     */
    var rewarded: PrineRelInterstitial? = null
    var rewarderListener: RewardedListener? = null
    var isRewardInit = false
    /**
     * Set to true in the rewarded onReady callback and cleared on complete or dismiss;
     * isRewardedReady returns this flag.
     */
    var rewardedReady = false


    private lateinit var consentInformation: ConsentInformation


    /**
     * PrineRel.init below runs at once, without waiting for the consent callback. The callback later
     * sets whether ads may be requested and starts MobileAds only when consent allows it.
     */
    init {
        // Takes the activity and a key from string resources; the built configuration goes to
        // PrineRel.init below.
        val builder = PrineRelConfiguration.Builder(
            context
        , context.getString(R.string.prinerel_bla))
        // Consent is set to true here whatever the UMP result turns out to be; the UMP callbacks
        // later set canRequestAds.
        builder.setUserConsent(true)
        consentInformation = UserMessagingPlatform.getConsentInformation(context)
        val params = ConsentRequestParameters.Builder()
            .build()

        // On success, the consent form is shown only if UMP requires it, and its closing callback
        // passes canRequestAds to both the PrineRel configuration and the PrineRel instance.
        consentInformation.requestConsentInfoUpdate(context, params,{

            UserMessagingPlatform.loadAndShowConsentFormIfRequired(context) {
                PrineRel.getInstance().configuration.setCanRequestAds(consentInformation.canRequestAds())
                if (consentInformation.canRequestAds()) {
                    // Google Mobile Ads starts only when consent allows requests.
                    MobileAds.initialize(context) { }
                }
                PrineRel.getInstance().setCanRequestAds(consentInformation.canRequestAds())
            }
        }, { requestConsentError: FormError? ->
            PrineRel.getInstance().configuration.setCanRequestAds(consentInformation.canRequestAds())
            // On a consent error, the cached canRequestAds value is still passed on, so PrineRel
            // follows whatever consent state UMP already holds.
            PrineRel.getInstance().setCanRequestAds(consentInformation.canRequestAds())
        })

        PrineRel.getInstance().init(builder.build())

        // Runs after PrineRel.init, so any rewarded preload uses the initialized SDK.
        actionRewarded()
    }
    /**
     * Logs each reward key whose timestamp check fails. whichRewardedReady is non-null exactly
     * when at least one check fails, and only then is the rewarded video preloaded.
     */
    fun actionRewarded() {
        if (!BIDUtil.checkTimestamp("lastVideoAwardFriendRequest", user.lastVideoAwardFriendRequest))
        {
            Log.printReward( "lastVideoAwardFriendRequest")

        }

        if (!BIDUtil.checkTimestamp("lastVideoAwardDoubleCall", user.lastVideoAwardDoubleCall))
        {
            Log.printReward( "lastVideoAwardDoubleCall")
        }
        if (!BIDUtil.checkTimestamp("lastVideoAwardGold", user.lastVideoAwardGold))
        {
            Log.printReward( "lastVideoAwardGold")
        }
        if (whichRewardedReady(user) != null)
        {
            initRewarededVideo()
        }
    }
    /**
     * Forwards to PrinerelBanner; pause and resume do nothing.
     */
    fun bannerLoad(){
            PrinerelBanner.bannerLoad()
    }
    fun bannerPause(){}
    fun bannerResume(){}
    fun bannerDestroy(){
        PrinerelBanner.bannerDestroy()
    }

    /**
     * Has three outcomes: a loaded ad is left alone, an existing unloaded ad is refreshed, and a
     * null field gets a new ad with a listener. isShow and failed are captured by that listener at
     * creation, so later calls that only refresh do not change them.
     */
    fun initInterstitial(isShow: Boolean = false,failed: () -> Unit = {}) {
        interstitial?.apply {
            if (isLoaded)
                return
        }
        interstitial?.apply {
            interstitial?.refreshAd(false)
            return
        }

        interstitial = PrineRelInterstitial(
            context,
            KeyManager.getInstance().prinerelInterstitialKey,
            object : PrineRelAdListener {
                override fun onShown(network: String) {
                    Log.printPrineRel("interstitial onShown network : $network ")
                }

                override fun onFail(errorCode: Int) {
                    Log.printPrineRel("interstitial onFail network : $errorCode")
                    // Runs the caller's failure callback before the error is mapped and reported.
                    failed.invoke()
                    logError(errorCode, "video")
                }

                override fun onComplete(message: String) {
                    Log.printPrineRel("interstitial onComplete network : #$message")
                }

                override fun onReady(network: String, ecpm: Int) {
                    BIDAppReporter.getInstance().reportInterstitial(network, ecpm)
                    // Only an ad built with isShow true shows itself as soon as it is ready.
                    if (isShow) {
                        interstitial?.show("onReady")
                    }

                    Log.printPrineRel("interstitial onReady network : $network ecpm " + ecpm)
                }


                override fun onDismiss(message: String) {
                    Log.printPrineRel("interstitial onDismiss network : $message")
                    // Notifies the caller first, then calls initInterstitial to load the next ad,
                    // unless the SDK still reports the ad as loaded.
                    dismissListener?.dismiss()
                    initInterstitial()
                }



                override fun onClicked(s: String) {
                    Log.printPrineRel("interstitial onClicked network : $s")
                }

                override fun onStatusChanged(status: Int) {}
            })
        interstitial?.refreshAd(false)
    }


    /**
     * Shows an interstitial once every [count] calls and starts loading it one call earlier.
     */
    fun showInterstitial() {
        Log.printPrineRel("showInterstitial")
        if (count - 1 == times) {
            initInterstitial()
        }
        if (count == times) {
            interstitial?.apply {
                if (isLoaded) {
                    Log.printPrineRel("showInterstitial is loadad and show")
                    // The state changes to WAITING_CALL before show, so it is in place while the
                    // ad is on screen.
                    UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
                    interstitial?.show("feedback")
                } else {
                    Log.printPrineRel("showInterstitial is need to init")
                    Toast.makeText(
                        context,
                        "interstitial is loading...",
                        Toast.LENGTH_SHORT
                    ).show()
                    // When the ad is not ready, the dismiss listener fires at once, as if the ad
                    // had closed, so the caller's flow goes on; a reload then starts.
                    dismissListener?.dismiss()
                    initInterstitial()
                }
            }
            // Resets even when nothing was shown, so a missed ad waits a full cycle.
            times = 1
        } else
            times++
    }

    /**
     * Follows the same cycle as showInterstitial with the blind-message counter and placement.
     * With countBlindMessage 1, every call shows and there is no preload step. When the ad is not
     * loaded, the dismiss listener is not called here.
     */
    fun showBlindMessageInterstitial() {
        Log.printPrineRel("showBlindMessageInterstitial")
        if (countBlindMessage - 1 == timesBlindMessage) {
            initInterstitial()
        }
        if (countBlindMessage == timesBlindMessage) {
            interstitial?.apply {
                if (isLoaded) {
                    Log.printPrineRel("showInterstitial is loadad and show")
                    UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
                    interstitial?.show("blindMessage")
                } else {
                    Log.printPrineRel("showInterstitial is need to init")
                    Toast.makeText(
                        context,
                        "interstitial is loading...",
                        Toast.LENGTH_SHORT
                    ).show()
                    initInterstitial()
                }
            }
            timesBlindMessage = 1
        } else
            timesBlindMessage++
    }


    /**
     * Has no counter and shows whenever the ad is loaded. Because interstitial is non-null inside
     * apply, initInterstitial(true) only refreshes it. Whether onReady then shows the ad depends
     * on the isShow value given when the ad was built.
     */
    fun showInterstitialWithFriend() {

        interstitial?.apply {
            if (isLoaded) {
                Log.printPrineRel("showInterstitial is loadad and show")
                interstitial?.show("friendCall")
            } else {
                Log.printPrineRel("showInterstitial is need to init")
                Toast.makeText(
                    context,
                    "Ads is loading...",
                    Toast.LENGTH_SHORT
                ).show()

                initInterstitial(true)
            }
        }

    }


    fun destroyInterstitial() {
        notNull(interstitial) {
            interstitial?.destroy()
        }
    }




    /**
     * Uses the same build-or-refresh steps as initInterstitial, with the rewarded key and a
     * listener that tracks rewardedReady.
     */
    fun initRewarededVideo() {
        rewarded?.apply {
            if (isLoaded)
                return
        }
        rewarded?.apply {
            rewarded?.refreshAd(false)
            return
        }


        rewarded = PrineRelInterstitial(
            context,
            KeyManager.getInstance().prinerelRewarededVideoKey,
            object : PrineRelAdListener {
                override fun onShown(network: String) {
                    Log.printPrineRel("RewarededVideo onShown network : $network ")
                    Log.printReward("RewarededVideo onShown network : $network ")
                }

                override fun onFail(errorCode: Int) {
                    Log.printPrineRel("RewarededVideo onFail network : $errorCode")
                    Log.printReward("RewarededVideo onFail network : $errorCode")
                    logError(errorCode, "video")
                }

                // Clears the ready flag and starts the next load before videoFinish is called, so
                // the listener sees a reload already running.
                override fun onComplete(message: String) {
                    BIDAppReporter.getInstance().adsTracker("onComplete", "true")
                    Log.printPrineRel("RewarededVideo onComplete network : #$message")
                    Log.printReward("RewarededVideo onComplete network : #$message")
                    rewardedReady = false
                    initRewarededVideo()
                    rewarderListener?.videoFinish()
                }

                override fun onReady(network: String, ecpm: Int) {
                    rewardedReady = true
                    BIDReporter.reportRewarededVideo(network,ecpm)
                    // Sends the new flag to RxBus subscribers each time an ad becomes ready.
                    RxBus.publish( RxEvent.EventRewardedReady(rewardedReady))
                    Log.printPrineRel("RewarededVideo onReady network : $network ecpm " + ecpm)
                    Log.printReward("RewarededVideo onReady network : $network ecpm " + ecpm)
                }


                override fun onDismiss(message: String) {
                    Log.printPrineRel("RewarededVideo onDismiss network : $message")
                    Log.printReward("RewarededVideo onDismiss network : $message")
                    // The reload is wrapped in notNull on rewarderListener, which showRewarded
                    // sets and which is never cleared in this class.
                    notNull(rewarderListener) {
                        rewardedReady = false
                        initRewarededVideo()
                    }
                }



                override fun onClicked(s: String) {
                    Log.printPrineRel("RewarededVideo onClicked network : $s")
                    Log.printReward("RewarededVideo onClicked network : $s")
                }

                override fun onStatusChanged(status: Int) {}
            })
        rewarded?.refreshAd(false)
    }

    /**
     * Checks the same three timestamps in the same order as whichRewardedReady. The first failed
     * check returns the loaded flag, and if all checks pass it returns false whether or not an ad
     * is loaded. A null user throws a NullPointerException at the !! operator.
     */
    fun isRewardedReady(user: User?): Boolean {

        if (!BIDUtil.checkTimestamp("lastVideoAwardFriendRequest", user!!.lastVideoAwardFriendRequest))
        {
            return rewardedReady

        }

        if (!BIDUtil.checkTimestamp("lastVideoAwardDoubleCall", user.lastVideoAwardDoubleCall))
        {
            return rewardedReady
        }
        if (!BIDUtil.checkTimestamp("lastVideoAwardGold", user.lastVideoAwardGold))
        {
            return rewardedReady
        }

        return false
    }
    /**
     * The first failed check wins: if both the friend and gold checks fail, the result is
     * friend_limit. If all three pass, the result is null.
     */
    fun whichRewardedReady(user: User): RewardType? {

        if (!BIDUtil.checkTimestamp("lastVideoAwardFriendRequest", user.lastVideoAwardFriendRequest))
        {
            return RewardType.friend_limit
        }

        if (!BIDUtil.checkTimestamp("lastVideoAwardDoubleCall", user.lastVideoAwardDoubleCall))
        {
            return RewardType.double_limit
        }
        if (!BIDUtil.checkTimestamp("lastVideoAwardGold", user.lastVideoAwardGold))
        {
            return RewardType.gold
        }

        return null
    }

    /**
     * The listener is stored even when nothing is shown. If rewarded is null because no preload
     * ran, the listener gets no callback at all.
     */
    fun showRewarded(rewarderListener: RewardedListener) {
        Log.printReward("showRewareded")

        this.rewarderListener = rewarderListener
        rewarded?.apply {
            Log.printReward("showRewareded not null")
            // When not loaded, a reload starts and the caller is told to retry. show() is called
            // only when loaded.
            if (!isLoaded)
            {
                Log.printReward("!rewarded.isLoaded")
                initRewarededVideo()
                rewarderListener.videoNotLoadingTryAgain()
            }
            else
                show()

        }

    }


    /**
     * videoFinish is called from the rewarded onComplete; videoNotLoadingTryAgain is called from
     * showRewarded when the ad is not loaded.
     */
    interface RewardedListener {
        fun videoFinish()
        fun videoNotLoadingTryAgain()
    }

    /**
     * Called when an interstitial closes and when showInterstitial finds no loaded ad at its show
     * call.
     */
    interface DismissListener {
        fun dismiss()
    }

    /**
     * Replaces any earlier listener, so only the latest caller is notified.
     */
    fun setFriendDone(listener: DismissListener) {
        this.dismissListener = listener
    }

    /**
     * Maps PrineRel error codes to names. Unknown codes yield an empty message, which is still
     * logged and reported.
     */
    fun logError(errorCode: Int, type: String): String {
        // For example, error code 401 maps to AD_ERROR_WATERFALL_EMPTY, which is logged, reported
        // and returned; code 999 yields the empty string.
        var errorMessage = ""
        when (errorCode) {
            300 -> errorMessage = "AD_ERROR_FREQ_CAP"
            301 -> errorMessage = "AD_ERROR_FREQ_CAP_ON_SHOWN"
            302 -> errorMessage = "AD_ERROR_TAG_PASSIVE"
            303 -> errorMessage = "AD_ERROR_ZONE_PASSIVE"
            400 -> errorMessage = "AD_ERROR_NO_FILL"
            401 -> errorMessage = "AD_ERROR_WATERFALL_EMPTY"
            500 -> errorMessage = "AD_ERROR_CONNECTION"
            501 -> errorMessage = "AD_ERROR_TOO_MANY_REQUEST"
        }
        PrineRelLog.log("MainActivity $type onFail errorCode : $errorCode message : $errorMessage")
        // Only the error name is sent to BIDReporter; the numeric code appears only in the
        // PrineRel log line above.
        BIDReporter.reportLogDna("Prinerel", errorMessage)

        return errorMessage
    }



}
