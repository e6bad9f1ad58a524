/*
 * Shows the signed-in user's email, level and avatar, and lets them edit the nickname and
 * biography. onCreateView inflates the layout, builds the presenter with this fragment as its view
 * and asks it for the user. initView, which needs rootView already inflated, wires the listeners
 * and observes the view model. User data can arrive through the presenter via updateViewData or
 * through the view model's LiveData via updateUserXData. Edits go to the presenter, which answers
 * with bioRequest, nicknameRequest or showError, and a successful request pops this screen off the
 * back stack.
 */
package com.lorlalor.renretro.fragment.profileEdit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.renretro.biduilibrary.models.user.User
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.hideKeyboard
import com.lorlalor.renretro.extentions.onSubmit
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDLocalization
import com.lorlalor.renretro.utils.BIDReporter

class ProfileEditFragment : BaseFragment(), ProfileEditContractInterface.View {
    lateinit var rootView: View
    lateinit var lytRoot: RelativeLayout
    lateinit var presenter: ProfileEditPresenter
    lateinit var toolbar: Toolbar
    lateinit var avatar: BIDAvatar
    lateinit var nicknameEditText: EditText
    lateinit var bioEditText: EditText
    lateinit var emailTextView: TextView
    lateinit var levelTextView: TextView
    lateinit var save: TextView
    var navigationViewController: NavigationViewController? = null
    /**
     * Called after every save attempt, whether from the save button or the keyboard action;
     * nothing in this class sets it, so it stays null unless other code assigns it.
     */
    var trigger: TriggerRrofile? = null
    lateinit var userViewModel: UserViewModel
    /**
     * Returned by getIndex; this class never changes it from -1.
     */
    var indexx = -1

    interface TriggerRrofile {
        fun trig()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement
        // NavigationViewController.
        navigationViewController = context as NavigationViewController
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_profile_edit, container, false)
        rootView.tag = tag
        // Scoped to this fragment, so the same view model instance survives view recreation while
        // the fragment lives.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        presenter = ProfileEditPresenter(this, baseContext.api, baseContext.globalsX)
        presenter.fetchUser()

