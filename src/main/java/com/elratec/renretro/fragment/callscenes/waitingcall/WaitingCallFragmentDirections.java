/*
 * Provides the navigation actions that leave the waiting-call screen. The action to the level
 * screen carries one int argument, level, kept in a private map; while it is unset, level is read
 * and sent as 1. The other two actions carry no arguments. Callers get the action from its static
 * factory, may call setLevel, and pass the result to a NavController, which reads getActionId and
 * getArguments.
 */
package com.elratec.renretro.fragment.callscenes.waitingcall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.CallStatesDirections;
import com.elratec.renretro.R;

import java.util.HashMap;

public class WaitingCallFragmentDirections {
  private WaitingCallFragmentDirections() {
  }

  @NonNull
  public static ActionWaitingCallFragmentToLevelFragment actionWaitingCallFragmentToLevelFragment(
      ) {
    return new ActionWaitingCallFragmentToLevelFragment();
  }

  @NonNull
  public static NavDirections actionWaitingCallFragmentToWaitingMessageFragment2() {
    return new ActionOnlyNavDirections(R.id.action_waitingCallFragment_to_waitingMessageFragment2);
  }

  @NonNull
  public static NavDirections actionBlindMessageFragmentToChatEveryoneBusyFragment() {
    return CallStatesDirections.actionBlindMessageFragmentToChatEveryoneBusyFragment();
  }

  public static class ActionWaitingCallFragmentToLevelFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWaitingCallFragmentToLevelFragment() {
    }

    @NonNull
    public ActionWaitingCallFragmentToLevelFragment setLevel(int level) {
      // The int is autoboxed into the raw map and unboxed again by getArguments and getLevel.
      this.arguments.put("level", level);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("level")) {
        int level = (int) arguments.get("level");
        __result.putInt("level", level);
      } else {
        __result.putInt("level", 1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_waitingCallFragment_to_levelFragment;
    }

    /**
     * Reads the stored value, or 1 if setLevel was not called.
     */
    @SuppressWarnings("unchecked")
    public int getLevel() {
      if (!arguments.containsKey("level")) {
        return 1;
      }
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
      // Presence is compared before value, so an action with level set to 1 differs from one never
      // set, even though both report 1.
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
      // For level 3, result becomes 31 * 34 = 1054 before the action id is added; an unset level
      // and level 1 hash alike.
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
