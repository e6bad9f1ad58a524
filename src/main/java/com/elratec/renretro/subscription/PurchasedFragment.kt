/*
 * Shows the purchased-subscription screen. After the layout is inflated, onViewCreated fills three
 * description texts with limits read from AppConfigObj. It also records a promotion status string
 * through PermissionUtil, shows or hides the video-call row, and wires two close controls. Both
 * close controls show a progress dialog and then call finish on baseContext.
 */
package com.elratec.renretro.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setBackgroundLevel
import com.elratec.renretro.extentions.show
import com.elratec.renretro.utils.AppConfigObj

class PurchasedFragment: BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_purchased, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Each limit is a format argument to its string resource, so the resource's placeholder
        // decides how the number appears in the text.
        val description2 = getString(
            R.string.fast_forward_description,
            AppConfigObj.rejectCount
        )

        AppConfigObj.passLimit
        val description_2 = AppConfigObj.doubleTimeLimit
        val description_1 = AppConfigObj.addFriendLimit
        requireView().findViewById<TextView>(R.id.reject_call_description).text = description2
        requireView().findViewById<TextView>(R.id.textView_doubletime_limit).text = getString(R.string.pager_2_description,description_2)
        requireView().findViewById<TextView>(R.id.textView_addFriend_limit).text = getString(R.string.pager_1_description,description_1)
        // This runs on every view creation, so reopening this screen writes the same status again.
        PermissionUtil.setPromotionStatus(requireContext(),"state_promotion_deactive")

        // gone is used rather than invisible, so the row takes no space when video calls are off.
        if (AppConfigObj.isVideoCallEnable()) {

            requireView().findViewById<LinearLayout>(R.id.linearLayout_videoCall).show()

        } else {
            requireView().findViewById<LinearLayout>(R.id.linearLayout_videoCall).gone()
        }
        requireView().findViewById<AppCompatButton>(R.id.close).setBackgroundLevel(3)
        requireView().findViewById<AppCompatButton>(R.id.close).setOnClickListener{

            showProgressDialog()
            baseContext.finish()


        }

        requireView().findViewById<ImageButton>(R.id.button_close).setOnClickListener{
            showProgressDialog()
            baseContext.finish()


        }
    }




}
