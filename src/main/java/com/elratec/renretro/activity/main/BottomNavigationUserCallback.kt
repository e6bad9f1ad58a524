/*
 * Shows the lottie layout for a loaded user. A non-premium user with the layout present gets it
 * directly. Otherwise the layout and the animation view appear only when whichRewardedReady
 * returns non-null.
 */
package com.elratec.renretro.activity.main

import android.view.View
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.user.UserViewModel

class BottomNavigationUserCallback(private val activity: DemoActivity) : UserViewModel.UserCallBack {
    override fun get(user: User) {
        // When binding or lottiesLyt is null, the null-checked writes below leave that layout
        // untouched.
        if (user.isPremium || activity.binding?.lottiesLyt == null) {
            if (activity.prinerelUtil?.whichRewardedReady(user) != null) {
                activity.binding?.lottiesLyt?.visibility = View.VISIBLE
                activity.binding?.animationView?.visibility = View.VISIBLE
            }
        } else {
            activity.binding?.lottiesLyt?.visibility = View.VISIBLE
        }
    }
}
