/*
 * Hosts the dlist message detail screen. It inflates its layout, gets a MessageDListViewModel
 * scoped to this fragment, and hands the conversation id from its navigation arguments to
 * initView.
 */
package com.lorlalor.renretro.fragment.message.messagedetail.dlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment

class MessagesDListFragment : BaseFragment() {


    override fun getIndex(): Int {
        return 918214
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun getRootView(): ViewGroup = LinearLayout(baseContext)

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var model: MessageDListViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       return inflater.inflate(R.layout.fragment_d_list_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model  = ViewModelProviders.of(this).get(MessageDListViewModel::class.java)
        // When there is no arguments bundle, initView is not called.
        arguments?.let {
            val conservationid = MessagesDListFragmentArgs.fromBundle(it).conservationid
            initView(conservationid)
        }
    }

    private fun initView(conservation : String){
    }


}
