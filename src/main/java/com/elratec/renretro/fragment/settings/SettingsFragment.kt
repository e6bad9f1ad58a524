/*
 * Implements the settings screen: it wires rows of the layout to presenter calls, navigation
 * actions, a mail composer, a launcher-icon switch, and the sign-out and account-deletion flows,
 * and it is the view side of the settings contract. Row clicks go to SettingsPresenter, and the
 * open and close methods here do the navigation, ignoring navigation exceptions. UserViewModel is
 * created in onViewCreated and refreshed in onResume, and its LiveData drives the premium label
 * and the language flag. Sign-out and deletion both clear shared static state, and when a Google
 * account is cached they wait for Google sign-out to succeed first.
 */
package com.elratec.renretro.fragment.settings

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.CallTabFragmentProtocol
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.QuickBloxService
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentSettingsBinding
import com.elratec.renretro.extentions.navigateWith
import com.elratec.renretro.extentions.sendMail
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.qbimp.LoginService
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.ProgressIndicator
import com.github.hariprasanths.bounceview.BounceView
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth

import io.reactivex.disposables.Disposable

class SettingsFragment : BaseFragment(), SettingsContractInterface.View {
    //region Fields

    lateinit var presenter: SettingsPresenter
    /**
     * Set in onCreateView and read through the binding property below, whose !! throws
     * NullPointerException while this is still null.
     */
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Created in onViewCreated, so the observer and onResume depend on the view having been
     * created first.
     */
    lateinit var userViewModel: UserViewModel
    /**
     * Built in onViewCreated, shown while the delete-account request runs, and dismissed on either
     * response or error.
     */
    private var loadingDialog: AlertDialog? = null
    lateinit var callTabProtocol: CallTabFragmentProtocol

