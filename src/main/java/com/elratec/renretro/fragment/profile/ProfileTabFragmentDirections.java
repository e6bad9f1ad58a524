/*
 * Navigation action from the profile tab to the language screen, with optional LANG and PROFILE
 * arguments. A caller takes an action from the static factory, chains the setters, and passes it
 * to a NavController. The NavController then reads the action id and the argument bundle from it.
 */
package com.elratec.renretro.fragment.profile;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

import java.util.HashMap;

/**
 * Navigation actions leaving the profile tab; it cannot be instantiated.
 */
public class ProfileTabFragmentDirections {
  private ProfileTabFragmentDirections() {
  }

  @NonNull
  public static ActionProfileTabFragmentToLanguageFragment actionProfileTabFragmentToLanguageFragment() {
    return new ActionProfileTabFragmentToLanguageFragment();
  }

  public static class ActionProfileTabFragmentToLanguageFragment implements NavDirections {
    /**
     * Holds only the arguments that were set; getArguments leaves unset ones out of the bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileTabFragmentToLanguageFragment() {
    }

    @NonNull
    public ActionProfileTabFragmentToLanguageFragment setLANG(@NonNull String LANG) {
      // The check runs at runtime because Java callers can pass null despite @NonNull.
      if (LANG == null) {
        throw new IllegalArgumentException("Argument \"LANG\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("LANG", LANG);
      return this;
    }

    @NonNull
    public ActionProfileTabFragmentToLanguageFragment setPROFILE(boolean PROFILE) {
      // The boolean is boxed into the raw map and unboxed again in getArguments.
      this.arguments.put("PROFILE", PROFILE);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new bundle is built on each call. For example, after only setLANG, the bundle holds LANG
      // and has no PROFILE key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("LANG")) {
        __result.putString("LANG", (String) arguments.get("LANG"));
      }
      if (arguments.containsKey("PROFILE")) {
        __result.putBoolean("PROFILE", (boolean) arguments.get("PROFILE"));
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Id of this action in the navigation graph.
      return R.id.action_profileTabFragment_to_languageFragment;
    }
  }
}
