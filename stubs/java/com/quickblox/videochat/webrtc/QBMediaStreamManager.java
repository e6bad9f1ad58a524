// Stand-in for the QuickBlox video-chat SDK (QBMediaStreamManager), not the real library.
package com.quickblox.videochat.webrtc;

import com.quickblox.videochat.webrtc.view.QBRTCAudioTrack;
import com.quickblox.videochat.webrtc.view.QBRTCVideoTrack;

/**
 * No microphone or camera is opened, so these tracks carry no media.
 */
public class QBMediaStreamManager {
    private final QBRTCAudioTrack localAudioTrack = new QBRTCAudioTrack();
    private final QBRTCVideoTrack localVideoTrack;
    private final QBRTCCameraVideoCapturer videoCapturer;

    QBMediaStreamManager(boolean video) {
        localVideoTrack = video ? new QBRTCVideoTrack() : null;
        videoCapturer = video ? new QBRTCCameraVideoCapturer() : null;
    }

    public QBRTCAudioTrack getLocalAudioTrack() {
        return localAudioTrack;
    }

    public QBRTCVideoTrack getLocalVideoTrack() {
        return localVideoTrack;
    }

    public Object getVideoCapturer() {
        return videoCapturer;
    }
}
