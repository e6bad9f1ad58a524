/*
 * Carries a single string argument under the key "KEY_CALLID" between a Bundle and typed access.
 * fromBundle reads the bundle into a private map, the getter reads that map, and toBundle writes
 * it back out, so a round trip keeps exactly the keys that were present. Builder fills its own map
 * through a null-rejecting setter, and build copies that map into a new instance. equals and
 * hashCode compare instances by the stored value.
 */
package com.lorlalor.renretro.fragment.ratedown;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RateDownFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  private RateDownFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RateDownFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static RateDownFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RateDownFragmentArgs __result = new RateDownFragmentArgs();
    // Set before any read so the bundle unparcels its contents with this class's loader.
    bundle.setClassLoader(RateDownFragmentArgs.class.getClassLoader());
    // An absent key is skipped and leaves no map entry, but a key present with a null value is
    // rejected with IllegalArgumentException.
    if (bundle.containsKey("KEY_CALLID")) {
      String KEYCALLID;
      KEYCALLID = bundle.getString("KEY_CALLID");
      if (KEYCALLID == null) {
        throw new IllegalArgumentException("Argument \"KEY_CALLID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("KEY_CALLID", KEYCALLID);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKEYCALLID() {
    return (String) arguments.get("KEY_CALLID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("KEY_CALLID")) {
      String KEYCALLID = (String) arguments.get("KEY_CALLID");
      __result.putString("KEY_CALLID", KEYCALLID);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RateDownFragmentArgs that = (RateDownFragmentArgs) object;
    if (arguments.containsKey("KEY_CALLID") != that.arguments.containsKey("KEY_CALLID")) {
      return false;
    }
    if (getKEYCALLID() != null ? !getKEYCALLID().equals(that.getKEYCALLID()) : that.getKEYCALLID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the value "a" (hash 97) the result is 31 * 1 + 97 = 128; with no value stored it is 31.
    result = 31 * result + (getKEYCALLID() != null ? getKEYCALLID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RateDownFragmentArgs{"
        + "KEYCALLID=" + getKEYCALLID()
        + "}";
  }

  public static class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RateDownFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RateDownFragmentArgs build() {
      // The private constructor copies the map, so setters called on this builder afterwards do
      // not change args already built.
      RateDownFragmentArgs result = new RateDownFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setKEYCALLID(@NonNull String KEYCALLID) {
      if (KEYCALLID == null) {
        throw new IllegalArgumentException("Argument \"KEY_CALLID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("KEY_CALLID", KEYCALLID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKEYCALLID() {
      return (String) arguments.get("KEY_CALLID");
    }
  }
}
