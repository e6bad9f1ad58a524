/*
 * Holds app-wide settings and keys. Mutable static flags and periods are read by other code at run
 * time, and fixed identifiers cover sockets, bundles, call attributes, fragments and error codes.
 * Enums name call, friend and sound states. Two factory methods build the supported languages from
 * string and drawable resources, as a list and as a map keyed by each short code. The public
 * static non-final fields can be reassigned by any caller and are shared by the whole process;
 * BIDUtil.checkTimestamp reads claimPeriod on each call.
 */
package com.lorlalor.renretro.utils;

import android.content.Context;
import android.content.res.Resources;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Constants {

    public static final String PLATFORM = "android";

    public static final long ONE_SECOND = 1000;
    /**
     * These flags are plain static fields, so a change made at run time lasts only for the life of
     * the process and is seen by all later readers.
     */
    public static boolean isBeeActive = false;
    public static boolean isAdsOn = true;
    public static boolean isLoggerShow = false;
    public static boolean isNotificationSample = false;

    public static boolean isPablo = true;
    /**
     * Counted in hours: BIDUtil.checkTimestamp multiplies it by 3,600,000, so 12 means 43,200,000
     * ms between claims.
     */
    public static int claimPeriod = 12;
    public static int claimGoldPeriod = 12;
    public static BannerViewState bannerViewShow = BannerViewState.AVATAR;
    public static boolean isCallOnBoarding8Second = true;
    public static boolean isSecondChanceAvailable = false;
    public static boolean isCallProfileAvailable = false;
    public static boolean messagesFeature = true;
    public static boolean campainDialog = false;
    public static int MESSAGING_TIMEOUT = 24;
    public static int MESSAGING_EXTENSION = 24;
    /**
     * Holds the key text IS_PREMIUM, not a premium state, and is not final despite its
     * constant-style name.
     */
    public static String ISPREMIUM = "IS_PREMIUM";
    /**
     * Starts empty and is not final, so other code can store an id here and every reader sees the
     * latest value.
     */
    public static String MESSAGE_ID = "";
    public static final String SUBSCRIPTIONPAGE = "SUBSCRIPTIONPAGE";

    /**
     * Builds a new list on each call in a fixed order: Turkish, English, French, Arabic, Hindi,
     * Spanish. Every entry gets false as its last constructor argument.
     */
    public static ArrayList<Language> createLanguages(Context context) {
        Resources resources = context.getResources();
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language(resources.getString(R.string.fragment_language_turkish), resources.getString(R.string.fragment_language_turkish_short), R.drawable.flag_turkce, false));
        languages.add(new Language(resources.getString(R.string.fragment_language_english), resources.getString(R.string.fragment_language_english_short), R.drawable.flag_ingilizce, false));
        languages.add(new Language(resources.getString(R.string.fragment_language_french), resources.getString(R.string.fragment_language_french_short), R.drawable.lang_fr, false));
        languages.add(new Language(resources.getString(R.string.fragment_language_arabic), resources.getString(R.string.fragment_language_arabic_short), R.drawable.flag_arap, false));
        languages.add(new Language(resources.getString(R.string.fragment_language_hindi), resources.getString(R.string.fragment_language_hindi_short), R.drawable.flag_hint, false));
        languages.add(new Language(resources.getString(R.string.fragment_language_spanish), resources.getString(R.string.fragment_language_spanish_short), R.drawable.flag_ispanyol, false));
        return languages;
    }

    /**
     * Holds the same six entries as createLanguages, keyed by the short-code string, so both must
     * change together when a language is added. If two short codes resolved to the same text, the
     * later put would replace the earlier entry.
     */
    public static Map<String, Language> languageMap(Context context) {
        Resources resources = context.getResources();
        Map<String, Language> languageMap = new HashMap<>();
        languageMap.put(resources.getString(R.string.fragment_language_turkish_short), new Language(resources.getString(R.string.fragment_language_turkish), resources.getString(R.string.fragment_language_turkish_short), R.drawable.flag_turkce, false));
        languageMap.put(resources.getString(R.string.fragment_language_english_short), new Language(resources.getString(R.string.fragment_language_english), resources.getString(R.string.fragment_language_english_short), R.drawable.flag_ingilizce, false));
        languageMap.put(resources.getString(R.string.fragment_language_french_short), new Language(resources.getString(R.string.fragment_language_french), resources.getString(R.string.fragment_language_french_short), R.drawable.lang_fr, false));
        languageMap.put(resources.getString(R.string.fragment_language_arabic_short), new Language(resources.getString(R.string.fragment_language_arabic), resources.getString(R.string.fragment_language_arabic_short), R.drawable.flag_arap, false));
        languageMap.put(resources.getString(R.string.fragment_language_hindi_short), new Language(resources.getString(R.string.fragment_language_hindi), resources.getString(R.string.fragment_language_hindi_short), R.drawable.flag_hint, false));
        languageMap.put(resources.getString(R.string.fragment_language_spanish_short), new Language(resources.getString(R.string.fragment_language_spanish), resources.getString(R.string.fragment_language_spanish_short), R.drawable.flag_ispanyol, false));
        return languageMap;
    }

    /**
     * Declaration order sets ordinal values, so reordering these constants changes ordinal() and
     * compareTo results.
     */
    public enum FragmentState {
        NONE,
        INCOMMING_CALL,
        WAITING_CALL,
        IN_CALL,
        CONNECTING,
        OUTGOING,
        FRIEND_CALL,
        PROFILE_CALL
    }

    public enum FriendType {
        FRIEND,
        PENDING
    }

    public enum UserFriendState {
        ONLINE,
        OFFLINE
    }

    /**
     * RANDOM and QUESTION are typed CharSequence, so unlike FRIEND and LAST_CALL they cannot be
     * case labels in a switch on a String.
     */
    public static class CallTypeText {
        public static final String FRIEND = "friendship";
        public static final String LAST_CALL = "lastcall";
        public static final CharSequence RANDOM = "random";
        public static final CharSequence QUESTION = "question";
    }


    public static class Animations {
        public static final float CENTER_VIEW_SCALE = 0.7f;
    }

    public static class AnimationDurations {
        public static final long CALL_PROGRESS_ANIMATION_DURATION = 1000;
        public static final long CALL_CENTER_VIEW_ANIMATION_DURATION = 1500;
    }

    public static class BundleKeys {
        public static final String KEY_IS_TAB_FRAGMENT = "KEY_IS_TAB_FRAGMENT";
    }

    /**
     * Indexes run from 0 to 4 with no gaps, so inserting a tab means shifting every index after
     * it.
     */
    public static class TabPositions {
        public static final int INDEX_NOTIFICATIONS = 0;
        public static final int INDEX_TOPICS = 1;
        public static final int INDEX_CALL = 2;
        public static final int INDEX_QUESTIONS = 3;
        public static final int INDEX_PROFILE = 4;
    }

    /**
     * The two timeouts have different types, long for incoming and int for outgoing; 20_000 fits
     * in either, and the underscore is only a digit separator.
     */
    public static class Voip {
        public static final long RETRY_INTERVAL = 1000;
        public static final long ICOMMING_CALL_TIMEOUT = 20_000;
        public static final int OUTGOINT_CALL_TIMEOUT = 20_000;
    }

    public static class VoipCallParams {
        public static final String QUICKBLOX_ATTRIBUTES_AUTOJOIN = "autojointoken";
        public static final String QUICKBLOX_ATTRIBUTES_USER_ID = "userID";
        public static final String QUICKBLOX_ATTRIBUTES_TICKETID = "ticketID";
        public static final String QUICKBLOX_ATTRIBUTES_CALL_ID = "callID";
        public static final String QUICKBLOX_ATTRIBUTES_CALL_QUESTION = "question";
        public static final String QUICKBLOX_ATTRIBUTES_CALL_TYPE = "callType";
        public static final String QUICKBLOX_ATTRIBUTES_CALL_DURATION = "duration";
        public static final String QUICKBLOX_ATTRIBUTES_USER_NICKNAME = "nickname";
        public static final String QUICKBLOX_ATTRIBUTES_USER_BIO = "bio";
        public static final String QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL = "avatar";
        public static final String QUICKBLOX_ATTRIBUTES_USER_PREMIUM = "premium";
        public static final String QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL = "level";
    }

    public static class BottomFragments {
        public static final String TOPICSFRAGMENT = "topicsfragment";
        public static final String CALLFRAGMENT = "callfragment";
        public static final String NOTIFICATION = "notificationfragment";
        public static final String PROFILEFRAGMENT = "profilefragment";
        public static final String QUESTIONFRAGMENT = "questionfragment";
    }

    /**
     * Package-private and single-method, so only this package can use it, and a lambda can
     * implement it.
     */
    interface NextListener {
        void onNext();
    }

    /**
     * Values are spaced with gaps (0, 5, 10, 20, 30, 40, 50, 60) and are not declared in numeric
     * order: NO_ANSWER is 30 and DECLINED 40. Compare against the named constants rather than the
     * declaration order.
     */
    public static class CallStatus {
        public static final int CALL_STATUS_INITIAL = 0;
        public static final int CALL_STATUS_RINGING = 5;
        public static final int CALL_STATUS_IN_PROGRESS = 10;
        public static final int CALL_STATUS_COMPLETED = 20;
        public static final int CALL_STATUS_DECLINED = 40;
        public static final int CALL_STATUS_NO_ANSWER = 30;
        public static final int CALL_STATUS_CANCELLED = 50;
        public static final int CALL_STATUS_HANGUP = 60;
    }

    /**
     * These keys are non-final, unlike the other key classes, so they can be reassigned at run
     * time.
     */
    public static class Permission {
        public static String PERMISSION_PARAMS = "PERMISSION_ACTIVITY";
        public static String PERMISSION_MICROPHONE = "PERMISSION_ACTIVITY_MICROPHONE";
        public static String PERMISSION_LOCATION = "PERMISSION_ACTIVITY_LOCATION";

    }

    public static class Pablo {
        public static long INIT_CALL_TIMEOUT = 10;
        public static long INIT_EIGHT_TIMEOUT = 8;
    }

    /**
     * Mutable, so reassigning it changes the base address for every later reader in the process.
     */
    public static class URL {
        public static String BaseURL = "https://api-backend.example/";
    }

    /**
     * Message kinds as non-final int codes, 0 and 1.
     */
    public static class Message {
        public static int TEXT = 0;
        public static int MEDIA = 1;
    }

    public static class TopicFragment {
        public static final String FAKECHANNELID = "FAKECHANNELID";
        public static final String GENERAL_TOPIC = "590b52e4a60fef001aabe8b3";
    }

    /**
     * Values are case-sensitive camelCase strings, whatever casing the constant names use.
     */
    public static class SocketTypes {

        public static final String NEW_LOGIN = "newLogin";
        public static final String FRIENDLISTCHANGE = "friendListChanged";

        public static final String ConversationExtended = "conversationExtended";
        public static final String ConversationMediaUnlocked = "conversationMediaUnlocked";
        public static final String NEWConversationMessage = "newConversationMessage";
        public static final String ConversationMessageRead = "conversationMessageRead";
        public static final String SENDGOLDCALL = "sendGold";
        public static final String DOUBLECALL = "doubleCall";
        public static final String HEARTCALL = "heartCall";
        public static final String FRIENDLISTREQuEST = "friendshipRequest";
        public static final String POKECALL = "newPoke";
        public static final String CALL_FOUND = "callFound";
    }

    /**
     * UNKNOWN_ERROR is negative, so it cannot clash with the positive codes here.
     */
    public static class ErrorCodes {
        public static final int CONVERSATION_EXPIRED = 604;
        public static final int UNSUFFICIENT_GOLD_CREDIT = 3000;
        public static final int UNKNOWN_ERROR = -400;
    }

    public enum SoundType {
        HEART
    }

}
