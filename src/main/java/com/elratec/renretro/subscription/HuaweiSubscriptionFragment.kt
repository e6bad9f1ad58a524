/*
 * Shows a subscription screen backed by InAppHuawei: one card per subscription SKU that has a
 * local product entry, a chosen SKU, and a continue button that starts payment for that SKU. Card
 * clicks replace the chosen SKU, report the click and call allUnSelect to move the highlight.
 * Below the cards, an effectively endless pager of promotional pages advances on its own between
 * onResume and onPause through one shared handler. The page indicator maps the pager's large index
 * back onto the real page count.
 */
package com.elratec.renretro.subscription

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.anjlab.android.iab.v3.SkuDetails
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.shake
import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.ui.NotSwipeableViewPager
import com.elratec.renretro.ui.newdesign.custom.BIDSubsItem
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.huawei.InAppHuawei
import com.rd.PageIndicatorView

class HuaweiSubscriptionFragment : BaseFragment() {

    lateinit var adapter: ViewPagerAdapter
    lateinit var bottomPager: NotSwipeableViewPager
    lateinit var closeButton: AppCompatButton
    @JvmField
    var sku: SkuResponse.Sku? = null
    /**
     * Checked inside the posted runnable, so a step that is already queued stops advancing once
     * onPause clears this flag.
     */
    private var pagingEnabled = false
    private val PAGING_TIME: Long = 5000
    /**
     * One handler for all auto-paging, so removeCallbacksAndMessages(null) cancels every pending
     * page step at once.
     */
    private val pagingHandler = Handler()
    private var skuDetails: SkuDetails? = null
    private var skuPopularDetails: SkuDetails? = null
    private var skuFitDetails: SkuDetails? = null
    private var skuRegularDetails: SkuDetails? = null
    private var fromString = ""
    private var fromPopUp = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscription_v2, container, false)
    }
    /**
     * Marks the card whose sku matches as selected and every other card as unselected. If nothing
     * matches, all cards end up unselected. The cast assumes every child of the cards layout is a
     * BIDSubsItem.
     */
    fun allUnSelect(sku: String) {
        val layout = requireView().findViewById<LinearLayout>(R.id.cards)
        for (i in layout.children) {
            val x = i as BIDSubsItem
            if (x.sku == sku) {
                x.select()
            } else {
                x.unSelect()
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomPager = view.findViewById(R.id.bottomPager)
        closeButton = view.findViewById(R.id.btnClose)
        adapter = ViewPagerAdapter(childFragmentManager)
        bottomPager.offscreenPageLimit = 0
        bottomPager.adapter = adapter
        bottomPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Folds the pager index onto the indicator. For example, with 5 pages, position 12
                // selects dot 2.
                requireView().findViewById<PageIndicatorView>(R.id.indicator).selection = position % Constants.getSubscriptionPageCount(AppConfigObj.isVideoCallEnable())
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        requireView().findViewById<com.rd.PageIndicatorView>(R.id.indicator).count = Constants.getSubscriptionPageCount(AppConfigObj.isVideoCallEnable())
        requireView().findViewById<com.rd.PageIndicatorView>(R.id.indicator).selection = 0
        bottomPager.setPagingEnabled(true)
        // Cards are added in the reverse of subscriptionSkus order. A SKU with no entry in
        // localSubsProducts gets a card object that is never configured or added to the layout.
        for (s in InAppHuawei.subscriptionSkus.reversed()){
            val productInfo = InAppHuawei.localSubsProducts[s.sku]
            Log.printHMS("SKuDetail: $productInfo")
            BIDSubsItem(baseContext).apply {
                if (productInfo != null) {
                    setSubsItem(s, productInfo)
                    onClickListener(object : BIDSubsItem.SubsItemClickListener {
                        override fun onClick(skue: SkuResponse.Sku) {
                            this@HuaweiSubscriptionFragment.sku = skue
                            BIDReporter.reportLogDna("click_" + this@HuaweiSubscriptionFragment.sku?.sku)
                            allUnSelect(skue.sku)
                            Log.printHMS("subs_" + skue.sku)
                            subscriptionLogicListener?.clickPayment(skue.sku)
                        }
                    })
                    // Preselects a best-value SKU. If several are flagged, the last one processed
                    // wins, which is the earliest one in subscriptionSkus.
                    if (s.bestValue)
                        this@HuaweiSubscriptionFragment.sku = s
                    this.layoutParams = LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                    requireView().findViewById<LinearLayout>(R.id.cards).addView(this)
                }
            }
        }
        // Highlights the preselected card 600 ms later, and only if the fragment is still live.
        // The SKU is captured now, not when the delay ends.
        sku?.let {
            Handler().postDelayed({
                if (isFragmentLive) {
                    allUnSelect(it.sku)
                }
            }, 600)

        }
        requireView().findViewById<AppCompatButton>(R.id.btnContinuePurchase).setOnClickListener {
            if (sku != null) {
                Log.printHMS("XSKUE: ${sku!!.sku}")
                // Registers the success callback on every press before starting payment. A
                // completed purchase hands the returned user to subscriptionLogicListener.
                InAppHuawei.setSubscriptionListener(object: InAppHuawei.SubscriptionSuccess{
                    override fun onSuccess(user: com.elratec.renretro.model.User) {
                        subscriptionLogicListener?.paymentComplete(user)
                    }

                    override fun onDismisSubs() {}
                })
                InAppHuawei.payment(baseContext, "$"+sku!!.sku, 2)
            }

        }
        // Shakes the continue button once, 5 seconds after the view is created, if the fragment is
        // still live at that point.
        Handler().postDelayed({
            if (isFragmentLive) {
                val paymentBtn = requireView().findViewById<AppCompatButton>(R.id.btnContinuePurchase)
                if (paymentBtn != null) {
                   shake(paymentBtn)
                }
            }

        }, 5000)

        // Both close controls finish the hosting activity.
        closeButton.setOnClickListener {
            baseContext.finish()

        }
        requireView().findViewById<AppCompatImageView>(R.id.closeX).setOnClickListener {
            baseContext.finish()

        }
        // Reports the restore request, then asks InAppHuawei to look up the subscriptions the user
        // already owns.
        requireView().findViewById<AppCompatButton>(R.id.restorePurchase).setOnClickListener {
            BIDReporter.reportRestorePurchase()
            InAppHuawei.getOwnedSubscription(baseContext)
        }

    }


    override fun onResume() {
        super.onResume()
        startPaging()
    }

    // Advances the pager every PAGING_TIME ms until paging is disabled in onPause
    private fun startPaging() {
        pagingEnabled = true
        // Clears any pending step before posting a new one, so repeated onResume calls do not
        // stack parallel paging chains.
        pagingHandler.removeCallbacksAndMessages(null)
        pagingHandler.postDelayed({
            if (pagingEnabled) {
                // Moves one page forward with animation. Because the adapter's count is
                // Int.MAX_VALUE, the index does not realistically run out.
                bottomPager.setCurrentItem(bottomPager.currentItem + 1, true)
                startPaging()
            }
        }, PAGING_TIME)
    }

    override fun onPause() {
        super.onPause()
        pagingEnabled = false
        // Stops the chain both ways: the flag blocks a step already running, and removal drops
        // steps still queued.
        pagingHandler.removeCallbacksAndMessages(null)
    }

    override fun isTabFragment() = false
    override fun name() = "HuaweiSubscriptionFragment"
    /**
     * Endless adapter that builds a fresh PagerFragment for each requested position.
     */
    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        override fun getItem(position: Int): Fragment {
            // Maps any position onto pages 0 to 7 by taking it modulo the configured page count,
            // and falls back to page 0 otherwise. For example, with 6 pages, position 13 gives
            // page 1.
            return when (position % Constants.getSubscriptionPageCount(AppConfigObj.isVideoCallEnable())) {
                0 -> PagerFragment.newInstance(0)
                1 -> PagerFragment.newInstance(1)
                2 -> PagerFragment.newInstance(2)
                3 -> PagerFragment.newInstance(3)
                4 -> PagerFragment.newInstance(4)
                5 -> PagerFragment.newInstance(5)
                6 -> PagerFragment.newInstance(6)
                7 -> PagerFragment.newInstance(7)
                else -> PagerFragment.newInstance(0)
            }


        }

        override fun getCount(): Int {
            // A huge count lets startPaging keep calling currentItem + 1 while getItem wraps the
            // content.
            return Int.MAX_VALUE
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
        }
    }


}
