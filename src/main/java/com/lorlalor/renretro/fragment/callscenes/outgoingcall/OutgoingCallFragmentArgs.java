/*
 * Holds the single optional boolean argument of the outgoing-call screen. fromBundle reads it from
 * an incoming Bundle, toBundle writes it back, and the Builder assembles a fresh instance; all
 * three keep it in a private map where the key appears only when a value was supplied.
 */
package com.lorlalor.renretro.fragment.callscenes.outgoingcall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OutgoingCallFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OutgoingCallFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OutgoingCallFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OutgoingCallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OutgoingCallFragmentArgs __result = new OutgoingCallFragmentArgs();
    // Sets the class loader on the caller's own Bundle before reading, so the passed Bundle is
    // changed as a side effect.
    bundle.setClassLoader(OutgoingCallFragmentArgs.class.getClassLoader());
    // A Bundle without the key yields an instance with an empty map, which later reads as false
    // but stays distinguishable from an explicit false in equals.
    if (bundle.containsKey("isActiveCall")) {
      boolean isActiveCall = bundle.getBoolean("isActiveCall");
      __result.arguments.put("isActiveCall", isActiveCall);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsActiveCall() {
    // Boolean.TRUE.equals(null) is false, so an absent key reads as false.
    return Boolean.TRUE.equals(arguments.get("isActiveCall"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isActiveCall")) {
      // Unboxes safely because the key is only ever stored with a Boolean from fromBundle or the
      // Builder setter.
      boolean isActiveCall = (boolean) arguments.get("isActiveCall");
      __result.putBoolean("isActiveCall", isActiveCall);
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
    OutgoingCallFragmentArgs that = (OutgoingCallFragmentArgs) object;
    // An args object without the key and one with an explicit false both report false, yet they
    // are unequal because of this presence check; they still hash the same, which equals permits.
    if (arguments.containsKey("isActiveCall") != that.arguments.containsKey("isActiveCall")) {
      return false;
    }
    if (getIsActiveCall() != that.getIsActiveCall()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 * 1 + 1 = 32 when true and 31 * 1 + 0 = 31 when false or absent.
    result = 31 * result + ((getIsActiveCall()) ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OutgoingCallFragmentArgs{"
        + "isActiveCall=" + getIsActiveCall()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OutgoingCallFragmentArgs original) {
      // Copies entries into the builder's own map, so setting values here leaves the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public OutgoingCallFragmentArgs build() {
      // The private constructor copies the map again, so the built instance does not change if
      // this builder is modified afterwards or build is called again.
      OutgoingCallFragmentArgs result = new OutgoingCallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsActiveCall(boolean isActiveCall) {
      this.arguments.put("isActiveCall", isActiveCall);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsActiveCall() {
      return Boolean.TRUE.equals(arguments.get("isActiveCall"));
    }
  }
}
