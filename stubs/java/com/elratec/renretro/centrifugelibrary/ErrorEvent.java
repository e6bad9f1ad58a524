// Stand-in for the centrifuge client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.elratec.renretro.centrifugelibrary;

public class ErrorEvent {
    private final Throwable exception;

    public ErrorEvent(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }
}
