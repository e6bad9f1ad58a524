/*
 * Keeps the stored no-ads flag in line with the server status. A true status stores true. A false
 * status first shows the reminder package in mode 2 if the flag was true before, then clears the
 * flag. It then loads the user and shows ads unless the user is premium. A null result or a
 * failure changes nothing.
 */
package com.elratec.renretro.activity.main

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.model.response.NoAdsBannerRes
import com.elratec.renretro.model.response.NoAdsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDReporter

class NoAdsStatusResponseListener(
    private val activity: DemoActivity,
    private val response: NoAdsResponse?
) : ResponseListener<NoAdsBannerRes> {
    override fun onResponseSuccess(result: NoAdsBannerRes?) {

        if (result != null && result.status) {
            PermissionUtil.setNoAdsStatus(activity, true)
        } else if (result != null && !result.status) {
            // The flag is read before it is cleared below, so the reminder appears only on the
            // first false status after a true one.
            if (PermissionUtil.getNoAdsStatus(activity)) {
                BIDReporter.noAdsReminder()
                activity.showNoAdsPackage(2, response?.time, response?.price)
            }
            PermissionUtil.setNoAdsStatus(activity, false)
            activity.userViewModel.getUserSync(
                "checkUser\u0130sPremium",
                object : UserViewModel.UserCallBack {
                    override fun get(user: User) {
                        if (!user.isPremium) activity.showAds()
                    }
                }
            )
        }
    }

    override fun loading(isLoading: Boolean) {
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
    }

}
