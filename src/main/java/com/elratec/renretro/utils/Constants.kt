/*
 * Holds the app's shared constants and in-memory global state in one Kotlin singleton. The
 * constants are string keys for call attributes, socket events, bundles and permissions; numeric
 * codes for call status, errors and tabs; and timeouts. The mutable part is feature flags,
 * counters and cached store and channel data that screens read and write directly. Every var lives
 * only in memory and returns to the initial value shown here each time the process starts. Two
 * helpers build the supported languages from string resources, one as an ordered list and one as a
 * map keyed by short code.
 */
package com.elratec.renretro.utils

import android.content.Context
import com.elratec.renretro.R
import com.elratec.renretro.model.Channel
import com.elratec.renretro.model.GoldPromoData
import com.elratec.renretro.model.Language
import com.elratec.renretro.model.PassCallModelElement
import com.elratec.renretro.model.QuestionModel
import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.model.response.SkuResponsePromo

object Constants {
    const val SUBSCRIPTIONPAGE: String = "SUBSCRIPTIONPAGE"

    /**
     * Starts empty and is shared by every caller, so an entry added in one place is seen
     * everywhere until the process ends.
     */
    var goldPromoSkuList:ArrayList<String> = ArrayList()

    /**
     * These flags start false and are not saved anywhere here, so they reset on every process
     * start.
     */
    var inAppRatingStatu = false
    var showPolicyPop = false

    const val PLATFORM = "android"

    var isNotificationSample = false

    /**
     * Each value is the exact key string that readers and writers of call attributes must agree
     * on. Renaming a constant is harmless, but changing its value changes the key itself.
     */
    object VoipCallParams {
        const val QUICKBLOX_ATTRIBUTES_USER_ID = "userID"
        const val QUICKBLOX_ATTRIBUTES_USER_NICKNAME = "nickname"
        const val QUICKBLOX_ATTRIBUTES_CALL_ID = "callID"
        const val QUICKBLOX_ATTRIBUTES_CALL_QUESTION = "question"
        const val QUICKBLOX_ATTRIBUTES_AUTOJOIN = "autojointoken"
        const val QUICKBLOX_ATTRIBUTES_CALL_TYPE = "callType"
        const val QUICKBLOX_ATTRIBUTES_CALL_DURATION = "duration"
        const val QUICKBLOX_ATTRIBUTES_USER_PREMIUM = "premium"
        const val QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL = "avatar"
        const val QUICKBLOX_ATTRIBUTES_USER_BIO = "bio"
        const val QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL = "level"
        const val QUICKBLOX_ATTRIBUTES_TICKETID = "ticketID"
    }

    object URL {
        var BaseURL: String = "https://prod-api.example/"
    }

    /**
     * Both call timeouts hold 30000, but the incoming one is Long and the outgoing one is Int, so
     * a caller that needs the other type must convert.
     */
    object Voip {
        const val ICOMMING_CALL_TIMEOUT: Long = 30000
        const val OUTGOINT_CALL_TIMEOUT: Int = 30000
        const val RETRY_INTERVAL: Long = 1000
    }

    /**
     * Incoming event names are matched against these values exactly and case-sensitively.
     * rejectCall and rejectCallAnother hold different strings, so they match different events.
     */
    object SocketTypes {
        const val BLIND_CHATFOUND = "chatFound"
        const val BLIND_CHATDOUBLE = "doubleChat"
        const val BLIND_CHAT_REJECT = "rejectChat"
        const val BLIND_CHAT_FRIENDSHIP_REQUEST = "chatFriendshipRequest"
        const val CALL_FOUND = "callFound"
        const val NEW_LOGIN = "newLogin"
        const val FRIENDLISTREQuEST = "friendshipRequest"
        const val FRIENDLISTCHANGE = "friendListChanged"
        const val POKECALL = "newPoke"
        const val DOUBLECALL = "doubleCall"
        const val newBlindChatMessage = "newBlindChatMessage"
        const val SENDGOLDCALL = "sendGold"
        const val rejectCall = "rejectCallrejectCall"
        const val rejectCallAnother = "rejectCall"
        const val audioOn = "callEvent_audioOn"
        const val audioOff = "callEvent_audioOff"
        const val videoOn = "callEvent_videoOn"
        const val videoOff = "callEvent_videoOff"
        const val HEARTCALL = "heartCall"
        const val QBSTATUS = "QBStatus"
        const val NEW_NOTIFICATION = "newNotification"

