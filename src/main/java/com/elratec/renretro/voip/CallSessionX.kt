/*
 * Wraps a QuickBlox WebRTC session together with details about the other user, which it reads from
 * the session's user-info map. The constructor takes the caller ID and media stream manager from
 * the session. It then copies each user-info key that is present into its field, and any absent
 * key leaves that field at its default. setReceiverCaller can later overwrite some of the user
 * fields from a second map. getCallType turns the call-type text into a CallType, which isFriend
 * and isLastCall then test.
 */
package com.elratec.renretro.voip

import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.quickblox.videochat.webrtc.QBMediaStreamManager
import com.quickblox.videochat.webrtc.QBRTCSession

class CallSessionX(session: QBRTCSession) {
	var callType: CallType = CallType.RANDOM
	/**
	 * Stays 60 when the map has no duration key; a non-numeric value makes toInt throw
	 * NumberFormatException during construction.
	 */
	@JvmField var callDuration: Int = 60
	var qbId: Int = 0
	var callInitiatorUserId: String = ""
	@JvmField var callID: String = ""
	@JvmField var calledUserId: String = ""
	@JvmField var userAvatarUrl: String = ""
	@JvmField var userNickname: String = ""
	@JvmField var userScore: String = ""
	var userPremium: String = "0"
	var autoRejectFromFriend: String = "false"
	/**
	 * Set in init through String.toBoolean, which ignores case, so "TRUE" gives true but "1" or
	 * "yes" give false.
	 */
	var autoRejectFromFriendBoolean: Boolean = false

	var userBio: String = ""
	@JvmField var userID: String = ""
	var likeCount: String = ""
	var userLikeCount: String = ""
	var videoEnabled: Boolean = false
	/**
	 * True only when the premium value is exactly "1"; setReceiverCaller updates userPremium
	 * without recomputing this flag.
	 */
	@JvmField var premium: Boolean = false
	private var autoJointoken: String? = ""
	@JvmField var ticketId: String? = ""
	@JvmField var profile: UserProfile? = null

	// Callers use the function forms too.
	fun getCalledUserId() = calledUserId
	fun setProfile(profile: UserProfile?) { this.profile = profile }
	/**
	 * Set from the constructor argument, so it is non-null right after construction unless a
	 * caller assigns null later.
	 */
	@JvmField var session: QBRTCSession? = session

	@JvmField var isUseDoubleTime: Boolean = false
	var isUseAddFriend: Boolean = false
	var isUserHeart: Boolean = false

	var isSendFriendRequest: Boolean = false
	@JvmField var isFriendRequestSended: Boolean = false

	// Callers use the function forms too.
	fun getCallID() = callID
	fun getUserNickname() = userNickname
	fun getPremium() = premium
	fun getUserAvatarUrl() = userAvatarUrl
	fun getCallDuration() = callDuration
	fun getUserID() = userID
	fun getUserScore() = userScore
	fun getTicketId() = ticketId
	fun setUseDoubleTime(isUseDoubleTime: Boolean) { this.isUseDoubleTime = isUseDoubleTime }
	fun isFriendRequestSended() = isFriendRequestSended
	fun setFriendRequestSended(isFriendRequestSended: Boolean) { this.isFriendRequestSended = isFriendRequestSended }
	fun getSession() = session

	var mediaStreamManager: QBMediaStreamManager? = null

