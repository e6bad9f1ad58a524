/*
 * Lets the user pick an app language, either through two mutually exclusive Turkish and English
 * checkboxes or through a list of languages filtered by the app config. The presenter is built in
 * onViewCreated, and its constructor calls back into initView, which reads the navigation
 * arguments, restores the current choice and wires the listeners. Picking a language goes through
 * UserViewModel.updateLanguage. When that reports done, the change is reported, the screen leaves
 * the back stack, and the channel list is fetched again and stored in Constants. The chosen row is
 * also shown by widening it through its margins.
 */
package com.elratec.renretro.fragment.language

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elratec.renretro.R
import com.elratec.renretro.activity.CallTabFragmentProtocol
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentChangeLangBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.model.Channels
import com.elratec.renretro.model.Language
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.ui.OnItemClickListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.Constants
import kotlin.math.roundToInt

class LanguageFragment : BaseFragment(), LanguageContractInterface.View {
    interface NextListener {
        fun onNext ()
    }

    //BINDING
    private var _binding: FragmentChangeLangBinding? = null
    /**
     * Non-null view of the binding; it is valid only once onCreateView has set _binding, otherwise
     * the !! throws.
     */
    private val binding: FragmentChangeLangBinding get() = _binding!!

    lateinit var presenter: LanguagePresenter
    var adapter: LanguageAdapter? = null
    private val args: LanguageFragmentArgs by navArgs()
    lateinit var userViewModel: UserViewModel
    /**
     * Holds the host activity as CallTabFragmentProtocol; inside this class it shadows the
     * Fragment's own context property.
     */
    private var context: CallTabFragmentProtocol? = null

