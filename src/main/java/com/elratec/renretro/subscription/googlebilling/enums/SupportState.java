package com.elratec.renretro.subscription.googlebilling.enums;

/**
 * An enumeration to enumerate possible state of device support for in-app billing service
 */
public enum SupportState {
    SUPPORTED,
    NOT_SUPPORTED,
    /**
     * DISCONNECTED means support could not be checked, which differs from NOT_SUPPORTED.
     */
    DISCONNECTED
}
