/*
 * Keeps the signed-in user in memory and in step with the remote API and the local Room table.
 * Construction starts network fetches for the user, score and gold balance. At the same time it
 * loads the first stored user row. Both paths assign user on the main thread, so whichever arrives
 * later is the value held. A fetched user is published to observerUser and then written to Room by
 * saveUser, whose completion calls the registered TriggerUser. Logout signs out of Firebase and
 * clears the stored row, persistence and the in-memory user.
 */
package com.lorlalor.renretro.utils

import com.lorlalor.renretro.model.gold.UserGold
import com.lorlalor.renretro.model.user.Score
import com.lorlalor.renretro.model.user.UpdatedUserOnline
import com.lorlalor.renretro.model.user.UserResponse
import com.lorlalor.renretro.model.user.UserX
import com.lorlalor.renretro.model.user.toRoomObj
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.room.RoomDatabase
import com.lorlalor.renretro.room.entity.User
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GlobalsX(
    val room: RoomDatabase,
    val api: ApiRepository,
    val persistence: BIDPersistanceLayer
) {
    val TAG = "GlobalsXX"
    /**
     * Only fetchUser adds its subscription here; the other subscriptions in this class are not
     * collected.
     */
    val disposables = arrayListOf<Disposable>()

    /**
     * PublishSubject does not replay, so a subscriber sees only users emitted after it subscribes;
     * observedUser pushes the current value.
     */
    private val observerUser = PublishSubject.create<User>()
    private val observerAmount = PublishSubject.create<UserGold>()
    var user: User? = null
    /**
     * Called from saveUser once the Room write completes, with the UserX that was saved.
     */
    var trigger: TriggerUser? = null

    var observable: Single<String>


    init {
        fetchUser()
        fetchScore()
        getUserAmount()
        // Loads the cached row from Room so user has a value before the network answer arrives; an
        // empty table only reaches the empty onError.
        getUserX().subscribe(object : Observer<User> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: User) {
                user = t
            }

            override fun onError(e: Throwable) {
            }

        })

        observable = Single.create { emitter ->
            room.userDao().delete(user)
            emitter.onSuccess("done")
        }
    }

    /**
     * Wraps the callback-based getKUser in an Observable so the result is delivered on the main
     * thread.
     */
    fun fetchUser() {

        Observable.create<UserX> { emitter ->
            api.getKUser(object : ResponseListener<UserResponse> {
                override fun onResponseSuccess(response: UserResponse?) {
                    Log.v(TAG, response.toString())
                    emitter.onNext(response!!.user)
                    emitter.onComplete()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    emitter.onError(error!!)
                }

                override fun loading(isLoading: Boolean) {
                }

            })
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserX> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // Order matters: user is set and shared through UserObject before observedUser
                // publishes it, and persisting comes last.
                override fun onNext(t: UserX) {
                    Log.v(TAG, t.toString())
                    user = t.toRoomObj()
                    UserObject.setUser(user)
                    user?.let {
                        UserObject.passUser(it)
                    }
                    observedUser()
                    saveUser(t)
                }

                override fun onError(e: Throwable) {
                    Log.v(TAG, e.toString())
                }

                override fun onComplete() {
                }

            })

    }

    fun saveUser(userX: UserX) {
        // Inserts the user into the local database or updates the stored copy
        Observable.create<User> { emitter ->
            if (room.userDao().findById(userX.id) == null) {
                Log.v(TAG, "no user")
                room.userDao().insert(userX.toRoomObj())
            } else {
                Log.v(TAG, "userhave \n " + userX.toString())
                room.userDao().updateUser(userX.toRoomObj())
            }
            emitter.onNext(userX.toRoomObj())
            emitter.onComplete()

        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object :
            Observer<User> {
            // onComplete follows onNext, so user already holds the saved row when the trigger
            // fires.
            override fun onComplete() {
                trigger?.userTrigger(userX)
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: User) {
                Log.v("LANGUAX", t.language)
                user = t
                Log.v("USERSX", userX.toString() + " \n \n " + t)
            }

            override fun onError(e: Throwable) {
                Log.v(TAG, e.toString())
            }

        })
    }

    /**
     * Emits only the first row of the table, or fails with "no user found" when the table is
     * empty; the isDisposed checks skip emitting to a subscriber that has already gone.
     */
    fun getUserX(): Observable<User> {
        return Observable.create<User> { emitter ->
            val userDao = room.userDao()
            val user: List<User> = userDao.all
            Log.v(TAG, user.toString())
            if (user.isNotEmpty()) {
                if (!emitter.isDisposed) {
                    emitter.onNext(user[0])
                    emitter.onComplete()
                }
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(Exception("no user found"))
                }

            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun observedUser() {
        user?.let { observerUser.onNext(it) }
    }

    fun getUserPublish(): Observable<User> {
        return observerUser.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    fun getUserGoldPublish(): Observable<UserGold> {
        return observerAmount.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }


    fun getUserSync(): User? {
        return user
    }


    fun setTriggerUser(trigger: TriggerUser) {
        this.trigger = trigger
    }

    interface TriggerUser {
        fun userTrigger(user: UserX)
    }

    /**
     * The waiting flag defaults to the held user's current value, so a call with no arguments only
     * reports the user as online.
     */
    fun updatedUser(isOnline: Boolean = true, isWaitingForCall: Boolean = user!!.isWaitingForCall) {
        val user = UpdatedUserOnline(isOnline, isWaitingForCall)
        api.updateUserWithK(user, object : ResponseListener<UserResponse> {
            override fun onResponseSuccess(response: UserResponse?) {
                Log.v("UPDATEUSER", response.toString())
            }

            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }

        })
    }

    /**
     * On success the balance and transactions are stored in UserAmount before the response is
     * published to observerAmount subscribers; a null response publishes nothing.
     */
    fun getUserAmount() {
        api.getUserAmount(object : ResponseListener<UserGold> {
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(response: UserGold?) {

                response?.let {
                    Log.printGold("UserAmount.amount: " + it.amount)
                    UserAmount.setAmount(it.amount)
                    UserAmount.setGoldTransactions(it.transactions)
                    observerAmount.onNext(response)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })
    }

    fun updateChannel(channelID: String) {
        api.updateChannel(channelID, object : ResponseListener<UserX> {
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(response: UserX) {
                BIDReporter.reportChannelSelected(channelID)
                user = response.toRoomObj()
                observedUser()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })
    }

    fun updateLanguage(language: String) {
        api.updateLanguage(language, object : ResponseListener<UserX> {
            override fun loading(isLoading: Boolean) {
            }

            // observedUser publishes the user built from this response, because fetchUser is
            // asynchronous and replaces user later when its own response arrives.
            override fun onResponseSuccess(response: UserX) {
                BIDReporter.reportLanguageSelected(language)
                user = response.toRoomObj()
                fetchUser()
                observedUser()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }

        })
    }

    fun logout() {
        FirebaseAuth.getInstance().signOut()
        // Captured first because user is set to null at the end of this method, before the
        // background delete runs.
        val loggedOutUser = user
        Single.create<String> { emitter ->
            room.userDao().delete(loggedOutUser)
            emitter.onSuccess("done")
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSuccess(t: String) {
                    Log.v("GLOBALXX", "sildim abi: " + t)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {

                }

            })
        persistence.removeUser()
        user = null
    }

    fun userUpdateTest() {

    }

    /**
     * onDone runs on both success and failure, so callers always get exactly one callback.
     */
    fun fetchScore(onDone: () -> Unit = {}) {
        api.fetchUserScore(object : ResponseListener<Score> {
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(response: Score?) {
                response?.let {
                    UserObject.setScore(response)
                }
                onDone()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                onDone()
            }


        })
    }

}