	init {
		this.mediaStreamManager = session.getMediaStreamManager()
		val userInfo = session.getUserInfo()
		qbId = session.getCallerID().toInt()
		Log.printQB("qb: $qbId")
		Log.printQB("CallSessionX: current $userInfo")
		// A null map leaves every user field at its declared default; only qbId and
		// mediaStreamManager are filled in that case.
		if (userInfo != null) {
			if (userInfo[QUICKBLOX_ATTRIBUTES_CALL_DURATION] != null) {
				callDuration = userInfo[QUICKBLOX_ATTRIBUTES_CALL_DURATION]!!.toInt()
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_CALL_TYPE] != null) {
				Log.printQB("helu2: " + userInfo[QUICKBLOX_ATTRIBUTES_CALL_TYPE] + "  " + getCallType(userInfo[QUICKBLOX_ATTRIBUTES_CALL_TYPE]!!))
				this.callType = getCallType(userInfo[QUICKBLOX_ATTRIBUTES_CALL_TYPE]!!)
			}
			// One user-id value fills three fields. setReceiverCaller later changes only userID,
			// so callInitiatorUserId and calledUserId keep the value read here.
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_ID] != null) {
				callInitiatorUserId = userInfo[QUICKBLOX_ATTRIBUTES_USER_ID]!!
				userID = userInfo[QUICKBLOX_ATTRIBUTES_USER_ID]!!
				calledUserId = userInfo[QUICKBLOX_ATTRIBUTES_USER_ID]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_CALL_ID] != null) {
				callID = userInfo[QUICKBLOX_ATTRIBUTES_CALL_ID]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL] != null) {
				userAvatarUrl = userInfo[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_NICKNAME] != null) {
				userNickname = userInfo[QUICKBLOX_ATTRIBUTES_USER_NICKNAME]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL] != null) {
				userScore = userInfo[QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_PREMIUM] != null) {
				userPremium = userInfo[QUICKBLOX_ATTRIBUTES_USER_PREMIUM]!!
				premium = userPremium == "1"
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_BIO] != null) {
				userBio = userInfo[QUICKBLOX_ATTRIBUTES_USER_BIO]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_AUTOJOIN] != null) {
				autoJointoken = userInfo[QUICKBLOX_ATTRIBUTES_AUTOJOIN]
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_TICKETID] != null) {
				ticketId = userInfo[QUICKBLOX_ATTRIBUTES_TICKETID]
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_LIKE_COUNT] != null) {
				likeCount = userInfo[QUICKBLOX_ATTRIBUTES_LIKE_COUNT].toString()
				userLikeCount = userInfo[QUICKBLOX_ATTRIBUTES_LIKE_COUNT].toString()
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_videoEnabled] != null) {
				// Only the exact lowercase text "true" enables video, so "True" gives false,
				// unlike the case-insensitive toBoolean check on the auto-reject key.
				videoEnabled = userInfo[QUICKBLOX_ATTRIBUTES_videoEnabled].toString() == "true"
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_autoRejectFromFriend] != null) {
				Log.d("CallLogicFlow", "auto: " + userInfo[QUICKBLOX_ATTRIBUTES_autoRejectFromFriend])
				autoRejectFromFriendBoolean = userInfo[QUICKBLOX_ATTRIBUTES_autoRejectFromFriend].toBoolean()
			}
			this.session = session
		}
	}


	/**
	 * Overwrites only the user fields whose keys are present, and a null map changes nothing. It
	 * never touches callID, callType, ticketId, likeCount, the premium flag or the initiator and
	 * called ids.
	 */
	fun setReceiverCaller(userInfo: Map<String, String>?) {
		if (userInfo != null) {
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_ID] != null) {
				userID = userInfo[QUICKBLOX_ATTRIBUTES_USER_ID]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL] != null) {
				userAvatarUrl = userInfo[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_NICKNAME] != null) {
				userNickname = userInfo[QUICKBLOX_ATTRIBUTES_USER_NICKNAME]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL] != null) {
				userScore = userInfo[QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_PREMIUM] != null) {
				userPremium = userInfo[QUICKBLOX_ATTRIBUTES_USER_PREMIUM]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_USER_BIO] != null) {
				userBio = userInfo[QUICKBLOX_ATTRIBUTES_USER_BIO]!!
			}
			if (userInfo[QUICKBLOX_ATTRIBUTES_videoEnabled] != null) {
				videoEnabled = userInfo[QUICKBLOX_ATTRIBUTES_videoEnabled].toString() == "true"
			}
		}
	}

	/**
	 * Only FRIEND counts; VIDEOFRIEND calls return false here.
	 */
	fun getIsFriend(): Boolean {
		return callType == CallType.FRIEND
	}

	val isFriend: Boolean get() = getIsFriend()

	val isLastCall: Boolean
		get() = callType == CallType.LASTCALL

	/**
	 * Comparisons are exact and case-sensitive, so "Friendship" or any unknown text falls through
	 * to RANDOM, the same result as the RANDOM constant; QUESTION is never returned.
	 */
	fun getCallType(callType: String): CallType {
		if (callType == "friendship") {
			return CallType.FRIEND
		}
		if (callType == Constants.CallTypeText.RANDOM) {
			return CallType.RANDOM
		}
		if (callType == "lastcall") {
			return CallType.LASTCALL
		}
		if (callType == "videoFriend") {
			return CallType.VIDEOFRIEND
		}
		return CallType.RANDOM
	}

	/**
	 * Includes the session and the private auto-join token, but leaves out profile, likeCount,
	 * videoEnabled and the auto-reject fields.
	 */
	override fun toString(): String {
		return "CallSessionX(callType=$callType, callDuration=$callDuration, qbId=$qbId, callInitiatorUserId='$callInitiatorUserId', callID='$callID', calledUserId='$calledUserId', userAvatarUrl='$userAvatarUrl', userNickname='$userNickname', userScore='$userScore', userPremium='$userPremium', userBio='$userBio', userID='$userID', premium=$premium, autoJointoken=$autoJointoken, ticketId=$ticketId, session=$session, isUseDoubleTime=$isUseDoubleTime, isUseAddFriend=$isUseAddFriend, isUserHeart=$isUserHeart, isSendFriendRequest=$isSendFriendRequest)"
	}


}
