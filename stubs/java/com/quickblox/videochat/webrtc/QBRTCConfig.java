// Stand-in for the QuickBlox video-chat SDK (QBRTCConfig), not the real library.
package com.quickblox.videochat.webrtc;

import org.webrtc.PeerConnection;

import java.util.ArrayList;
import java.util.List;

public final class QBRTCConfig {
    private static List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    private static long answerTimeIntervalSeconds = 60;

    private QBRTCConfig() {
    }

    public static void setIceServerList(List<PeerConnection.IceServer> servers) {
        iceServers = new ArrayList<>(servers);
    }

    /** Seconds a call waits for an answer before it ends unanswered. */
    public static long getAnswerTimeInterval() {
        return answerTimeIntervalSeconds;
    }
}
