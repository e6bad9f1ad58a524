/*
 * Shows the screen for when a call could not connect. When the view is created, it asks the view
 * model to remove the call ticket through api. It fills the title with a nickname taken from
 * CallActivity's shared static user data, then styles and animates the call-again button. Tapping
 * that button clears both shared user fields and asks the listener to finish the call activity.
 * Each resume asks the listener to hang up.
 */
package com.elratec.renretro.fragment.callfragments.everyonebusy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elratec.renretro.R
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentEveryoneBusyBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.utils.autoCleared
import com.github.hariprasanths.bounceview.BounceView

class EveryoneBusyFragment : BaseFragment() {

    private val everyoneBusyViewModel: EveryoneBusyViewModel by viewModels()
    private var binding by autoCleared<FragmentEveryoneBusyBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEveryoneBusyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        everyoneBusyViewModel.initCall(api)

        CallActivity.userFriendData?.nickname?.let {
            binding.title.text = getString(R.string.fragment_try_againFriend, it)
        }

        // This runs after the userFriendData block, so when both are set, lastCallUserData's
        // nickname wins. If neither nickname is set, the title keeps its layout text.
        CallActivity.lastCallUserData?.nickname?.let {
            binding.title.text = getString(R.string.fragment_try_againFriend, it)
        }

        BounceView.addAnimTo(binding.callAgain)
        setLatoBold(binding.title, requireActivity())
        setLatoBold(binding.callAgain, requireActivity())

        binding.callAgain.setOnClickListener {
            // Both fields are cleared before finishing, so later reads of this shared static state
            // start from null.
            CallActivity.lastCallUserData = null
            CallActivity.userFriendData = null
            callLogicListener?.finishCallActivity()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so returning to this screen triggers a
        // hang-up again.
        callLogicListener?.justHangUpCall()
    }
}