    lateinit var selectedLang: String
    var isProfile: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CallTabFragmentProtocol, otherwise this cast throws
        // ClassCastException.
        this.context = context as CallTabFragmentProtocol
    }

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentChangeLangBinding.inflate (inflater, container, false)
        return binding.root
    }

    override fun onViewCreated (view: View, savedInstanceState: Bundle?) {
        super.onViewCreated (view, savedInstanceState)

        // Constructing the presenter runs initView right away, so it must come after the binding
        // is inflated; userViewModel is assigned only afterwards.
        presenter =  LanguagePresenter(this, baseContext.api)

        binding.text1.setLatoBold (requireActivity ())
        binding.text2.setLatoBold (requireActivity ())

        userViewModel = ViewModelProvider(this, UserViewModelFactory (api, baseContext.persistanceLayer))
            .get(UserViewModel::class.java)
    }

    override fun initView() {
        binding.close.setOnClickListener {
            presenter.close()
        }
        selectedLang = args.getLANG()
        isProfile = args.getPROFILE()

        // The initial check is set before the listeners below are attached, so restoring the
        // current language does not call updateLanguage. Any code other than "tr" or "en" leaves
        // both boxes unchecked.
        if (selectedLang == "tr") {
            binding.checkTurkish.isChecked = true
            selectedTurkish()
        } else if (selectedLang == "en") {
            binding.checkEnglish.isChecked = true
            selectedEnglish()
        }
        binding.checkTurkish.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking the other box fires its listener with isChecked false, which does
                // nothing, so only one box stays checked and only one update is sent.
                binding.checkEnglish.isChecked = false
                updateLanguage("tr")
                selectedTurkish()
            }
        }

        binding.checkEnglish.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkTurkish.isChecked = false
                updateLanguage("en")
                selectedEnglish()
            }
        }

        // Tapping the row checks its box, which goes through the listener above; tapping an
        // already checked row changes nothing and sends no update.
        binding.turkish.setOnClickListener {
            binding.checkTurkish.isChecked = true
        }
        binding.english.setOnClickListener {
            binding.checkEnglish.isChecked = true
        }

        adapter = LanguageAdapter(selectedLang)

        // Only show the languages enabled in the app config ("-" separated short names)
        val languageList = AppConfigObj.getLanguageList()
        val languages = Constants.createLanguages(baseContext)
        // For example, a config of "tr-en" keeps only languages whose shortName is "tr" or "en",
        // in the order createLanguages returns them.
        val languageListArr = languageList.split("-")
        val filteredLanguages =  languages.filter{ languageListArr.contains(it.shortName) }

        adapter?.replace(filteredLanguages)

        adapter?.setOnClickListener(onItemClickListener)

        binding.recyclerview.layoutManager = LinearLayoutManager(baseContext)
        binding.recyclerview.itemAnimator = DefaultItemAnimator()
        binding.recyclerview.addItemDecoration(DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL))
        binding.recyclerview.adapter = adapter
    }

    /**
     * Scales by logical display density, e.g. 45 dp at density 3 gives 45 * 3 = 135 px.
     */
    private fun dpFormat(dp: Int): Int {
        val metrics = requireContext().resources.displayMetrics
        return (dp * metrics.density).roundToInt()
    }

    /**
     * The chosen row gets 16 dp side margins and the other row 45 dp, so the chosen one is drawn
     * wider; at density 2 that is 32 px against 90 px. selectedEnglish mirrors this.
     */
    private fun selectedTurkish() {
        val englishParams = binding.english.layoutParams as ViewGroup.MarginLayoutParams
        englishParams.setMargins(dpFormat(45), dpFormat(8), dpFormat(45), dpFormat(8))
        binding.english.layoutParams = englishParams
        val turkishParams = binding.turkish.layoutParams as ViewGroup.MarginLayoutParams
        turkishParams.setMargins(dpFormat(16), dpFormat(8), dpFormat(16), dpFormat(8))
        binding.turkish.layoutParams = turkishParams
    }

    private fun selectedEnglish() {
        val englishParams = binding.english.layoutParams as ViewGroup.MarginLayoutParams
        englishParams.setMargins(dpFormat(16), dpFormat(8), dpFormat(16), dpFormat(8))
        binding.english.layoutParams = englishParams
        val turkishParams = binding.turkish.layoutParams as ViewGroup.MarginLayoutParams
        turkishParams.setMargins(dpFormat(45), dpFormat(8), dpFormat(45), dpFormat(8))
        binding.turkish.layoutParams = turkishParams
    }

    var indexx = -1
    /**
     * A list tap saves the tapped language, then pops this screen once with close and fetches
     * channels again; only a successful fetch replaces the list in Constants, since the loading
     * and failure callbacks do nothing.
     */
    private val onItemClickListener = OnItemClickListener<Language> { language ->
        userViewModel.updateLanguage(api, language.shortName, object : UserViewModel.DoneListener { override fun done() {
            BIDAppReporter.getInstance().reportLanguageChange();
            this@LanguageFragment.close()
            api.fetchChannels(object : ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels?) {
                    Constants.setChannelList(response?.channels)
                }

                override fun loading(isLoading: Boolean) {
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                }
            })
        } }
        )
    }

    /**
     * Unlike a list tap, this pops the back stack down to and including the settings destination
     * once the update is done.
     */
    fun updateLanguage(lang: String) {
        userViewModel.updateLanguage(api, lang, object : UserViewModel.DoneListener {
            override fun done() {
                BIDAppReporter.getInstance().reportLanguageChange()
                findNavController().popBackStack(R.id.settingsFragment, true)

                api.fetchChannels(object : ResponseListener<Channels> {
                    override fun onResponseSuccess(response: Channels?) {
                        Constants.setChannelList(response?.channels)
                    }

                    override fun loading(isLoading: Boolean) {
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    }
                })
            }
        })
    }

    /**
     * backProfile, backSettings and close each pop one entry.
     */
    override fun backProfile() {
        findNavController().popBackStack()
    }

    override fun backSettings() {
        findNavController().popBackStack()
    }

    override fun close() {
        findNavController().popBackStack()
    }

    /**
     * There is nothing to refresh on this screen.
     */
    override fun updateData() {}
    override fun isTabFragment(): Boolean {
        return false
    }
}
