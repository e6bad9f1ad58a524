/*
 * Wraps the single required String argument conservationid for the list destination, reading it
 * from a Bundle with fromBundle and writing it back with toBundle. Missing or null values are
 * rejected with IllegalArgumentException both when reading a bundle and when building, so an
 * instance always holds a non-null string. equals and hashCode are defined on that string alone,
 * and Builder copies an existing instance or starts from a given value.
 */
package com.lorlalor.renretro.fragment.message.messagedetail.dlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MessagesDListFragmentArgs implements NavArgs {
    /**
     * Name-to-value store; only conservationid is ever put here.
     */
    private final HashMap arguments = new HashMap();

    private MessagesDListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MessagesDListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MessagesDListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MessagesDListFragmentArgs __result = new MessagesDListFragmentArgs();
        // The bundle gets this class's loader before any read, so values it has to unparcel
        // resolve against the app's classes.
        bundle.setClassLoader(MessagesDListFragmentArgs.class.getClassLoader());
        // No default exists: if the key is absent the else branch throws, and a present key mapped
        // to null throws too.
        if (bundle.containsKey("conservationid")) {
            String conservationid;
            conservationid = bundle.getString("conservationid");
            if (conservationid == null) {
                throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("conservationid", conservationid);
        } else {
            throw new IllegalArgumentException("Required argument \"conservationid\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getConservationid() {
        // Plain cast of the stored string; the guards on every entry path keep it non-null.
        return (String) arguments.get("conservationid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Built anew per call, so a caller who changes the returned Bundle does not affect these
        // args.
        Bundle __result = new Bundle();
        if (arguments.containsKey("conservationid")) {
            String conservationid = (String) arguments.get("conservationid");
            __result.putString("conservationid", conservationid);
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
        MessagesDListFragmentArgs that = (MessagesDListFragmentArgs) object;
        if (arguments.containsKey("conservationid") != that.arguments.containsKey("conservationid")) {
            return false;
        }
        // Two nulls count as equal; otherwise String.equals compares the text, not object
        // identity.
        if (getConservationid() != null ? !getConservationid().equals(that.getConservationid()) : that.getConservationid() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Null contributes 0, so the result is 31 plus the string's hashCode for a non-null value.
        result = 31 * result + (getConservationid() != null ? getConservationid().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MessagesDListFragmentArgs{"
            + "conservationid=" + getConservationid()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(MessagesDListFragmentArgs original) {
            // Takes over the original's entries by copying, so the original stays as it was.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String conservationid) {
            // Checked explicitly because @NonNull does not reject a null at run time.
            if (conservationid == null) {
                throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conservationid", conservationid);
        }

        @NonNull
        public MessagesDListFragmentArgs build() {
            // The new args copy this map, so the builder can be reused without changing what it
            // already built.
            MessagesDListFragmentArgs result = new MessagesDListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setConservationid(@NonNull String conservationid) {
            if (conservationid == null) {
                // Keeps the builder's non-null rule when the value is replaced after construction.
                throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conservationid", conservationid);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getConservationid() {
            return (String) arguments.get("conservationid");
        }
    }
}