        return rootView
    }


    override fun initView() {
        lytRoot = rootView.findViewById(com.elratec.renretro.R.id.lytRoot)
        save = rootView.findViewById(R.id.save)
        emailTextView = rootView.findViewById(R.id.email_text_view)
        levelTextView = rootView.findViewById(R.id.level_text_view)
        bioEditText = rootView.findViewById(R.id.bio_edit_text)
        // The single save button is shared by both fields, so each focus gain rebinds its click
        // listener to the focused field. Losing focus hides it, and the clearFocus inside the
        // listener triggers that hide again.
        bioEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                save.setOnClickListener {
                    presenter.setBio(bioEditText.text.toString())
                    hideKeyboard(bioEditText)
                    bioEditText.clearFocus()
                    BIDReporter.reportEditBio()
                    gone(save)
                    trigger?.trig()
                }
                show(save)
            } else {
                gone(save)
            }

        }
        // The keyboard submit path does not report to BIDReporter and does not hide save directly;
        // clearFocus does that through the focus listener above.
        bioEditText.onSubmit {
            presenter.setBio(bioEditText.text.toString())
            hideKeyboard(bioEditText)
            bioEditText.clearFocus()
            trigger?.trig()

        }
        emailTextView.setOnClickListener {
            presenter.clickEmail(baseContext, emailTextView.text.toString())
        }

        nicknameEditText = rootView.findViewById(R.id.nickname_edit_text)
        nicknameEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                save.setOnClickListener {
                    presenter.setNickname(nicknameEditText.text.toString())
                    hideKeyboard(nicknameEditText)
                    nicknameEditText.clearFocus()
                    BIDReporter.reportEditUsername()
                    gone(save)
                    trigger?.trig()
                }
                show(save)
            } else {
                gone(save)
            }
        }
        // Same flow as the bio submit: no report, and save is hidden through the focus listener
        // once focus clears.
        nicknameEditText.onSubmit {
            presenter.setNickname(nicknameEditText.text.toString())
            hideKeyboard(nicknameEditText)
            nicknameEditText.clearFocus()
            trigger?.trig()
        }

        avatar = rootView.findViewById(com.elratec.renretro.R.id.avatar)
        avatar.setOnClickListener {
            presenter.clickAvatar()
        }
        toolbar = rootView.findViewById(com.elratec.renretro.R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.new_back_white)
        toolbar.setNavigationOnClickListener {
            presenter.close()
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. Each
        // emitted user overwrites the field text, including edits not yet saved.
        userViewModel.getUserLiveData().observe(viewLifecycleOwner, Observer<User> { user ->
            updateUserXData(user)
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the avatar screen reloads the user and the new
        // avatar.
        userViewModel.getUser("ProfileEdit")
    }

    /**
     * Fills the same views as updateUserXData, but from the Room entity the presenter delivers.
     */
    override fun updateViewData(user: com.lorlalor.renretro.room.entity.User) {
        emailTextView.text = user.username
        levelTextView.text = user.level.name
        nicknameEditText.setText(user.nickname, TextView.BufferType.EDITABLE)
        bioEditText.setText(user.biography, TextView.BufferType.EDITABLE)
        val url = user.avatar.url
        avatar.data(url, user.isPremium)
        avatar.showChangeButton()
    }

    fun updateUserXData(user: User) {
        emailTextView.text = user.username
        levelTextView.text = user.level.name
        nicknameEditText.setText(user.nickname, TextView.BufferType.EDITABLE)
        bioEditText.setText(user.biography, TextView.BufferType.EDITABLE)
        val url = user.avatar.url
        avatar.data(url, user.isPremium)
        avatar.showChangeButton()
    }


    override fun openAvatarFragment(avatarId: String, premium: Boolean) {
        BIDReporter.reportOpenAvatar(name())
        val navController = findNavController()
        // A fast double tap can fire a second navigate after the destination has already changed.
        // That action is not defined there and the navigate call would throw, so the guard skips
        // it.
        if (navController.currentDestination?.id == R.id.profileEditFragment) {
            navController.navigate(R.id.action_profileEditFragment_to_avatarV2Fragment)
        }
    }

    override fun showError(err: String) {
        // Only these three codes show a dialog; any other string is ignored and nothing is shown.
        when (err) {
            "BIOERROR" -> BIDDialogManager.showDialog(baseContext, getString(R.string.invalid_bio_title), getString(R.string.invalidBio), BIDDialogManager.NextListener { })
            "MAXERROR" -> BIDDialogManager.showDialog(baseContext, getString(R.string.invalid_username_title), getString(R.string.invalid_username_body), BIDDialogManager.NextListener { })
            "MINERROR" -> BIDDialogManager.showDialog(baseContext, getString(R.string.invalid_username_title), getString(R.string.invalidNickname), BIDDialogManager.NextListener { })
        }
    }

    override fun getIndex() = indexx

    override fun showSave(show: Boolean) {

    }

    override fun getRootView(): ViewGroup {

        return lytRoot
    }

    override fun bioRequest(bio: String) {
        // Only the biography text is passed here. The screen closes only when the view model
        // reports done.
        userViewModel.updateBiographyAndNickname(api, bio, UserViewModel.DoneListener {
            close()
        })
    }

    override fun nicknameRequest(nickname: String) {
        // A failed request shows its error in a dialog and the screen stays open.
        api.nickname(nickname, object : ResponseListener<com.lorlalor.renretro.model.User> {
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                // The error code is turned into a localized message by BIDLocalization, and the
                // fragment stays open.
                BIDDialogManager.showDialog(baseContext, getString(R.string.renewpass_title_fail), BIDLocalization.error(errorCode, baseContext), BIDDialogManager.NextListener { })
            }

            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: com.lorlalor.renretro.model.User?) {
                // The user is refetched before closing so that screens observing the view model
                // get the new nickname.
                userViewModel.fetchUser(api)
                close()
            }
        })
    }


    override fun close() {
        // Returns to whatever destination opened this screen.
        findNavController().popBackStack()
    }

    override fun isTabFragment() = false
    /**
     * Also used as the screen name passed to BIDReporter when the avatar screen opens.
     */
    override fun name(): String = "profile_edit_screen"

}
