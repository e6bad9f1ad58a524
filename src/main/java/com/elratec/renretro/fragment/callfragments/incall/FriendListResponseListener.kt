/*
 * Handles the friend-list reply during an in-call match game. The returned list is stored in a
 * shared reference, and a shared flag is set when the other user's id appears in it. If the flag
 * is set, an accepted-request info dialog is shown. Otherwise, on the UI thread, the added-friend
 * sound is played and the add-friend dialog is opened for the active call session. The Ref holders
 * let the creator read the list and the flag after this callback runs, and the loading and failure
 * callbacks do nothing.
 */
package com.elratec.renretro.fragment.callfragments.incall

import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.Log
import kotlin.jvm.internal.Ref

class FriendListResponseListener(
    private val myFriendList: Ref.ObjectRef<List<UserFriend>>,
    private val fragment: InCallMatchGameFragment,
    private val areWeFriend: Ref.BooleanRef
) : ResponseListener<UserFriendsResponse> {
    override fun loading(isLoading: Boolean) {

    }

    override fun onResponseSuccess(response: UserFriendsResponse?) {
        // The !! throws if the response or its list is null, so a missing list ends the callback
        // before the flag or any dialog is touched.
        myFriendList.element = response?.getFriendList()!!
        // This scan only ever sets the flag to true, so a flag that was already true stays true
        // even if the id is no longer in the list.
        for (friend in myFriendList.element) {
            if (friend.id == (fragment.otherUserID)) areWeFriend.element = true
        }

        if (areWeFriend.element) {
            Dialog.universalInfo(
                fragment.layoutInflater,
                fragment.baseContext,
                fragment.getString(R.string.requestAccepted)
            )
        } else {
            // The sound and the add-friend dialog are started inside runOnUiThread on the
            // fragment's activity.
            fragment.baseContext.runOnUiThread {
                val activeSession = QBCallManager.activeSession

                activeSession?.apply {
                    // The dialog opens only when the session has not already sent a friend
                    // request.
                    if (!activeSession.isFriendRequestSended) {

                        try {
                            fragment.bidAudioManagerX.startAddedFriend(
                                PermissionUtil.getIsSpeakerActive(
                                    fragment.baseContext
                                )
                            )
                            // callDuration comes from the active session (the apply receiver) and
                            // is passed on as the seconds text.
                            val seconds: String = callDuration.toString()
                            BIDAddFriendManager.socketOpenDialog(
                                seconds,
                                fragment.layoutInflater,
                                fragment.baseContext,
                                fragment.baseContext,
                                activeSession
                            )
                        } catch (e: Exception) {
                            // A failure in the sound or the dialog is only logged, and the call
                            // goes on.
                            Log.printAddFriendFlow(e.localizedMessage.toString())
                        }

                    }
                    // This reset runs whether or not the dialog was opened, so the session flag
                    // ends false after every non-friend reply.
                    activeSession.isFriendRequestSended = false
                }
            }
        }
    }

    override fun onResponseFailed(errorCode: Int, t: Throwable?) {

    }
}
