/*
 * Runs the profile editing screen, where the user changes nickname, biography, avatar, age and
 * gender. The fragment implements the view side of a contract with ProfileEditPresenter: text
 * edits and taps go to the presenter, and the overridden view methods handle validation errors,
 * save requests, avatar navigation and closing. Age and gender are chosen in dialogs and written
 * through UserViewModel.updateUserProps. Once the user record holds a value for age or gender,
 * that field is locked. User data reaches the screen on three paths: presenter.fetchUser ends in
 * updateViewData, while the view model's live data and getUserSync both end in updateUserXData.
 */
package com.elratec.renretro.fragment.profileEdit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.activity.main.NavigationViewController
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.ChangeAgeDialogBinding
import com.elratec.renretro.databinding.ChangeGenderDialogBinding
import com.elratec.renretro.databinding.FragmentProfileEditBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.onSubmit
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.UserObject
import com.github.hariprasanths.bounceview.BounceView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class ProfileEditFragment : BaseFragment(), ProfileEditContractInterface.View {

    /**
     * Backing field for the view binding; it stays null until onCreateView inflates the layout.
     */
    private var _binding: FragmentProfileEditBinding? = null
    /**
     * Throws a NullPointerException if read while _binding is null, so it must only be used once
     * onCreateView has run.
     */
    internal val binding get() = _binding!!

    /**
     * Assigned in onAttach by casting the host context, so attaching to a host that does not
     * implement NavigationViewController throws ClassCastException.
     */
    var navigationViewController: NavigationViewController? = null
    lateinit var presenter: ProfileEditPresenter
    /**
     * Optional listener that gets trig() after each bio or nickname submit; when it is null,
     * nothing is notified.
     */
    var trigger: TriggerRrofile? = null
    lateinit var userViewModel: UserViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationViewController = context as NavigationViewController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(){

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment through ViewModelProvider, so it lives as long
        // as the fragment does and is shared by its dialogs.
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)
        )[UserViewModel::class.java]
        presenter = ProfileEditPresenter(this, baseContext.api)
        presenter.fetchUser()

        // The bio and nickname fields share one Save button. Each time a field gains focus, it
        // replaces the button's click listener, so Save commits whichever field gained focus most
        // recently. Losing focus hides the button again.
        binding.bioEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus){
                binding.save.setOnClickListener {
                    presenter.setBio(binding.bioEditText.text.toString())
                    binding.bioEditText.hideKeyboard()
                    binding.bioEditText.clearFocus()
                    BIDReporter.reportEditBio()
                    binding.save.gone()
                    trigger?.trig()
                }
                binding.save.show()
            }else{
                binding.save.gone()
            }
        }

        // Keyboard-submit path for the bio. clearFocus fires the focus listener with hasFocus
        // false, and that listener hides Save, so this block does not hide it itself. Unlike the
        // Save path, it does not report an edit event.
        binding.bioEditText.onSubmit {
            presenter.setBio(binding.bioEditText.text.toString())
            binding.bioEditText.hideKeyboard()
            binding.bioEditText.clearFocus()
            trigger?.trig()
        }
        binding.emailTextView.setOnClickListener {
            presenter.clickEmail(baseContext, binding.emailTextView.text.toString())
        }
        binding.nicknameEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus){
                binding.save.setOnClickListener {
                    presenter.setNickname(binding.nicknameEditText.text.toString())
                    binding.nicknameEditText.hideKeyboard()
                    binding.nicknameEditText.clearFocus()
                    BIDReporter.reportEditUsername()
                    binding.save.gone()
                    trigger?.trig()
                }
                binding.save.show()
            }else{
                binding.save.gone()
            }
        }

        // Same submit path as the bio, but for the nickname: it saves, hides the keyboard and
        // drops focus, which also hides Save.
        binding.nicknameEditText.onSubmit {
            presenter.setNickname(binding.nicknameEditText.text.toString())
            binding.nicknameEditText.hideKeyboard()
            binding.nicknameEditText.clearFocus()
            trigger?.trig()
        }

        binding.profileContainer.setOnClickListener {
            presenter.clickAvatar()
        }
        binding.close.setOnClickListener {
            presenter.close()
        }

        // Age can only be set once. The tap is ignored whenever the shared user already has an
        // age, and updateUserXData also disables the field in that case.
        binding.ageEditText.setOnClickListener {
            if (UserViewModel.userX?.age != null){
                return@setOnClickListener
            }
            binding.ageEditText.hideKeyboard()
            changeAgeDialog(layoutInflater)
        }
        binding.genderTextView.setOnClickListener {
            if (UserViewModel.userX?.gender != null){
                return@setOnClickListener
            }
            binding.genderTextView.hideKeyboard()
            changeGenderDialog(layoutInflater)
        }

        // The progress bar takes its value from the shared score only when one exists; otherwise
        // it keeps its layout default.
        UserObject.score?.let {
            binding.profileProgressBar.progress = it.scorePercense
        }

        // Both the live-data observer and the one-off getUserSync callback feed the same
        // updateUserXData. A later emission simply overwrites what an earlier one displayed.
        userViewModel.userLiveData.observe(viewLifecycleOwner){
            updateUserXData(it)
        }
        userViewModel.getUserSync("ProfileEdit", object : UserViewModel.UserCallBack{
            override fun get(user: User) {
                updateUserXData(user)
            }
        })
    }

    /**
     * Shows a year picker that starts at 1995. The picked year is sent as the "age" property, so
     * the server stores a birth year. After the update succeeds, the field shows the age computed
     * from it: the current year minus 1995 if the default is kept.
     */
    private fun changeAgeDialog(layoutInflater: LayoutInflater){
        val dialogBinding = ChangeAgeDialogBinding.inflate(layoutInflater)
        Dialog.special(requireActivity(), dialogBinding) { myDialog ->
            BounceView.addAnimTo(dialogBinding.action)
            dialogBinding.action.setOnClickListener {
                myDialog.dismiss()
                val map = HashMap<String, String>()
                // currentItem is a String here; toInt in the done callback throws
                // NumberFormatException if the picker ever yields non-numeric text.
                map["age"] = dialogBinding.yearPicker.currentItem
                userViewModel.updateUserProps(api, map, object : UserViewModel.DoneListener{
                    override fun done() {
                        binding.ageEditText.setText((SimpleDateFormat("yyyy", Locale.getDefault()).format(Date()).toInt() - dialogBinding.yearPicker.currentItem.toInt()).toString())
                    }

                })
            }

            dialogBinding.dismiss.setOnClickListener {
                myDialog.dismiss()
            }
            dialogBinding.gaveUp.setOnClickListener {
                myDialog.dismiss()
            }
            dialogBinding.message.setLatoSemiBold(requireActivity())
            dialogBinding.yearPicker.scrollToValue("1995")

            myDialog.show()
        }
    }
    private fun changeGenderDialog(layoutInflater: LayoutInflater){
        val dialogBinding = ChangeGenderDialogBinding.inflate(layoutInflater)
        Dialog.special(baseContext, dialogBinding) { myDialog ->
            BounceView.addAnimTo(dialogBinding.action)

            // The first option, male, is preselected. The three checkboxes act like radio buttons
            // only because the layout click handlers below uncheck the other two.
            dialogBinding.genderBox1.isChecked = true
            dialogBinding.action.setOnClickListener {
                myDialog.dismiss()
                // If no box is checked, none of the branches run, so an empty map is sent and the
                // label is set to an empty string.
                var selectedGender = ""

                val map = HashMap<String, String>()
                if (dialogBinding.genderBox1.isChecked){
                    // The server value is a fixed English key, while the label comes from
                    // localized resources. updateUserXData maps the same three keys back to
                    // labels.
                    map["gender"] = "male"
                    selectedGender = baseContext.getString(R.string.profile_edit_male)
                }else if (dialogBinding.genderBox2.isChecked) {
                    map["gender"] = "female"
                    selectedGender = baseContext.getString(R.string.profile_edit_female)
                }else if (dialogBinding.genderBox3.isChecked){
                    map["gender"] = "other"
                    selectedGender = baseContext.getString(R.string.profile_edit_other)
                }

                userViewModel.updateUserProps(api, map, object : UserViewModel.DoneListener{
                    override fun done() {
                        binding.genderTextView.text = selectedGender
                    }
                })
            }

            dialogBinding.dismiss.setOnClickListener {
                myDialog.dismiss()
            }
            dialogBinding.gaveUp.setOnClickListener {
                myDialog.dismiss()
            }
            dialogBinding.message.setLatoSemiBold(requireActivity())

            dialogBinding.textBox1.setLatoSemiBold(requireActivity())
            dialogBinding.textBox2.setLatoSemiBold(requireActivity())
            dialogBinding.textBox3.setLatoSemiBold(requireActivity())

            dialogBinding.genderLayout1.setOnClickListener {
                dialogBinding.genderBox1.isChecked = true
                dialogBinding.genderBox2.isChecked = false
                dialogBinding.genderBox3.isChecked = false
            }
            dialogBinding.genderLayout2.setOnClickListener {
                dialogBinding.genderBox1.isChecked = false
                dialogBinding.genderBox2.isChecked = true
                dialogBinding.genderBox3.isChecked = false
            }
            dialogBinding.genderLayout3.setOnClickListener {
                dialogBinding.genderBox1.isChecked = false
                dialogBinding.genderBox2.isChecked = false
                dialogBinding.genderBox3.isChecked = true
            }

            myDialog.show()
        }
    }

    /**
     * Fills the screen from the presenter's user. Unlike updateUserXData, it leaves age and gender
     * alone, so those fields keep whatever an earlier call set.
     */
    override fun updateViewData(user: User) {
        binding.emailTextView.text = user.username
        binding.levelTextView.text = user.level.name
        binding.nicknameEditText.setText(user.nickname,  TextView.BufferType.EDITABLE)
        binding.bioEditText.setText(user.biography,  TextView.BufferType.EDITABLE)
        Glide.with(requireActivity()).load(user.avatar.url).into(binding.avatarChange)
        if (user.isPremium){
            binding.premiumImage.show()
        }else{
            binding.premiumImage.gone()
        }
        binding.levelBar.text = user.level.name
        binding.changeProfIcon.show()
    }

    private fun updateUserXData(user: User){
        binding.emailTextView.text = user.username
        binding.levelTextView.text = user.level.name
        binding.nicknameEditText.setText(user.nickname,  TextView.BufferType.EDITABLE)
        // The raw age and gender set here are replaced further down: the gender by its localized
        // label and the age by the value derived from the stored year.
        user.age?.let {
            binding.ageEditText.setText(it)
        }
        user.gender?.let {
            binding.genderTextView.text = it
        }
        binding.bioEditText.setText(user.biography,  TextView.BufferType.EDITABLE)
        Glide.with(requireActivity()).load(user.avatar.url).into(binding.avatarChange)
        if (user.isPremium){
            binding.premiumImage.show()
        }else{
            binding.premiumImage.gone()
        }
        binding.levelBar.text = user.level.name
        binding.changeProfIcon.show()

        // A known gender locks the field and shows its localized label. A value outside the three
        // keys has no entry in the map, and map[it].toString() then displays the text "null".
        user.gender?.let {
            binding.genderTextView.isEnabled = false
            val map = HashMap<String, String>()
            map["male"] = getString(R.string.profile_edit_male)
            map["female"] = getString(R.string.profile_edit_female)
            map["other"] = getString(R.string.profile_edit_other)
            binding.genderTextView.text = map[it].toString()
        }
        user.age?.let {
            // Disabling the field backs up the click guard in onViewCreated.
            binding.ageEditText.isEnabled = false
            // the stored value is a birth year; show the age derived from it
            val currentDate = Date()
            val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
            val currentYear = sdf.format(currentDate)
            // Example: a stored year of "1995" shows the current year minus 1995. A non-numeric
            // stored value makes toInt throw.
            binding.ageEditText.text = (currentYear.toInt() - it.toInt()).toString()
        }
    }

    override fun openAvatarFragment(avatarId: String, premium: Boolean) {
        BIDReporter.reportOpenAvatar(this.name())
        val navController = findNavController()
        // Navigates only while this fragment is the current destination. Calling an action from
        // another destination throws IllegalArgumentException, which could happen with a repeated
        // tap after navigation has already started.
        if (navController.currentDestination?.id == R.id.profileEditFragment) {
            navController.navigate(R.id.action_profileEditFragment_to_avatarV2Fragment)
        }
    }

    override fun showError(err: String) {
        // Maps the presenter's error codes to message dialogs. Any other string shows nothing.
        when (err) {
            "MINERROR" -> {
                Dialog.universalInfo(layoutInflater, requireActivity(), getString(R.string.invalidNickname))
            }
            "MAXERROR" -> {
                Dialog.universalInfo(layoutInflater, requireActivity(), getString(R.string.invalid_username_body))
            }
            "BIOERROR" -> {
                Dialog.universalInfo(layoutInflater, requireActivity(), getString(R.string.invalidBio))
            }
        }
    }

    override fun bioRequest(bio: String) {
        // Once the view model reports the update is done, the screen closes by popping the back
        // stack.
        userViewModel.updateBiographyAndNickname(bio, object : UserViewModel.DoneListener{
            override fun done() {
                close()
            }
        })
    }

    override fun nicknameRequest(nickname: String) {
        // The done callback closes the screen. The trailing lambda handles failure by showing a
        // localized error dialog, and the screen stays open.
        userViewModel.updateNickName(nickname, object : UserViewModel.DoneListener{
            override fun done() {
                close()
            }
        }) { Dialog.universalInfo(layoutInflater, requireActivity(), BIDLocalization.error(it, baseContext)) }
    }

    override fun close() {
        val navController = findNavController()
        // Returns to the previous destination in the navigation graph.
        navController.popBackStack()
    }

    override fun showSave(show: Boolean) {

    }

    override fun isTabFragment(): Boolean {
        // Marks this screen as outside the main tabs for the base fragment.
        return false
    }

    override fun name(): String {
        // Screen name passed to the reporter, as in openAvatarFragment.
        return "profile_edit_screen"
    }

    /**
     * Callback interface for the trigger field; it is called after each bio or nickname submit.
     */
    interface TriggerRrofile{
        fun trig()
    }
}
