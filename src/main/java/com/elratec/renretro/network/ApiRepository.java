/*
 * Wraps the ApiService for the app. Each request method starts one or more Single calls, runs them
 * off the main thread and passes the result to a ResponseListener or a Kotlin Function2 on the
 * Android main thread. The persistence layer is the shared state. Its stored USERID selects the
 * user for most user-scoped calls. The CREDENTIAL that handleSignUpResponse writes after a sign-up
 * or sign-in is read back by the header interceptor on every later request. Errors go through
 * handleApiError, which publishes an RxBus event and turns an HTTP error body into a code for the
 * listener. Several calls follow a success with setAmount, a second request that refreshes the
 * balance held in UserAmount.
 */
package com.elratec.renretro.network;

import android.os.Handler;

import com.renretro.biduilibrary.models.blindmessage.MessageGetTicket;
import com.renretro.biduilibrary.models.blindmessage.GetChat;
import com.renretro.biduilibrary.models.blindmessage.RejectResponse;
import com.renretro.biduilibrary.models.blindmessage.chats.BlindChatResponse;
import com.elratec.renretro.model.DeleteAccountResponse;
import com.elratec.renretro.model.GoldPromoResponse;
import com.elratec.renretro.model.GoogleSignModel;
import com.elratec.renretro.model.request.DeviceInfoReq;
import com.elratec.renretro.model.response.BannerData;
import com.elratec.renretro.model.response.BannerResponse;
import com.elratec.renretro.model.response.HangUpRequest;
import com.elratec.renretro.model.response.LeaderboardData;
import com.elratec.renretro.model.response.LeaderboardResponse;
import com.elratec.renretro.model.response.LeaderboardTimerResponse;
import com.elratec.renretro.model.response.LeaderboardUserResponse;
import com.elratec.renretro.model.response.PostRequest;
import com.elratec.renretro.model.response.PostRequestResponse;
import com.elratec.renretro.model.response.SkuResponsePromo;
import com.elratec.renretro.model.response.StatusResponse;
import com.elratec.renretro.model.response.VideoReportData;
import com.renretro.biduilibrary.models.blindmessage.MessageTicket;
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message;
import com.renretro.biduilibrary.models.user.response.UIUserResponse;
import com.elratec.renretro.fragment.message.MessageLogic;
import com.elratec.renretro.model.AppConfig;
import com.elratec.renretro.model.Avatars;
import com.elratec.renretro.model.Call;
import com.elratec.renretro.model.CallCreateResponse;
import com.elratec.renretro.model.CallPostData;
import com.elratec.renretro.model.Channels;
import com.elratec.renretro.model.Notification;
import com.elratec.renretro.model.User;
import com.elratec.renretro.model.VerifyResponseModel;
import com.elratec.renretro.model.gold.ContainerLastChance;
import com.elratec.renretro.model.gold.GenericBooleanResponse;
import com.elratec.renretro.model.gold.GoldSkus;
import com.elratec.renretro.model.gold.ListGoldAmounts;
import com.elratec.renretro.model.gold.RecoverFriends;
import com.elratec.renretro.model.gold.RemovedFriends;
import com.elratec.renretro.model.gold.SendGold;
import com.elratec.renretro.model.gold.SendGoldX;
import com.elratec.renretro.model.gold.UserGold;
import com.elratec.renretro.model.gold.VerifyGoldRequest;
import com.elratec.renretro.model.messages.ConversationCreateResponse;
import com.elratec.renretro.model.messages.ConversationsResponse;
import com.elratec.renretro.model.messages.CreateConverstaion;
import com.elratec.renretro.model.messages.MessagePayload;
import com.elratec.renretro.model.messages.MessageResponse;
import com.elratec.renretro.model.messages.MuteBody;
import com.elratec.renretro.model.messages.SendingMessage;
import com.elratec.renretro.model.pablo.FetchTicketResponse;
import com.elratec.renretro.model.pablo.RemoveTicket;
import com.elratec.renretro.model.pablo.Ticket;
import com.elratec.renretro.model.request.CallStatusResponse;
import com.elratec.renretro.model.request.CallStatusResponseWithCancelledBy;
import com.elratec.renretro.model.request.ResetPasswordRequest;
import com.elratec.renretro.model.request.UserFBData;
import com.elratec.renretro.model.request.UserFirebaseTokenRequest;
import com.elratec.renretro.model.request.UserFriendRemoveRequest;
import com.elratec.renretro.model.request.UserLocationRequest;
import com.elratec.renretro.model.request.UserNicknameRequest;
import com.elratec.renretro.model.request.UserPasswordRequest;
import com.elratec.renretro.model.request.UserSignInRequest;
import com.elratec.renretro.model.request.UserSignUpRequest;
import com.elratec.renretro.model.request.UserSocketTokenRequest;
import com.elratec.renretro.model.response.CallResponse;
import com.elratec.renretro.model.response.CallWrapperResponse;
import com.elratec.renretro.model.response.ChannelResponse;
import com.elratec.renretro.model.response.DoubleTimeResponse;
import com.elratec.renretro.model.response.FriendshipResponse;
import com.elratec.renretro.model.response.NotificationsResponse;
import com.elratec.renretro.model.response.PokeResponse;
import com.elratec.renretro.model.response.ResetPasswordResponse;
import com.elratec.renretro.model.response.RewardedVideoResponse;
import com.elratec.renretro.model.response.SkuResponse;
import com.elratec.renretro.model.response.SocketResponse;
import com.elratec.renretro.model.response.SuccessResponse;
import com.elratec.renretro.model.response.UserFriendsResponse;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.model.response.VerifySubscriptionRequest;
import com.elratec.renretro.model.response.VerifySubscriptionResponse;
import com.elratec.renretro.model.response.VersionsResponse;
import com.elratec.renretro.model.user.Score;
import com.elratec.renretro.model.user.UpdatedQBUser;
import com.elratec.renretro.model.user.UpdatedQBUserX;
import com.elratec.renretro.model.user.UserUpdate;
import com.elratec.renretro.model.user.UserX;
import com.elratec.renretro.utils.AppConfigObj;
import com.elratec.renretro.utils.BIDAppReporter;
import com.elratec.renretro.utils.BIDPersistanceLayer;
import com.elratec.renretro.utils.GoldConstant;
import com.elratec.renretro.utils.Log;
import com.elratec.renretro.utils.RxBus;
import com.elratec.renretro.utils.RxEvent;
import com.elratec.renretro.utils.UserAmount;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;

/**
 * Implements Repository without caching anything itself. Results are either passed to the caller
 * or written into app-wide singletons such as UserAmount, MessageLogic, AppConfigObj and
 * GoldConstant. Apart from its two collaborators and a log tag, the object only keeps Disposables.
 * Many methods accept a null listener. Those that call the listener without a check need a
 * non-null one, as noted where it matters.
 */
public class ApiRepository implements Repository {

    /**
     * Builds an OkHttp interceptor that copies each outgoing request and adds an Authorization
     * header from the stored CREDENTIAL. The lambda captures the persistence layer, not the token.
     * A credential stored later by handleSignUpResponse is therefore used by the next request
     * without rebuilding the client.
     */
    public static Interceptor getHeaderInterceptor(final BIDPersistanceLayer persistanceLayer) {
        return chain -> {
            Request original = chain.request();

            Request.Builder builder = original.newBuilder();

            // The value is read on every request, not once. For a stored value abc the header
            // becomes Authorization: Bearer abc.
            final String token = persistanceLayer.storedValue("CREDENTIAL");
            // While no credential is stored the value is null and the request goes out without an
            // Authorization header.
            if (token != null) {
                builder.addHeader("Authorization", "Bearer " + token);
            }

            Request request = builder.build();
            // proceed passes the rebuilt request down the chain, and its response becomes this
            // interceptor's result.
            return chain.proceed(request);
        };
    }

