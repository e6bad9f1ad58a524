/*
 * Keeps app-wide remote configuration as a flat string map and turns its entries into typed
 * settings with fallbacks. passConfig fills map from a list of AppConfig entries, and every getter
 * then looks up its key and returns a hard-coded default when the key is absent, so reads made
 * before passConfig see only defaults. Boolean getters go through String.toBoolean, Int getters
 * through toInt, and some return the raw text. passGold separately derives the promotion flag from
 * SKUs, and model feeds the device-maker check.
 */
package com.elratec.renretro.utils

import com.elratec.renretro.model.AppConfig
import com.elratec.renretro.model.gold.GoldSkus

object AppConfigObj {

    /**
     * Values are stored as text keyed by config key; passConfig adds and overwrites entries but
     * never removes them, so keys from an earlier call persist.
     */
    var map:HashMap<String,String> = HashMap()
    var model = ""
    const val centrifugeTYPE = "centrifuge"
    const val scaleDroneTYPE = "scaledrone"
    var rejectGoldAcceptSetting = true

    /**
     * Each entry is stored under its key, so a later entry with the same key replaces an earlier
     * one.
     */
    fun passConfig(appConfigList: List<AppConfig>){
        for (config in appConfigList){
            // Doubles are truncated before conversion to text, so 5.0 becomes "5" rather than
            // "5.0" and the Int getters can parse it; 5.7 would also become "5".
            if(config.value is Double){
                map[config.key] = config.value.toInt().toString()
            } else {
                map[config.key] = config.value.toString()
            }
        }
    }

    /**
     * Returns the raw stored text, or the literal "not" when the key is missing.
     */
    fun getConfig(key:String):String {
        return map[key] ?: "not"
    }

    fun getFeaturePhoto():Boolean{
        Log.v("FEATUREPHOTO","getFeaturePhoto $map")
        // toBoolean yields true only for "true" in any letter case; any other text, such as "1" or
        // "yes", reads as false, the same as a missing key here.
        return if(map["featue_photo_is_open"] != null){
            Log.v("FEATUREPHOTO","${map["featue_photo_is_open"]!!} - ${map["featue_photo_is_open"]!!.toBoolean()}")
            map["featue_photo_is_open"]!!.toBoolean()
        } else {
            false
        }
    }

    fun getFeatureRead():Boolean{
        return if(map["featue_read_is_open"] != null){
            map["featue_read_is_open"]!!.toBoolean()
        } else {
            false
        }
    }

    /**
     * Unlike the feature flags above, a missing key here means enabled.
     */
    fun getTurnServerConfig():Boolean{
        return if(map["AND_QB_TURNSERVER"] != null){
            map["AND_QB_TURNSERVER"]!!.toBoolean()
        } else {
            true
        }
    }

    fun getVoiceServiceEnable():Boolean{
        return if(map["and_voice_service_enabled"] != null){
            map["and_voice_service_enabled"]!!.toBoolean()
        } else {
            true
        }
    }

    fun isBeeActive():Boolean{
        return if(map["and_active_bee_version"] != null){
            // Only the part before the first dot is compared, so "4797.3" matches and "4798" does
            // not; a non-numeric leading part makes toInt throw NumberFormatException.
            val intSelector = map["and_active_bee_version"]!!.split(".")[0].toInt()
            val activeBeeInt = 4797

            activeBeeInt == intSelector

        } else {
            false
        }
    }



    fun isNearByChannelActive():Boolean{
        return if(map["and_active_nearby_channel"] != null){
            map["and_active_nearby_channel"]!!.toBoolean()
        } else {
            false
        }
    }

    fun getChatServiceEnable():Boolean{
        return if(map["and_chat_service_enabled"] != null){
            map["and_chat_service_enabled"]!!.toBoolean()
        } else {
            true
        }
    }

    fun getLastChange():Boolean{
        return if(map["AND_LASTCHANCE"] != null){
            map["AND_LASTCHANCE"]!!.toBoolean()
        } else {
            false
        }
    }

    fun isFemaleShowAds():Boolean{
        return if(map["AND_FEMALE_SHOW_ADS"] != null){
            map["AND_FEMALE_SHOW_ADS"]!!.toBoolean()
        } else {
            true
        }
    }

    fun QBStatus():Boolean{
        return if(map["QBStatus"] != null){
            map["QBStatus"]!!.toBoolean()
        } else {
            true
        }
    }

    fun homeBannerStatus():Boolean{
        return if(map["homeBannerStatus"] != null){
            map["homeBannerStatus"]!!.toBoolean()
        } else {
            false
        }
    }

    fun homeBannerTitleTr():String{
        return if(map["homeBannerTitle_tr"] != null){
            map["homeBannerTitle_tr"]!!
        } else {
            ""
        }
    }

    fun homeBannerTitleEn():String{
        return if(map["homeBannerTitle_en"] != null){
            map["homeBannerTitle_en"]!!
        } else {
            ""
        }
    }

    fun homeBannerDescTr():String{
        return if(map["homeBannerDescription_tr"] != null){
            map["homeBannerDescription_tr"]!!
        } else {
            ""
        }
    }

    fun homeBannerDescEn():String{
        return if(map["homeBannerDescription_en"] != null){
            map["homeBannerDescription_en"]!!
        } else {
            ""
        }
    }

    fun isRejectCallAnotherActive():Boolean{
        return if(map["isActiveCallRejectInitiator"] != null){
            map["isActiveCallRejectInitiator"]!!.toBoolean()
        } else {
            false
        }
    }

    /**
     * A stored value that is not a plain integer, such as "4.5", makes toInt throw
     * NumberFormatException instead of falling back to 4.
     */
    fun getTimeOut():Int{
        return if(map["auto_call_timeout"] != null){
            map["auto_call_timeout"]!!.toInt()
        } else {
            4
        }
    }

