/*
 * Holds one required String argument, conservationid, and converts it to and from a Bundle.
 * fromBundle rejects a bundle that lacks the key or maps it to null, and Builder refuses null in
 * both its String constructor and its setter. Since the constructors are private and reached only
 * through fromBundle and build, each instance carries a non-null value. equals, hashCode and
 * toString read only that one string.
 */
package com.lorlalor.renretro.fragment.message.messagedetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MessageDetailFragmentArgs implements NavArgs {
    /**
     * Argument values keyed by name; for these args the only key is conservationid.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MessageDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MessageDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MessageDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MessageDetailFragmentArgs __result = new MessageDetailFragmentArgs();
        // Sets this class's loader on the bundle before reading, so parcelled content resolves
        // against the app's classes.
        bundle.setClassLoader(MessageDetailFragmentArgs.class.getClassLoader());
        // The argument is required: a missing key and a key mapped to null each raise
        // IllegalArgumentException, with different messages.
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
        // Casts the stored object back to String; the checks in fromBundle and Builder keep it
        // non-null.
        return (String) arguments.get("conservationid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // A fresh Bundle on every call, so callers can add to it without changing these args.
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
        MessageDetailFragmentArgs that = (MessageDetailFragmentArgs) object;
        if (arguments.containsKey("conservationid") != that.arguments.containsKey("conservationid")) {
            return false;
        }
        // Null-aware comparison: two nulls match, otherwise String.equals decides, so "a" and "a"
        // held in separate objects are equal.
        if (getConservationid() != null ? !getConservationid().equals(that.getConservationid()) : that.getConservationid() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null value would count as 0, giving 31; otherwise the result is 31 plus the string's
        // hash.
        result = 31 * result + (getConservationid() != null ? getConservationid().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MessageDetailFragmentArgs{"
            + "conservationid=" + getConservationid()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull MessageDetailFragmentArgs original) {
            // Copies the original's entries, so edits through this builder leave the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String conservationid) {
            // @NonNull is only an annotation and does not stop a null at run time, so the check is
            // done by hand here.
            if (conservationid == null) {
                throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conservationid", conservationid);
        }

        @NonNull
        public MessageDetailFragmentArgs build() {
            // The constructor copies the builder's map, so later setConservationid calls do not
            // reach an args object already built.
            MessageDetailFragmentArgs result = new MessageDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setConservationid(@NonNull String conservationid) {
            if (conservationid == null) {
                // Same null guard as the constructor, so a builder can never hold a null value.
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
