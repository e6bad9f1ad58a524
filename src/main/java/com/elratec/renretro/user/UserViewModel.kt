/*
 * Keeps the current user for the app in the shared companion field userX and publishes it to
 * screens through LiveData and a single-fire event. Each method either reads the cache or fetches
 * the user or sends a partial update through ApiRepository. Every successful update and most
 * fetches write response.user into userX and mutableUserLiveData together. Failures in initFlow
 * and updateUser reach errorLiveData and errorListener as an Int code. All requests except
 * updateNickName's go through compositeDisposable, and onCleared nulls it, so later calls to those
 * methods send nothing.
 */
package com.elratec.renretro.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.user.User
import com.renretro.biduilibrary.models.user.requests.UserAvatar
import com.renretro.biduilibrary.models.user.requests.UserBiography
import com.renretro.biduilibrary.models.user.requests.UserChannel
import com.renretro.biduilibrary.models.user.requests.UserDeviceLanguageAndPlatform
import com.renretro.biduilibrary.models.user.requests.UserLang
import com.renretro.biduilibrary.models.user.requests.UserNickname
import com.renretro.biduilibrary.models.user.requests.UserNotificatioToken
import com.renretro.biduilibrary.models.user.requests.UserOnline
import com.renretro.biduilibrary.models.user.requests.UserPlatform
import com.renretro.biduilibrary.models.user.requests.UserQuickblox
import com.renretro.biduilibrary.models.user.requests.UserReq
import com.renretro.biduilibrary.models.user.requests.toJson
import com.renretro.biduilibrary.models.user.response.UIUserResponse
import com.renretro.biduilibrary.models.verifysubs.VerificationUser
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.extentions.tooJson
import com.elratec.renretro.fragment.avatarv2.AvatarsObject
import com.elratec.renretro.fragment.message.messagedetail.SingleLiveEvent
import com.elratec.renretro.model.Avatars
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDPersistanceLayer
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.MMKVModule
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

class UserViewModel(private val api: ApiRepository, private val persistanceLayer: BIDPersistanceLayer) : ViewModel() {

    /**
     * Setting .value on a MutableLiveData must happen on the main thread, so every
     * ResponseListener callback that writes here has to be delivered there.
     */
    private val mutableUserLiveData = MutableLiveData<User>()
    /**
     * The rename stops this getter from becoming getUserLiveData() on the JVM, which would clash
     * with the explicit function declared below.
     */
    @get:JvmName("userLiveDataValue")
    val userLiveData: LiveData<User> get() = mutableUserLiveData
    /**
     * JvmField gives Java a plain field instead of a getter, which would otherwise clash with
     * getUserSingleLiveData().
     */
    @JvmField val userSingleLiveData = SingleLiveEvent<User>()

    fun getUserLiveData() = userLiveData
    fun getUserSingleLiveData() = userSingleLiveData
    /**
     * Carries request error codes, plus 9000 from getUser when nothing is cached.
     */
    private val mutableErrorLiveData = MutableLiveData<Int>()
    val errorLiveData: LiveData<Int> get() = mutableErrorLiveData
    private var isFirstTime:Boolean = true
    /**
     * Nullable so onCleared can retire it: with the safe call, add(...) and its request argument
     * are not evaluated at all once this is null.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Told of the same failures that reach errorLiveData, in initFlow and updateUser.
     */
    private var errorListener: ErrorListener? = null

    interface DoneListener {
        fun done()
    }

    interface ErrorListener {
        fun onError(errorCode: Int)
    }

    interface UserCallBack {
        fun get(user: User)
    }

    companion object {
        /**
         * Lives in the companion, so one cached user is shared by every UserViewModel instance and
         * outlives onCleared.
         */
        @JvmField var userX: User? = null

        // Callers use the function forms too.
        fun getUserX() = userX
        fun setUserX(userX: User?) { this.userX = userX }

        /**
         * Null while no user is cached, otherwise the cached user converted with toUserInfo.
         */
        val qBUserByUserX: Map<String, String>?
            get() {
                return if (userX != null) userX?.toUserInfo() else null
            }

    }

