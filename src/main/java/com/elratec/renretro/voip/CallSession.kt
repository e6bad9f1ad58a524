package com.elratec.renretro.voip

/**
 * These strings are the attribute keys written and read. Renaming a value breaks matching with
 * existing data.
 */
val QUICKBLOX_ATTRIBUTES_USER_ID = "userID"
val QUICKBLOX_ATTRIBUTES_USER_NICKNAME = "nickname"
val QUICKBLOX_ATTRIBUTES_USER_BIO = "bio"
val QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL = "level"
val QUICKBLOX_ATTRIBUTES_CALL_QUESTION = "question"
val QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL = "avatar"
val QUICKBLOX_ATTRIBUTES_USER_PREMIUM = "premium"
val QUICKBLOX_ATTRIBUTES_LIKE_COUNT = "likeCount"
val QUICKBLOX_ATTRIBUTES_TICKETID = "ticketID"
val QUICKBLOX_ATTRIBUTES_CALL_ID = "callID"
val QUICKBLOX_ATTRIBUTES_AUTOJOIN = "autojointoken"
val QUICKBLOX_ATTRIBUTES_videoEnabled = "videoEnabled"
val QUICKBLOX_ATTRIBUTES_autoRejectFromFriend = "autoRejectFromFriend"
val QUICKBLOX_ATTRIBUTES_CALL_DURATION = "duration"
val QUICKBLOX_ATTRIBUTES_CALL_TYPE = "callType"
