/*
 * Carries one int navigation argument, level, and falls back to 1 wherever a source lacks it. An
 * instance is read from a Bundle or a SavedStateHandle, or assembled with the nested Builder.
 * Every path fills the same private map, which the getter, the two writers back to Bundle and
 * SavedStateHandle, and equals, hashCode and toString all read.
 */
package com.elratec.renretro.fragment.level;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class LevelFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The int goes in boxed as an Integer, and each read casts
   * it back with (int), which unboxes it.
   */
  private final HashMap arguments = new HashMap();

  private LevelFragmentArgs() {
  }

  private LevelFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setLevel calls on the Builder that made this instance do not
    // change it.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LevelFragmentArgs fromBundle(Bundle bundle) {
    LevelFragmentArgs __result = new LevelFragmentArgs();
    // Set before any read so that values unparceled from the bundle resolve against this app's
    // class loader.
    bundle.setClassLoader(LevelFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("level")) {
      int level;
      level = bundle.getInt("level");
      __result.arguments.put("level", level);
    } else {
      // An absent key is not an error, so fromBundle(new Bundle()).getLevel() returns 1.
      __result.arguments.put("level", 1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(
      api = Build.VERSION_CODES.JELLY_BEAN_MR1
  )
  public static LevelFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    LevelFragmentArgs __result = new LevelFragmentArgs();
    if (savedStateHandle.contains("level")) {
      int level;
      level = savedStateHandle.get("level");
      __result.arguments.put("level", level);
    } else {
      // Uses the same default as fromBundle, so both sources agree when level was never set.
      __result.arguments.put("level", 1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getLevel() {
    return (int) arguments.get("level");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("level")) {
      int level;
      level = (int) arguments.get("level");
      __result.putInt("level", level);
    } else {
      // Writes the default 1 when the map lacks the key, so the returned bundle always carries
      // level.
      __result.putInt("level", 1);
    }
    return __result;
  }

  @RequiresApi(
      api = Build.VERSION_CODES.JELLY_BEAN_MR1
  )
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("level")) {
      int level;
      level = (int) arguments.get("level");
      __result.set("level", level);
    } else {
      __result.set("level", 1);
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
    LevelFragmentArgs that = (LevelFragmentArgs) object;
    if (arguments.containsKey("level") != that.arguments.containsKey("level")) {
      return false;
    }
    if (getLevel() != that.getLevel()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Level 3 gives 31 * 1 + 3 = 34, so equal levels give equal hashes, matching equals.
    result = 31 * result + getLevel();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "LevelFragmentArgs{"
        + "level=" + getLevel()
        + "}";
  }

  public static final class Builder {
    /**
     * Has its own map, which the copy constructor fills from an existing instance and the no-arg
     * constructor leaves empty until setLevel runs.
     */
    private final HashMap arguments = new HashMap();

    public Builder(LevelFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public LevelFragmentArgs build() {
      LevelFragmentArgs result = new LevelFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLevel(int level) {
      this.arguments.put("level", level);
      // Returns the same Builder so calls can chain, e.g. new Builder().setLevel(2).build().
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getLevel() {
      return (int) arguments.get("level");
    }
  }
}
