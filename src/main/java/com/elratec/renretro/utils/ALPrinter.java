/*
 * Contract for passing a tagged message to whatever output an implementer chooses.
 */
package com.elratec.renretro.utils;

public interface ALPrinter {
    public abstract void printer(String TAG,String message);
}
