/*
 * Carries one optional int argument, level, between a Bundle and typed access: fromBundle copies
 * it out of a Bundle, toBundle writes it back, and Builder assembles an instance from scratch or
 * from an existing one. Every value lives in a raw HashMap keyed by the argument name, so
 * equality, hashing and the text form all read from that map.
 */
package com.lorlalor.renretro.fragment.level;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LevelFragmentArgs implements NavArgs {
    /**
     * Boxed argument values under their string names; a missing key means level was never
     * supplied.
     */
    private final HashMap arguments = new HashMap();

    private LevelFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private LevelFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static LevelFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LevelFragmentArgs __result = new LevelFragmentArgs();
        // Points the bundle at this class's loader before anything is read, so any parcelled
        // values it unpacks resolve against the app's classes.
        bundle.setClassLoader(LevelFragmentArgs.class.getClassLoader());
        // Level is optional here: a bundle without the key yields args with an empty map rather
        // than an exception.
        if (bundle.containsKey("level")) {
            int level;
            level = bundle.getInt("level");
            __result.arguments.put("level", level);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getLevel() {
        // Unboxes the stored Integer, so level must be present; with no entry the cast of null
        // throws NullPointerException.
        return (int) arguments.get("level");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("level")) {
            int level = (int) arguments.get("level");
            __result.putInt("level", level);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LevelFragmentArgs that = (LevelFragmentArgs) object;
        if (arguments.containsKey("level") != that.arguments.containsKey("level")) {
            return false;
        }
        return getLevel() == that.getLevel();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With level 5 the hash is 31 * 1 + 5 = 36.
        result = 31 * result + getLevel();
        return result;
    }

    @Override
    public String toString() {
        return "LevelFragmentArgs{"
            + "level=" + getLevel()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(LevelFragmentArgs original) {
            // Copies the entries, so later setLevel calls change only this builder and not the
            // source args.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public LevelFragmentArgs build() {
            // The private constructor copies the map, so the builder can keep being edited after
            // build without altering the returned args.
            LevelFragmentArgs result = new LevelFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setLevel(int level) {
            this.arguments.put("level", level);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getLevel() {
            return (int) arguments.get("level");
        }
    }
}
