/*
 * Supplies a tab fragment whose screen is the fragment_tab_question layout, inflated without
 * attaching it to the container. It reports itself to the base class as a tab fragment with index
 * 0 and the name view_renretro_direct.
 */
package com.elratec.renretro.fragment.direct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment

class QuestionTabFragment : BaseFragment() {

    override fun name(): String {
        return "view_renretro_direct"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_tab_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

    /**
     * This works only after onCreateView has produced a view. Before that, or after the view is
     * destroyed, the non-null assertion throws.
     */
    fun getRootView(): ViewGroup {
        return view!!.findViewById<LinearLayout>(R.id.lytRoot)
    }

    fun getIndex(): Int {
        return 0
    }

    override fun isTabFragment(): Boolean {
        return true
    }
}
