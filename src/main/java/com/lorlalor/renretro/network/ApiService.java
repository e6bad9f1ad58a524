/*
 * Declares the app's REST endpoints as a Retrofit interface: each method maps to one HTTP route
 * and returns an RxJava stream that sends the request when subscribed and emits the decoded
 * response. Segments in braces are filled from @Path arguments, @Query arguments become URL query
 * parameters, and each @Body object is serialized by whatever converter the Retrofit instance is
 * built with. Several routes are declared more than once, notably PATCH api/users/{user_id} and
 * PATCH api/calls/{call_id}, so a caller picks the method whose body or response type fits its
 * need. With the standard RxJava call adapter, Observable methods emit one response and then
 * complete, just as the Single ones do.
 */
package com.lorlalor.renretro.network;

import com.renretro.biduilibrary.models.blindmessage.Configs;
import com.renretro.biduilibrary.models.blindmessage.MessageGetTicket;
import com.renretro.biduilibrary.models.blindmessage.MessageTicket;
import com.renretro.biduilibrary.models.user.response.UIUserResponse;
import com.lorlalor.renretro.model.AppConfig;
import com.lorlalor.renretro.model.Avatars;
import com.lorlalor.renretro.model.Call;
import com.lorlalor.renretro.model.CallCreateResponse;
import com.lorlalor.renretro.model.CallPostData;
import com.lorlalor.renretro.model.Channels;
import com.lorlalor.renretro.model.MasterDataTexts;
import com.lorlalor.renretro.model.Notification;
import com.lorlalor.renretro.model.QBCallList;
import com.lorlalor.renretro.model.UpdateUser;
import com.lorlalor.renretro.model.User;
import com.lorlalor.renretro.model.gold.ContainerLastChance;
import com.lorlalor.renretro.model.gold.GenericBooleanResponse;
import com.lorlalor.renretro.model.gold.GoldSkus;
import com.lorlalor.renretro.model.gold.ListGoldAmounts;
import com.lorlalor.renretro.model.gold.RecoverFriends;
import com.lorlalor.renretro.model.gold.RemovedFriends;
import com.lorlalor.renretro.model.gold.SendGold;
import com.lorlalor.renretro.model.gold.SendGoldX;
import com.lorlalor.renretro.model.gold.UserGold;
import com.lorlalor.renretro.model.gold.VerifyGoldRequest;
import com.lorlalor.renretro.model.messages.ConversationCreateResponse;
import com.lorlalor.renretro.model.messages.ConversationsResponse;
import com.lorlalor.renretro.model.messages.CreateConverstaion;
import com.lorlalor.renretro.model.messages.Message;
import com.lorlalor.renretro.model.messages.MessagePayload;
import com.lorlalor.renretro.model.messages.MessageResponse;
import com.lorlalor.renretro.model.messages.MuteBody;
import com.lorlalor.renretro.model.messages.SendingMessage;
import com.lorlalor.renretro.model.pablo.FetchTicketResponse;
import com.lorlalor.renretro.model.pablo.RemoveTicket;
import com.lorlalor.renretro.model.pablo.Ticket;
import com.lorlalor.renretro.model.request.BiographyRequest;
import com.lorlalor.renretro.model.request.CallStatusResponse;
import com.lorlalor.renretro.model.request.CallStatusResponseWithCancelledBy;
import com.lorlalor.renretro.model.request.ResetPasswordRequest;
import com.lorlalor.renretro.model.request.UserAvatarRequest;
import com.lorlalor.renretro.model.request.UserDeviceLanguage;
import com.lorlalor.renretro.model.request.UserFBData;
import com.lorlalor.renretro.model.request.UserFirebaseTokenRequest;
import com.lorlalor.renretro.model.request.UserFriendRemoveRequest;
import com.lorlalor.renretro.model.request.UserLocationRequest;
import com.lorlalor.renretro.model.request.UserNicknameRequest;
import com.lorlalor.renretro.model.request.UserPasswordRequest;
import com.lorlalor.renretro.model.request.UserSignInRequest;
import com.lorlalor.renretro.model.request.UserSignUpRequest;
import com.lorlalor.renretro.model.request.UserSocketTokenRequest;
import com.lorlalor.renretro.model.response.CallResponse;
import com.lorlalor.renretro.model.response.CallWrapperResponse;
import com.lorlalor.renretro.model.response.ChannelResponse;
import com.lorlalor.renretro.model.response.DoubleTimeResponse;
import com.lorlalor.renretro.model.response.FriendshipResponse;
import com.lorlalor.renretro.model.response.NotificationsResponse;
import com.lorlalor.renretro.model.response.PokeResponse;
import com.lorlalor.renretro.model.response.ResetPasswordResponse;
import com.lorlalor.renretro.model.response.RewardedVideoResponse;
import com.lorlalor.renretro.model.response.SkuResponse;
import com.lorlalor.renretro.model.response.SocketResponse;
import com.lorlalor.renretro.model.response.SuccessResponse;
import com.lorlalor.renretro.model.response.UserFriendsResponse;
import com.lorlalor.renretro.model.response.UserResponse;
import com.lorlalor.renretro.model.response.VerifySubscriptionRequest;
import com.lorlalor.renretro.model.response.VerifySubscriptionResponse;
import com.lorlalor.renretro.model.response.VersionsResponse;
import com.lorlalor.renretro.model.user.Score;
import com.lorlalor.renretro.model.user.UpdatedQBUser;
import com.lorlalor.renretro.model.user.UpdatedQBUserX;
import com.lorlalor.renretro.model.user.UpdatedUserOnline;
import com.lorlalor.renretro.model.user.UserLanguage;
import com.lorlalor.renretro.model.user.UserUpdate;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime; paths without a leading slash are resolved
 * against the configured base URL.
 */
