/*
 * Screen for the user's gold balance and transaction history. On view creation it first shows the
 * values cached in UserAmount, then asks api for fresh data; on success the cached transaction
 * list is overwritten and the list is drawn again. showList runs its work 250 ms later and skips
 * it if the view is gone by then. It switches between the list and the empty text, attaches a new
 * adapter each time and hides the loading bar in both cases. The loading and failure callbacks do
 * nothing, so on failure the cached list stays on screen.
 */
package com.lorlalor.renretro.fragment.transactionPage

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.setTextSize
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.gold.GoldTransactions
import com.lorlalor.renretro.model.gold.UserGold
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserAmount

class TransactionFragment : BaseFragment() {

    override val index: Int
        get() = 1240129
    override val isTabFragment: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction, container, false)
    }

    /**
     * Stays null until the first non-empty showList run, and is replaced by a new instance on each
     * later one.
     */
    var transactionAdapter: TransactionAdapter? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.new_back_white)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // A navigation IllegalArgumentException is logged instead of crashing the app.
            try {
                findNavController().popBackStack()
            } catch (e: IllegalArgumentException) {
                Log.v("NavigationError", e.localizedMessage)
            }
        }
        // Cached data is drawn first so the screen is not blank while the request runs; fetchList
        // then redraws it with whatever the server returns.
        showList(UserAmount.goldTransactions)
        showGoldAmount(UserAmount.getAmount())
        fetchList()
    }

    /**
     * Returns a new, empty LinearLayout rather than the layout inflated in onCreateView.
     */
    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext)
    }

    fun fetchList() {
        api.getUserAmount(object : ResponseListener<UserGold> {
            override fun onResponseSuccess(response: UserGold?) {
                // A null response is ignored and the cached list stays as drawn.
                if (response != null) {
                    // Writing to the shared UserAmount cache means the next call to onViewCreated
                    // shows this list immediately.
                    UserAmount.goldTransactions = response.transactions
                    showList(UserAmount.goldTransactions)
                }
            }

            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    /**
     * Both limits are exclusive: 1000 keeps the layout's size, 1001 to 10000 get 12 and 10001 or
     * more get 10.
     */
    fun showGoldAmount(amount: Int) {
        requireView().findViewById<AppCompatTextView>(R.id.goldAmount).text = amount.toString()
        when {
            amount > 10_000 -> {
                requireView().findViewById<TextView>(R.id.goldAmount).setTextSize(10)
            }
            amount > 1000 -> {
                requireView().findViewById<TextView>(R.id.goldAmount).setTextSize(12)
            }
        }
    }

    fun showList(list: List<GoldTransactions>) {
        // The no-argument Handler posts to the calling thread's looper; here it is called from
        // onViewCreated and from the response callback.
        Handler().postDelayed({
            // The fragment's view may be destroyed during the delay, and requireView would then
            // throw.
            if (view == null) return@postDelayed
            if (list.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).gone()
                requireView().findViewById<TextView>(R.id.emptyText).show()
            } else {
                requireView().findViewById<TextView>(R.id.emptyText).gone()
                requireView().findViewById<RecyclerView>(R.id.recyclerView).show()
                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                    LinearLayoutManager(context)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator =
                    DefaultItemAnimator()
                // The divider is added only while none exists, so repeated calls do not stack
                // dividers.
                if (requireView().findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount == 0) requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                    DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL)
                )
                transactionAdapter =
                    TransactionAdapter(baseContext, object : TransactionAdapter.OnClick {
                        override fun click(goldTransactions: GoldTransactions) {

                        }
                    })
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    transactionAdapter
                transactionAdapter?.replace(list)
            }
            // Runs for both empty and non-empty lists, so the loading bar is hidden after the
            // first delayed draw.
            requireView().findViewById<ProgressBar>(R.id.loadingBar).gone()
        }, 250)
    }
}
