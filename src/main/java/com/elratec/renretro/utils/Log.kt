/*
 * Nearly every category method goes through log, which sets a Timber tag and logs at verbose
 * inside a guard that swallows IllegalArgumentException; d, i and e call Timber directly, without
 * that guard. A null tag becomes BID and a null message the text null. The Bee methods write to
 * the Bee log history, logs reads it back, and logWithSentry forwards to SentryLog. The two
 * functions at the bottom forward to the object for callers without the Log qualifier.
 */
package com.elratec.renretro.utils

import com.orhanobut.bee.Bee
import com.orhanobut.bee.BeeLog
import timber.log.Timber

/**
 * The app's log facade: Timber with one tag per category; Java callers use the static forms.
 */
object Log {

    /**
     * Timber.tag applies only to the next log call, so tagging and logging must stay together.
     */
    private fun log(tag: String?, message: String?) {
        // Same guard as LogKT.v: an IllegalArgumentException from Timber never reaches the caller.
        try {
            Timber.tag(tag ?: "BID")
            Timber.v(message ?: "null")
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * v uses the same guarded path as the category methods.
     */
    @JvmStatic fun v(tag: String?, message: String?) = log(tag, message)
    /**
     * No guard here, so an exception from Timber reaches the caller.
     */
    @JvmStatic fun d(tag: String?, message: String?) {
        Timber.tag(tag ?: "BID")
        Timber.d(message ?: "null")
    }
    @JvmStatic fun i(tag: String?, message: String?) {
        Timber.tag(tag ?: "BID")
        Timber.i(message ?: "null")
    }
    @JvmStatic fun e(tag: String?, message: String?) {
        Timber.tag(tag ?: "BID")
        Timber.e(message ?: "null")
    }

    /**
     * Untagged messages go out under BIDPrint.
     */
    @JvmStatic fun print(message: String?) = log("BIDPrint", message)
    @JvmStatic fun logLog(message: String?) = log("LogLog", message)

    // Mirrored into the Bee debug panel's history.
    @JvmStatic fun logBeeQB(message: String?) = BeeLog.d("QB", message ?: "null")
    /**
     * Goes to the Bee history at error level, not to Timber.
     */
    @JvmStatic fun printBeeE(message: String?) = BeeLog.e("BeeE", message ?: "null")

    // The Bee history as text lines; BeeCongif mails them.
    @JvmStatic val logs: List<String> get() = Bee.getLogs()

    /**
     * A null message is sent to Sentry as the text null.
     */
    @JvmStatic fun logWithSentry(message: String?) = SentryLog.logWithSentry(message ?: "null")

    /** Gate of a one-shot action; it lets the action through. */
    @JvmStatic fun oneTime(): Boolean = true

    /**
     * Every printX line logs at verbose with its own tag, so a filter on that tag shows one
     * category.
     */
    @JvmStatic fun printReward(message: String?) = log("Reward", message)
    @JvmStatic fun printPrineRel(message: String?) = log("PrineRel", message)
    @JvmStatic fun printIAP(message: String?) = log("IAP", message)
    @JvmStatic fun printStorage(message: String?) = log("Storage", message)
    @JvmStatic fun printGold(message: String?) = log("Gold", message)
    @JvmStatic fun printGoldX(message: String?) = log("GoldX", message)
    @JvmStatic fun printMessages(message: String?) = log("Messages", message)
    @JvmStatic fun printQBImp(message: String?) = log("QBImp", message)
    @JvmStatic fun printQB(message: String?) = log("QB", message)
    @JvmStatic fun printDebugMessages(message: String?) = log("DebugMessages", message)
    @JvmStatic fun printCallLogger(message: String?) = log("CallLogger", message)
    @JvmStatic fun printBlindMessage(message: String?) = log("BlindMessage", message)
    @JvmStatic fun printUserView(message: String?) = log("UserView", message)
    @JvmStatic fun printFacebook(message: String?) = log("Facebook", message)
    @JvmStatic fun printCallScene(message: String?) = log("CallScene", message)
    @JvmStatic fun printAddFriendFlow(message: String?) = log("AddFriendFlow", message)
    @JvmStatic fun printAddingFriend(message: String?) = log("AddingFriend", message)
    @JvmStatic fun printMessageLogic(message: String?) = log("MessageLogic", message)
    @JvmStatic fun printHMS(message: String?) = log("HMS", message)
    @JvmStatic fun printFriendManager(message: String?) = log("FriendManager", message)
    @JvmStatic fun printFriendFlow(message: String?) = log("FriendFlow", message)
    @JvmStatic fun printFriendy(message: String?) = log("Friendy", message)
    @JvmStatic fun printFragmentLife(message: String?) = log("FragmentLife", message)
    @JvmStatic fun printActivityLife(message: String?) = log("ActivityLife", message)
    @JvmStatic fun printAmount(message: String?) = log("Amount", message)
    @JvmStatic fun printLocation(message: String?) = log("Location", message)
    @JvmStatic fun printLua(message: String?) = log("Lua", message)
    @JvmStatic fun printSocketLog(message: String?) = log("SocketLog", message)
    @JvmStatic fun printSocket(message: String?) = log("Socket", message)
    @JvmStatic fun printSession(message: String?) = log("Session", message)
    @JvmStatic fun printPablo(message: String?) = log("Pablo", message)
    @JvmStatic fun printSecondChance(message: String?) = log("SecondChance", message)
    @JvmStatic fun printScore(message: String?) = log("Score", message)
    /**
     * The tag is Repository, spelled differently from the method name, so logcat filters need
     * Repository.
     */
    @JvmStatic fun printRepostiry(message: String?) = log("Repository", message)
    @JvmStatic fun printMOVE(message: String?) = log("MOVE", message)
    @JvmStatic fun printLastChance(message: String?) = log("LastChance", message)
    @JvmStatic fun printDesign(message: String?) = log("Design", message)
    @JvmStatic fun printLevel(message: String?) = log("Level", message)
    @JvmStatic fun printNavigation(message: String?) = log("Navigation", message)
}

// BlindMessageManager, in this package, calls these two without the Log qualifier.
fun printMessageLogic(message: String?) = Log.printMessageLogic(message)
/**
 * Same tag and level as Log.printBlindMessage.
 */
fun printBlindMessage(message: String?) = Log.printBlindMessage(message)