    fun getAdsShowPeriod():Int{
        return if(map["ADS_SHOW_PERIOD"]!= null){
            map["ADS_SHOW_PERIOD"]!!.toInt()
        } else {
            5
        }
    }

    fun getRewardClaimPeriod():Int{
        return if(map["REWARD_CLAIM_PERIOD"]!= null){
            map["REWARD_CLAIM_PERIOD"]!!.toInt()
        } else {
            12
        }
    }

    fun getBlindMessageTimeOut():Int{
        return if(map["blind_chat_auto_message_timeout"]!= null){
            map["blind_chat_auto_message_timeout"]!!.toInt()
        } else {
            4
        }
    }

    fun getBlindMessageAdsCount():Int{
        return if(map["CHAT_ADS_SHOW_PERIOD"]!= null){
            map["CHAT_ADS_SHOW_PERIOD"]!!.toInt()
        } else {
            5
        }
    }

    fun getChatThreshold():Int{
        return if(map["blind_chat_delete_hour_threshold"]!= null){
            map["blind_chat_delete_hour_threshold"]!!.toInt()
        } else {
            12
        }
    }


    /**
     * The premium limits are returned as text, defaulting to "20", with no numeric check.
     */
    fun getDoubleTimeLimit():String{
        return if(map["premium_double_time"]!= null){
            map["premium_double_time"]!!
        } else {
            "20"
        }
    }

    fun getAddFriendLimit():String{
        return if(map["premium_add_friend"]!= null){
            map["premium_add_friend"]!!
        } else {
            "20"
        }
    }

    fun getPassLimit():String{
        return if(map["premium_pass_call_limit"]!= null){
            map["premium_pass_call_limit"]!!
        } else {
            "20"
        }
    }

    fun getSocketType():String{
        return if(map["prod_client_socket_type"]!= null){
            // Any stored value other than exactly "centrifuge" selects scaledrone, while a missing
            // key selects centrifuge.
            when(map["prod_client_socket_type"].toString()){
                centrifugeTYPE -> centrifugeTYPE
                else -> scaleDroneTYPE
            }
        } else {
            centrifugeTYPE
        }
    }

    fun getRejectCount():String{
        return if(map["plus_reject_limit"]!= null){
            map["plus_reject_limit"]!!
        } else {
            "20"
        }
    }

    fun getLanguageList():String{
        return if(map["language_list"]!= null){
            map["language_list"]!!
        } else {
            "en-tr-in"
        }
    }

    /**
     * Unrecognised text and a missing key both give AVATAR, so NONE results only from the exact
     * value "none".
     */
    fun getBannerType(): BannerViewState {
        return if(map["channels_banner"]!= null){
            when(map["channels_banner"]!!) {
                "gold" -> BannerViewState.GOLD
                "avatar" -> BannerViewState.AVATAR
                "gift_time" -> BannerViewState.GIFT_TIME
                "none" -> BannerViewState.NONE
                else -> {
                    BannerViewState.AVATAR
                }
            }
        } else {
            BannerViewState.AVATAR
        }
    }


    /**
     * Set by passGold; true when at least one SKU from its latest call had a positive promotion
     * value.
     */
    var promotion = false

    fun passGold(goldSkus: GoldSkus) {
        // Reset first so a SKU list without promotions clears a flag left by an earlier call.
        promotion = false
        for (i in goldSkus.skus) {
            Log.printGold("${i.promotion} ${i.isHavePromotion}")

            // Only positive values write the flag, and they always write true, so a later SKU
            // cannot clear it; promotions 0, 15, 0 give true.
            if (i.promotion > 0) {
                promotion = i.promotion > 0
            }
        }
    }


    fun isVideoCallEnableForPlust():Boolean{
        return if(map["premium_video_call_enable"]!= null){
            map["premium_video_call_enable"]!!.toBoolean()
        } else {
            false
        }
    }

    fun isVideoCallEnable():Boolean{
        return if(map["and_video_call_all_users_enable"]!= null){
            map["and_video_call_all_users_enable"]!!.toBoolean()
        } else {
            false
        }
    }

    /**
     * model starts empty, so this is false until a caller assigns it; the prefix check is
     * case-sensitive.
     */
    fun isHuawei() :Boolean{
        return model.startsWith("HUAWEI")
    }

    fun isShowFinishButton():Boolean{
        return if(map["and_outgoing_finish_button_show"]!= null){
            map["and_outgoing_finish_button_show"]!!.toBoolean()
        } else {
            false
        }
    }

    // Property forms of the getters above, as callers read them.
    val socketType: String
        /**
         * Each getter needs its own JVM name because the default one, such as getSocketType, would
         * clash with the existing function of the same signature; both routes return the same
         * value.
         */
        @JvmName("socketTypeValue") get() = getSocketType()
    val rejectCount: String
        @JvmName("rejectCountValue") get() = getRejectCount()
    val doubleTimeLimit: String
        @JvmName("doubleTimeLimitValue") get() = getDoubleTimeLimit()
    val addFriendLimit: String
        @JvmName("addFriendLimitValue") get() = getAddFriendLimit()
    val passLimit: String
        @JvmName("passLimitValue") get() = getPassLimit()
    val chatServiceEnable: Boolean
        @JvmName("chatServiceEnableValue") get() = getChatServiceEnable()
    val lastChange: Boolean
        @JvmName("lastChangeValue") get() = getLastChange()
    val timeOut: Int
        @JvmName("timeOutValue") get() = getTimeOut()
    val featureRead: Boolean
        @JvmName("featureReadValue") get() = getFeatureRead()
    val blindMessageAdsCount: Int
        @JvmName("blindMessageAdsCountValue") get() = getBlindMessageAdsCount()
}
