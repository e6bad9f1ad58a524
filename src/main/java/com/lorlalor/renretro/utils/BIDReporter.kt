/*
 * Collects the app's analytics events in one object and sends each one to several sinks. Most
 * public methods build an optional JSONObject of properties and pass a fixed event name to report.
 * report lowercases the name and always sends it to LogDnaGenerator. While reportEvents holds,
 * report also sends to Answers, to Firebase once initFirebase has run, and to Flurry. Firebase and
 * Flurry only receive events that carry properties. A few methods skip report and write to
 * Firebase or LogDnaGenerator directly, so their names are not lowercased and the gate does not
 * apply.
 */
package com.lorlalor.renretro.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.lorlalor.renretro.extentions.getAvatarNameWithId
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.utils.logdna.LogDnaGenerator
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

/**
 * Only report reads this gate. reportSpentCoins, reportClickCallProfileAccept and the
 * LogDnaGenerator-only methods ignore it.
 */
internal val reportEvents = true

object BIDReporter {
    /**
     * Stays null until initFirebase runs. Every Firebase call goes through a null-safe call, so
     * events sent earlier simply skip Firebase.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * This event name and bundle key are used only by reportSpentCoins, which writes straight to
     * Firebase.
     */
    private const val spentCoins: String = "spent_coins"
    private const val spentCoinsType: String = "spent_coin_type"
    /**
     * Prefix for the LogDnaGenerator event names in reportClickCallProfileAccept. For example,
     * call_profile_ plus accept gives call_profile_accept.
     */
    private const val callProfile: String = "call_profile_"

