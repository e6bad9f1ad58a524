/*
 * Screen with a bouncing button that navigates to the waiting-message screen; it sets no state of
 * its own.
 */
package com.elratec.renretro.fragment.blindmessage.everyonebusy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentChatEveryoneBusyBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.utils.autoCleared
import com.github.hariprasanths.bounceview.BounceView

/**
 * Shown when no blind-chat partner was found; the button goes back to the waiting screen.
 */
class ChatEveryoneBusyFragment : BaseFragment() {

    private var binding by autoCleared<FragmentChatEveryoneBusyBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentChatEveryoneBusyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the call-again button gets the bounce touch effect.
        BounceView.addAnimTo(binding.callAgain)
        // requireActivity throws if the fragment is detached; in onViewCreated it is attached.
        setLatoBold(binding.title, requireActivity())
        setLatoBold(binding.callAgain, requireActivity())

        binding.callAgain.setOnClickListener {
            // The action id comes from the navigation graph, and each tap navigates once more.
            findNavController().navigate(
                ChatEveryoneBusyFragmentDirections.actionChatEveryoneBusyFragmentToWaitingMessageFragment2()
            )
        }
    }
}