        const val NEWConversationMessage = "newConversationMessage"
        const val ConversationMessageRead = "conversationMessageRead"
        const val ConversationMediaUnlocked = "conversationMediaUnlocked"
        const val ConversationExtended = "conversationExtended"
    }

    object SpeakerStatus {
        const val SPEAKER_SPEAKER = "SPEAKER_PHONE"
        const val BLUETOOTH = "BLUETOOTH"
        const val EARPIECE = "EARPIECE"
        const val WIRED_HEADSET = "WIRED_HEADSET"
    }

    object BundleKeys {
        const val KEY_IS_TAB_FRAGMENT = "KEY_IS_TAB_FRAGMENT"
    }

    /**
     * Codes are distinct and rise from INITIAL to HANGUP. Apart from RINGING at 5, they step by
     * ten, so any check that compares statuses by size depends on this order.
     */
    object CallStatus {
        const val CALL_STATUS_INITIAL = 0
        const val CALL_STATUS_RINGING = 5
        const val CALL_STATUS_IN_PROGRESS = 10
        const val CALL_STATUS_COMPLETED = 20
        const val CALL_STATUS_NO_ANSWER = 30
        const val CALL_STATUS_DECLINED = 40
        const val CALL_STATUS_CANCELLED = 50
        const val CALL_STATUS_HANGUP = 60
    }

    object Animations {
        const val CENTER_VIEW_SCALE = 0.7F
    }

    /**
     * Declared as Long so they can be passed straight to APIs that take Long durations without
     * conversion.
     */
    object AnimationDurations {
        const val CALL_CENTER_VIEW_ANIMATION_DURATION = 1500L
        const val CALL_PROGRESS_ANIMATION_DURATION = 1000L
    }

    /**
     * The five indices run 0 through 4 with no gaps, in the same order as the tags in
     * BottomFragments below. Index 2 is the call tab, matching CALLFRAGMENT.
     */
    object TabPositions {
        const val INDEX_NOTIFICATIONS = 0
        const val INDEX_TOPICS = 1
        const val INDEX_CALL = 2
        const val INDEX_QUESTIONS = 3
        const val INDEX_PROFILE = 4
    }

    /**
     * Unlike most codes here these are var, not const, so any code can reassign them at runtime
     * and every later comparison sees the new value.
     */
    object Message {
        var TEXT = 0
        var MEDIA = 1
    }

    object BottomFragments {
        const val NOTIFICATION = "notificationfragment"
        const val TOPICSFRAGMENT = "topicsfragment"
        const val CALLFRAGMENT = "callfragment"
        const val QUESTIONFRAGMENT = "questionfragment"
        const val PROFILEFRAGMENT = "profilefragment"
    }

    object TopicFragment {
        const val GENERAL_TOPIC = "590b52e4a60fef001aabe8b3"
        const val FAKECHANNELID = "FAKECHANNELID"
    }

    /**
     * UNKNOWN_ERROR is the only negative code, so it cannot collide with any of the positive codes
     * listed here.
     */
    object ErrorCodes {
        const val UNKNOWN_ERROR: Int = -400
        const val CONVERSATION_ALREADY_CREATED: Int = 600
        const val ADD_FRIEND_SAME_PERSON: Int = 209
        const val BLIND_MESSAGE_MAX_COUNT: Int = 800
        const val CONVERSATION_EXPIRED: Int = 604
        const val UNSUFFICIENT_GOLD_CREDIT: Int = 3000
        const val USER_NEED_NETWORK_REQUEST: Int = 9000
    }

