/*
 * Turns a socket event into a poke prompt. The sender's nickname, level name, ids, avatar url and
 * premium flag are copied into a PokeEvent for the dialog manager; nothing is shown when
 * bidDialogPlusManager is null. Poking back reports the action and pokes the given id. Accepting
 * reports the action, switches to tab 2 and then calls the friend.
 */
package com.lorlalor.renretro.activity

import android.os.Handler

import com.lorlalor.renretro.bus.event.PokeEvent
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.socket.Event
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.ShowPokeListener

class SocketActionRunnable(private val demoActivity: DemoActivity,
                           private val socketEvent: Event) : Runnable {

    override fun run() {
        demoActivity.bidDialogPlusManager?.showPoke(
                demoActivity,
                PokeEvent(
                        socketEvent.eventData.userData.nickname,
                        socketEvent.eventData.userData.level.name,
                        socketEvent.eventData.userData.userId,
                        socketEvent.eventData.userData.voiceId,
                        socketEvent.eventData.userData.avatar.url,
                        socketEvent.eventData.userData.premium
                ),
                object : ShowPokeListener {
                    override fun rePoke(id: String) {
                        BIDReporter.reportPokeBack()
                        demoActivity.api.pokeFriend(id, null)
                    }

                    override fun acceptCall(userFriend: UserFriend) {
                        BIDReporter.reportCallFromPoke()
                        demoActivity.changeTabAt(2, true)
                        // The call is posted 200 ms after the tab switch instead of being made at
                        // once. The no-argument Handler binds to the current thread's Looper, so
                        // run must execute on a looper thread.
                        Handler().postDelayed(
                                {
                                    demoActivity.callFriend(userFriend)
                                }, 200)
                    }

                    override fun dismiss() {}
                }, demoActivity.persistanceLayer)
    }
}
