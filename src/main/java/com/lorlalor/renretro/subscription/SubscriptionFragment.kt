/*
 * Builds a subscription screen with one selectable card per product that appears both in the
 * purchase manager's sku list and in the activity's product map. Card taps and the continue button
 * pass the chosen sku to the activity's subscribe call. A child ViewPager loops through six promo
 * pages: the adapter reports a huge count and maps each position modulo 6, and the indicator uses
 * the same modulo. Between onResume and onPause, a handler moves the pager forward one page every
 * five seconds. If the fragment is still live, the preselected sku is highlighted after 600 ms and
 * the continue button shakes after five seconds.
 */
package com.lorlalor.renretro.subscription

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
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.shake
import com.lorlalor.renretro.model.response.SkuResponse
import com.lorlalor.renretro.ui.NotSwipeableViewPager
import com.lorlalor.renretro.ui.newdesign.custom.BIDSubsItem
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.InAppPurchaseManager
import com.rd.PageIndicatorView
import java.util.ArrayList

class SubscriptionFragment : BaseFragment() {

    lateinit var bottomPager: NotSwipeableViewPager
    lateinit var closeButton: AppCompatButton
    lateinit var adapter: SubscriptionFragment.ViewPagerAdapter

    private var pagingEnabled = false
    private val pagingHandler = Handler()

    private var fromPopUp = false

    private var skuDetails: SkuDetails? = null
    private var skuPopularDetails: SkuDetails? = null
    private var skuRegularDetails: SkuDetails? = null
    private var skuFitDetails: SkuDetails? = null

    private val PAGING_TIME: Long = 5000L

    private var fromString: String = ""

    internal var sku: SkuResponse.Sku? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscription_v2,container,false)
    }

    /**
     * Highlights the card whose sku matches the argument and clears every other child of the cards
     * row. Each child is cast to BIDSubsItem, so the row must hold only such items. If nothing
     * matches, every card ends up unselected.
     */
    fun allUnSelect(sku: String) {
        val skuItem = requireView().findViewById<LinearLayout>(R.id.cards)

        skuItem.let {
            for (item in it.children) {
                if ((item as BIDSubsItem).getSku()  == sku) {
                    item.select()
                } else {
                    item.unSelect()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomPager = view.findViewById(R.id.bottomPager)
        closeButton = view.findViewById(R.id.btnClose)

        val fragmentManager = childFragmentManager
        adapter = ViewPagerAdapter(fragmentManager)
        bottomPager.offscreenPageLimit = 0
        bottomPager.adapter = adapter

        bottomPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Positions grow without bound, so they are folded into the six dots; for example,
                // position 13 selects dot 1.
                requireView().findViewById<PageIndicatorView>(R.id.indicator).selection = position % 6
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        requireView().findViewById<PageIndicatorView>(R.id.indicator).setCount(6)
        requireView().findViewById<PageIndicatorView>(R.id.indicator).selection = 0
        bottomPager.setPagingEnabled(true)

        view.let {
            // A null list produces no cards. The list is walked back to front and cards are
            // appended in that order, so the first sku in the list ends up rightmost.
            val skus = InAppPurchaseManager.getInstance().getSkus() ?: arrayListOf()
            for(sku in skus.reversed()) {
                val details = BaseActivity.availableProducts[sku.sku]
                val item = BIDSubsItem(baseContext)
                // A sku with no entry in availableProducts gets no card and can never become the
                // preselected sku.
                details?.let {
                    item.setSubsItem(sku, it)
                    item.onClickListener(object : BIDSubsItem.SubsItemClickListener{
                        override fun onClick(skue: SkuResponse.Sku) {
                            // A tap records the card as the current choice, highlights it and
                            // starts the purchase immediately, without waiting for the continue
                            // button.
                            this@SubscriptionFragment.sku = skue
                            BIDReporter.reportLogDna("click_" + this@SubscriptionFragment.sku?.sku)
                            allUnSelect(skue.sku)
                            baseContext.subscribe(skue.sku)
                        }
                    })

                    // If several skus are marked best value, the last one visited wins, which is
                    // the earliest of them in the manager's list.
                    if (sku.bestValue) {
                        this.sku = sku
                    }

                    // Zero width with weight 1 splits the row width equally among however many
                    // cards were added.
                    item.layoutParams = LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)

                    view.findViewById<LinearLayout>(R.id.cards).addView(item)
                }
            }

            // This captures the preselection as it stands now. The isFragmentLive check skips the
            // highlight if the fragment is no longer live when the delay ends.
            sku?.let {
                Handler().postDelayed({
                    if (isFragmentLive)
                        allUnSelect(it.sku)
                }, 600)
            }


            // The sku is read at click time, so the latest tapped card or the preselection is
            // used. If there is neither, the click does nothing.
            view.findViewById<AppCompatButton>(R.id.btnContinuePurchase).setOnClickListener {
                sku?.let {
                    baseContext.subscribe(it.sku)
                }
            }

            Handler().postDelayed({
                if (isFragmentLive) {
                    view.findViewById<AppCompatButton>(R.id.btnContinuePurchase)?.let {
                        it.shake()
                    }
                }

            }, 5000)

            closeButton.setOnClickListener {
                baseContext.finish()
            }

            view.findViewById<AppCompatImageView>(R.id.closeX).setOnClickListener {
                baseContext.finish()
            }

            view.findViewById<AppCompatButton>(R.id.restorePurchase).setOnClickListener {
                BIDReporter.reportRestorePurchase()
                // The toast and the subscription re-check happen only when restorePurchase reports
                // true.
                if (baseContext.restorePurchase()) {
                    baseContext.showToast(getString(R.string.update_subscription))
                    baseContext.checkPreviousSubscriptions()
                }
            }
        }


    }

    override fun getRootView(): ViewGroup = LinearLayout(baseContext)

    override fun getIndex(): Int {
        return 0
    }

    override fun isTabFragment(): Boolean {
        return false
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
        // Each tick scrolls smoothly one page further. The adapter's count is effectively endless,
        // so in practice the pager never reaches a last page.
        pagingHandler.postDelayed({
            if (pagingEnabled) {
                bottomPager.setCurrentItem(bottomPager.currentItem + 1, true)
                startPaging()
            }
        }, PAGING_TIME)
    }

    override fun onPause() {
        super.onPause()
        pagingEnabled = false
        // This clears every pending post on pagingHandler, and the cleared flag stops a tick that
        // is already running from scheduling another.
        pagingHandler.removeCallbacksAndMessages(null)
    }

    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()

        override fun getItem(position: Int): Fragment {
            // A new PagerFragment is created for position modulo 6; for example, position 8 gives
            // page 2. The else branch is only reached for negative positions.
            return when(position % 6) {
                0 -> {PagerFragment.newInstance(0)}
                1 -> {PagerFragment.newInstance(1)}
                2 -> {PagerFragment.newInstance(2)}
                3 -> {PagerFragment.newInstance(3)}
                4 -> {PagerFragment.newInstance(4)}
                5 -> {PagerFragment.newInstance(5)}
                else -> {PagerFragment.newInstance(0)}
            }
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
        }

        // Practically endless; the six pages repeat in a loop.
        override fun getCount(): Int {
            return Integer.MAX_VALUE
        }
    }
}