    /**
     * RANDOM and QUESTION are typed CharSequence and are not const, so code that needs a String
     * type or a compile-time constant must use toString() on them. FRIEND, VIDEO_FRIEND and
     * LAST_CALL are const Strings.
     */
    object CallTypeText {
        val RANDOM: CharSequence = "random"
        val QUESTION: CharSequence = "question"
        const val FRIEND = "friendship"
        const val VIDEO_FRIEND = "videoFriend"
        const val LAST_CALL = "lastcall"
    }

    /**
     * All four are vars, so these key strings can be reassigned at runtime. The writer and the
     * reader of an extra only stay in step if both read them after any change.
     */
    object Permission {
        var PERMISSION_PARAMS = "PERMISSION_ACTIVITY"

        var PERMISSION_CAMERA = "PERMISSION_ACTIVITY_CAMERA"

        var PERMISSION_LOCATION = "PERMISSION_ACTIVITY_LOCATION"

        var PERMISSION_MICROPHONE = "PERMISSION_ACTIVITY_MICROPHONE"
    }

    /**
     * Mutable Longs that code can adjust at runtime. Their initial values are 14 and 8.
     */
    object Pablo {
        var INIT_CALL_TIMEOUT: Long = 14
        var INIT_EIGHT_TIMEOUT: Long = 8
    }

    object OvalBackgroundLevel {
        const val BLACK: Int = 6
    }

    /**
     * Single-method callback that callers pass to be notified when to move on.
     */
    interface NextListener {
        fun onNext()
    }

    /**
     * Only the declared constants exist. Adding one changes the ordinal of every later constant,
     * which matters only where ordinals are stored or compared.
     */
    enum class FragmentState {
        NONE, INCOMMING_CALL, WAITING_CALL, IN_CALL, CONNECTING, OUTGOING, FRIEND_CALL, PROFILE_CALL
    }

    enum class SoundType {
        HEART
    }

    enum class UserFriendState {
        ONLINE, OFFLINE
    }

    enum class FriendType {
        FRIEND, PENDING
    }

    /**
     * Used as a base unit: for example, 5 * ONE_SECOND gives 5000L.
     */
    const val ONE_SECOND = 1000L
    var isFinishButton: Boolean = false
    @JvmField var promoSku: SkuResponsePromo? = null
    @JvmField var channelList: MutableList<Channel>? = null
    var gameQuestions: List<QuestionModel>? = null
    @JvmField var subList: SkuResponse? = null

    // Callers use the function forms too.
    fun setPromoSku(promoSku: SkuResponsePromo?) { this.promoSku = promoSku }
    fun setChannelList(channelList: MutableList<Channel>?) { this.channelList = channelList }
    fun setSubList(subList: SkuResponse?) { this.subList = subList }
    var isCallProfileAvailable: Boolean = false
    var isLoggerShow: Boolean = false
    /**
     * Null until something assigns it, so readers must handle null.
     */
    var passSkus: MutableList<PassCallModelElement>? = null

    var ISPREMIUM = "IS_PREMIUM"

    var isPablo: Boolean = true
    /**
     * Keyed by String and starts empty. Putting a key that already exists replaces the earlier
     * Sku.
     */
    var subscriptionList: HashMap<String, SkuResponse.Sku> = hashMapOf()

    /**
     * Read from AppConfigObj only once, when Constants is first initialized. Later changes on that
     * side are not seen here unless this var is assigned again.
     */
    var isBeeActive: Boolean = AppConfigObj.isBeeActive()
    var isCallOnBoarding8Second: Boolean = true

    var policy: Boolean = false
    var isPromotionActive: Boolean = false

    var crashIssue: Boolean = false
    var ballonGameChannels: Boolean = false

    var campainDialog: Boolean = false

    @JvmField var FBTime: Long = 0

