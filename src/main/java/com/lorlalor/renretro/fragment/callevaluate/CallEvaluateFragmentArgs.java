/*
 * Holds the string arguments for the call evaluation screen and converts them to and from an
 * Android Bundle. fromBundle reads up to seven known keys into a map, toBundle writes back the
 * ones present, and the typed getters read from that same map. Any key may be absent, in which
 * case its getter returns null, but a present key never maps to null because every entry point
 * rejects null. The Builder gathers values in its own map and copies it into a new instance on
 * build.
 */
package com.lorlalor.renretro.fragment.callevaluate;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CallEvaluateFragmentArgs implements NavArgs {
  /**
   * Raw map from the Bundle key names to String values; only keys actually supplied are stored,
   * which is how equals and toBundle tell absent from set. Values are cast back to String on each
   * read.
   */
  private final HashMap arguments = new HashMap();

  private CallEvaluateFragmentArgs() {
  }

  /**
   * Copies the entries so later changes to the Builder's map do not reach this instance.
   */
  private CallEvaluateFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CallEvaluateFragmentArgs fromBundle(Bundle bundle) {
    CallEvaluateFragmentArgs __result = new CallEvaluateFragmentArgs();
    bundle.setClassLoader(CallEvaluateFragmentArgs.class.getClassLoader());
    // Each key is optional, but once present it must hold a string: Bundle.getString returns null
    // for a null value and also for a non-String value, and either case throws here.
    if (bundle.containsKey("CALLED_ID")) {
      String CALLEDID;
      CALLEDID = bundle.getString("CALLED_ID");
      if (CALLEDID == null) {
        throw new IllegalArgumentException("Argument \"CALLED_ID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("CALLED_ID", CALLEDID);
    }
    if (bundle.containsKey("AVATAR_URL")) {
      String AVATARURL;
      AVATARURL = bundle.getString("AVATAR_URL");
      if (AVATARURL == null) {
        throw new IllegalArgumentException("Argument \"AVATAR_URL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("AVATAR_URL", AVATARURL);
    }
    if (bundle.containsKey("BIO")) {
      String BIO;
      BIO = bundle.getString("BIO");
      if (BIO == null) {
        throw new IllegalArgumentException("Argument \"BIO\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("BIO", BIO);
    }
    if (bundle.containsKey("CALL_ID")) {
      String CALLID;
      CALLID = bundle.getString("CALL_ID");
      if (CALLID == null) {
        throw new IllegalArgumentException("Argument \"CALL_ID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("CALL_ID", CALLID);
    }
    if (bundle.containsKey("LEVEL")) {
      String LEVEL;
      LEVEL = bundle.getString("LEVEL");
      if (LEVEL == null) {
        throw new IllegalArgumentException("Argument \"LEVEL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("LEVEL", LEVEL);
    }
    if (bundle.containsKey("NICKNAME")) {
      String NICKNAME;
      NICKNAME = bundle.getString("NICKNAME");
      if (NICKNAME == null) {
        throw new IllegalArgumentException("Argument \"NICKNAME\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("NICKNAME", NICKNAME);
    }
    if (bundle.containsKey("USERPREM")) {
      String USERPREM;
      USERPREM = bundle.getString("USERPREM");
      if (USERPREM == null) {
        throw new IllegalArgumentException("Argument \"USERPREM\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("USERPREM", USERPREM);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCALLEDID() {
    return (String) arguments.get("CALLED_ID");
  }

  @SuppressWarnings("unchecked")
  public String getAVATARURL() {
    return (String) arguments.get("AVATAR_URL");
  }

  @SuppressWarnings("unchecked")
  public String getBIO() {
    return (String) arguments.get("BIO");
  }

  @SuppressWarnings("unchecked")
  public String getCALLID() {
    return (String) arguments.get("CALL_ID");
  }

  @SuppressWarnings("unchecked")
  public String getLEVEL() {
    return (String) arguments.get("LEVEL");
  }

  @SuppressWarnings("unchecked")
  public String getNICKNAME() {
    return (String) arguments.get("NICKNAME");
  }

  @SuppressWarnings("unchecked")
  public String getUSERPREM() {
    return (String) arguments.get("USERPREM");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("CALLED_ID")) {
      String CALLEDID = (String) arguments.get("CALLED_ID");
      __result.putString("CALLED_ID", CALLEDID);
    }
    if (arguments.containsKey("AVATAR_URL")) {
      String AVATARURL = (String) arguments.get("AVATAR_URL");
      __result.putString("AVATAR_URL", AVATARURL);
    }
    if (arguments.containsKey("BIO")) {
      String BIO = (String) arguments.get("BIO");
      __result.putString("BIO", BIO);
    }
    if (arguments.containsKey("CALL_ID")) {
      String CALLID = (String) arguments.get("CALL_ID");
      __result.putString("CALL_ID", CALLID);
    }
    if (arguments.containsKey("LEVEL")) {
      String LEVEL = (String) arguments.get("LEVEL");
      __result.putString("LEVEL", LEVEL);
    }
    if (arguments.containsKey("NICKNAME")) {
      String NICKNAME = (String) arguments.get("NICKNAME");
      __result.putString("NICKNAME", NICKNAME);
    }
    if (arguments.containsKey("USERPREM")) {
      String USERPREM = (String) arguments.get("USERPREM");
      __result.putString("USERPREM", USERPREM);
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
    CallEvaluateFragmentArgs that = (CallEvaluateFragmentArgs) object;
    if (arguments.containsKey("CALLED_ID") != that.arguments.containsKey("CALLED_ID")) {
      return false;
    }
    if (getCALLEDID() != null ? !getCALLEDID().equals(that.getCALLEDID()) : that.getCALLEDID() != null) {
      return false;
    }
    if (arguments.containsKey("AVATAR_URL") != that.arguments.containsKey("AVATAR_URL")) {
      return false;
    }
    if (getAVATARURL() != null ? !getAVATARURL().equals(that.getAVATARURL()) : that.getAVATARURL() != null) {
      return false;
    }
    if (arguments.containsKey("BIO") != that.arguments.containsKey("BIO")) {
      return false;
    }
    if (getBIO() != null ? !getBIO().equals(that.getBIO()) : that.getBIO() != null) {
      return false;
    }
    if (arguments.containsKey("CALL_ID") != that.arguments.containsKey("CALL_ID")) {
      return false;
    }
    if (getCALLID() != null ? !getCALLID().equals(that.getCALLID()) : that.getCALLID() != null) {
      return false;
    }
    if (arguments.containsKey("LEVEL") != that.arguments.containsKey("LEVEL")) {
      return false;
    }
    if (getLEVEL() != null ? !getLEVEL().equals(that.getLEVEL()) : that.getLEVEL() != null) {
      return false;
    }
    if (arguments.containsKey("NICKNAME") != that.arguments.containsKey("NICKNAME")) {
      return false;
    }
    if (getNICKNAME() != null ? !getNICKNAME().equals(that.getNICKNAME()) : that.getNICKNAME() != null) {
      return false;
    }
    if (arguments.containsKey("USERPREM") != that.arguments.containsKey("USERPREM")) {
      return false;
    }
    if (getUSERPREM() != null ? !getUSERPREM().equals(that.getUSERPREM()) : that.getUSERPREM() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCALLEDID() != null ? getCALLEDID().hashCode() : 0);
    result = 31 * result + (getAVATARURL() != null ? getAVATARURL().hashCode() : 0);
    result = 31 * result + (getBIO() != null ? getBIO().hashCode() : 0);
    result = 31 * result + (getCALLID() != null ? getCALLID().hashCode() : 0);
    result = 31 * result + (getLEVEL() != null ? getLEVEL().hashCode() : 0);
    result = 31 * result + (getNICKNAME() != null ? getNICKNAME().hashCode() : 0);
    result = 31 * result + (getUSERPREM() != null ? getUSERPREM().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CallEvaluateFragmentArgs{"
        + "CALLEDID=" + getCALLEDID()
        + ", AVATARURL=" + getAVATARURL()
        + ", BIO=" + getBIO()
        + ", CALLID=" + getCALLID()
        + ", LEVEL=" + getLEVEL()
        + ", NICKNAME=" + getNICKNAME()
        + ", USERPREM=" + getUSERPREM()
        + "}";
  }

  /**
   * Accumulates arguments for a new instance; nothing is required, so build() can return an
   * instance with no keys at all.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's entries, so setters here never change that
     * instance.
     */
    public Builder(CallEvaluateFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * Each build() copies the current map, so instances built earlier are not affected by later
     * setter calls.
     */
    public CallEvaluateFragmentArgs build() {
      CallEvaluateFragmentArgs result = new CallEvaluateFragmentArgs(arguments);
      return result;
    }

    /**
     * Every setter rejects null with IllegalArgumentException and replaces any earlier value for
     * its key; each returns this for chaining.
     */
    public Builder setCALLEDID(String CALLEDID) {
      if (CALLEDID == null) {
        throw new IllegalArgumentException("Argument \"CALLED_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALLED_ID", CALLEDID);
      return this;
    }

    public Builder setAVATARURL(String AVATARURL) {
      if (AVATARURL == null) {
        throw new IllegalArgumentException("Argument \"AVATAR_URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AVATAR_URL", AVATARURL);
      return this;
    }

    public Builder setBIO(String BIO) {
      if (BIO == null) {
        throw new IllegalArgumentException("Argument \"BIO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("BIO", BIO);
      return this;
    }

    public Builder setCALLID(String CALLID) {
      if (CALLID == null) {
        throw new IllegalArgumentException("Argument \"CALL_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALL_ID", CALLID);
      return this;
    }

    public Builder setLEVEL(String LEVEL) {
      if (LEVEL == null) {
        throw new IllegalArgumentException("Argument \"LEVEL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("LEVEL", LEVEL);
      return this;
    }

    public Builder setNICKNAME(String NICKNAME) {
      if (NICKNAME == null) {
        throw new IllegalArgumentException("Argument \"NICKNAME\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NICKNAME", NICKNAME);
      return this;
    }

    public Builder setUSERPREM(String USERPREM) {
      if (USERPREM == null) {
        throw new IllegalArgumentException("Argument \"USERPREM\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("USERPREM", USERPREM);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCALLEDID() {
      return (String) arguments.get("CALLED_ID");
    }

    @SuppressWarnings("unchecked")
    public String getAVATARURL() {
      return (String) arguments.get("AVATAR_URL");
    }

    @SuppressWarnings("unchecked")
    public String getBIO() {
      return (String) arguments.get("BIO");
    }

    @SuppressWarnings("unchecked")
    public String getCALLID() {
      return (String) arguments.get("CALL_ID");
    }

    @SuppressWarnings("unchecked")
    public String getLEVEL() {
      return (String) arguments.get("LEVEL");
    }

    @SuppressWarnings("unchecked")
    public String getNICKNAME() {
      return (String) arguments.get("NICKNAME");
    }

    @SuppressWarnings("unchecked")
    public String getUSERPREM() {
      return (String) arguments.get("USERPREM");
    }
  }
}
