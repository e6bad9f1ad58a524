/*
 * Carries one required String navigation argument, conservationid, with no default. Reading it
 * from a Bundle or a SavedStateHandle throws IllegalArgumentException when the key is absent or
 * its value is null. The Builder's constructor and setter apply the same null check, so every
 * instance holds a non-null value. toBundle and toSavedStateHandle write it back under the same
 * key, so fromBundle(args.toBundle()) yields an instance equal to args.
 */
package com.elratec.renretro.fragment.message.messagedetail;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FriendInMessageFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. It holds the single conservationid String once any
   * factory has run.
   */
  private final HashMap arguments = new HashMap();

  private FriendInMessageFragmentArgs() {
  }

  private FriendInMessageFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later setter calls on that Builder leave this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FriendInMessageFragmentArgs fromBundle(Bundle bundle) {
    FriendInMessageFragmentArgs __result = new FriendInMessageFragmentArgs();
    // Set before reading so that values unparceled from the bundle load with this app's class
    // loader.
    bundle.setClassLoader(FriendInMessageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("conservationid")) {
      String conservationid;
      conservationid = bundle.getString("conservationid");
      // A key that is present but null is rejected just like a missing key, which is what lets
      // getConservationid promise @NonNull.
      if (conservationid == null) {
        throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("conservationid", conservationid);
    } else {
      // With no default for this argument, absence fails here at read time rather than later in
      // the screen.
      throw new IllegalArgumentException("Required argument \"conservationid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(
      api = Build.VERSION_CODES.JELLY_BEAN_MR1
  )
  public static FriendInMessageFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    FriendInMessageFragmentArgs __result = new FriendInMessageFragmentArgs();
    if (savedStateHandle.contains("conservationid")) {
      String conservationid;
      // The handle's get is generic, so the stored value is cast to String on assignment.
      conservationid = savedStateHandle.get("conservationid");
      if (conservationid == null) {
        throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("conservationid", conservationid);
    } else {
      throw new IllegalArgumentException("Required argument \"conservationid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getConservationid() {
    return (String) arguments.get("conservationid");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only when the key is present, since there is no default value to write instead.
    if (arguments.containsKey("conservationid")) {
      String conservationid;
      conservationid = (String) arguments.get("conservationid");
      __result.putString("conservationid", conservationid);
    }
    return __result;
  }

  @RequiresApi(
      api = Build.VERSION_CODES.JELLY_BEAN_MR1
  )
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("conservationid")) {
      String conservationid;
      conservationid = (String) arguments.get("conservationid");
      __result.set("conservationid", conservationid);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FriendInMessageFragmentArgs that = (FriendInMessageFragmentArgs) object;
    // Presence must match first. Then the text is compared with String.equals, so two distinct
    // String objects with the same characters count as equal.
    if (arguments.containsKey("conservationid") != that.arguments.containsKey("conservationid")) {
      return false;
    }
    if (getConservationid() != null ? !getConservationid().equals(that.getConservationid()) : that.getConservationid() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // For "ab", whose String hash is 97 * 31 + 98 = 3105, the result is 31 * 1 + 3105 = 3136.
    result = 31 * result + (getConservationid() != null ? getConservationid().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "FriendInMessageFragmentArgs{"
        + "conservationid=" + getConservationid()
        + "}";
  }

  /**
   * Collects the value before build. The copy constructor starts from an existing instance, and
   * the String constructor starts from a new id.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FriendInMessageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String conservationid) {
      if (conservationid == null) {
        throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("conservationid", conservationid);
    }

    @NonNull
    public FriendInMessageFragmentArgs build() {
      FriendInMessageFragmentArgs result = new FriendInMessageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setConservationid(@NonNull String conservationid) {
      if (conservationid == null) {
        throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("conservationid", conservationid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getConservationid() {
      return (String) arguments.get("conservationid");
    }
  }
}