    /**
     * report lowercases every name, so this one is sent as fblogin and showCoins as showcoins. A
     * field name need not match its value: tc_accepted sends gdprstatus.
     */
    private val fBLogin: String = "FBLogin"
    private val facebook_from_mainscreen: String = "facebook_from_mainscreen"
    private val login_button: String = "login_button"
    private val signup_button: String = "signup_button"
    private val signup_email: String = "signup_email"
    private val click_login_from_signup: String = "click_login_from_signup"
    private val facebook_from_signup: String = "facebook_from_signup"
    private val tc_accepted: String = "gdprStatus"
    private val login_email: String = "login_email"
    private val credentials_forgotten: String = "credentials_forgotten"
    private val password_reset: String = "password_reset"
    private val showCoins = "ShowCoins"
    private val edit_password_saved: String = "edit_password_saved"
    private val no_video_left: String = "no_video_left"
    private val click_reward: String = "click_reward"
    private val reward_obtained: String = "reward_obtained"
    private val no_more_reward: String = "no_more_reward"
    private val purchase_continued: String = "purchase_continued"
    private val purchase_canceled: String = "purchase_canceled"
    private val restore_purchase: String = "restore_purchase"
    private val plus_from_home_page: String = "plus_from_home_page"
    private val plus_from_settings: String = "plus_from_settings"
    private val plus_from_avatar: String = "plus_from_avatar"
    private val plus_canceled: String = "plus_canceled"
    private val plus_from_friend_request: String = "plus_from_friend_request"
    private val plus_from_doubletime: String = "plus_from_doubletime"
    private val daily_reward: String = "daily_reward"
    private val call_from_poke: String = "call_from_poke"
    private val poke_back: String = "poke_back"
    private val call_initiated: String = "call_initiated"
    private val busy: String = "busy"
    private val call_friend: String = "call_friend"
    private val poke_friend: String = "poke_friend"
    private val remove_friend: String = "remove_friend"
    private val friend_nickname_update: String = "friend_nickname_update"
    private val friend_call_accepted: String = "friend_call_accepted"
    private val friend_call_rejected: String = "friend_call_rejected"
    private val hangup_inacall: String = "hangup_inacall"
    private val speaker_off: String = "speaker_off"
    private val speaker_on: String = "speaker_on"
    private val hangup_ring: String = "hangup_ring"
    private val double_time: String = "double_time"
    private val send_like: String = "send_like"
    private val click_like: String = "click_like"
    private val click_dislike: String = "click_dislike"
    private val skip_score: String = "skip_score"
    private val just_dislike: String = "just_dislike"
    private val click_report: String = "click_report"
    private val click_block: String = "click_block"
    private val report: String = "report"
    private val cancel_report: String = "cancel_report"
    private val block_after_call: String = "block_after_call"
    private val cancel_block: String = "cancel_block"
    private val click_direct: String = "click_direct"
    private val click_topic: String = "click_topic"
    private val click_home: String = "click_home"
    private val click_notifications: String = "click_notifications"
    private val click_profile: String = "click_profile"
    private val click_level: String = "click_level"
    private val click_topicname: String = "click_topicname"
    private val delete_notification: String = "delete_notification"
    private val click_requests: String = "click_requests"
    private val click_friends: String = "click_friends"
    private val click_settings: String = "click_settings"
    private val edit_profile: String = "edit_profile"
    private val language_from_profile: String = "language_from_profile"
    private val selected_language: String = "selected_language"
    /**
     * Unlike the other names, this one is public and mutable, so assigning it changes the event
     * that reportChannelSelected sends. It differs from select_topic, whose value is
     * selected_topic.
     */
    var BIDEventSelectedChannel: String = "select_topic"
    private val openAvatar: String = "open_avatar"
    private val edit_username: String = "edit_username"
    private val edit_bio: String = "edit_bio"
    private val edit_avatar_from_editprofile: String = "edit_avatar_from_editprofile"
    private val click_sign_out: String = "click_sign_out"
    private val language_from_settings: String = "language_from_settings"
    private val click_td: String = "click_td"
    private val change_password: String = "change_password"
    private val click_help: String = "click_help"
    private val sign_out: String = "sign_out"
    private val cancel_sign_out: String = "cancel_sign_out"
    private val add_friend_inacall: String = "add_friend_inacall"
    private val confirm_add: String = "confirm_add"
    private val cancel_add: String = "cancel_add"
    private val like_and_add: String = "like_and_add"
    private val just_like: String = "just_like"
    private val accept_friend_inacall: String = "accept_friend_inacall"
    private val cancel_friend_inacall: String = "cancel_friend_inacall"
    private val accept_friend_from_profile: String = "accept_friend_from_profile"
    private val click_delete: String = "click_delete"
    private val rename_friend: String = "rename_friend"
    private val friend_deleted: String = "friend_deleted"
    private val block_from_profile: String = "block_from_profile"
    private val cancel_delete: String = "cancel_delete"
    private val second_chance: String = "second_chance"
    private val friendBusy: String = "friend_busy"
    private val subsForAvatar: String = "subs_for_avatar"
    private val goldAvatarSelection: String = "gold_avatar_selection"
    private val BID_selectedAvatar: String = "select_avatar"
    private val BIDMessageCreateConservation: String = "start_conversation"
    private val BIDMessageGoTOConvFromProfile: String = "go_to_conversation_from_profile"
    private val BIDSendMessage: String = "send_message"
    private val BIDCallFriendFromMessage: String = "call_friend_from_message"
    private val BIDPokeFriendFromMessage: String = "poke_from_message"
    private val BIDDeleteHistoryFromChat: String = "delete_history_from_chat"
    private val BIDDeleteHistoryFromConv: String = "delete_history_from_convo"
    private val BIDViewMessage: String = "view_messages"
    private val subscriptionOpen: String = "subscription_open"
    private val plusUseReject: String = "plus_use_reject"
    private val send_gold_from_message: String = "send_gold_chat"
    private val view_photo: String = "view_photo"
    private val take_photo_tap: String = "take_photo_tap"
    private val take_gallery_tap: String = "take_gallery_tap"
    private val delete_chat_history: String = "delete_chat_history"
    private val delete_photo: String = "delete_photo"
    private val photo_error: String = "photo_error"
    private val photo_success: String = "photo_success"
    private val send_photo: String = "send_photo"
    private val select_topic = "selected_topic"
    private val yellow_banner = "yellow_banner"
    private val open_reward_gold = "open_reward_gold"
    private val claim_reward_gold = "claim_reward_gold"
    private val dismiss_reward_gold = "dismiss_reward_gold"
    private val watch_reward_gold = "watch_reward_gold"

