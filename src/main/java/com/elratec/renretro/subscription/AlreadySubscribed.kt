/*
 * Shows a screen saying the subscription is already active and fills its texts with limits read
 * from AppConfigObj. The view binding is created in onCreateView and used in onViewCreated.
 * onViewCreated also records the promotion state as deactivated and makes both buttons call finish
 * on baseContext.
 */
package com.elratec.renretro.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentAlreadySubscribedBinding
import com.elratec.renretro.extentions.setMarginTop
import com.elratec.renretro.utils.AppConfigObj
import com.github.hariprasanths.bounceview.BounceView

class AlreadySubscribed : BaseFragment() {

    private var _binding: FragmentAlreadySubscribedBinding? = null
    private val binding: FragmentAlreadySubscribedBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlreadySubscribedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The 36 is in dp; multiplying by the screen density converts it to pixels, for example 36
        // × 2.0 = 72 px on a density-2 screen.
        binding.aboveContent.setMarginTop((resources.displayMetrics.density * 36.0).toInt())

        val marketingCaptionText = getString(R.string.fast_forward_description, AppConfigObj.rejectCount)
        AppConfigObj.passLimit
        binding.rejectCallDescription.text = marketingCaptionText

        val doubleTimeLimit = AppConfigObj.doubleTimeLimit
        val addFriendLimit = AppConfigObj.addFriendLimit
        binding.textViewDoubletimeLimit.text = getString(R.string.pager_2_description, doubleTimeLimit)
        binding.textViewAddFriendLimit.text = getString(R.string.pager_1_description, addFriendLimit)

        // This runs every time the view is created, so the promotion flag is written again on each
        // display.
        PermissionUtil.setPromotionStatus(requireContext(), "state_promotion_deactive")

        BounceView.addAnimTo(binding.okBtn)

        binding.okBtn.setOnClickListener {
            baseContext.finish()
        }

        binding.backPressed.setOnClickListener {
            baseContext.finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
