/*
 * Holds the one required friend-name argument for the everyone-busy screen and converts it to and
 * from a Bundle. fromBundle throws when the key is absent, and toBundle writes the value back
 * under the same key. The nested Builder either copies an existing object's map or starts from a
 * name. build then copies that map into a new instance, so later builder changes don't reach an
 * object already built.
 */
package com.lorlalor.renretro.fragment.everyonebusy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EveryoneBusyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EveryoneBusyFragmentArgs() {
  }

  private EveryoneBusyFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EveryoneBusyFragmentArgs fromBundle(Bundle bundle) {
    EveryoneBusyFragmentArgs __result = new EveryoneBusyFragmentArgs();
    // Makes values read from the bundle resolve with the class loader that loaded this class.
    bundle.setClassLoader(EveryoneBusyFragmentArgs.class.getClassLoader());
    // The key must be present, but its value may be null. The getString result is stored
    // unchecked, and equals, hashCode and toString all handle a null name.
    if (bundle.containsKey("KEY_FRIENDNAME")) {
      String KEY_FRIENDNAME;
      KEY_FRIENDNAME = bundle.getString("KEY_FRIENDNAME");
      __result.arguments.put("KEY_FRIENDNAME", KEY_FRIENDNAME);
    } else {
      throw new IllegalArgumentException("Required argument \"KEY_FRIENDNAME\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getKEYFRIENDNAME() {
    return (String) arguments.get("KEY_FRIENDNAME");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // After fromBundle or either Builder path the key is always present, so this write always
    // happens and the Bundle round-trips.
    if (arguments.containsKey("KEY_FRIENDNAME")) {
      String KEY_FRIENDNAME = (String) arguments.get("KEY_FRIENDNAME");
      __result.putString("KEY_FRIENDNAME", KEY_FRIENDNAME);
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
    EveryoneBusyFragmentArgs that = (EveryoneBusyFragmentArgs) object;
    if (arguments.containsKey("KEY_FRIENDNAME") != that.arguments.containsKey("KEY_FRIENDNAME")) {
      return false;
    }
    if (getKEYFRIENDNAME() != null ? !getKEYFRIENDNAME().equals(that.getKEYFRIENDNAME()) : that.getKEYFRIENDNAME() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null name hashes as 0, giving 31; otherwise the result is 31 + name.hashCode().
    result = 31 * result + (getKEYFRIENDNAME() != null ? getKEYFRIENDNAME().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EveryoneBusyFragmentArgs{"
        + "KEYFRIENDNAME=" + getKEYFRIENDNAME()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing args object, so setters here leave the original unchanged.
     */
    public Builder(EveryoneBusyFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String KEYFRIENDNAME) {
      this.arguments.put("KEY_FRIENDNAME", KEYFRIENDNAME);
    }

    public EveryoneBusyFragmentArgs build() {
      EveryoneBusyFragmentArgs result = new EveryoneBusyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setKEYFRIENDNAME(String KEYFRIENDNAME) {
      arguments.put("KEY_FRIENDNAME", KEYFRIENDNAME);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKEYFRIENDNAME() {
      return (String) arguments.get("KEY_FRIENDNAME");
    }
  }
}