    /**
     * Both requests start at once and run independently; the device-language update also writes
     * its response into userX, so whichever answers last sets the cache.
     */
    fun registerApi() {
        initFlow()
        updateDeviceLang()
    }

   /**
    * Publishes to both observers but leaves userX untouched, so getUser or getUserSync may still
    * hand out the older cached user.
    */
   fun update(user: User){
        mutableUserLiveData.value = user
        userSingleLiveData.value = user
   }

    /**
     * The only fetch that also persists the user ID through MMKVModule and fires
     * userSingleLiveData; it is the load started by registerApi.
     */
    private fun initFlow() {
        if (api != null && compositeDisposable != null) {
            compositeDisposable?.add(api.getUIUser("initFlow", object : ResponseListener<UIUserResponse?> {
                override fun onResponseSuccess(response: UIUserResponse?) {
                    if (response != null) {

                        val isINIT : Boolean = isFirstTime
                        userX = response.user
                        mutableUserLiveData.value = response.user
                        userSingleLiveData.value = response.user
                        MMKVModule.saveUserID(response.user._id)
                        Log.printUserView("I am done with user: ${response.user.nickname}")


                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    mutableErrorLiveData.value = errorCode
                    errorListener?.onError(errorCode)
                }
                override fun loading(isLoading: Boolean) {}
            }))
        }
    }

    /**
     * Hands the fetched user to userCallBack without caching it; on failure or a null response the
     * callback is simply never called.
     */
    private fun initUser(userCallBack: UserCallBack) {
        if (api != null && compositeDisposable != null) {
            compositeDisposable?.add(api.getUIUser("initUser", object : ResponseListener<UIUserResponse?> {
                override fun onResponseSuccess(response: UIUserResponse?) {
                    if (response != null) {
                        userCallBack.get(response.user)
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
                override fun loading(isLoading: Boolean) {}
            }))
        }
    }

    /**
     * Refreshes userX and userLiveData but not the single event, then calls onSucces; failures are
     * silent.
     */
    fun fetchUser(location: String = "ignored", onSucces: (User) -> Unit = {}) {
        compositeDisposable?.add(api.getUIUser("fetchUser", object : ResponseListener<UIUserResponse?> {
            override fun onResponseSuccess(response: UIUserResponse?) {
                if (response != null) {
                    userX = response.user
                    mutableUserLiveData.value = response.user
                    onSucces(response.user)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {}
        }))
    }

    /**
     * Re-emits the cached user to both observers; with an empty cache it only posts 9000 to
     * errorLiveData.
     */
    fun getUser(location: String = "Unknown") {
        if (userX == null) {
            mutableErrorLiveData.value = 9000
        }
        userX?.let {
            if (location != "Unknown")
                Log.printUserView(location.toString())
            mutableUserLiveData.value = it
            userSingleLiveData.value = it
        }

    }

    /**
     * With isFetch false a cached user is returned at once, during this call; without a cache, or
     * with isFetch true, the callback runs later after a network fetch that does not update userX.
     * It is never called on failure.
     */
    fun getUserSync(location: String = "", userCallBack: UserCallBack, isFetch: Boolean = false) {
        Log.v("GETUSERSYNC", "Location : $location")
        if (!isFetch) {
            if (userX == null) {
                initUser(object : UserCallBack {
                    override fun get(user: User) {
                        userCallBack.get(user)
                    }
                })
            } else if (userX != null) {
                userCallBack.get(userX!!)
            }
        } else {
            initUser(object : UserCallBack {
                override fun get(user: User) {
                    userCallBack.get(user)
                }
            })
        }
    }

    /**
     * Forces a fresh fetch with isFetch = true so the premium conversion starts from server data
     * rather than a stale cache.
     */
    fun updateLocalUserForPremium(verificationUser: VerificationUser, userCallBack: UserCallBack) {
        getUserSync("updateLocalUserForPremium", object : UserCallBack {
            override fun get(user: User) {
                // The toPremium result becomes the cache and is what userCallBack receives.
                userX = user.toPremium(verificationUser)
                mutableUserLiveData.value = user
                Log.printUserView("After Premium " + userX?.isPremium)
                userCallBack.get(userX!!)
            }
        }, true)
    }

    fun updateWithQb(api: ApiRepository, voiceId: Int, voicePassword: String) {
        updateUser(UserQuickblox(voiceId, voicePassword))
    }

    /**
     * An empty biography means resend the current one: with userX.biography "hi", calling with ""
     * sends "hi"; with no cached user it sends "".
     */
    fun updateBiographyAndNickname(biography: String = "", doneListener: DoneListener) {

        var varBiography = biography

        if(biography == ""){
            varBiography = userX?.biography ?: ""
        }

        updateUser(UserBiography(varBiography), doneListener)
    }

    /**
     * An empty nickname returns without calling doneListener. A failed request calls failed with
     * its error code.
     */
    fun updateNickName(nickname: String = "", doneListener: DoneListener, failed: (errorCode: Int) -> Unit = {}) {
        if(nickname.length==0)  {
            return
        }

        val jsonObject = UserNickname(nickname).toJson()
        // Not added to compositeDisposable, so onCleared does not cancel it and it still runs
        // afterwards; a null response calls neither done nor failed.
        api.updateOnlyNickname(jsonObject, object : ResponseListener<UIUserResponse?> {
            override fun onResponseSuccess(response: UIUserResponse?) {
                if (response != null) {
                    userX = response.user
                    mutableUserLiveData.value = response.user
                    doneListener.done()
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) { failed(errorCode) }
            override fun loading(isLoading: Boolean) {}
        })
    }

    fun updateDeviceLang() {
        // The !! throws if BIDUtil.updateUserDeviceLanguage() returns null.
        val userdeviceLangAndPlatform = BIDUtil.updateUserDeviceLanguage()!!
        updateUser(UserDeviceLanguageAndPlatform(userdeviceLangAndPlatform,"4797"))
    }

    fun updateAvatar(avatarID: String, doneListener: DoneListener) = updateUser(UserAvatar(avatarID), doneListener)

    fun updateIsOnline(isOnline: Boolean, doneListener: DoneListener) = updateUser(UserOnline(isOnline), doneListener)

    fun updateChannel(id: String, doneListener: DoneListener) = updateUser(UserChannel(id), doneListener)

    fun updateLanguage(api: ApiRepository, lang: String, doneListener: DoneListener) = updateUser(UserLang(lang), doneListener)

    /**
     * true sends the platform "android", false sends "huawei".
     */
    fun updatePlatform(checkGooglePlayServices: Boolean, doneListener: DoneListener) = if(checkGooglePlayServices) updateUser(UserPlatform("android"), doneListener) else updateUser(
        UserPlatform("huawei"), doneListener)

    fun updateNotificationToken(api: ApiRepository, token: String, deviceID: String, result: (isBanned: Boolean) -> Unit){
        // Skips the request when the token already equals the cached notificationId; with no
        // cached user the request is always sent.
        if (userX != null && userX!!.notificationId == token){
            printLn("notification idlerini ayniydi ben request'e izin vermedim")
            return
        }

        // result is invoked only with true, when the returned user is banned; it is not called for
        // users who are not banned or on failure.
        updateUser(UserNotificatioToken(token, deviceID = deviceID), result = result)
    }
    /**
     * "en" and "tr" are always kept. Any other code is checked against the configured list split
     * on "-": with list "de-fr", "de" is kept and "es" resets the user to "en". A null list
     * changes nothing.
     */
    fun updateUserLanguage(language: String) {
        if (!(language == "en" || language == "tr")) {
            AppConfigObj.getLanguageList()?.let {
                if (!it.split("-").contains(language)) {
                    updateLanguage(api, "en", object : DoneListener {
                        override fun done() {}
                    })
                }
            }
        }
    }

    /**
     * Converts the map with tooJson and so goes through the JsonObject overload of updateUser,
     * which has no ban callback.
     */
    fun updateUserProps(api: ApiRepository, map: HashMap<String, String>, doneListener: DoneListener) {
        updateUser(map.tooJson(), doneListener)
    }

    /**
     * Shared path for typed requests. doneListener.done() runs before userX and the LiveData are
     * replaced, so a listener that reads userX still sees the previous user.
     */
    private fun updateUser(userRequest: UserReq, doneListener: DoneListener = object : DoneListener {
        override fun done() {
            Log.printUserView("done")
        }
    }, result: (isBanned:Boolean) -> Unit = {}) {

        Log.printUserView(userRequest.toString())

        val jsonObject = userRequest.toJson()
        if (api != null && compositeDisposable != null) {
            compositeDisposable?.add(api.updateGenericUser(jsonObject, object : ResponseListener<UIUserResponse?> {
                override fun onResponseSuccess(response: UIUserResponse?) {
                    if (response != null) {
                        doneListener.done()
                        // Any request carrying an "avatar" key also triggers api.setAmount().
                        if (jsonObject.get("avatar") != null) {
                            api.setAmount()
                        }
                        userX = response.user
                        mutableUserLiveData.value = response.user
                        // The comparison with true also covers a null isBanned, which counts as
                        // not banned.
                        if(response.user.isBanned == true){
                            result(true)
                        }
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    printLn("Error: $errorCode - ${error?.localizedMessage}")
                    mutableErrorLiveData.value = errorCode
                    errorListener?.onError(errorCode)
                }

                override fun loading(isLoading: Boolean) {}
            }))
        }
    }

    /**
     * Same flow as the UserReq overload for raw JSON bodies, without the ban check; done still
     * runs before the cache is replaced.
     */
    private fun updateUser(userRequest: JsonObject, doneListener: DoneListener = object : DoneListener {
        override fun done() {
            Log.printUserView("done")
        }
    }) {
        Log.printUserView(userRequest.toString())

        if (api != null && compositeDisposable != null) {
            compositeDisposable?.add(api.updateGenericUser(userRequest, object : ResponseListener<UIUserResponse?> {
                override fun onResponseSuccess(response: UIUserResponse?) {
                    if (response != null) {
                        doneListener.done()
                        if (userRequest.get("avatar") != null) {
                            api.setAmount()
                        }
                        userX = response.user
                        mutableUserLiveData.value = response.user
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    printLn("Error: $errorCode - ${error?.localizedMessage}")
                    mutableErrorLiveData.value = errorCode
                    errorListener?.onError(errorCode)
                }

                override fun loading(isLoading: Boolean) {}
            }))
        }
    }

    private fun printLn(string: String) {

    }

    /**
     * On success the list is stored in the shared AvatarsObject.avatarsList; a failure or null
     * response leaves the previous list in place.
     */
    fun fetchAvatars(api: ApiRepository) {
        compositeDisposable?.add(api.fetchAvatars(object : ResponseListener<Avatars?> {
            override fun onResponseSuccess(response: Avatars?) {
                if (response != null) {
                    AvatarsObject.avatarsList = response.avatars
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {}
        }))
    }

    override fun onCleared() {
        super.onCleared()

        Log.printUserView("onClear " + api.toString())

        // clear() disposes pending subscriptions so their callbacks no longer fire; nulling the
        // field then stops new requests from being sent.
        compositeDisposable?.let {
            it?.clear()
            compositeDisposable = null
        }
    }
}
