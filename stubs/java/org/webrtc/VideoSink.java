// Stand-in for WebRTC (org.webrtc.VideoSink), not the real library.
package org.webrtc;

/** Something a video track draws into. */
public interface VideoSink {
}
