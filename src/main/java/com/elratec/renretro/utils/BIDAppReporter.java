/*
 * Funnels app analytics through one shared reporter. Callers get the single instance from
 * getInstance, and nearly every public method builds an event name plus an optional JSONObject of
 * properties and hands both to report(String, JSONObject). That method prints the event and, while
 * reportEvents is true, converts the properties twice: into a String map for reportFabric and into
 * a Bundle of string values for FirebaseAnalytics.logEvent. Firebase delivery needs
 * initializeReporter to have run, because until then firebaseAnalytics is null and only the
 * printing happens. The identify overloads attach a user id and username to later Firebase events
 * and also need initializeReporter first.
 */
package com.elratec.renretro.utils;

import android.content.Context;
import android.os.Bundle;

import com.elratec.renretro.R;
import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.model.Call;
import com.elratec.renretro.model.Channel;
import com.elratec.renretro.model.User;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps mutable state (firebaseAnalytics, BID_click) on one shared object, so every caller sees
 * the same Firebase handle once initializeReporter sets it.
 */
public class BIDAppReporter {
    /**
     * Created lazily by getInstance and reused after that for as long as the class stays loaded.
     */
    private static BIDAppReporter instance = null;
    /**
     * Starts true and no method in this class assigns it, so every reportEvents guard here passes.
     * The guards decide whether events go to reportFabric and Firebase, not whether they are
     * printed.
     */
    private boolean reportEvents = true;
    /**
     * Public source tags for subscription entry points. reportSubscriptionAddToChart and
     * reportProceedChekhout take a from argument, but they send only their fixed KEY_ event name.
     */
    public static final String SUBSCRIPTION_FROM_FINCOMING          = "_FINCOMING";
    public static final String SUBSCRIPTION_FROM_NFLIMIT_DIALOG     = "_FNFCallLimit";
    public static final String SUBSCRIPTION_FROM_DTIME_DIALOG       = "_FDTime";
    public static final String SUBSCRIPTION_FROM_FCALL_LIMIT        = "_FFCallLimit";
    public static final String SUBSCRIPTION_FROM_MENU               = "_FMenu";
    public static final String SUBSCRIPTION_FROM_FRIEND_LIST        = "_FriendList";

    /**
     * Fixed event names for the in-app purchase steps, sent with no properties.
     */
    private static final String KEY_ADD_TO_CHART          = "IAPAddToChart";
    private static final String KEY_POCEED_CHECKOUT       = "IAPProceedCheckOut";
    private static final String KEY_PURCHASE_DONE         = "IAPPurchaseDone";
    /**
     * Null until initializeReporter runs. report skips Firebase while it is null, but identify
     * dereferences it directly.
     */
    private FirebaseAnalytics firebaseAnalytics;

    //LABELS

    String BID_call_declined        = "call_declined";
    /**
     * Event names for in-call, notification and profile actions, each sent as-is by a matching
     * one-line method further down. They are per-instance fields, and getInstance hands out one
     * object, so there is only one copy.
     */
    String BID_add_friend_incall    = "add_friend_incall";
    String BID_giveup_friend_incall = "giveup_friend_incall";
    String BID_accept_friend_incall = "accept_friend_incall";
    String BID_deny_friend_incall   = "deny_friend_incall";
    String BID_call_back_popup      = "call_back_popup";
    String BID_poke_back_popup      = "poke_back_popup";
    String BID_hangup_friend_call   = "hangup_friend_call";
    String BID_delete_notifications = "delete_notifications";
    String BID_click_report         = "click_report";
    String BID_click_dislike        = "click_dislike";
    String BID_click_like           = "click_like";
    String BID_skip_score           = "skip_score";
    String BID_edit_password_saved  = "edit_password_saved";
    String BID_click_requested      = "click_requested";
    String BID_click_friends        = "click_friends";
    String BID_edit_profile         = "edit_profile";
    String BID_edit_username        = "edit_username";
    String BID_change_lang_profile  = "change_lang_profile";
    String BID_profile_edit_screen  = "profile_edit_screen";
    String BID_call_friend          = "call_friend";
    String BID_poke_friend          = "poke_friend";
    String BID_rename_friend        = "rename_friend";
    String BID_click_levels         = "click_levels";
    String BID_click_settings       = "click_settings";
    String BID_view_report_screen   = "view_report_screen";
    String BID_report               = "report";
    /**
     * Holds the last bottom-bar event name chosen by reportBottomBar. It starts empty and keeps
     * its old value when the index is out of range.
     */
    private String BID_click        = "";
    String BID_speaker_on           = "speaker_on";
    String BID_speaker_off          = "speaker_off";
    /**
     * Event names for error, ad and connectivity events, whose properties are built by the methods
     * near the end of the class.
     */
    private String BIDApiErrors     = "BIDErrors";
    private String BIDQBErrors      = "BIDQBErrors";
    private String BIDAdsError      = "BIDAdsError";
    private String BIDFBAdsError    = "BIDFBAdsError";
    private String BIDFBAdsSuccess  = "BIDFBAdsSuccess";
    private String BIDInComingPlusRequests = "BIDInComingPlusRequestsClick";
    private String plusfromavatar      = "plusfromavatar";
    private String adReward     = "ad_reward";
    private String adsTracker   = "adsTracker";
    private String Banner        = "adsBanner";
    private String Interstitial  = "adsInterstitial";
    private String Disconnect    = "DisconnectUser";
    private String socketError   = "socketErrorNew";
    private String voipError     = "voipError";
    private String soundManagerError = "soundManagerError";
    private String subscriberError   = "subscriberErrorNew";
    private String disLikeError      = "disLikeError";

