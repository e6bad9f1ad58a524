/*
 * For a premium user, hides ads and shows the animation view when whichRewardedReady returns a
 * type. A non-premium user gets no change here.
 */
package com.elratec.renretro.activity.main

import android.view.View
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.user.UserViewModel

class PremiumAdsUserCallback(
    private val activity: DemoActivity
) : UserViewModel.UserCallBack {
    override fun get(user: User) {

        //Si el usuario tiene permium no se muestran anuncios
        if (user.isPremium) {
            activity.hideAds()
            activity.prinerelUtil?.whichRewardedReady(user)?.run {
                activity.binding?.animationView?.visibility = View.VISIBLE
            }

            return
        }
    }
}
