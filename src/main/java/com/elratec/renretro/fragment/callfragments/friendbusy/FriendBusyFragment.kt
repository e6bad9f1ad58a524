/*
 * Shows a screen titled with a friend's name and plays a Lottie countdown. When the countdown
 * ends, it may show an interstitial and then finishes the host activity. newInstance packs the
 * name and two flags into the arguments bundle, and onViewCreated reads them back under the same
 * keys to choose the title and the end behaviour. The inflated binding lives in a nullable field
 * and is read through a non-null getter.
 */
package com.elratec.renretro.fragment.callfragments.friendbusy

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.elratec.renretro.R
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentEveryoneBusyBinding

class FriendBusyFragment : BaseFragment(R.layout.fragment_everyone_busy) {

    private var _binding : FragmentEveryoneBusyBinding? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        _binding = FragmentEveryoneBusyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These defaults stay when no arguments bundle exists. The title then uses the resource
        // text with an empty name, and the non-premium branch runs when the animation ends.
        var userPremium: Boolean = false
        var userFriendCall: Boolean = false
        var friendName=""
        if (arguments!=null){
            userPremium = requireArguments().getBoolean(ARGS_USER_PREMIUM)
            userFriendCall = requireArguments().getBoolean(ARGS_USER_FRIENDCALL)
            friendName = requireArguments().getString(ARGS_FRIEND_NAME,"")
        }
        // Outside friend calls, the name is passed as the format argument of the string resource.
        // For friend calls, a fixed literal is appended to the name instead.
        if (!userFriendCall) {
            requireView().findViewById<TextView>(R.id.title).setText(getString(R.string.friends_busy_text, friendName));

        } else {
            requireView().findViewById<TextView>(R.id.title).setText(friendName+" arkadas aramalari kaapli -- EN lazim");
        }
        // Each call looks up the same view id again. The animation is loaded by asset file name
        // before playback starts.
        requireView().findViewById<LottieAnimationView>(R.id.myLott).setAnimation("countblue.json")
        requireView().findViewById<LottieAnimationView>(R.id.myLott).playAnimation()
// When the countdown ends, show an interstitial to non-premium users and close
        requireView().findViewById<LottieAnimationView>(R.id.myLott).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            // Only the end callback does any work, because the start, cancel and repeat callbacks
            // are empty.
            override fun onAnimationEnd(animator: Animator) {
                if (!userPremium) {
                    // When prinerelUtil is null no ad is shown, but the activity still finishes.
                    Prinerel.prinerelUtil?.showInterstitialWithFriend()
                }
                // baseContext comes from BaseFragment. Finishing it closes the host activity for
                // premium and non-premium users alike.
                baseContext.finish()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

    }

    companion object {

        const val TAG = "FriendBusyFragment"
        const val ARGS_USER_PREMIUM =
            "com.elratec.renretro.fragment.callfragments.friendbusy.ARGS_USER_PREMIUM"
        const val ARGS_FRIEND_NAME =
            "com.elratec.renretro.fragment.callfragments.friendbusy.FRIEND_NAME"
        const val ARGS_USER_FRIENDCALL =
            "com.elratec.renretro.fragment.callfragments.friendbusy.ARGS_USER_FRIENDCALL"
        /**
         * Returns the fragment typed as BaseFragment, with the name and both flags stored under
         * the keys above.
         */
        fun newInstance(friendName:String, isPremium: Boolean, isUserFriendCall: Boolean): BaseFragment = FriendBusyFragment().apply {
          var bundle = Bundle().apply {
              putString(ARGS_FRIEND_NAME,friendName)
              putBoolean(ARGS_USER_PREMIUM,isPremium)
              putBoolean(ARGS_USER_FRIENDCALL,isUserFriendCall)

          }
            arguments = bundle
        }
    }

}