    /**
     * Logs request and response lines with their headers, but not bodies, through the app's Log.v
     * under the tag HttpLoggingInterceptor.
     */
    public static HttpLoggingInterceptor getHEADERSHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.v("HttpLoggingInterceptor", message));
        // HEADERS level leaves out bodies, so large payloads are not formatted for the log.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return logging;
    }

    /**
     * BODY level covers headers and bodies. Companion exposes this builder and
     * getHeaderInterceptor, but not the HEADERS variant.
     */
    public static HttpLoggingInterceptor getBODYHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {

        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    /**
     * Every request below starts with one of this service's Single-returning calls, so it must be
     * non-null before any method runs.
     */
    private ApiService apiService;
    /**
     * Supplies the stored USERID and CREDENTIAL values and receives the user and token in
     * handleSignUpResponse.
     */
    private final BIDPersistanceLayer persistanceLayer;
    /**
     * Most requests add their Disposable here in onSubscribe so that cancellAllRequests can
     * dispose them. Some calls never add theirs and keep running through cancellAllRequests:
     * getKUser, the two updateQbUserWithK updates, misconductCall, fetchPabloCall, getTicket,
     * removeTicket, fetchRewardDoubleTime and updateChannel. The set holds them weakly: a request
     * that has finished, which nothing else holds, drops out of it with its listener.
     */
    private Set<Disposable> subscriptions = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Held apart from subscriptions so that disposeAvailableGoldSku and disposeFetchChannel can
     * cancel just that request.
     */
    private Disposable availableGoldSkuDisposable;
    /**
     * Both fetchChannels overloads overwrite this field. Only the most recently started channel
     * request can be cancelled through disposeFetchChannel, and earlier ones stay reachable only
     * through subscriptions.
     */
    private Disposable fetchChannelDisposable;

    /**
     * Kotlin-style access for callers that write ApiRepository.Companion.getHeaderInterceptor(..).
     */
    public static final class Companion {
        /**
         * The holder only groups static delegates, so it cannot be instantiated.
         */
        private Companion() {
        }

        /**
         * Delegates to the outer static method, so each call builds a new interceptor bound to the
         * given persistence layer.
         */
        public static Interceptor getHeaderInterceptor(BIDPersistanceLayer persistanceLayer) {
            return ApiRepository.getHeaderInterceptor(persistanceLayer);
        }

        /**
         * Same delegation for the BODY logger; each call returns a new instance.
         */
        public static HttpLoggingInterceptor getBODYHttpLoggingInterceptor() {
            return ApiRepository.getBODYHttpLoggingInterceptor();
        }
    }

    /**
     * Nothing is fetched here; the first request starts only when a method below is called. Both
     * collaborators must be non-null, because every request method uses apiService and most read
     * persistanceLayer.
     */
    public ApiRepository(ApiService apiService, BIDPersistanceLayer persistanceLayer) {
        this.apiService = apiService;
        this.persistanceLayer = persistanceLayer;
    }

    /**
     * Fetches the remote app configuration list. No loading callbacks are sent, and the listener
     * must be non-null when a list arrives because it is called without a check.
     */
    public void appConfig(ResponseListener<List<AppConfig>> listResponseListener) {
        // Every chain in this class has both operators, and their order does not matter.
        // subscribeOn moves the network call off the main thread wherever it sits, and observeOn
        // makes onSuccess and onError run on the main thread.
        apiService.appConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<AppConfig>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request is tracked so that cancellAllRequests can dispose it. Once
                        // disposed, it calls neither onSuccess nor onError.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(List<AppConfig> appConfigs) {
                        // A null list is dropped without a word: the listener gets neither a
                        // success nor a failure.
                        if (appConfigs != null) {
                            listResponseListener.onResponseSuccess(appConfigs);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Besides calling onResponseFailed, handleApiError publishes an RxBus
                        // dismiss event. No loading(false) is sent, because no loading(true) was
                        // sent.
                        handleApiError(e, listResponseListener);

                    }
                });
    }

    /**
     * handleSignUpResponse runs before the listener. The credential and authorized user are
     * therefore stored when the listener runs, and any request it starts carries the new token.
     * The listener must be non-null. The returned Disposable lets the caller cancel the request.
     */
    public Disposable signUp(final UserSignUpRequest request, String userDetectToken, final ResponseListener<UserResponse> responseListener) {
        // The two-lambda subscribe returns its Disposable at once, so the request is tracked here
        // instead of in an onSubscribe hook.
        Disposable d = apiService.signUp(userDetectToken, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(userResponse -> {
                    // If storing throws because the response lacks a user or token, the lambda
                    // subscriber hands that exception to RxJavaPlugins.onError, not to the error
                    // lambda below. The listener is then not called.
                    handleSignUpResponse(userResponse);
                    responseListener.onResponseSuccess(userResponse);
                }, e -> {
                    Log.v(TAGLOG, "signup");
                    handleApiError(e, responseListener);
                });
        subscriptions.add(d);
        return d;
    }

    /**
     * Same storing order as signUp, so the credential is in place before the listener runs. The
     * Disposable is only kept in subscriptions, not returned, and the listener must be non-null on
     * success.
     */
    public void signIn(UserSignInRequest request, String userDetectToken, final ResponseListener<UserResponse> responseListener) {
        apiService.signIn(userDetectToken, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<UserResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "signIn");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        // A throw from this line does not reach onError below, so a response
                        // without a token never gets to the listener.
                        handleSignUpResponse(userResponse);
                        responseListener.onResponseSuccess(userResponse);
                    }

                });
    }

    /**
     * Sends the reset request without reading any stored user, and sends no loading callbacks. A
     * null listener is skipped on success. On failure it is passed on to handleApiError, which
     * accepts null.
     */
    public void resetPassword(ResetPasswordRequest request, final ResponseListener<ResetPasswordResponse> responseListener) {
        apiService.resetPassword(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ResetPasswordResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "resetPassword");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ResetPasswordResponse userResponse) {

                        if (responseListener != null) {
                            responseListener.onResponseSuccess(userResponse);
                        }
                    }

                });
    }

    /**
     * Fetches the record for the stored USERID. A success starts a second request, the gold
     * balance refresh, before the listener sees the user.
     */
    public void getKUser(ResponseListener<com.elratec.renretro.model.user.UserResponse> userResponseResponseListener) {
        apiService.getUserK(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<com.elratec.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(com.elratec.renretro.model.user.UserResponse userResponse) {

                        if (userResponseResponseListener != null) {
                            // setAmount only starts the balance request. Its answer is delivered
                            // on the main thread after this callback returns, so the listener
                            // still sees the previous UserAmount value.
                            setAmount();
                            userResponseResponseListener.onResponseSuccess(userResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "getKUser");

                        // With a null listener the error is only logged. handleApiError is
                        // skipped, so no dismiss event is published either.
                        if (userResponseResponseListener != null) {
                            handleApiError(e, userResponseResponseListener);
                        }
                    }

                });

    }


    /**
     * Posts a new call record. The listener must be non-null, because onSuccess calls it without a
     * check. No loading callbacks are sent.
     */
    public void createACall(CallPostData callPostData, ResponseListener<CallCreateResponse> responseListener) {
        apiService.createCall(callPostData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<CallCreateResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "createACall");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(CallCreateResponse callCreateResponse) {
                        responseListener.onResponseSuccess(callCreateResponse);
                    }

                });
    }

    /**
     * This sends an UpdatedQBUser to the stored USERID. The request runs on a new thread rather
     * than the io pool. The Disposable is not tracked. With a null listener, errors skip
     * handleApiError entirely.
     */
    public void updateQbUserWithK(UpdatedQBUser updatedQBUser, ResponseListener<com.elratec.renretro.model.user.UserResponse> listener) {
        apiService.updateQBUserForK(persistanceLayer.storedValue("USERID"), updatedQBUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new SingleObserver<com.elratec.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(com.elratec.renretro.model.user.UserResponse userDataResponse) {
                        if (listener != null)
                            listener.onResponseSuccess(userDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null)
                            handleApiError(e, listener);
                    }

                });
    }

    /**
     * Same behaviour as the overload above, with an UpdatedQBUserX body: new-thread scheduling, no
     * tracking, and a null listener that also silences errors. Java picks the overload from the
     * static type of the first argument.
     */
    public void updateQbUserWithK(UpdatedQBUserX updatedQBUserX, ResponseListener<com.elratec.renretro.model.user.UserResponse> listener) {
        apiService.updateQBUserForK(persistanceLayer.storedValue("USERID"), updatedQBUserX)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new SingleObserver<com.elratec.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(com.elratec.renretro.model.user.UserResponse userDataResponse) {
                        if (listener != null)
                            listener.onResponseSuccess(userDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null)
                            handleApiError(e, listener);
                    }

                });
    }

    /**
     * Sends the location for the stored USERID. The returned User is only logged, and the listener
     * receives a fixed confirmation string instead of the user.
     */
    public void updateLocation(UserLocationRequest userLocationRequest, final ResponseListener<String> responseListener) {
        Log.printRepostiry("updateLocation");
        apiService.updateLocation(persistanceLayer.storedValue("USERID"), userLocationRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateLocation");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(User user) {

                        // user.voipID is read for the log line before the listener check, even
                        // when no listener is given.
                        Log.printRepostiry("updateAvatar " + user.voipID);
                        if (responseListener != null) {
                            responseListener.onResponseSuccess("Succuess");
                        }
                    }

                });
    }

    /**
     * Unlike updateLocation, this takes userId from the caller instead of reading the stored
     * USERID. The returned User is only logged, and the listener receives a fixed string.
     */
    public void updateFirebaseToken(UserFirebaseTokenRequest userFirebaseTokenRequest, String userId, final ResponseListener<String> responseListener) {

        Log.printRepostiry("updateFirebaseToken");
        apiService.updateFirebaseToken(userId, userFirebaseTokenRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateFirebaseToken");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(User user) {

                        Log.printRepostiry("updateFirebaseToken " + user.voipID);
                        if (responseListener != null) {
                            responseListener.onResponseSuccess("success updatefirebase");
                        }
                    }

                });
    }

    /**
     * With a null listener nothing happens at all, not even the request. Otherwise loading(true)
     * is sent before subscribing, and loading(false) comes before both success and error delivery.
     */
    public void fetchChannels(final ResponseListener<Channels> responseListener) {
        if (responseListener != null) {
            responseListener.loading(true);
            apiService.fetchChannels()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<Channels>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The handle is stored for disposeFetchChannel. Disposing it
                            // suppresses both callbacks, so a cancelled request never sends
                            // loading(false).
                            fetchChannelDisposable = d;
                            subscriptions.add(d);
                        }

                        @Override
                        public void onSuccess(Channels channels) {
                            responseListener.loading(false);
                            responseListener.onResponseSuccess(channels);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.v(TAGLOG, "onError: fetchChannels " + e.getLocalizedMessage());
                            responseListener.loading(false);
                            handleApiError(e, responseListener);
                        }
                    });
        }
    }

    /**
     * This location-scoped variant sends no loading callbacks and has no null check before
     * subscribing, so the request runs even without a listener. A null listener is skipped on
     * success and passed as null to handleApiError on failure.
     */
    public void fetchChannels(double lat, double lng, final ResponseListener<Channels> responseListener) {
        Log.printLocation("Update query");
        apiService.fetchChannels(lat, lng)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Channels>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        fetchChannelDisposable = d;
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(Channels channels) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(channels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchChannels double lat, double lng");
                        handleApiError(e, responseListener);
                    }
                });
    }

    /**
     * Fetches one channel by id. A null listener is accepted on both paths, and no loading
     * callbacks are sent.
     */
    public void fetchChannel(String id, final ResponseListener<ChannelResponse> responseListener) {
        apiService.getChannel(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ChannelResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchChannels id");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ChannelResponse channelResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(channelResponse);
                        }
                    }

                });
    }

    /**
     * Fetches avatars for the stored USERID. The listener must be non-null, because loading(true)
     * is called on it before the request starts. The DisposableSingleObserver is itself the
     * Disposable, so it can be returned and tracked without an onSubscribe hook.
     */
    public Disposable fetchAvatars(final ResponseListener<Avatars> responseListener) {
        responseListener.loading(true);
        Disposable disposable = apiService.fetchAvatars(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<Avatars>() {

                    @Override
                    public void onError(Throwable e) {
                        responseListener.loading(false);
                        Log.v(TAGLOG, "fetchAvatars id");

                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSuccess(Avatars avatars) {
                        responseListener.loading(false);
                        responseListener.onResponseSuccess(avatars);
                    }

                });
        // The caller can dispose the returned handle directly. It also stays in the set for
        // cancellAllRequests while anything holds it.
        subscriptions.add(disposable);
        return disposable;
    }

    /**
     * Set in fetchUserScore's onSubscribe, and each call overwrites the previous handle. Unlike
     * the other handles, this field is package-private.
     */
    Disposable disposableUserScore;

    /**
     * Fetches the score for the stored USERID. A null listener is skipped on both paths, and its
     * errors then bypass handleApiError and the dismiss event.
     */
    public void fetchUserScore(final ResponseListener<Score> responseListener) {

        apiService.fetchUserScore(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Score>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchUserScore");
                        if (responseListener != null) {
                            handleApiError(e, responseListener);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableUserScore = d;
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(Score score) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(score);
                        }
                    }

                });

    }

    /**
     * Returns the tracked handle so the caller can cancel this one fetch. A null listener is
     * accepted on success.
     */
    public Disposable fetchNotifications(final ResponseListener<NotificationsResponse> responseListener) {
        Disposable disposable = apiService.fetchNotifications(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<NotificationsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchNotifications");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSuccess(NotificationsResponse notificationsResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(notificationsResponse);
                        }
                    }

                });
        subscriptions.add(disposable);
        return disposable;
    }

    /**
     * Fetches one notification by id under the stored USERID, with the same handle and null rules
     * as fetchNotifications.
     */
    public Disposable fetchNotification(String id, final ResponseListener<Notification> responseListener) {
        Disposable disposable = apiService.fetchNotification(persistanceLayer.storedValue("USERID"), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<Notification>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchNotifications String id");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSuccess(Notification notification) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(notification);
                        }
                    }

                });
        subscriptions.add(disposable);
        return disposable;
    }

    /**
     * Requests a socket token for the given userId, wrapping value in a UserSocketTokenRequest
     * body. No loading callbacks are sent.
     */
    public void fetchSocket(String userId, String value, final ResponseListener<SocketResponse> responseListener) {
        apiService.getSocketToken(new UserSocketTokenRequest(value), userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<SocketResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchSocket");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(SocketResponse socketResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(socketResponse);
                        }
                    }

                });
    }

    /**
     * Passes no user id. The only per-user input on this request is the bearer token added by the
     * header interceptor.
     */
    public void fetchFriendsList(final ResponseListener<UserFriendsResponse> responseListener) {
        apiService.fetchFriends()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<UserFriendsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchFriendsList");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(UserFriendsResponse userFriendsResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(userFriendsResponse);
                        }
                    }

                });
    }

    /**
     * Sends the boolean value unchanged in a UserFriendRemoveRequest body for userId.
     */
    public void removeFriend(boolean value, String userId, final ResponseListener<SuccessResponse> responseListener) {
        apiService.removeUsersFriend(userId, new UserFriendRemoveRequest(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "removeFriend");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(successResponse);
                        }
                    }

                });
    }

    /**
     * Sends nickname in a UserNicknameRequest body for friend userId. A null listener is skipped
     * on success.
     */
    public void updateNicknameFriend(String userId, String nickname, final ResponseListener<SuccessResponse> responseListener) {
        apiService.updateUserFriendNickname(userId, new UserNicknameRequest(nickname))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateNicknameFriend");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(successResponse);
                        }
                    }

                });
    }

    /**
     * Pokes userId with loading callbacks. Unlike most calls, it subscribes on a new thread
     * instead of the io pool.
     */
    public void pokeFriend(String userId, final ResponseListener<PokeResponse> responseListener) {
        if (responseListener != null) {
            responseListener.loading(true);
        }
        apiService.pokeFriend(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new SingleObserver<PokeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(PokeResponse pokeResponse) {
                        if (responseListener != null) {
                            responseListener.loading(false);
                            responseListener.onResponseSuccess(pokeResponse);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "pokeFriend");
                        if (responseListener != null) {
                            responseListener.loading(false);

                        }
                        // Runs even for a null listener, so the RxBus dismiss event is still
                        // published.
                        handleApiError(e, responseListener);
                    }
                });
    }

    /**
     * The DoubleTimeResponse is thrown away, and the listener gets the string time. sendHeart
     * passes heart instead, so a listener shared by both can tell the two apart.
     */
    public void sendDouble(String oponentId, final ResponseListener<String> responseListener) {
        apiService.fetchDouble(oponentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<DoubleTimeResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "sendDouble");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(DoubleTimeResponse doubleTimeResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess("time");
                        }
                    }

                });
    }

    /**
     * Works like sendDouble but calls fetchHeart; only the string given to the listener differs.
     */
    public void sendHeart(String oponentId, final ResponseListener<String> responseListener) {
        apiService.fetchHeart(oponentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<DoubleTimeResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "sendHeart");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(DoubleTimeResponse doubleTimeResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess("heart");
                        }
                    }

                });
    }

    /**
     * Three updateCall variants post different body types to the same updateCallResponse endpoint
     * for callId. Java picks the variant from the static type of the first argument.
     */
    public void updateCall(CallResponse callResponse, String callId, final ResponseListener<CallWrapperResponse> responseListener) {
        apiService.updateCallResponse(callId, callResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<CallWrapperResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateCall CallResponse" + callId);
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(CallWrapperResponse callWrapperResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(callWrapperResponse);
                        }
                    }

                });
    }

    /**
     * Posts a CallStatusResponseWithCancelledBy body. Callbacks, tracking and null handling match
     * the other variants.
     */
    public void updateCallWithCancelledBy(CallStatusResponseWithCancelledBy callStatusResponseWithCancelledBy, String callId, final ResponseListener<CallWrapperResponse> responseListener) {
        apiService.updateCallResponse(callId, callStatusResponseWithCancelledBy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<CallWrapperResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateCallWithCancelledBy " + callId);
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(CallWrapperResponse callWrapperResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(callWrapperResponse);
                        }
                    }

                });
    }

    /**
     * The CallStatusResponse variant. A null listener is skipped on success and passed to
     * handleApiError on failure.
     */
    public void updateCall(CallStatusResponse callStatusResponse, String callId, final ResponseListener<CallWrapperResponse> responseListener) {
        apiService.updateCallResponse(callId, callStatusResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<CallWrapperResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateCall CallStatusResponse" + callId);
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(CallWrapperResponse callWrapperResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(callWrapperResponse);
                        }
                    }

                });
    }

    /**
     * Adds userId as a friend using the nickname request. Unlike addFriendWithGold, no balance
     * refresh follows.
     */
    public void addFriend(String userId, UserNicknameRequest userNicknameRequest, final ResponseListener<FriendshipResponse> responseResponseListener) {
        apiService.addFriendship(userId, userNicknameRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<FriendshipResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.printAddFriendFlow(e.getLocalizedMessage());
                        handleApiError(e, responseResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(FriendshipResponse friendshipResponse) {
                        Log.v("ResponseFriend", "OnNext");
                        if (responseResponseListener != null) {
                            Log.v("ResponseFriend", "OnNext != null");
                            responseResponseListener.onResponseSuccess(friendshipResponse);
                        }
                    }

                });
    }

    /**
     * Works like addFriend, but uses the gold-package UserNicknameRequest and the
     * addFriendshipWithGold endpoint.
     */
    public void addFriendWithGold(String userId, com.elratec.renretro.model.gold.UserNicknameRequest userNicknameRequest, final ResponseListener<FriendshipResponse> responseResponseListener) {
        apiService.addFriendshipWithGold(userId, userNicknameRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<FriendshipResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.printAddFriendFlow(e.getLocalizedMessage());
                        handleApiError(e, responseResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(FriendshipResponse friendshipResponse) {
                        Log.v("ResponseFriend", "OnNext");
                        if (responseResponseListener != null) {
                            Log.v("ResponseFriend", "OnNext != null");
                            responseResponseListener.onResponseSuccess(friendshipResponse);
                            // The refresh starts after the listener has run, and only when a
                            // listener exists. A call with a null listener leaves UserAmount
                            // untouched.
                            setAmount();
                        }
                    }

                });
    }

    /**
     * Sends the new password for the stored USERID, without loading callbacks.
     */
    public void changePassword(String password, final ResponseListener<SuccessResponse> listener) {
        apiService.updatePassword(new UserPasswordRequest(password), persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "changePassword");
                        handleApiError(e, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (listener != null) {
                            listener.onResponseSuccess(successResponse);
                        }
                    }

                });
    }

    /**
     * Checks the given version number with the server and returns the tracked handle. A null
     * listener is skipped on success.
     */
    public Disposable checkVersion(Integer version, final ResponseListener<VersionsResponse> listener) {
        Disposable disposable = apiService.checkVersion(version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<VersionsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "checkVersion");
                        handleApiError(e, listener);
                    }

                    @Override
                    public void onSuccess(VersionsResponse versionsResponse) {
                        if (listener != null) {
                            listener.onResponseSuccess(versionsResponse);
                        }
                    }

                });
        subscriptions.add(disposable);
        return disposable;
    }

    /**
     * Fetches a Call through fetchMisconduct for id. No loading callbacks are sent, and a null
     * listener is accepted on success.
     */
    public void misconductCall(final String id, final ResponseListener<Call> listener) {
        apiService.fetchMisconduct(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Call>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "misconductCall" + id);
                        handleApiError(e, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Call call) {
                        if (listener != null) {
                            listener.onResponseSuccess(call);
                        }
                    }

                });
    }

    /**
     * Updates the stored user's nickname and passes on the User that the server returns.
     */
    public void nickname(String nickname, final ResponseListener<User> listener) {
        apiService.updateNickname(persistanceLayer.storedValue("USERID"), new UserNicknameRequest(nickname))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<User>() {

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);

                    }

                    @Override
                    public void onSuccess(User user) {
                        if (listener != null) {
                            listener.onResponseSuccess(user);
                        }
                    }

                });
    }

    /**
     * Verifies a store subscription. On failure the request object is logged through toString
     * before the error is handled.
     */
    public void verySubscription(final VerifySubscriptionRequest verifySubscriptionRequest, final ResponseListener<VerifySubscriptionResponse> requestResponseListener) {
        apiService.verySubscription(verifySubscriptionRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<VerifySubscriptionResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "verySubscription: " + verifySubscriptionRequest.toString());
                        handleApiError(e, requestResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(VerifySubscriptionResponse verifySubscriptionResponse) {

                        // getUser() is read for the log before the listener check, so this line
                        // runs even when nobody listens.
                        Log.v("Subscription", "Api verifySubscriptionRequest: " + verifySubscriptionResponse.getUser().isPremium);
                        if (requestResponseListener != null) {
                            requestResponseListener.onResponseSuccess(verifySubscriptionResponse);
                        }
                    }

                });
    }

    /**
     * Fetches the SKU list without loading callbacks. A null listener is skipped on success.
     */
    public void getSku(final ResponseListener<SkuResponse> responseListener) {
        apiService.getSkus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<SkuResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "getSku: ");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(SkuResponse skuResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(skuResponse);
                        }
                    }

                });
    }

    /**
     * Unlike signIn and handleWithGoogleSign, this does not call handleSignUpResponse, so no user
     * or credential is stored here and nothing here makes later requests carry a token. The
     * listener must be non-null on success.
     */
    public void signWithFacebook(UserFBData request, final ResponseListener<UserResponse> listener) {
        apiService.signInFB(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);

                    }

                    @Override
                    public void onSuccess(UserResponse userResponse) {

                        Log.v("Facebook", "signWithFacebook: success");
                        listener.onResponseSuccess(userResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "signWithFacebook: ");
                        handleApiError(e, listener);
                    }
                });
    }

    /**
     * Fetches a Ticket without loading callbacks. With a null listener the error skips
     * handleApiError but is still logged below.
     */
    public void fetchPabloCall(final ResponseListener<Ticket> responseListener) {
        apiService.fetchCall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Ticket>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchPabloCall: ");
                        if (responseListener != null) {
                            handleApiError(e, responseListener);
                        }
                        Log.printPablo(e.toString() + "\n " + e.getMessage());
                        // For HTTP failures the raw response object is logged as well.
                        if (e instanceof retrofit2.HttpException) {

                            Log.printPablo("TEST: " + ((HttpException) e).response());

                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Ticket ticket) {

                        // A null ticket is dropped; a non-null one needs a non-null listener.
                        if (ticket != null) {
                            responseListener.onResponseSuccess(ticket);
                        }
                    }

                });

    }

    /**
     * Fetches one ticket by id. A null listener is accepted on success, and no loading callbacks
     * are sent.
     */
    public void getTicket(final String ticketId, final ResponseListener<FetchTicketResponse> ticketResponseListener) {
        apiService.getTicket(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FetchTicketResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "getTicket: " + ticketId);
                        handleApiError(e, ticketResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FetchTicketResponse fetchTicketResponse) {

                        if (ticketResponseListener != null) {
                            ticketResponseListener.onResponseSuccess(fetchTicketResponse);
                        }

                    }

                });

    }

    /**
     * The Disposable is not tracked here; the caller gets it. A null listener is skipped on
     * success.
     */
    public Disposable removeTicket(final ResponseListener<RemoveTicket> removeTicketResponseListener) {
        Disposable disposable = apiService.removeTicket()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<RemoveTicket>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "removeTicket: ");
                        handleApiError(e, removeTicketResponseListener);
                    }

                    @Override
                    public void onSuccess(RemoveTicket removeTicketResponse) {

                        if (removeTicketResponseListener != null) {
                            removeTicketResponseListener.onResponseSuccess(removeTicketResponse);
                        }

                    }

                });
        return disposable;
    }

    /**
     * Claims the award for id with loading callbacks. With a null listener both callbacks do
     * nothing, the error handling included.
     */
    public void award(String id, ResponseListener<RewardedVideoResponse> listener) {
        if (listener != null) {
            listener.loading(true);
        }
        apiService.award(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RewardedVideoResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);

                    }

                    @Override
                    public void onSuccess(RewardedVideoResponse rewardedVideoResponse) {
                        if (listener != null) {
                            listener.loading(false);
                            // The balance refresh starts before the listener runs but is delivered
                            // later on the main thread. The listener therefore still sees the
                            // previous UserAmount value.
                            setAmount();
                            listener.onResponseSuccess(rewardedVideoResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.loading(false);
                            handleApiError(e, listener);
                        }
                    }
                });


    }

    /**
     * Fetches the double-time reward. Unlike award, it sends no loading callbacks and no balance
     * refresh.
     */
    public void fetchRewardDoubleTime(final ResponseListener<RewardedVideoResponse> ticketResponseListener) {
        apiService.rewardedDoubleTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RewardedVideoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchRewardDoubleTime: ");
                        handleApiError(e, ticketResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RewardedVideoResponse fetchTicketResponse) {

                        if (ticketResponseListener != null) {
                            ticketResponseListener.onResponseSuccess(fetchTicketResponse);
                        }

                    }

                });
    }

    /**
     * Stores channelUrl on the stored user through a UserUpdate body. The listener receives only
     * the inner UserX, not the response wrapper.
     */
    public void updateChannel(final String channelUrl, final ResponseListener<UserX> userXResponseListener) {
        apiService.update(persistanceLayer.storedValue("USERID"), new UserUpdate(channelUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<com.elratec.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(com.elratec.renretro.model.user.UserResponse userResponse) {

                        if (userXResponseListener != null) {
                            Log.v("UUPDATE", userResponse.toString());
                            userXResponseListener.onResponseSuccess(userResponse.getUser());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, userXResponseListener);
                    }

                });
    }

    /**
     * With a null listener no request is made at all. The SKUs are stored in AppConfigObj before
     * the listener runs, so the listener can already read them from there. loading(true) is sent,
     * and loading(false) follows on success and on error.
     */
    public void getAvailableGoldSku(ResponseListener<GoldSkus> goldSkuResponseListener) {
        if (goldSkuResponseListener != null) {
            goldSkuResponseListener.loading(true);
            apiService.getAvailableGoldSkus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<GoldSkus>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept for disposeAvailableGoldSku. A second call overwrites it, and
                            // the earlier request can then be cancelled only through
                            // cancellAllRequests.
                            availableGoldSkuDisposable = d;
                            subscriptions.add(d);
                        }

                        @Override
                        public void onSuccess(GoldSkus goldSkus) {
                            Log.printGold("gold: " + goldSkus.toString());
                            AppConfigObj.INSTANCE.passGold(goldSkus);
                            goldSkuResponseListener.loading(false);
                            goldSkuResponseListener.onResponseSuccess(goldSkus);
                        }

                        @Override
                        public void onError(Throwable e) {
                            goldSkuResponseListener.loading(false);
                            handleApiError(e, goldSkuResponseListener);
                        }

                    });
        }

    }

    /**
     * Fire-and-forget: there is no listener, and the result goes into GoldConstant. Any error,
     * HTTP or not, is dropped without even the RxBus dismiss event.
     */
    public void getListGoldAmounts() {
        apiService.getListGoldAmounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ListGoldAmounts>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ListGoldAmounts listGoldAmounts) {
                        Log.printGold("amount: " + listGoldAmounts.toString());
                        GoldConstant.INSTANCE.passingGoldAmount(listGoldAmounts);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    /**
     * Sends gold to userId. The listener gets the server's success flag instead of the whole
     * SendGold.
     */
    public void goldSend(String userId, ResponseListener<Boolean> booleanResponseListener) {
        apiService.sendGold(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<SendGold>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(SendGold sendGold) {

                        if (booleanResponseListener != null) {
                            booleanResponseListener.onResponseSuccess(sendGold.getSuccess());
                            // The balance refreshes only for a true flag, and only when a listener
                            // was given; the listener has already seen the flag by then.
                            if (sendGold.getSuccess()) {
                                setAmount();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, booleanResponseListener);
                    }
                });
    }

    /**
     * Recovers friend userId. The listener gets just the success flag.
     */
    public void recoverFriend(String userId, ResponseListener<Boolean> booleanResponseListener) {
        apiService.recoverFriend(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<RecoverFriends>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(RecoverFriends recoverFriends) {
                        if (booleanResponseListener != null) {
                            booleanResponseListener.onResponseSuccess(recoverFriends.getSuccess());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, booleanResponseListener);
                    }
                });
    }

    /**
     * Fetches the removed-friends list. A null listener is skipped on success.
     */
    public void getRemovedFriends(ResponseListener<RemovedFriends> removedFriendsResponseListener) {
        apiService.getRemovedFriendsService()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<RemovedFriends>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(RemovedFriends removedFriends) {

                        if (removedFriendsResponseListener != null) {
                            removedFriendsResponseListener.onResponseSuccess(removedFriends);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, removedFriendsResponseListener);
                    }
                });
    }

    /**
     * A convenience form with no completion callback.
     */
    public void setAmount() {
        setAmount(null);
    }

    /**
     * Refreshes the cached gold balance. It fetches the balance with getUserAmount, writes it to
     * UserAmount, signals the change and then runs done on the main thread. On failure
     * handleApiError still publishes its dismiss event. The empty onResponseFailed means done
     * never runs and UserAmount keeps its old value.
     */
    public void setAmount(kotlin.jvm.functions.Function0<kotlin.Unit> done) {

        getUserAmount(new ResponseListener<UserGold>() {
            @Override
            public void onResponseSuccess(UserGold userGold) {
                UserAmount.INSTANCE.setAmount(userGold.getAmount());
                UserAmount.INSTANCE.setAmountChange();
                if (done != null) done.invoke();
            }

            @Override
            public void loading(boolean value) {

            }

            @Override
            public void onResponseFailed(int code, Throwable t) {

            }
        });
    }

    /**
     * Reloads the conversation list into MessageLogic, and the empty callbacks absorb failures.
     * getConservations writes to MessageLogic itself whenever a listener is present, so a success
     * sets the list twice: once there and once in onResponseSuccess below.
     */
    public void setConversations() {

        getConservations(new ResponseListener<ConversationsResponse>() {
            @Override
            public void onResponseSuccess(ConversationsResponse conversations) {

                MessageLogic.INSTANCE.setConversations(conversations.getConversations());
            }

            @Override
            public void loading(boolean value) {

            }

            @Override
            public void onResponseFailed(int code, Throwable t) {

            }
        });
    }

    /**
     * Fetches the stored user's gold. The listener must be non-null when a non-null result
     * arrives. The wildcard accepts listeners typed for UserGold or any supertype.
     */
    public void getUserAmount(ResponseListener<? super UserGold> userGoldResponseListener) {

        apiService.getUserAmount(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<UserGold>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(UserGold userGold) {

                        if (userGold != null) {
                            userGoldResponseListener.onResponseSuccess(userGold);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, userGoldResponseListener);
                    }
                });
    }

    /**
     * Mutes friendId, sending the long value in a MuteBody. A null JsonObject is dropped; a
     * non-null one needs a non-null listener.
     */
    public void muteFriend(String friendId, long value, ResponseListener<JsonObject> jsonObjectResponseListener) {
        apiService.muteFriend(friendId, new MuteBody(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                        if (jsonObject != null) {
                            jsonObjectResponseListener.onResponseSuccess(jsonObject);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, jsonObjectResponseListener);
                    }
                });
    }

    /**
     * Buys double time for id with gold. Loading callbacks bracket the request.
     */
    public void getDTByGold(String id, ResponseListener<JsonObject> jsonObjectResponseListener) {

        if (jsonObjectResponseListener != null) {
            jsonObjectResponseListener.loading(true);
        }

        apiService.getDoubleTimeByGold(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                        if (jsonObjectResponseListener != null) {
                            jsonObjectResponseListener.loading(false);
                            jsonObjectResponseListener.onResponseSuccess(jsonObject);
                            // The listener runs first and the refresh starts afterwards, the
                            // reverse of award and getLastCall. The refresh is skipped for a null
                            // listener.
                            setAmount();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (jsonObjectResponseListener != null) {
                            jsonObjectResponseListener.loading(false);
                        }
                        handleApiError(e, jsonObjectResponseListener);

                    }
                });
    }

    /**
     * Fetches the last-call data with loading callbacks. The response is logged through toString
     * before anything else, even with a null listener.
     */
    public void getLastCall(ResponseListener<ContainerLastChance> responseListener) {

        if (responseListener != null) {
            responseListener.loading(true);
        }

        apiService.getLastCall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ContainerLastChance>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ContainerLastChance containerLastChance) {
                        Log.printGold("jsonLastCall: " + containerLastChance.toString());
                        if (responseListener != null) {

                            responseListener.loading(false);
                            setAmount();
                            responseListener.onResponseSuccess(containerLastChance);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.printSecondChance(e.getLocalizedMessage());
                        if (responseListener != null) {
                            responseListener.loading(false);
                        }
                        handleApiError(e, responseListener);
                    }
                });
    }

    /**
     * Blocks the last call. The listener gets just the success flag.
     */
    public void blockLastCall(ResponseListener<Boolean> booleanResponseListener) {
        apiService.getBlockLastCall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<GenericBooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(GenericBooleanResponse genericBooleanResponse) {

                        if (booleanResponseListener != null) {
                            booleanResponseListener.onResponseSuccess(genericBooleanResponse.getSuccess());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, booleanResponseListener);
                    }
                });
    }

    /**
     * Sends a gold purchase to the server for verification. Failures never reach handleApiError:
     * the listener gets false instead of onResponseFailed, and no RxBus dismiss event is
     * published. The listener must be non-null on both paths.
     */
    public void verifyGoldPurchase(VerifyGoldRequest verifyGoldRequest, ResponseListener<Boolean> booleanResponseListener) {
        apiService.verifyGoldPurchas(verifyGoldRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<VerifyResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(VerifyResponseModel jsonObject) {
                        Log.printGold("json: " + jsonObject.toString());
                        // Any successful response counts as verified, and the body is only logged.
                        // The balance refresh starts after the listener runs.
                        booleanResponseListener.onResponseSuccess(true);
                        setAmount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.printGold("json: " + e.getLocalizedMessage());
                        booleanResponseListener.onResponseSuccess(false);
                    }
                });
    }

    /**
     * Fetches all conversations with loading callbacks. A null listener is passed to
     * handleApiError on failure.
     */
    public void getConservations(ResponseListener<ConversationsResponse> messageResponseListener) {
        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }

        apiService.getConversations()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ConversationsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ConversationsResponse conversationsResponse) {

                        if (messageResponseListener != null) {
                            // MessageLogic is updated only when a listener is present, and before
                            // the listener runs, so the listener can already read the new list
                            // from it.
                            MessageLogic.INSTANCE.setConversations(conversationsResponse.getConversations());
                            messageResponseListener.loading(false);
                            messageResponseListener.onResponseSuccess(conversationsResponse);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                        }
                        handleApiError(e, messageResponseListener);
                    }
                });
    }

    /**
     * Creates a conversation with userId, wrapped in a CreateConverstaion body, and sends loading
     * callbacks.
     */
    public void createConservations(String userId, ResponseListener<ConversationCreateResponse> messageResponseListener) {
        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }
        apiService.createConversations(new CreateConverstaion(userId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ConversationCreateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ConversationCreateResponse conversationCreateResponse) {
                        if (messageResponseListener != null) {
                            // Starts two independent refreshes, conversations and then balance.
                            // Nothing here waits for either of them.
                            setConversations();
                            setAmount();
                            messageResponseListener.loading(false);
                            // new Handler() binds to the current thread's Looper, which is the
                            // main thread here because of observeOn. The listener therefore runs
                            // on the main thread at least 300 ms later, while loading(false) has
                            // already gone out before the delay.
                            new Handler().postDelayed(() -> messageResponseListener.onResponseSuccess(conversationCreateResponse), 300);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (messageResponseListener != null) {
                            Log.printMessages("Error " + e.getLocalizedMessage());
                            messageResponseListener.loading(false);
                            // Unlike extendConservations, a null listener skips handleApiError
                            // entirely, so no dismiss event is published.
                            handleApiError(e, messageResponseListener);
                        }
                    }
                });

    }

    /**
     * Extends conversation id. It uses the same body type as the create call and the same delayed
     * delivery.
     */
    public void extendConservations(String id, ResponseListener<ConversationCreateResponse> messageResponseListener) {

        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }

        apiService.extendConversations(new CreateConverstaion(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ConversationCreateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ConversationCreateResponse conversationCreateResponse) {
                        if (messageResponseListener != null) {
                            // Starts the same two refreshes as createConservations, in the
                            // opposite order.
                            setAmount();
                            setConversations();
                            messageResponseListener.loading(false);
                            new Handler().postDelayed(() -> messageResponseListener.onResponseSuccess(conversationCreateResponse), 300);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);

                        }
                        // Runs for a null listener too, so the dismiss event is published in any
                        // case.
                        handleApiError(e, messageResponseListener);
                    }
                });

    }

    /**
     * Fetches the messages of conversation id, either the first page or from a cursor. cursor must
     * be non-null here, because equals is called on it; getChatMessages, by contrast, treats null
     * like empty.
     */
    public void getConservationsWithId(String id, String cursor, ResponseListener<MessageResponse> messageResponseListener) {

        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }

        // An empty cursor calls getConversationWithId(id); a cursor abc calls
        // getConversationWithIdAndCursor(id, abc). Both branches have identical callbacks and
        // tracking.
        if (cursor.equals("")) {
            apiService.getConversationWithId(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<MessageResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);

                        }

                        @Override
                        public void onSuccess(MessageResponse messageResponse) {

                            if (messageResponseListener != null) {
                                messageResponseListener.loading(false);
                                messageResponseListener.onResponseSuccess(messageResponse);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (messageResponseListener != null) {
                                messageResponseListener.loading(false);
                            }
                            handleApiError(e, messageResponseListener);
                        }
                    });
        } else {
            apiService.getConversationWithIdAndCursor(id, cursor)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<MessageResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);

                        }

                        @Override
                        public void onSuccess(MessageResponse messageResponse) {

                            if (messageResponseListener != null) {
                                messageResponseListener.loading(false);
                                messageResponseListener.onResponseSuccess(messageResponse);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (messageResponseListener != null) {
                                messageResponseListener.loading(false);
                            }
                            handleApiError(e, messageResponseListener);
                        }
                    });

        }
    }

    /**
     * Sends a text message to conversation id. The ResponseBody is not read, and the listener gets
     * true.
     */
    public void sendMessage(String id, String message, ResponseListener<Boolean> messageResponseListener) {
        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }

        apiService.sendMessage(id, new SendingMessage(message))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                            messageResponseListener.onResponseSuccess(true);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                        }
                        handleApiError(e, messageResponseListener);
                    }
                });

    }

    /**
     * Sends an image message. A null listener on error skips handleApiError.
     */
    public void sendImage(String id, String image, String message, ResponseListener<Boolean> imageResponseListener) {
        if (imageResponseListener != null) {
            imageResponseListener.loading(true);
        }

        // The payload takes image, the constant 1 and message in constructor order.
        MessagePayload payload = new MessagePayload(image, 1, message);

        apiService.sendImage(id, payload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(Object jsonObject) {
                        if (imageResponseListener != null) {
                            imageResponseListener.loading(false);
                            imageResponseListener.onResponseSuccess(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (imageResponseListener != null) {
                            imageResponseListener.loading(false);
                            handleApiError(e, imageResponseListener);
                        }

                    }
                });

    }

    /**
     * Calls imageUnlock for id and messageID and passes the returned Message to the listener. With
     * a null listener errors are silenced too.
     */
    public void imageLock(String id, String messageID, ResponseListener<Message> imageResponseListener) {

        if (imageResponseListener != null) {
            imageResponseListener.loading(true);
        }

        apiService.imageUnlock(id, messageID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(Message message) {

                        if (imageResponseListener != null) {
                            imageResponseListener.loading(false);
                            imageResponseListener.onResponseSuccess(message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (imageResponseListener != null) {
                            imageResponseListener.loading(false);
                            handleApiError(e, imageResponseListener);
                        }

                    }
                });
    }

    /**
     * Calls imageHide for the message and passes the JsonObject on unchanged. A null listener
     * silences errors.
     */
    public void messageHide(String id, String messageID, ResponseListener<JsonObject> imageResponseListener) {

        if (imageResponseListener != null) {
            imageResponseListener.loading(true);
        }


        apiService.imageHide(id, messageID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                        if (imageResponseListener != null) {
                            imageResponseListener.loading(false);
                            imageResponseListener.onResponseSuccess(jsonObject);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (imageResponseListener != null) {
                            imageResponseListener.loading(false);
                            handleApiError(e, imageResponseListener);
                        }

                    }
                });
    }

    /**
     * Calls allImageHide for id, with the same callbacks and null rules as messageHide.
     */
    public void allMessageHide(String id, ResponseListener<JsonObject> imageResponseListener) {

        if (imageResponseListener != null) {
            imageResponseListener.loading(true);
        }

        apiService.allImageHide(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                        if (imageResponseListener != null) {
                            imageResponseListener.loading(false);
                            imageResponseListener.onResponseSuccess(jsonObject);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (imageResponseListener != null) {
                            imageResponseListener.loading(false);
                            handleApiError(e, imageResponseListener);
                        }

                    }
                });
    }

    /**
     * Marks messageId as read in id. The JsonObject is ignored, and the listener gets true.
     */
    public void markRead(String id, String messageId, ResponseListener<Boolean> messageResponseListener) {

        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }
        apiService.markRead(id, messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                            messageResponseListener.onResponseSuccess(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                        }
                        handleApiError(e, messageResponseListener);
                    }
                });
    }

    /**
     * A successful rejection of callId refreshes the gold balance, but only when a listener is
     * present. The JSON response is ignored and the listener receives true.
     */
    public void reject(String callId, ResponseListener<Boolean> messageResponseListener) {

        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }

        apiService.rejectCall(callId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                            // The order here is loading(false), then the refresh request, then the
                            // listener.
                            setAmount();
                            messageResponseListener.onResponseSuccess(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                        }
                        handleApiError(e, messageResponseListener);

                    }
                });
    }

    /**
     * Sends a SendGoldX(2) body for id with loading callbacks. sendGoldChat uses the same
     * constant.
     */
    public void sendGoldX(String id, ResponseListener<ResponseBody> messageResponseListener) {

        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }

        Log.printGoldX("GOLD GET REQUEST");

        apiService.sendGoldX(id, new SendGoldX(2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                        Log.printGoldX("GOLD GET succes: " + responseBody);
                        // Unlike most gold calls, the refresh here runs even with a null listener,
                        // and it starts before the listener sees the body.
                        setAmount();
                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                            messageResponseListener.onResponseSuccess(responseBody);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.printGoldX("GOLD GET fail: " + e.getLocalizedMessage());
                        if (messageResponseListener != null) {
                            messageResponseListener.loading(false);
                        }
                        handleApiError(e, messageResponseListener);
                    }
                });
    }

    /**
     * This fetches under the stored USERID; from names the caller in the log. The listener must be
     * non-null.
     */
    public Disposable getUIUser(String from, ResponseListener<UIUserResponse> uiUserResponseResponseListener) {
        String userId = persistanceLayer.storedValue("USERID");
        Log.printRepostiry("getUIUser " + from);

        Disposable disposable = apiService.getUIUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<UIUserResponse>() {

                    @Override
                    public void onSuccess(UIUserResponse uiUserResponse) {
                        uiUserResponseResponseListener.onResponseSuccess(uiUserResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, uiUserResponseResponseListener);
                    }
                });
        subscriptions.add(disposable);
        return disposable;
    }

    /**
     * Posts an arbitrary JSON update for the stored USERID. Both jsonObject and the listener must
     * be non-null: the JSON is logged before the request, and the listener is called without a
     * check.
     */
    public Disposable updateGenericUser(JsonObject jsonObject, ResponseListener<UIUserResponse> uiUserResponseResponseListener) {
        String userId = persistanceLayer.storedValue("USERID");

        Log.printUserView("REQ" + jsonObject.toString());

        Disposable disposable = apiService.updateUIXUser(userId, jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<UIUserResponse>() {

                    @Override
                    public void onSuccess(UIUserResponse uiUserResponse) {
                        uiUserResponseResponseListener.onResponseSuccess(uiUserResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, uiUserResponseResponseListener);
                    }
                });
        subscriptions.add(disposable);
        return disposable;

    }

    /**
     * Starts a blind-message ticket. The listener must be non-null on success.
     */
    public void initBlindMessage(ResponseListener<MessageTicket> messageTicketResponseListener) {

        apiService.initBlindMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<MessageTicket>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(MessageTicket messageTicket) {
                        messageTicketResponseListener.onResponseSuccess(messageTicket);
                    }

                    @Override
                    public void onError(Throwable e) {

                        handleApiError(e, messageTicketResponseListener);

                    }
                });
    }

    /**
     * Fetches blind message id. The listener must be non-null on success.
     */
    public void getBlindMessage(String id, ResponseListener<MessageGetTicket> messageTicketResponseListener) {

        apiService.getBlindMessage(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<MessageGetTicket>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(MessageGetTicket messageGetTicket) {
                        messageTicketResponseListener.onResponseSuccess(messageGetTicket);
                    }

                    @Override
                    public void onError(Throwable e) {

                        handleApiError(e, messageTicketResponseListener);
                    }
                });
    }

    /**
     * Cancels a getAvailableGoldSku request that has not answered yet; its listener is not called.
     */
    public void disposeAvailableGoldSku() {
        // unsubscribeSafe ignores a null handle, so calling this before any gold SKU fetch does
        // nothing.
        unsubscribeSafe(availableGoldSkuDisposable);
    }

    /**
     * Cancels a fetchChannels request that has not answered yet; its listener is not called.
     */
    public void disposeFetchChannel() {
        // Also does nothing if no fetchChannels request has been started.
        unsubscribeSafe(fetchChannelDisposable);
    }

    /**
     * Goes through the generic helper, which adds loading callbacks and tracking.
     */
    public void getAvailableSku(ResponseListener<SkuResponse> responseListener) {
        request(apiService.getAvailableSku(), responseListener);
    }

    /**
     * Same helper path; the listener receives the SkuResponsePromo unchanged.
     */
    public void promSku(ResponseListener<SkuResponsePromo> responseListener) {
        request(apiService.promSku(), responseListener);
    }

    /**
     * The wildcard lets a caller pass a listener typed for the list or any supertype of it.
     */
    public void goldPromoData(ResponseListener<? super ArrayList<GoldPromoResponse>> responseListener) {
        request(apiService.goldPromoData(), responseListener);
    }

    /**
     * Uses the library's VerifySubscriptionResponse type and verySubs, unlike verySubscription,
     * and sends loading callbacks through the helper.
     */
    public void verifySubs(VerifySubscriptionRequest verifySubscriptionRequest, ResponseListener<com.renretro.biduilibrary.models.verifysubs.VerifySubscriptionResponse> responseListener) {
        request(apiService.verySubs(verifySubscriptionRequest), responseListener);
    }

    /**
     * Same request shape as verySubscription, but through verySubscriptionHuawei and the generic
     * helper, so loading callbacks are sent.
     */
    public void verySubscriptionHuawei(VerifySubscriptionRequest verifySubscriptionRequest, ResponseListener<VerifySubscriptionResponse> responseListener) {
        request(apiService.verySubscriptionHuawei(verifySubscriptionRequest), responseListener);
    }

    /**
     * The nickname travels as a JSON object for the stored USERID.
     */
    public void updateOnlyNickname(JsonObject jsonObject, ResponseListener<UIUserResponse> responseListener) {
        request(apiService.updateOnlyNickname(persistanceLayer.storedValue("USERID"), jsonObject), responseListener);
    }

    /**
     * result receives the response or the error, the other one being null.
     */
    public void deleteAccount(String userId, Function2<? super DeleteAccountResponse, ? super Throwable, Unit> result) {
        request(apiService.deleteAccount(userId), result);
    }

    /**
     * Like signIn, a successful sign-in stores the user and the credential before result runs.
     * result receives the error first and the response second, the other one being null.
     */
    public void handleWithGoogleSign(GoogleSignModel model, Function2<? super Throwable, ? super UserResponse, Unit> result) {
        // The two-lambda subscribe returns its Disposable, which goes straight into subscriptions.
        subscriptions.add(apiService.signWithGoogle(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    handleSignUpResponse(userResponse);
                    result.invoke(null, userResponse);
                }, e -> {
                    // With a null listener, handleApiError still logs and publishes the RxBus
                    // dismiss event before result receives the error.
                    handleApiError(e, null);
                    result.invoke(e, null);
                }));
    }

    /**
     * The device details are sent for userId; result receives the answer or the error.
     */
    public void voiceReq(String userId, DeviceInfoReq deviceInfoReq, Function2<? super StatusResponse, ? super Throwable, Unit> result) {
        request(apiService.voiceResult(userId, deviceInfoReq), result);
    }

    /**
     * Fetches the conversation list after one was created; result receives it or the error.
     */
    public void createConversation(Function2<? super ConversationsResponse, ? super Throwable, Unit> result) {
        request(apiService.getConversations(), result);
    }

    public void hangUpRequest(HangUpRequest hangUpRequest, ResponseListener<Boolean> responseListener) {
        // The listener gets whatever Boolean the server returns.
        request(apiService.proccesHangUp(hangUpRequest), responseListener);
    }

    /**
     * eventName is the call event, e.g. "videoOn" or "audioOff", sent for callId.
     */
    public void sendCallEvents(String callId, String eventName, ResponseListener<String> responseListener) {
        // Both values go to sendCallEvent unchanged; loading callbacks come from the helper.
        request(apiService.sendCallEvent(callId, eventName), responseListener);
    }

    public void setVideoCallReport(VideoReportData data, ResponseListener<PostRequest> responseListener) {
        // Posts the video report; the listener gets the PostRequest answer.
        request(apiService.vidReport(data), responseListener);
    }

    public void boostBanner(BannerData data, ResponseListener<BannerResponse> callbackListener) {
        // Sends the banner data through the helper; callbackListener gets the BannerResponse.
        request(apiService.getBannerBoost(data), callbackListener);
    }

    public void getLeaderBoard(ResponseListener<LeaderboardResponse> responseListener) {
        // Fetches the leaderboard summary through the helper.
        request(apiService.leaderResponse(), responseListener);
    }

    public void getLeaderboardList(ResponseListener<ArrayList<LeaderboardUserResponse>> responseListener) {
        // Fetches the leaderboard's user list; the listener gets the ArrayList as parsed.
        request(apiService.leaderBoardUserList(), responseListener);
    }

    public void leaderBoardTime(ResponseListener<LeaderboardTimerResponse> responseListener) {
        // Fetches the leaderboard timer through the helper.
        request(apiService.leaderBoardTime(), responseListener);
    }

    public void setUserDataLeaderboard(LeaderboardData data, ResponseListener<PostRequestResponse> responseListener) {
        // Posts the leaderboard data through succesState; the listener gets the
        // PostRequestResponse.
        request(apiService.succesState(data), responseListener);
    }

    public void getChats(ResponseListener<BlindChatResponse> responseListener) {
        // Fetches the blind chat list through the helper.
        request(apiService.getChats(), responseListener);
    }

    public void getChat(String chatId, ResponseListener<GetChat> responseListener) {
        // Fetches one chat by chatId through the helper.
        request(apiService.getChat(chatId), responseListener);
    }

    /**
     * An empty cursor fetches the first page, any other value continues from that position.
     */
    public void getChatMessages(String chatId, String cursor, ResponseListener<MessageResponse> responseListener) {
        // Null is treated like empty here, unlike getConservationsWithId.
        if (cursor == null || cursor.equals("")) {
            request(apiService.getChatMessages(chatId), responseListener);
        } else {
            request(apiService.getChatMessages(chatId, cursor), responseListener);
        }
    }

    public void postChatMessages(String chatId, String message, ResponseListener<ResponseBody> responseListener) {
        // The text is wrapped in the same SendingMessage body that sendMessage uses.
        request(apiService.postChatMessages(chatId, new SendingMessage(message)), responseListener);
    }

    /**
     * Leaves the blind chat chatId.
     */
    public void getBlindReject(String chatId, ResponseListener<RejectResponse> responseListener) {
        request(apiService.rejectMessage(chatId), responseListener);
    }

    public void removeBlindTicket(ResponseListener<RemoveTicket> responseListener) {
        // Goes through the helper, unlike removeTicket, which returns its own untracked handle.
        request(apiService.removeBlindTicket(), responseListener);
    }

    /**
     * The gold costs of the next four calls are paid by the server; the balance is refreshed on
     * success, as in sendGoldX.
     */
    public void sendGoldChat(String chatId, ResponseListener<ResponseBody> responseListener) {
        // The inner observeOn makes doOnSuccess run on the main thread. setAmount therefore starts
        // before loading(false) and the listener are delivered.
        request(apiService.sendGoldChat(chatId, new SendGoldX(2)).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(r -> setAmount()), responseListener);
    }

    public void extendChatWithGold(String chatId, ResponseListener<ResponseBody> responseListener) {
        request(apiService.extendChat(chatId).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(r -> setAmount()), responseListener);
    }

    public void doubleChatWithGold(String chatId, ResponseListener<ResponseBody> responseListener) {
        request(apiService.doubleChat(chatId).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(r -> setAmount()), responseListener);
    }

    /**
     * isGold sends the paid friend request instead of the free, limited one.
     */
    public void addFriendChat(String chatId, boolean isGold, String nickname, ResponseListener<ResponseBody> responseListener) {
        // For isGold false only the nickname request is sent, and no balance refresh follows.
        request(apiService.addFriendAtChat(chatId, new com.elratec.renretro.model.gold.UserNicknameRequest(nickname, isGold)).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(r -> {
            if (isGold) {
                setAmount();
            }
        }), responseListener);
    }

    /**
     * Runs the request on io and reports to the listener on the main thread: loading(true), then
     * loading(false) and the result, or loading(false) and handleApiError.
     */
    private <T> void request(Single<T> single, ResponseListener<? super T> listener) {
        // A null listener is allowed throughout: the request still runs, and errors still go to
        // handleApiError with null.
        if (listener != null) {
            listener.loading(true);
        }
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every helper request is tracked, so cancellAllRequests stops it and no
                        // callback fires afterwards.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(T t) {
                        if (listener != null) {
                            listener.loading(false);
                            listener.onResponseSuccess(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.loading(false);
                        }
                        // Called even for a null listener, in which case handleApiError only logs
                        // and publishes the dismiss event.
                        handleApiError(e, listener);
                    }
                });
    }

    /**
     * Runs the request on io and hands the response, or the error, to result on the main thread.
     */
    private <T> void request(Single<T> single, Function2<? super T, ? super Throwable, Unit> result) {
        // The lambda subscriber's Disposable is added directly. Errors pass through handleApiError
        // with a null listener first, so the dismiss event is published and an HTTP error body is
        // logged before result runs.
        subscriptions.add(single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> result.invoke(t, null), e -> {
                    handleApiError(e, null);
                    result.invoke(null, e);
                }));
    }

    /**
     * This only disposes and removes a Disposable that is still live. One that was already
     * disposed stays in the set while something else holds it. It is synchronized with
     * cancellAllRequests so that the two don't modify the set at the same time.
     */
    private synchronized void unsubscribeSafe(Disposable disposable) {
        // A null or already-disposed handle is ignored, so a second call to a dispose method does
        // nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();

            if (subscriptions.contains(disposable)) {
                subscriptions.remove(disposable);
            }
        }
    }


    /**
     * An instance field is initialised during construction, before any request method can run,
     * even though it is declared after them.
     */
    private String TAGLOG = "ErrorMethod";

    /**
     * The shared error path. It first publishes the dismiss event. For an HTTP error with a
     * listener, it parses the body into an Error and reports that code, falling back to the HTTP
     * status in the catch. For an HTTP error without a listener, it only logs the body. For any
     * other throwable, the listener gets -400. The raw ResponseListener type accepts listeners of
     * any result type.
     */
    private void handleApiError(Throwable e, ResponseListener listener) {

        // Published before any parsing, so it goes out whatever happens below.
        RxBus.INSTANCE.publish(new RxEvent.EventDismissDialoProgress(12));

        Log.v("HandleApi", e.getMessage() + "::" + e.getLocalizedMessage() + "::" + e.toString());
        if (e instanceof HttpException) {

            Log.v("HandleApi", e.getMessage() + "  " + e.getLocalizedMessage());

            HttpException error = (HttpException) e;
            // Set just before the listener is called. If onResponseFailed itself throws, the
            // generic catch below does not call the listener a second time with the HTTP status.
            boolean told = false;
            try {
                // The error body is a one-shot stream, so it is read once into a string and that
                // string is reused below. If response() or errorBody() is null, or the text is
                // empty or isn't JSON that yields an Error, the exception lands in one of the
                // catches below. Then the listener gets the HTTP status code, unless reading failed.
                String errorBody = ((HttpException) e).response().errorBody().string();
                Log.v("HandleApi", errorBody + "");
                if (listener != null) {
                    // A 400 response whose body Gson maps to an Error with getCode() 42 reports 42
                    // to BIDAppReporter, RxBus and the listener. The HTTP status 400 is not passed
                    // on.
                    com.elratec.renretro.model.Error errorResponse = getError(errorBody);
                    BIDAppReporter.getInstance().reportApiError(errorBody, errorResponse.getCode());
                    RxBus.INSTANCE.publish(new RxEvent.EventError(errorResponse.getCode()));
                    told = true;
                    // getError parses the same string again and yields the same code that was
                    // reported above.
                    listener.onResponseFailed(getError(errorBody).getCode(), error);
                }
            } catch (IOException caught) {
                // Only a failed read of the body reaches this catch. The listener is not told in
                // this case.
                Log.e("ShowError", caught.getMessage());
            } catch (Exception ignored) {
                // A 500 response whose body is a JSON array makes Gson throw, and the listener
                // then receives 500 with the HttpException.
                if (listener != null && !told) {
                    listener.onResponseFailed(error.code(), error);
                }
            }
        } else {
            Log.v("HandleApi", e.getMessage() + "  " + e.getLocalizedMessage());
            if (listener != null) {
                // Every non-HTTP failure, such as an IOException from a dropped connection, gets
                // the fixed code -400 together with the original throwable.
                listener.onResponseFailed(-400, e);
            }
        }
    }

    /**
     * The user is stored before the token. The response must carry both a user and a token,
     * otherwise this throws inside onSuccess before the listener is reached.
     */
    private void handleSignUpResponse(UserResponse response) {
        // The CREDENTIAL key written here is the one getHeaderInterceptor reads on each request.
        persistanceLayer.store(response.getUser());
        persistanceLayer.store("CREDENTIAL", response.getToken().getValue());
    }

    /**
     * This disposes every tracked request still running and empties the set. Requests whose
     * onSubscribe never added to the set keep running and still call their listeners.
     */
    private synchronized void cancellAllRequests() {
        // Handles that are already disposed are skipped, so each live request is disposed once.
        for (Disposable disposable : subscriptions) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // Clearing also removes the gold SKU and channel handles from the set, although their
        // fields still refer to them.
        subscriptions.clear();
    }

    /**
     * Creates a new Gson on each call. Text that cannot be mapped to an Error makes fromJson
     * throw, and handleApiError's catches deal with that.
     */
    private com.elratec.renretro.model.Error getError(String response) {
        return new Gson().fromJson(response, com.elratec.renretro.model.Error.class);
    }
}
