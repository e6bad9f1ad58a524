/*
 * Builds the two navigation actions leading away from the message list, each pairing a fixed
 * action id from R.id with one required String argument, conservationid. Both constructors are
 * private, so the static factories are the only way to get an action; they reject null, and the
 * same check guards each setter. When navigating, the framework reads getActionId to choose the
 * route and getArguments for the Bundle handed to the destination, where MessageDetailFragmentArgs
 * or MessagesDListFragmentArgs reads the same key back with fromBundle.
 */
package com.lorlalor.renretro.fragment.message.messagelist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

import java.util.HashMap;

public class MessageFragmentDirections {
    private MessageFragmentDirections() {
    }

    @NonNull
    public static ActionMessageFragmentToMessageDetailFragment actionMessageFragmentToMessageDetailFragment(@NonNull String conservationid) {
        return new ActionMessageFragmentToMessageDetailFragment(conservationid);
    }

    @NonNull
    public static ActionMessageFragmentToMessagesDListFragment actionMessageFragmentToMessagesDListFragment(@NonNull String conservationid) {
        return new ActionMessageFragmentToMessagesDListFragment(conservationid);
    }

    /**
     * Action to the list destination; carries its argument in a map until getArguments turns it
     * into a Bundle.
     */
    public static class ActionMessageFragmentToMessagesDListFragment implements NavDirections {
        /**
         * Only key is conservationid, set in the constructor and replaceable through the setter.
         */
        private final HashMap arguments = new HashMap();

        private ActionMessageFragmentToMessagesDListFragment(@NonNull String conservationid) {
            // @NonNull does not stop a null at run time, so the check is made by hand before the
            // value is stored.
            if (conservationid == null) {
                throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conservationid", conservationid);
        }

        /**
         * Replaces the stored value and returns this, so calls can be chained before passing the
         * action on.
         */
        @NonNull
        public ActionMessageFragmentToMessagesDListFragment setConservationid(@NonNull String conservationid) {
            if (conservationid == null) {
                throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conservationid", conservationid);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle per call, so changes made by the receiver do not flow back into this
            // action.
            Bundle __result = new Bundle();
            // The key must match what MessagesDListFragmentArgs.fromBundle reads, or that method
            // throws for a missing argument.
            if (arguments.containsKey("conservationid")) {
                String conservationid = (String) arguments.get("conservationid");
                __result.putString("conservationid", conservationid);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this action in the navigation graph; it is the same for every
            // instance of this class.
            return R.id.action_messageFragment_to_messagesDListFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getConservationid() {
            return (String) arguments.get("conservationid");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMessageFragmentToMessagesDListFragment that = (ActionMessageFragmentToMessagesDListFragment) object;
            if (arguments.containsKey("conservationid") != that.arguments.containsKey("conservationid")) {
                return false;
            }
            // Null-aware string comparison: two nulls are equal, otherwise String.equals decides.
            if (getConservationid() != null ? !getConservationid().equals(that.getConservationid()) : that.getConservationid() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getConservationid() != null ? getConservationid().hashCode() : 0);
            // The hash folds in the string first and then the action id: for a string hash h it is
            // 31 * (31 + h) + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Puts the action id in the prefix so log lines tell the two action types apart.
            return "ActionMessageFragmentToMessagesDListFragment(actionId=" + getActionId() + "){"
                + "conservationid=" + getConservationid()
                + "}";
        }
    }

    /**
     * Action to the detail destination; same shape as the list action but with its own action id.
     */
    public static class ActionMessageFragmentToMessageDetailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMessageFragmentToMessageDetailFragment(@NonNull String conservationid) {
            if (conservationid == null) {
                throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conservationid", conservationid);
        }

        /**
         * Overwrites the argument and returns this for chaining; null is refused just as in the
         * constructor.
         */
        @NonNull
        public ActionMessageFragmentToMessageDetailFragment setConservationid(@NonNull String conservationid) {
            if (conservationid == null) {
                throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conservationid", conservationid);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Fresh Bundle on each call; the key matches what MessageDetailFragmentArgs.fromBundle
            // expects to find.
            Bundle __result = new Bundle();
            if (arguments.containsKey("conservationid")) {
                String conservationid = (String) arguments.get("conservationid");
                __result.putString("conservationid", conservationid);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Route id in the navigation graph that leads to the detail screen.
            return R.id.action_messageFragment_to_messageDetailFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getConservationid() {
            return (String) arguments.get("conservationid");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMessageFragmentToMessageDetailFragment that = (ActionMessageFragmentToMessageDetailFragment) object;
            if (arguments.containsKey("conservationid") != that.arguments.containsKey("conservationid")) {
                return false;
            }
            // Equal when both values are null or when String.equals reports the same text.
            if (getConservationid() != null ? !getConservationid().equals(that.getConservationid()) : that.getConservationid() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getConservationid() != null ? getConservationid().hashCode() : 0);
            // With h as the string's hash, the result is 31 * (31 + h) + the action id, so actions
            // with the same text but different routes hash differently.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The action id is printed ahead of the argument so logs show which route was taken.
            return "ActionMessageFragmentToMessageDetailFragment(actionId=" + getActionId() + "){"
                + "conservationid=" + getConservationid()
                + "}";
        }
    }
}
