package com.elratec.renretro.qbimp

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.BIDApp
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.extentions.tooString
import com.elratec.renretro.model.Call
import com.elratec.renretro.model.CallCreateResponse
import com.elratec.renretro.model.CallItem
import com.elratec.renretro.model.CallPostData
import com.elratec.renretro.model.CallQueueItem
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.gold.ContainerLastChance
import com.elratec.renretro.model.pablo.CallObject
import com.elratec.renretro.model.pablo.RemoveTicket
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.QBCallManagerKt.CallTypeX
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_AUTOJOIN
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_CALL_DURATION
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_CALL_ID
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_CALL_TYPE
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_TICKETID
import com.quickblox.videochat.webrtc.QBRTCClient
import com.quickblox.videochat.webrtc.QBRTCMediaConfig
import com.quickblox.videochat.webrtc.QBRTCSession
import com.quickblox.videochat.webrtc.QBRTCTypes

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds three independent session slots: active, pending and last. Setting one never changes the
 * others, except setEndSession, which moves from active to last.
 */
object QBCallManager {
    private var activeCallSession : CallSessionX?= null
    private var pendingCallSession : CallSessionX?= null
    private var lastCallSession: CallSessionX ?= null

    // Fields with plain get/set functions beside them: callers use both forms.
    @JvmField var ticketID = ""
    @JvmField var retryCount = 0
    const val TAG = "OBJQBCallManager"
    @JvmField var isRetryActive = true
    var retryMaxCount = 4
    @get:JvmName("activeSessionValue")
    val activeSession : CallSessionX?
        get() = activeCallSession
    @get:JvmName("endSessionValue")
    val endSession : CallSessionX?
        get() = lastCallSession

    fun getTicketID() = ticketID
    fun setTicketID(ticketID: String) { this.ticketID = ticketID }
    fun getRetryCount() = retryCount
    fun setRetryCount(retryCount: Int) { this.retryCount = retryCount }
    fun setRetryActive(isRetryActive: Boolean) { this.isRetryActive = isRetryActive }
    fun getActiveSession() = activeCallSession
    fun getEndSession() = lastCallSession

    internal var friendCallUserInfo : Map<String, String>? = null

    /**
     * Raised by onAcceptFriendCall and lowered only by onClearPassCloseFlow. The setter is
     * private, so those two methods are the only writers.
     */
    @get:JvmName("passCloseFlowValue")
    var passCloseFlow = false
        private set
    @get:JvmName("pendingSessionValue")
    val pendingSession : CallSessionX?
        get() = pendingCallSession

    fun getPassCloseFlow() = passCloseFlow
    fun getPendingSession() = pendingCallSession
    /**
     * Never returns null. When no friend call info is stored, a new empty map is returned on each
     * read.
     */
    @get:JvmName("friendUserInfoValue")
    val friendUserInfo : Map<String, String>
        get() = friendCallUserInfo ?: HashMap()
    @JvmField var callAcceptByUser : Map<String, String>? = null
    @JvmField var onCallService : OnCallReceive?= null
    @JvmField var onCallFriendService : OnCallFriendCallReceive?= null
    private var onVideoCallFriendService : OnVideoFriendCallReceive?= null
    var onCallLastCallReceive : OnCallLastCallReceive?= null
    @JvmField var lastCallOnAnswered: LastCallAnswered ? = null

    fun getFriendUserInfo() = friendUserInfo
    fun getCallAcceptByUser() = callAcceptByUser
    fun setCallAcceptByUser(callAcceptByUser: Map<String, String>?) { this.callAcceptByUser = callAcceptByUser }
    fun getOnCallService() = onCallService
    fun setOnCallService(onCallService: OnCallReceive?) { this.onCallService = onCallService }
    fun setOnCallFriendService(onCallFriendService: OnCallFriendCallReceive?) { this.onCallFriendService = onCallFriendService }
    fun setLastCallOnAnswered(lastCallOnAnswered: LastCallAnswered?) { this.lastCallOnAnswered = lastCallOnAnswered }
    /**
     * Written only through setVideoState. The random video flow in pabloStartCall sets it to true.
     */
    @get:JvmName("isVideoOnValue")
    var isVideoOn: Boolean = false
        private set

