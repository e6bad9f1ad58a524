// Stand-in for the QuickBlox video-chat SDK (QBRTCClientSessionCallbacks), not the real library.
package com.quickblox.videochat.webrtc.callbacks;

import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.QBRTCTypes;

public interface QBRTCClientSessionCallbacks extends QBRTCSessionEventsCallback {
    void onReceiveNewSession(QBRTCSession session);

    void onUserNoActions(QBRTCSession session, Integer userId);

    void onSessionStartClose(QBRTCSession session);

    void onChangeReconnectionState(QBRTCSession session, Integer userId, QBRTCTypes.QBRTCReconnectionState state);
}