    /**
     * Event names for coin screens; both coin methods send the caller's string under the key
     * CATEGORY.
     */
    private String showCoins        = "ShowCoins";
    private String spentCoins        = "SpentCoins";

    /**
     * Sign-in and sign-up methods, each carrying the display string that getMethod matches and
     * toString returns. none is the fallback for any unrecognized name.
     */
    public enum BIDRegisterMethod {
        none(""),
        mail("Mail"),
        facebook("Facebook");

        private final String name;

        private BIDRegisterMethod(String s) {
            name = s;
        }

        /**
         * Exact, case-sensitive match against the stored string; a null argument yields false
         * instead of throwing.
         */
        public boolean equalsName(String otherName){
            return otherName != null && name.equals(otherName);
        }

        /**
         * Matching is exact and case-sensitive, so "Mail" gives mail but "mail" gives none. A null
         * name throws NullPointerException, because a switch on a String calls hashCode on it.
         */
        public static BIDRegisterMethod getMethod(String name){
            switch (name){
                case "Mail": return mail;
                case "Facebook": return facebook;
                default: return none;
            }
        }

        /**
         * Returns the stored string, so getMethod(facebook.toString()) gives back facebook.
         */
        public String toString(){
            return name;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private BIDAppReporter () {
    }

    /**
     * synchronized makes the null check and the creation one atomic step, so two threads calling
     * at once still share one object.
     */
    public static synchronized BIDAppReporter getInstance () {
        if (instance == null) {
            instance = new BIDAppReporter();
        }
        return instance;
    }

    /* Error Reporting */
    public void report (com.elratec.renretro.model.Error error) {
        // Sends only the numeric code, as a string under the key Code, to reportFabric. Nothing
        // from this overload reaches Firebase, and a null error is ignored.
        if (!reportEvents)
            return;

        if (error != null)
            reportFabric("APIError", map("Code", String.valueOf(error.getCode())));
    }

    /**
     * Same as report(eventName, null), so the Firebase event gets an empty Bundle.
     */
    public void report(String eventName){
        this.report(eventName, null);
    }

    public void report (String eventName, JSONObject parameters) {
        // Logging and printing happen before the reportEvents check, so events show up locally
        // even when delivery is off.
        Log.v("FirebaseRe", eventName);
        printer("Reporting: " + eventName + (parameters == null ? "" : " props: " + parameters.toString()));
        if (!reportEvents) return;
            // Runs only when reportEvents is true, because the return above ends the call
            // otherwise. mapWithJSON passes null here when parameters is null.
            reportFabric(eventName, mapWithJSON(parameters));
        // Guards events reported before initializeReporter: they are printed but not sent to
        // Firebase, and they are not queued for later.
        if(firebaseAnalytics != null){
            printer("reporting to firebaseanalytics");
            firebaseAnalytics.logEvent(eventName, bundleWithJSON(parameters));
        }
    }

    /**
     * Every value is flattened to a String with optString, so put("errorCode", 404) arrives in
     * Firebase as "404" and a nested object arrives as its JSON text. A null json gives an empty
     * Bundle rather than null.
     */
    private Bundle bundleWithJSON(JSONObject json) {
        Bundle params = new Bundle();
        if(json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.putString(key, json.optString(key, ""));
            }
        }
        return params;
    }

