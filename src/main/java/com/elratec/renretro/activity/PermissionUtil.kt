/*
 * Keeps small pieces of app state (permission-request flags, promotion status and times, rating
 * date, balloon and badge flags, purchase data, counters) in one private SharedPreferences file,
 * and opens this app's system settings page. Every method but the last reads or writes one key in
 * the file named by PREFS_FILE_NAME; each getter supplies its own default when the key is absent,
 * so an untouched install reads those defaults. Setters save through apply(), which updates the
 * shared in-memory copy at once and writes to disk in the background, so a getter called right
 * after a setter already sees the new value. The object keeps nothing in memory; all state lives
 * in the preferences file.
 */
package com.elratec.renretro.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.Pair

/**
 * Stateless singleton: each call looks the preferences file up again by name, and the framework
 * hands back the same cached instance within a process, so repeated lookups stay cheap and
 * consistent.
 */
object PermissionUtil {
    /**
     * All keys below live in this one file; renaming it would make every getter fall back to its
     * default, as if the app were freshly installed.
     */
    private const val PREFS_FILE_NAME = "preference"

    /**
     * The key is the permission string itself, not a fixed name, so each permission gets its own
     * flag in the shared file.
     */
    fun firstTimeAskingPermission(
        context: Context,
        permission: String,
        isFirstTime: Boolean
    ) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean(permission, isFirstTime).apply()
    }

    /**
     * Defaults to true, so a permission never recorded here counts as being asked for the first
     * time.
     */
    fun isFirstTimeAskingPermission(context: Context, permission: String): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean(permission, true)
    }

    /**
     * Same body and key scheme as firstTimeAskingPermission; for a given permission string both
     * pairs read and write the very same flag.
     */
    fun firstTimeAskingPermissionBluet(
        context: Context,
        permission: String,
        isFirstTime: Boolean
    ) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean(permission, isFirstTime).apply()
    }

    /**
     * Reads the same key as isFirstTimeAskingPermission, so the answer does not depend on which of
     * the three pairs the caller uses.
     */
    fun isFirstTimeAskingPermissionBluet(context: Context, permission: String): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean(permission, true)
    }

    /**
     * A third copy of the same write; the permission string alone picks the key.
     */
    fun firstTimeAskingPermissionCamera(
        context: Context,
        permission: String,
        isFirstTime: Boolean
    ) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean(permission, isFirstTime).apply()
    }

    /**
     * Like the two checks above, an unrecorded permission reads as true.
     */
    fun isFirstTimeAskingPermissionCamera(context: Context, permission: String): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean(permission, true)
    }

    /**
     * Stored as a free-form string; nothing here checks the value against a fixed set.
     */
    fun setPromotionStatus(context: Context, value: String) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putString("state_promotion_value", value).apply()
    }

    /**
     * Until a value is set this returns the marker "state_first_install", the same fallback the
     * promotion time getters use.
     */
    fun getPromotionStatus(context: Context): String? {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getString("state_promotion_value", "state_first_install")
    }

    /**
     * The time is stored as the caller's string; no format is imposed or checked here.
     */
    fun setPromotionTime(context: Context, value: String) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putString("promotion_time", value).apply()
    }

    /**
     * An unset time also comes back as "state_first_install", not as a time, so a caller that
     * parses the result has to handle that marker first.
     */
    fun getPromotionTime(context: Context): String? {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getString("promotion_time", "state_first_install")
    }

    /**
     * Gold promotion status uses its own key, separate from the plain promotion status above.
     */
    fun setPromotionGoldStatus(context: Context, value: String) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putString("state_promotion_gold_values", value).apply()
    }

    /**
     * Falls back to "state_first_install" when nothing has been stored.
     */
    fun getPromotionGoldStatus(context: Context): String? {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getString("state_promotion_gold_values", "state_first_install")
    }

    /**
     * Gold promotion time, stored as an unparsed string like the plain promotion time.
     */
    fun setGoldPromoTime(context: Context, value: String) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putString("promotion_time_gold", value).apply()
    }

    /**
     * Unset reads as "state_first_install", the same marker the other promotion getters return.
     */
    fun getGoldPromoTime(context: Context): String? {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getString("promotion_time_gold", "state_first_install")
    }

    /**
     * The parameter is only the stored value; despite its name it is unrelated to the first-time
     * permission flags.
     */
    fun setInAppRatingActive(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("in_app_rating_activity", isFirstTime).apply()
    }

    /**
     * Defaults to true, so rating reads as active until something stores false.
     */
    fun getInAppRatingActive(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("in_app_rating_activity", true)
    }

    /**
     * The string is stored unchanged; the getter's fallback uses the pattern "dd-MM-yyyy-hh:mm",
     * so callers that compare the two should write in that pattern.
     */
    fun setFutureDate(context: Context, value: String) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putString("future_date_InAppRating", value).apply()
    }

    /**
     * When no date is stored, the fallback is the time of this call, so an unset key yields a
     * different string on each call.
     */
    fun getFutureDate(context: Context): String? {
        val calendar = Calendar.getInstance()
        val date = calendar.time
        // hh is the hour on a 12-hour clock, and the pattern has no AM/PM field;
        // Locale.getDefault() decides the digits used.
        val dateFormat: DateFormat =
            SimpleDateFormat("dd-MM-yyyy-hh:mm", Locale.getDefault())
        // Computed before the lookup on every call, even when a stored value will be returned
        // instead.
        val fromDate = dateFormat.format(date)
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getString("future_date_InAppRating", fromDate)
    }

    fun setFirstTimeBalloon(
        context: Context,
        isFirstTime: Boolean
    ) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("show_balloon_value", isFirstTime).apply()
    }

    /**
     * Defaults to true until set; the three game-specific balloon flags below use their own keys
     * with the same default.
     */
    fun getFirstTimeBalloon(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("show_balloon_value", true)
    }

    fun setIsProIconActive(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("pro_icon_value", isFirstTime).apply()
    }

    /**
     * Defaults to false, unlike the balloon flags.
     */
    fun getIsProIconActive(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("pro_icon_value", false)
    }

    fun setFirstTimeBalloonTictacto(
        context: Context,
        isFirstTime: Boolean
    ) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("balloon_tic_tac_to", isFirstTime)
            .apply()
    }

    /**
     * Separate key from the general balloon flag, so each balloon is dismissed independently.
     */
    fun getFirstTimeBalloonTictacto(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("balloon_tic_tac_to", true)
    }

    fun setFirstTimeBalloonWordGame(
        context: Context,
        isFirstTime: Boolean
    ) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("balloon_word_game", isFirstTime)
            .apply()
    }

    /**
     * Defaults to true until set.
     */
    fun getFirstTimeBalloonWordGame(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("balloon_word_game", true)
    }

    fun setFirstTimeBalloonRandomVideo(
        context: Context,
        isFirstTime: Boolean
    ) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("balloon_random_video", isFirstTime)
            .apply()
    }

    /**
     * Defaults to true until set.
     */
    fun getFirstTimeBalloonRandomVideo(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("balloon_random_video", true)
    }

    fun setBoostStatus(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("boost_status", isFirstTime).apply()
    }

    /**
     * Boost and no-ads both default to false, so nothing is treated as bought before a setter
     * stores true.
     */
    fun getBoostStatus(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("boost_status", false)
    }

    fun setNoAdsStatus(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("no_ads_status", isFirstTime).apply()
    }

    fun getNoAdsStatus(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("no_ads_status", false)
    }

    fun setIsSpeakerActive(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("default_device_output", isFirstTime).apply()
    }

    /**
     * Stored under "default_device_output"; false when never set.
     */
    fun getIsSpeakerActive(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("default_device_output", false)
    }

    fun setisEnableBlindMessageBadge(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("default_BlindMessageBadge", isFirstTime).apply()
    }

    /**
     * Both message badge flags default to false.
     */
    fun isEnableBlindMessageBadge(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("default_BlindMessageBadge", false)
    }

    fun setisEnableFriendMessageBadge(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("default_FriendMessageBadge", isFirstTime).apply()
    }

    fun isEnableFriendMessageBadge(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("default_FriendMessageBadge", false)
    }

    /**
     * Defaults to false, so the dark theme stays off until setDarkTheme stores true.
     */
    fun isDarkTheme(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("dark_theme_enable", false)
    }

    fun setDarkTheme(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("dark_theme_enable", isFirstTime).apply()
    }

    /**
     * Defaults to false until setUpdatedTkn stores true.
     */
    fun isUpdatedTkn(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("update_token_value", false)
    }

    fun setUpdatedTkn(context: Context, isFirstTime: Boolean) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putBoolean("update_token_value", isFirstTime).apply()
    }

    /**
     * type is null when never stored; json falls back to "[]", and the elvis also covers the
     * platform-nullable return, so the second value is never null.
     */
    fun getPurchasedPair(context: Context): Pair<String?, String> {
        val sharedPreference =
            context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
        val type = sharedPreference.getString("purchasedType", null)
        // Example: on a fresh install this yields Pair(null, "[]").
        val json = sharedPreference.getString("purchasedJson", "[]") ?: "[]"
        return Pair(type, json)
    }

    /**
     * Each half is written in its own edit and apply. Passing null for either half makes putString
     * remove that key, so the getter then returns null for the type or "[]" for the json.
     */
    fun setPurchasedPair(context: Context, data: Pair<String?, String?>) {
        val sharedPreference =
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            )
        sharedPreference.edit().putString("purchasedType", data.first).apply()
        sharedPreference.edit().putString("purchasedJson", data.second).apply()
    }

    // How many evaluate screens have been seen; the demo and the warning key off it.
    fun setLaunchCountPref(context: Context, count: Int) {
        // Defaults to 0 when the count has never been stored.
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit().putInt("launch_count", count).apply()
    }

    fun getLaunchCountPref(context: Context): Int {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).getInt("launch_count", 0)
    }

    fun setShowWarningPref(context: Context, isShown: Boolean) {
        // Defaults to false until set, as does the demo-seen flag below.
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("show_warning", isShown).apply()
    }

    fun getShowWarningPref(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).getBoolean("show_warning", false)
    }

    fun setDemoSeenStatus(context: Context, isSeen: Boolean) {
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("demo_seen", isSeen).apply()
    }

    fun getDemoSeenStatus(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).getBoolean("demo_seen", false)
    }

    // The app's page in the system settings, where a denied permission can be granted.
    fun navigateSettingsPage(activity: Activity) {
        // The "package" URI built from this app's package name points the details screen at this
        // app; it opens on top of the given activity.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