    //endregion
    //region Fragment Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host implements CallTabFragmentProtocol,
        // so this fragment can only be attached to such a host.
        this.callTabProtocol = context as CallTabFragmentProtocol

    }

    override fun isTabFragment(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Safe to read through the non-null getter here because _binding was assigned on the line
        // above.
        return binding.root
    }

    private val binding: FragmentSettingsBinding
        get() = _binding!!




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment rather than its view; the factory takes the API client and the
        // host's persistence layer.
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)).get(UserViewModel::class.java)
        presenter = SettingsPresenter(this, api)
        binding.text2.setLatoBold(this.requireActivity())
        binding.text3.setLatoBold(this.requireActivity())
        binding.text4.setLatoBold(this.requireActivity())
        binding.text5.setLatoBold(this.requireActivity())
        binding.text6.setLatoBold(this.requireActivity())

       // Chooses the drawable by API level: API 24 (N) and above get gold_setting, and older
       // devices get gold_setting_older.
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           binding.settingIcon.setImageResource(R.drawable.gold_setting)
       }
       else {
           binding.settingIcon.setImageResource(R.drawable.gold_setting_older)

       }
        loadingDialog = ProgressIndicator.loadingDialog(baseContext)
        // Observed with viewLifecycleOwner so delivery stops with the view; each emitted user
        // refreshes the premium label and the flag.
        userViewModel.userLiveData.observe(viewLifecycleOwner) { user ->

            Log.printUserView("Setting: ${user.language}")
            updateUserViewData(user)
        }
        binding.textChangeIcon.setLatoBold(this.requireActivity())
        // The initial state comes from the stored preference and is set before the listener is
        // attached, so it does not fire the listener.
        binding.iconSwitch.isChecked = PermissionUtil.getIsProIconActive(requireContext())
        binding.iconSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

            if (UserViewModel.userX?.isPremium == true) {
                if (isChecked) {
                    PermissionUtil.setIsProIconActive(requireContext(), true)
                    setIconLauncher(LAUNCHER_ICON.PRO)
                } else {
                    PermissionUtil.setIsProIconActive(requireContext(), false)
                    setIconLauncher(LAUNCHER_ICON.STANDARD)
                }
            }
            else {
                if(isChecked) {
                    Dialog.universalInfo2(layoutInflater, requireActivity(), "Bu özellikten sadece Plus kullanıcıları yararlanabilir!") {
                        binding.iconSwitch.isChecked = false
                    }
                }
            }
        }
        binding.containerContactUS.setOnClickListener {
            // Opens a mail composer to the support address with the about string as subject; the
            // current username, possibly null, is the last argument.
            sendMail(baseContext, arrayOf("support@contact.example"), getString(R.string.aboutRenretro), UserViewModel.userX?.username)
        }
        binding.containerDeleteAccount.setOnClickListener {
            Dialog.deleteAccountDialog(layoutInflater, requireActivity()) { result ->
                if (result) {
                    loadingDialog?.show()
                    // The !! throws if userX is null. On success afterDelete clears session state.
                    // On error the dialog is dismissed, the failure is logged and a message is
                    // shown.
                    api.deleteAccount(UserViewModel.userX?.id!!) { response, error ->
                        response?.let {
                            loadingDialog?.dismiss()
                            afterDelete()
                        }
                        error?.let {
                            loadingDialog?.dismiss()
                            Log.v("Watcher", "${name()} deleteAccount failed: $it")
                            // activity is null once the fragment is detached, and then the error
                            // message is skipped.
                            activity?.let { act ->
                                Dialog.universalInfo2(layoutInflater, act, "Hesap silinemedi. Lütfen tekrar deneyin.") { }
                            }
                        }
                    }
                }
            }


        }

    }

    /**
     * Each constant's name becomes the last part of a component class name in setIconLauncher, so
     * renaming a constant changes which component is toggled.
     */
    enum class LAUNCHER_ICON {
        STANDARD,
        PRO
    }

    /**
     * Enables the component for the target and disables every other one. For example, PRO enables
     * com.elratec.renretro.PRO and disables com.elratec.renretro.STANDARD. DONT_KILL_APP keeps the
     * process alive while the states change.
     */
    private fun setIconLauncher(targetColour: LAUNCHER_ICON) {
        for (colour in LAUNCHER_ICON.values()) {
            val flag = if (colour == targetColour)
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED

            requireActivity().packageManager.setComponentEnabledSetting(
                    ComponentName("com.elratec.renretro", "com.elratec.renretro.${colour.name}"),
                    flag,
                    PackageManager.DONT_KILL_APP)
        }
    }


    // endregion
    //region Fragment Lifecycle
    override fun initView() {
        // Each listener in this method first reports an event through BIDReporter where one
        // exists, then delegates to the presenter.
        binding.languageFlag.setOnClickListener {
            BIDReporter.reportLanguageFromSettings()
            presenter.openLanguage()
        }
        binding.containerClosePolicy.setOnClickListener {
            BIDReporter.reportClickTd()
            presenter.openPolicy()
        }

        binding.containerPassword.setOnClickListener {
            BIDReporter.reportChangePassword()
            presenter.openPassword()
        }
        binding.containerHelp.setOnClickListener {
            BIDReporter.reportClickHelp()
            presenter.openSupport()
        }
        // Adds a press bounce animation to the sign-out row.
        BounceView.addAnimTo(binding.containerExt)
        binding.containerExt.setOnClickListener {
            BIDReporter.reportClickSignOut()
            Dialog.exitDialog(layoutInflater, requireActivity()) {

                // With a cached Google account, local state is cleared only after Google sign-out
                // succeeds; if that task fails, nothing is cleared and the app is not restarted.
                // Without a Google account, the same clearing runs at once.
                if (isSignedIn()) {
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                            .requestEmail()
                            .build()
                    GoogleSignIn.getClient(requireActivity(), gso).signOut()
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // Resets the global flags, logs out the chat, Firebase and
                                    // Facebook sessions, closes the host's socket, and drops the
                                    // user from memory and storage before the restart. The
                                    // DemoActivity casts throw if the host is another activity.
                                    Constants.crashIssue = false
                                    Constants.callGameType = CallGameType.None
                                    QuickBloxService.qbUser = null
                                    BIDReporter.reportSignOut()
                                    LoginService.logout(baseContext)
                                    FirebaseAuth.getInstance().signOut()
                                    LoginManager.getInstance().logOut()
                                    (baseContext as DemoActivity).socketService?.close()
                                    UserViewModel.userX = null
                                    QuickBloxService.qbUser = null
                                    baseContext.persistanceLayer.removeUser()
                                    (baseContext as DemoActivity).triggerRebirth(baseContext)
                                }
                            }
                }
                else {
                    Constants.crashIssue = false
                    Constants.callGameType = CallGameType.None
                    QuickBloxService.qbUser = null
                    BIDReporter.reportSignOut()
                    LoginService.logout(baseContext)
                    FirebaseAuth.getInstance().signOut()
                    LoginManager.getInstance().logOut()
                    (baseContext as DemoActivity).socketService?.close()
                    UserViewModel.userX = null
                    QuickBloxService.qbUser = null
                    baseContext.persistanceLayer.removeUser()
                    // Restarts from the launcher, whose start flow finds no credential and shows the welcome screen.
                    (baseContext as DemoActivity).triggerRebirth(baseContext)
                }
            }
        }
        binding.containerBlindidplus.setOnClickListener {
            BIDReporter.reportPlusFromSettings()
            presenter.clickRenretroPlus()
        }
        binding.containerGoldTransaction.setOnClickListener {
            presenter.clickGoldTransaction()
        }

        binding.close.setOnClickListener {
            presenter.close()
        }
    }

    fun afterDelete() {
        // After deleting the account, only the token is removed and the main flow is
        // re-initialised. Sign-out removes the stored user and restarts the app instead.
        if (isSignedIn()) {
            // Uses the same Google-first order as sign-out: with a cached Google account, the
            // token is removed and the main flow re-initialised only after Google sign-out
            // succeeds.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build()
            GoogleSignIn.getClient(requireActivity(), gso).signOut()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Constants.crashIssue = false
                            Constants.callGameType = CallGameType.None
                            QuickBloxService.qbUser = null
                            baseContext.persistanceLayer.removeTkn()
                            baseContext.initializeMainActivityFlow()
                        }
                    }
        }
        else {
            Constants.crashIssue = false
            Constants.callGameType = CallGameType.None
            QuickBloxService.qbUser = null
            baseContext.persistanceLayer.removeTkn()
            baseContext.initializeMainActivityFlow()
        }
    }

    /**
     * True only when Google Sign-In has a cached account for this app; Firebase and Facebook
     * sessions are not checked.
     */
    fun isSignedIn(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(baseContext) != null
    }

    //endregion
    //region Contract methods
    override fun close() {
        // Pops the navigation back stack to leave settings.
        findNavController().popBackStack()
    }

    override fun updateViewData(user: User) {
        // Posted to the UI thread, so callers off the main thread can use it. If the user's
        // language is not a key of languageMap, the "tr" flag is used; the !! there throws if the
        // map lacks "tr".
        baseContext.runOnUiThread {
            if (Constants.languageMap(baseContext)[user.language] != null) {
                Glide.with(baseContext).load(Constants.languageMap(baseContext)[user.language]!!.resId).into(
                        binding.languageFlag
                )
            }
            else {
                Glide.with(baseContext).load(Constants.languageMap(baseContext)["tr"]!!.resId).into(
                        binding.languageFlag
                )
            }
        }
    }

    fun updateUserViewData(user: User) {

        // Unlike updateViewData, this also sets the premium label. That assignment runs on the
        // calling thread, which is the main thread when the LiveData observer calls it.
        binding.text6.text = if(user.isPremium) getString(R.string.avatar_premium_dialog_title) else getString(R.string.buyPlus)

        baseContext.runOnUiThread {
            if (Constants.languageMap(baseContext)[user.language] != null) {
                Glide.with(baseContext).load(Constants.languageMap(baseContext)[user.language]!!.resId).into(
                        binding.languageFlag
                )
            }
            else {
                Glide.with(baseContext).load(Constants.languageMap(baseContext)["tr"]!!.resId).into(
                        binding.languageFlag
                )
            }
        }
    }

    override fun openLanguage(userLang: String) {
        try {
            // Passes the user's language only when languageMap knows it, so an unknown code such
            // as "xx" opens the language screen with "tr". The caught exceptions make a tap do
            // nothing when the controller cannot navigate from its current destination or is
            // unavailable.
            val action = SettingsFragmentDirections.actionSettingsFragmentToLanguageFragment()
            if (Constants.languageMap(baseContext)[userLang] != null) {
                action.lang = userLang
            }
            else {
                action.lang = "tr"
            }

            action.profile = false
            findNavController().navigate(action)
        }
        catch (e: java.lang.IllegalStateException) {
        }
        catch (e: java.lang.IllegalArgumentException) {
        }
    }

    override fun openPassword() {
        findNavController().navigateWith(R.id.action_settingsFragment_to_renewPasswordFragment)
    }

    override fun openPolicy() {
        val url = getString(R.string.url_privacy)
        val tabName = getString(R.string.fragment_legal_title)
        // The URL goes in both as the required argument and through the url setter, with the legal
        // title as the tab name.
        val action = SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(url)
        action.title = tabName
        action.url = url
        try {
            findNavController().navigate(action)
        }
        catch (e: java.lang.IllegalStateException) {
        }
        catch (e: java.lang.IllegalArgumentException) {
        }
    }

    override fun openSupport() {
        val url = getString(R.string.url_faq)
        // Same web view action as openPolicy, but with the FAQ URL and the help title.
        val action = SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(url)
        action.title = getString(R.string.help_and_faq)
        action.url = url
        try {
            findNavController().navigate(action)
        }
        catch (e: java.lang.IllegalStateException) {
        }
        catch (e: java.lang.IllegalArgumentException) {
        }
    }

    override fun openSubscribePage(string: String) {
        // Hands off to the host activity's in-app purchase screen with the subscription type.
        baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
    }

    override fun openTransaction() {
        try {
            // Navigates by action ID; exceptions are ignored as in the other navigation methods.
            findNavController().navigate(R.id.action_settingsFragment_to_transactionFragment)
        }
        catch (e: java.lang.IllegalStateException) {
        }
        catch (e: java.lang.IllegalArgumentException) {
        }
    }

    var disposable: Disposable? = null
    override fun onResume() {
        super.onResume()
        Log.v("Watcher", "${name()} onResume")
        // Requests a fresh user on every resume; the result reaches the screen through
        // userLiveData and the observer set in onViewCreated.
        userViewModel.getUser("onresume")

    }

    override fun onPause() {
        super.onPause()

        // Disposes any subscription held in disposable when the screen pauses.
        disposable?.dispose()
    }

// endregion

}
