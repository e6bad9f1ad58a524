/*
 * Builds the navigation directions that leave the container message screen: one action carries a
 * required conservationid string and the other carries no arguments. The argument-carrying action
 * keeps the id in a private map from construction onward and rejects null both there and in its
 * setter. It gives navigation a fresh Bundle from getArguments together with a fixed action id.
 */
package com.elratec.renretro.fragment.messageconta;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

import java.util.HashMap;

public class ContainerMessageFragmentDirections {
  private ContainerMessageFragmentDirections() {
  }

  public static ActionContainerMessageFragmentToMessageDetailFragment actionContainerMessageFragmentToMessageDetailFragment(
      @NonNull String conservationid) {
    return new ActionContainerMessageFragmentToMessageDetailFragment(conservationid);
  }

  public static NavDirections actionContainerMessageFragmentToBlindMessageFragment2() {
    // This action has no arguments, so the plain ActionOnlyNavDirections wrapper with just the
    // action id is enough.
    return new ActionOnlyNavDirections(R.id.action_containerMessageFragment_to_blindMessageFragment2);
  }

  public static class ActionContainerMessageFragmentToMessageDetailFragment implements NavDirections {
    /**
     * Raw map holding the id; getArguments copies it into a Bundle under the same key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionContainerMessageFragmentToMessageDetailFragment(@NonNull String conservationid) {
      if (conservationid == null) {
        throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("conservationid", conservationid);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionContainerMessageFragmentToMessageDetailFragment setConservationid(
        @NonNull String conservationid) {
      if (conservationid == null) {
        throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("conservationid", conservationid);
      // Returns this so the setter can chain before the directions are passed to navigation.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Creates a new Bundle on each call, so edits to the returned Bundle do not reach this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("conservationid")) {
        String conservationid;
        conservationid = (String) arguments.get("conservationid");
        __result.putString("conservationid", conservationid);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      // Constant for this class, so equals and hashCode in effect vary only with the id.
      return R.id.action_containerMessageFragment_to_messageDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getConservationid() {
      return (String) arguments.get("conservationid");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionContainerMessageFragmentToMessageDetailFragment that = (ActionContainerMessageFragmentToMessageDetailFragment) object;
      if (arguments.containsKey("conservationid") != that.arguments.containsKey("conservationid")) {
        return false;
      }
      // Ids match by String.equals, after checking that both objects hold the key.
      if (getConservationid() != null ? !getConservationid().equals(that.getConservationid()) : that.getConservationid() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getConservationid() != null ? getConservationid().hashCode() : 0);
      // With id hash h and action id a, the result is (31 * 1 + h) * 31 + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionContainerMessageFragmentToMessageDetailFragment(actionId=" + getActionId() + "){"
          + "conservationid=" + getConservationid()
          + "}";
    }
  }
}
