package com.lorlalor.renretro.bus.event;

import com.lorlalor.renretro.model.user.Level;

/**
 * Wraps the Level that was reached. The reference is stored as given.
 */
public class LevelupEvent {
    private Level level;

    public LevelupEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
