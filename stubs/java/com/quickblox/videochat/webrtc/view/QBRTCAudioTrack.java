// Stand-in for the QuickBlox video-chat SDK (local audio track), not the real library: carries no sound.
package com.quickblox.videochat.webrtc.view;

public class QBRTCAudioTrack {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean enabled() {
        return enabled;
    }
}
