// Stand-in for the centrifuge client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.elratec.renretro.centrifugelibrary;

public class EventListener {
    public void onConnect(Client client, ConnectEvent event) {
    }

    public void onDisconnect(Client client, DisconnectEvent event) {
    }

    public void onError(Client client, ErrorEvent event) {
    }

    public void onMessage(Client client, MessageEvent event) {
    }
}