    fun isVideoOn() = isVideoOn
    /**
     * Method for call with last call flow
     *
     * @param containerLastChance The last call info of the user that we want to call
     * @param isVideo Whether the call is a video call
     * @param user The info of user
     * @param friendCallManager Callback for call status
     */
    fun callSecondChance(containerLastChance : ContainerLastChance, isVideo: Boolean = false,
                         user: User, friendCallManager: FriendCallManager) {
        BIDReporter.reportCallInitiated("WithSecondChance")
        // The stored last-call record is reused, so the new call keeps the previous call's object
        // ID, initiator, receiver and duration.
        val call = Call.Builder.build().initiatorUser(containerLastChance.getLastCall().getInitiator())
                .objectID(containerLastChance.getLastCall().get_id())
                .receivedUser(containerLastChance.getLastCall().getReceiver())
                .callType(Call.FoundFrom.FoundFromLastChance)
                .duration(containerLastChance.getLastCall().getDuration())
                .get()
        // This call is typed FoundFromLastChance, so these token values are never copied into the
        // call attributes.
        call.setAutoJoinToken("","")

        val receiverQbID =  containerLastChance.getLastCall().getReceiverVoiceId().toInt()
        friendCallUserInfo = if (isVideo){
            callUserWithCallObject(call, receiverQbID, user, QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO)
        }else{
            callUserWithCallObject(call, receiverQbID, user)
        }
        friendCallUserInfo?.let {
            friendCallManager.startCall(HashMap(it))
        }
    }

    /**
     * These are static setters on QBRTCMediaConfig, so they change shared media settings rather
     * than any single session.
     */
    fun qbVideoConfigurations() {
        val quality =  QBRTCMediaConfig.VideoQuality.HD_VIDEO
        val videoCodec = QBRTCMediaConfig.VideoCodec.VP9
        val videoWidth = QBRTCMediaConfig.VideoQuality.HD_VIDEO.width
        val videoHeight = QBRTCMediaConfig.VideoQuality.HD_VIDEO.height
        QBRTCMediaConfig.setVideoWidth(1920)
        QBRTCMediaConfig.setVideoHeight(1080)
        QBRTCMediaConfig.setAudioProcessingEnabled(true)
        QBRTCMediaConfig.setAudioCodec(QBRTCMediaConfig.AudioCodec.ISAC)
        QBRTCMediaConfig.setAudioStartBitrate(2000)
        QBRTCMediaConfig.setUseBuildInAEC(true)
        QBRTCMediaConfig.setUseOpenSLES(true)
        QBRTCMediaConfig.setVideoStartBitrate(2000)
        QBRTCMediaConfig.setVideoHWAcceleration(false)
        QBRTCMediaConfig.setVideoFps(60)
    }

