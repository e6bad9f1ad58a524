package com.lorlalor.renretro.activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.scaledrone.lib.Room;

/**
 * Callbacks for room socket events, JSON tree messages and Firebase tokens.
 */
public interface ISocket {
    public abstract void onOpen(Room room);

    public abstract void onMessage(Room room, JsonNode jsonNode);

    public abstract void firebaseToken(String firebaseToken);

    public abstract void onErrorMessage(Room room, Exception e);
}