public interface ApiService {

    @POST("api/users")
    Observable<UserResponse> signUp(@Body UserSignUpRequest request);

    @POST("api/auth/login")
    Observable<UserResponse> signIn(@Body UserSignInRequest request);

    @POST("api/auth/facebook/token")
    Single<UserResponse> signInFB(@Body UserFBData request);

    /**
     * Retrofit binds arguments by their annotations, not by position, so putting the body before
     * the path id makes no difference.
     */
    @POST("api/users/{user_id}/password")
    Observable<SuccessResponse> updatePassword(@Body UserPasswordRequest request, @Path("user_id") String userId);

    @POST("api/users/{user_id}/nickname")
    Observable<User> updateNickname(@Path("user_id") String userId, @Body UserNicknameRequest request);

    @GET("api/friendships/list")
    Observable<UserFriendsResponse> fetchFriends();

    @GET("api/friendships/list/removed")
    Single<RemovedFriends> getRemovedFriendsService();

    /**
     * This overload sends no location parameters at all.
     */
    @GET("api/channels")
    Single<Channels> fetchChannels();

    /**
     * Both values are primitives and cannot be null, so lat and lng are always appended to the
     * query string.
     */
    @GET("api/channels")
    Single<Channels> fetchChannels(@Query("lat") double latitude,
                                   @Query("lng") double longitude);

    @GET("api/channels/{channel_id}")
    Observable<ChannelResponse> getChannel(@Path("channel_id") String channelId);

    @GET("api/calls/queue")
    Observable<QBCallList> fetchUsersToCall();

    @POST("api/calls")
    Observable<CallCreateResponse> createCall(@Body CallPostData request);

    /**
     * Takes no arguments; the returned Ticket's id is what getTicket below expects in its path.
     */
    @GET("api/calls/initiate")
    Observable<Ticket> fetchCall();

    @POST("api/users/{user_id}/socketToken")
    Observable<SocketResponse> getSocketToken(@Body UserSocketTokenRequest request, @Path("user_id") String userId);

    @GET("api/calls/tickets/{ticket_id}")
    Observable<FetchTicketResponse> getTicket(@Path("ticket_id") String ticketId);

    /**
     * No ticket id is sent, either in the path or in a body, and the trailing slash is part of the
     * requested path.
     */
    @DELETE("api/calls/tickets/")
    Observable<RemoveTicket> removeTicket();

