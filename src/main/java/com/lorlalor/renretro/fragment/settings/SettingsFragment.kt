/*
 * Builds the settings screen: a list of rows for language, legal terms, password, help, sign-out,
 * friend and double-call limits, the plus subscription and gold transactions. Each row's click
 * usually sends a report event and then calls the presenter. The presenter answers through the
 * View interface methods below, which navigate or sign out. User data comes from the
 * fragment-scoped UserViewModel: it is observed once the view exists and refreshed on every
 * resume. The observer redraws the language flag and the two limit labels. onCreateView must run
 * before initView, because initView looks up every view from rootView.
 */
package com.lorlalor.renretro.fragment.settings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.renretro.biduilibrary.models.user.User
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.activity.DemoActivity
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.service.LoginService
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SettingsFragment : BaseFragment(), SettingsContractInterface.View {


    lateinit var changeLanguage: LinearLayout
    lateinit var policy: LinearLayout
    lateinit var password: LinearLayout
    lateinit var help: LinearLayout
    lateinit var exit: LinearLayout
    lateinit var toolbar: Toolbar

    lateinit var addFriendContainer: LinearLayout
    lateinit var doubleTimeContainer: LinearLayout

    lateinit var openRenretroPlus: LinearLayout
    lateinit var goldTransaction: LinearLayout

    lateinit var addFriendLimit: TextView
    lateinit var doubleTimeLimit: TextView
    lateinit var languageFlag: ImageView

    lateinit var lytRoot: RelativeLayout
    lateinit var presenter: SettingsPresenter
    lateinit var context: CallTabFragmentProtocol

    var disposable: Disposable? = null
    lateinit var userViewModel: UserViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CallTabFragmentProtocol, or this cast throws
        // ClassCastException when the fragment is attached.
        this.context = context as CallTabFragmentProtocol
    }

    /**
     * No code in this class ever changes this value, so getIndex always returns 0.
     */
    var indexx: Int = 0

    override fun isTabFragment(): Boolean {
        return false
    }

    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_settings, container, false)
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so the same instance
        // outlives configuration changes but not the fragment.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The presenter gets this fragment as its View, so its callbacks land in the override
        // methods below.
        presenter = SettingsPresenter(this@SettingsFragment, api, baseContext.globalsX)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so updates
        // never reach views from an old inflation.
        userViewModel.userLiveData.observe(viewLifecycleOwner, Observer {
            Log.printUserView("Setting: ${it.language}")
            updateUserViewData(it)
        })

    }


    override fun initView() {
        // lytRoot and toolbar ids live in the com.elratec resource package
        lytRoot = rootView.findViewById(com.elratec.renretro.R.id.lytRoot)
        toolbar = rootView.findViewById(com.elratec.renretro.R.id.toolbar)

        changeLanguage = rootView.findViewById(R.id.change_lang)
        policy = rootView.findViewById(R.id.container_close_policy)
        password = rootView.findViewById(R.id.container_password)
        help = rootView.findViewById(R.id.container_help)
        exit = rootView.findViewById(R.id.container_ext)

        addFriendContainer = rootView.findViewById(R.id.container_add_friend)
        doubleTimeContainer = rootView.findViewById(R.id.container_double_time)
        openRenretroPlus = rootView.findViewById(R.id.container_blindidplus)
        goldTransaction = rootView.findViewById(R.id.container_gold_transaction)

        changeLanguage.setOnClickListener {
            BIDReporter.reportLanguageFromSettings()
            presenter.openLanguage()
        }

        policy.setOnClickListener {
            BIDReporter.reportClickTd()
            presenter.openPolicy()
        }

        password.setOnClickListener {
            BIDReporter.reportChangePassword()
            presenter.openPassword()
        }

        help.setOnClickListener {
            BIDReporter.reportClickHelp()
            presenter.openSupport()
        }
        // Sign-out needs confirmation: nothing past the report event runs until the dialog's
        // next() fires. The online status is cleared first, and then presenter.exit starts the
        // sign-out.
        exit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BIDReporter.reportClickSignOut()
                BIDDialogManager.showLogoutDialog(baseContext, object : BIDDialogManager.NextListener {
                    override fun next() {
                        (baseContext as DemoActivity).firebaseService?.setStatus(false)
                        BIDReporter.reportSignOut()
                        presenter.exit()
                    }
                })
            }
        })

        addFriendContainer.setOnClickListener {
            presenter.clickAddFriend()
        }

        doubleTimeContainer.setOnClickListener {
            presenter.clickDoubleTime()
        }

        openRenretroPlus.setOnClickListener {
            BIDReporter.reportPlusFromSettings()
            presenter.clickRenretroPlus()
        }

        goldTransaction.setOnClickListener {
            presenter.clickGoldTransaction()
        }

        languageFlag = rootView.findViewById(R.id.flag)
        doubleTimeLimit = rootView.findViewById(R.id.settings_double_time_limit)
        addFriendLimit = rootView.findViewById(R.id.settings_add_friends_limit)

        toolbar.setNavigationIcon(R.drawable.new_back_white)
        // Back goes through the presenter rather than popping the stack directly, so the presenter
        // can decide what closing does.
        toolbar.setNavigationOnClickListener {
            presenter.close()
        }
    }

    override fun getIndex(): Int {
        return indexx
    }

    override fun getRootView(): ViewGroup {
        return lytRoot
    }

    override fun close() {
        findNavController().popBackStack()
    }

    /**
     * Draws the same output as updateUserViewData, but for the Room entity User instead of the
     * library model.
     */
    override fun updateViewData(user: com.lorlalor.renretro.room.entity.User) {
        baseContext.runOnUiThread({
            // The !! throws NullPointerException if the user's language code has no entry in
            // Constants.languageMap.
            Picasso.get().load(Constants.languageMap(baseContext)[user.language]!!.resId).into(languageFlag)
            // The denominator is the larger of the available count and the level limit, so the
            // label never shows more used than allowed. For example, available 5 with level limit
            // 3 shows "5/5", and available 2 with limit 3 shows "2/3".
            val doubleLimit = if (user.limits.availableDoubleCall > user.level.doubleLimit) user.limits.availableDoubleCall else user.level.doubleLimit
            val friendLimit = if (user.limits.availableFriendRequest > user.level.friendLimit) user.limits.availableFriendRequest else user.level.friendLimit
            doubleTimeLimit.text = "${user.limits.availableDoubleCall}/$doubleLimit"
            addFriendLimit.text = "${user.limits.availableFriendRequest}/$friendLimit"
        })
    }


    /**
     * Called from the LiveData observer; runOnUiThread makes the view writes safe to call from any
     * thread.
     */
    fun updateUserViewData(user: User) {
        baseContext.runOnUiThread({
            Picasso.get().load(Constants.languageMap(baseContext)[user.language]!!.resId).into(languageFlag)
            val doubleLimit = if (user.limits.availableDoubleCall > user.level.doubleLimit) user.limits.availableDoubleCall else user.level.doubleLimit
            val friendLimit = if (user.limits.availableFriendRequest > user.level.friendLimit) user.limits.availableFriendRequest else user.level.friendLimit
            doubleTimeLimit.text = "${user.limits.availableDoubleCall}/$doubleLimit"
            addFriendLimit.text = "${user.limits.availableFriendRequest}/$friendLimit"
        })
    }

    override fun openLanguage(userLang: String) {
        val action = SettingsFragmentDirections.actionSettingsFragmentToLanguageFragment()
        // Passes the current language so the language screen can mark it. PROFILE false tells that
        // screen it was opened from settings, not from the profile.
        action.setLANG(userLang)
        action.setPROFILE(false)
        findNavController().navigate(action)
    }

    override fun openPassword() {
        findNavController().navigate(R.id.action_settingsFragment_to_renewPasswordFragment)
    }


    override fun openPolicy() {
        val url = getString(R.string.url_privacy)
        val title = getString(R.string.fragment_legal_title)
        // The URL goes in as the required argument and again through setUrl; policy and support
        // differ only in their URL and title strings.
        val action = SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(url)
        action.setTitle(title)
        action.setUrl(url)
        findNavController().navigate(action)
    }

    override fun openSupport() {
        val url = getString(R.string.url_faq)
        val title = getString(R.string.help_and_faq)
        val action = SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(url)
        action.setTitle(title)
        action.setUrl(url)
        findNavController().navigate(action)
    }

    override fun openSubscribePage(string: String) {
        // Opens the purchase page with "Settings" as its source and SubscribeActivityKT.subs as
        // its product set.
        baseContext.openPurchaseKTPage("Settings", SubscribeActivityKT.subs)
    }

    override fun openTransaction() {
        // findNavController throws IllegalStateException when the fragment has no NavController.
        // That exception is swallowed, so the tap does nothing instead of crashing.
        try {
            findNavController().navigate(R.id.action_settingsFragment_to_transactionFragment)
        } catch (ex: IllegalStateException) {

        }
    }

    /**
     * Tears down the session in this order: the login service, its logout, Firebase and Facebook
     * sign-out, then the persisted user.
     */
    override fun onExit() {
        LoginService.stop(baseContext!!)
        LoginService.logout(baseContext!!)
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        baseContext.persistanceLayer.removeUser()
        // Handler() binds to the calling thread's Looper, so the delayed block runs on that
        // thread.
        val handler = Handler()

        // After 200 ms, all Room users are cleared on the IO scheduler. The create block never
        // emits, so subscribe only runs the delete. UserObject.user is nulled inside the same
        // delayed block.
        handler.postDelayed({
            Observable.create<String> {
                baseContext.globalsX.room.userDao().removeAll()
            }.subscribeOn(Schedulers.io()).subscribe()
            UserObject.user = null

        }, 200)
        // The splash screen opens and the activity finishes right away, before the delayed cleanup
        // has run.
        baseContext?.openSplashActivity()
        baseContext?.finish()
    }


    override fun onResume() {
        super.onResume()
        com.lorlalor.renretro.utils.Log.v("Watcher", name() + " onResume")
        // Asks the ViewModel to reload the user; the observer from onViewCreated then redraws the
        // flag and limits.
        userViewModel.getUser("onresume")
    }


    override fun onPause() {
        super.onPause()
        // The ?. skips dispose when no subscription is held.
        disposable?.dispose()
    }

}
