/*
 * Builds the navigation requests that leave the call-evaluation screen, each pairing an action id
 * with optional string arguments. A caller gets a request from a static factory method, chains
 * setters that write into the object's private map, and hands the result to the navigation
 * library, which reads getActionId and getArguments. getArguments copies only the keys that were
 * set into a new Bundle. Two global actions are passed straight through from CallStatesDirections.
 * Two requests are equal when they have the same action id, the same set of argument keys and
 * equal values.
 */
package com.lorlalor.renretro.fragment.callevaluate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;
import com.lorlalor.renretro.R;

import java.util.HashMap;

/**
 * Holder for static factory methods only; the private constructor blocks instances.
 */
public class CallEvaluateFragmentDirections {
  private CallEvaluateFragmentDirections() {
  }

  /**
   * Returns a request with no arguments; getArguments on it yields an empty Bundle until setters
   * are chained, e.g.
   * actionCallEvaluateFragmentToRateUpFragment2().setCALLID(id).setNICKNAME(name).
   */
  public static ActionCallEvaluateFragmentToRateUpFragment2 actionCallEvaluateFragmentToRateUpFragment2(
      ) {
    return new ActionCallEvaluateFragmentToRateUpFragment2();
  }

  public static ActionCallEvaluateFragmentToRateDownFragment actionCallEvaluateFragmentToRateDownFragment(
      ) {
    return new ActionCallEvaluateFragmentToRateDownFragment();
  }