    /**
     * Same flattening as bundleWithJSON, but a null json returns null instead of an empty map, so
     * reportFabric then receives null.
     */
    private HashMap<String, String> mapWithJSON(JSONObject json){
        HashMap<String, String> params = new HashMap<>();
        if(json != null) {
            Iterator<String> keys = json.keys();
            while(keys.hasNext()){
                String key = keys.next();
                params.put(key, json.optString(key, ""));
            }
        } else 
            return null;
        return params;
    }

    public void reportPageVisit(String pageName, JSONObject parameters) {
        // A null or empty page name ends the call without reporting anything.
        if ((pageName == null) || (pageName.length() <= 0)) return;
        JSONObject visitParameters = new JSONObject();
        try {
            // Name is written first, so a caller property also named Name replaces it. For
            // example, pageName "Home" with parameters {Name: "X"} reports Name "X".
            visitParameters.put("Name", pageName);
            if (parameters != null) {
                Iterator<String> keys = parameters.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // opt keeps each value's original type; flattening to strings happens later,
                    // in bundleWithJSON and mapWithJSON.
                    visitParameters.put(key, parameters.opt(key));
                }
            }
        } catch (JSONException e) {e.printStackTrace();}
        // Every visit shares the single event name Page Visit and differs only in the Name
        // property and any extra keys.
        report("Page Visit", visitParameters);
    }

    /* FIREBASE OPERATIONS */
    public void initializeReporter(BaseActivity activity){
        // With reporting off, firebaseAnalytics stays null, so Firebase is never used.
        if(!reportEvents) return;
        // Later calls keep the first instance, so calling this from each activity's startup
        // creates it only once.
        if(firebaseAnalytics != null) return;
        // FirebaseAnalytics.getInstance takes the activity as its Context.
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    public void identify(User user){
        // Needs initializeReporter to have run first, since firebaseAnalytics is used here without
        // a null check. A null user is skipped.
        if(!reportEvents || user == null) return;

        // The user id and the username property apply to events logged afterwards, not to earlier
        // ones.
        firebaseAnalytics.setUserId(user.getObjectId());
        firebaseAnalytics.setUserProperty("username", user.getUsername());
    }

    /**
     * Same steps as the other overload, for the library's user model, which supplies its id
     * through get_id.
     */
    public void identify(com.renretro.biduilibrary.models.user.User user){
        if(!reportEvents || user == null) return;

        firebaseAnalytics.setUserId(user.get_id());
        firebaseAnalytics.setUserProperty("username", user.getUsername());
    }

    /**
     * Forwards to report(eventLabel) with no properties, so reportFabric and Firebase are both
     * handled, or skipped, there.
     */
    private void reportFirebaseAndFabric(String eventLabel){
        report(eventLabel);
    }

    public void reportDoubleTimeButtonClicked(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventDoubleTimeClicked);
    }

