// Stand-in for the QuickBlox video-chat SDK (QBRTCCameraVideoCapturer), not the real library: no camera is opened.
package com.quickblox.videochat.webrtc;

import android.os.Handler;
import android.os.Looper;

import org.webrtc.CameraVideoCapturer;

public class QBRTCCameraVideoCapturer {
    private boolean frontCamera = true;

    public void switchCamera(final CameraVideoCapturer.CameraSwitchHandler handler) {
        frontCamera = !frontCamera;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onCameraSwitchDone(frontCamera));
        }
    }
}
