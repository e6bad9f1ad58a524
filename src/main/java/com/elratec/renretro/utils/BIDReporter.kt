/*
 * Sends named analytics events to Firebase Analytics from one singleton object. Nearly every
 * public method pairs a fixed event name with an optional JSONObject of properties and passes both
 * to report, which lowercases the name, logs it, copies every property into a Bundle as a string
 * and calls logEvent. firebaseAnalytics is the shared state: until initFirebase sets it, report
 * and the direct senders only log locally and nothing reaches Firebase, so initFirebase has to run
 * first. reportSpentCoins and reportClickCallProfileAccept call logEvent themselves and skip the
 * lowercasing and logging in report.
 */
package com.elratec.renretro.utils

import android.content.Context
import android.os.Bundle
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.getAvatarNameWithId
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.utils.ads.RewardType
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * File-level switch read by report; when false, report still writes its local logs but sends
 * nothing to Firebase.
 */
private val reportEvents = true

object BIDReporter {
    /**
     * Null until initFirebase runs; every sender in this object checks it first, so events raised
     * earlier are dropped rather than failing.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    fun reportQB(error: String) {

    }

    fun reportGoldForLogDna(productId: String) {

    }

    fun logException(event: String, errorString: String) {

    }

    /**
     * Only the first call creates the instance; later calls keep it whatever context they pass.
     */
    fun initFirebase(context: Context) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
    }

    /**
     * This does nothing before initFirebase has run. Premium is stored as its toString()
     * text, for example "true".
     */
    fun initUser(user: User) {
        if (firebaseAnalytics != null) {
            // The id is sent as its toString text, so a numeric id 42 becomes "42".
            firebaseAnalytics!!.setUserId(user.id.toString())
            firebaseAnalytics!!.setUserProperty("premium", user.isPremium.toString())
            firebaseAnalytics!!.setUserProperty("language", user.language)
        }
    }

    /**
     * Example: report("FBLogin", json) logs "fblogin" and sends that name with each JSON value as
     * a string; report("noads_click", null) sends the name unchanged and no parameters.
     */
    fun report(event: String, properties: JSONObject?) {
        // Lowercasing uses the device's default locale, so the exact letters sent follow that
        // locale's case rules.
        val eventNameLowerCaps = event.lowercase(Locale.getDefault())
        Log.v("FirebaseRp", eventNameLowerCaps)
        printer("Reporting: $eventNameLowerCaps  props: $properties")
        // Both the reportEvents switch and an initialised firebaseAnalytics are needed; otherwise
        // the event only reaches the two logs above.
        if (reportEvents) {
            if (firebaseAnalytics != null) {
                // The null and non-null checks exclude each other, so each call sends exactly one
                // Firebase event.
                if (properties == null) {
                    firebaseAnalytics!!.logEvent(eventNameLowerCaps, null)
                }

                if (properties != null) {
                    // The bundle is built twice, once for the log text and once for logEvent; both
                    // hold the same strings.
                    printer("reporting to firebaseanalytics " + bundleWithJSON(properties).toString())
                    firebaseAnalytics!!.logEvent(eventNameLowerCaps, bundleWithJSON(properties))
                }
            }
        }
    }

    private fun reportFabric(eventName: String, customAttributes: HashMap<String, String>?) {
    }

    fun reportLogDna(event: String) {

    }

    fun reportLogDna(event: String, why: String) {

    }

    fun reportLogDna(event: String, json: JSONObject) {

    }

    /**
     * Sends report's debug text through BIDUtil under the OBJReport tag.
     */
    private fun printer(s: String) {
        BIDUtil.getInstance().printer("OBJReport", s)
    }

    //region HELPERS
    private fun bundleWithJSON(jsonObject: JSONObject): Bundle {
        // Every value is stored with putString as its toString text: a boolean true becomes
        // "true", an Int 5 becomes "5" and a nested object becomes its JSON text. Only the keys
        // present in the JSONObject are copied.
        val bundle = Bundle()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            bundle.putString(key, jsonObject.get(key).toString())
        }

        return bundle
    }

    /**
     * Null in gives null out. Each value is read with optString and lowercased with the default
     * locale, so {"a":"YES"} gives a map with a mapped to "yes"; unlike bundleWithJSON, values end
     * up lowercase.
     */
    private fun mapWithJSON(jsonObject: JSONObject?): HashMap<String, String>? {

        if (jsonObject != null) {
            val map = HashMap<String, String>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.optString(key, "")
                map[key] = value.lowercase(Locale.getDefault())
            }
            return map
        } else return null
    }
    //endregion

    // region SPECIFIC REPORTS
    fun clickedNoAds() {
        // This and the next three methods send a fixed name that is already lowercase, so report
        // leaves it unchanged, with no properties.
        report("noads_click", null)
    }

    fun noAdsPurchased() {
        report("noads_purchased", null)
    }

    fun noAdsPlusShow() {
        report("noads_plusshow", null)
    }

    fun noAdsReminder() {
        report("noads_reminder", null)
    }

    /**
     * The event name comes from the caller and is lowercased by report; the error text goes under
     * exception and the location under where.
     */
    fun logingFragmentManager(event: String, location: String, errorString: String) {
        // Each anonymous JSONObject fills itself in its init block before report receives it; if
        // put throws JSONException the trace is printed and the event is still sent with whatever
        // keys were added before the failure.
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
     * Sent as "fblogin" once report lowercases it.
     */
    private val FBLogin = "FBLogin"
    fun reportFBLogin(location: String) {
        report(FBLogin, object : JSONObject() {
            init {
                try {
                    this.put("location", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val facebook_from_mainscreen = "facebook_from_mainscreen"
    fun reportFBLoginWithoutParameters() {
        report(facebook_from_mainscreen, null)
    }

    private val login_button = "login_button"
    fun reportLoginButton() {
        report(login_button, null)
    }

    /**
     * The reason text itself becomes the event name, lowercased, with no properties attached.
     */
    fun reportPromotionReason(reason: String) {
        report(reason, null)
    }

    /**
     * Sent as "clickgolpromotion" once report lowercases it.
     */
    private val GOLDpromoC = "ClickGolPromotion"
    fun reportPromoClicked() {
        report(GOLDpromoC, null)
    }

    /**
     * Sent as "viewgoldpromotion" once report lowercases it.
     */
    private val GOLDpromoSH = "ViewGoldPromotion"
    fun reportPromoViewed() {
        report(GOLDpromoSH, null)
    }

    private val signup_button = "signup_button"
    fun reportSignUpButton() {
        report(signup_button, null)
    }

    private val signup_email = "signup_email"
    fun reportSignUpEmail() {
        report(signup_email, null)
    }

    /**
     * Same signup_email event as the no-argument overload, with the caller's type added under
     * clickType.
     */
    fun reportSignUpEmail(type: String) {
        report(signup_email, object : JSONObject() {
            init {
                try {
                    this.put("clickType", type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val click_login_from_signup = "click_login_from_signup"
    fun reportClickLoginFromSignUp() {
        report(click_login_from_signup, null)
    }

    private val facebook_from_signup = "facebook_from_signup"
    fun reportFacebookFromSignUp() {
        report(facebook_from_signup, null)
    }

    //region new Terms
    private val tc_accepted = "gdprStatus"

    /**
     * isAccepted is sent as "true" or "false"; withError falls back to "noError", so both
     * properties are always present.
     */
    fun reportTermsAndConditionsAccepted(isAccepted: Boolean, withError: String = "noError") {
        report(tc_accepted, object : JSONObject() {
            init {
                try {
                    this.put("isAccepted", isAccepted)
                    this.put("withError", withError)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    //endregion

    private val login_email = "login_email"
    fun reportLoginEmail() {
        report(login_email, null)
    }

    /**
     * Same login_email event as the no-argument overload, with the type under clickType.
     */
    fun reportLoginEmail(type: String) {
        report(login_email, object : JSONObject() {
            init {
                try {
                    this.put("clickType", type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val credentials_forgotten = "credentials_forgotten"
    fun reportCredentialsForgotten() {
        report(credentials_forgotten, null)
    }

    private val password_reset = "password_reset"
    fun reportPasswordReset() {
        report(password_reset, null)
    }

    /**
     * Same password_reset event as the no-argument overload, with the type under clickType.
     */
    fun reportPasswordReset(type: String) {
        report(password_reset, object : JSONObject() {
            init {
                try {
                    this.put("clickType", type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Sent as "showcoins", with the location under the CATEGORY key.
     */
    private val showCoins = "ShowCoins"
    fun reportShowCoins(location: String) {
        report(showCoins, object : JSONObject() {
            init {
                try {
                    this.put("CATEGORY", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val edit_password_saved = "edit_password_saved"
    fun reportEditPasswordSaved() {
        report(edit_password_saved, null)
    }

    private val no_video_left = "no_video_left"
    fun reportNoVideoLeft() {
        report(no_video_left, null)
    }

    private val click_reward = "click_reward"
    fun reportClickReward() {
        report(click_reward, null)
    }

    private val reward_obtained = "reward_obtained"
    fun reportRewardObtained() {
        report(reward_obtained, null)
    }

    private val no_more_reward = "no_more_reward"
    fun reportNoMoreReward() {
        report(no_more_reward, null)
    }

    private val purchase_continued = "purchase_continued"
    fun reportPurchaseContinued() {
        report(purchase_continued, null)
    }

    private val purchase_canceled = "purchase_canceled"
    fun reportPurchaseCanceled() {
        report(purchase_canceled, null)
    }

    private val restore_purchase = "restore_purchase"
    fun reportRestorePurchase() {
        report(restore_purchase, null)
    }

    private val plus_from_home_page = "plus_from_home_page"
    fun reportPlusFromHomePage() {
        report(plus_from_home_page, null)
    }

    private val plus_from_settings = "plus_from_settings"
    fun reportPlusFromSettings() {
        report(plus_from_settings, null)
    }

    @Deprecated("")
    private val plus_from_avatar = "plus_from_avatar"
    fun reportPlusFromAvatar() {
        report(plus_from_avatar, null)
    }

    private val plus_canceled = "plus_canceled"
    fun reportPlusCanceled() {
        report(plus_canceled, null)
    }

    private val plus_from_friend_request = "plus_from_friend_request"
    fun reportPlusFromFriendRequest() {
        report(plus_from_friend_request, null)
    }

    private val plus_from_doubletime = "plus_from_doubletime"
    fun reportPlusFromDoubleTime() {
        report(plus_from_doubletime, null)
    }

    private val daily_reward = "daily_reward"
    fun reportDailyReward() {
        report(daily_reward, null)
    }

    private val call_from_poke = "call_from_poke"
    fun reportCallFromPoke() {
        report(call_from_poke, null)
    }

    private val poke_back = "poke_back"
    fun reportPokeBack() {
        report(poke_back, null)
    }

    private val call_initiated = "call_initiated"
    /**
     * The call type goes under callType; the event name is fixed.
     */
    fun reportCallInitiated(callType: String) {
        report(call_initiated, object : JSONObject() {
            init {
                try {
                    this.put("callType", callType)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Sent as "screenbusy"; both reportBusy overloads use it.
     */
    private val busy = "ScreenBusy"
    fun reportBusy() {
        report(busy, null)
    }

    /**
     * Adds the Boolean under isFriend, which reaches Firebase as "true" or "false".
     */
    fun reportBusy(type: Boolean) {
        report(busy, object : JSONObject() {
            init {
                try {
                    this.put("isFriend", type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val call_friend = "call_friend"
    /**
     * The nickname argument goes under friendName.
     */
    fun reportCallFriend(nickname: String) {
        report(call_friend, object : JSONObject() {
            init {
                try {
                    this.put("friendName", nickname)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val poke_friend = "poke_friend"
    fun reportPokeFriend(item: UserFriend) {
        report(poke_friend, object : JSONObject() {
            init {
                try {
                    // put returns the same JSONObject, so the calls chain; the level reaches
                    // Firebase as its toString text.
                    this.put("friendName", item.nickname).put("friendLevel", item.level)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val remove_friend = "remove_friend"
    /**
     * Same payload as reportPokeFriend, under the remove_friend event.
     */
    fun reportRemoveFriend(item: UserFriend) {
        report(remove_friend, object : JSONObject() {
            init {
                try {
                    this.put("friendName", item.nickname).put("friendLevel", item.level)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val friend_nickname_update = "friend_nickname_update"
    fun reportFriendNicknameUpdate(item: UserFriend, nickname: String) {
        report(friend_nickname_update, object : JSONObject() {
            init {
                try {
                    // The friend's current nickname is sent as oldName and the argument as
                    // newName.
                    this.put("oldName", item.nickname).put("newName", nickname)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val friend_call_accepted = "friend_call_accepted"
    @Deprecated("")
    private val friendCallAccepted = "friendCallAccepted"
    /**
     * Logs two events for one acceptance: "friend_call_accepted" and "friendcallaccepted", the
     * lowercased form of the deprecated name.
     */
    fun reportFriendCallAccepted() {
        report(friend_call_accepted, null)
        report(friendCallAccepted, null)
    }

    private val friendVideoCallAccepted = "video_call_accept"

    fun reportFriendVideoCallAccepted() {
        report(friendVideoCallAccepted, null)
    }

    private val friend_call_rejected = "video_call_reject"
    /**
     * Sends "video_call_reject", the counterpart of the video_call_accept event in
     * reportFriendVideoCallAccepted.
     */
    fun reportFriendCallRejected() {
        report(friend_call_rejected, null)
    }

    private val hangup_inacall = "hangup_inacall"
    /**
     * The status text goes under callstatus.
     */
    fun reportHangUpInACall(status: String) {
        report(hangup_inacall, object : JSONObject() {
            init {
                try {
                    this.put("callstatus", status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val speaker_off = "speaker_off"
    /**
     * reportSpeakerOff and reportSpeakerOn send separate events rather than one event with a state
     * property.
     */
    fun reportSpeakerOff() {
        report(speaker_off, null)
    }

    private val speaker_on = "speaker_on"
    fun reportSpeakerOn() {
        report(speaker_on, null)
    }

    private val hangup_ring = "hangup_ring"
    fun reportHangupRing() {
        report(hangup_ring, null)
    }

    private val double_time = "double_time"
    fun reportDoubleTime() {
        report(double_time, null)
    }

    private val send_like = "send_like"
    fun reportSendLike() {
        report(send_like, null)
    }

    private val click_like = "click_like"
    fun reportClickLike() {
        report(click_like, null)
    }

    private val click_dislike = "click_dislike"
    fun reportClickDislike() {
        report(click_dislike, null)
    }

    private val skip_score = "skip_score"
    fun reportSkipScore() {
        report(skip_score, null)
    }

    private val just_dislike = "just_dislike"
    @Deprecated("")
    fun reportJustDislike() {
        report(just_dislike, null)
    }

    private val click_report = "click_report"
    fun reportClickReport() {
        report(click_report, null)
    }

    private val click_block = "click_block"
    fun reportClickBlock() {
        report(click_block, null)
    }

    /**
     * This property has the same name as the report function; report(report, null) below still
     * calls the function and passes the string "report" as the event name.
     */
    private val report = "report"
    @Deprecated("")
    fun reportReport() {
        report(report, null)
    }

    private val cancel_report = "cancel_report"
    @Deprecated("")
    fun reportCancelReport() {
        report(cancel_report, null)
    }

    private val block_after_call = "block_after_call"
    @Deprecated("")
    fun reportBlockAfterCall() {
        report(block_after_call, null)
    }

    private val cancel_block = "cancel_block"
    @Deprecated("")
    fun reportCancelBlock() {
        report(cancel_block, null)
    }

    private val click_direct = "click_direct"
    fun reportClickDirect() {
        report(click_direct, null)
    }

    private val click_topic = "click_topic"
    fun reportClickTopic() {
        report(click_topic, null)
    }

    private val click_home = "click_home"
    fun reportClickHome() {
        report(click_home, null)
    }

    private val click_notifications = "click_notifications"
    fun reportClickNotifications() {
        report(click_notifications, null)
    }

    private val click_profile = "click_profile"
    fun reportClickProfile() {
        report(click_profile, null)
    }

    private val click_level = "click_level"
    @Deprecated("")
    fun reportClickLevel() {
        report(click_level, null)
    }

    private val click_topicname = "click_topicname"
    fun reportClickTopicname() {
        report(click_topicname, null)
    }

    private val delete_notification = "delete_notification"
    fun reportDeleteNotification() {
        report(delete_notification, null)
    }

    private val click_requests = "click_requests"
    fun reportClickRequests() {
        report(click_requests, null)
    }

    private val click_friends = "click_friends"
    fun reportClickFriends() {
        report(click_friends, null)
    }

    private val click_settings = "click_settings"
    fun reportClickSettings() {
        report(click_settings, null)
    }

    private val edit_profile = "edit_profile"
    fun reportEditProfile() {
        report(edit_profile, null)
    }

    private val language_from_profile = "language_from_profile"
    fun reportLanguageFromProfile() {
        report(language_from_profile, null)
    }

    private val selected_language = "selected_language"
    /**
     * The language goes under select; reportChannelSelected uses the same key for a channel.
     */
    fun reportLanguageSelected(language: String) {
        report(selected_language, object : JSONObject() {
            init {
                try {
                    this.put("select", language)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * A public var, so other code can change the event name that reportChannelSelected sends; it
     * starts as "select_topic".
     */
    var BIDEventSelectedChannel = "select_topic"
    fun reportChannelSelected(channel: String) {
        report(BIDEventSelectedChannel, object : JSONObject() {
            init {
                try {
                    this.put("select", channel)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val openAvatar = "open_avatar"
    /**
     * The location argument goes under location in the open_avatar event.
     */
    fun reportOpenAvatar(location : String) {
        report(openAvatar, object : JSONObject() {
            init {
                try {
                    this.put("location", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private val edit_username = "edit_username"
    fun reportEditUsername() {
        report(edit_username, null)
    }

    private val edit_bio = "edit_bio"
    fun reportEditBio() {
        report(edit_bio, null)
    }

    private val edit_avatar_from_editprofile = "edit_avatar_from_editprofile"
    fun reportEditAvatarFromEditProfile() {
        report(edit_avatar_from_editprofile, null)
    }

    private val click_sign_out = "click_sign_out"
    fun reportClickSignOut() {
        report(click_sign_out, null)
    }

    private val language_from_settings = "language_from_settings"
    fun reportLanguageFromSettings() {
        report(language_from_settings, null)
    }

    private val click_td = "click_td"
    fun reportClickTd() {
        report(click_td, null)
    }

    private val change_password = "change_password"
    fun reportChangePassword() {
        report(change_password, null)
    }

    private val click_help = "click_help"
    fun reportClickHelp() {
        report(click_help, null)
    }

    private val sign_out = "sign_out"
    fun reportSignOut() {
        report(sign_out, null)
    }

    private val cancel_sign_out = "cancel_sign_out"
    fun reportCancelSignOut() {
        report(cancel_sign_out, null)
    }

    private val add_friend_inacall = "add_friend_inacall"
    fun reportAddFriendInacall() {
        report(add_friend_inacall, null)
    }

    private val confirm_add = "confirm_add"
    fun reportConfirmAdd() {
        report(confirm_add, null)
    }

    private val cancel_add = "cancel_add"
    fun reportCancelAdd() {
        report(cancel_add, null)
    }

    private val like_and_add = "like_and_add"
    fun reportLikeAndAdd() {
        report(like_and_add, null)
    }

    private val just_like = "just_like"
    fun reportJustLike() {
        report(just_like, null)
    }

    private val accept_friend_inacall = "accept_friend_inacall"
    fun reportAcceptFriendInacall() {
        report(accept_friend_inacall, null)
    }

    private val cancel_friend_inacall = "cancel_friend_inacall"
    fun reportCancelFriendInacall() {
        report(cancel_friend_inacall, null)
    }

    private val accept_friend_from_profile = "accept_friend_from_profile"
    fun reportAcceptFriendFromProfile() {
        report(accept_friend_from_profile, null)
    }

    private val click_delete = "click_delete"
    fun reportClickDelete() {
        report(click_delete, null)
    }

    private val rename_friend = "rename_friend"
    fun reportRenameFriend() {
        report(rename_friend, null)
    }

    private val friend_deleted = "friend_deleted"
    fun reportFriendDeleted() {
        report(friend_deleted, null)
    }

    private val block_from_profile = "block_from_profile"
    fun reportBlockFromProfile() {
        report(block_from_profile, null)
    }

    private val cancel_delete = "cancel_delete"
    fun reportCancelDelete() {
        report(cancel_delete, null)
    }

    private val second_chance = "second_chance"
    /**
     * The status goes under status; reportFriendBusy uses the same key for a different event.
     */
    fun reportSecondChance(status: String) {
        report(second_chance, object : JSONObject() {
            init {
                try {
                    this.put("status", status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val friendBusy = "friend_busy"
    fun reportFriendBusy(status: String) {
        report(friendBusy, object : JSONObject() {
            init {
                try {
                    this.put("status", status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val subsForAvatar = "subs_for_avatar"
    /**
     * The status argument is sent under the witchLocation key.
     */
    fun reportSubs(status: String) {
        report(subsForAvatar, object : JSONObject() {
            init {
                try {
                    this.put("witchLocation", status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val goldAvatarSelection = "gold_avatar_selection"
    /**
     * The raw id is not sent; avatarId holds whatever getAvatarNameWithId returns for it.
     */
    fun reportGoldAvatar(withId: String) {
        report(goldAvatarSelection, object : JSONObject() {
            init {
                try {
                    this.put("avatarId", getAvatarNameWithId(withId))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val BID_selectedAvatar = "select_avatar"
    /**
     * Same conversion as reportGoldAvatar, sent under avatar_id in the select_avatar event.
     */
    fun reportAvatarSelected(id: String) {
        report(BID_selectedAvatar, object : JSONObject() {
            init {
                try {
                    this.put("avatar_id", getAvatarNameWithId(id))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    //MESSAGES
    private val BIDMessageCreateConservation = "start_conversation"

    /**
     * This and the message methods below send fixed lowercase names with no properties.
     */
    fun reportCreateConservation() {
        report(BIDMessageCreateConservation, null)
    }

    private val BIDMessageGoTOConvFromProfile = "go_to_conversation_from_profile"
    fun reportGoToConvFromProfile() {
        report(BIDMessageGoTOConvFromProfile, null)
    }

    private val BIDSendMessage = "send_message"
    fun reportSendMessage() {
        report(BIDSendMessage, null)
    }

    private val BIDCallFriendFromMessage = "call_friend_from_message"
    fun reportCallFriendFromMessage() {
        report(BIDCallFriendFromMessage, null)
    }

    private val BIDPokeFriendFromMessage = "poke_from_message"
    fun reportPokeFriendFromMessage() {
        report(BIDPokeFriendFromMessage, null)
    }

    private val BIDDeleteHistoryFromChat = "delete_history_from_chat"
    fun reportDeleteHistoryFromChat() {
        report(BIDDeleteHistoryFromChat, null)
    }

    private val BIDDeleteHistoryFromConv = "delete_history_from_convo"
    fun reportDeleteHistoryFromConv() {
        report(BIDDeleteHistoryFromConv, null)
    }

    private val BIDViewMessage = "view_messages"
    fun reportViewMessage() {
        report(BIDViewMessage, null)
    }

    private val BIDCallServiceIsNull = "call_service_is_not_init"
    /**
     * The location string goes under location so the event can be told apart by where it was
     * raised.
     */
    fun reportCallServiceIsNotInit(location: String) {
        report(BIDCallServiceIsNull, object : JSONObject() {
            init {
                try {
                    this.put("location", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val BIDTimerException = "call_timer_exception"
    /**
     * Same shape as reportCallServiceIsNotInit, under the call_timer_exception event.
     */
    fun reportTimerException(location: String) {
        report(BIDTimerException, object : JSONObject() {
            init {
                try {
                    this.put("location", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }


    private val subscriptionOpen = "subscription_open"
    /**
     * The method and the property share the name subscriptionOpen; inside, the property supplies
     * the event name "subscription_open" and the location goes under location_from.
     */
    fun subscriptionOpen(location: String) {
        report(subscriptionOpen, object : JSONObject() {
            init {
                try {
                    this.put("location_from", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val plusUseReject = "plus_use_reject"
    fun plusUseReject() {
        report(plusUseReject, null)
    }

    private val plusUseRejectWithGold = "plus_use_reject_with_gold"
    fun plusUseRejectWithGold() {
        report(plusUseRejectWithGold, null)
    }

    //GOLD SPENT
    private val spentCoins = "spent_coins"
    private val spentCoinsType = "spent_coin_type"

    /**
     * Bypasses report: spent_coins is sent as written, with no lowercasing or OBJReport log, and
     * the location goes under spent_coin_type. Before initFirebase nothing reaches Firebase. The
     * reportLogDna call below receives the same location under spentCoinsType.
     */
    fun reportSpentCoins(location: String) {
        if (firebaseAnalytics != null) {
            val params = Bundle()
            params.putString(spentCoinsType, location)
            firebaseAnalytics!!.logEvent(spentCoins, params)
        }

        reportLogDna(spentCoins, object : JSONObject() {
            init {
                try {
                    this.put("spentCoinsType", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private const val callProfile = "call_profile_"

    /**
     * Also bypasses report. Firebase gets call_profile_accept or call_profile_reject depending on
     * isAccepted, preceded by call_profile_with_time when isTime is true; for example (true, true)
     * logs call_profile_with_time and then call_profile_accept. The reportLogDna calls follow the
     * same choices but name the timed case call_profile_auto_connect.
     */
    fun reportClickCallProfileAccept(isAccepted: Boolean, isTime: Boolean = false) {
        if (firebaseAnalytics != null) {
            if (isTime) {
                firebaseAnalytics!!.logEvent("call_profile_with_time", null)
            }
            if (isAccepted)
                firebaseAnalytics!!.logEvent("call_profile_accept", null)
            else
                firebaseAnalytics!!.logEvent("call_profile_reject", null)
        }
        if (isTime)
            reportLogDna("call_profile_auto_connect")
        if (isAccepted)
            reportLogDna("call_profile_accept")
        else
            reportLogDna("call_profile_reject")

    }

    private val send_gold_from_message = "send_gold_chat"

    /**
     * Sends "send_gold_chat", not the property's name.
     */
    fun sendGoldFromMessage() {
        report(send_gold_from_message, null)
    }

    //**PHOTOS */
    private val view_photo = "view_photo"
    fun reportViewPhoto() {
        report(view_photo, null)
    }

    private val take_photo_tap = "take_photo_tap"
    fun reportTakePhotoTap() {
        report(take_photo_tap, null)
    }

    private val take_gallery_tap = "take_gallery_tap"
    fun reportTakeGalleryTap() {
        report(take_gallery_tap, null)
    }

    private val delete_chat_history = "delete_chat_history"
    fun reportDeleteAllChatHistory() {
        report(delete_chat_history, null)
    }

    private val delete_photo = "delete_photo"
    fun reportDeleteImageHistory() {
        report(delete_photo, null)
    }

    private val photo_error = "photo_error"
    fun reportUploadError() {
        report(photo_error, null)
    }

    private val photo_success = "photo_success"
    fun reportUploadSuccess() {
        report(photo_success, null)
    }

    private val send_photo = "send_photo"

    fun reportSendPhoto() {
        report(send_photo, null)
    }


    /**
     * select_topic is declared below, but the object's properties are all initialised before any
     * method can run, so this sends "selected_topic", an event separate from the "select_topic"
     * used by reportChannelSelected.
     */
    fun reportSelectedTopic() {
        report(select_topic, null)
    }

    private val select_topic = "selected_topic"
    private val yellow_banner = "yellow_banner"
    /**
     * The location goes under location_from, the same key as subscriptionOpen and the reward
     * events below.
     */
    fun reportYellowBanner(location: String) {
        report(yellow_banner, object : JSONObject() {
            init {
                try {
                    this.put("location_from", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    //Rewarded
    private val open_reward_gold = "open_reward_gold"
    fun reportOpenRewarded() {
        report(open_reward_gold, null)
    }

    private val claim_reward_gold = "claim_reward_gold"
    fun reportClaimRewarded() {
        report(claim_reward_gold, null)
    }

    private val dismiss_reward_gold = "dismiss_reward_gold"
    /**
     * The location goes under location_from in the dismiss_reward_gold event.
     */
    fun reportDissmispenRewarded(location: String) {
        report(dismiss_reward_gold, object : JSONObject() {
            init {
                try {
                    this.put("location_from", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val watch_reward_gold = "watch_reward_gold"
    /**
     * Same shape as reportDissmispenRewarded, under watch_reward_gold.
     */
    fun reportWatchGoldRewarded(location: String) {
        report(watch_reward_gold, object : JSONObject() {
            init {
                try {
                    this.put("location_from", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }


    /**
     * The base name, sent as "rewarededvideo"; the per-network event below starts with it too.
     */
    private val RewarededVideo = "RewarededVideo"
    /**
     * Two events go out when network is non-null, and one when it is null. For example, network
     * "Foo" with epc 5 logs "rewarededvideo" with network="Foo" and epc="5", then
     * "rewarededvideo_foo" with epc="5".
     */
    fun reportRewarededVideo(network: String?, epc: Int) {
        report(RewarededVideo, object : JSONObject() {
            init {
                try {
                    // When network is null, JSONObject.put removes the key, so the first event
                    // then carries only epc.
                    this.put("network", network).put("epc", epc)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
        if (network != null)
            // Characters other than letters, digits and underscore become underscores, and the
            // name is cut to 40 characters before report lowercases it. Example: network "Ad
            // Net.io" gives "RewarededVideo_Ad_Net_io", sent as "rewarededvideo_ad_net_io"; the
            // 15-character prefix leaves room for 25 characters of network name.
            report("${RewarededVideo}_${network.replace(Regex("[^A-Za-z0-9_]"), "_")}".take(40), object : JSONObject() {
                init {
                    try {
                        this.put("epc", epc)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * This and the next three methods differ only in event name; each sends the error text under
     * error, for example "qbsignuperror" here.
     */
    fun reportQBSignupError(error: String) {
        report("QBSignupError", object : JSONObject() {
            init {
                try {
                    this.put("error", error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun reportQBLoginError(error: String) {
        report("QBLoginError", object : JSONObject() {
            init {
                try {
                    this.put("error", error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun reportQBChatLoginError(error: String) {
        report("QBChatLoginError", object : JSONObject() {
            init {
                try {
                    this.put("error", error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun reportQBConnectionError(error: String) {
        report("QBConnectionError", object : JSONObject() {
            init {
                try {
                    this.put("error", error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val SwitchFeature = "SwitchFeature"
    fun reportSwitchFeaure(feature: String) {
        report(SwitchFeature, object : JSONObject() {
            init {
                try {
                    // The feature is prefixed, so "camera" is sent as "switch_camera".
                    this.put("feature", "switch_$feature")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun reportSocket(error: String) {
        // Sent as "scaledroneerror", with the text under Error, capital E.
        report("ScaleDroneError", object : JSONObject() {
            init {
                try {
                    this.put("Error", error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val reject_message_success = "reject_message_success"
    fun reportRejectMessage() {
        report(reject_message_success, null)
    }

    private val message_center_click = "message_center_click"
    fun reportMessageCenterClick() {
        report(message_center_click, null)
    }

    private val message_accept = "message_accept"
    fun reportAcceptMessage() {
        report(message_accept, null)
    }

    private val gift_time = "gift_time"
    fun reportGiftTime() {
        report(gift_time, null)
    }

    private val blindmessage_limit_view = "blindmessage_limit_view"
    fun reportLimitView() {
        report(blindmessage_limit_view, null)
    }

    private val goto_messages_limit = "goto_messages_limit"
    fun reportLimitViewGoTo() {
        report(goto_messages_limit, null)
    }

    private val add_friend_inamessage = "add_friend_inamessage"
    fun reportAddFriendWithLimit() {
        report(add_friend_inamessage, null)
    }

    private val rewardedWatchReported = "rewarded_watch_gift_box"
    /**
     * Event name rewarded_watch_gift_box; reportGiftBox sends a separate rewarded_gift_box event
     * without properties.
     */
    fun reportGiftBoxWatch(watch: Boolean = false, rewardType: RewardType? = null) {
        report(rewardedWatchReported, object : JSONObject() {
            init {
                // watch is sent as "yes" or "no".
                val _watch = when (watch) {
                    true -> "yes"
                    else -> "no"
                }
                try {
                    this.put("watch", _watch)
                    // A missing rewardType is sent as the literal text "null", so both keys are
                    // always present; with the defaults the event carries watch "no" and
                    // rewardType "null".
                    this.put("rewardType", rewardType?.toString() ?: "null")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val rewardedReported = "rewarded_gift_box"
    fun reportGiftBox() {
        report(rewardedReported, null)
    }

    private val double_time_message = "double_time_message"
    fun reportDoubleTimeChat() {
        report(double_time_message, null)
    }

    private val exit_blindmessage = "exit_blindmessage"
    fun reportExitBlindMessage() {
        report(exit_blindmessage, null)
    }

    private val send_blindmessage = "send_blindmessage"
    fun reportBlindMEssageSend() {
        report(send_blindmessage, null)
    }

    private val friend_accepted_message = "friend_accepted_message"
    private val friend_accepted_messageWithGold = "friend_accepted_message_withGold"
    fun reportFriendAcceptBlindChat(isGold: Boolean) {
        // Exactly one of two events is sent, chosen by isGold; the gold one arrives as
        // "friend_accepted_message_withgold" after lowercasing.
        if (isGold) report(friend_accepted_messageWithGold, null)
        else report(friend_accepted_message, null)
    }

    private val friend_rejected_message = "friend_rejected_message"
    fun reportFriendRejectBlindChat() {
        report(friend_rejected_message, null)
    }

    private val extend_blind_message_doubletime = "extend_blind_message_doubletime"
    fun reportExtendClickDoubleTime() {
        report(extend_blind_message_doubletime, null)
    }

    private val extend_blind_message_messagesend = "extend_blind_message_messagesend"
    fun reportExtendClickSendMessage() {
        report(extend_blind_message_messagesend, null)
    }

    private val extend_blind_message_box = "extend_blind_message_box"
    fun reportExtendClickBox() {
        report(extend_blind_message_box, null)
    }

    private val delete_blind_message_inside = "delete_blind_message_inside"
    fun reportDeleteMessageInside(isRemove: Boolean = false) {
        report(delete_blind_message_inside, object : JSONObject() {
            init {
                // The flag is sent as "yes" or "no"; the default gives "no".
                val _remove = if (isRemove) "yes" else "no"
                try {
                    this.put("isRemove", _remove)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val underconstruction_view = "underconstruction_view"
    /**
     * Always sends underconstruction_view with isClick "yes" or "no"; a click also sends a second
     * event, goto_messages_underconstuction.
     */
    fun reportUnderconstruction(isClick: Boolean = false) {
        report(underconstruction_view, object : JSONObject() {
            init {
                val _click = if (isClick) "yes" else "no"
                try {
                    this.put("isClick", _click)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
        if (isClick) report("goto_messages_underconstuction", null)
    }

    private val extend_blind_message_fromchats = "extend_blind_message_from_chats"
    fun reportExtendChat(isExtended: Boolean, error: String = "") {
        report(extend_blind_message_fromchats, object : JSONObject() {
            init {
                val _isExtended = if (isExtended) "yes" else "no"
                try {
                    this.put("extended", _isExtended)
                    // Both properties are always present: extended as "yes" or "no", and error as
                    // the caller's text or the default.
                    this.put("error", error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

    }

    private val delete_blind_message = "delete_blind_message"
    fun reportDeleteRemoveMessage(isRemove: Boolean) {
        report(delete_blind_message, object : JSONObject() {
            init {
                // The flag is sent as "removed" or "not", unlike the "yes"/"no" of
                // reportDeleteMessageInside.
                val _remove = if (isRemove) "removed" else "not"
                try {
                    this.put("remove", _remove)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val select_different_tabs = "select_different_tabs"
    fun reportSelectMessageTab(tab: String) {
        report(select_different_tabs, object : JSONObject() {
            init {

                try {
                    // The property key is the event name itself; tab "home" is sent as
                    // "select_home_message".
                    this.put(select_different_tabs, "select_${tab}_message")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * The event sent is "incall_video".
     */
    private val video_in_call = "incall_video"
    fun reportVideoInCall() {
        report(video_in_call, null)
    }
    private val spentcoins_video = "spentcoins_video"
    fun reportSpentCoinVideo() {
        report(spentcoins_video, null)
    }

    private val video_free = "video_free"
    fun reportVideoFree() {
        report(video_free, null)
    }

    private val click_video_in_call = "click_video_in_call"
    /**
     * The location goes under location in the click_video_in_call event.
     */
    fun reportClickVideoCall(location: String) {
        report(click_video_in_call, object : JSONObject() {
            init {
                try {
                    this.put("location", location)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val video_in_call_events = "video_in_call_events"
    /**
     * The caller's event text goes under event, so many in-call actions share one Firebase event
     * name.
     */
    fun reportClickEventsInVideoCall(event: String) {
        report(video_in_call_events, object : JSONObject() {
            init {
                try {
                    this.put("event", event)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val click_video_to_upgrade_plus = "click_video_to_upgrade_plus"
    /**
     * reportClickVideoUpgradePlus and reportClickVideoUpgradePlusClick send two separate fixed
     * events with no properties.
     */
    fun reportClickVideoUpgradePlus() {
        report(click_video_to_upgrade_plus, null)
    }

    private val click_video_to_upgrade_plus_click = "click_video_to_upgrade_plus_click"
    fun reportClickVideoUpgradePlusClick() {
        report(click_video_to_upgrade_plus_click, null)
    }


    //endregion

}
