/*
 * Keeps one banner view for the whole app and hands it to whichever activity calls initBanner. The
 * first call builds the view with a listener that reports each fill and forwards the ad view to
 * the latest stored callback. Later calls reuse the view: they pull it out of its old parent, then
 * deliver it at once if it is loaded or reload it if not. bannerResume, bannerPause and
 * bannerDestroy do nothing until a view exists, and bannerDestroy clears the field so the next
 * initBanner builds a new view.
 */
package com.elratec.renretro.utils.ads

import prinerel.sdk.PrineRelView
import prinerel.sdk.listener.PrineRelViewListener
import android.view.View
import android.view.ViewGroup
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.extentions.notNull
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.KeyManager
import com.elratec.renretro.utils.Log

object PrinerelBanner {
    var prinerelBannerView: PrineRelView? = null
    /**
     * Replaced on every initBanner call, so the listener, which is created only once, delivers to
     * the most recent caller.
     */
    private var bannerReadyCallback: ((View) -> Unit)? = null
    fun initBanner(activity: BaseActivity, bannerReady: (View) -> Unit){

        Log.v("HELLO_BANNER","initBanner")
        bannerReadyCallback = bannerReady
        // Runs before the null check, so it only affects a view kept from an earlier call.
        prinerelBannerView?.setAttachedActivity(activity)

        if (prinerelBannerView == null) {
            prinerelBannerView = PrineRelView(
                activity,
                KeyManager.getInstance().prinerelBannerKey,
                50,
                object : PrineRelViewListener {
                    override fun onFail(code: Int) {
                        Log.printPrineRel("Banner Fail $code")
                        android.util.Log.i("sdfsdfsd2323fsd", "onFail: ${logError(code)}")
                    }

                    override fun onReady(network: String?, ecpm: Int, adView: View) {
                        Log.printPrineRel("Banner onReady $network epc: $ecpm")
                        BIDAppReporter.getInstance().reportBanner(network, ecpm)
                        bannerReadyCallback?.invoke(adView)
                        android.util.Log.i("sdfsdfsd2323fsd", "onReady: $network")
                    }

                    override fun onClick(network: String?) {

                    }

                },
                null
            )
            bannerLoad()
        } else {
            //banner varsa yeniden reklam isteme durumu için
            if (prinerelBannerView?.view?.parent != null) {
                // Android refuses to add a view that still has a parent, so the old container is
                // emptied; removeAllViews drops every child of that container, not only the
                // banner.
                if (prinerelBannerView?.view!!.parent is ViewGroup) {
                    (prinerelBannerView?.view!!.parent as ViewGroup).removeAllViews()
                }
            }
            prinerelBannerView?.let {
                if (it.isAdLoaded) {
                    val view = it.view
                    bannerReady(view)
                } else {
                    bannerLoad()
                }
            }
        }
    }
    fun bannerLoad(){
        prinerelBannerView?.load()
    }

    fun bannerResume(){
        prinerelBannerView.notNull {
            prinerelBannerView!!.resume()
        }
    }

    fun bannerPause(){
        prinerelBannerView.notNull {
            prinerelBannerView!!.pause()
        }
    }

    fun bannerDestroy(){
        prinerelBannerView.notNull {
            prinerelBannerView!!.destroy()
            // Clearing the field makes the next initBanner take the creation branch.
            prinerelBannerView = null
        }
    }

    /**
     * Turns a failure code into a name for the log, e.g. 501 gives "AD_ERROR_TOO_MANY_REQUEST",
     * and any code not listed gives "unknown".
     */
    private fun logError(errorCode: Int): String {
        return when (errorCode) {
            400 -> "AD_ERROR_NO_FILL"
            401 -> "AD_ERROR_WATERFALL_EMPTY"
            500 -> "AD_ERROR_CONNECTION"
            501 -> "AD_ERROR_TOO_MANY_REQUEST"
            300 -> "AD_ERROR_FREQ_CAP"
            301 -> "AD_ERROR_FREQ_CAP_ON_SHOWN"
            302 -> "AD_ERROR_TAG_PASSIVE"
            303 -> "AD_ERROR_ZONE_PASSIVE"
            else -> "unknown"
        }
    }
}
