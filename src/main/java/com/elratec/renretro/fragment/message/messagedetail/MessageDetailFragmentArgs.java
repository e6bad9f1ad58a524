/*
 * Carries the one required string argument "conservationid" for a navigation destination and
 * converts it between a Bundle and a typed object. fromBundle checks that the key is present and
 * not null, and throws otherwise. toBundle writes the value back out. Builder either copies an
 * existing instance or starts from an id, then creates a new instance through the private
 * constructor, which copies its map. Equality, hashing and toString depend only on that single
 * value.
 */
package com.elratec.renretro.fragment.message.messagedetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MessageDetailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private MessageDetailFragmentArgs() {
    }

    private MessageDetailFragmentArgs(HashMap hashMap) {
        // Copying the map means later setter calls on the builder that supplied it cannot change
        // this instance.
        this.arguments.putAll(hashMap);
    }

    public static MessageDetailFragmentArgs fromBundle(Bundle bundle) {
        MessageDetailFragmentArgs messageDetailFragmentArgs = new MessageDetailFragmentArgs();
        // Setting the class loader lets the bundle unpack its contents with this app's classes
        // before the key is read.
        bundle.setClassLoader(MessageDetailFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw, so an instance built here always holds a
        // non-null id.
        if (bundle.containsKey("conservationid")) {
            String string = bundle.getString("conservationid");
            if (string != null) {
                messageDetailFragmentArgs.arguments.put("conservationid", string);
                return messageDetailFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"conservationid\" is missing and does not have an android:defaultValue");
    }

    public String getConservationid() {
        return (String) this.arguments.get("conservationid");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written only if it is stored, so an instance without it produces an empty
        // bundle instead of a null entry.
        if (this.arguments.containsKey("conservationid")) {
            bundle.putString("conservationid", (String) this.arguments.get("conservationid"));
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MessageDetailFragmentArgs messageDetailFragmentArgs = (MessageDetailFragmentArgs) obj;
            // Checking for the key first keeps an instance that lacks the key from equalling one
            // that has it.
            if (this.arguments.containsKey("conservationid") != messageDetailFragmentArgs.arguments.containsKey("conservationid")) {
                return false;
            }
            if (getConservationid() == null ? messageDetailFragmentArgs.getConservationid() == null : getConservationid().equals(messageDetailFragmentArgs.getConservationid())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // The hash uses the same value as equals, so equal instances hash alike; for example, a
        // null id hashes to 31 + 0 = 31.
        return 31 + (getConservationid() != null ? getConservationid().hashCode() : 0);
    }

    public String toString() {
        return "MessageDetailFragmentArgs{conservationid=" + getConservationid() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(MessageDetailFragmentArgs messageDetailFragmentArgs) {
            // The arguments are copied, so setters on this builder leave the source instance
            // unchanged.
            this.arguments.putAll(messageDetailFragmentArgs.arguments);
        }

        public Builder(String conservationid) {
            if (conservationid != null) {
                this.arguments.put("conservationid", conservationid);
                return;
            }
            throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
        }

        public MessageDetailFragmentArgs build() {
            return new MessageDetailFragmentArgs(this.arguments);
        }

        public Builder setConservationid(String conservationid) {
            if (conservationid != null) {
                this.arguments.put("conservationid", conservationid);
                return this;
            }
            throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
        }

        public String getConservationid() {
            return (String) this.arguments.get("conservationid");
        }
    }
}