    // Callers use the function forms too.
    fun getFBTime() = FBTime
    var countGame: Int = 0

    var firstTimeBallonVideo: Boolean = false
    var firstTimeBallonWord: Boolean = false
    var firstTimeBallonTic: Boolean = false

    var activateVRecog = false

    var isAdsOn = true

    var claimGoldPeriod = 12

    var messagesFeature = true

    var channelsBannerPass = true
    var passActive = true
    @JvmField var QBStatus = true

    // Callers use the function forms too.
    fun getQBStatus() = QBStatus
    fun setQBStatus(QBStatus: Boolean) { this.QBStatus = QBStatus }
    var qBStatus: Boolean
        @JvmName("qBStatusValue") get() = QBStatus
        @JvmName("setQBStatusValue") set(value) { QBStatus = value }

    /**
     * Plain Int settings that any code can overwrite. The units are set by whoever reads them, not
     * here.
     */
    var campaingDuration = 24
    var MESSAGING_TIMEOUT = 24
    var MESSAGING_EXTENSION = 24
    /**
     * getSubscriptionPageCount below does not read this field, so changing it has no effect on
     * that function's result.
     */
    var subscriptionPageCount = 7
    var randomCallAdsPeriod = 4
    var randomCallAdsPeriodWomen = 3
    var secondsVoice = 10
    var loadRewardImmediate = true
    @JvmField var callGameType:CallGameType = CallGameType.None

    // Callers use the function forms too.
    fun getCallGameType() = callGameType
    var plusDialogInterval = 3L
    /**
     * Keyed by Int. Putting a key that already exists replaces the earlier GoldPromoData.
     */
    var goldPromoDataHashMap: HashMap<Int, GoldPromoData> = hashMapOf()
    /**
     * Subscription SKU by interval in months, and the store's [months, monthly price, price] by SKU.
     */
    var skuList: HashMap<Int, String> = hashMapOf()
    var subListSkuInfo: HashMap<String, ArrayList<String>> = hashMapOf()

    /**
     * Depends only on the argument: true gives 8 and false gives 7, whatever subscriptionPageCount
     * currently holds.
     */
    fun getSubscriptionPageCount(isVideoEnable: Boolean): Int {
        return if (isVideoEnable) 8 else 7
    }

