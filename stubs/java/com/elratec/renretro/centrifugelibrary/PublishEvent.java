// Stand-in for the centrifuge client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.elratec.renretro.centrifugelibrary;

public class PublishEvent {
    private final byte[] data;

    public PublishEvent(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /** Publisher info; the local backend sends none. */
    public Object getInfo() {
        return null;
    }
}
