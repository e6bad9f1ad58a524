/*
 * Builds the navigation moves out of the in-call screen. Two global actions are handed to
 * CallStatesDirections. The move to the call-evaluation screen returns a mutable builder-style
 * object: the caller chains setters that store string arguments in a private map, then hands the
 * object to navigation, which reads its action id and the Bundle from getArguments. Equality,
 * hashing and toString all read the same map through the getters, so two objects built with the
 * same values and the same set of keys compare equal.
 */
package com.lorlalor.renretro.fragment.callscenes.incall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;
import com.lorlalor.renretro.R;

import java.util.HashMap;

public class InCallFragmentDirections {
  private InCallFragmentDirections() {
  }

  @NonNull
  public static ActionInCallFragmentToCallEvaluateFragment actionInCallFragmentToCallEvaluateFragment() {
    return new ActionInCallFragmentToCallEvaluateFragment();
  }

  @NonNull
  public static NavDirections actionGlobalConnectingCallFragment() {
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }

  /**
   * Carries seven optional string arguments for the move to the call-evaluation screen; a key
   * exists in the map only after its setter has run, and each setter returns this so calls can be
   * chained in any order.
   */
  public static class ActionInCallFragmentToCallEvaluateFragment implements NavDirections {
    /**
     * Raw HashMap keyed by the argument names used in the Bundle; values are always Strings
     * because only the setters write to it.
     */
    private final HashMap arguments = new HashMap();

    private ActionInCallFragmentToCallEvaluateFragment() {
    }

    @NonNull
    public ActionInCallFragmentToCallEvaluateFragment setCALLEDID(@NonNull String CALLEDID) {
      // Rejects null at runtime as well, since the annotation alone is not enforced; an empty
      // string passes and is stored as given. The other setters follow the same pattern, and
      // calling one twice replaces the earlier value.
      if (CALLEDID == null) {
        throw new IllegalArgumentException("Argument \"CALLED_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALLED_ID", CALLEDID);
      return this;
    }

    @NonNull
    public ActionInCallFragmentToCallEvaluateFragment setAVATARURL(@NonNull String AVATARURL) {
      if (AVATARURL == null) {
        throw new IllegalArgumentException("Argument \"AVATAR_URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AVATAR_URL", AVATARURL);
      return this;
    }

    @NonNull
    public ActionInCallFragmentToCallEvaluateFragment setBIO(@NonNull String BIO) {
      if (BIO == null) {
        throw new IllegalArgumentException("Argument \"BIO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("BIO", BIO);
      return this;
    }

    @NonNull
    public ActionInCallFragmentToCallEvaluateFragment setCALLID(@NonNull String CALLID) {
      if (CALLID == null) {
        throw new IllegalArgumentException("Argument \"CALL_ID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CALL_ID", CALLID);
      return this;
    }

    @NonNull
    public ActionInCallFragmentToCallEvaluateFragment setLEVEL(@NonNull String LEVEL) {
      if (LEVEL == null) {
        throw new IllegalArgumentException("Argument \"LEVEL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("LEVEL", LEVEL);
      return this;
    }

    @NonNull
    public ActionInCallFragmentToCallEvaluateFragment setNICKNAME(@NonNull String NICKNAME) {
      if (NICKNAME == null) {
        throw new IllegalArgumentException("Argument \"NICKNAME\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NICKNAME", NICKNAME);
      return this;
    }

    @NonNull
    public ActionInCallFragmentToCallEvaluateFragment setUSERPREM(@NonNull String USERPREM) {
      if (USERPREM == null) {
        throw new IllegalArgumentException("Argument \"USERPREM\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("USERPREM", USERPREM);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies only the keys that were set, so an argument whose setter was never called is absent
      // from the Bundle rather than stored as null; the key strings here must match the argument
      // names the receiving screen reads.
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

    @NonNull
    public String getCALLEDID() {
      // Returns null when setCALLEDID was never called, because HashMap.get yields null for a
      // missing key despite the annotation; the other getters behave the same way.
      return (String) arguments.get("CALLED_ID");
    }

    @NonNull
    public String getAVATARURL() {
      return (String) arguments.get("AVATAR_URL");
    }

    @NonNull
    public String getBIO() {
      return (String) arguments.get("BIO");
    }

    @NonNull
    public String getCALLID() {
      return (String) arguments.get("CALL_ID");
    }

    @NonNull
    public String getLEVEL() {
      return (String) arguments.get("LEVEL");
    }

    @NonNull
    public String getNICKNAME() {
      return (String) arguments.get("NICKNAME");
    }

    @NonNull
    public String getUSERPREM() {
      return (String) arguments.get("USERPREM");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing exact classes means a subclass instance never equals this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInCallFragmentToCallEvaluateFragment that = (ActionInCallFragmentToCallEvaluateFragment) object;
      // Checks whether the key is present before comparing values, because a missing key and the
      // getter's null both read as null and would otherwise compare equal; in practice the setters
      // never store null, so presence plus string equality decides each argument.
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
      // The action id is a constant, so this check only fails if the other object returns a
      // different id, for example through a subclass.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Each argument hash is folded in with the usual multiply-by-31 step and an unset argument
      // adds 0, so with one set field the result depends on its position; values wrap on int
      // overflow without error. Presence is not hashed, which is consistent with equals because
      // equal objects have equal values.
      int result = 1;
      result = 31 * result + (getCALLEDID() != null ? getCALLEDID().hashCode() : 0);
      result = 31 * result + (getAVATARURL() != null ? getAVATARURL().hashCode() : 0);
      result = 31 * result + (getBIO() != null ? getBIO().hashCode() : 0);
      result = 31 * result + (getCALLID() != null ? getCALLID().hashCode() : 0);
      result = 31 * result + (getLEVEL() != null ? getLEVEL().hashCode() : 0);
      result = 31 * result + (getNICKNAME() != null ? getNICKNAME().hashCode() : 0);
      result = 31 * result + (getUSERPREM() != null ? getUSERPREM().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null, so the output cannot tell an unset argument from one set to
      // the text "null".
      return "ActionInCallFragmentToCallEvaluateFragment(actionId=" + getActionId() + "){"
          + "CALLEDID=" + getCALLEDID()
          + ", AVATARURL=" + getAVATARURL()
          + ", BIO=" + getBIO()
          + ", CALLID=" + getCALLID()
          + ", LEVEL=" + getLEVEL()
          + ", NICKNAME=" + getNICKNAME()
          + ", USERPREM=" + getUSERPREM()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id, used by navigation to pick the transition and included in equals and
      // hashCode.
      return R.id.action_inCallFragment_to_callEvaluateFragment;
    }
  }
}
