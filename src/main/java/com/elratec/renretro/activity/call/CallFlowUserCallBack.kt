/*
 * Accepts the pending call once the user's data is known. It merges that user's info into the
 * pending session's userInfo map, adds the call ID and, for video friend calls, a video flag, then
 * accepts the call with the merged map. Nothing happens when no session is pending.
 */
package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.Log
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_CALL_ID
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType
import com.quickblox.videochat.webrtc.QBRTCSession

class CallFlowUserCallBack : UserViewModel.UserCallBack {
    override fun get(user: User) {
        val _session: CallSessionX? = QBCallManager.getPendingSession()
        if (_session != null) {
            // A null session or a null userInfo throws here, so a pending session must carry a
            // userInfo map.
            val _userInfoX: MutableMap<String, String?> =
                _session.session?.userInfo!!
            val map: Map<String, String?> = user.toUserInfo(
                isVideo = _session.callType == CallType.VIDEOFRIEND
            )
            for ((key, value) in map) {
                _userInfoX[key] = value
            }
            _userInfoX[QUICKBLOX_ATTRIBUTES_CALL_ID] = _session.callID
            if (_session.callType == CallType.VIDEOFRIEND) {
                _userInfoX["videoEnabled"] = "1"
            }
            Log.v("LogCall", "FriendSendUser -> _userInfoX: $_userInfoX")

            // accept the pending call with the merged user data
            val _sessionCall: QBRTCSession? = _session.session
            _sessionCall?.acceptCall(_userInfoX)
        }
    }
}
