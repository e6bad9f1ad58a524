/*
 * Screen for setting a new password, with two fields that each have a show/hide toggle, a save
 * button and a close button. Saving runs local checks in submitPass and, if they pass, hands the
 * password to ChangePasswordViewModel. The fragment observes the result and shows either a success
 * dialog that closes the screen or an error alert. The view model is created in onViewCreated
 * before initView wires the save button, because the click handler calls it.
 */
package com.elratec.renretro.fragment.renewpassword

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentRenewPasswordBinding
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.Status
import com.github.hariprasanths.bounceview.BounceView
import com.tapadoo.alerter.Alerter
import kotlin.properties.Delegates

class RenewPasswordFragment : BaseFragment() {

    private var _binding: FragmentRenewPasswordBinding? = null
    lateinit var changePasswordViewModel: ChangePasswordViewModel

    /**
     * Each assignment switches the field between hidden and visible text and updates the eye icon,
     * and a tap flips the value. The initial false runs no callback, because the observable only
     * fires on assignment.
     */
    private var lockVisibilityStatus: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            binding.lockVisibility.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.visibility_on))
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Moves the cursor back to the end of the text after the input type changes.
            binding.etPassword.setSelection(binding.etPassword.length())
        }
        else {
            binding.lockVisibility.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.visibility_off))
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etPassword.setSelection(binding.etPassword.length())
        }
    }

    /**
     * Same toggle behaviour as lockVisibilityStatus, applied to the confirm field.
     */
    private var confirmVisibilityStatus: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            binding.confirmVisibility.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.visibility_on))
            binding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.length())
        }
        else {
            binding.confirmVisibility.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.visibility_off))
            binding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.length())
        }
    }

    /**
     * Throws if read before onCreateView assigns _binding, so the visibility callbacks and click
     * handlers only work once the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRenewPasswordBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment. The factory supplies getApi() because the view model takes the
        // repository in its constructor.
        changePasswordViewModel = ViewModelProvider(this, ChangePasswordViewModelFactory(getApi())).get(ChangePasswordViewModel::class.java)

        // SUCCESS and ERROR are handled; loading leaves the screen unchanged.
        changePasswordViewModel.observeChangePassword().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The keyboard is hidden only while the fragment has an activity.
                    if (activity != null) {
                        BIDUtil.hideKeyboard(baseContext, binding.etPassword)
                    }
                    // The dialog's callback pops this screen off the back stack.
                    Dialog.universalInfo(layoutInflater, requireActivity(), getString(R.string.renewpass_success)) {
                        close()
                    }
                }
                // Uses the same renewpass_fail text that a mismatched confirmation shows.
                Status.ERROR -> showAlerter(getString(R.string.renewpass_fail))
                else -> {
                }
            }
        }

        initView()
    }

    private fun initView() {
        binding.close.setOnClickListener{
            close()
        }

        binding.lockVisibility.setOnClickListener{
            lockVisibilityStatus = !lockVisibilityStatus
        }

        binding.confirmVisibility.setOnClickListener{
            confirmVisibilityStatus = !confirmVisibilityStatus
        }

        BounceView.addAnimTo(binding.saveBtn)
        //region save renew password
        binding.saveBtn.setOnClickListener{
            // Both reports run on every tap, before and after submitPass, whether or not the
            // checks pass.
            BIDReporter.reportEditPasswordSaved()
            submitPass()
            BIDAppReporter.getInstance().reportBID_editPassSaved()
        }
        //endregion
    }

    /**
     * Clears old field errors, then checks in order for empty fields, length and a match, and only
     * the first failing check shows an alert. For example, "abc" in both fields fails the length
     * check, "abcd" and "abce" fail the match, and "abcd" in both fields goes to the view model.
     */
    private fun submitPass() {

        binding.etPassword.error = null
        binding.etConfirmPassword.error = null

        val newPass = binding.etPassword.text.toString()
        val confirmPass = binding.etConfirmPassword.text.toString()

        // Either field being empty shows the empty-password alert before the length is checked.
        if (newPass.isEmpty() or confirmPass.isEmpty()) {
            showAlerter(getString(R.string.it_is_not_empty_pass))
        }
        else if (newPass.length < 4) {
            // Lengths under 4 are refused, so 4 characters is the shortest password accepted.
            showAlerter(getString(R.string.password_more_4))
        }
        else if (newPass != confirmPass) {
            showAlerter(getString(R.string.renewpass_fail))
        }
        else {
            changePasswordViewModel.changePassword(password = newPass)
        }
    }

    /**
     * Shows a centred error banner on the activity, with the ErrorTitle title, the given text and
     * no icon.
     */
    private fun showAlerter(errorName: String) {
        Alerter
            .create(requireActivity())
            .setTitle(getString(R.string.ErrorTitle))
            .setTitleAppearance(1)
            .setText(errorName)
            .setBackgroundColorRes(R.color.tomato)
            .setContentGravity(Gravity.CENTER_HORIZONTAL)
            .hideIcon()
            .show()

    }

    /**
     * Pops the top back stack entry of baseContext's support fragment manager. The close button
     * and the success dialog both use it.
     */
    internal fun close() { baseContext.supportFragmentManager.popBackStack() }

}
