/*
 * Reacts to a loaded user with a last-chance response fixed at construction. The response's status
 * picks the branch. On success it reports the coin spend to both reporters, logs the response and
 * starts a second-chance call for that user. On failure it shows an info dialog instead. The
 * location, log key and call type are also fixed at construction and reused on each callback.
 */
package com.elratec.renretro.activity.main

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.model.gold.ContainerLastChance
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UserObject

class SecondChanceUserCallBack(private val response: ContainerLastChance, private val location: String, private val logKey :String, private val isVideoCall : Boolean, private val activity: DemoActivity) : UserViewModel.UserCallBack{



    override fun get(user: User) {
        if (response.status) {
            BIDAppReporter.getInstance().reportSpentCoins(location)
            // The suffix is added directly, so the key "lastCall" is reported as "lastCallspent".
            BIDReporter.reportSpentCoins(logKey+ "spent")
            Log.printLastChance("${UserObject.currentStateX} lastCall $response")
            Log.printGold("lastCall-Check $response")
            // The call's handler is a SecondChanceFriendCallManager bound to the same activity.
            QBCallManager.callSecondChance(response,isVideoCall,user,SecondChanceFriendCallManager(activity))
        }
        else {
            Dialog.universalInfo(activity.layoutInflater,activity,activity.getString(
                    R.string.videoerrorsec))
        }
    }
}
