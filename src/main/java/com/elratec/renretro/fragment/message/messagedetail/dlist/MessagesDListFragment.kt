/*
 * Shows the D-list message screen: it inflates its layout, gets a MessageDListViewModel scoped to
 * this fragment, and passes the conversation id from its navigation arguments to initView.
 */
package com.elratec.renretro.fragment.message.messagedetail.dlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment

class MessagesDListFragment : BaseFragment() {

    lateinit var model: MessageDListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_d_list_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment rather than its activity, so other fragments do not share this
        // instance.
        model = ViewModelProvider(this).get(MessageDListViewModel::class.java)

        // Without arguments, initView is never called.
        arguments?.let {
            val args = MessagesDListFragmentArgs.fromBundle(it)
            val conservationid = args.conservationid
            initView(conservationid)
        }
    }

    private fun initView(conservation: String) {

    }

    override fun isTabFragment(): Boolean {
        return false
    }
}
