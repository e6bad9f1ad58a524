/*
 * Holds two navigation arguments for the language screen, the String LANG and the boolean PROFILE,
 * in a private map, and converts them to and from a Bundle or a SavedStateHandle. When a key is
 * absent, both readers put in a default: the string "tr" for LANG and true for PROFILE. Both
 * writers use the same defaults, so a round trip keeps both keys present. A null LANG read from a
 * Bundle or handle, or passed to Builder.setLANG, throws IllegalArgumentException. Builder fills
 * its own map, and build copies it into a new instance.
 */
package com.elratec.renretro.fragment.language;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LanguageFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LanguageFragmentArgs() {
  }

  private LanguageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LanguageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LanguageFragmentArgs __result = new LanguageFragmentArgs();
    // Sets the class loader before reading keys, so unparceling uses this app's classes.
    bundle.setClassLoader(LanguageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("LANG")) {
      String LANG;
      LANG = bundle.getString("LANG");
      // A key that is present but mapped to null is rejected, not replaced by "tr"; only a missing
      // key gets the default.
      if (LANG == null) {
        throw new IllegalArgumentException("Argument \"LANG\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("LANG", LANG);
    } else {
      __result.arguments.put("LANG", "tr");
    }
    if (bundle.containsKey("PROFILE")) {
      boolean PROFILE;
      // getBoolean runs only when the key exists, so the default of true applies only to a missing
      // key.
      PROFILE = bundle.getBoolean("PROFILE");
      __result.arguments.put("PROFILE", PROFILE);
    } else {
      __result.arguments.put("PROFILE", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LanguageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LanguageFragmentArgs __result = new LanguageFragmentArgs();
    if (savedStateHandle.contains("LANG")) {
      String LANG;
      LANG = savedStateHandle.get("LANG");
      if (LANG == null) {
        throw new IllegalArgumentException("Argument \"LANG\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("LANG", LANG);
    } else {
      __result.arguments.put("LANG", "tr");
    }
    if (savedStateHandle.contains("PROFILE")) {
      boolean PROFILE;
      // The handle returns a boxed Boolean, which is unboxed into the primitive here.
      PROFILE = savedStateHandle.get("PROFILE");
      __result.arguments.put("PROFILE", PROFILE);
    } else {
      __result.arguments.put("PROFILE", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLANG() {
    return (String) arguments.get("LANG");
  }

  @SuppressWarnings("unchecked")
  public boolean getPROFILE() {
    // After fromBundle or fromSavedStateHandle, PROFILE is always in the map, holding either the
    // passed value or true.
    return (boolean) arguments.get("PROFILE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("LANG")) {
      String LANG = (String) arguments.get("LANG");
      __result.putString("LANG", LANG);
    } else {
      // Reached only when LANG was never put, so the receiver still finds the key, set to "tr".
      __result.putString("LANG", "tr");
    }
    if (arguments.containsKey("PROFILE")) {
      boolean PROFILE = (boolean) arguments.get("PROFILE");
      __result.putBoolean("PROFILE", PROFILE);
    } else {
      __result.putBoolean("PROFILE", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("LANG")) {
      String LANG = (String) arguments.get("LANG");
      __result.set("LANG", LANG);
    } else {
      __result.set("LANG", "tr");
    }
    if (arguments.containsKey("PROFILE")) {
      boolean PROFILE = (boolean) arguments.get("PROFILE");
      __result.set("PROFILE", PROFILE);
    } else {
      __result.set("PROFILE", true);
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
    LanguageFragmentArgs that = (LanguageFragmentArgs) object;
    if (arguments.containsKey("LANG") != that.arguments.containsKey("LANG")) {
      return false;
    }
    if (getLANG() != null ? !getLANG().equals(that.getLANG()) : that.getLANG() != null) {
      return false;
    }
    // Each key is checked for presence before its value, so two instances differ if only one of
    // them holds PROFILE.
    if (arguments.containsKey("PROFILE") != that.arguments.containsKey("PROFILE")) {
      return false;
    }
    if (getPROFILE() != that.getPROFILE()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getLANG() != null ? getLANG().hashCode() : 0);
    // With PROFILE true this adds 1, so for a LANG hash h the result is 31 * (31 + h) + 1.
    result = 31 * result + (getPROFILE() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LanguageFragmentArgs{"
        + "LANG=" + getLANG()
        + ", PROFILE=" + getPROFILE()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull LanguageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LanguageFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this Builder leave instances
      // built earlier unchanged.
      LanguageFragmentArgs result = new LanguageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLANG(@NonNull String LANG) {
      // Checked at runtime, because the @NonNull annotation alone does not stop a caller from
      // passing null.
      if (LANG == null) {
        throw new IllegalArgumentException("Argument \"LANG\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("LANG", LANG);
      return this;
    }

    @NonNull
    public Builder setPROFILE(boolean PROFILE) {
      this.arguments.put("PROFILE", PROFILE);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLANG() {
      return (String) arguments.get("LANG");
    }

    @SuppressWarnings("unchecked")
    public boolean getPROFILE() {
      return (boolean) arguments.get("PROFILE");
    }
  }
}
