/*
 * Defines the keys under which call and caller details travel in a QuickBlox session's user-info
 * string map; CallSessionX reads these keys from incoming sessions to fill its fields.
 */
package com.lorlalor.renretro.voip

val QUICKBLOX_ATTRIBUTES_CALL_TYPE = "callType"
val QUICKBLOX_ATTRIBUTES_CALL_QUESTION = "question"
val QUICKBLOX_ATTRIBUTES_CALL_DURATION = "duration"
val QUICKBLOX_ATTRIBUTES_CALL_ID = "callID"

val QUICKBLOX_ATTRIBUTES_USER_ID = "userID"
val QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL = "avatar"
val QUICKBLOX_ATTRIBUTES_USER_NICKNAME = "nickname"
val QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL = "level"
val QUICKBLOX_ATTRIBUTES_USER_BIO = "bio"
val QUICKBLOX_ATTRIBUTES_AUTOJOIN = "autojointoken"
val QUICKBLOX_ATTRIBUTES_TICKETID = "ticketID"
/**
 * CallSessionX's init treats only the exact value "1" as premium.
 */
val QUICKBLOX_ATTRIBUTES_USER_PREMIUM = "premium"
