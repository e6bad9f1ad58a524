/*
 * Shows the purchased-state layout, and when its root layout is tapped it shows a progress dialog
 * and finishes the hosting activity.
 */
package com.lorlalor.renretro.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment

class PurchasedFragment : BaseFragment() {
    override val index: Int
        get() = 0

    /**
     * Each read builds a new, empty LinearLayout from baseContext; it is not the inflated layout.
     */
    override val rootView: ViewGroup
        get() = LinearLayout(baseContext)

    override val isTabFragment: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_purchased, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() is non-null here because onViewCreated runs after onCreateView has returned
        // the inflated view.
        getView()!!.findViewById<LinearLayout>(R.id.lytRoot)
            .setOnClickListener {
                showProgressDialog()
                baseContext.finish()

            }
    }


}