    @JvmStatic
    fun createLanguages(ctx: Context): ArrayList<Language> {

        val res = ctx.resources

        var languages = ArrayList<Language>()
        languages.add(
            Language(
                res.getString(R.string.fragment_language_turkish),
                res.getString(R.string.fragment_language_turkish_short),
                R.drawable.flag_turkce, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_english),
                res.getString(R.string.fragment_language_english_short),
                R.drawable.flag_ingilizce, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_spanish),
                res.getString(R.string.fragment_language_spanish_short),
                R.drawable.flag_ispanyol, false
            )
        )

        languages.add(
            Language(
                res.getString(R.string.fragment_language_french),
                res.getString(R.string.fragment_language_french_short),
                R.drawable.lang_fr,
                false
            )
        )

        languages.add(
            Language(
                res.getString(R.string.fragment_language_arabic),
                res.getString(R.string.fragment_language_arabic_short),
                R.drawable.flag_arap, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_hindi),
                res.getString(R.string.fragment_language_hindi_short),
                R.drawable.flag_hint, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_chinese),
                res.getString(R.string.fragment_language_chinese_short),
                R.drawable.flag_china, false
            )
        )

        languages.add(
            Language(
                res.getString(R.string.fragment_language_dutch),
                res.getString(R.string.fragment_language_dutch_short),
                R.drawable.flag_netherlands, false
            )
        )

        languages.add(
            Language(
                res.getString(R.string.fragment_language_german),
                res.getString(R.string.fragment_language_german_short),
                R.drawable.flag_germany, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_italian),
                res.getString(R.string.fragment_language_italian_short),
                R.drawable.flag_italy, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_japan),
                res.getString(R.string.fragment_language_japan_short),
                R.drawable.flag_japan, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_korean),
                res.getString(R.string.fragment_language_korean_short),
                R.drawable.flag_south_korea, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_portugues),
                res.getString(R.string.fragment_language_portugues_short),
                R.drawable.flag_portugal, false
            )
        )
        languages.add(
            Language(
                res.getString(R.string.fragment_language_russian),
                res.getString(R.string.fragment_language_russian_short),
                R.drawable.flag_russia, false
            )
        )

        return languages
    }

    fun languageMap(ctx: Context): Map<String, Language> {
        val res = ctx.resources

        var languages = hashMapOf<String, Language>()

        // The Turkish and English entries here use turkey_flag and flag_uk, while createLanguages
        // uses flag_turkce and flag_ingilizce. Changing a flag therefore means editing both
        // functions.
        languages.put(
            res.getString(R.string.fragment_language_turkish_short),
            Language(
                res.getString(R.string.fragment_language_turkish),
                res.getString(R.string.fragment_language_turkish_short),
                R.drawable.turkey_flag, false
            )
        )


        languages.put(
            res.getString(R.string.fragment_language_english_short),
            Language(
                res.getString(R.string.fragment_language_english),
                res.getString(R.string.fragment_language_english_short),
                R.drawable.flag_uk, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_spanish_short),
            Language(
                res.getString(R.string.fragment_language_spanish),
                res.getString(R.string.fragment_language_spanish_short),
                R.drawable.flag_ispanyol, false
            )
        )


        languages.put(
            res.getString(R.string.fragment_language_french_short),
            Language(
                res.getString(R.string.fragment_language_french),
                res.getString(R.string.fragment_language_french_short),
                R.drawable.lang_fr, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_arabic_short),
            Language(
                res.getString(R.string.fragment_language_arabic),
                res.getString(R.string.fragment_language_arabic_short),
                R.drawable.flag_arap, false
            )
        )


        languages.put(
            res.getString(R.string.fragment_language_hindi_short),
            Language(
                res.getString(R.string.fragment_language_hindi),
                res.getString(R.string.fragment_language_hindi_short),
                R.drawable.flag_hint, false
            )
        )
        languages.put(
            res.getString(R.string.fragment_language_chinese_short),
            Language(
                res.getString(R.string.fragment_language_chinese),
                res.getString(R.string.fragment_language_chinese_short),
                R.drawable.flag_china, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_dutch_short),
            Language(
                res.getString(R.string.fragment_language_dutch),
                res.getString(R.string.fragment_language_dutch_short),
                R.drawable.flag_netherlands, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_german_short),
            Language(
                res.getString(R.string.fragment_language_german),
                res.getString(R.string.fragment_language_german_short),
                R.drawable.flag_germany, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_italian_short),
            Language(
                res.getString(R.string.fragment_language_italian),
                res.getString(R.string.fragment_language_italian_short),
                R.drawable.flag_italy, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_japan_short),
            Language(
                res.getString(R.string.fragment_language_japan),
                res.getString(R.string.fragment_language_japan_short),
                R.drawable.flag_japan, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_korean_short),
            Language(
                res.getString(R.string.fragment_language_korean),
                res.getString(R.string.fragment_language_korean_short),
                R.drawable.flag_south_korea, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_portugues_short),
            Language(
                res.getString(R.string.fragment_language_portugues),
                res.getString(R.string.fragment_language_portugues_short),
                R.drawable.flag_portugal, false
            )
        )

        languages.put(
            res.getString(R.string.fragment_language_russian_short),
            Language(
                res.getString(R.string.fragment_language_russian),
                res.getString(R.string.fragment_language_russian_short),
                R.drawable.flag_russia, false
            )
        )
        // Returned as the read-only Map type, so Kotlin callers cannot add entries without a cast.
        // Each call still builds a fresh map.
        return languages
    }

    /**
     * A single shared value for the whole process, holding whatever was written to it last.
     */
    var MESSAGE_ID = ""
}
