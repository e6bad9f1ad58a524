/*
 * Builds the navigation requests the settings screen can make, each pairing one action id with the
 * arguments the destination needs. Three destinations take no arguments and get a plain
 * action-only object. The web view and language actions have their own classes, which gather
 * arguments in a private map through chained setters. A caller creates an action, optionally calls
 * its setters, and passes it to navigation, which reads getActionId and getArguments. The only
 * shared state is each action's own map, and the bundle is rebuilt from it on each request.
 */
package com.elratec.renretro.fragment.settings;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

import java.util.HashMap;

/**
 * Holds only static factories for navigation actions leaving the settings screen and cannot be
 * instantiated.
 */
public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  /**
   * The url argument is required, so the factory takes it directly and the returned action already
   * carries it; title is optional and is added later through setTitle.
   */
  @NonNull
  public static ActionSettingsFragmentToWebViewFragment actionSettingsFragmentToWebViewFragment(@NonNull String url) {
    return new ActionSettingsFragmentToWebViewFragment(url);
  }

  /**
   * The returned action starts with no arguments, so until a setter runs getArguments yields an
   * empty bundle.
   */
  @NonNull
  public static ActionSettingsFragmentToLanguageFragment actionSettingsFragmentToLanguageFragment() {
    return new ActionSettingsFragmentToLanguageFragment();
  }

  /**
   * Actions without arguments use ActionOnlyNavDirections, which carries just the action id and an
   * empty bundle.
   */
  @NonNull
  public static NavDirections actionSettingsFragmentToTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_transactionFragment);
  }

  /**
   * Like the transaction action, this one and the renew-password one below carry only their action
   * id and hand the destination an empty argument bundle.
   */
  @NonNull
  public static NavDirections actionSettingsFragmentToProfileTabFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_profileTabFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToRenewPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_renewPasswordFragment);
  }

  public static class ActionSettingsFragmentToWebViewFragment implements NavDirections {
    /**
     * The raw map holds only arguments that were set. getArguments copies present keys only, so an
     * unset argument is left out of the bundle rather than written as null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingsFragmentToWebViewFragment(@NonNull String url) {
      // url is required at construction, so the "url" key is always present.
      this.arguments.put("url", url);
    }

    @NonNull
    public ActionSettingsFragmentToWebViewFragment setTitle(@NonNull String title) {
      // The annotation is not enforced at runtime, so a null title is rejected explicitly.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      // Returns this so calls can be chained, as in
      // actionSettingsFragmentToWebViewFragment(u).setTitle(t), and a second call replaces the
      // earlier title.
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionSettingsFragmentToWebViewFragment setUrl(@NonNull String url) {
      // Replaces the url given at construction, and the key stays present, so getArguments still
      // writes url on every call.
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new bundle is built on every call, so later setter calls show up in the next call and
      // edits to a returned bundle do not reach this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_settingsFragment_to_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // While no title has been set, the map lookup finds no key and this returns null.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToWebViewFragment that = (ActionSettingsFragmentToWebViewFragment) object;
      // Presence is compared before value, so an action with a title set never equals one without
      // it. Values are then compared in a null-safe way.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      // The action id is a fixed constant of the class, so once the class check above has passed
      // this comparison always matches.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Title and url are combined with the usual multiplier of 31, with null counting as 0;
      // presence is not hashed, which still agrees with equals because equal actions hold equal
      // values.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null, so a fresh action built with url u shows title=null and
      // url=u.
      return "ActionSettingsFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", url=" + getUrl()
          + "}";
    }
  }

  public static class ActionSettingsFragmentToLanguageFragment implements NavDirections {
    /**
     * Starts empty: neither LANG nor PROFILE is present until its setter runs.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingsFragmentToLanguageFragment() {
    }

    @NonNull
    public ActionSettingsFragmentToLanguageFragment setLANG(@NonNull String LANG) {
      if (LANG == null) {
        throw new IllegalArgumentException("Argument \"LANG\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("LANG", LANG);
      return this;
    }

    @NonNull
    public ActionSettingsFragmentToLanguageFragment setPROFILE(boolean PROFILE) {
      // The boolean is boxed into the raw map and unboxed again by getArguments and getPROFILE.
      this.arguments.put("PROFILE", PROFILE);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("LANG")) {
        String LANG = (String) arguments.get("LANG");
        __result.putString("LANG", LANG);
      }
      if (arguments.containsKey("PROFILE")) {
        // The cast unboxes the Boolean stored by setPROFILE, and it is read only after containsKey
        // confirms the key, so unboxing never meets a missing entry.
        boolean PROFILE = (boolean) arguments.get("PROFILE");
        __result.putBoolean("PROFILE", PROFILE);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_settingsFragment_to_languageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLANG() {
      return (String) arguments.get("LANG");
    }

    @SuppressWarnings("unchecked")
    public boolean getPROFILE() {
      // Reports true when PROFILE was never set, because the first operand is then true and the
      // map is not read; a fresh action gives true and setPROFILE(false) gives false. That default
      // is not written into the bundle, so getArguments omits PROFILE in this case.
      return !arguments.containsKey("PROFILE") || (boolean) arguments.get("PROFILE");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToLanguageFragment that = (ActionSettingsFragmentToLanguageFragment) object;
      if (arguments.containsKey("LANG") != that.arguments.containsKey("LANG")) {
        return false;
      }
      if (getLANG() != null ? !getLANG().equals(that.getLANG()) : that.getLANG() != null) {
        return false;
      }
      // Presence is checked first because getPROFILE reports true both when PROFILE is unset and
      // when it is set to true; without this step those two actions would compare equal.
      if (arguments.containsKey("PROFILE") != that.arguments.containsKey("PROFILE")) {
        return false;
      }
      if (getPROFILE() != that.getPROFILE()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset LANG hashes as 0, the same as a null value, since presence is not part of the
      // hash.
      result = 31 * result + (getLANG() != null ? getLANG().hashCode() : 0);
      // The boolean adds 1 or 0, matching the way equals compares the value.
      result = 31 * result + (getPROFILE() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToLanguageFragment(actionId=" + getActionId() + "){"
          + "LANG=" + getLANG()
          + ", PROFILE=" + getPROFILE()
          + "}";
    }
  }
}
