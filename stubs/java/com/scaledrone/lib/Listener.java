// Stand-in for the Scaledrone client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.scaledrone.lib;

public interface Listener {
    void onOpen();

    void onOpenFailure(Exception ex);

    void onFailure(Exception ex);

    void onClosed(String reason);
}
