/*
 * Reacts to the socket connection status for DemoActivity. On success it registers the activity's
 * socket actions. On failure it schedules a reconnect one second later on the UI thread. A
 * received Firebase token replaces the activity's FirebaseService.
 */
package com.lorlalor.renretro.activity

import android.os.Handler

import com.lorlalor.renretro.network.FirebaseService
import com.lorlalor.renretro.network.ISocket
import com.lorlalor.renretro.utils.Log

class SocketServiceListener(private val demoActivity: DemoActivity) : ISocket {

    override fun onSucces() {
        demoActivity.socketService.registerSocketAction(demoActivity.socketEvents)
    }

    override fun onFail() {

        try {
            demoActivity.runOnUiThread {
                Handler().postDelayed(
                        { demoActivity.socketService.connect() }, 1000)
            }
        } catch (e: RuntimeException) {
            Log.printSocketLog(e.localizedMessage.toString())
        }
    }

    override fun handleFirebaseToken(token: String) {
        demoActivity.firebaseService = FirebaseService(token)
    }

}
