package com.lorlalor.renretro.network;

import android.os.Handler;

import com.renretro.biduilibrary.models.blindmessage.MessageGetTicket;
import com.renretro.biduilibrary.models.blindmessage.MessageTicket;
import com.renretro.biduilibrary.models.user.response.UIUserResponse;
import com.lorlalor.renretro.fragment.message.MessageLogic;
import com.lorlalor.renretro.model.AppConfig;
import com.lorlalor.renretro.model.Avatars;
import com.lorlalor.renretro.model.Call;
import com.lorlalor.renretro.model.CallCreateResponse;
import com.lorlalor.renretro.model.CallPostData;
import com.lorlalor.renretro.model.Channels;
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
import com.lorlalor.renretro.model.user.UserX;
import com.lorlalor.renretro.utils.AppConfigObj;
import com.lorlalor.renretro.utils.BIDAppReporter;
import com.lorlalor.renretro.utils.BIDPersistanceLayer;
import com.lorlalor.renretro.utils.CheckInternetConnection;
import com.lorlalor.renretro.utils.Globals;
import com.lorlalor.renretro.utils.GoldConstant;
import com.lorlalor.renretro.utils.Log;
import com.lorlalor.renretro.utils.RxBus;
import com.lorlalor.renretro.utils.RxEvent;
import com.lorlalor.renretro.utils.UserAmount;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;

public class ApiRepository implements Repository {

    /**
     * The stored credential is read on every request, not once when the client is built. A token
     * saved later by handleSignUpResponse therefore applies to all following calls without
     * rebuilding the client. The builder starts from the original request, so its headers, method
     * and body are kept.
     */
    public static Interceptor getHeaderInterceptor(final BIDPersistanceLayer persistanceLayer) {
        return chain -> {
            Request original = chain.request();

            Request.Builder builder = original.newBuilder();

            final String token = persistanceLayer.storedValue("CREDENTIAL");
            // With no stored token, the request goes out without an Authorization header.
            // addHeader appends rather than replaces, so a request that already carries
            // Authorization would end up with two.
            if (token != null) {
                builder.addHeader("Authorization", "Bearer " + token);
            }

            Request request = builder.build();
            return chain.proceed(request);
        };
    }