  /**
   * Lets code on this screen reach the global action through this class; the result is whatever
   * CallStatesDirections returns.
   */
  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }

  public static NavDirections actionGlobalConnectingCallFragment() {
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  /**
   * Request for the rate-up action with seven optional string arguments, each kept under its own
   * key.
   */
  public static class ActionCallEvaluateFragmentToRateUpFragment2 implements NavDirections {
    /**
     * Holds only keys a setter has stored, and every setter rejects null, so a present key always
     * maps to a non-null String and a missing key means "never set".
     */
    private final HashMap arguments = new HashMap();

    private ActionCallEvaluateFragmentToRateUpFragment2() {
    }

    /**
     * The annotation alone does not stop a null at runtime, so the explicit check throws instead;
     * a second call overwrites the earlier value, and returning this allows chaining.
     */
    public ActionCallEvaluateFragmentToRateUpFragment2 setCALLID(@NonNull String CALL_ID) {
      if (CALL_ID == null) {
        throw new IllegalArgumentException("Argument \"CALL_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALL_ID", CALL_ID);
      return this;
    }

    public ActionCallEvaluateFragmentToRateUpFragment2 setNICKNAME(@NonNull String NICKNAME) {
      if (NICKNAME == null) {
        throw new IllegalArgumentException("Argument \"NICKNAME\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NICKNAME", NICKNAME);
      return this;
    }

    public ActionCallEvaluateFragmentToRateUpFragment2 setAVATAR(@NonNull String AVATAR) {
      if (AVATAR == null) {
        throw new IllegalArgumentException("Argument \"AVATAR\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AVATAR", AVATAR);
      return this;
    }

    public ActionCallEvaluateFragmentToRateUpFragment2 setLEVEL(@NonNull String LEVEL) {
      if (LEVEL == null) {
        throw new IllegalArgumentException("Argument \"LEVEL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("LEVEL", LEVEL);
      return this;
    }

    public ActionCallEvaluateFragmentToRateUpFragment2 setCALLEDID(@NonNull String CALLED_ID) {
      if (CALLED_ID == null) {
        throw new IllegalArgumentException("Argument \"CALLED_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALLED_ID", CALLED_ID);
      return this;
    }

    public ActionCallEvaluateFragmentToRateUpFragment2 setPREMIUM(@NonNull String PREMIUM) {
      if (PREMIUM == null) {
        throw new IllegalArgumentException("Argument \"PREMIUM\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PREMIUM", PREMIUM);
      return this;
    }

    public ActionCallEvaluateFragmentToRateUpFragment2 setCALLINITID(@NonNull String CALLINIT_ID) {
      if (CALLINIT_ID == null) {
        throw new IllegalArgumentException("Argument \"CALLINIT_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALLINIT_ID", CALLINIT_ID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to it do not reach this request's map.
      Bundle __outBundle = new Bundle();
      // Unset arguments are left out of the Bundle rather than stored as null, so the receiving
      // screen finds the key missing.
      if (arguments.containsKey("CALL_ID")) {
        String CALL_ID = (String) arguments.get("CALL_ID");
        __outBundle.putString("CALL_ID", CALL_ID);
      }
      if (arguments.containsKey("NICKNAME")) {
        String NICKNAME = (String) arguments.get("NICKNAME");
        __outBundle.putString("NICKNAME", NICKNAME);
      }
      if (arguments.containsKey("AVATAR")) {
        String AVATAR = (String) arguments.get("AVATAR");
        __outBundle.putString("AVATAR", AVATAR);
      }
      if (arguments.containsKey("LEVEL")) {
        String LEVEL = (String) arguments.get("LEVEL");
        __outBundle.putString("LEVEL", LEVEL);
      }
      if (arguments.containsKey("CALLED_ID")) {
        String CALLED_ID = (String) arguments.get("CALLED_ID");
        __outBundle.putString("CALLED_ID", CALLED_ID);
      }
      if (arguments.containsKey("PREMIUM")) {
        String PREMIUM = (String) arguments.get("PREMIUM");
        __outBundle.putString("PREMIUM", PREMIUM);
      }
      if (arguments.containsKey("CALLINIT_ID")) {
        String CALLINIT_ID = (String) arguments.get("CALLINIT_ID");
        __outBundle.putString("CALLINIT_ID", CALLINIT_ID);
      }
      return __outBundle;
    }

    /**
     * Returns null only when setCALLID was never called, because the setter refuses null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getCALLID() {
      return (String) arguments.get("CALL_ID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNICKNAME() {
      return (String) arguments.get("NICKNAME");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAVATAR() {
      return (String) arguments.get("AVATAR");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLEVEL() {
      return (String) arguments.get("LEVEL");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCALLEDID() {
      return (String) arguments.get("CALLED_ID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPREMIUM() {
      return (String) arguments.get("PREMIUM");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCALLINITID() {
      return (String) arguments.get("CALLINIT_ID");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The id comes from the generated R class and selects the action in the navigation graph.
      return R.id.action_callEvaluateFragment_to_rateUpFragment2;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCallEvaluateFragmentToRateUpFragment2 that = (ActionCallEvaluateFragmentToRateUpFragment2) object;
      // Key presence is compared before the value, so a set key and an unset key never count as
      // equal.
      if (arguments.containsKey("CALL_ID") != that.arguments.containsKey("CALL_ID")) {
        return false;
      }
      // Null-safe comparison: if this side is null, the other side must be null too; otherwise
      // String.equals decides.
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
      // Both objects have this class and share a constant id, so this check passes whenever the
      // arguments match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Polynomial hash over the seven values in a fixed order, then the action id; an unset value
      // adds 0, and int arithmetic wraps on overflow.
      int result = 1;
      // Example: with nothing set the loop gives 31^7, and the last step gives 31^8 plus the
      // action id, reduced modulo 2^32.
      result = 31 * result + (getCALLID() != null ? getCALLID().hashCode() : 0);
      result = 31 * result + (getNICKNAME() != null ? getNICKNAME().hashCode() : 0);
      result = 31 * result + (getAVATAR() != null ? getAVATAR().hashCode() : 0);
      result = 31 * result + (getLEVEL() != null ? getLEVEL().hashCode() : 0);
      result = 31 * result + (getCALLEDID() != null ? getCALLEDID().hashCode() : 0);
      result = 31 * result + (getPREMIUM() != null ? getPREMIUM().hashCode() : 0);
      result = 31 * result + (getCALLINITID() != null ? getCALLINITID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as "null"; the labels leave out the underscores used in the map
      // keys.
      return "ActionCallEvaluateFragmentToRateUpFragment2(actionId=" + getActionId() + "){"
          + "CALLID=" + getCALLID()
          + ", NICKNAME=" + getNICKNAME()
          + ", AVATAR=" + getAVATAR()
          + ", LEVEL=" + getLEVEL()
          + ", CALLEDID=" + getCALLEDID()
          + ", PREMIUM=" + getPREMIUM()
          + ", CALLINITID=" + getCALLINITID()
          + "}";
    }
  }

  /**
   * Request for the rate-down action, carrying one optional string argument.
   */
  public static class ActionCallEvaluateFragmentToRateDownFragment implements NavDirections {
    /**
     * As in the rate-up request, a present key always holds a non-null String.
     */
    private final HashMap arguments = new HashMap();

    private ActionCallEvaluateFragmentToRateDownFragment() {
    }

    /**
     * Throws on null just like the rate-up setters; a repeated call replaces the stored value.
     */
    public ActionCallEvaluateFragmentToRateDownFragment setKEYCALLID(@NonNull String KEY_CALLID) {
      if (KEY_CALLID == null) {
        throw new IllegalArgumentException("Argument \"KEY_CALLID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("KEY_CALLID", KEY_CALLID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When KEY_CALLID was never set, the returned Bundle is empty.
      if (arguments.containsKey("KEY_CALLID")) {
        String KEY_CALLID = (String) arguments.get("KEY_CALLID");
        __outBundle.putString("KEY_CALLID", KEY_CALLID);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getKEYCALLID() {
      // null here means the key was never set.
      return (String) arguments.get("KEY_CALLID");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_callEvaluateFragment_to_rateDownFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCallEvaluateFragmentToRateDownFragment that = (ActionCallEvaluateFragmentToRateDownFragment) object;
      // Presence is compared first, then the null-safe value check below.
      if (arguments.containsKey("KEY_CALLID") != that.arguments.containsKey("KEY_CALLID")) {
        return false;
      }
      if (getKEYCALLID() != null ? !getKEYCALLID().equals(that.getKEYCALLID()) : that.getKEYCALLID() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With KEY_CALLID unset the result is 31*(31*1+0) + id = 961 + id.
      int result = 1;
      result = 31 * result + (getKEYCALLID() != null ? getKEYCALLID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCallEvaluateFragmentToRateDownFragment(actionId=" + getActionId() + "){"
          + "KEYCALLID=" + getKEYCALLID()
          + "}";
    }
  }
}
