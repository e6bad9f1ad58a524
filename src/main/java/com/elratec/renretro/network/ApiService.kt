/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface where each method maps to one
 * request. Placeholders in each path are filled from @Path arguments, @Query arguments are
 * appended to the URL, and @Body objects are serialized into JSON. Each method returns an RxJava
 * Single, which emits the parsed reply once or signals an error. No request is sent until the
 * Single is subscribed, and each subscription sends its own request. To build it, Retrofit needs a
 * base URL, converters for these model types and an RxJava 2 call adapter.
 */
package com.elratec.renretro.network

import com.renretro.biduilibrary.models.blindmessage.Configs
import com.renretro.biduilibrary.models.blindmessage.GetChat
import com.renretro.biduilibrary.models.blindmessage.MessageGetTicket
import com.renretro.biduilibrary.models.blindmessage.MessageTicket
import com.renretro.biduilibrary.models.blindmessage.RejectResponse
import com.renretro.biduilibrary.models.blindmessage.chats.BlindChatResponse
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.renretro.biduilibrary.models.user.response.UIUserResponse
import com.renretro.biduilibrary.models.verifysubs.VerifySubscriptionResponse
import com.elratec.renretro.model.AppConfig
import com.elratec.renretro.model.Avatars
import com.elratec.renretro.model.Call
import com.elratec.renretro.model.CallCreateResponse
import com.elratec.renretro.model.CallPostData
import com.elratec.renretro.model.Channels
import com.elratec.renretro.model.DeleteAccountResponse
import com.elratec.renretro.model.GoldPromoResponse
import com.elratec.renretro.model.GoogleSignModel
import com.elratec.renretro.model.MasterDataTexts
import com.elratec.renretro.model.Notification
import com.elratec.renretro.model.PassCallModelElement
import com.elratec.renretro.model.User
import com.elratec.renretro.model.VerifyResponseModel
import com.elratec.renretro.model.gold.ContainerLastChance
import com.elratec.renretro.model.gold.GenericBooleanResponse
import com.elratec.renretro.model.gold.GoldSkus
import com.elratec.renretro.model.gold.ListGoldAmounts
import com.elratec.renretro.model.gold.PassCallVerifyModel
import com.elratec.renretro.model.gold.RecoverFriends
import com.elratec.renretro.model.gold.RemovedFriends
import com.elratec.renretro.model.gold.SendGold
import com.elratec.renretro.model.gold.SendGoldX
import com.elratec.renretro.model.gold.TrackDuration
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.model.gold.UserNicknameRequest
import com.elratec.renretro.model.gold.VerifyGoldRequest
import com.elratec.renretro.model.messages.ConversationCreateResponse
import com.elratec.renretro.model.messages.ConversationsResponse
import com.elratec.renretro.model.messages.CreateConverstaion
import com.elratec.renretro.model.messages.MessagePayload
import com.elratec.renretro.model.messages.MessageResponse
import com.elratec.renretro.model.messages.MuteBody
import com.elratec.renretro.model.messages.SendingMessage
import com.elratec.renretro.model.pablo.FetchTicketResponse
import com.elratec.renretro.model.pablo.RemoveTicket
import com.elratec.renretro.model.pablo.Ticket
import com.elratec.renretro.model.request.CallStatusResponse
import com.elratec.renretro.model.request.CallStatusResponseWithCancelledBy
import com.elratec.renretro.model.request.DeviceInfoReq
import com.elratec.renretro.model.request.RequestUserType
import com.elratec.renretro.model.request.ResetPasswordRequest
import com.elratec.renretro.model.request.SuccesResponse
import com.elratec.renretro.model.request.UserFBData
import com.elratec.renretro.model.request.UserFirebaseTokenRequest
import com.elratec.renretro.model.request.UserFriendRemoveRequest
import com.elratec.renretro.model.request.UserLocationRequest
import com.elratec.renretro.model.request.UserPasswordRequest
import com.elratec.renretro.model.request.UserSignInRequest
import com.elratec.renretro.model.request.UserSignUpRequest
import com.elratec.renretro.model.request.UserSocketTokenRequest
import com.elratec.renretro.model.response.ActivateBoost
import com.elratec.renretro.model.response.BannerData
import com.elratec.renretro.model.response.BannerResponse
import com.elratec.renretro.model.response.BoostResponse
import com.elratec.renretro.model.response.BoostTimeResponse
import com.elratec.renretro.model.response.CallResponse
import com.elratec.renretro.model.response.CallWrapperResponse
import com.elratec.renretro.model.response.ChannelResponse
import com.elratec.renretro.model.response.DoubleTimeResponse
import com.elratec.renretro.model.response.FriendshipResponse
import com.elratec.renretro.model.response.HangUpRequest
import com.elratec.renretro.model.response.LeaderboardData
import com.elratec.renretro.model.response.LeaderboardResponse
import com.elratec.renretro.model.response.LeaderboardTimerResponse
import com.elratec.renretro.model.response.LeaderboardUserResponse
import com.elratec.renretro.model.response.NoAdsBannerRes
import com.elratec.renretro.model.response.NoAdsCreatedRes
import com.elratec.renretro.model.response.NoAdsResponse
import com.elratec.renretro.model.response.NotificationsResponse
import com.elratec.renretro.model.response.PokeResponse
import com.elratec.renretro.model.response.PostRequest
import com.elratec.renretro.model.response.PostRequestResponse
import com.elratec.renretro.model.response.ResetPasswordResponse
import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.model.response.SkuResponsePromo
import com.elratec.renretro.model.response.SocketResponse
import com.elratec.renretro.model.response.StatusResponse
import com.elratec.renretro.model.response.SuccessResponse
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.model.response.VerifySubscriptionRequest
import com.elratec.renretro.model.response.VersionsResponse
import com.elratec.renretro.model.response.VideoCallReportResponse
import com.elratec.renretro.model.response.VideoReportData
import com.elratec.renretro.model.user.Score
import com.elratec.renretro.model.user.UpdatedQBUser
import com.elratec.renretro.model.user.UpdatedQBUserX
import com.elratec.renretro.model.user.UserResponse
import com.elratec.renretro.model.user.UserUpdate
import com.google.gson.JsonObject

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    //-----------------User
    @GET("api/users/{user_id}")
    fun getUserK(@Path("user_id") userID: String): Single<UserResponse>

    /**
     * Same GET path as getUserK, but Gson maps the JSON into UIUserResponse, so the two differ
     * only in which model the caller receives.
     */
    @GET("api/users/{user_id}")
    fun getUIUser(@Path("user_id") userID: String):Single<UIUserResponse>

    /**
     * Retrofit URL-encodes userId before putting it in {user_id}, so an id containing a slash
     * stays one path segment.
     */
    @GET("api/users/{user_id}/gold")
    fun getUserAmount(@Path("user_id") userId: String): Single<UserGold>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, while paths without it are appended to that segment. ResponseBody
     * leaves the reply unparsed, and the consumer must close it.
     */
    @PUT("/api/blind-chat/{chat_id}/extend")
    fun extendChat(@Path("chat_id")chatID: String): Single<ResponseBody>
    /**
     * Same chat-scoped PUT shape as extendChat, with the same root-relative path and raw
     * ResponseBody result.
     */
    @PUT("/api/blind-chat/{chat_id}/double")
    fun doubleChat(@Path("chat_id")chatID: String):Single<ResponseBody>

    /**
     * The JsonObject is serialized as-is, so only the properties the caller put into it are sent
     * in this PATCH.
     */
    @PATCH("api/users/{user_id}")
    fun updateUIXUser(@Path("user_id") userID: String, @Body data: JsonObject): Single<UIUserResponse>

    /**
     * Shares POST api/users with signUp but sends no captcha header and parses into the
     * user-package UserResponse.
     */
    @POST("api/users")
    fun signUpK(@Body data: UserSignUpRequest): Single<UserResponse>

    /**
     * Uses POST, unlike the PATCH user updates, and sends whatever fields the caller wrote into
     * the JsonObject.
     */
    @POST("api/users/{user_id}/nickname")
    fun updateOnlyNickname(@Path("user_id") userID: String, @Body data: JsonObject): Single<UIUserResponse>

    @POST("api/users/{user_id}/voice")
    fun analyseGndr(@Path("user_id") userID: String, @Body requestUserType: RequestUserType): Single<SuccesResponse>

    /**
     * One of several PATCH api/users/{user_id} methods. Kotlin picks the overload by the
     * argument's static type, UpdatedQBUser or UpdatedQBUserX, and that type decides which fields
     * Gson writes.
     */
    @PATCH("api/users/{user_id}")
    fun updateQBUserForK(@Path("user_id") userID: String, @Body data: UpdatedQBUser): Single<UserResponse>
    /**
     * Overload of the method above, with the same URL and reply type; only the serialized body
     * model differs.
     */
    @PATCH("api/users/{user_id}")
    fun updateQBUserForK(@Path("user_id") userID: String, @Body data: UpdatedQBUserX): Single<UserResponse>
    @GET("api/friendships/list")
    fun fetchFriends(): Single<UserFriendsResponse>

    @GET("api/friendships/list/removed")
    fun getRemovedFriendsService(): Single<RemovedFriends>

    @POST("api/auth/resetPassword")
    fun resetPassword(@Body data: ResetPasswordRequest): Single<ResetPasswordResponse>

    /**
     * The body comes before the path argument. Retrofit binds by annotation, not by position, so
     * the order matters only to Kotlin callers.
     */
    @POST("api/users/{user_id}/password")
    fun updatePassword(@Body request: UserPasswordRequest, @Path("user_id") userID: String): Single<SuccessResponse>

    @GET("api/users/{user_id}/score")
    fun fetchUserScore(@Path("user_id") userID: String): Single<Score>

    @GET("api/users/{user_id}/notifications ")
    fun fetchNotifications(@Path("user_id") userID: String): Single<NotificationsResponse>

    @GET("api/users/{user_id}/notifications/{notificationId} ")
    fun fetchNotification(@Path("user_id") userID: String, @Path("notificationId") notifyId: String): Single<Notification>

    /**
     * Root-relative path, resolved against the host rather than against the base URL's path.
     */
    @GET("/api/payments/listGoldAmounts")
    fun getListGoldAmounts(): Single<ListGoldAmounts>

    @GET("api/masterDatas")
    fun fetchMasterData(): Single<MasterDataTexts>

    /**
     * Gson parses the top-level JSON array directly into a java.util.ArrayList.
     */
    @GET("api/leaderBoard")
    fun leaderBoardUserList(): Single<java.util.ArrayList<LeaderboardUserResponse>>

    @GET("api/leaderBoard/user")
    fun leaderResponse(): Single<LeaderboardResponse>

    @GET("api/leaderBoard/time")
    fun leaderBoardTime(): Single<LeaderboardTimerResponse>

    @POST("api/leaderBoard")
    fun succesState(@Body data: LeaderboardData): Single<PostRequestResponse>

    /**
     * type is declared nullable, but Retrofit throws IllegalArgumentException for a null path
     * value, so callers must pass a string.
     */
    @GET("api/users/award/{reward_type}")
    fun award(@Path("reward_type") type: String?): Single<RewardedVideoResponse>

    /**
     * This fixed path is the same URL that award("double_limit") would build.
     */
    @GET("api/users/award/double_limit")
    fun rewardedDoubleTime(): Single<RewardedVideoResponse>

    /**
     * This is a GET, so the request carries no body.
     */
    @GET("api/users/no_ads/create")
    fun createdNoAds(): Single<NoAdsCreatedRes>

    @GET("api/users/no_ads/banner")
    fun getNoAdsDetail(): Single<NoAdsBannerRes>

    /**
     * Returns every config entry as a list; appConfigByKey fetches the single entry whose key
     * fills {key}.
     */
    @GET("api/app-config")
    fun appConfig(): Single<List<AppConfig>>

    @GET("api/app-config/{key}")
    fun appConfigByKey(@Path("key") key: String): Single<AppConfig>

    @PATCH("api/users/{user_id}")
    fun update(@Path("user_id") userID: String, @Body userUpdate: UserUpdate?): Single<UserResponse>

    @GET("api/users/no_ads/details")
    fun getNoAdsStatus(): Single<NoAdsResponse>

    @GET("api/channels")
    fun fetchChannels(): Single<Channels>

    @GET("api/channels/{channel_id}")
    fun getChannel(@Path("channel_id") channelID: String): Single<ChannelResponse>

    /**
     * Overload that appends lat and lng. Both are non-null Doubles, so both are always sent, e.g.
     * 41.0 and 29.0 give api/channels?lat=41.0&lng=29.0.
     */
    @GET("api/channels")
    fun fetchChannels(@Query("lat") lat: Double, @Query("lng") lng: Double): Single<Channels>

    /**
     * The reply is kept as a generic JsonObject, so callers read its fields by name.
     */
    @PUT("api/calls/{callID}/extend") //double time
    fun getDoubleTimeByGold(@Path("callID") call_id: String): Single<JsonObject>


    @GET("api/users/{user_id}/availableAvatars")
    fun fetchAvatars(@Path("user_id") userID: String): Single<Avatars>

    /**
     * Both social sign-ins parse into the response-package UserResponse, a different class from
     * the user-package one getUserK returns.
     */
    @POST("api/auth/facebook/token")
    fun signInFB(@Body data: UserFBData): Single<com.elratec.renretro.model.response.UserResponse>

    @POST("api/auth/google/token")
    fun signWithGoogle(@Body data: GoogleSignModel): Single<com.elratec.renretro.model.response.UserResponse>

    /**
     * The token goes in the x-android-captcha-token header, next to the credentials body. The
     * parameter is a non-null String, so the header is always present.
     */
    @POST("api/auth/login")
    fun signIn(@Header("x-android-captcha-token") userDetectToken: String, @Body data: UserSignInRequest): Single<com.elratec.renretro.model.response.UserResponse>

    /**
     * Same URL as signUpK, but this one adds the captcha header and parses into the
     * response-package UserResponse.
     */
    @POST("api/users")
    fun signUp(@Header("x-android-captcha-token") userDetectToken: String, @Body data: UserSignUpRequest): Single<com.elratec.renretro.model.response.UserResponse>

    @GET("api/users/{user_id}/delete")
    fun deleteAccount(@Path("user_id") userID: String): Single<DeleteAccountResponse>

    @PATCH("api/users/{user_id}")
    fun updateLocation(@Path("user_id") userID: String, @Body data: UserLocationRequest): Single<User>

    /**
     * With Response<*>, the Single emits for any HTTP status, error codes included, so callers
     * must check isSuccessful themselves. Only network or conversion failures reach onError.
     */
    @PUT("api/calls/{call_id}/track_duration")
    fun addDuration(@Path("call_id") callId: String, @Body data: TrackDuration): Single<Response<*>>

    /**
     * Sends only the token model as the PATCH body; like updateLocation, it parses the reply into
     * User.
     */
    @PATCH("api/users/{user_id}")
    fun updateFirebaseToken(@Path("user_id") userID: String, @Body data: UserFirebaseTokenRequest): Single<User>


    //------------------Requests
    @PATCH("api/calls/{call_id}")
    fun updateCallResponse(@Path("call_id") callID: String, @Body data: CallStatusResponse): Single<CallWrapperResponse>

    /**
     * Takes no body argument, so the call id alone picks the resource. The reply type matches
     * fetchDouble.
     */
    @PUT("api/calls/{call_id}/heart")
    fun fetchHeart(@Path("call_id") call_id: String): Single<DoubleTimeResponse>

    /**
     * Used when the caller passes CallStatusResponseWithCancelledBy, so that model's fields are
     * serialized. The URL and reply type match the other updateCallResponse variants.
     */
    @PATCH("api/calls/{call_id}")
    fun updateCallResponse(@Path("call_id") callID: String, @Body data: CallStatusResponseWithCancelledBy): Single<CallWrapperResponse>

    @PUT("api/calls/{call_id}/misconduct")
    fun fetchMisconduct(@Path("call_id") call_id: String): Single<Call>

    /**
     * Overload for a CallResponse body; all three variants parse the reply into
     * CallWrapperResponse.
     */
    @PATCH("api/calls/{call_id}")
    fun updateCallResponse(@Path("call_id") callID: String, @Body data: CallResponse): Single<CallWrapperResponse>

    @PUT("api/calls/{call_id}/double")
    fun fetchDouble(@Path("call_id") call_id: String): Single<DoubleTimeResponse>

    /**
     * Written fully qualified because the imported UserNicknameRequest is the gold-package class
     * with the same simple name.
     */
    @POST("api/users/{user_id}/nickname")
    fun updateNickname(@Path("user_id") userID: String, @Body request: com.elratec.renretro.model.request.UserNicknameRequest): Single<User>

    @PUT("api/calls/{call_id}/friendship")
    fun addFriendship(@Path("call_id") call_id: String, @Body user: com.elratec.renretro.model.request.UserNicknameRequest): Single<FriendshipResponse>

    /**
     * Same URL as addFriendship; only the body class differs, so the JSON follows the gold-package
     * model.
     */
    @PUT("api/calls/{call_id}/friendship")
    fun addFriendshipWithGold(@Path("call_id") call_id: String, @Body user: com.elratec.renretro.model.gold.UserNicknameRequest): Single<FriendshipResponse>

    /**
     * The parameter is named call_id but fills {chat_id}. The body is the imported gold-package
     * UserNicknameRequest.
     */
    @PUT("/api/blind-chat/{chat_id}/friendship")
    fun addFriendAtChat(@Path("chat_id") call_id: String, @Body user: UserNicknameRequest): Single<ResponseBody>

    /**
     * The trailing slash stays in the URL. removeBlindTicket sends the identical DELETE and
     * expects the same reply type.
     */
    @DELETE("api/calls/tickets/")
    fun removeTicket(): Single<RemoveTicket>

    @DELETE("api/calls/tickets/")
    fun removeBlindTicket(): Single<RemoveTicket>

    @PUT("api/calls/{call_id}/send_gold")
    fun sendGold(@Path("call_id") call_id: String): Single<SendGold>

    /**
     * Both segments come from arguments, so eventName picks the sub-endpoint, e.g. callID "abc"
     * and eventName "start" give /api/calls/abc/start. The String result needs a converter that
     * can produce String.
     */
    @PUT("/api/calls/{callId}/{eventName}")
    fun sendCallEvent(@Path("callId") callID: String, @Path("eventName") eventName: String): Single<String>

    @GET("api/calls/initiate")
    fun fetchCall(): Single<Ticket>

    @GET("api/calls/initiate/last-call")
    fun getLastCall(): Single<ContainerLastChance>

    /**
     * Same reply model as getLastCall; only the last path segment differs.
     */
    @GET("api/calls/initiate/last-video-call")
    fun getLastCallVideo(): Single<ContainerLastChance>

    @PUT("api/friendships/{friend_user_id}/poke")
    fun pokeFriend(@Path("friend_user_id") userFriendID: String): Single<PokeResponse>

    /**
     * getSkus issues the identical request and returns the same type.
     */
    @GET("api/payments/getAvailableSkus")
    fun getAvailableSku(): Single<SkuResponse>

    @GET("api/payments/getAvailableSkus")
    fun getSkus(): Single<SkuResponse>

    @GET("/api/payments/getAvailableGoldSkus")
    fun getAvailableGoldSkus(): Single<GoldSkus>

    /**
     * A GET on api/payments/pass lists items here, while verifyPassPurchas POSTs to the same path.
     */
    @GET("api/payments/pass")
    fun passSkus(): Single<List<PassCallModelElement>>

    @GET("api/payments/getPromo")
    fun promSku(): Single<SkuResponsePromo>

    @POST("api/calls")
    fun createCall(@Body data: CallPostData): Single<CallCreateResponse>

    /**
     * verySubscriptionHuawei sends the same POST with the same body and reply types. verySubs
     * differs only in parsing into the library's VerifySubscriptionResponse.
     */
    @POST("api/payments")
    fun verySubscription(@Body verifySubscriptionRequest: VerifySubscriptionRequest): Single<com.elratec.renretro.model.response.VerifySubscriptionResponse>

    @POST("api/payments")
    fun verySubscriptionHuawei(@Body verifySubscriptionRequest: VerifySubscriptionRequest): Single<com.elratec.renretro.model.response.VerifySubscriptionResponse>

    @POST("api/payments")
    fun verySubs(@Body verifySubscriptionRequest: VerifySubscriptionRequest): Single<VerifySubscriptionResponse>

    /**
     * Gold purchases go to their own payments sub-path, with their own request and reply models.
     */
    @POST("api/payments/gold")
    fun verifyGoldPurchas(@Body verifyGoldRequest: VerifyGoldRequest): Single<VerifyResponseModel>

    @POST("api/payments/pass")
    fun verifyPassPurchas(@Body verifyGoldRequest: PassCallVerifyModel): Single<JsonObject>

    @GET("api/calls/block/last-call")
    fun getBlockLastCall(): Single<GenericBooleanResponse>

    @GET("api/payments/getPromo/gold")
    fun goldPromoData(): Single<java.util.ArrayList<GoldPromoResponse>>


    /**
     * The fixed platform query stays in the path, and Retrofit appends version after it. A null
     * version is left out, e.g. 42 gives api/versions?platform=android&version=42, and null gives
     * api/versions?platform=android.
     */
    @GET("api/versions?platform=android")
    fun checkVersion(@Query("version") version: Int?): Single<VersionsResponse>

    @GET("api/calls/videoCallreport/status")
    fun videoReport(): Single<VideoCallReportResponse>

    /**
     * POST counterpart of videoReport on the same base path, sending VideoReportData.
     */
    @POST("api/calls/videoCallreport")
    fun vidReport(@Body data: VideoReportData): Single<PostRequest>

    /**
     * For Gson to produce a Boolean, the reply body must be a bare JSON boolean.
     */
    @POST("api/calls/hangup")
    fun proccesHangUp(@Body data: HangUpRequest): Single<Boolean>

    /**
     * Retrofit allows no body on a GET, and this call sends BannerData, so it uses POST.
     */
    @POST("api/calls/boost/banner")
    fun getBannerBoost(@Body data: BannerData): Single<BannerResponse>

    @GET("api/calls/boost/details")
    fun getBoostTime(): Single<BoostTimeResponse>

    @POST("api/calls/boost/initiate")
    fun activateBoost(@Body data: ActivateBoost): Single<BoostResponse>

    /**
     * callId goes in the query string, e.g. api/calls/reject?callId=abc. rejectCalls builds the
     * same request.
     */
    @GET("api/calls/reject")
    fun rejectCall(@Query("callId") call_id: String): Single<JsonObject>

    @GET("api/calls/reject")
    fun rejectCalls(@Query("callId") call_id: String): Single<JsonObject>

    //------------------SocketServices
    @POST("api/users/{user_id}/socketToken")
    fun getSocketToken(@Body data: UserSocketTokenRequest, @Path("user_id") userID: String): Single<SocketResponse>

    //------------------TicketServices
    @GET("api/calls/tickets/{ticket_id}")
    fun getTicket(@Path("ticket_id") ticketID: String): Single<FetchTicketResponse>

    //------------------FriendshipServices
    @PUT("api/friendships/{friendId}/mute-messages")
    fun muteFriend(@Path("friendId") call_id: String, @Body data: MuteBody): Single<JsonObject>

    @POST("api/friendships/{friend_user_id}")
    fun updateUserFriendNickname(@Path("friend_user_id") userFriendId: String, @Body req: com.elratec.renretro.model.request.UserNicknameRequest): Single<SuccessResponse>

    @HTTP(path = "api/friendships/{friend_user_id}", method = "DELETE", hasBody = true)
    fun removeUsersFriend(@Path("friend_user_id") userFriendID: String, @Body userFriendRemoveRequest: UserFriendRemoveRequest): Single<SuccessResponse>

    @POST("api/friendships/{friend_id}/recover")
    fun recoverFriend(@Path("friend_id") id: String): Single<RecoverFriends>

    //------------------VoiceServices

    @POST("api/users/{userId}/voiceservice")
    fun voiceResult(@Path("userId") userid: String, @Body deviceInfoReq: DeviceInfoReq?): Single<StatusResponse>
    /**
     * Posts a StatusResponse and reads one back. Unlike voiceResult's DeviceInfoReq?, this body is
     * declared non-null.
     */
    @POST("api/users/{userId}/voicerequest")
    fun voiceInfo(@Path("userId") userid: String,@Body status: StatusResponse): Single<StatusResponse>

    // BLIND MESSAGE
    @GET("api/blind-chat/initiate")
    fun initBlindMessage(): Single<MessageTicket>

    /**
     * The trailing slash is kept, so the URL is exactly api/blind-chat/.
     */
    @GET("api/blind-chat/")
    fun getChats(): Single<BlindChatResponse>

    @GET("api/blind-chat/{chat_id}")
    fun getChat(@Path("chat_id") chatID: String): Single<GetChat>

    @GET("api/blind-chat/tickets/{ticket_id}")
    fun getBlindMessage(@Path("ticket_id") ticketID: String): Single<MessageGetTicket>

    @GET("api/blind-chat/{chat_id}/reject")
    fun rejectMessage(@Path("chat_id") chatID: String): Single<RejectResponse>

    /**
     * Overload without a cursor; the next one adds ?cursor= with the given value.
     */
    @GET("api/blind-chat/{chat_id}/messages")
    fun getChatMessages(@Path("chat_id") conversation_ID: String): Single<MessageResponse>

    @GET("api/blind-chat/{chat_id}/messages")
    fun getChatMessages(@Path("chat_id") conversation_ID: String, @Query("cursor") cursorId: String): Single<MessageResponse>

    @POST("api/blind-chat/{chat_id}/messages")
    fun postChatMessages(@Path("chat_id") conversation_ID: String, @Body message: SendingMessage?): Single<ResponseBody>
    /**
     * Posts to the same URL as postChatMessages; only the SendGoldX body model tells them apart.
     */
    @POST("api/blind-chat/{chat_id}/messages")
    fun sendGoldChat(@Path("chat_id") conversation_ID: String, @Body message: SendGoldX): Single<ResponseBody>

    @GET("api/blind-chat/configs")
    fun getConfigs(): Single<List<Configs>>

    @GET("api/conversations/{conservationId}/messages")
    fun getConversationWithId(@Path("conservationId") conservationId: String): Single<MessageResponse>

    @GET("api/conversations/{conservationId}/messages")
    fun getConversationWithIdAndCursor(@Path("conservationId") conservationId: String, @Query("cursor") cursorId: String): Single<MessageResponse>

    @POST("api/conversations/{conservationId}/messages")
    fun sendMessage(@Path("conservationId") conservationId: String, @Body message: SendingMessage?): Single<ResponseBody>

    /**
     * With Single<Any>, Gson builds generic maps and lists from whatever JSON comes back.
     */
    @POST("api/conversations/{conversationId}/messages")
    fun sendImage(@Path("conversationId") conservationId: String, @Body message: MessagePayload?): Single<Any>

    /**
     * Same URL as sendMessage and sendImage. The SendGoldX body is declared nullable but must be
     * non-null at call time.
     */
    @POST("api/conversations/{conversationId}/messages")
    fun sendGoldX(@Path("conversationId") conservationId: String, @Body message: SendGoldX?): Single<ResponseBody>

    @GET("api/conversations")
    fun getConversations(): Single<ConversationsResponse>

    @POST("api/conversations")
    fun createConversations(@Body message: CreateConverstaion): Single<ConversationCreateResponse>

    /**
     * Takes the same body and reply types as createConversations, posted to the extend sub-path
     * instead.
     */
    @POST("api/conversations/extend")
    fun extendConversations(@Body message: CreateConverstaion): Single<ConversationCreateResponse>

    /**
     * Targets one message by id with a GET. allImageHide below uses POST with no body and no
     * message id.
     */
    @GET("api/conversations/{conversationId}/messages/{messageId}/hide")
    fun imageHide(@Path("conversationId") conservationId: String,@Path("messageId") imageId: String):Single<JsonObject>
    @POST("api/conversations/{conversationId}/messages/hide")
    fun allImageHide(@Path("conversationId") conservationId: String):Single<JsonObject>

    /**
     * Parses the reply into the library's Message model.
     */
    @GET("api/conversations/{conversationId}/messages/{messageId}/unlock")
    fun imageUnlock(@Path("conversationId") conservationId: String,@Path("messageId") imageId: String):Single<Message>

    /**
     * GET on a single message path; the reply stays a generic JsonObject.
     */
    @GET("api/conversations/{conservationId}/messages/{messageid}")
    fun markRead(@Path("conservationId") conservationId: String,@Path("messageid") imageId: String):Single<JsonObject>
}
