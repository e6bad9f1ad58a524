/*
 * Holds one integer error code; no setter changes it afterwards.
 */
package com.lorlalor.renretro.bus.event;

public class ErrorEvent {
    private int errorCode;

    public ErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
