/*
 * Hangs up the given session with the stored user info, then asks the API to block the last call,
 * with the result going to BlockLastCallListener.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.voip.CallSessionX

class HangUpAndBlockLastCall(
    private val sessionCall: CallSessionX,
    private val activity: CallActivity,
) : () -> Unit {
    override fun invoke() {
        sessionCall.session?.hangUp(UserViewModel.qBUserByUserX)
        activity.api.blockLastCall(BlockLastCallListener())
    }
}
