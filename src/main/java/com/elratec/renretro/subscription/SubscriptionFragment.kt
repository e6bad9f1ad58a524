/*
 * Shows a subscription screen with a row of selectable plan cards and an auto-advancing promo
 * pager. onViewCreated builds cards only for SKUs found in BaseActivity.availableProducts,
 * preselects the best-value plan, and sends card taps and the continue button to
 * PlaystoreManager.subscribe with the resolved user id. The sku field is shared state: card taps
 * and setup write it, and the continue button reads it. onResume starts a self-rescheduling paging
 * chain on a main-thread handler, and onPause stops it.
 */
package com.elratec.renretro.subscription

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.shake
import com.elratec.renretro.model.response.SkuResponse.Sku
import com.elratec.renretro.ui.NotSwipeableViewPager
import com.elratec.renretro.ui.newdesign.custom.BIDSubsItem
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.InAppPurchaseManager
import com.elratec.renretro.utils.playstore.PlaystoreManager
import com.rd.PageIndicatorView

import java.util.ArrayList

class SubscriptionFragment : BaseFragment() {
    lateinit var closeButton: AppCompatButton
    /**
     * The currently chosen plan. While it is null, the continue button does nothing.
     */
    private var sku: Sku? = null
    private var skuDetails: SkuDetails? = null
    lateinit var bottomPager: NotSwipeableViewPager
    lateinit var adapter: ViewPagerAdapter
    private var pagingEnabled: Boolean = false
    /**
     * Delay between automatic page advances.
     */
    private val PAGING_TIME = 8000L//ms
    /**
     * Bound to the main looper so paging ticks run on the UI thread. onPause can clear them all in
     * one call.
     */
    private val pagingHandler = Handler(Looper.getMainLooper())
    private var skuRegularDetails: SkuDetails? = null
    private var skuPopularDetails: SkuDetails? = null
    private var skuFitDetails: SkuDetails? = null
    private var fromString: String = ""
    private var fromPopUp = false
    var userID: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscription_v2, container, false)
    }

    /**
     * Selects the card whose sku matches and unselects every other card. Every child of the cards
     * layout must be a BIDSubsItem, or the cast throws.
     */
    fun allUnSelect(sku: String) {
        val cardsFrame = requireView().findViewById<LinearLayout>(R.id.cards)
        if (cardsFrame != null && cardsFrame.childCount > 0) {
            cardsFrame.children.forEach {
                val item = it as BIDSubsItem
                if (item.sku == sku) {
                    item.select()
                } else item.unSelect()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomPager = view.findViewById<NotSwipeableViewPager>(R.id.bottomPager)
        closeButton = view.findViewById(R.id.btnClose)

        // Uses the stored user id first. If there is none, it falls back to the current user's
        // _id, and it throws if that is also null.
        userID = baseContext.persistanceLayer.storedUserId() ?: UserViewModel.userX?._id!!


        adapter = ViewPagerAdapter(childFragmentManager)


        bottomPager.offscreenPageLimit = 0
        bottomPager.adapter = adapter

        bottomPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Maps the endless pager position back to an indicator dot. For example, with 4 pages,
            // position 9 gives 9 % 4 = 1.
            override fun onPageSelected(position: Int) {
                requireView().findViewById<PageIndicatorView>(R.id.indicator)
                    .setSelection(
                        position % Constants.getSubscriptionPageCount(AppConfigObj.isVideoCallEnable())
                    )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        requireView().findViewById<PageIndicatorView>(R.id.indicator)
            .setCount(Constants.subscriptionPageCount)
        requireView().findViewById<PageIndicatorView>(R.id.indicator)
            .setSelection(0)
        bottomPager.setPagingEnabled(true)

        val inAppManager = InAppPurchaseManager.getInstance()


        val list: ArrayList<Sku> =
            ArrayList<Sku>(inAppManager.skus ?: ArrayList())
        // Walks the SKUs in reverse, so the cards appear in the opposite order. A SKU missing from
        // availableProducts gets a view built but never added.
        list.reversed().forEach { sku ->
            val item = BaseActivity.availableProducts.get(sku.sku)
            val binding = BIDSubsItem(baseContext)
            if(item != null) {
                binding.setSubsItem(sku)
                binding.onClickListener(object : BIDSubsItem.SubsItemClickListener {
                    // A tap records the plan, reports it, highlights its card and starts the
                    // purchase flow right away.
                    override fun onClick(skue: Sku) {
                        this@SubscriptionFragment.sku = skue
                        BIDReporter.reportLogDna("click_${this@SubscriptionFragment.sku?.sku}")
                        allUnSelect(skue.sku)
                        PlaystoreManager.subscribe(userID, skue.sku)
                    }
                })
                // If several SKUs are best value, the last one handled wins. Because of the
                // reversal, that is the earliest in the manager's list.
                if (sku.bestValue) {
                    this.sku = sku
                }
                // Zero width with weight 1 splits the row evenly among the added cards.
                binding.layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
                )
                requireView().findViewById<LinearLayout>(R.id.cards).addView(binding)
            }
        }

        sku?.let {
            // Highlights the preselected card after 600 ms, but only if the fragment is still
            // live.
            Handler().postDelayed({
                if (isFragmentLive)
                    allUnSelect(it.sku)
            }, 600L)
        }
        // Subscribes to whichever plan is held in sku at tap time.
        requireView().findViewById<AppCompatButton>(R.id.btnContinuePurchase)
            .setOnClickListener {
                sku?.let {
                    PlaystoreManager.subscribe(userID,it.sku)
                }
            }

        // Shakes the continue button once, 5 seconds after setup, as long as the fragment is still
        // live.
        Handler().postDelayed({
            if (isFragmentLive) {
                requireView().findViewById<AppCompatButton>(R.id.btnContinuePurchase)
                    ?.shake()
            }
        }, 5000)



        closeButton.setOnClickListener() {
            baseContext.finish()
        }
        requireView().findViewById<AppCompatImageView>(R.id.closeX).setOnClickListener() {
            baseContext.finish()
        }

        // When restorePurchase returns true, shows a toast and re-checks earlier subscriptions.
        // When it returns false, nothing visible happens.
        requireView().findViewById<AppCompatButton>(R.id.restorePurchase).setOnClickListener {
            BIDReporter.reportRestorePurchase()
            PlaystoreManager.restorePurchase().let {
                if (it) {
                    baseContext.showToast(getString(R.string.update_subscription))
                    PlaystoreManager.checkPreviousSubscriptions()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startPaging()
    }

    /**
     * Each tick schedules the next one. onPause clears pagingEnabled and removes the pending tick,
     * and onResume starts a new chain.
     */
    private fun startPaging() {
        pagingEnabled = true
        pagingHandler.postDelayed({
            if (pagingEnabled) {
                // Moves one page forward with animation. Since getCount is Int.MAX_VALUE, the
                // increment keeps moving forward instead of wrapping back to zero.
                bottomPager.setCurrentItem((bottomPager.currentItem + 1), true)
                startPaging()
            }
        }, PAGING_TIME)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag stops a tick that is already running from rescheduling. Removing
        // callbacks drops any tick still pending.
        pagingEnabled = false
        pagingHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Builds one PagerFragment for each pager position, choosing its index from the position
     * modulo the configured page count.
     */
    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()

        override fun getItem(position: Int): Fragment {
            // For example, with a count of 5, position 12 gives 12 % 5 = 2, so
            // PagerFragment.newInstance(2). Any remainder above 7 falls back to page 0.
            return when (position % Constants.getSubscriptionPageCount(AppConfigObj.isVideoCallEnable())) {
                0 -> PagerFragment.newInstance(0)
                1 -> PagerFragment.newInstance(1)
                2 -> PagerFragment.newInstance(2)
                3 -> PagerFragment.newInstance(3)
                4 -> PagerFragment.newInstance(4)
                5 -> PagerFragment.newInstance(5)
                6 -> PagerFragment.newInstance(6)
                7 -> PagerFragment.newInstance(7)
                else -> {
                    PagerFragment.newInstance(0)
                }
            }
        }

        // Practically endless, pages repeat via the modulo in getItem
        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
        }
    }
}
