/*
 * Holds a single required String navigation argument, conservationid, with no default value.
 * fromBundle and fromSavedStateHandle raise IllegalArgumentException when the key is missing or
 * maps to null. The Builder checks for null in both its String constructor and its setter, so each
 * instance ends up with a non-null id. The two writers put the id back under the same key, and
 * equals and hashCode read it through getConservationid, so a round trip through toBundle and
 * fromBundle gives an equal object.
 */
package com.elratec.renretro.fragment.message.messagedetail.dlist;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class MessagesDListFragmentArgs implements NavArgs {
  /**
   * Raw name-to-value map; the only key used is conservationid.
   */
  private final HashMap arguments = new HashMap();

  private MessagesDListFragmentArgs() {
  }

  private MessagesDListFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the map, not the Builder's map itself, so the result is unaffected by
    // further Builder calls.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MessagesDListFragmentArgs fromBundle(Bundle bundle) {
    MessagesDListFragmentArgs __result = new MessagesDListFragmentArgs();
    // Done before reading so that parcelled values load with this app's class loader.
    bundle.setClassLoader(MessagesDListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("conservationid")) {
      String conservationid;
      conservationid = bundle.getString("conservationid");
      // Null is refused even when the key exists, which keeps the getter's @NonNull promise true.
      if (conservationid == null) {
        throw new IllegalArgumentException("Argument \"conservationid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("conservationid", conservationid);
    } else {
      // A missing key is fatal because no default is defined for this argument.
      throw new IllegalArgumentException("Required argument \"conservationid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(
      api = Build.VERSION_CODES.JELLY_BEAN_MR1
  )
  public static MessagesDListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    MessagesDListFragmentArgs __result = new MessagesDListFragmentArgs();
    if (savedStateHandle.contains("conservationid")) {
      String conservationid;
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
    // The cast is needed because the map is raw and stores Object values.
    return (String) arguments.get("conservationid");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    // The key is copied only when present, so nothing is written in its place otherwise.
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
    MessagesDListFragmentArgs that = (MessagesDListFragmentArgs) object;
    // Key presence is compared before the values, and the value test uses String.equals, not
    // reference identity.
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
    // Example: an id whose hashCode is 10 gives 31 * 1 + 10 = 41.
    result = 31 * result + (getConservationid() != null ? getConservationid().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "MessagesDListFragmentArgs{"
        + "conservationid=" + getConservationid()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MessagesDListFragmentArgs original) {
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
    public MessagesDListFragmentArgs build() {
      MessagesDListFragmentArgs result = new MessagesDListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setConservationid(@NonNull String conservationid) {
      // Same check as the constructor, so replacing the id cannot put null into the map.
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
