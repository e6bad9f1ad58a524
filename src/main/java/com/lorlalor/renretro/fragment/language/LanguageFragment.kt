/*
 * Shows a list of languages in a RecyclerView, saves the tapped one through UserViewModel, then
 * pops itself off the navigation back stack. onCreateView inflates the layout and builds a
 * LanguagePresenter, whose init block calls initView back on this fragment, so views and
 * navigation arguments are wired before onCreateView returns. The toolbar's back button goes
 * through the presenter's close to this fragment's close. An item tap goes straight to the view
 * model and, once that reports done, logs the change and closes.
 */
package com.lorlalor.renretro.fragment.language

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.model.Language
import com.lorlalor.renretro.ui.OnItemClickListener
import com.lorlalor.renretro.ui.adapters.LanguageAdapter
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.BIDAppReporter

class LanguageFragment : BaseFragment(), LanguageContractInterface.View {
    lateinit var recyclerView: RecyclerView
    // JVM getter renamed so it does not clash with the overridden getRootView()
    @get:JvmName("getRootView_2")
    lateinit var rootView: android.view.View
    private var callTabFragmentProtocol: CallTabFragmentProtocol? = null
    lateinit var lytRoot: RelativeLayout
    lateinit var toolbar: Toolbar
    lateinit var presenter: LanguagePresenter
    var indexx = -1
    lateinit var userViewModel: UserViewModel
    lateinit var selectedLang: String
    var isProfile = false
    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CallTabFragmentProtocol; any other host makes this cast
        // throw ClassCastException on attach.
        callTabFragmentProtocol = context as CallTabFragmentProtocol
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_change_lang, container, false)
        rootView.setTag(tag)
        // Constructing the presenter runs initView synchronously, so rootView must already be
        // inflated before this line.
        presenter = LanguagePresenter(this, baseContext.api, baseContext.globalsX)
        return rootView
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // userViewModel is only assigned here, after initView has already attached the click
        // listener, so item taps rely on this having run.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    override fun initView() {
        // From here rootView points at the lytRoot child, so the following lookups search inside
        // it.
        rootView = rootView.findViewById(com.elratec.renretro.R.id.lytRoot)
        recyclerView = rootView.findViewById<View>(com.elratec.renretro.R.id.recyclerview) as RecyclerView
        toolbar = rootView.findViewById<View>(com.elratec.renretro.R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(R.drawable.new_back_white)
        toolbar.setNavigationOnClickListener { presenter.close() }
        // LANG and PROFILE come from this destination's Safe Args; LANG is handed to the adapter
        // as the selected language.
        val safeArgs: LanguageFragmentArgs by navArgs()
        selectedLang = safeArgs.LANG
        isProfile = safeArgs.PROFILE
        recyclerView.layoutManager = LinearLayoutManager(baseContext)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = LanguageAdapter(baseContext, selectedLang, onItemClickListener)
    }

    /**
     * indexx starts at -1 and nothing in this class changes it.
     */
    override fun getIndex(): Int {
        return indexx
    }


    override fun getRootView(): ViewGroup {
        return lytRoot
    }

    override fun updateData() {

    }
    override fun backProfile() {
        findNavController().popBackStack()
    }

    override fun backSettings() {
        findNavController().popBackStack()
    }

    /**
     * Passes the item's short name to the view model; the screen only closes inside done(), so it
     * stays open until the update reports completion.
     */
    private val onItemClickListener: OnItemClickListener<Language> =
        OnItemClickListener<Language> { item ->
            userViewModel.updateLanguage(api, item.getShortName(), object : UserViewModel.DoneListener {
                override fun done() {
                    BIDAppReporter.getInstance().reportLanguageChange()
                    close()
                }
            })
        }

    override fun close() {
        findNavController().popBackStack()
    }


    interface NextListener {
        fun onNext()
    }


}
