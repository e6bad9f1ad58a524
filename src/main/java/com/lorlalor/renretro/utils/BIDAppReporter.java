/*
 * Sends app analytics events to Fabric Answers and Firebase Analytics through one lazily created
 * shared instance. Most public methods pick an event name and may build a JSONObject of
 * properties. They then pass both to report(event, properties), which turns the properties into a
 * String map for an Answers CustomEvent and a Bundle for Firebase. Purchase-funnel methods instead
 * look up SkuDetails in BaseActivity's static product maps and log typed Answers add-to-cart,
 * checkout and purchase events, while sign-in, sign-up and call ratings use Answers' LoginEvent,
 * SignUpEvent and RatingEvent. firebaseAnalytics stays null until initializeReporter runs, so
 * Firebase receives no events before that, and identify needs it to have run.
 */
package com.lorlalor.renretro.utils;

import android.content.Context;
import android.os.Bundle;

import com.anjlab.android.iab.v3.SkuDetails;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.RatingEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.lorlalor.renretro.R;
import com.lorlalor.renretro.base.BaseActivity;
import com.lorlalor.renretro.model.Call;
import com.lorlalor.renretro.model.Channel;
import com.lorlalor.renretro.model.User;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BIDAppReporter {

    /**
     * Shared instance, created on the first getInstance call and returned unchanged on every later
     * call.
     */
    private static BIDAppReporter instance;
    /**
     * Firebase client, null until initializeReporter sets it. report checks it for null, but both
     * identify overloads use it without a check.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Sending switch. When false, report, identify, initializeReporter and the typed sign-in,
     * sign-up and rating paths return early. report still logs locally before it checks the flag.
     * reportAddToChart, reportCheckOut and the purchase methods call Answers directly and never
     * read this flag.
     */
    private boolean reportEvents = true;
    /**
     * Prefixes that are joined with an origin or a SKU to form event names. For example,
     * KEY_ADD_TO_CHART + SUBSCRIPTION_FROM_MENU gives "IAPAddToChart_FMenu".
     */
    private static final String KEY_ADD_TO_CHART = "IAPAddToChart";
    private static final String KEY_PURCHASE_DONE = "IAPPurchaseDone";
    private static final String KEY_POCEED_CHECKOUT = "IAPProceedCheckOut";
    /**
     * Origin suffixes for those prefixes. Each starts with an underscore so that the joined name
     * keeps the prefix separate.
     */
    public static final String SUBSCRIPTION_FROM_DTIME_DIALOG = "_FDTime";
    public static final String SUBSCRIPTION_FROM_FCALL_LIMIT = "_FFCallLimit";
    public static final String SUBSCRIPTION_FROM_FINCOMING = "_FINCOMING";
    public static final String SUBSCRIPTION_FROM_FRIEND_LIST = "_FriendList";
    public static final String SUBSCRIPTION_FROM_MENU = "_FMenu";
    public static final String SUBSCRIPTION_FROM_NFLIMIT_DIALOG = "_FNFCallLimit";

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private BIDAppReporter() {
    }

    /**
     * synchronized so that two threads calling at once cannot both see null and create separate
     * instances.
     */
    public static synchronized BIDAppReporter getInstance() {
        if (instance == null) {
            instance = new BIDAppReporter();
        }
        return instance;
    }


    /**
     * Sends to Answers only, as a custom "APIError" event with the error code as text under
     * "Code". Firebase is not involved, and a null error is ignored.
     */
    public void report(com.lorlalor.renretro.model.Error error) {
        if (!reportEvents)
            return;
        if (error == null)
            return;
        reportFabric("APIError", map("Code", String.valueOf(error.getCode())));
    }

    /**
     * Overload with no properties. The Answers event then has no attributes, and Firebase gets an
     * empty Bundle.
     */
    public void report(String event) {
        report(event, null);
    }

    /**
     * Central sink that most methods reach. The event is logged locally before the reportEvents
     * check, so it still shows in logs when sending is off. Properties go to Answers as a String
     * map and to Firebase as a Bundle. The Firebase call is skipped until initializeReporter has
     * set the client.
     */
    public void report(String event, JSONObject properties) {
        Log.v("FirebaseRe", event);
        printer("Reporting: " + event + (properties == null ? "" : " props: " + properties.toString()));
        if (!reportEvents)
            return;
        reportFabric(event, mapWithJSON(properties));
        if (firebaseAnalytics != null) {
            printer("reporting to firebaseanalytics");
            firebaseAnalytics.logEvent(event, bundleWithJSON(properties));
        }
    }


    /**
     * optString flattens every value to text, so {"epc":5} becomes epc="5". A null json gives an
     * empty Bundle rather than null.
     */
    private Bundle bundleWithJSON(JSONObject json) {
        Bundle bundle = new Bundle();
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                bundle.putString(key, json.optString(key, ""));
            }
        }
        return bundle;
    }

    /**
     * Flattens values the same way as bundleWithJSON, but returns null for null input, which
     * reportFabric treats as no attributes. An empty JSONObject gives an empty map.
     */
    private HashMap<String, String> mapWithJSON(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, json.optString(key, ""));
            }
            return map;
        }
        return null;
    }

    /**
     * Null or empty page names are dropped. "Name" is written first and each property is copied
     * over it, so a caller key "Name" replaces the page. For example, page "Home" with
     * {"Name":"X","tab":1} reports Name="X" and tab="1".
     */
    public void reportPageVisit(String page, JSONObject properties) {
        if (page == null || page.length() <= 0)
            return;
        JSONObject eventProp = new JSONObject();
        try {
            eventProp.put("Name", page);
            if (properties != null) {
                Iterator<String> iterator = properties.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    eventProp.put(key, properties.opt(key));
                }
            }
        } catch (JSONException e) {
            // A failed put is printed, and whatever was built so far is still reported as "Page
            // Visit".
            e.printStackTrace();
        }
        report("Page Visit", eventProp);
    }

    /**
     * Sign-in and sign-up methods. toString returns the display name, and that name is what
     * Answers receives as the method.
     */
    public enum BIDRegisterMethod {
        none(""), mail("Mail"), facebook("Facebook");

        private final String name;

        BIDRegisterMethod(String s) {
            name = s;
        }

        /**
         * Exact, case-sensitive comparison with the display name. A null name never matches.
         */
        public boolean equalsName(String otherName) {
            return (otherName != null) && name.equals(otherName);
        }

        public String toString() {
            return this.name;
        }

        /**
         * Maps a display name back to its constant. Any other name, such as "" or "mail" in lower
         * case, gives none. type must not be null, because switching on a null String throws
         * NullPointerException.
         */
        public static BIDRegisterMethod getMethod(String type) {
            switch (type) {
                case "Mail":
                    return mail;
                case "Facebook":
                    return facebook;
                default:
                    return none;
            }
        }
    }

    /**
     * Must run before identify, and before Firebase can receive report events. The client is
     * created once and reused on later calls. Nothing happens while reportEvents is false.
     */
    public void initializeReporter(BaseActivity activity) {
        if (!reportEvents)
            return;
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Passes the user to BIDAmplitudeReporter, Crashlytics and Firebase: the username and object
     * id go to both, with Firebase also getting the username as a user property. firebaseAnalytics
     * is used without a null check, so initializeReporter must run first.
     */
    public void identify(User user) {
        if (!reportEvents)
            return;
        if (user == null)
            return;
        BIDAmplitudeReporter.getInstance().identify(user);
        Crashlytics.setUserIdentifier(user.getUsername());
        Crashlytics.setUserName(user.getObjectId());
        firebaseAnalytics.setUserId(user.getObjectId());
        firebaseAnalytics.setUserProperty("username", user.getUsername());
    }

    /**
     * Same flow as the other identify, but for the Room entity, whose id field takes the place of
     * getObjectId.
     */
    public void identify(com.lorlalor.renretro.room.entity.User user) {
        if (!reportEvents)
            return;
        if (user == null)
            return;
        BIDAmplitudeReporter.getInstance().identify(user);
        Crashlytics.setUserIdentifier(user.getUsername());
        Crashlytics.setUserName(user.id);
        firebaseAnalytics.setUserId(user.id);
        firebaseAnalytics.setUserProperty("username", user.getUsername());
    }

    /**
     * Goes through report, so events reach Firebase only after initializeReporter has run.
     */
    private void reportFirebaseAndFabric(String eventName) {
        report(eventName);
    }

    public void reportDoubleTimeButtonClicked() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventDoubleTimeClicked);
    }

    public void reportFriendAdded() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendAdded);
    }

    public void reportFriendCall() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendCall);
    }

    /**
     * Sends a named event and also an Answers add-to-cart event that carries the same constant as
     * its "from" attribute. The cart event is skipped when no product details are loaded.
     */
    public void reportUpgradeButtonFromNoFriendRequest() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeNoFriendDialog);
        reportAddToChart(BIDReportConstants.BIDEventUpgradeNoFriendDialog);
    }

    public void reportFriendListPageOpened() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendListPageOpened);
    }

    public void reportUpgradeButtonFromNoDoubleTime() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeNoDoubleTime);
        reportAddToChart(BIDReportConstants.BIDEventUpgradeNoDoubleTime);
    }

    public void reportSubscribeButtonFromFriendList() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeClickedFromFriendList);
        reportAddToChart(BIDReportConstants.BIDEventUpgradeClickedFromFriendList);
    }

    /**
     * Prices the event from the SKU the purchase manager currently returns, looked up in
     * BaseActivity.availableProducts. If there is no entry, nothing is logged.
     * Currency.getInstance needs a valid ISO 4217 code, or it throws IllegalArgumentException.
     */
    public void reportAddToChart(String origin) {

        SkuDetails skuDetails = BaseActivity.availableProducts.get(InAppPurchaseManager.getInstance().getSku());
        if (skuDetails == null)
            return;

        AddToCartEvent addToCartEvent = new AddToCartEvent()
                .putItemPrice(BigDecimal.valueOf(skuDetails.priceValue))
                .putCurrency(Currency.getInstance(skuDetails.currency))
                .putItemName("SUBSCRIPTION")
                .putItemType("Subscription")
                .putCustomAttribute("from", origin)
                .putItemId(skuDetails.productId);

        Answers.getInstance().logAddToCart(addToCartEvent);
    }

    /**
     * Uses the details passed in; if they are null, it falls back to the current SKU as
     * reportAddToChart does, and if that is missing too it returns silently. The item count is
     * fixed at 1, so the total price equals the single product price.
     */
    public void reportCheckOut(SkuDetails skuDetails) {

        if (skuDetails == null)
            skuDetails = BaseActivity.availableProducts.get(InAppPurchaseManager.getInstance().getSku());
        if (skuDetails == null)
            return;

        StartCheckoutEvent startCheckoutEvent = new StartCheckoutEvent().putTotalPrice(BigDecimal.valueOf(skuDetails.priceValue)).putCurrency(Currency.getInstance(skuDetails.currency)).putItemCount(1);
        Answers.getInstance().logStartCheckout(startCheckoutEvent);
    }

    /**
     * SKUs that are keys in lifeTimeProdcuts go to reportPurchaseLifetime; all others are logged
     * as subscriptions. The event name appends the raw SKU, so sku "monthly" gives
     * "IAPPurchaseDonemonthly". If no details can be found, neither the Answers purchase nor the
     * named event is sent.
     */
    public void reportPurchase(String sku, SkuDetails skuDetails) {

        if (BaseActivity.lifeTimeProdcuts.containsKey(sku)) {
            reportPurchaseLifetime(sku);
        } else {
            if (skuDetails == null)
                skuDetails = BaseActivity.availableProducts.get(InAppPurchaseManager.getInstance().getSku());
            if (skuDetails == null)
                return;

            PurchaseEvent purchase = new PurchaseEvent().putItemPrice(BigDecimal.valueOf(skuDetails.priceValue))
                    .putCurrency(Currency.getInstance(skuDetails.currency))
                    .putItemName("SUBSCRIPTION")
                    .putItemType("Subscription")
                    .putItemId(skuDetails.productId)
                    .putSuccess(true);
            Answers.getInstance().logPurchase(purchase);

            reportFirebaseAndFabric(KEY_PURCHASE_DONE + sku);
        }
    }

    /**
     * Prices from the lifeTimeProdcuts entry keyed by the purchase manager's getAnnualySku(), not
     * by the sku argument. sku only forms the event name. If details are missing, the method ends
     * without logging anything.
     */
    public void reportPurchaseLifetime(String sku) {
        SkuDetails skuDetails = BaseActivity.lifeTimeProdcuts.get(InAppPurchaseManager.getInstance().getAnnualySku());
        if (skuDetails == null)
            return;

        PurchaseEvent purchase = new PurchaseEvent().putItemPrice(BigDecimal.valueOf(skuDetails.priceValue))
                .putCurrency(Currency.getInstance(skuDetails.currency))
                .putItemName("LIFETIME")
                .putItemType("LIFETIME")
                .putItemId(skuDetails.productId)
                .putSuccess(true);
        Answers.getInstance().logPurchase(purchase);

        reportFirebaseAndFabric(KEY_PURCHASE_DONE + sku);
    }

    /**
     * Picks one of two event constants depending on where the upgrade screen was shown.
     */
    public void reportNoThanksButton(boolean fromPopup) {
        if (fromPopup) {
            reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeNoThanksClickedFromPopUp);
        } else {
            reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeNoThanksClickedFromMenu);
        }
    }

    /**
     * The named event for the origin is sent first. The Answers checkout event follows and is
     * skipped if no product details are found.
     */
    public void reportSubscriptionPageContinue(boolean fromPopup, SkuDetails skuDetails) {
        if (fromPopup) {
            reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeContinueClickedFromPopUp);
        } else {
            reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradContinueClickedFromMenu);
        }

        reportCheckOut(skuDetails);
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

    public void reportFriendDeleted() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventFriendDeleted);
    }

    public void reportChannelsOpened() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventChannelsPageOpened);
    }

    public void reportUpgradeUnlimitedCall() {
        reportFirebaseAndFabric(BIDReportConstants.BIDEventUpgradeUnlimitedCall);
        reportAddToChart(BIDReportConstants.BIDEventUpgradeUnlimitedCall);
    }

    /**
     * Joins the prefix and the origin: with SUBSCRIPTION_FROM_FRIEND_LIST the event is
     * "IAPAddToChart_FriendList". Unlike reportAddToChart, no Answers cart event is sent.
     */
    public void reportSubscriptionAddToChart(String from) {
        String event = KEY_ADD_TO_CHART + from;
        reportFirebaseAndFabric(event);
    }

    /**
     * Same pattern with the checkout prefix: with SUBSCRIPTION_FROM_DTIME_DIALOG the event is
     * "IAPProceedCheckOut_FDTime".
     */
    public void reportProceedChekhout(String from) {
        String event = KEY_POCEED_CHECKOUT + from;
        reportFirebaseAndFabric(event);
    }

    /* Reports */

    public void reportCall(Call.UserResponse likeRate) {
        // This overload sends only an Answers rating, with no custom or Firebase event.
        if (!reportEvents)
            return;
        fabricReportWithCall(likeRate);
    }

    public void reportCall(boolean isFmale, Channel channel) {
        // The properties are built in an anonymous JSONObject subclass whose initializer block
        // runs the puts. isFmale is stored as "true" or "false" under "Matched". The channel id is
        // added only when both the channel and its id are non-null.
        report("In A Call", new JSONObject() {{
            try {

                put("Matched", String.valueOf(isFmale));
                if (channel != null && channel.getChannelID() != null)
                    put("Channel ID", String.valueOf(channel.getChannelID()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportInitiateCall() {
        report("Initiate A Call", null);
    }

    public void reportComplaint(Call.UserResponse complaint) {
        // complaint must not be null, because its toString supplies the "Reason" value.
        report("Report", json("Reason", complaint.toString()));
    }

    /**
     * Sends only the typed Answers sign-up event, with no custom or Firebase event.
     */
    public void reportSignup(BIDRegisterMethod registerMethod, boolean success) {
        if (!reportEvents)
            return;
        fabricReportSignup(registerMethod, success);
    }

    public void reportSignin(BIDRegisterMethod registerMethod, boolean success) {
        if (!reportEvents)
            return;
        fabricReportSignin(registerMethod, success);
    }

    /* Private Report Functions */

    private HashMap<String, String> map(String key, String value) {
        // Single-entry map, used by report(Error) as the Answers attributes.
        HashMap<String, String> properties = new HashMap<>();
        properties.put(key, value);
        return properties;
    }

    private JSONObject json(String key, String value) {
        // Single-key JSONObject. A JSONException from put is printed, and the possibly empty
        // object is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * One CustomEvent with every map entry as a custom attribute. Null attributes give an event
     * that carries only its name.
     */
    private void reportFabric(String event, HashMap<String, String> attributes) {
        CustomEvent customEvent = new CustomEvent(event);

        if (attributes != null) {
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                customEvent.putCustomAttribute(entry.getKey(), entry.getValue());
            }
        }
        Answers.getInstance().logCustom(customEvent);
    }


    private void fabricReportSignup(BIDRegisterMethod method, boolean success) {
        SignUpEvent event = new SignUpEvent();
        // method.toString() returns the display name, so none sends an empty method string.
        event.putMethod(method.toString()).putSuccess(success);
        Answers.getInstance().logSignUp(event);
    }

    private void fabricReportSignin(BIDRegisterMethod method, boolean success) {
        LoginEvent event = new LoginEvent();
        event.putMethod(method.toString()).putSuccess(success);
        Answers.getInstance().logLogin(event);
    }

    private void fabricReportWithCall(Call.UserResponse likeRate) {

        RatingEvent event = new RatingEvent();

        int rate = 0;
        // The rating is 1 for UserResponseLike and 0 for every other response, with the response's
        // toString as the content name. likeRate must not be null, because toString is called on
        // it.
        if (likeRate == Call.UserResponse.UserResponseLike) {
            rate = 1;
        }

        event.putRating(rate).putContentName(likeRate.toString()).putContentType("Call");
        Answers.getInstance().logRating(event);
    }

    private void printer(String text) {
        // Tags the message with getClass().toString(), which is "class " followed by this class's
        // full name.
        BIDUtil.getInstance().printer(getClass().toString(), text);
    }

    /**
     * Migration Reports
     */

    public void reportMigrationCompleted() {
        // Migration outcome events, sent without properties.
        report(BIDReportConstants.BIDEventUserMigratedToRestFromParse, null);
    }

    public void reportMigrationError() {
        report(BIDReportConstants.BIDEventUserMigrationOccuredError, null);
    }

    /**
     * Authentication reports
     */
    public void reportLoginEmail(String username) {
        // Sends a "login" event with the username and type "email". The Answers login event for
        // mail follows only when reportEvents is true, because that call skips report's own check.
        report("login", new JSONObject() {{
            try {
                put("username_id", username);
                put("type", "email");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});

        if (reportEvents)
            fabricReportSignin(BIDRegisterMethod.mail,true);
    }

    public void reportLoginFacebook(String fbId) {
        // Sends only the custom "login" event with the Facebook id under "username_id" and type
        // "facebook".
        report("login", new JSONObject() {{
            try {
                put("username_id", fbId);
                put("type", "facebook");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportSignup(String username) {
        // Follows reportLoginEmail for sign-up, adding an Answers sign-up event for mail when
        // sending is on.
        report("sign_up", new JSONObject() {{
            try {
                put("username_id", username);
                put("type", "email");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});

        if (reportEvents)
            fabricReportSignup(BIDRegisterMethod.mail,true);
    }


    public void reportSignout() {
        report(BIDReportConstants.BIDEventSignOut, null);
    }

    public void reportForgotPassword(String email) {
        // The email goes under "email". A null email leaves the key out, because JSONObject.put
        // with a null value removes the key.
        report(BIDReportConstants.BIDEventResetPassword, new JSONObject() {{
            try {
                put("email", email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportLanguageChange() {
        report(BIDReportConstants.BIDEventLanguageChange, null);
    }

    /**
     * Call Related Reports
     */

    public void reportCallWaitedTooMuch() {
        report(BIDReportConstants.BIDEventWaitedTooMuchForTheCall, null);
    }


    public void reportCallRated(Call.UserResponse likeRate, String role) {
        // likeRate must not be null. A null role simply omits the "role" key.
        report(BIDReportConstants.BIDEventRatingCall,
                new JSONObject() {{
                    try {
                        put("response", likeRate.toString());
                        put("role", role);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportCallReported(String callId, Call.UserResponse likeRate, String role) {
        // Same as reportCallRated, plus the call id under "call_id".
        report(BIDReportConstants.BIDEventReportCall,
                new JSONObject() {{
                    try {
                        put("call_id", callId);
                        put("response", likeRate.toString());
                        put("role", role);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});
    }

    public void reportCallInitiated(String userId) {
        // The receiver id goes under the key spelled exactly "reciever_id". Renaming the key
        // changes the reported attribute name.
        report(BIDReportConstants.BIDEventInitCall, new JSONObject() {{
            try {
                put("reciever_id", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportCallHungup(String callId, int callRemainTime) {
        // The remaining seconds are sent as text, so 30 becomes "30".
        report(BIDReportConstants.BIDEventHungupCall, new JSONObject() {{
            try {
                put("call_id", callId);
                put("second_remain", String.valueOf(callRemainTime));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportCallDeclined() {
        report(BIDReportConstants.BIDEventDeclineCall, null);
    }

    public void reportCallAccepted() {
        report(BIDReportConstants.BIDEventAcceptCall, null);
    }

    public void reportCallMissed() {
        report(BIDReportConstants.BIDEventMissedCall, null);
    }

    public void reportCallInAProgress(String callId) {
        // The call id goes under "call_id", the same key the other per-call events use.
        report(BIDReportConstants.BIDEventInACall, new JSONObject() {{
            try {
                put("call_id", callId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportCallNotAnswered(String callId) {
        report(BIDReportConstants.BIDEventNotAnsweredACall, new JSONObject() {{
            try {
                put("call_id", callId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportCallInBackground(String callId) {
        report(BIDReportConstants.BIDEventBackgroundCall, new JSONObject() {{
            try {
                put("call_id", callId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    /**
     * Call Providers Reports
     */

    public void reportChannelSelected(String channelId, String channelName) {
        // Both the id and the name are sent. A null value removes its key instead of sending
        // "null".
        report(BIDReportConstants.BIDEventSelectedChannel, new JSONObject() {{
            try {
                put("channel_id", channelId);
                put("channel_name", channelName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportChannelChange() {
    }

    /**
     * Screens Reports
     */

    public void reportScreenBusy() {
        // Screen events, sent without properties.
        report(BIDReportConstants.BIDEventBusyScreen, null);
    }

    public void reportScreenBanned() {
        report(BIDReportConstants.BIDEventBannedScreen, null);
    }

    public void reportScreenHangupBan() {
        report(BIDReportConstants.BIDEventHangupBanScreen, null);
    }

    public void reportScreenTutorialSkipped(Context context) {
        // context is not used. The event is sent without properties.
        report(BIDReportConstants.BIDEventTutorialSkipedScreen, null);
    }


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

    public void reportCallAccept() {
        report(BIDReportConstants.BID_call_accepted, null);
    }

    /**
     * Package-private event-name strings, each declared next to the method that reports it.
     */
    String BID_call_declined = "call_declined";

    public void reportCallDecline() {
        report(BID_call_declined);
    }

    String BID_add_friend_incall = "add_friend_incall";

    public void reportAddFriendIncall() {
        report(BID_add_friend_incall);
    }

    String BID_giveup_friend_incall = "giveup_friend_incall";

    public void reportDeclineAddFriend() {
        report(BID_giveup_friend_incall);
    }

    String BID_accept_friend_incall = "accept_friend_incall";

    public void reportAcceptInCall() {
        report(BID_accept_friend_incall);
    }

    String BID_deny_friend_incall = "deny_friend_incall";

    public void reportDenyFriendInCall() {
        report(BID_deny_friend_incall);
    }

    String BID_call_back_popup = "call_back_popup";

    public void reportCallBackFromPopup() {
        report(BID_call_back_popup);
    }

    String BID_poke_back_popup = "poke_back_popup";

    public void reportPokeFromPopup() {
        report(BID_poke_back_popup);
    }

    String BID_hangup_friend_call = "hangup_friend_call";

    public void reportHangupFriendCall() {
        report(BID_hangup_friend_call);
    }

    String BID_delete_notifications = "delete_notifications";

    public void reportBID_delete_notifications() {
        report(BID_delete_notifications);
    }


    String BID_click_report = "click_report";

    public void reportBID_click_report() {
        report(BID_click_report);
    }

    String BID_click_dislike = "click_dislike";

    public void reportBID_click_dislike() {
        report(BID_click_dislike);
    }

    String BID_click_like = "click_like";

    public void reportBID_click_like() {
        report(BID_click_like);
    }


    String BID_skip_score = "skip_score";

    public void reportBID_skip_score() {
        report(BID_skip_score);
    }

    String BID_edit_password_saved = "edit_password_saved";

    public void reportBID_editPassSaved() {
        report(BID_edit_password_saved);
    }

    String BID_click_requested = "click_requested";

    public void reportBID_click_requested() {
        report(BID_click_requested);
    }

    String BID_click_friends = "click_friends";

    public void reportBID_click_friends() {
        report(BID_click_friends);
    }

    String BID_edit_profile = "edit_profile";

    public void reportBID_edit_profile() {
        report(BID_edit_profile);
    }

    String BID_edit_username = "edit_username";

    public void reportBID_edit_username() {
        report(BID_edit_username);
    }

    String BID_change_lang_profile = "change_lang_profile";

    public void report_change_lang_profile() {
        report(BID_change_lang_profile);
    }

    String BID_profile_edit_screen = "profile_edit_screen";

    public void report_profile_edit_screen() {
        report(BID_profile_edit_screen);
    }

    String BID_call_friend = "call_friend";

    public void reportBID_call_friend() {
        report(BID_call_friend);
    }

    String BID_poke_friend = "poke_friend";

    public void reportBID_poke_friend() {
        report(BID_poke_friend);
    }

    String BID_rename_friend = "rename_friend";

    public void reportRename_friend() {
        report(BID_rename_friend);
    }


    String BID_click_levels = "click_levels";

    public void reportclick_levels() {
        report(BID_click_levels);
    }

    String BID_click_settings = "click_settings";

    public void reportclick_settings() {
        report(BID_click_settings);
    }

    String BID_view_report_screen = "view_report_screen";

    public void reportReportView() {
        report(BID_view_report_screen);
    }

    String BID_report = "report";

    public void reportReport() {
        report(BID_report);
    }

    public void reportReporterX(int buttonID) {
        // Maps report-reason button ids to event names. Ids not listed report nothing.
        switch (buttonID) {
            case R.id.ad:
                report("report_ads");
                break;
            case R.id.assault:
                report("report_assault");
                break;
            case R.id.other:
                report("report_other");
                break;
            case R.id.swear:
                report("report_swear");
                break;
            case R.id.threat:
                report("report_threat");
                break;
        }
    }

    String BID_speaker_on = "speaker_on";
    String BID_speaker_off = "speaker_off";
    /**
     * Holds the name of the last bottom-bar event. Only reportBottomBar writes it, and it starts
     * as an empty string.
     */
    private String BID_click = "";

    public void reportBottomBar(int position) {
        // Positions 0 to 4 map to notifications, topic, home, direct and profile, so position 2
        // reports "click_home". Any other position reports nothing and leaves BID_click unchanged.
        switch (position) {
            case 4:
                BID_click = "click_profile";
                report(BID_click);
                break;
            case 3:
                BID_click = "click_direct";
                report(BID_click);
                break;
            case 2:
                BID_click = "click_home";
                report(BID_click);
                break;
            case 1:
                BID_click = "click_topic";
                report(BID_click);
                break;
            case 0:
                BID_click = "click_notifications";
                report(BID_click);
                break;
        }
    }

    public void reportSpakerStatus(boolean isEnable) {
        // Each state is first passed to BIDReporter.INSTANCE and then reported here as speaker_on
        // or speaker_off.
        if (isEnable) {
            BIDReporter.INSTANCE.reportSpeakerOn();
            report(BID_speaker_on);
        } else {
            BIDReporter.INSTANCE.reportSpeakerOff();
            report(BID_speaker_off);
        }
    }

    /**
     * Error reporting
     */

    private String BIDApiErrors = "BIDErrors";

    public void reportApiError(String errorMessage, int errorCode) {
        // errorCode is stored as an int, but mapWithJSON and bundleWithJSON flatten it to text, so
        // 500 arrives as "500".
        report(BIDApiErrors, new JSONObject() {{
            try {
                put("errorCode", errorCode);
                put("errorMessage", errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String BIDQBErrors = "BIDQBErrors";

    public void reportQBError(String error, String name, String raw) {
        // The keys do not match the parameter names: error is sent as "name" and name as "type".
        report(BIDQBErrors, new JSONObject() {{
            try {
                put("name", error);
                put("type", name);
                put("raw", raw);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String BIDAdsError = "BIDAdsError";

    public void reportAds(String location, String name, String raw) {
        // location, name and raw are sent as text. A null value removes its key.
        report(BIDAdsError, new JSONObject() {{
            try {
                put("location", location);
                put("name", name);
                put("raw", raw);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }


    private String BIDFBAdsError = "BIDFBAdsError";

    public void reportFBAds(String location, String name, String raw) {
        // Same shape as reportAds, under its own event name.
        report(BIDFBAdsError, new JSONObject() {{
            try {
                put("location", location);
                put("name", name);
                put("raw", raw);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String BIDFBAdsSuccess = "BIDFBAdsSuccess";

    public void BIDFBAdsSuccess(String location, String name) {
        // The method shares its name with the field that holds the event name.
        report(BIDFBAdsSuccess, new JSONObject() {{
            try {
                put("location", location);
                put("name", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String BIDInComingPlusRequests = "BIDInComingPlusRequestsClick";

    public void BIDPlusReportSuccess(String location, String name) {
        // Sent under the event name "BIDInComingPlusRequestsClick", with location and name.
        report(BIDInComingPlusRequests, new JSONObject() {{
            try {
                put("location", location);
                put("name", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String plusfromavatar = "plusfromavatar";


    public void PremiumAvatarSelected(String id) {
        // location is fixed to "avatarFragment"; only the avatar id changes.
        report(plusfromavatar, new JSONObject() {{
            try {
                put("location", "avatarFragment");
                put("avatar_id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String adReward = "ad_reward";

    public void adRewareded(String location) {
        // Only the location is sent, under "location".
        report(adReward, new JSONObject() {{
            try {
                put("location", location);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String adsTracker = "adsTracker";

    public void adsTracker(String location, String tracker) {
        // tracker is sent under the key "status".
        report(adsTracker, new JSONObject() {{
            try {
                put("location", location);
                put("status", tracker);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }


    private String Banner = "adsBanner";
    private String RewarededVideo = "RewarededVideo";
    private String Interstitial = "adsInterstitial";

    public void reportBanner(String network, int epc) {
        // epc is stored as an int and flattened to text on the way out, so 12 becomes "12". The
        // two methods below follow the same pattern.
        report(Banner, new JSONObject() {{
            try {
                put("network", network);
                put("epc", epc);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportRewarededVideo(String network, int epc) {
        report(RewarededVideo, new JSONObject() {{
            try {
                put("network", network);
                put("epc", epc);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportInterstitial(String network, int epc) {
        report(Interstitial, new JSONObject() {{
            try {
                put("network", network);
                put("epc", epc);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String Disconnect = "DisconnectUser";

    public void reportDisconnect(String where) {
        // where is sent under the key "disconnect".
        report(Disconnect, new JSONObject() {{
            try {
                put("disconnect", where);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String socketError = "socketErrorNew";

    public void reportSockerError(String error) {
        // The error text goes under "main", as in the subscriber and dislike error reports.
        report(socketError, new JSONObject() {{
            try {
                put("main", error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String voipError = "voipError";

    public void reportVoipError(String error) {
        // The error text goes under "voip".
        report(voipError, new JSONObject() {{
            try {
                put("voip", error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String soundManagerError = "soundManagerError";

    public void reportSoundManagerError(String error) {
        report(soundManagerError, new JSONObject() {{
            try {
                put("error", error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String subscriberError = "subscriberErrorNew";

    public void reportSubscriberError(String error) {
        report(subscriberError, new JSONObject() {{
            try {
                put("main", error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String disLikeError = "disLikeError";

    public void reportDisslikeError(String error) {
        report(disLikeError, new JSONObject() {{
            try {
                put("main", error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportXQBError(String event, String error) {
        // The caller supplies the event name, and the error goes under "main".
        report(event, new JSONObject() {{
            try {
                put("main", error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    public void reportXQBError(String event, String error, String local) {
        // Adds "local" next to "main". A null local omits that key.
        report(event, new JSONObject() {{
            try {
                put("main", error);
                put("local", local);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String showCoins = "ShowCoins";

    public void reportShowCoins(String location) {
        // location is sent under the upper-case key "CATEGORY".
        report(showCoins, new JSONObject() {{
            try {
                put("CATEGORY", location);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }

    private String spentCoins = "SpentCoins";

    public void reportSpentCoins(String location) {
        // Same shape as reportShowCoins, under the "SpentCoins" event name.
        report(spentCoins, new JSONObject() {{
            try {
                put("CATEGORY", location);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }});
    }


}
