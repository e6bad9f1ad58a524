// Stand-in for WebRTC (org.webrtc.PeerConnection), not the real library.
package org.webrtc;

public class PeerConnection {
    public static class IceServer {
        /**
         * WebRTC also keeps urls, TLS policy and hostname.
         */
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }
}