    /**
     * Only request and response lines and headers reach Log.v at this level, never bodies.
     */
    public static HttpLoggingInterceptor getHEADERSHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.v("HttpLoggingInterceptor", message));
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return logging;
    }

    /**
     * The logger lambda here discards every line. Although the level is BODY, this interceptor
     * writes nothing anywhere.
     */
    public static HttpLoggingInterceptor getBODYHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {

        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    private ApiService apiService;
    private final BIDPersistanceLayer persistanceLayer;
    private final Globals globals;
    /**
     * Most requests add their Disposable here in onSubscribe so that cancellAllRequests can
     * dispose them. Some calls never add theirs and keep running through cancellAllRequests:
     * getKUser, the listener-only getUser, the three ...WithK updates, misconductCall,
     * fetchPabloCall, getTicket, removeTicket, the two rewarded fetches, updateChannel and
     * updateLanguage. Entries are not removed when a request finishes. Only unsubscribeSafe and
     * cancellAllRequests take them out.
     */
    private ArrayList<Disposable> subscriptions = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection = new CheckInternetConnection();

    private ConnectionErrorListener connectionErrorListener;

    /**
     * This starts as true, so the first disconnected callback is seen as a change. It is read and
     * written only inside the connection callback.
     */
    private boolean connectionAvailable = true;

    /**
     * This is called while the connection is down. It holds only one listener, and registerError
     * replaces any earlier one.
     */
    public interface ConnectionErrorListener {
        public void onError();
    }

    /**
     * The constructor does not start connection monitoring. connectionListenerStart has to be
     * called separately.
     */
    public ApiRepository(ApiService apiService, BIDPersistanceLayer persistanceLayer, Globals globals) {
        this.apiService = apiService;
        this.persistanceLayer = persistanceLayer;
        this.globals = globals;
    }

    public Globals getGlobals() {
        return this.globals;
    }

    public void connectionListenerStart() {
        checkInternetConnection.addConnectionChangeListener(isConnected -> {
            // After this if/else, connectionAvailable always equals isConnected. Both branches
            // only ever set the field to the incoming value.
            if (connectionAvailable && !isConnected) {
                connectionAvailable = false;
            } else if (!connectionAvailable && isConnected) {
                connectionAvailable = true;
            }

            // The listener is read when each callback arrives, so registerError may be called
            // before or after connectionListenerStart.
            if (connectionErrorListener != null) {
                // This fires on every disconnected callback, not only on the change from connected
                // to disconnected. For example, the sequence true, false, false calls onError
                // twice, and a later true calls nothing.
                if (!connectionAvailable) {
                    connectionErrorListener.onError();
                }
            }
        });
    }

    public void registerError(ConnectionErrorListener connectionErrorListener) {
        this.connectionErrorListener = connectionErrorListener;
    }

    /**
     * This removes the connection listener. A later connectionListenerStart registers a new one.
     */
    public void stop() {
        checkInternetConnection.removeConnectionChangeListener();
    }

    /**
     * If the list is null it is dropped, and the listener is not called at all.
     */
    @Override
    public void appConfig(ResponseListener<List<AppConfig>> listResponseListener) {
        // In RxJava, the position of subscribeOn in the chain doesn't matter. The request runs on
        // the io scheduler, and because observeOn is set, all callbacks run on the Android main
        // thread. The same holds for every call below.
        apiService.appConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<AppConfig>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(List<AppConfig> appConfigs) {
                        if (appConfigs != null) {
                            listResponseListener.onResponseSuccess(appConfigs);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, listResponseListener);

                    }
                });
    }

    /**
     * handleSignUpResponse runs before the listener. The credential and authorized user are
     * therefore stored when the listener runs, and any request it starts carries the new token.
     * The listener must be non-null.
     */
    @Override
    public void signUp(final UserSignUpRequest request, final ResponseListener<UserResponse> responseListener) {
        apiService.signUp(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "signup");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        handleSignUpResponse(userResponse);
                        responseListener.onResponseSuccess(userResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This uses the same storing step as signUp, so a successful sign-in replaces the stored
     * credential and the authorized user before the listener is called. The listener must be
     * non-null.
     */
    @Override
    public void signIn(UserSignInRequest request, final ResponseListener<UserResponse> responseListener) {
        apiService.signIn(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserResponse>() {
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
                    public void onNext(UserResponse userResponse) {
                        handleSignUpResponse(userResponse);
                        responseListener.onResponseSuccess(userResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * No credential is stored here. A null listener is skipped on success.
     */
    @Override
    public void resetPassword(ResetPasswordRequest request, final ResponseListener<ResetPasswordResponse> responseListener) {
        apiService.resetPassword(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResetPasswordResponse>() {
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
                    public void onNext(ResetPasswordResponse userResponse) {

                        if (responseListener != null) {
                            responseListener.onResponseSuccess(userResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The fetched user replaces the authorized user in Globals before the listener runs, whichever
     * userId was asked for. The response must contain a user and the listener must be non-null.
     */
    @Override
    public void getUser(String userId, final ResponseListener<UserResponse> responseListener) {

        Log.printRepostiry("getUserX");
        apiService.getUser(userId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "getUserX");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        Log.printRepostiry("getUserX", userResponse.getUser().voipID + "");
                        globals.setAuthorizedUser(userResponse.getUser());
                        responseListener.onResponseSuccess(userResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * This reads the user under the stored USERID. Its Disposable is not tracked, so
     * cancellAllRequests won't stop it. The balance refresh runs only when a listener is present.
     * With a null listener, errors skip handleApiError, so no dismiss event is published.
     */
    @Override
    public void getKUser(ResponseListener<com.lorlalor.renretro.model.user.UserResponse> userResponseResponseListener) {
        apiService.getUserK(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<com.lorlalor.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.lorlalor.renretro.model.user.UserResponse userResponse) {

                        if (userResponseResponseListener != null) {
                            setAmount();
                            userResponseResponseListener.onResponseSuccess(userResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "getKUser");

                        if (userResponseResponseListener != null) {
                            handleApiError(e, userResponseResponseListener);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Unlike getUser(userId), this does not put the fetched user into Globals. The Disposable is
     * not tracked. subscribeOn and observeOn are written in the other order here with the same
     * effect: the request runs on io and callbacks run on the main thread.
     */
    @Override
    public void getUser(final ResponseListener<UserResponse> responseListener) {

        apiService.getUser(persistanceLayer.storedValue("USERID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        Log.v(TAGLOG, "getUserX");
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(userResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void usersToCall(ResponseListener<QBCallList> qbCallListResponseListener) {

        apiService.fetchUsersToCall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<QBCallList>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "usersToCall");
                        handleApiError(e, qbCallListResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(QBCallList qbCallList) {
                        qbCallListResponseListener.onResponseSuccess(qbCallList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void createACall(CallPostData callPostData, ResponseListener<CallCreateResponse> responseListener) {
        apiService.createCall(callPostData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CallCreateResponse>() {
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
                    public void onNext(CallCreateResponse callCreateResponse) {
                        responseListener.onResponseSuccess(callCreateResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This sends the authorized user held in Globals to the stored USERID. It needs an authorized
     * user there, because it is both sent and read again in onNext. The server's user then
     * replaces the one in Globals. The listener always receives null.
     */
    @Override
    public void updateUser(final ResponseListener<Void> responseListener, String TAG) {


        final User user = globals.getAuthorizedUserSync();
        apiService.updateUser(persistanceLayer.storedValue("USERID"), new UpdateUser(user))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateUser ResponseListener<Void> responseListener, String TAG");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(User updatedUser) {

                        Log.printRepostiry("updateUser", updatedUser.voipID + " : " + user.getVoipID());
                        // The server's voipID is overwritten with the one sent, so the local value
                        // survives whatever comes back. For example, if the server returns 0 and
                        // the local value is 12345, Globals ends up with 12345.
                        updatedUser.voipID = user.voipID;
                        if (globals != null)
                            globals.setAuthorizedUser(updatedUser);

                        if (responseListener != null) {
                            responseListener.onResponseSuccess(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The request runs on a new thread rather than the io pool. The Disposable is not tracked.
     * With a null listener, errors skip handleApiError entirely.
     */
    @Override
    public void updateUserWithK(UpdatedUserOnline updatedUserOnline, ResponseListener<com.lorlalor.renretro.model.user.UserResponse> listener) {
        apiService.updateUserForK(persistanceLayer.storedValue("USERID"), updatedUserOnline)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<com.lorlalor.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.lorlalor.renretro.model.user.UserResponse userDataResponse) {

                        if (listener != null)
                            listener.onResponseSuccess(userDataResponse);

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null)
                            handleApiError(e, listener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This sends an UpdatedQBUser to the stored USERID. It runs and fails in the same way as
     * updateUserWithK.
     */
    @Override
    public void updateQbUserWithK(UpdatedQBUser updatedQBUser, ResponseListener<com.lorlalor.renretro.model.user.UserResponse> listener) {
        apiService.updateQBUserForK(persistanceLayer.storedValue("USERID"), updatedQBUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<com.lorlalor.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.lorlalor.renretro.model.user.UserResponse userDataResponse) {
                        if (listener != null)
                            listener.onResponseSuccess(userDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null)
                            handleApiError(e, listener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This sends an UpdatedQBUserX to the same endpoint. The behaviour is identical to the
     * UpdatedQBUser overload.
     */
    @Override
    public void updateQbUserWithK(UpdatedQBUserX updatedQBUserX, ResponseListener<com.lorlalor.renretro.model.user.UserResponse> listener) {
        apiService.updateQBUserForK(persistanceLayer.storedValue("USERID"), updatedQBUserX)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<com.lorlalor.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.lorlalor.renretro.model.user.UserResponse userDataResponse) {
                        if (listener != null)
                            listener.onResponseSuccess(userDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null)
                            handleApiError(e, listener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The request is addressed by user.objectId, not by the stored USERID, so this can update a
     * user other than the signed-in one. A voipID of 0 is treated as unset.
     */
    @Override
    public void updateUser(User user, final ResponseListener<String> responseListener, String TAG) {

        Log.printRepostiry("updateUserWithUser" + user.getVoipID());

        if (user.getVoipID() == 0) {

            // The caller's User object is modified in place. Any exception, such as having no
            // authorized user, is dropped, and the request then goes out with voipID 0.
            try {
                user.voipID = globals.getAuthorizedUserSync().voipID;
            } catch (Exception ignored) {

            }

        }

        apiService.updateUser(user.objectId, new UpdateUser(user))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateUser RUser user, ResponseListener<String> responseListener, String TAG");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(User userResponse) {
                        // The patched response is only logged. Unlike the other updateUser, this
                        // one does not update Globals. The listener just receives "done".
                        if (userResponse.voipID == 0) {
                            userResponse.voipID = user.voipID;
                        }
                        Log.printRepostiry("updateUserWithUser", userResponse.voipID + "");

                        if (responseListener != null) {
                            responseListener.onResponseSuccess("done");
                        }
                        Log.v("setWaitCall", "userResponse" + userResponse.isWaitingForCall());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The returned user is ignored and the listener receives true. The balance refresh runs only
     * when a listener is present.
     */
    @Override
    public void updateAvatar(UserAvatarRequest userAvatarRequest, final ResponseListener<Boolean> responseListener) {
        Log.printRepostiry("updateAvatar");
        apiService.updateAvatar(persistanceLayer.storedValue("USERID"), userAvatarRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateAvatar");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(User user) {

                        if (responseListener != null) {

                            setAmount();
                            responseListener.onResponseSuccess(true);

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The returned user is only logged. The listener receives a fixed string.
     */
    @Override
    public void updateLocation(UserLocationRequest userLocationRequest, final ResponseListener<String> responseListener) {
        Log.printRepostiry("updateLocation");
        apiService.updateLocation(persistanceLayer.storedValue("USERID"), userLocationRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<User>() {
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
                    public void onNext(User user) {

                        Log.printRepostiry("updateAvatar", user.voipID + "");
                        if (responseListener != null) {
                            responseListener.onResponseSuccess("Succuess");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The user id is passed in explicitly instead of being read from storage. The listener
     * receives a fixed string.
     */
    @Override
    public void updateFirebaseToken(UserFirebaseTokenRequest userFirebaseTokenRequest, String userId, final ResponseListener<String> responseListener) {

        Log.printRepostiry("updateFirebaseToken");
        apiService.updateFirebaseToken(userId, userFirebaseTokenRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<User>() {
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
                    public void onNext(User user) {

                        Log.printRepostiry("updateFirebaseToken", user.voipID + " ");
                        if (responseListener != null) {
                            responseListener.onResponseSuccess("success updatefirebase");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * With a null listener no request is made. loading(false) always comes before the result or
     * before handleApiError.
     */
    @Override
    public void fetchChannels(final ResponseListener<Channels> responseListener) {
        if (responseListener != null) {
            responseListener.loading(true);
            apiService.fetchChannels()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<Channels>() {
                        @Override
                        public void onSubscribe(Disposable d) {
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
     * Unlike the other fetchChannels, this sends no loading signals, and a null listener still
     * sends the request.
     */
    @Override
    public void fetchChannels(double lat, double lng, final ResponseListener<Channels> responseListener) {
        Log.printLocation("Update query");
        apiService.fetchChannels(lat, lng)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Channels>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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

    @Override
    public void fetchChannel(String id, final ResponseListener<ChannelResponse> responseListener) {
        apiService.getChannel(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ChannelResponse>() {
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
                    public void onNext(ChannelResponse channelResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(channelResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * loading is called without a null check, so the listener must be non-null.
     */
    @Override
    public void fetchAvatars(final ResponseListener<Avatars> responseListener) {
        responseListener.loading(true);
        apiService.fetchAvatars(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Avatars>() {

                    @Override
                    public void onError(Throwable e) {
                        responseListener.loading(false);
                        Log.v(TAGLOG, "fetchAvatars id");

                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(Avatars avatars) {
                        responseListener.loading(false);
                        responseListener.onResponseSuccess(avatars);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This holds only the most recent fetchUserScore subscription. Each call overwrites it, and
     * the same Disposable is also kept in subscriptions.
     */
    Disposable disposableUserScore;

    /**
     * The score of the stored USERID is fetched. With a null listener, errors skip handleApiError.
     */
    @Override
    public void fetchUserScore(final ResponseListener<Score> responseListener) {

        apiService.fetchUserScore(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Score>() {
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
                    public void onNext(Score score) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(score);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void fetchNotifications(final ResponseListener<NotificationsResponse> responseListener) {
        apiService.fetchNotifications(persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<NotificationsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchNotifications");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(NotificationsResponse notificationsResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(notificationsResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void fetchNotification(String id, final ResponseListener<Notification> responseListener) {
        apiService.fetchNotification(persistanceLayer.storedValue("USERID"), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Notification>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchNotifications String id");
                        handleApiError(e, responseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(Notification notification) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(notification);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * value travels in a UserSocketTokenRequest body. userId is sent as a separate argument.
     */
    @Override
    public void fetchSocket(String userId, String value, final ResponseListener<SocketResponse> responseListener) {
        apiService.getSocketToken(new UserSocketTokenRequest(value), userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SocketResponse>() {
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
                    public void onNext(SocketResponse socketResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(socketResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void fetchFriendsList(final ResponseListener<UserFriendsResponse> responseListener) {
        apiService.fetchFriends()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserFriendsResponse>() {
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
                    public void onNext(UserFriendsResponse userFriendsResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(userFriendsResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The boolean travels in a UserFriendRemoveRequest body for userId.
     */
    @Override
    public void removeFriend(boolean value, String userId, final ResponseListener<SuccessResponse> responseListener) {
        apiService.removeUsersFriend(userId, new UserFriendRemoveRequest(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessResponse>() {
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
                    public void onNext(SuccessResponse successResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(successResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateNicknameFriend(String userId, String nickname, final ResponseListener<SuccessResponse> responseListener) {
        apiService.updateUserFriendNickname(userId, new UserNicknameRequest(nickname))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessResponse>() {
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
                    public void onNext(SuccessResponse successResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(successResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The request runs on a new thread rather than the io pool. loading(false) comes before the
     * result on success and before handleApiError on failure.
     */
    @Override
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
                        handleApiError(e, responseListener);
                    }
                });
    }

    /**
     * The DoubleTimeResponse content is ignored. The listener only receives the fixed string
     * "time".
     */
    @Override
    public void sendDouble(String oponentId, final ResponseListener<String> responseListener) {
        apiService.fetchDouble(oponentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DoubleTimeResponse>() {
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
                    public void onNext(DoubleTimeResponse doubleTimeResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess("time");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This uses the same response type as sendDouble and also ignores its content. The listener
     * only receives "heart".
     */
    @Override
    public void sendHeart(String oponentId, final ResponseListener<String> responseListener) {
        apiService.fetchHeart(oponentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DoubleTimeResponse>() {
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
                    public void onNext(DoubleTimeResponse doubleTimeResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess("heart");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This overload sends a CallResponse body to updateCallResponse.
     */
    @Override
    public void updateCall(CallResponse callResponse, String callId, final ResponseListener<CallWrapperResponse> responseListener) {
        apiService.updateCallResponse(callId, callResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CallWrapperResponse>() {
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
                    public void onNext(CallWrapperResponse callWrapperResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(callWrapperResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This overload sends a CallStatusResponseWithCancelledBy body to the same updateCallResponse
     * endpoint.
     */
    @Override
    public void updateCallWithCancelledBy(CallStatusResponseWithCancelledBy callStatusResponseWithCancelledBy, String callId, final ResponseListener<CallWrapperResponse> responseListener) {
        apiService.updateCallResponse(callId, callStatusResponseWithCancelledBy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CallWrapperResponse>() {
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
                    public void onNext(CallWrapperResponse callWrapperResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(callWrapperResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This overload sends a CallStatusResponse body to the same updateCallResponse endpoint.
     */
    @Override
    public void updateCall(CallStatusResponse callStatusResponse, String callId, final ResponseListener<CallWrapperResponse> responseListener) {
        apiService.updateCallResponse(callId, callStatusResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CallWrapperResponse>() {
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
                    public void onNext(CallWrapperResponse callWrapperResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(callWrapperResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The nickname travels in the request body to the friendship endpoint for userId.
     */
    @Override
    public void addFriend(String userId, UserNicknameRequest userNicknameRequest, final ResponseListener<FriendshipResponse> responseResponseListener) {
        apiService.addFriendship(userId, userNicknameRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<FriendshipResponse>() {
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
                    public void onNext(FriendshipResponse friendshipResponse) {
                        Log.v("ResponseFriend", "OnNext");
                        if (responseResponseListener != null) {
                            Log.v("ResponseFriend", "OnNext != null");
                            responseResponseListener.onResponseSuccess(friendshipResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This uses the gold variant of UserNicknameRequest. The balance refresh starts only after the
     * listener has run, and only when a listener is present.
     */
    @Override
    public void addFriendWithGold(String userId, com.lorlalor.renretro.model.gold.UserNicknameRequest userNicknameRequest, final ResponseListener<FriendshipResponse> responseResponseListener) {
        apiService.addFriendshipWithGold(userId, userNicknameRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<FriendshipResponse>() {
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
                    public void onNext(FriendshipResponse friendshipResponse) {
                        Log.v("ResponseFriend", "OnNext");
                        if (responseResponseListener != null) {
                            Log.v("ResponseFriend", "OnNext != null");
                            responseResponseListener.onResponseSuccess(friendshipResponse);
                            setAmount();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The password is sent for the stored USERID.
     */
    @Override
    public void changePassword(String password, final ResponseListener<SuccessResponse> listener) {
        apiService.updatePassword(new UserPasswordRequest(password), persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessResponse>() {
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
                    public void onNext(SuccessResponse successResponse) {
                        if (listener != null) {
                            listener.onResponseSuccess(successResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkVersion(Integer version, final ResponseListener<VersionsResponse> listener) {
        apiService.checkVersion(version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VersionsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "checkVersion");
                        handleApiError(e, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(VersionsResponse versionsResponse) {
                        if (listener != null) {
                            listener.onResponseSuccess(versionsResponse);
                        }
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * The Disposable is not tracked, so cancellAllRequests won't stop this request.
     */
    @Override
    public void misconductCall(final String id, final ResponseListener<Call> listener) {
        apiService.fetchMisconduct(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Call>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "misconductCall" + id);
                        handleApiError(e, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Call call) {
                        if (listener != null) {
                            listener.onResponseSuccess(call);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * This changes the nickname of the signed-in user under the stored USERID, unlike
     * updateNicknameFriend, which targets a friend.
     */
    @Override
    public void nickname(String nickname, final ResponseListener<User> listener) {
        apiService.updateNickname(persistanceLayer.storedValue("USERID"), new UserNicknameRequest(nickname))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<User>() {

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);

                    }

                    @Override
                    public void onNext(User user) {
                        if (listener != null) {
                            listener.onResponseSuccess(user);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The biography text is written to the log on failure.
     */
    @Override
    public void updateBiography(String bio, final ResponseListener<User> listener) {

        apiService.updateBio(persistanceLayer.storedValue("USERID"), new BiographyRequest(bio))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "updateBiography: " + bio);
                        handleApiError(e, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(User user) {

                        if (listener != null) {
                            listener.onResponseSuccess(user);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * verifySubscriptionResponse.getUser() is read for logging before any null check, so the
     * response must carry a user.
     */
    @Override
    public void verySubscription(final VerifySubscriptionRequest verifySubscriptionRequest, final ResponseListener<VerifySubscriptionResponse> requestResponseListener) {
        apiService.VerySubscription(verifySubscriptionRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VerifySubscriptionResponse>() {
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
                    public void onNext(VerifySubscriptionResponse verifySubscriptionResponse) {

                        Log.v("Subscription", "Api verifySubscriptionRequest: " + verifySubscriptionResponse.getUser().isPremium);
                        if (requestResponseListener != null) {
                            requestResponseListener.onResponseSuccess(verifySubscriptionResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSku(final ResponseListener<SkuResponse> responseListener) {
        apiService.getSkus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SkuResponse>() {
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
                    public void onNext(SkuResponse skuResponse) {
                        if (responseListener != null) {
                            responseListener.onResponseSuccess(skuResponse);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike signIn and signUp, this stores no credential and does not set the authorized user.
     * The header interceptor keeps sending whatever CREDENTIAL was stored before. The listener
     * must be non-null.
     */
    @Override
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
     * The Disposable is not tracked. A null ticket is dropped, and a non-null ticket needs a
     * non-null listener. On error, the HTTP response is logged after handleApiError, and this
     * happens even when the listener is null.
     */
    @Override
    public void fetchPabloCall(final ResponseListener<Ticket> responseListener) {
        apiService.fetchCall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Ticket>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchPabloCall: ");
                        if (responseListener != null) {
                            handleApiError(e, responseListener);
                        }
                        Log.printPablo(e.toString() + "\n " + e.getMessage());
                        if (e instanceof retrofit2.HttpException) {

                            Log.printPablo("TEST: " + ((HttpException) e).response());

                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Ticket ticket) {

                        if (ticket != null) {
                            responseListener.onResponseSuccess(ticket);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The Disposable is not tracked. A null listener is skipped on success.
     */
    @Override
    public void getTicket(final String ticketId, final ResponseListener<FetchTicketResponse> ticketResponseListener) {
        apiService.getTicket(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FetchTicketResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "getTicket: " + ticketId);
                        handleApiError(e, ticketResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FetchTicketResponse fetchTicketResponse) {

                        if (ticketResponseListener != null) {
                            ticketResponseListener.onResponseSuccess(fetchTicketResponse);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The Disposable is not tracked. A null listener is skipped on success.
     */
    @Override
    public void removeTicket(final ResponseListener<RemoveTicket> removeTicketResponseListener) {
        apiService.removeTicket()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<RemoveTicket>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "removeTicket: ");
                        handleApiError(e, removeTicketResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RemoveTicket removeTicketResponse) {

                        if (removeTicketResponseListener != null) {
                            removeTicketResponseListener.onResponseSuccess(removeTicketResponse);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * setAmount is started after loading(false) and before the listener. The listener therefore
     * runs before the new balance arrives. With a null listener, errors skip handleApiError.
     */
    @Override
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
     * The Disposable is not tracked. A null listener is skipped on success.
     */
    @Override
    public void fetchRewardDoubleTime(final ResponseListener<RewardedVideoResponse> ticketResponseListener) {
        apiService.rewardedDoubleTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RewardedVideoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchRewardDoubleTime: ");
                        handleApiError(e, ticketResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RewardedVideoResponse fetchTicketResponse) {

                        if (ticketResponseListener != null) {
                            ticketResponseListener.onResponseSuccess(fetchTicketResponse);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The Disposable is not tracked. A null listener is skipped on success.
     */
    @Override
    public void fetchRewardFriendRequest(final ResponseListener<RewardedVideoResponse> ticketResponseListener) {
        apiService.rewardedFriend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RewardedVideoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAGLOG, "fetchRewardFriendRequest: ");
                        handleApiError(e, ticketResponseListener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RewardedVideoResponse fetchTicketResponse) {

                        if (ticketResponseListener != null) {
                            ticketResponseListener.onResponseSuccess(fetchTicketResponse);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The listener receives only the UserX inside the response, not the wrapper. The Disposable is
     * not tracked.
     */
    @Override
    public void updateChannel(final String channelUrl, final ResponseListener<UserX> userXResponseListener) {
        apiService.update(persistanceLayer.storedValue("USERID"), new UserUpdate(channelUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lorlalor.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.lorlalor.renretro.model.user.UserResponse userResponse) {

                        if (userXResponseListener != null) {
                            Log.v("UUPDATE", userResponse.toString());
                            userXResponseListener.onResponseSuccess(userResponse.getUser());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, userXResponseListener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The language travels in a UserLanguage body for the stored USERID. As in updateChannel, only
     * the inner UserX reaches the listener, and the Disposable is not tracked.
     */
    @Override
    public void updateLanguage(String language, ResponseListener<UserX> userXResponseListener) {
        apiService.updateLangugage(persistanceLayer.storedValue("USERID"), new UserLanguage(language))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lorlalor.renretro.model.user.UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.lorlalor.renretro.model.user.UserResponse userResponse) {

                        if (userXResponseListener != null) {
                            Log.v("UUPDATE", userResponse.toString());
                            userXResponseListener.onResponseSuccess(userResponse.getUser());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, userXResponseListener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * With a null listener no request is made at all. The SKUs are stored in AppConfigObj before
     * the listener runs, so the listener can already read them from there. loading(true) is sent,
     * but no loading(false) follows on this path.
     */
    @Override
    public void getAvailableGoldSku(ResponseListener<GoldSkus> goldSkuResponseListener) {
        if (goldSkuResponseListener != null) {
            goldSkuResponseListener.loading(true);
            apiService.getAvailableGoldSkus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GoldSkus>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(GoldSkus goldSkus) {
                            Log.printGold("gold: " + goldSkus.toString());
                            AppConfigObj.INSTANCE.passGold(goldSkus);
                            goldSkuResponseListener.onResponseSuccess(goldSkus);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleApiError(e, goldSkuResponseListener);
                        }

                        @Override
                        public void onComplete() {
                            Log.printGold("getAvailableGoldSku: onComplete");
                        }
                    });
        }

    }

    /**
     * This takes no listener. The result is only stored in GoldConstant. Errors are ignored
     * entirely: handleApiError is not called, so there is no dismiss event, and the previously
     * stored amounts stay in place.
     */
    @Override
    public void getListGoldAmounts() {
        apiService.getListGoldAmounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListGoldAmounts>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(ListGoldAmounts listGoldAmounts) {
                        Log.printGold("amount: " + listGoldAmounts.toString());
                        GoldConstant.INSTANCE.passingGoldAmount(listGoldAmounts);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The listener receives the server's success flag, not true for any response. The balance is
     * refreshed only when that flag is true, and only after the listener has run. With a null
     * listener, nothing is refreshed.
     */
    @Override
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

    @Override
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

    @Override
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
     * This refreshes the cached gold balance and is fire-and-forget. The amount is set before the
     * change is announced, so observers of the change read the new value. Failures are ignored by
     * this listener. handleApiError still publishes the dismiss event and, for HTTP errors,
     * reports the error and publishes an error event.
     */
    @Override
    public void setAmount() {

        getUserAmount(new ResponseListener<UserGold>() {
            @Override
            public void onResponseSuccess(UserGold userGold) {
                UserAmount.INSTANCE.setAmount(userGold.getAmount());
                UserAmount.INSTANCE.setAmountChange();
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
     * This refreshes the cached conversation list in MessageLogic and is fire-and-forget. Failures
     * behave as in setAmount: this listener ignores them, but handleApiError still runs.
     */
    @Override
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
     * A null result is dropped without a callback. A non-null result needs a non-null listener.
     */
    @Override
    public void getUserAmount(ResponseListener<UserGold> userGoldResponseListener) {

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
     * The long value is wrapped in a MuteBody. A null response is dropped, and a non-null one
     * needs a non-null listener.
     */
    @Override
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
     * On success the listener is notified first, and then the balance refresh is started. That
     * refresh and the loading signals are skipped when the listener is null.
     */
    @Override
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
     * containerLastChance.toString() is logged before the null check, so it must be non-null. The
     * balance refresh starts before the listener is called.
     */
    @Override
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

    @Override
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
     * Any successful response counts as a verified purchase; its JSON is only logged and never
     * inspected. Every error, HTTP or not, becomes onResponseSuccess(false) and bypasses
     * handleApiError. So there is no dismiss event and no RxBus error here, and onResponseFailed
     * is never called. The listener must be non-null.
     */
    @Override
    public void verifyGoldPurchase(VerifyGoldRequest verifyGoldRequest, ResponseListener<Boolean> booleanResponseListener) {
        apiService.verifyGoldPurchas(verifyGoldRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Log.printGold("json: " + jsonObject.toString());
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
     * MessageLogic is updated only when a listener is present, and before loading(false). A null
     * listener therefore leaves the cached conversations unchanged.
     */
    @Override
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
     * On success this refreshes the cached conversation list and the gold balance, both
     * fire-and-forget. It then clears loading and delivers the result 300 ms later. With a null
     * listener the request still runs, but on success nothing is refreshed and nothing is
     * delivered.
     */
    @Override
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
                            setConversations();
                            setAmount();
                            messageResponseListener.loading(false);
                            // new Handler() binds to the looper of the current thread. That is the
                            // main thread here, because observeOn puts onSuccess there. The 300 ms
                            // delay only postpones the callback. It does not wait for the
                            // setConversations and setAmount requests started just above, which
                            // may finish before or after it.
                            new Handler().postDelayed(() -> messageResponseListener.onResponseSuccess(conversationCreateResponse), 300);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (messageResponseListener != null) {
                            Log.printMessages("Error " + e.getLocalizedMessage());
                            messageResponseListener.loading(false);
                            handleApiError(e, messageResponseListener);
                        }
                    }
                });

    }

    /**
     * The conversation id travels in a CreateConverstaion body. On success, the balance and the
     * conversation list are refreshed and the result is delivered 300 ms later, as in
     * createConservations.
     */
    @Override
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
                        handleApiError(e, messageResponseListener);
                    }
                });

    }

    /**
     * loading(true) is sent before choosing the endpoint, and loading(false) is sent on success or
     * error in either branch.
     */
    @Override
    public void getConservationsWithId(String id, String cursor, ResponseListener<MessageResponse> messageResponseListener) {

        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }

        // The cursor must be non-null, because equals is called on it. An empty cursor fetches the
        // first page. Any other value is passed on to continue from that position. Both branches
        // report to the listener in the same way.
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
     * The ResponseBody is ignored and the listener receives true.
     */
    @Override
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
     * MessagePayload always gets 1 as its second argument for messages sent from here. The JSON
     * response is ignored, and the listener just receives true. A null listener also skips
     * handleApiError on failure.
     */
    @Override
    public void sendImage(String id, String image, String message, ResponseListener<Boolean> imageResponseListener) {
        if (imageResponseListener != null) {
            imageResponseListener.loading(true);
        }

        MessagePayload payload = new MessagePayload(image, 1, message);

        apiService.sendImage(id, payload)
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
     * This calls the imageUnlock endpoint for messageID in conversation id. The listener receives
     * the returned Message.
     */
    @Override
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
     * This calls the imageHide endpoint for one message. A null listener also skips handleApiError
     * on failure.
     */
    @Override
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
     * This calls allImageHide for the whole conversation id. A null listener also skips
     * handleApiError on failure.
     */
    @Override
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
     * The JSON response is ignored and the listener receives true.
     */
    @Override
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
     * A successful rejection refreshes the gold balance, but only when a listener is present. The
     * JSON response is ignored and the listener receives true.
     */
    @Override
    public void reject(ResponseListener<Boolean> messageResponseListener) {

        if (messageResponseListener != null) {
            messageResponseListener.loading(true);
        }

        apiService.rejectCall()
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
     * The SendGoldX body is always built with 2 here. The balance is refreshed on success even
     * when the listener is null. The raw ResponseBody is handed to the listener unread.
     */
    @Override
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
     * This fetches under the stored USERID. The listener must be non-null.
     */
    @Override
    public void getUIUser(ResponseListener<UIUserResponse> uiUserResponseResponseListener) {
        String userId = persistanceLayer.storedValue("USERID");

        apiService.getUIUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<UIUserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(UIUserResponse uiUserResponse) {
                        uiUserResponseResponseListener.onResponseSuccess(uiUserResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, uiUserResponseResponseListener);
                    }
                });
    }

    /**
     * The JSON is logged before sending, so it must be non-null. The listener must be non-null
     * too.
     */
    @Override
    public void updateGenericUser(JsonObject jsonObject, ResponseListener<UIUserResponse> uiUserResponseResponseListener) {
        String userId = persistanceLayer.storedValue("USERID");

        Log.printUserView("REQ" + jsonObject.toString());

        apiService.updateUIXUser(userId, jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<UIUserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(UIUserResponse uiUserResponse) {
                        uiUserResponseResponseListener.onResponseSuccess(uiUserResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e, uiUserResponseResponseListener);
                    }
                });

    }

    /**
     * The listener must be non-null on success.
     */
    @Override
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
     * The listener must be non-null on success.
     */
    @Override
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
     * This only disposes and removes a Disposable that is still live. One that was already
     * disposed stays in the list. It is synchronized with cancellAllRequests so that the two don't
     * modify the list at the same time.
     */
    private synchronized void unsubscribeSafe(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();

            if (subscriptions.contains(disposable)) {
                subscriptions.remove(disposable);
            }
        }
    }


    /**
     * This is an instance field used as the log tag in the error callbacks. It is initialised when
     * the repository is constructed, so it is set before any request can fail.
     */
    private String TAGLOG = "ErrorMethod";

    /**
     * Every request's failure path runs through here. It always publishes the dismiss-progress
     * event first, even for a null listener and even when the error body can't be parsed, so an
     * open progress dialog is closed on any failure. An HttpException has its body parsed into
     * Error; that code is reported, published on RxBus and passed to the listener. Any other
     * throwable reaches the listener with code -400, and there is no report and no RxBus error
     * event.
     */
    private void handleApiError(Throwable e, ResponseListener listener) {

        // This is published before any check, so it fires for every failure, including the ones
        // the listener never hears about.
        RxBus.INSTANCE.publish(new RxEvent.EventDismissDialoProgress(12));

        Log.v("HandleApi", e.getMessage() + "::" + e.getLocalizedMessage() + "::" + e.toString());
        if (e instanceof HttpException) {

            Log.v("HandleApi", e.getMessage() + "  " + e.getLocalizedMessage());

            HttpException error = (HttpException) e;
            try {
                // The error body is a one-shot stream, so it is read once into a string and that
                // string is reused below. If response() or errorBody() is null, or the text is
                // empty or isn't JSON that yields an Error, the exception lands in one of the
                // catches below. In that case the listener gets no failure callback at all.
                String errorBody = ((HttpException) e).response().errorBody().string();
                Log.v("HandleApi", errorBody + "");
                if (listener != null) {
                    com.lorlalor.renretro.model.Error errorResponse = getError(errorBody);
                    BIDAppReporter.getInstance().reportApiError(errorBody, errorResponse.getCode());
                    RxBus.INSTANCE.publish(new RxEvent.EventError(errorResponse.getCode()));
                    // The body is parsed a second time here. Both parses see the same string, so
                    // the code passed on matches the one reported and published above.
                    listener.onResponseFailed(getError(errorBody).getCode(), error);
                }
            } catch (IOException caught) {
                // Only a failed read of the body reaches this catch. The listener is not told in
                // this case either.
                Log.e("ShowError", caught.getMessage());
            } catch (Exception ignored) {

            }
        } else {
            Log.v("HandleApi", e.getMessage() + "  " + e.getLocalizedMessage());
            if (listener != null) {
                // Timeouts, dropped connections and every other non-HTTP throwable share this one
                // code, so a listener can't tell them apart by code alone.
                listener.onResponseFailed(-400, e);
            }
        }
    }

    /**
     * The user is stored before the token. The response must carry both a user and a token,
     * otherwise this throws inside onNext before the listener is reached.
     */
    private void handleSignUpResponse(UserResponse response) {
        persistanceLayer.store(response.getUser());
        persistanceLayer.store("CREDENTIAL", response.getToken().getValue());
        globals.setAuthorizedUser(response.getUser());
    }

    /**
     * This disposes every tracked request still running and empties the list. Requests whose
     * onSubscribe never added to the list keep running and still call their listeners.
     */
    private synchronized void cancellAllRequests() {
        for (Disposable disposable : subscriptions) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        subscriptions.clear();
    }

    /**
     * A new Gson instance is built on every call. Empty input gives null, and the caller's
     * getCode() then throws into its catch.
     */
    private com.lorlalor.renretro.model.Error getError(String response) {
        return new Gson().fromJson(response, com.lorlalor.renretro.model.Error.class);
    }
}