    /**
     * Method for call with friend flow.
     *
     * @param userFriend The friend user info that we want to call
     * @param user The info of user
     * @param friendCallManager Callback for call status
     */
    fun callUserFriend(api : ApiRepository, userFriend: UserFriend, user: User, friendCallManager: FriendCallManager) {
        BIDReporter.reportCallInitiated("WithFriend")
        BIDAppReporter.getInstance().reportInitiateCall()
        Log.printFriendFlow("CallStart: "+userFriend.getNickname())
        val call : Call?
        val qbUser = com.elratec.renretro.model.User()

        qbUser.apply {
            this.avatar = userFriend.getAvatar()
            this.level = userFriend.getLevel()
            this.nickname = userFriend.getNickname()
            this.objectId = userFriend.getId()
            this.isPremium = userFriend.isOnline()
        }
        // If the friend has no voice ID, no call is created and the error callback gets a fixed
        // user-facing message instead.
        userFriend.getVoiceId()?.let {  it.toInt() }?.let {
            qbUser.voipID = it

            call = Call.Builder.build().initiatorUser(user.get_id())
                    .receiverUser(qbUser)
                    .callType(Call.FoundFrom.FoundFromFriendShip).get()

            val data = CallPostData(call)
            Log.printFriendFlow("CallPOstData: "+data)
            api.createACall(data, object : ResponseListener<CallCreateResponse?>{
                override fun onResponseSuccess(objectT: CallCreateResponse?) {
                    Log.printFriendFlow("createACall:onResponseSuccess "+objectT)
                    // A null response ends the flow silently: neither startCall nor error is
                    // called on friendCallManager.
                    objectT?.apply {
                        val theCall = this.call
                        val receiverVoiceID = this.receiverVoiceId
                        friendCallUserInfo = callUserWithCallObject(theCall, receiverVoiceID.toInt(), user)
                        friendCallUserInfo?.let {
                            friendCallManager.startCall(HashMap(it))
                        }
                    }
                }
                // The callback receives only the numeric error code, as a string. The Throwable is
                // dropped.
                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    friendCallManager.error("$errorCode")


                }

                override fun loading(isLoading: Boolean) {
                }
            })

        } ?: run {
            friendCallManager.error("Şu anda arama yapılamıyor!")
        }
    }

    /**
     * Method for video call with friend flow.
     *
     * @param userFriend The friend user info that we want to call
     * @param user The info of user
     * @param friendCallManager Callback for call status
     */

    fun videoCallUserFriend(api : ApiRepository, userFriend: UserFriend, user: User, friendCallManager: FriendCallManager) {
        BIDReporter.reportCallInitiated("WithFriend")
        BIDAppReporter.getInstance().reportInitiateCall()
        Log.printFriendFlow("CallStart: "+userFriend.getNickname())
        val call : Call?
        val qbUser = com.elratec.renretro.model.User()
        qbUser.apply {
            this.avatar = userFriend.getAvatar()
            this.level = userFriend.getLevel()
            this.nickname = userFriend.getNickname()
            this.objectId = userFriend.getId()
            this.isPremium = userFriend.isOnline()
        }
        // If the friend has no voice ID, no call is created and the error callback gets a fixed
        // user-facing message instead.
        userFriend.getVoiceId()?.let {  it.toInt() }?.let {
            qbUser.voipID = it

            call = Call.Builder.build().initiatorUser(user.get_id())
                    .receiverUser(qbUser)
                    .callType(Call.FoundFrom.FoundFromVideoCall).get()

            val data = CallPostData(call)
            Log.printFriendFlow("CallPOstData: "+data)
            api.createACall(data, object : ResponseListener<CallCreateResponse?>{
                override fun onResponseSuccess(objectT: CallCreateResponse?) {
                    Log.printFriendFlow("createACall:onResponseSuccess "+objectT)
                    // A null response ends the flow silently: neither startCall nor error is
                    // called on friendCallManager.
                    objectT?.apply {

                        val theCall = this.call
                        val receiverVoiceID = this.receiverVoiceId
                        friendCallUserInfo = callUserWithCallObject(theCall, receiverVoiceID.toInt(), user, QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO)
                        friendCallUserInfo?.let {
                            friendCallManager.startCall(HashMap(it))
                        }
                    }
                }
                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    Log.v("QBVideo", "errorCode: "+errorCode)
                    friendCallManager.error( "$errorCode")

                }

                override fun loading(isLoading: Boolean) {
                }
            })

        } ?: run {
            friendCallManager.error("Şu anda arama yapılamıyor!")
        }
    }

    /**
     * Method for call after random call queue has been answered.
     *
     * @param callObject: The object for call that created by server after call queue has been answered.
     * @param callToken: The token of random call.
     * @param ticketId: The ticket ID of user's queue for checking if the call is currently active call of the user.
     * @param user: The info of user
     */

    fun pabloStartCall(callObject: CallObject, callToken : String, ticketId: String, user: User) : Map<String, String> {
        val theCall = Call.Builder(callObject).get()
        val initiator = CallQueueItem()
        initiator.isOnline = true
        initiator.type = callObject.getType()
        initiator.userID = callObject.getInitiator()
        initiator.userVoipID = callObject.getInitiatorVoiceId()

        // The server's initiator is stored as this call's receiver user, so callUserWithCallObject
        // resolves the opponent through receiverQBID. The initiator ID is then set separately.
        theCall.setReceiverUser(CallItem(initiator).getUser())
        theCall.setAutoJoinToken(callToken,ticketId)
        theCall.setInitiatorID(callObject.getInitiator())

        val receiverQBID = callObject.getReceiverVoiceId().toInt()
        val callType =  CallTypeX.RANDOM_CALL
        val theCallUserInfo: Map<String, String>
        // Video is used only when the game type is RandomVideo and the call type's string form is
        // exactly "random". The video state is set to true before the session is created. Nothing
        // in this method sets it back to false.
        theCallUserInfo= if(Constants.callGameType == CallGameType.RandomVideo &&theCall.getCallType().toString() == "random"){
            setVideoState(true)
            callUserWithCallObject(theCall, receiverQBID, user, QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO)
        }else{
            callUserWithCallObject(theCall, receiverQBID, user)
        }
        return theCallUserInfo
    }

    /**
     * Creates a new QuickBlox session with the receiver as opponent, makes it the current session and returns the user info attributes of the call.
     */
    fun callUserWithCallObject(call: Call, receiverVoiceID: Int, user: User, conferenceType : QBRTCTypes.QBConferenceType = QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO) : Map<String, String> {
        val opponents = ArrayList<Int>()
        call.getReceiverUser()?.let {
            val receiverID = call.receiverQBID(receiverVoiceID)
            opponents.add(receiverID)
        } ?: run {
            opponents.add(receiverVoiceID)
        }
        val userInfo  = user.toUserInfo(isVideo = conferenceType == QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO).toMutableMap()
        userInfo[QUICKBLOX_ATTRIBUTES_CALL_DURATION] = call.getDuration().toString()
        userInfo[QUICKBLOX_ATTRIBUTES_CALL_ID] = call.getObjectID().toString()
        userInfo[QUICKBLOX_ATTRIBUTES_CALL_TYPE] = call.getCallType().toString()
        // Only random-queue calls carry the auto-join token and ticket ID in the attributes. Other
        // flows, including last-chance calls built with blank tokens, never send them.
        if (call.getCallType() == Call.FoundFrom.FoundFromRandom) {
            userInfo[QUICKBLOX_ATTRIBUTES_AUTOJOIN] = call.getAutoJoinToken()
            userInfo[QUICKBLOX_ATTRIBUTES_TICKETID] = call.getTicketId()
        }
        Log.v(TAG, userInfo.toString())
        val newQbRtcSession = QBRTCClient.getInstance(BIDApp.getInstance())
                .createNewSessionWithOpponents(opponents, conferenceType)
        Log.v(TAG, "newQbRtcSession: ${newQbRtcSession.tooString()}")
        // Each call replaces the manager's current QuickBlox session, so the session created last
        // is the one tracked.
        BIDWebRtcSessionManager.setCurrentSession(newQbRtcSession)
        return userInfo
    }

    /**
     * Click event for answering active call by the receiver.
     *
     * Hangs up the pending session if its ticket ID doesn't match the current ticket ID.
     */
    fun clickOnCallReceive() {
        Log.v(TAG, onCallService.toString())
        // With no pending session this does nothing. A pending session whose ticket ID differs
        // from ticketID is hung up with no extra user info, and onCallService is not notified.
        pendingCallSession?.apply {
            if (ticketID == this.getTicketId()){
                Log.printSession("clickOnCallReceive")
                onCallService?.receive()
            }
            else {
                pendingCallSession?.getSession()?.hangUp(HashMap())
            }

        }
    }

    /**
     * Click event for answering friend user call by the receiver.
     */
    fun showFriendCallReceive() {
        Log.v(TAG, onCallFriendService.toString())
        onCallFriendService?.showFriendCall()
    }

    /**
     * Cancels incoming friend user call by the receiver.
     */
    fun cancelFriendCall() {
        Log.v(TAG, onCallFriendService.toString())
        onCallFriendService?.cancelFriendCall()
    }

    /**
     * Click event for answering friend user video call by the receiver.
     */
    fun showFriendVideoCallReceive() {
        Log.v(TAG, onVideoCallFriendService.toString())
        onVideoCallFriendService?.showFriendVideoCall()
    }

    /**
     * Cancels incoming friend user video call by the receiver.
     */
    fun cancelFriendVideoCall() {
        Log.v(TAG, onVideoCallFriendService.toString())
        onVideoCallFriendService?.cancelFriendVideoCall()
    }

    /**
     * Click event for answering last user call by the receiver.
     */
    fun showLastCallReceive() {
        Log.v(TAG, onCallLastCallReceive.toString())
        onCallLastCallReceive?.showLastCall()
    }


    /**
     * Cancels incoming user last call by the receiver.
     */
    fun cancelLastCall() {
        Log.v(TAG, onCallLastCallReceive.toString())
        onCallLastCallReceive?.cancelLastCall()
    }

    fun answerLastCall(){
        lastCallOnAnswered?.answered()

    }

    /**
     * Sets the session of the active call.
     * @param callSession: The call session object of the active call.
     */
    fun setActiveSession(callSession : CallSessionX){
        Log.logLog(callSession.getUserNickname().toString())
        activeCallSession = callSession
    }
    /**
     * Sets the pending call session
     */
    fun setPendingSession(callSession : CallSessionX){
        Log.v(TAG, "PENDING: $callSession")
        pendingCallSession = callSession
    }

    /**
     * Prints current sessions currently stored in QBCallManager for debugging
     */
    fun logSessions(){
        // Each slot is copied to a local first, so the log shows one consistent read of every
        // field.
        val active = activeCallSession
        val pending = pendingCallSession
        val lastCall = lastCallSession
        val currentCallSession = BIDWebRtcSessionManager.getCurrentCallSession()
        val current = BIDWebRtcSessionManager.getCurrentSession()
        Log.v(TAG, "\nActive : $active \nPending : $pending \nLast : $lastCall \ncurrentCallSession : $currentCallSession \nQBCurrentSesison : ${current?.tooString()}")
    }

    /**
     * Method for removing the ticket of the user.
     */
    fun removeTicket(api : ApiRepository, responseListener: ResponseListener<RemoveTicket>) : Disposable {
        return api.removeTicket(responseListener)
    }


    /**
     * Compares the session ID of the passed QBRTCSession with the one of the active session.
     * @return A boolean value if the session passed is the current session.
     */
    fun isCurrentSession(session : QBRTCSession?) : Boolean {
        // A null session is never current. A match is decided by session ID, not by object
        // identity.
        return session?.let {
            activeCallSession?.getSession()?.sessionID == it.sessionID
        } ?: run {
            false
        }
    }

    /**
     * Compares the passed QBrtcSession with pending QBRTCSession
     * @return A boolean value if the session passed is the pending session.
     */
    fun isPendingSession(session : QBRTCSession?) : Boolean {
        // A null session is never pending. Unlike isCurrentSession, this compares the session
        // objects themselves rather than their session IDs.
        return session?.let {
            pendingCallSession?.getSession() == it
        } ?: run {
            false
        }
    }

    /**
     * Checks to see if max retry count for random call queue is reached or not.
     * @return true if a retry is available
     */
    fun isRetryAvailable() : Boolean {
        // With retryMaxCount at 4, this returns true for retryCount 0 through 3, which allows four
        // attempts. Raising retryMaxCount or resetting through startOver reopens retries.
        return retryCount < retryMaxCount
    }

    fun onAcceptFriendCall() {
        passCloseFlow = true
    }

    fun onClearPassCloseFlow() {
        passCloseFlow = false
    }

    fun removePendingSession() {
        pendingCallSession = null
    }

    /**
     * Clears the active session and stores the given session as the last session.
     */
    fun setEndSession( session: CallSessionX) {
          // The pending session is left untouched here. Only the active slot is cleared, and the
          // ended session stays readable through endSession.
          activeCallSession = null
          lastCallSession = session
    }

    fun setFriendVideoCallListener(videoFriendCallListener: OnVideoFriendCallReceive){
        onVideoCallFriendService = videoFriendCallListener
    }

    /**
     * Clears call flow by setting retry count to zero
     */
    fun startOver() {
        retryCount = 0
    }

    fun setVideoState(isVideoOn: Boolean) {
        QBCallManager.isVideoOn = isVideoOn
    }

    /**
     * A video session restored after the call screen was re-created keeps its video on.
     */
    fun setQBVideoPass(isVideoPass: Boolean) {
        setVideoState(isVideoPass)
    }

    interface OnCallReceive {
        fun receive()
    }

    interface OnCallFriendCallReceive{
        fun showFriendCall()
        fun cancelFriendCall()
    }

    interface OnCallLastCallReceive{
        fun showLastCall()
        fun cancelLastCall()
    }

    interface OnVideoFriendCallReceive{
        fun showFriendVideoCall()
        fun cancelFriendVideoCall()
    }

    interface  LastCallAnswered {
        fun answered()
    }



}
