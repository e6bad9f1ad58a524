// Stand-in for the QuickBlox video-chat SDK (QBRTCTypes), not the real library.
package com.quickblox.videochat.webrtc;

public class QBRTCTypes {
    public enum QBConferenceType { QB_CONFERENCE_TYPE_AUDIO, QB_CONFERENCE_TYPE_VIDEO }

    public enum QBRTCConnectionState {
        QB_RTC_CONNECTION_NEW, QB_RTC_CONNECTION_CONNECTING, QB_RTC_CONNECTION_CONNECTED,
        QB_RTC_CONNECTION_DISCONNECTED, QB_RTC_CONNECTION_CLOSED
    }

    public enum QBRTCReconnectionState { QB_RTC_RECONNECTION_STATE_RECONNECTING, QB_RTC_RECONNECTION_STATE_RECONNECTED, QB_RTC_RECONNECTION_STATE_FAILED }
}
