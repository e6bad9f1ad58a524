/*
 * Carries two optional arguments for the language screen, a non-null language string and a profile
 * flag, between a Bundle and typed getters. fromBundle and toBundle copy only keys that are
 * present, so an absent key stays absent in both directions. A LANG key holding null is rejected
 * on the way in, and the Builder setter rejects null too. The Builder copies an existing object or
 * starts empty, and build copies its map into a new instance.
 */
package com.lorlalor.renretro.fragment.language;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LanguageFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LanguageFragmentArgs() {
  }

  private LanguageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LanguageFragmentArgs fromBundle(Bundle bundle) {
    LanguageFragmentArgs __result = new LanguageFragmentArgs();
    bundle.setClassLoader(LanguageFragmentArgs.class.getClassLoader());
    // A missing LANG is not an error; only a key that exists with a null value is rejected.
    if (bundle.containsKey("LANG")) {
      String LANG;
      LANG = bundle.getString("LANG");
      if (LANG == null) {
        throw new IllegalArgumentException("Argument \"LANG\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("LANG", LANG);
    }
    // PROFILE is read only when present, because getBoolean returns false for a missing key and
    // would make an absent flag look explicitly false.
    if (bundle.containsKey("PROFILE")) {
      boolean PROFILE;
      PROFILE = bundle.getBoolean("PROFILE");
      __result.arguments.put("PROFILE", PROFILE);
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
    // Unboxes the stored flag, so it expects PROFILE to have been in the bundle or set on the
    // Builder.
    return (boolean) arguments.get("PROFILE");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("LANG")) {
      String LANG = (String) arguments.get("LANG");
      __result.putString("LANG", LANG);
    }
    if (arguments.containsKey("PROFILE")) {
      boolean PROFILE = (boolean) arguments.get("PROFILE");
      __result.putBoolean("PROFILE", PROFILE);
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
    // Presence is compared before value for each key, so a missing argument never equals one that
    // is set.
    if (arguments.containsKey("LANG") != that.arguments.containsKey("LANG")) {
      return false;
    }
    if (getLANG() != null ? !getLANG().equals(that.getLANG()) : that.getLANG() != null) {
      return false;
    }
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
    // With no LANG and PROFILE false this gives 31 * (31 + 0) + 0 = 961. A LANG adds 31 times its
    // hashCode, and a true flag adds 1.
    result = 31 * result + (getLANG() != null ? getLANG().hashCode() : 0);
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

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LanguageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Neither key is set until its setter runs, so building right away yields an object whose
     * toBundle is empty.
     */
    public Builder() {
    }

    public LanguageFragmentArgs build() {
      LanguageFragmentArgs result = new LanguageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLANG(@NonNull String LANG) {
      // Checked at runtime as well as by the annotation, so the non-null rule enforced in
      // fromBundle also holds for objects built here.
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
