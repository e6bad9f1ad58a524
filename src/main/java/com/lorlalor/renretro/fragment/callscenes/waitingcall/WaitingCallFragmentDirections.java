/*
 * Builds the navigation requests that leave the waiting-call screen. Two of them keep an optional
 * argument in a map and turn it into a Bundle when getArguments is called. One carries only an
 * action id. The two global call actions are passed through from CallStatesDirections. Each
 * factory returns a fresh object, so setting an argument on one request never changes another.
 */
package com.lorlalor.renretro.fragment.callscenes.waitingcall;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;
import com.lorlalor.renretro.R;

import java.util.HashMap;

public class WaitingCallFragmentDirections {
  /**
   * Holds only static factories; the private constructor keeps it from being instantiated.
   */
  private WaitingCallFragmentDirections() {
  }

  /**
   * Returns a request with no flag set. Call setIsActiveCall before getIsActiveCall, equals,
   * hashCode or toString, because each of those unboxes the stored flag.
   */
  public static ActionWaitingCallFragmentToOutgoingCallFragment actionWaitingCallFragmentToOutgoingCallFragment(
      ) {
    return new ActionWaitingCallFragmentToOutgoingCallFragment();
  }

  public static ActionWaitingCallFragmentToLevelFragment actionWaitingCallFragmentToLevelFragment(
      ) {
    return new ActionWaitingCallFragmentToLevelFragment();
  }

  /**
   * Carries only the action id and an empty argument set, so nothing needs to be set before
   * navigating.
   */
  public static NavDirections actionWaitingCallFragmentToWaitingMessageFragment2() {
    return new ActionOnlyNavDirections(R.id.action_waitingCallFragment_to_waitingMessageFragment2);
  }

  /**
   * Delegates so the global action ids come from one place instead of being repeated in each
   * screen's directions.
   */
  public static NavDirections actionGlobalConnectingCallFragment() {
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }

  public static class ActionWaitingCallFragmentToOutgoingCallFragment implements NavDirections {
    /**
     * Only keys passed to a setter appear here, so an unset flag is left out of the Bundle rather
     * than written as false.
     */
    private final HashMap arguments = new HashMap();

    private ActionWaitingCallFragmentToOutgoingCallFragment() {
    }

    /**
     * Returns this so it can be chained onto the factory, e.g.
     * actionWaitingCallFragmentToOutgoingCallFragment().setIsActiveCall(true).
     */
    public ActionWaitingCallFragmentToOutgoingCallFragment setIsActiveCall(boolean isActiveCall) {
      this.arguments.put("isActiveCall", isActiveCall);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_waitingCallFragment_to_outgoingCallFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isActiveCall")) {
        boolean isActiveCall = (boolean) arguments.get("isActiveCall");
        __result.putBoolean("isActiveCall", isActiveCall);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsActiveCall() {
      return (boolean) arguments.get("isActiveCall");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWaitingCallFragmentToOutgoingCallFragment that = (ActionWaitingCallFragmentToOutgoingCallFragment) object;
      // Presence is compared first, so a request with the flag set never equals one without it,
      // even if the values would match.
      if (arguments.containsKey("isActiveCall") != that.arguments.containsKey("isActiveCall")) {
        return false;
      }
      if (getIsActiveCall() != that.getIsActiveCall()) {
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
      // Worked example: with the flag true the result is 31 * (31 + 1) + actionId = 992 +
      // actionId; with false it is 961 + actionId.
      result = 31 * result + (getIsActiveCall() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWaitingCallFragmentToOutgoingCallFragment(actionId=" + getActionId() + "){"
          + "isActiveCall=" + getIsActiveCall()
          + "}";
    }
  }

  public static class ActionWaitingCallFragmentToLevelFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWaitingCallFragmentToLevelFragment() {
    }

    /**
     * The level is boxed into the map as an Integer, and getArguments and getLevel unbox it again,
     * so getLevel expects setLevel to have run.
     */
    public ActionWaitingCallFragmentToLevelFragment setLevel(int level) {
      this.arguments.put("level", level);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_waitingCallFragment_to_levelFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("level")) {
        int level = (int) arguments.get("level");
        __result.putInt("level", level);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getLevel() {
      return (int) arguments.get("level");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWaitingCallFragmentToLevelFragment that = (ActionWaitingCallFragmentToLevelFragment) object;
      if (arguments.containsKey("level") != that.arguments.containsKey("level")) {
        return false;
      }
      if (getLevel() != that.getLevel()) {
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
      // For level 3 this gives 31 * (31 + 3) + actionId = 1054 + actionId. Equals compares both of
      // these inputs, so equal requests always hash the same.
      result = 31 * result + getLevel();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWaitingCallFragmentToLevelFragment(actionId=" + getActionId() + "){"
          + "level=" + getLevel()
          + "}";
    }
  }
}
