/*
 * Handles QuickBlox sign-in results. After a successful login it stores the user on
 * QuickBloxService and starts the activity's login flow. Failure and timestamp updates do nothing.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.activity.QuickBloxService
import com.elratec.renretro.utils.LogKT
import com.quickblox.users.model.QBUser

class QuickBloxLoginCallback(private val activity: DemoActivity):QuickBloxService.QBStatus{
    override fun onLogin(qbUser: QBUser?) {
        // A null user ends the callback here, so no login flow starts.
        qbUser ?: return
        LogKT.printCallFlow("qb auth ok $qbUser and startLoginFlow")
        // The shared user is set before startLoginFlow runs, so the flow can read it.
        QuickBloxService.qbUser = qbUser
        activity.startLoginFlow(qbUser)
    }

    override fun onFail() {

    }

    override fun updateTimestamp() {
    }
}
