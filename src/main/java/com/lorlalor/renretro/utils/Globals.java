/*
 * Caches the signed-in User in memory and fetches it from ApiRepository by the id stored under
 * "USERID" in the persistence layer. getAuthorizedUser serves the cache when it is filled and
 * otherwise fetches the user and caches it. Both updateUser overloads always refetch and replace
 * the cache. logout signs out of Firebase, removes the stored user and clears the cache, so the
 * next lookup goes back to the repository.
 */
package com.lorlalor.renretro.utils;

import android.content.Context;

import com.lorlalor.renretro.model.User;
import com.lorlalor.renretro.model.response.UserFriendsResponse;
import com.lorlalor.renretro.model.response.UserResponse;
import com.lorlalor.renretro.network.ApiRepository;
import com.lorlalor.renretro.network.ResponseListener;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Observable;

/**
 * This class is deprecated.
 */
@Deprecated
public class Globals {

    User authorizedUser;
    private UserFriendsResponse userFriendList;

    private String TAG = getClass().getSimpleName();

    private int userInComingReq = 0;
    private final BIDPersistanceLayer persistanceLayer;
    private final Context context;

    public Globals(BIDPersistanceLayer persistanceLayer, Context context) {
        this.persistanceLayer = persistanceLayer;
        this.context = context;
    }

    /**
     * Returns only the cache. This is null until a fetch or setAuthorizedUser fills it, and null
     * again after logout.
     */
    public User getAuthorizedUserSync() {
        return authorizedUser;
    }

    /**
     * Observable.create runs the lambda on each subscription, so the cache is checked when a
     * caller subscribes, not when this method is called. One user is emitted, followed by
     * completion.
     */
    public Observable<User> getAuthorizedUser(ApiRepository apiRepository) {
        return Observable.create(emitter -> {
            // A cache hit emits at once inside subscribe. A miss emits from the repository
            // callback, whenever that runs.
            if (authorizedUser != null) {
                emitter.onNext(authorizedUser);
                emitter.onComplete();
            } else {
                apiRepository.getUser(persistanceLayer.storedValue("USERID"), new ResponseListener<UserResponse>() {
                    @Override
                    public void onResponseSuccess(UserResponse response) {
                        // The fetched user is cached, so later subscriptions take the cached
                        // branch until logout or setAuthorizedUser(null).
                        authorizedUser = response.getUser();
                        emitter.onNext(authorizedUser);
                        emitter.onComplete();
                    }

                    @Override
                    public void loading(boolean isLoading) {

                    }

                    @Override
                    public void onResponseFailed(int code, Throwable error) {
                        emitter.onError(null);
                    }
                });
            }
        });
    }

    /**
     * Refetches unconditionally and overwrites the cache. A failed request keeps the previously
     * cached user and reports nothing to the caller.
     */
    public void updateUser(ApiRepository apiRepository) {
        apiRepository.getUser(persistanceLayer.storedValue("USERID"), new ResponseListener<UserResponse>() {
            @Override
            public void onResponseSuccess(UserResponse response) {
                Globals.this.authorizedUser = response.getUser();
                Log.printRepostiry("getuser R: " + response.getUser().getVoipID());
                Log.v("NOID", "" + authorizedUser.getVoipID());

            }

            @Override
            public void loading(boolean isLoading) {

            }

            @Override
            public void onResponseFailed(int code, Throwable error) {

            }
        });
    }

    /**
     * Works like the overload above but hands the fetched user to nextListener after caching it.
     * On failure nextListener is never called, so a caller waiting on it gets no signal.
     */
    public void updateUser(ApiRepository apiRepository, NextListener nextListener) {
        apiRepository.getUser(persistanceLayer.storedValue("USERID"), new ResponseListener<UserResponse>() {
            @Override
            public void onResponseSuccess(UserResponse response) {
                Globals.this.authorizedUser = response.getUser();
                Log.printRepostiry("getuser R: " + response.getUser().getVoipID());
                Log.v("NOID", "" + authorizedUser.getVoipID());
                nextListener.onNext(response.getUser());

            }

            @Override
            public void loading(boolean isLoading) {

            }

            @Override
            public void onResponseFailed(int code, Throwable error) {

            }
        });
    }

    public UserFriendsResponse getUserFriendList() {
        return userFriendList;
    }

    public void setAuthorizedUser(User authorizedUser) {
        this.authorizedUser = authorizedUser;
    }


    /**
     * The steps run in order: Firebase sign-out, removal of the stored user, then clearing the
     * cache. Clearing the cache makes the next getAuthorizedUser subscription go to the
     * repository.
     */
    public void logout()
    {
        FirebaseAuth.getInstance().signOut();
        persistanceLayer.removeUser();
        authorizedUser=null;
    }


    public interface NextListener
    {
        public void onNext(User user);
    }

}
