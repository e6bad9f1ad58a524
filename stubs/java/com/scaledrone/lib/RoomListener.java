// Stand-in for the Scaledrone client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.scaledrone.lib;

public interface RoomListener {
    void onOpen(Room room);

    void onOpenFailure(Room room, Exception ex);

    void onMessage(Room room, Message message);
}
