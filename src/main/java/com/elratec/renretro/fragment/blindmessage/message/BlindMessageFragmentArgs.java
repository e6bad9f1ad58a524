/*
 * Holds the optional String argument Location for the blind-message screen and converts it between
 * a Bundle, a SavedStateHandle and a private map. fromBundle and fromSavedStateHandle fill the map
 * and put the string "-1" when the key is absent. toBundle and toSavedStateHandle write the value
 * back with the same default. Builder keeps its own map, copied from an existing instance or
 * filled by setLocation, and build copies that map into a new instance, so later Builder changes
 * do not reach objects already built.
 */
package com.elratec.renretro.fragment.blindmessage.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BlindMessageFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BlindMessageFragmentArgs() {
  }

  /**
   * Copies the entries, so the new instance never shares the Builder's map.
   */
  private BlindMessageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BlindMessageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BlindMessageFragmentArgs __result = new BlindMessageFragmentArgs();
    // Sets the class loader before any key is read, so values are unparceled with this app's
    // classes.
    bundle.setClassLoader(BlindMessageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("Location")) {
      String Location;
      // A key that is present with a null value keeps null here; only a missing key falls back to
      // "-1".
      Location = bundle.getString("Location");
      __result.arguments.put("Location", Location);
    } else {
      __result.arguments.put("Location", "-1");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BlindMessageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BlindMessageFragmentArgs __result = new BlindMessageFragmentArgs();
    if (savedStateHandle.contains("Location")) {
      String Location;
      Location = savedStateHandle.get("Location");
      __result.arguments.put("Location", Location);
    } else {
      __result.arguments.put("Location", "-1");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getLocation() {
    return (String) arguments.get("Location");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // After fromBundle or fromSavedStateHandle the key is always present, so the "-1" branch is
    // reached only for instances built without setLocation.
    if (arguments.containsKey("Location")) {
      String Location = (String) arguments.get("Location");
      __result.putString("Location", Location);
    } else {
      __result.putString("Location", "-1");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("Location")) {
      String Location = (String) arguments.get("Location");
      __result.set("Location", Location);
    } else {
      __result.set("Location", "-1");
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
    BlindMessageFragmentArgs that = (BlindMessageFragmentArgs) object;
    if (arguments.containsKey("Location") != that.arguments.containsKey("Location")) {
      return false;
    }
    if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 plus the hash of Location, or exactly 31 when Location is null or unset.
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BlindMessageFragmentArgs{"
        + "Location=" + getLocation()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull BlindMessageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BlindMessageFragmentArgs build() {
      BlindMessageFragmentArgs result = new BlindMessageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLocation(@Nullable String Location) {
      this.arguments.put("Location", Location);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLocation() {
      return (String) arguments.get("Location");
    }
  }
}
