/*
 * Holds the event name strings the app reports, one static field per screen, call, friend, login
 * or upgrade action; the private constructor and the abstract modifier keep it from being
 * instantiated.
 */
package com.elratec.renretro.utils;

abstract class BIDReportConstants {
    /**
     * Fields are package-private and not final, so code in this package reads them directly and
     * could reassign them; the string value, not the field name, is the event name.
     */
    static String BIDEventInitCall = "callInitiated";
    static String BIDEventHangupBanScreen = "screenHangupBan";
    static String BIDEventWaitedTooMuchForTheCall = "callCancelledDueToLongWaiting";
    static String BIDEventInACall = "callInProgress";
    static String BIDEventBusyScreen = "screenBusy";
    static String BIDEventMissedCall = "callMissed";
    static String BIDEventBannedScreen = "screenBanned";
    static String BIDEventFriendCall = "friendCall";
    static String BIDEventSignOut = "signOut";
    static String BIDEventTutorialSkipedScreen = "screenTutorialSkiped";
    /**
     * Login and signup names use snake case or upper case rather than the camel case of the call
     * events; keep each string exactly as written, since changing it renames the event.
     */
    static String BIDClickLogin = "log_in_button";
    static String FBFromSignup = "fb_login_fromsignup";
    static String BID_Signup = "sign_up";
    static String BIDEventChannelsPageOpened = "ViewTopics";
    static String BIDSignup = "SIGN_UP_CLICK";
    static String BIDEventFriendDeleted = "friendDeleted";
    static String BIDEventFriendAdded = "friendAdded";
    static String BIDEventFriendListPageOpened = "friendListOpened";
    static String BIDEventHungupCall = "callHungUp";
    static String BIDEventAcceptCall = "callAccepted";
    static String BIDEventDeclineCall = "callDeclined";
    static String BIDEventNotAnsweredACall = "callNotAnswered";
    static String BIDEventRatingCall = "callRated";
    static String BIDEventReportCall = "callReported";
    static String BIDEventResetPassword = "passwordReset";
    static String BIDEventLanguageChange = "languageChange";
    /**
     * BID_call_accepted and BIDEventAcceptCall carry different strings, so they are two separate
     * events.
     */
    static String BID_call_accepted = "call_accepted";
    static String BIDEventFriendCallRejected = "friendCallRejected";
    static String BIDEventFriendCallAccepted = "friendCallAccepted";
    static String BIDEventBackgroundCall = "callInBackground";
    static String FbLogin = "facebook_login";
    static String BID_click_login_fromsignup = "click_login_fromsignup";
    static String FbConnected = "facebook_connected";
    /**
     * Upgrade event strings encode where the button was pressed, such as NoFriendDialog,
     * FriendList, PopUp or Menu.
     */
    static String BIDEventDoubleTimeClicked ="doubleTimeClicked";
    static String BIDEventUpgradeNoFriendDialog = "upgradeClickedNoFriendDialog";
    static String BIDEventUpgradeNoDoubleTime = "upgradeClickedNoDoulbeTimeDialog";
    static String BIDEventSelectedChannel = "select_topic";
    static String BIDEventUpgradeUnlimitedCall = "UpgradeUnlimitedCall";
    /**
     * Migration outcome pair: one name for success, one for an error.
     */
    static String BIDEventUserMigratedToRestFromParse ="migratedFromParse";
    static String BIDEventUserMigrationOccuredError ="migrationErrorOccured";
    static String BIDEventUpgradeClickedFromFriendList ="upgradeClickedFromFriendList";
    static String BIDEventUpgradeContinueClickedFromPopUp ="upgradeContinueFromPopUp";
    static String BIDEventUpgradeNoThanksClickedFromPopUp ="upgradeNoThanksFromPopUp";
    static String BIDEventSecondChanceCallAccepted = "secondChanceCallAccepted";
    static String BIDEventSecondChanceCallRejected = "secondChanceCallRejected";
    static String BIDEventUpgradContinueClickedFromMenu ="upgradeContinueFromMenu";
    static String BIDEventUpgradeNoThanksClickedFromMenu ="upgradeNoThanksFromMenu";
    /**
     * With this constructor private and the class abstract, no instance can be created, so the
     * class serves as a holder for the static fields.
     */
    private BIDReportConstants(){
    }
}
