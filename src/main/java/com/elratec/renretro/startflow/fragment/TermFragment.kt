/*
 * Shows the page from the url_privacy resource in a web view, under the fixed legal title. Close
 * pops the navigation back stack rather than finishing the activity.
 */
package com.elratec.renretro.startflow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentTermconditionBinding

/**
 * The terms and privacy page, read before signing up. Close goes back to the screen that opened it.
 */
class TermFragment : BaseFragment() {

    private var _binding: FragmentTermconditionBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTermconditionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = getString(R.string.fragment_legal_title)
        binding.termWebView.loadUrl(getString(R.string.url_privacy))
        binding.close.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding together with the view keeps the fragment from holding on to the
        // destroyed view tree.
        _binding = null
    }

    override fun isTabFragment(): Boolean = false
}
