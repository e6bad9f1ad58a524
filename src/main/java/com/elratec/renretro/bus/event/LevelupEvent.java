/*
 * Wraps one Level value as an event; no setter replaces it.
 */
package com.elratec.renretro.bus.event;

import com.elratec.renretro.model.user.Level;

public class LevelupEvent {
    private Level level;

    public LevelupEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
