// Stand-in for the QuickBlox video-chat SDK (QBRTCVideoTrack), not the real library: carries no frames.
package com.quickblox.videochat.webrtc.view;

import org.webrtc.VideoSink;

public class QBRTCVideoTrack {
    private VideoSink renderer;
    private boolean enabled = true;

    public void addRenderer(VideoSink renderer) {
        this.renderer = renderer;
    }

    public void removeRenderer(VideoSink renderer) {
        if (this.renderer == renderer) {
            this.renderer = null;
        }
    }

    public VideoSink getRenderer() {
        return renderer;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean enabled() {
        return enabled;
    }
}
