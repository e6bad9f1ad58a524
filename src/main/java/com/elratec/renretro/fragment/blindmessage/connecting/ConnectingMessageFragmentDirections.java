/*
 * Supplies the navigation actions that leave the connecting-message screen, each as a
 * NavDirections object a NavController can follow. The action to the blind-message screen carries
 * one optional String argument, Location, kept in a private map until getArguments turns it into a
 * Bundle. The other two actions carry no arguments, and one is taken unchanged from
 * CallStatesDirections.
 */
package com.elratec.renretro.fragment.blindmessage.connecting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.CallStatesDirections;
import com.elratec.renretro.R;

import java.util.HashMap;

public class ConnectingMessageFragmentDirections {
  private ConnectingMessageFragmentDirections() {
  }

  @NonNull
  public static ActionConnectingMessageFragmentToBlindMessageFragment actionConnectingMessageFragmentToBlindMessageFragment(
      ) {
    // Each call returns a new object with an empty map, so Location stays unset until setLocation
    // is called on the result.
    return new ActionConnectingMessageFragmentToBlindMessageFragment();
  }

  @NonNull
  public static NavDirections actionConnectingMessageFragmentToChatEveryoneBusyFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectingMessageFragment_to_chatEveryoneBusyFragment);
  }

  @NonNull
  public static NavDirections actionBlindMessageFragmentToChatEveryoneBusyFragment() {
    return CallStatesDirections.actionBlindMessageFragmentToChatEveryoneBusyFragment();
  }

  public static class ActionConnectingMessageFragmentToBlindMessageFragment implements NavDirections {
    /**
     * Holds only what setLocation has put, so an absent key and a key mapped to null are separate
     * states that getArguments and equals both tell apart.
     */
    private final HashMap arguments = new HashMap();

    private ActionConnectingMessageFragmentToBlindMessageFragment() {
    }

    @NonNull
    public ActionConnectingMessageFragmentToBlindMessageFragment setLocation(@Nullable String Location) {
      // A null is stored as given and later written into the Bundle as null; it is not replaced by
      // the default.
      this.arguments.put("Location", Location);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Location")) {
        String Location = (String) arguments.get("Location");
        __result.putString("Location", Location);
      } else {
        // When setLocation was never called, the Bundle still gets Location as the string "-1", so
        // the receiving side always finds the key.
        __result.putString("Location", "-1");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_connectingMessageFragment_to_blindMessageFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLocation() {
      // Returns null while Location is unset, even though getArguments sends "-1" in that case.
      return (String) arguments.get("Location");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConnectingMessageFragmentToBlindMessageFragment that = (ActionConnectingMessageFragmentToBlindMessageFragment) object;
      // Presence is compared first, so an unset Location and one set to null are unequal although
      // both getters return null.
      if (arguments.containsKey("Location") != that.arguments.containsKey("Location")) {
        return false;
      }
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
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
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionConnectingMessageFragmentToBlindMessageFragment(actionId=" + getActionId() + "){"
          + "Location=" + getLocation()
          + "}";
    }
  }
}
