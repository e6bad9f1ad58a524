/*
 * Shows the user's gold balance and transaction history. It first uses the values cached in
 * UserAmount and then a fresh getUserAmount request. A successful non-null response replaces the
 * cached transactions, and the list is redrawn only while isFragmentLive is true. Failure and
 * loading callbacks do nothing. _binding is set in onCreateView, and the render methods read it
 * through binding.
 */
package com.elratec.renretro.fragment.transactionPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentTransactionBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setTextSize
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.gold.GoldTransactions
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UserAmount

class TransactionFragment : BaseFragment() {
    private var _binding: FragmentTransactionBinding? = null
/**
 * Throws NullPointerException if read before onCreateView has set _binding.
 */
private val binding get() = _binding!!

    var transactionAdapter: TransactionAdapter?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            // An IllegalArgumentException from navigation is logged and not passed on, while other
            // exceptions propagate.
            try {
                findNavController().popBackStack()
            } catch (e:IllegalArgumentException){
                Log.v("NavigationError",e.localizedMessage)
            }
        }

        // Cached transactions appear at once, so the list is not blank while fetchList waits for
        // the network.
        if(isFragmentLive){
            showList(UserAmount.getGoldTransactions())
        }

        showGoldAmount(UserAmount.amount_2)

        fetchList()
    }

    private fun fetchList() {

        getApi().getUserAmount(
            object : ResponseListener<UserGold?> {
                override fun onResponseSuccess(response: UserGold?) {
                   if(response!=null){
                       UserAmount.setGoldTransactions(response.transactions)
                       if(isFragmentLive){
                           showList(UserAmount.getGoldTransactions())
                       }
                   }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {

                }

                override fun loading(isLoading: Boolean) {

                }
            })
    }

    /**
     * Shrinks the text for long numbers: 15000 gets size 10, 5000 gets size 12, and 1000 or less
     * keeps the layout's size. The order of the branches matters because anything above 10000 is
     * also above 1000.
     */
    fun showGoldAmount(amount:Int){
        binding.goldAmount.text = amount.toString()
        when {
            amount>10000 -> {
                binding.goldAmount.setTextSize(10)
            }
            amount>1000 -> {
                binding.goldAmount.setTextSize(12)
            }
        }
    }

    /**
     * An empty list hides the recycler and shows the empty text. Otherwise every call builds a new
     * layout manager, animator and adapter, so the cached render and the network render each
     * create their own adapter. The loading bar is hidden in both cases.
     */
    fun showList(list: List<GoldTransactions>){
        if(list.isEmpty()){
            binding.recyclerView.gone()
            binding.emptyText.show()
        } else {
            binding.emptyText.gone()
            binding.recyclerView.show()
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            transactionAdapter = TransactionAdapter(
                requireActivity(),
                baseContext,
                object : TransactionAdapter.OnClick {
                    override fun click(goldTransactions: GoldTransactions) {

                    }
                }
            )
            binding.recyclerView.adapter = transactionAdapter
            transactionAdapter?.replace(list)
        }
        binding.loadingBar.gone()
    }

    override fun isTabFragment() = false
}