    /**
     * These three overloads hit the same route, and Java picks one by the static type of the body
     * argument; a bare null argument would not compile because it matches all three.
     */
    @PATCH("api/calls/{call_id}")
    Observable<CallWrapperResponse> updateCallResponse(@Path("call_id") String callId, @Body CallStatusResponse response);

    @PATCH("api/calls/{call_id}")
    Observable<CallWrapperResponse> updateCallResponse(@Path("call_id") String callId, @Body CallResponse response);

    @PATCH("api/calls/{call_id}")
    Observable<CallWrapperResponse> updateCallResponse(@Path("call_id") String callId, @Body CallStatusResponseWithCancelledBy response);

    @PUT("api/calls/{call_id}/double")
    Observable<DoubleTimeResponse> fetchDouble(@Path("call_id") String callId);

    @PUT("api/calls/{call_id}/misconduct")
    Observable<Call> fetchMisconduct(@Path("call_id") String callId);

    /**
     * The reward type becomes the last path segment; rewardedDoubleTime and rewardedFriend below
     * call this route with fixed segments.
     */
    @GET("api/users/award/{reward_type}")
    Single<RewardedVideoResponse> award(@Path("reward_type") String rewardType);

    @POST("api/auth/resetPassword")
    Observable<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);

    /**
     * Every PATCH api/users/{user_id} method hits the same route, and which fields change depends
     * only on what its body object serializes to, such as a UserLocationRequest for
     * updateLocation.
     */
    @PATCH("api/users/{user_id}")
    Observable<User> updateUser(@Path("user_id") String userId, @Body UpdateUser user);

    @PATCH("api/users/{user_id}")
    Observable<User> updateLocation(@Path("user_id") String userId, @Body UserLocationRequest request);

    @PATCH("api/users/{user_id}")
    Observable<User> updateFirebaseToken(@Path("user_id") String userId, @Body UserFirebaseTokenRequest request);

    @PATCH("api/users/{user_id}")
    Observable<User> updateAvatar(@Path("user_id") String userId, @Body UserAvatarRequest request);

    @PATCH("api/users/{user_id}")
    Observable<User> updateBio(@Path("user_id") String userId, @Body BiographyRequest request);

    @PATCH("api/users/{user_id}")
    Observable<User> updateDeviceLangugage(@Path("user_id") String userId, @Body UserDeviceLanguage request);

    @GET("api/versions?platform=android")
    Observable<VersionsResponse> checkVersion(@Query("version") Integer version);

    @GET("api/masterDatas")
    Observable<MasterDataTexts> fetchMasterData();

    /**
     * A JsonObject body lets the caller decide at runtime which fields the patch carries, and the
     * reply is decoded into the library's UIUserResponse.
     */
    @PATCH("api/users/{user_id}")
    Single<UIUserResponse> updateUIXUser(@Path("user_id") String userId, @Body JsonObject user);

    @HTTP(hasBody = true, method = "DELETE", path = "api/friendships/{friend_user_id}")
    Observable<SuccessResponse> removeUsersFriend(@Path("friend_user_id") String userId, @Body UserFriendRemoveRequest request);

    /**
     * Same GET route as getUser and getUIUser further down; the three differ only in the model the
     * reply is decoded into and in Observable versus Single.
     */
    @GET("api/users/{user_id}")
    Observable<com.lorlalor.renretro.model.user.UserResponse> getUserK(@Path("user_id") String userId);

    @GET("api/users/{user_id}/score")
    Observable<Score> fetchUserScore(@Path("user_id") String userId);

    /**
     * Same POST api/users as signUp, but the reply is decoded into the user package's UserResponse
     * rather than the response package's one.
     */
    @POST("api/users")
    Observable<com.lorlalor.renretro.model.user.UserResponse> signUpK(@Body UserSignUpRequest request);

    /**
     * Overloaded with the method three lines below; the body type, UpdatedQBUserX or
     * UpdatedQBUser, selects which one is called.
     */
    @PATCH("api/users/{user_id}")
    Observable<com.lorlalor.renretro.model.user.UserResponse> updateQBUserForK(@Path("user_id") String userId, @Body UpdatedQBUserX request);

    @PATCH("api/users/{user_id}")
    Observable<com.lorlalor.renretro.model.user.UserResponse> updateUserForK(@Path("user_id") String userId, @Body UpdatedUserOnline request);

    @PATCH("api/users/{user_id}")
    Observable<com.lorlalor.renretro.model.user.UserResponse> updateLangugage(@Path("user_id") String userId, @Body UserLanguage request);

    @PATCH("api/users/{user_id}")
    Observable<com.lorlalor.renretro.model.user.UserResponse> updateQBUserForK(@Path("user_id") String userId, @Body UpdatedQBUser request);

    /**
     * A JsonObject return keeps the reply as a raw JSON tree without mapping it to a model class.
     */
    @PUT("api/friendships/{friendId}/mute-messages")
    Single<JsonObject> muteFriend(@Path("friendId") String friendId, @Body MuteBody body);

    /**
     * No body is declared, so Retrofit sends an empty POST body.
     */
    @POST("api/friendships/{friend_id}/recover")
    Single<RecoverFriends> recoverFriend(@Path("friend_id") String friendId);

    @PUT("api/friendships/{friend_user_id}/poke")
    Single<PokeResponse> pokeFriend(@Path("friend_user_id") String friendUserId);

    @POST("api/conversations")
    Single<ConversationCreateResponse> createConversations(@Body CreateConverstaion createConversation);

    @POST("api/conversations/extend")
    Single<ConversationCreateResponse> extendConversations(@Body CreateConverstaion createConversation);

    @GET("api/conversations")
    Single<ConversationsResponse> getConversations();

    @GET("api/conversations/{conservationId}/messages")
    Single<MessageResponse> getConversationWithId(@Path("conservationId") String conservationId);

    /**
     * Same route as the method above plus a cursor query parameter; because a null cursor is
     * dropped, passing null makes the two calls identical.
     */
    @GET("api/conversations/{conservationId}/messages")
    Single<MessageResponse> getConversationWithIdAndCursor(@Path("conservationId") String conservationId, @Query("cursor") String cursor);

    /**
     * sendImage and sendGoldX also post to this messages route with different payload types; this
     * method and sendGoldX hand back the raw ResponseBody undecoded.
     */
    @POST("api/conversations/{conservationId}/messages")
    Single<ResponseBody> sendMessage(@Path("conservationId") String converId, @Body SendingMessage sendingMessage);

    @GET("api/users/{user_id}/notifications ")
    Observable<NotificationsResponse> fetchNotifications(@Path("user_id") String userId);

    @GET("api/users/{user_id}/notifications/{notificationId} ")
    Observable<Notification> fetchNotification(@Path("user_id") String userId,
                                               @Path("notificationId") String notificationId);

    @GET("api/users/{user_id}/availableAvatars")
    Observable<Avatars> fetchAvatars(@Path("user_id") String userId);

    @GET("api/users/{user_id}")
    Observable<UserResponse> getUser(@Path("user_id") String userId);

    @GET("api/users/{user_id}")
    Single<UIUserResponse> getUIUser(@Path("user_id") String userId);

    @POST("api/friendships/{friend_user_id}")
    Observable<SuccessResponse> updateUserFriendNickname(@Path("friend_user_id") String friendUserId,
                                                         @Body UserNicknameRequest request);

    @PATCH("api/users/{user_id}")
    Observable<com.lorlalor.renretro.model.user.UserResponse> update(@Path("user_id") String userId, @Body UserUpdate request);

    /**
     * A GET on a single message id, reported back as raw JSON.
     */
    @GET("api/conversations/{conservationId}/messages/{messageid}")
    Single<JsonObject> markRead(@Path("conservationId") String converId, @Path("messageid") String messageId);

    @POST("api/conversations/{conversationId}/messages")
    Single<JsonObject> sendImage(@Path("conversationId") String converId, @Body MessagePayload messagePayload);

    @GET("api/conversations/{conversationId}/messages/{messageId}/hide")
    Single<JsonObject> imageHide(@Path("conversationId") String converId, @Path("messageId") String messageId);

    /**
     * No body is declared, so an empty POST body is sent; the route names only the conversation,
     * not a message.
     */
    @POST("api/conversations/{conversationId}/messages/hide")
    Single<JsonObject> allImageHide(@Path("conversationId") String converId);

    /**
     * Unlike imageHide, the reply here is decoded into a Message model.
     */
    @GET("api/conversations/{conversationId}/messages/{messageId}/unlock")
    Single<Message> imageUnlock(@Path("conversationId") String converId, @Path("messageId") String messageId);

    @GET("api/blind-chat/tickets/{ticket_id}")
    Single<MessageGetTicket> getBlindMessage(@Path("ticket_id") String ticketId);

    /**
     * Returns the library's MessageTicket; getBlindMessage above fetches by ticket id.
     */
    @GET("api/blind-chat/initiate")
    Single<MessageTicket> initBlindMessage();

    @GET("api/calls/initiate/last-call")
    Single<ContainerLastChance> getLastCall();

    /**
     * The reply is a JSON array decoded into a list of AppConfig entries.
     */
    @GET("api/app-config")
    Single<List<AppConfig>> appConfig();

    /**
     * addFriendshipWithGold below uses the same route with a different UserNicknameRequest class
     * from the gold package, which must be fully qualified there because the request-package one
     * is imported.
     */
    @PUT("api/calls/{call_id}/friendship")
    Observable<FriendshipResponse> addFriendship(@Path("call_id") String callId, @Body  UserNicknameRequest userNicknameRequest);

    @GET("api/blind-chat/configs")
    Single<List<Configs>> getConfigs();

    /**
     * A plain GET with no path id or parameters, answered as raw JSON.
     */
    @GET("api/calls/reject")
    Single<JsonObject> rejectCall();

    /**
     * PUT with no body, so an empty body is sent; the reply stays raw JSON.
     */
    @PUT("api/calls/{callID}/extend")
    Single<JsonObject> getDoubleTimeByGold(@Path("callID") String callID);

    @PUT("api/calls/{call_id}/friendship")
    Observable<FriendshipResponse> addFriendshipWithGold(@Path("call_id") String callId, @Body com.lorlalor.renretro.model.gold.UserNicknameRequest userNicknameRequest);

    @PUT("api/calls/{call_id}/heart")
    Observable<DoubleTimeResponse> fetchHeart(@Path("call_id") String callId);

    /**
     * PUT with no body on the call's send_gold route, decoded into SendGold.
     */
    @PUT("api/calls/{call_id}/send_gold")
    Single<SendGold> sendGold(@Path("call_id") String callId);

    @POST("api/payments/gold")
    Single<JsonObject> verifyGoldPurchas(@Body VerifyGoldRequest verifyGoldRequest);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL; the same holds for getAvailableGoldSkus, while getSkus further down
     * is relative.
     */
    @GET("/api/payments/listGoldAmounts")
    Observable<ListGoldAmounts> getListGoldAmounts();

    @GET("/api/payments/getAvailableGoldSkus")
    Observable<GoldSkus> getAvailableGoldSkus();

    /**
     * Reads a user's gold amount as a Single, unlike the Observable-based payment lookups nearby.
     */
    @GET("api/users/{user_id}/gold")
    Single<UserGold> getUserAmount(@Path("user_id") String userId);

    @POST("api/conversations/{conversationId}/messages")
    Single<ResponseBody> sendGoldX(@Path("conversationId") String converId, @Body SendGoldX sendGoldX);

    @GET("api/payments/getAvailableSkus")
    Observable<SkuResponse> getSkus();

    @GET("api/users/award/double_limit")
    Observable<RewardedVideoResponse> rewardedDoubleTime();

    @GET("api/users/award/friend_limit")
    Observable<RewardedVideoResponse> rewardedFriend();

    /**
     * Posts the subscription details and decodes the server's verification reply.
     */
    @POST("api/payments")
    Observable<VerifySubscriptionResponse> VerySubscription(@Body VerifySubscriptionRequest request);

    /**
     * A GET with no parameters decoded into a GenericBooleanResponse.
     */
    @GET("api/calls/block/last-call")
    Single<GenericBooleanResponse> getBlockLastCall();
}