    public void reportFriendAdded(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendAdded);
    }

    public void reportFriendCall(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendCall);
    }

    public void reportUpgradeButtonFromNoFriendRequest(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeNoFriendDialog);
        // Each upgrade button sends its label twice: once as its own event and once through
        // reportAddToChart with the label as the from value.
        reportAddToChart(BIDReportConstants.BIDEventUpgradeNoFriendDialog);
    }

    public void reportFriendListPageOpened(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendListPageOpened);
    }

    public void reportUpgradeButtonFromNoDoubleTime(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeNoDoubleTime);
        reportAddToChart(BIDReportConstants.BIDEventUpgradeNoDoubleTime);
    }

    public void reportSubscribeButtonFromFriendList(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeClickedFromFriendList);
        reportAddToChart(BIDReportConstants.BIDEventUpgradeClickedFromFriendList);
    }

    public void reportFriendCallAccepted() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendCallAccepted);
    }

    public void reportSecondChanceCallAccepted() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventSecondChanceCallAccepted);
    }

    public void reportSecondChanceCallRejected() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventSecondChanceCallRejected);
    }

    public void reportFriendCallRejected() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendCallRejected);
    }

    public void reportFriendDeleted(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendDeleted);
    }

    public void reportChannelsOpened(){
        reportFirebaseAndFabric(BIDReportConstants.BIDEventChannelsPageOpened);
    }

    public void reportUpgradeUnlimitedCall() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeUnlimitedCall);
        reportAddToChart(BIDReportConstants.BIDEventUpgradeUnlimitedCall);
    }

    /**
     * from is accepted, but the event carries only KEY_ADD_TO_CHART, with no properties.
     */
    public void reportSubscriptionAddToChart(String from) {
        reportFirebaseAndFabric(KEY_ADD_TO_CHART);
    }

    public void reportProceedChekhout(String from){
        reportFirebaseAndFabric(KEY_POCEED_CHECKOUT);
    }

    public void reportAddToChart(String from) { }

    public void reportChannelChange() { }

    public void reportCall (Call.UserResponse response) {
        // Passes the response on only while reporting is on.
        if (reportEvents)
            fabricReportWithCall(response);
    }

    private void fabricReportWithCall(Call.UserResponse response) { }

    public void reportCall (final boolean matched, final Channel channel) {
        // The double-brace JSONObject is an anonymous subclass whose initializer fills it. matched
        // is sent as the string true or false.
        report("In A Call", new JSONObject() {{
            try {
                put("Matched", String.valueOf(matched));
                // Channel ID is left out when there is no channel or it has no id, rather than
                // being sent as null.
                if (channel != null && channel.getChannelID() != null) {
                    put("Channel ID", String.valueOf(channel.getChannelID()));
                }
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    public void reportInitiateCall () {
        // Sends Initiate A Call with no properties, separately from reportCallInitiated, which
        // uses BIDEventInitCall and the receiver id.
        report("Initiate A Call", null);
    }

    public void reportComplaint (Call.UserResponse response) {
        // response must be non-null; its toString text becomes the Reason value.
        report("Report", json("Reason", response.toString()));
    }

    public void reportSignup(BIDRegisterMethod method, boolean isSuccessful){
        // Only reaches fabricReportSignup, so no Firebase event is sent from this overload, unlike
        // reportSignup(String).
        if (reportEvents)
            fabricReportSignup(method, isSuccessful);
    }

    private void fabricReportSignup(BIDRegisterMethod method, boolean isSuccessful) { }

    public void reportSignin(BIDRegisterMethod method, boolean isSuccessful){
        if (reportEvents)
            fabricReportSignin(method, isSuccessful);
    }

    private void fabricReportSignin(BIDRegisterMethod method, boolean isSuccessful) { }


    private void reportFabric(String eventName, HashMap<String, String> params) { }

    /**
     * Builds a one-entry map for reportFabric calls that carry a single property.
     */
    private HashMap<String, String> map(String key, String val) {
        HashMap<String, String> param = new HashMap<>();
        param.put(key, val);
        return param;
    }

    /**
     * A JSONException from put is printed and the object is still returned, so callers always get
     * a non-null JSONObject.
     */
    private JSONObject json(String key, String val) {
        JSONObject param = new JSONObject();
        try {param.put(key, val);}
        catch (JSONException e) {e.printStackTrace();}
        return param;
    }

    /**
     * The tag is the class's toString text, which is "class
     * com.elratec.renretro.utils.BIDAppReporter".
     */
    private void printer(String s) {
        BIDUtil.getInstance().printer(this.getClass().toString(), s);
    }

    public void reportMigrationCompleted(){
        // Both migration events carry no properties.
        report(BIDReportConstants.BIDEventUserMigratedToRestFromParse, null);
    }

    public void reportMigrationError(){
        report(BIDReportConstants.BIDEventUserMigrationOccuredError, null);
    }

    public void reportLoginEmail(String email){
        // The email is sent as username_id with type email. The event name login is shared with
        // reportLoginFacebook, so both logins form one event that the type property splits.
        report("login", new JSONObject(){{
            try {
                put("username_id", email);
                put("type", "email");
            } catch (JSONException e) {e.printStackTrace();}
        }});

        // Also records a successful mail sign-in through fabricReportSignin, which
        // reportLoginFacebook does not do.
        if (reportEvents)
            fabricReportSignin(BIDRegisterMethod.mail, true);
    }

    public void reportLoginFacebook(String uid){
        report("login", new JSONObject(){{
            try {
                put("username_id", uid);
                put("type", "facebook");
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    public void reportSignup(String email){
        // Same shape as the login events, under the event name sign_up; it then also records a
        // successful mail sign-up.
        report("sign_up", new JSONObject(){{
            try {
                put("username_id", email);
                put("type", "email");
            } catch (JSONException e) {e.printStackTrace();}
        }});

        if (reportEvents)
            fabricReportSignup(BIDRegisterMethod.mail, true);
    }

    public void reportSignout(){
        report(BIDReportConstants.BIDEventSignOut, null);
    }

    public void reportForgotPassword(String email){
        // A null email leaves the key out, since Android's JSONObject.put removes a mapping when
        // the value is null.
        report(BIDReportConstants.BIDEventResetPassword, new JSONObject(){{
            try {
                put("email", email);
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    public void reportLanguageChange(){
        report(BIDReportConstants.BIDEventLanguageChange, null);
    }

    public void reportCallWaitedTooMuch(){
        report(BIDReportConstants.BIDEventWaitedTooMuchForTheCall, null);
    }

    public void reportCallRated(Call.UserResponse response, final String userRole){
        // response must be non-null. A NullPointerException from toString is not a JSONException,
        // so the catch below does not handle it and it leaves the method.
        report(BIDReportConstants.BIDEventRatingCall, new JSONObject(){{
            try {
                put("response", response.toString());
                put("role", userRole);
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    public void reportCallReported(final String callId, final Call.UserResponse response, final String userRole){
        // Same requirement as reportCallRated: response must be non-null, while a null callId or
        // userRole just drops that key.
        report(BIDReportConstants.BIDEventReportCall, new JSONObject(){{
            try {
                put("call_id", callId);
                put("response", response.toString());
                put("role", userRole);
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    /**
     * The key is spelled reciever_id, and the caller's id is stored under it unchanged.
     */
    public void reportCallInitiated(final String recieverId){
        report(BIDReportConstants.BIDEventInitCall, new JSONObject(){{
            try {
                put("reciever_id", recieverId);
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    public void reportCallHungup(final String callId, final int secondRemaining){
        report(BIDReportConstants.BIDEventHungupCall, new JSONObject(){{
            try {
                put("call_id", callId);
                // The remaining seconds are turned into a string before storing, so 15 arrives as
                // "15".
                put("second_remain", String.valueOf(secondRemaining));
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    /**
     * Sends BIDEventDeclineCall, a different event from the call_declined field that
     * reportCallDecline uses.
     */
    public void reportCallDeclined(){
        report(BIDReportConstants.BIDEventDeclineCall, null);
    }

    public void reportCallAccepted(){
        report(BIDReportConstants.BIDEventAcceptCall, null);
    }

    public void reportCallMissed(){
        report(BIDReportConstants.BIDEventMissedCall, null);
    }

    /**
     * In-progress, not-answered and background call events all carry only call_id, each under its
     * own event name.
     */
    public void reportCallInAProgress(final String callId){
        report(BIDReportConstants.BIDEventInACall, new JSONObject(){{
            try {
                put("call_id", callId);
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    public void reportCallNotAnswered(final String callId){
        report(BIDReportConstants.BIDEventNotAnsweredACall, new JSONObject(){{
            try {
                put("call_id", callId);
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    public void reportCallInBackground(final String callId){
        report(BIDReportConstants.BIDEventBackgroundCall, new JSONObject(){{
            try {
                put("call_id", callId);
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    /**
     * Sends both the id and the display name, so a channel stays identifiable if it is renamed.
     */
    public void reportChannelSelected(final String id, final String name){
        report(BIDReportConstants.BIDEventSelectedChannel, new JSONObject(){{
            try {
                put("channel_id", id);
                put("channel_name", name);
            } catch (JSONException e) {e.printStackTrace();}
        }});
    }

    /**
     * Screen events carry no properties; the event name alone identifies the screen.
     */
    public void reportScreenBusy(){
        report(BIDReportConstants.BIDEventBusyScreen, null);
    }

    public void reportScreenBanned(){
        report(BIDReportConstants.BIDEventBannedScreen, null);
    }

    public void reportScreenHangupBan(){
        report(BIDReportConstants.BIDEventHangupBanScreen, null);
    }

    public void reportScreenTutorialSkipped(Context context){
        report(BIDReportConstants.BIDEventTutorialSkipedScreen, null);
    }

    /**
     * Login and signup funnel clicks, each sent as a bare event name from BIDReportConstants.
     */
    public void reportFacebookLoginClick() {
        report(BIDReportConstants.FbLogin, null);
    }

    public void reportSignupClick() {
        report(BIDReportConstants.BIDSignup, null);
    }

    public void reportFacebookConnected() {
        report(BIDReportConstants.FbConnected, null);
    }

    public void reportLoginClick() {
        report(BIDReportConstants.BIDClickLogin, null);
    }

    public void reportFBFromSignupClick() {
        report(BIDReportConstants.FBFromSignup, null);
    }

    public void reportSignup() {
        report(BIDReportConstants.BID_Signup, null);
    }

    public void reportSigninClickFromSignup() {
        report(BIDReportConstants.BID_click_login_fromsignup, null);
    }

    /**
     * Uses the constant from BIDReportConstants, while the decline and friend events below use
     * this class's own label fields.
     */
    public void reportCallAccept(){
        report(BIDReportConstants.BID_call_accepted, null);
    }

    public void reportCallDecline(){
        report(BID_call_declined);
    }

    public void reportAddFriendIncall(){
        report(BID_add_friend_incall);
    }

    public void reportDeclineAddFriend(){
        report(BID_giveup_friend_incall);
    }

    public void reportAcceptInCall(){
        report(BID_accept_friend_incall);
    }

    public void reportDenyFriendInCall(){
        report(BID_deny_friend_incall);
    }

    public void reportCallBackFromPopup(){
        report(BID_call_back_popup);
    }

    public void reportPokeFromPopup(){
        report(BID_poke_back_popup);
    }

    public void reportHangupFriendCall(){
        report(BID_hangup_friend_call);
    }

    public void reportBID_delete_notifications() {
        report(BID_delete_notifications);
    }

    public void reportBID_click_report() {
        report(BID_click_report);
    }

    public void reportBID_click_dislike() {
        report(BID_click_dislike);
    }

    public void reportBID_click_like() {
        report(BID_click_like);
    }

    public void reportBID_skip_score() {
        report(BID_skip_score);
    }

    public void reportBID_editPassSaved() {
        report(BID_edit_password_saved);
    }

    public void reportBID_click_requested() {
        report(BID_click_requested);
    }

    public void reportBID_click_friends() {
        report(BID_click_friends);
    }

    public void reportBID_edit_profile() {
        report(BID_edit_profile);
    }

    public void reportBID_edit_username() {
        report(BID_edit_username);
    }

    public void report_change_lang_profile() {
        report(BID_change_lang_profile);
    }

    public void report_profile_edit_screen() {
        report(BID_profile_edit_screen);
    }

    public void reportBID_call_friend() {
        report(BID_call_friend);
    }

    public void reportBID_poke_friend() {
        report(BID_poke_friend);
    }

    public void reportRename_friend() {
        report(BID_rename_friend);
    }

    public void reportclick_levels() {
        report(BID_click_levels);
    }

    public void reportclick_settings() {
        report(BID_click_settings);
    }

    public void reportReportView() {
        report(BID_view_report_screen);
    }

    public void reportReport() {
        report(BID_report);
    }

    public void reportReporterX(int selectedID) {

      // Maps the selected option's resource id to a report_ event name. An id matching none of the
      // five sends nothing.
      if (selectedID == R.id.threat) {
            report("report_threat");
        } else if (selectedID == R.id.ad) {
            report("report_ads");
        } else if (selectedID == R.id.swear) {
            report("report_swear");
        } else if (selectedID == R.id.other) {
            report("report_other");
        } else if (selectedID == R.id.assault) {
            report("report_assault");
        }
    }

    public void reportBottomBar(int index) {
        // Indexes 0 to 4 map to five tabs; for example, 2 sends click_home and stores it in
        // BID_click. Any other index sends nothing and leaves BID_click unchanged.
        switch (index) {
            case 0:
                BID_click = "click_notifications";
                report("click_notifications");
                break;
            case 1:
                BID_click = "click_topic";
                report("click_topic");
                break;
            case 2:
                BID_click = "click_home";
                report("click_home");
                break;
            case 3:
                BID_click = "click_direct";
                report("click_direct");
                break;
            case 4:
                BID_click = "click_profile";
                report("click_profile");
                break;
        }
    }

    public void reportSpakerStatus(boolean status) {
        // BIDReporter.INSTANCE is notified first, then the matching speaker_on or speaker_off
        // event goes through report.
        if (status) {
            BIDReporter.INSTANCE.reportSpeakerOn();
            report(BID_speaker_on);
        } else {
            BIDReporter.INSTANCE.reportSpeakerOff();
            report(BID_speaker_off);
        }
    }


    public void reportApiError(final String apiError, final int code) {
        report(BIDApiErrors,
                new JSONObject() {{
                    try {
                        // code goes in as an int, and bundleWithJSON turns it into a string, so
                        // 500 arrives as "500".
                        put("errorCode", code);
                        put("errorMessage", apiError);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * messasge is stored under the key type, and rawData under raw.
     */
    public void reportQBError(final String name, final String messasge, final String rawData) {
        report(BIDQBErrors,
                new JSONObject() {{
                    try {
                        put("name", name);
                        put("type", messasge);
                        put("raw", rawData);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * reportAds and reportFBAds send the same three keys and differ only in the event name.
     */
    public void reportAds(final String location, final String name, final String error) {
        report(BIDAdsError,
                new JSONObject() {{
                    try {
                        put("location", location);
                        put("name", name);
                        put("raw", error);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportFBAds(final String location, final String name, final String error) {
        report(BIDFBAdsError,
                new JSONObject() {{
                    try {
                        put("location", location);
                        put("name", name);
                        put("raw", error);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * The success event sends location and name with no error key.
     */
    public void BIDFBAdsSuccess(final String location, final String name) {
        report(BIDFBAdsSuccess,
                new JSONObject() {{
                    try {
                        put("location", location);
                        put("name", name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void BIDPlusReportSuccess(final String location, final String name) {
        report(BIDInComingPlusRequests,
                new JSONObject() {{
                    try {
                        put("location", location);
                        put("name", name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * location is always the literal avatarFragment; the caller's from value becomes avatar_id.
     */
    public void PremiumAvatarSelected(final String from) {
        report(plusfromavatar,
                new JSONObject() {{
                    try {
                        put("location", "avatarFragment");
                        put("avatar_id", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void adRewareded(final String from) {
        report(adReward,
                new JSONObject() {{
                    try {
                        put("location", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * Sends the caller's location and status; either one being null drops that key.
     */
    public void adsTracker(final String from, final String status) {
        report(adsTracker,
                new JSONObject() {{
                    try {
                        put("location", from);
                        put("status", status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }


    /**
     * epc is stored as an int and flattened to a string on delivery, so 3 arrives as "3".
     */
    public void reportBanner(final String from, final int epc) {
        report(Banner,
                new JSONObject() {{
                    try {
                        put("network", from);
                        put("epc", epc);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * Same two keys as reportBanner, under the interstitial event name.
     */
    public void reportInterstitial(final String from, final int epc) {
        report(Interstitial,
                new JSONObject() {{
                    try {
                        put("network", from);
                        put("epc", epc);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportDisconnect(final String from) {
        report(Disconnect,
                new JSONObject() {{
                    try {
                        put("disconnect", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * Socket, subscriber and dislike errors all use the key main, while voip and sound manager
     * errors use voip and error instead.
     */
    public void reportSockerError(final String from) {
        report(socketError,
                new JSONObject() {{
                    try {
                        put("main", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportVoipError(final String from) {
        report(voipError,
                new JSONObject() {{
                    try {
                        put("voip", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportSoundManagerError(final String from) {
        report(soundManagerError,
                new JSONObject() {{
                    try {
                        put("error", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportSubscriberError(final String from) {
        report(subscriberError,
                new JSONObject() {{
                    try {
                        put("main", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportDisslikeError(final String from) {
        report(disLikeError,
                new JSONObject() {{
                    try {
                        put("main", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * Unlike the three-argument overload, this one first passes from to
     * BIDReporter.INSTANCE.reportQB. The caller chooses the event name.
     */
    public void reportXQBError(final String event,final String from) {
        BIDReporter.INSTANCE.reportQB(from);
        report(event,
                new JSONObject() {{
                    try {
                        put("main", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * Sends from under main and forlocal under local, without notifying BIDReporter.
     */
    public void reportXQBError(final String event,final String from, final String forlocal) {
        report(event,
                new JSONObject() {{
                    try {
                        put("main", from);
                        put("local", forlocal);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    /**
     * Both coin events send the caller's string under CATEGORY. A null from drops the key and
     * leaves an empty property set.
     */
    public void reportShowCoins(final String from) {
        report(showCoins,
                new JSONObject() {{
                    try {
                        put("CATEGORY", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportSpentCoins(final String from) {
        report(spentCoins,
                new JSONObject() {{
                    try {
                        put("CATEGORY", from);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

}