    /**
     * Must run before any event reaches Firebase. The instance stays in this object until
     * initFirebase is called again.
     */
    fun initFirebase(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * Sends one event to every sink. For example, reportLoginButton passes login_button with null
     * properties. That event reaches LogDnaGenerator and Answers but not Firebase or Flurry,
     * because both of those calls sit inside a properties null check.
     */
    fun report(event: String, properties: JSONObject?) {
        // toLowerCase uses the default locale. Every sink therefore sees a lowercase name,
        // whatever the case of the constant.
        val id: String = event.toLowerCase()
        Log.v("FirebaseRp", id)
        printer("Reporting: " + id + " " + " props: " + properties);
        LogDnaGenerator.logDna(id, properties)
        // Analytics services only receive events when reporting is enabled
        if (reportEvents) {
            // Answers is called even without properties, in which case reportFabric sends a custom
            // event with no attributes.
            reportFabric(id, mapWithJSON(properties))
            firebaseAnalytics?.let {
                // Firebase receives the original property values as strings, while Answers and
                // Flurry receive lowercased ones. For example, a location of Home arrives as Home
                // in Firebase and as home in the other two.
                properties?.let { stringProperties ->
                    printer("reporting to firebaseanalytics ${bundleWithJSON(stringProperties)}")
                    it.logEvent(id, bundleWithJSON(stringProperties))
                }
            }
            // An empty JSONObject still passes this check, so Flurry gets the event with an empty
            // map.
            properties?.let {
                mapWithJSON(it)?.let { flurryProperties ->
                    FlurryAgent.logEvent(id, flurryProperties)
                }
            }
        }
    }

    /**
     * Writes only to LogDnaGenerator and bypasses report, so the event name keeps its case and
     * reportEvents does not apply.
     */
    fun logException(event: String, errorString: String) {
        LogDnaGenerator.logDna(event, object : JSONObject() {
            init {
                try {
                    put("exception", errorString)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Unlike logException, this goes through report, so the exception text also reaches Answers,
     * Firebase and Flurry. The caller's location is sent under the key where.
     */
    fun logingFragmentManager(event: String, location: String, errorString: String) {
        // An anonymous JSONObject subclass whose init block fills in the properties at
        // construction; the same pattern recurs throughout this object. If a put throws, the stack
        // trace is printed and report still runs with the keys added before the failure.
        report(event, object : JSONObject() {
            init {
                try {
                    put("exception", errorString)
                    put("where", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Debug output goes through BIDUtil's printer under the OBJReport tag.
     */
    private fun printer(text: String) {
        BIDUtil.getInstance().printer("OBJReport", text)
    }

    /**
     * Copies every map entry into the CustomEvent as an attribute. A null map yields an event with
     * no attributes.
     */
    private fun reportFabric(id: String, properties: HashMap<String, String>?) {
        val customEvent: CustomEvent = CustomEvent(id)
        properties?.let {
            for (entry in it.entries) {
                customEvent.putCustomAttribute(entry.key, entry.value)
            }
        }
        Answers.getInstance().logCustom(customEvent)
    }

    /**
     * Stores each value's toString form without lowercasing it. For example, a boolean true
     * becomes the string true.
     */
    private fun bundleWithJSON(jsonObject: JSONObject): Bundle {
        var bundle: Bundle = Bundle()
        for (key in jsonObject.keys()) {
            bundle.putString(key, jsonObject.get(key).toString())
        }
        return bundle
    }

    /**
     * Returns null for null input, which tells reportFabric there are no attributes. Each value is
     * read with optString, with an empty string as the default, and then lowercased. For example,
     * true stays true and Home becomes home.
     */
    private fun mapWithJSON(jsonObject: JSONObject?): HashMap<String, String>? {
        val currentProps: HashMap<String, String>?
        if (jsonObject != null) {
            currentProps = HashMap()
            for (key in jsonObject.keys()) {
                var value: String = jsonObject.optString(key, "").toLowerCase()
                currentProps[key] = value
            }
        } else {
            currentProps = null
        }
        return currentProps
    }

    /**
     * Carries the caller's location. reportFBLoginWithoutParameters sends a different event name,
     * facebook_from_mainscreen, with no properties.
     */
    fun reportFBLogin(location: String) {
        report(fBLogin, object : JSONObject() {
            init {
                try {
                    put("location", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportFBLoginWithoutParameters() {
        report(facebook_from_mainscreen, null)
    }

    fun reportLoginButton() {
        report(login_button, null)
    }

    fun reportSignUpButton() {
        report(signup_button, null)
    }

    /**
     * This overload and the clickType overload below send the same signup_email event. Only the
     * overload with properties reaches Firebase and Flurry. login_email and password_reset follow
     * the same pattern.
     */
    fun reportSignUpEmail() {
        report(signup_email, null)
    }

    fun reportSignUpEmail(type: String) {
        report(signup_email, object : JSONObject() {
            init {
                try {
                    put("clickType", type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportClickLoginFromSignUp() {
        report(click_login_from_signup, null)
    }

    fun reportFacebookFromSignUp() {
        report(facebook_from_signup, null)
    }

    /**
     * withError defaults to noError, so a success still carries the key. isAccepted is stored as a
     * boolean, which every sink receives as the string true or false.
     */
    fun reportTermsAndConditionsAccepted(isAccepted: Boolean, withError: String = "noError") {
        report(tc_accepted, object : JSONObject() {
            init {
                try {
                    put("isAccepted", isAccepted)
                    put("withError", withError)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportLoginEmail() {
        report(login_email, null)
    }

    fun reportLoginEmail(type: String) {
        report(login_email, object : JSONObject() {
            init {
                try {
                    put("clickType", type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportCredentialsForgotten() {
        report(credentials_forgotten, null)
    }

    fun reportPasswordReset() {
        report(password_reset, null)
    }

    fun reportPasswordReset(type: String) {
        report(password_reset, object : JSONObject() {
            init {
                try {
                    put("clickType", type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The location argument is sent under the key CATEGORY, not location.
     */
    fun reportShowCoins(location: String) {
        report(showCoins, object : JSONObject() {
            init {
                try {
                    put("CATEGORY", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportEditPasswordSaved() {
      report(edit_password_saved, null)
    }

    /**
     * The reward and purchase events below carry no properties, so they reach only LogDnaGenerator
     * and Answers.
     */
    fun reportNoVideoLeft() {
        report(no_video_left, null)
    }

    fun reportClickReward() {
        report(click_reward, null)
    }

    fun reportRewardObtained() {
        report(reward_obtained, null)
    }

    fun reportNoMoreReward() {
        report(no_more_reward, null)
    }

    fun reportPurchaseContinued() {
        report(purchase_continued, null)
    }

    fun reportPurchaseCanceled() {
        report(purchase_canceled, null)
    }

    fun reportRestorePurchase() {
        report(restore_purchase, null)
    }

    /**
     * Each entry point to the plus offer has its own event name rather than a location property.
     */
    fun reportPlusFromHomePage() {
        report(plus_from_home_page, null)
    }

    fun reportPlusFromSettings() {
        report(plus_from_settings, null)
    }

    fun reportPlusFromAvatar() {
        report(plus_from_avatar, null)
    }

    fun reportPlusCanceled() {
        report(plus_canceled, null)
    }

    fun reportPlusFromFriendRequest() {
        report(plus_from_friend_request, null)
    }

    fun reportPlusFromDoubleTime() {
        report(plus_from_doubletime, null)
    }

    fun reportDailyReward() {
        report(daily_reward, null)
    }

    fun reportCallFromPoke() {
        report(call_from_poke, null)
    }

    fun reportPokeBack() {
        report(poke_back, null)
    }

    fun reportCallInitiated(callType: String) {
        report(call_initiated, object : JSONObject() {
            init {
                try {
                    put("callType", callType)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Both reportBusy overloads send the busy event. The Boolean overload adds isFriend, and only
     * that overload reaches Firebase and Flurry.
     */
    fun reportBusy() {
        report(busy, null)
    }

    fun reportBusy(type: Boolean) {
        report(busy, object : JSONObject() {
            init {
                try {
                    put("isFriend", type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportCallFriend(nickname: String) {
        report(call_friend, object : JSONObject() {
            init {
                try {
                    put("friendName", nickname)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends the friend's nickname and level. reportRemoveFriend uses the same two keys under
     * remove_friend.
     */
    fun reportPokeFriend(item: UserFriend) {
        report(poke_friend, object : JSONObject() {
            init {
                try {
                    put("friendName", item.nickname)
                    put("friendLevel", item.level)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportRemoveFriend(item: UserFriend) {
        report(remove_friend, object : JSONObject() {
            init {
                try {
                    put("friendName", item.nickname)
                    put("friendLevel", item.level)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * oldName is read from item.nickname, so the item must still hold the previous nickname when
     * this is called.
     */
    fun reportFriendNicknameUpdate(item: UserFriend, nickname: String) {
        report(friend_nickname_update, object : JSONObject() {
            init {
                try {
                    put("oldName", item.nickname)
                    put("newName", nickname)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportFriendCallAccepted() {
        report(friend_call_accepted, null)
    }

    fun reportFriendCallRejected() {
        report(friend_call_rejected, null)
    }

    /**
     * The status is sent under the lowercase key callstatus.
     */
    fun reportHangUpInACall(status: String) {
        report(hangup_inacall, object : JSONObject() {
            init {
                try {
                    put("callstatus", status.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportSpeakerOff() {
        report(speaker_off, null)
    }

    fun reportSpeakerOn() {
        report(speaker_on, null)
    }

    fun reportHangupRing() {
        report(hangup_ring, null)
    }

    fun reportDoubleTime() {
        report(double_time, null)
    }

    fun reportSendLike() {
        report(send_like, null)
    }

    fun reportClickLike() {
        report(click_like, null)
    }

    fun reportClickDislike() {
        report(click_dislike, null)
    }

    fun reportSkipScore() {
        report(skip_score, null)
    }

    fun reportJustDislike() {
        report(just_dislike, null)
    }

    fun reportClickReport() {
        report(click_report, null)
    }

    fun reportClickBlock() {
        report(click_block, null)
    }

    /**
     * Used as a value without parentheses, report names the private string property rather than
     * the function, so this sends the event report.
     */
    fun reportReport() {
        report(report, null)
    }

    fun reportCancelReport() {
        report(cancel_report, null)
    }

    fun reportBlockAfterCall() {
        report(block_after_call, null)
    }

    fun reportCancelBlock() {
        report(cancel_block, null)
    }

    fun reportClickDirect() {
        report(click_direct, null)
    }

    fun reportClickTopic() {
        report(click_topic, null)
    }

    fun reportClickHome() {
        report(click_home, null)
    }

    fun reportClickNotifications() {
        report(click_notifications, null)
    }

    fun reportClickProfile() {
        report(click_profile, null)
    }

    fun reportClickLevel() {
        report(click_level, null)
    }

    fun reportClickTopicname() {
        report(click_topicname, null)
    }

    fun reportDeleteNotification() {
        report(delete_notification, null)
    }

    fun reportClickRequests() {
        report(click_requests, null)
    }

    fun reportClickFriends() {
        report(click_friends, null)
    }

    fun reportClickSettings() {
        report(click_settings, null)
    }

    fun reportEditProfile() {
        report(edit_profile, null)
    }

    fun reportLanguageFromProfile() {
        report(language_from_profile, null)
    }

    /**
     * Language and channel selections both use the key select, under different event names.
     */
    fun reportLanguageSelected(language: String) {
        report(selected_language, object : JSONObject() {
            init {
                try {
                    put("select", language)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportChannelSelected(channel: String) {
        report(BIDEventSelectedChannel, object : JSONObject() {
            init {
                try {
                    put("select", channel)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportOpenAvatar(location: String) {
        report(openAvatar, object : JSONObject() {
            init {
                try {
                    put("location", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportEditUsername() {
        report(edit_username, null)
    }

    fun reportEditBio() {
        report(edit_bio, null)
    }

    fun reportEditAvatarFromEditProfile() {
        report(edit_avatar_from_editprofile, null)
    }

    fun reportClickSignOut() {
        report(click_sign_out, null)
    }

    fun reportLanguageFromSettings() {
        report(language_from_settings, null)
    }

    fun reportClickTd() {
        report(click_td, null)
    }

    fun reportChangePassword() {
        report(change_password, null)
    }

    fun reportClickHelp() {
        report(click_help, null)
    }

    fun reportSignOut() {
        report(sign_out, null)
    }

    fun reportCancelSignOut() {
        report(cancel_sign_out, null)
    }

    fun reportAddFriendInacall() {
        report(add_friend_inacall, null)
    }

    fun reportConfirmAdd() {
        report(confirm_add, null)
    }

    fun reportCancelAdd() {
        report(cancel_add, null)
    }

    fun reportLikeAndAdd() {
        report(like_and_add, null)
    }

    fun reportJustLike() {
        report(just_like, null)
    }

    fun reportAcceptFriendInacall() {
        report(accept_friend_inacall, null)
    }

    fun reportCancelFriendInacall() {
        report(cancel_friend_inacall, null)
    }

    fun reportAcceptFriendFromProfile() {
        report(accept_friend_from_profile, null)
    }

    fun reportClickDelete() {
        report(click_delete, null)
    }

    fun reportRenameFriend() {
        report(rename_friend, null)
    }

    fun reportFriendDeleted() {
        report(friend_deleted, null)
    }

    fun reportBlockFromProfile() {
        report(block_from_profile, null)
    }

    fun reportCancelDelete() {
        report(cancel_delete, null)
    }

    /**
     * reportSecondChance and reportFriendBusy both send a status key, under second_chance and
     * friend_busy respectively.
     */
    fun reportSecondChance(status: String) {
        report(second_chance, object : JSONObject() {
            init {
                try {
                    put("status", status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportFriendBusy(status: String) {
        report(friendBusy, object : JSONObject() {
            init {
                try {
                    put("status", status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The status argument is sent under the key witchLocation.
     */
    fun reportSubs(status: String) {
        report(subsForAvatar, object : JSONObject() {
            init {
                try {
                    put("witchLocation", status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The id is passed through getAvatarNameWithId and sent under avatarId. reportAvatarSelected
     * uses avatar_id instead, so any query must match the right key for each event.
     */
    fun reportGoldAvatar(withId: String) {
        report(goldAvatarSelection, object : JSONObject() {
            init {
                try {
                    put("avatarId", getAvatarNameWithId(withId))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportAvatarSelected(id: String) {
        report(BID_selectedAvatar, object : JSONObject() {
            init {
                try {
                    put("avatar_id", getAvatarNameWithId(id))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportCreateConservation() {
        report(BIDMessageCreateConservation, null)
    }

    fun reportGoToConvFromProfile() {
        report(BIDMessageGoTOConvFromProfile, null)
    }

    fun reportSendMessage() {
        report(BIDSendMessage, null)
    }

    fun reportCallFriendFromMessage() {
        report(BIDCallFriendFromMessage, null)
    }

    fun reportPokeFriendFromMessage() {
        report(BIDPokeFriendFromMessage, null)
    }

    fun reportDeleteHistoryFromChat() {
        report(BIDDeleteHistoryFromChat, null)
    }

    fun reportDeleteHistoryFromConv() {
        report(BIDDeleteHistoryFromConv, null)
    }

    fun reportViewMessage() {
        report(BIDViewMessage, null)
    }

    /**
     * This function shares its name with a private property. The bare subscriptionOpen in the call
     * refers to that string, which sends subscription_open.
     */
    fun subscriptionOpen(location: String) {
        report(subscriptionOpen, object : JSONObject() {
            init {
                try {
                    put("location_from", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * As with subscriptionOpen, the argument here is the private property, so the event sent is
     * plus_use_reject.
     */
    fun plusUseReject() {
        report(plusUseReject, null)
    }

    /**
     * Logs straight to Firebase with the location under spent_coin_type. Because it bypasses
     * report, LogDnaGenerator, Answers and Flurry never see this event, and reportEvents does not
     * apply.
     */
    fun reportSpentCoins(location: String) {
        firebaseAnalytics?.let {
            it.logEvent(spentCoins, Bundle().apply { putString(spentCoinsType, location.toString()) })
        }
    }

    /**
     * Sends directly to Firebase and LogDnaGenerator without going through report. For example,
     * with isAccepted and isTime both true, Firebase gets call_profile_with_time and
     * call_profile_accept, and LogDnaGenerator then gets call_profile_auto_connect and
     * call_profile_accept. The LogDnaGenerator part runs even while firebaseAnalytics is null.
     */
    fun reportClickCallProfileAccept(isAccepted: Boolean, isTime:Boolean = false) {

        firebaseAnalytics?.let {
            isTime.let { isTime ->
                if(isTime){
                    it.logEvent("call_profile_with_time", null)
                }
            }
            isAccepted.let {
                if(it){
                    // These Firebase events carry no parameters; a null bundle is passed.
                    firebaseAnalytics?.logEvent("call_profile_accept", null)
                } else{
                    firebaseAnalytics?.logEvent("call_profile_reject", null)
                }
            }
        }

        isTime.let { isTime ->
            if(isTime){
                reportLogDna(callProfile + "auto_connect")
            }
        }

        isAccepted.let {
            if(it){
                reportLogDna(callProfile + "accept")
            } else{
                reportLogDna(callProfile + "reject")
            }
        }
    }

    fun sendGoldFromMessage() {
       report(send_gold_from_message, null)
    }

    fun reportViewPhoto() {
        report(view_photo, null)
    }

    fun reportTakePhotoTap() {
        report(take_photo_tap, null)
    }

    fun reportTakeGalleryTap() {
        report(take_gallery_tap, null)
    }

    fun reportDeleteAllChatHistory() {
        report(delete_chat_history, null)
    }

    fun reportDeleteImageHistory() {
        report(delete_photo, null)
    }

    fun reportUploadError() {
        report(photo_error, null)
    }

    fun reportUploadSuccess() {
        report(photo_success, null)
    }

    fun reportSendPhoto() {
        report(send_photo, null)
    }

    /**
     * Sends selected_topic. The similarly named reportChannelSelected sends select_topic.
     */
    fun reportSelectedTopic() {
        report(select_topic, null)
    }

    /**
     * location_from is the key shared by subscriptionOpen, this banner event and the two reward
     * events below.
     */
    fun reportYellowBanner(location: String) {
        report(yellow_banner, object : JSONObject() {
            init {
                try {
                    put("location_from", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Opening and claiming a gold reward carry no properties. Dismissing and watching add
     * location_from.
     */
    fun reportOpenRewarded() {
        report(open_reward_gold, null)
    }

    fun reportClaimRewarded() {
        report(claim_reward_gold, null)
    }

    fun reportDissmispenRewarded(location: String) {
        report(dismiss_reward_gold, object : JSONObject() {
            init {
                try {
                    put("location_from", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun reportWatchGoldRewarded(location: String) {
        report(watch_reward_gold, object : JSONObject() {
            init {
                try {
                    put("location_from", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The product id itself becomes the LogDnaGenerator event name, with no properties.
     */
    fun reportGoldForLogDna(productId: String) {
        LogDnaGenerator.logDna(productId, null)
    }

    /**
     * The reportLogDna overloads write only to LogDnaGenerator and keep the event name's case. The
     * String overload wraps its message under Error.
     */
    fun reportLogDna(event: String) {
        LogDnaGenerator.logDna(event, null)
    }

    fun reportLogDna(event: String, json: JSONObject) {
        LogDnaGenerator.logDna(event, json)
    }

    fun reportLogDna(event: String, why: String) {
        LogDnaGenerator.logDna(event, object : JSONObject() {
            init {
                try {
                    put("Error", why)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Uses a fixed event name with the message under Error, and writes only to LogDnaGenerator.
     */
    fun reportSocket(error: String) {
        LogDnaGenerator.logDna("ScaleDroneError", object : JSONObject() {
            init {
                try {
                    put("Error", error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
}
