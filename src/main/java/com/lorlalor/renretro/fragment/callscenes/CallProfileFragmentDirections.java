/*
 * Builds the navigation requests that leave the call-profile screen. The outgoing-call action
 * keeps an optional boolean in a private map and copies it into a Bundle only when it was set. The
 * two other local actions are ActionOnlyNavDirections that carry just an action id and no
 * arguments. The two global actions are delegated to CallStatesDirections.
 */
package com.lorlalor.renretro.fragment.callscenes;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;
import com.lorlalor.renretro.R;

import java.util.HashMap;

public class CallProfileFragmentDirections {
  private CallProfileFragmentDirections() {
  }

  public static ActionCallProfileFragmentToOutgoingCallFragment actionCallProfileFragmentToOutgoingCallFragment(
      ) {
    return new ActionCallProfileFragmentToOutgoingCallFragment();
  }

  public static NavDirections actionCallProfileFragmentToEveryoneBusyFragment2() {
    // Returns a request that holds only this action id; its argument Bundle has no keys.
    return new ActionOnlyNavDirections(R.id.action_callProfileFragment_to_everyoneBusyFragment2);
  }

  public static NavDirections actionCallProfileFragmentToConnectingCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_callProfileFragment_to_connectingCallFragment);
  }

  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }

  public static NavDirections actionGlobalConnectingCallFragment() {
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  /**
   * Request for the outgoing-call action with one optional boolean argument.
   */
  public static class ActionCallProfileFragmentToOutgoingCallFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCallProfileFragmentToOutgoingCallFragment() {
    }

    /**
     * The primitive cannot be null, so no check is needed; autoboxing stores a Boolean, and a
     * repeated call overwrites it.
     */
    public ActionCallProfileFragmentToOutgoingCallFragment setIsActiveCall(boolean isActiveCall) {
      this.arguments.put("isActiveCall", isActiveCall);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When the key is absent, the Bundle is returned empty rather than holding a default false.
      if (arguments.containsKey("isActiveCall")) {
        // Only reached when the key is present, so unboxing cannot meet null.
        boolean isActiveCall = (boolean) arguments.get("isActiveCall");
        __outBundle.putBoolean("isActiveCall", isActiveCall);
      }
      return __outBundle;
    }

    /**
     * Call setIsActiveCall before this. An absent key makes the cast unbox null and throw
     * NullPointerException; equals and hashCode call this getter only when the key is present.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsActiveCall() {
      return (boolean) arguments.get("isActiveCall");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_callProfileFragment_to_outgoingCallFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCallProfileFragmentToOutgoingCallFragment that = (ActionCallProfileFragmentToOutgoingCallFragment) object;
      // Once this check passes, both sides either have the key or both lack it, so testing one
      // side below covers both.
      if (arguments.containsKey("isActiveCall") != that.arguments.containsKey("isActiveCall")) {
        return false;
      }
      // The short circuit keeps the getter from being called on an unset key.
      if (arguments.containsKey("isActiveCall") && getIsActiveCall() != that.getIsActiveCall()) {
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
      // Unset and false both add 0 and so hash alike; equals still tells them apart through the
      // presence check.
      result = 31 * result + (arguments.containsKey("isActiveCall") && getIsActiveCall() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCallProfileFragmentToOutgoingCallFragment(actionId=" + getActionId() + "){"
          + "isActiveCall=" + arguments.get("isActiveCall")
          + "}";
    }
  }
}
