/*
 * Once the user is resolved, it reports the coins spent under the location and the log key,
 * detaches the activity's listeners and starts a second-chance call from the given response.
 */
package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.model.gold.ContainerLastChance
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter

class SecondChanceUserCallBack(
    private val location: String,
    private val logKey: String,
    private val activity: CallActivity, private val response: ContainerLastChance
) : UserViewModel.UserCallBack {
    override fun get(user: User) {
        BIDAppReporter.getInstance().reportSpentCoins(location)
        BIDReporter.reportSpentCoins(logKey+"spent")

        // Listeners are removed before the new call starts. StartCallListener then launches a new
        // CallActivity and finishes this one.
        activity.removeListeners()
        QBCallManager.callSecondChance(
            response,
            false,
            user,
            StartCallListener(activity)
        )
    }
}
