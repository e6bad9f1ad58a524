/*
 * Holds one call's details and the other party's profile, copied out of a QuickBlox session's
 * user-info map when the object is built. The constructor fills the fields once from the session,
 * and a missing key leaves that field's default. setReceiverCaller can later overwrite the profile
 * fields from another map. The flags have no logic here.
 */
package com.lorlalor.renretro.voip

import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.quickblox.videochat.webrtc.QBRTCSession

class CallSessionX(session: QBRTCSession?) {
    var callType: CallType = CallType.RANDOM

    var isUseDoubleTime = false
    var isUseAddFriend = false
    var isUserHeart = false
    var isSendFriendRequest = false
    var isFriendRequestSended = false


    /**
     * Default of 60 stays when the duration key is missing or not an integer.
     */
    var callDuration:Int = 60
    /**
     * callInitiatorUserId, calledUserId and userID all get the same USER_ID value in init, but
     * setReceiverCaller changes only userID.
     */
    var callInitiatorUserId: String = ""

    var callID: String = ""

    var calledUserId: String = ""

    var userAvatarUrl: String = ""

    var userNickname: String = ""

    var userScore: String = ""

    var userBio: String = ""

    var userID: String = ""

    var qbId:Int = 0

    var premium:Boolean = false

    private var autoJointoken: String? = ""

    var ticketId: String? = ""

    /**
     * Raw flag string; premium is derived from it only in init, so a later setReceiverCaller
     * change leaves premium as it was.
     */
    var userPremium =  "0"
    /**
     * Stays null when the constructor gets null; otherwise it is assigned only after every
     * attribute has been read.
     */
    var session: QBRTCSession? = null




    val isFriend: Boolean
        /**
         * The JvmName makes Java callers see getIsFriend() rather than isFriend().
         */
        @JvmName("getIsFriend") get() = this.callType == CallType.FRIEND




    /**
     * A null session skips everything, so every field keeps its default.
     */
    init {
        if (session !=null){
            val userInfo = session.userInfo
            qbId = session.callerID

            Log.printQB("qb: ${qbId}")


            Log.printQB("CallSessionX: current $userInfo")
            // "90" gives 90; "abc" or "" gives null from toIntOrNull, so 60 stays.
            userInfo[QUICKBLOX_ATTRIBUTES_CALL_DURATION]?.toIntOrNull()?.let { callDuration = it }
            userInfo[QUICKBLOX_ATTRIBUTES_CALL_TYPE]?.let {
                Log.printQB("helu2: ${it}  ${getCallType(it)}")
                callType = getCallType(it)
            }


            userInfo[QUICKBLOX_ATTRIBUTES_USER_ID]?.let {
                callInitiatorUserId = it
                userID = it
                calledUserId = it
            }
            userInfo[QUICKBLOX_ATTRIBUTES_CALL_ID]?.let { callID = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL]?.let { userAvatarUrl = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_NICKNAME]?.let { userNickname = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL]?.let { userScore = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_PREMIUM]?.let { userPremium = it
                // "1" gives true; "true" or "0" gives false.
                premium = (userPremium == "1")
            }
            userInfo[QUICKBLOX_ATTRIBUTES_USER_BIO]?.let { userBio = it}

            userInfo[QUICKBLOX_ATTRIBUTES_AUTOJOIN]?.let { autoJointoken = it}
            userInfo[QUICKBLOX_ATTRIBUTES_TICKETID]?.let { ticketId = it}

            this.session = session

        }

    }

    /**
     * Copies only the keys present, so absent keys keep the current values, and a null map changes
     * nothing.
     */
    fun setReceiverCaller(userInfo: Map<String, String>? ){
        if (userInfo!=null){
            userInfo[QUICKBLOX_ATTRIBUTES_USER_ID]?.let { userID = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL]?.let { userAvatarUrl = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_NICKNAME]?.let { userNickname = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL]?.let { userScore = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_PREMIUM]?.let { userPremium = it}
            userInfo[QUICKBLOX_ATTRIBUTES_USER_BIO]?.let { userBio = it}
        }
    }

    /**
     * Unknown or unmatched strings fall back to RANDOM, so QUESTION is never returned here.
     */
    fun getCallType(callType:String): CallType {
        val callTypeString = callType
        var callTypeNew = when(callTypeString){
            "friendship" -> CallType.FRIEND
            Constants.CallTypeText.RANDOM -> CallType.RANDOM
            "lastcall" -> CallType.LASTCALL

            else -> CallType.RANDOM
        }
        return callTypeNew
    }

    /**
     * Lists the private autoJointoken but leaves out isFriendRequestSended.
     */
    override fun toString(): String {
        return "CallSessionX(callType=$callType, callDuration=$callDuration, qbId=$qbId, callInitiatorUserId='$callInitiatorUserId', callID='$callID', calledUserId='$calledUserId', userAvatarUrl='$userAvatarUrl', userNickname='$userNickname', userScore='$userScore', userPremium='$userPremium', userBio='$userBio', userID='$userID', premium=$premium, autoJointoken=$autoJointoken, ticketId=$ticketId, session=$session, isUseDoubleTime=$isUseDoubleTime, isUseAddFriend=$isUseAddFriend, isUserHeart=$isUserHeart, isSendFriendRequest=$isSendFriendRequest)"
    }


}
