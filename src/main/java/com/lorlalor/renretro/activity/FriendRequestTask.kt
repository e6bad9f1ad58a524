/*
 * Runnable that, while a call is active, opens the add-friend socket dialog unless that session
 * already marks a friend request as sent.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.utils.BIDAddFriendManager

class FriendRequestTask: Runnable {
    private val owner: SocketEventsListener
    constructor(owner: SocketEventsListener){
        this.owner = owner
    }
 override fun run() {
        owner.activity.callManagerKt.activeCallSession?.run {
            val isFriendAlreadySended: Boolean = isFriendRequestSended
            if (!isFriendAlreadySended) {
                BIDAddFriendManager.socketOpenDialog(owner.activity, owner.activity.persistanceLayer)
            }
            // The flag is reset either way, so the next run on the same session shows the dialog.
            isFriendRequestSended = false
        }
    }
}
