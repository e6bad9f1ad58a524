/*
 * Turns socket events into actions in the app. In-call effects are published on RxBus as
 * EventSocketInCall tags, and message events are republished unchanged. Friend and message changes
 * refresh their data and update tab badges. Pokes and friend requests are shown on the UI thread
 * through runnables. Badge and friend-request updates are skipped when the activity is not live.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.poke.PokeSocket
import com.lorlalor.renretro.network.ISocketEvents
import com.lorlalor.renretro.service.LoginService
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent

class DemoActivitySocketEvents(private val activity: DemoActivity) : ISocketEvents {

    override fun showHeartAnimation() {

        RxBus.publish(RxEvent.EventSocketInCall("heartCall"))

    }

    override fun showCoinAnimation() {

        RxBus.publish(RxEvent.EventSocketInCall("sendGold"))

    }

    override fun newLogin() {
        // This clears the login, returns to the splash screen and then reports the sign-out.
        LoginService.logout(activity)
        activity.openSplashActivity()
        BIDAppReporter.getInstance().reportSignout()
    }

    override fun showPoke(pokeSocket: PokeSocket) {
        Log.printBeeSocket("Act:Event:" + pokeSocket.eventName)
        // Any open dialog is dismissed before the poke runnable is posted to the UI thread.
        if (activity.bidDialogPlusManager != null) {
            activity.bidDialogPlusManager?.dismiss()
        }

        activity.runOnUiThread(ShowPokeRunnable(this, pokeSocket))
    }

    override fun showFriendRequest() {
        if (activity.isActivityLive) {
            activity.runOnUiThread(ShowFriendRequestRunnable(this))
        }
    }

    override fun addDoubleTime() {

        RxBus.publish(RxEvent.EventSocketInCall("doubleCall"))
    }

    override fun friendListChange() {
        // The friend list is fetched even when the activity is not live; only the badge on tab 4
        // depends on liveness.
        FriendManager.fetch()
        if (activity.isActivityLive) {
            activity.addBadge(4)
        }
    }

    override fun newMessageCame(message: RxEvent.EventMessage) {

        RxBus.publish(message)
        // The conversations are fetched again, then badge 3 is set to the unread count that
        // MessageLogic returns.
        MessageLogic.getConservations(activity.api)
        if (activity.isActivityLive) {
            activity.addBadge(3, MessageLogic.getUnreadCounts())
        }
    }

    override fun newReadMessageCame(message: RxEvent.EventReadMessage) {
        RxBus.publish(message)
    }

}
