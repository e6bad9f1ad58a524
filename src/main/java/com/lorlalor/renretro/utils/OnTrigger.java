/*
 * A single-method callback that the code holding it invokes to signal an event.
 */
package com.lorlalor.renretro.utils;

public interface OnTrigger {
    public void trigged();
}
