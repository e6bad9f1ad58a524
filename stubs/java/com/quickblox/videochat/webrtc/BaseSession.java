// Stand-in for the QuickBlox video-chat SDK (BaseSession), not the real library.
package com.quickblox.videochat.webrtc;

public abstract class BaseSession {
    public enum QBRTCSessionState {
        QB_RTC_SESSION_NEW, QB_RTC_SESSION_PENDING, QB_RTC_SESSION_CONNECTING, QB_RTC_SESSION_CONNECTED,
        QB_RTC_SESSION_GOING_TO_CLOSE, QB_RTC_SESSION_CLOSED
    }
}
