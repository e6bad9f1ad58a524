/*
 * Carries seven string arguments (CALL_ID, NICKNAME, AVATAR, LEVEL, CALLED_ID, PREMIUM and
 * CALLINIT_ID) between a Bundle and typed getters. fromBundle copies each key that is present into
 * a private map, the getters read from that map, and toBundle writes the present keys back, so a
 * bundle round trip keeps the same set of keys. Builder keeps its own map filled by null-rejecting
 * setters, and build copies it into a fresh instance. equals and hashCode work key by key, in one
 * fixed order, over the same seven entries.
 */
package com.lorlalor.renretro.fragment.rateup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RateUpFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  private RateUpFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RateUpFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the builder's map, so the new instance does not
    // change when the builder does.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static RateUpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RateUpFragmentArgs __result = new RateUpFragmentArgs();
    // Set before any read so the bundle unparcels its contents with this class's loader.
    bundle.setClassLoader(RateUpFragmentArgs.class.getClassLoader());
    // Each of the seven keys is handled the same way: a missing key is skipped and leaves no map
    // entry, while a key mapped to null throws IllegalArgumentException. For example, a bundle
    // holding only CALL_ID "7" and NICKNAME "ann" yields a map with just those two entries.
    if (bundle.containsKey("CALL_ID")) {
      String CALLID;
      CALLID = bundle.getString("CALL_ID");
      if (CALLID == null) {
        throw new IllegalArgumentException("Argument \"CALL_ID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("CALL_ID", CALLID);
    }
    if (bundle.containsKey("NICKNAME")) {
      String NICKNAME;
      NICKNAME = bundle.getString("NICKNAME");
      if (NICKNAME == null) {
        throw new IllegalArgumentException("Argument \"NICKNAME\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("NICKNAME", NICKNAME);
    }
    if (bundle.containsKey("AVATAR")) {
      String AVATAR;
      AVATAR = bundle.getString("AVATAR");
      if (AVATAR == null) {
        throw new IllegalArgumentException("Argument \"AVATAR\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("AVATAR", AVATAR);
    }
    if (bundle.containsKey("LEVEL")) {
      String LEVEL;
      LEVEL = bundle.getString("LEVEL");
      if (LEVEL == null) {
        throw new IllegalArgumentException("Argument \"LEVEL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("LEVEL", LEVEL);
    }
    if (bundle.containsKey("CALLED_ID")) {
      String CALLEDID;
      CALLEDID = bundle.getString("CALLED_ID");
      if (CALLEDID == null) {
        throw new IllegalArgumentException("Argument \"CALLED_ID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("CALLED_ID", CALLEDID);
    }
    if (bundle.containsKey("PREMIUM")) {
      String PREMIUM;
      PREMIUM = bundle.getString("PREMIUM");
      if (PREMIUM == null) {
        throw new IllegalArgumentException("Argument \"PREMIUM\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("PREMIUM", PREMIUM);
    }
    if (bundle.containsKey("CALLINIT_ID")) {
      String CALLINITID;
      CALLINITID = bundle.getString("CALLINIT_ID");
      if (CALLINITID == null) {
        throw new IllegalArgumentException("Argument \"CALLINIT_ID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("CALLINIT_ID", CALLINITID);
    }
    // Keys are read independently, so any subset of the seven may be present; none is required
    // here.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCALLID() {
    // Returns the value stored for CALL_ID; the other six getters follow the same pattern, each
    // with its own key.
    return (String) arguments.get("CALL_ID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNICKNAME() {
    return (String) arguments.get("NICKNAME");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAVATAR() {
    return (String) arguments.get("AVATAR");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLEVEL() {
    return (String) arguments.get("LEVEL");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCALLEDID() {
    return (String) arguments.get("CALLED_ID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPREMIUM() {
    return (String) arguments.get("PREMIUM");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCALLINITID() {
    return (String) arguments.get("CALLINIT_ID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys held in the map are written, so a key that was absent when reading a bundle stays
    // absent in the output instead of appearing as null.
    if (arguments.containsKey("CALL_ID")) {
      String CALLID = (String) arguments.get("CALL_ID");
      __result.putString("CALL_ID", CALLID);
    }
    if (arguments.containsKey("NICKNAME")) {
      String NICKNAME = (String) arguments.get("NICKNAME");
      __result.putString("NICKNAME", NICKNAME);
    }
    if (arguments.containsKey("AVATAR")) {
      String AVATAR = (String) arguments.get("AVATAR");
      __result.putString("AVATAR", AVATAR);
    }
    if (arguments.containsKey("LEVEL")) {
      String LEVEL = (String) arguments.get("LEVEL");
      __result.putString("LEVEL", LEVEL);
    }
    if (arguments.containsKey("CALLED_ID")) {
      String CALLEDID = (String) arguments.get("CALLED_ID");
      __result.putString("CALLED_ID", CALLEDID);
    }
    if (arguments.containsKey("PREMIUM")) {
      String PREMIUM = (String) arguments.get("PREMIUM");
      __result.putString("PREMIUM", PREMIUM);
    }
    if (arguments.containsKey("CALLINIT_ID")) {
      String CALLINITID = (String) arguments.get("CALLINIT_ID");
      __result.putString("CALLINIT_ID", CALLINITID);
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
    RateUpFragmentArgs that = (RateUpFragmentArgs) object;
    // For every key, presence in both maps is compared first and then the values with a
    // null-tolerant equals. Args with CALL_ID set and args without it are unequal before their
    // values are looked at.
    if (arguments.containsKey("CALL_ID") != that.arguments.containsKey("CALL_ID")) {
      return false;
    }
    if (getCALLID() != null ? !getCALLID().equals(that.getCALLID()) : that.getCALLID() != null) {
      return false;
    }
    if (arguments.containsKey("NICKNAME") != that.arguments.containsKey("NICKNAME")) {
      return false;
    }
    if (getNICKNAME() != null ? !getNICKNAME().equals(that.getNICKNAME()) : that.getNICKNAME() != null) {
      return false;
    }
    if (arguments.containsKey("AVATAR") != that.arguments.containsKey("AVATAR")) {
      return false;
    }
    if (getAVATAR() != null ? !getAVATAR().equals(that.getAVATAR()) : that.getAVATAR() != null) {
      return false;
    }
    if (arguments.containsKey("LEVEL") != that.arguments.containsKey("LEVEL")) {
      return false;
    }
    if (getLEVEL() != null ? !getLEVEL().equals(that.getLEVEL()) : that.getLEVEL() != null) {
      return false;
    }
    if (arguments.containsKey("CALLED_ID") != that.arguments.containsKey("CALLED_ID")) {
      return false;
    }
    if (getCALLEDID() != null ? !getCALLEDID().equals(that.getCALLEDID()) : that.getCALLEDID() != null) {
      return false;
    }
    if (arguments.containsKey("PREMIUM") != that.arguments.containsKey("PREMIUM")) {
      return false;
    }
    if (getPREMIUM() != null ? !getPREMIUM().equals(that.getPREMIUM()) : that.getPREMIUM() != null) {
      return false;
    }
    if (arguments.containsKey("CALLINIT_ID") != that.arguments.containsKey("CALLINIT_ID")) {
      return false;
    }
    if (getCALLINITID() != null ? !getCALLINITID().equals(that.getCALLINITID()) : that.getCALLINITID() != null) {
      return false;
    }
    // Reached only when all seven keys agree in both presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the seven values in a fixed order as result = 31 * result + hash, using 0 for an
    // absent value and letting int overflow wrap. With every key absent the result is 31^7 wrapped
    // to 1742810335. Because the order matters, swapping the NICKNAME and AVATAR values generally
    // changes the hash.
    int result = 1;
    result = 31 * result + (getCALLID() != null ? getCALLID().hashCode() : 0);
    result = 31 * result + (getNICKNAME() != null ? getNICKNAME().hashCode() : 0);
    result = 31 * result + (getAVATAR() != null ? getAVATAR().hashCode() : 0);
    result = 31 * result + (getLEVEL() != null ? getLEVEL().hashCode() : 0);
    result = 31 * result + (getCALLEDID() != null ? getCALLEDID().hashCode() : 0);
    result = 31 * result + (getPREMIUM() != null ? getPREMIUM().hashCode() : 0);
    result = 31 * result + (getCALLINITID() != null ? getCALLINITID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // String concatenation prints an absent value as the word null.
    return "RateUpFragmentArgs{"
        + "CALLID=" + getCALLID()
        + ", NICKNAME=" + getNICKNAME()
        + ", AVATAR=" + getAVATAR()
        + ", LEVEL=" + getLEVEL()
        + ", CALLEDID=" + getCALLEDID()
        + ", PREMIUM=" + getPREMIUM()
        + ", CALLINITID=" + getCALLINITID()
        + "}";
  }

  /**
   * Assembles args without a bundle; each setter overwrites any earlier value for its key and
   * returns this builder, so calls can be chained.
   */
  public static class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RateUpFragmentArgs original) {
      // Starts from a copy of an existing args' entries, so changes made through this builder
      // leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RateUpFragmentArgs build() {
      // Can be called more than once; each call snapshots the current entries into a separate
      // instance.
      RateUpFragmentArgs result = new RateUpFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCALLID(@NonNull String CALLID) {
      // A null is refused here, so the builder map, like one filled by fromBundle, never holds a
      // null value.
      if (CALLID == null) {
        throw new IllegalArgumentException("Argument \"CALL_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALL_ID", CALLID);
      return this;
    }

    @NonNull
    public Builder setNICKNAME(@NonNull String NICKNAME) {
      if (NICKNAME == null) {
        throw new IllegalArgumentException("Argument \"NICKNAME\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NICKNAME", NICKNAME);
      return this;
    }

    @NonNull
    public Builder setAVATAR(@NonNull String AVATAR) {
      if (AVATAR == null) {
        throw new IllegalArgumentException("Argument \"AVATAR\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AVATAR", AVATAR);
      return this;
    }

    @NonNull
    public Builder setLEVEL(@NonNull String LEVEL) {
      if (LEVEL == null) {
        throw new IllegalArgumentException("Argument \"LEVEL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("LEVEL", LEVEL);
      return this;
    }

    @NonNull
    public Builder setCALLEDID(@NonNull String CALLEDID) {
      if (CALLEDID == null) {
        throw new IllegalArgumentException("Argument \"CALLED_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALLED_ID", CALLEDID);
      return this;
    }

    @NonNull
    public Builder setPREMIUM(@NonNull String PREMIUM) {
      if (PREMIUM == null) {
        throw new IllegalArgumentException("Argument \"PREMIUM\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PREMIUM", PREMIUM);
      return this;
    }

    /**
     * Like the other setters, this one checks only for null and does not inspect the string's
     * contents.
     */
    @NonNull
    public Builder setCALLINITID(@NonNull String CALLINITID) {
      if (CALLINITID == null) {
        throw new IllegalArgumentException("Argument \"CALLINIT_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALLINIT_ID", CALLINITID);
      return this;
    }

    /**
     * Builder getters read the builder's current map, so they reflect setters already called and
     * any entries copied from an original.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getCALLID() {
      return (String) arguments.get("CALL_ID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNICKNAME() {
      return (String) arguments.get("NICKNAME");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAVATAR() {
      return (String) arguments.get("AVATAR");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLEVEL() {
      return (String) arguments.get("LEVEL");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCALLEDID() {
      return (String) arguments.get("CALLED_ID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPREMIUM() {
      return (String) arguments.get("PREMIUM");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCALLINITID() {
      return (String) arguments.get("CALLINIT_ID");
    }
  }
}
