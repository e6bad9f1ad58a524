/*
 * Hangs up the wrapped session with the stored user info when invoked. A null session is skipped.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.voip.CallSessionX

internal class HangUpSessionAction(private val sessionCall: CallSessionX) : () -> Unit {
    override fun invoke() {
        sessionCall.session?.hangUp(UserViewModel.qBUserByUserX)
    }
}
