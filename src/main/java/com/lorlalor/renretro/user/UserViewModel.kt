/*
 * Loads the current user through an ApiRepository and sends partial user updates. Every successful
 * response is stored both in the shared companion userX and in the observable userLiveData.
 * Failures record the error code and notify the error listener if one is set. Each public method
 * stores the repository it is given before any request, and registerApi also fetches the user and
 * sends the device language.
 */
package com.lorlalor.renretro.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.user.User
import com.renretro.biduilibrary.models.user.requests.UserAvatar
import com.renretro.biduilibrary.models.user.requests.UserBiography
import com.renretro.biduilibrary.models.user.requests.UserChannel
import com.renretro.biduilibrary.models.user.requests.UserDeviceLanguageAndPlatform
import com.renretro.biduilibrary.models.user.requests.UserLang
import com.renretro.biduilibrary.models.user.requests.UserNotificatioToken
import com.renretro.biduilibrary.models.user.requests.UserQuickblox
import com.renretro.biduilibrary.models.user.requests.UserReq
import com.renretro.biduilibrary.models.user.requests.toJson
import com.renretro.biduilibrary.models.user.response.UIUserResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.Log

class UserViewModel : ViewModel() {

    /**
     * Replaced by every public method that takes a repository; initFlow and updateUser send
     * through whichever one was stored last, and send nothing while it is null.
     */
    private var api:ApiRepository?=null

    companion object{
        /**
         * Shared by all instances; holds the user from the most recent successful fetch or update,
         * and getUser and updateNotificationToken read it.
         */
        var userX: User?=null
    }

    interface DoneListener{
        fun done()
    }

    interface ErrorListener{
        fun onError(errorCode:Int)
    }

    private val _userLiveData= MutableLiveData<User>()
    private var errorListener : ErrorListener? = null
    private val errorLiveData = MutableLiveData<Int>()

    val userLiveData:LiveData<User> get()=_userLiveData


    /**
     * Starts two requests back to back, a fetch and a device-language update; whichever success
     * callback runs last sets userX and userLiveData.
     */
    fun registerApi(api: ApiRepository) {
        this.api=api
        initFlow()
        updateDeviceLang(api)
    }
    private fun initFlow() {



        this.api?.getUIUser(object : ResponseListener<UIUserResponse> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: UIUserResponse?) {
                // A null response is ignored, with no value published and no error reported.
                response?.let {
                    userX = response.user
                    _userLiveData.value = response.user
                }

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorLiveData.value = errorCode
                errorListener?.onError(errorCode)
            }

        })
    }

    fun fetchUser(api: ApiRepository) {
        this.api=api
        this.api?.getUIUser(object : ResponseListener<UIUserResponse> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: UIUserResponse?) {
                response?.let {
                    userX = response.user
                    _userLiveData.value = response.user
                }

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorLiveData.value = errorCode
                errorListener?.onError(errorCode)
            }

        })
    }

    /**
     * Republishes the cached userX without a request and does nothing while it is null; any
     * location other than the default is logged first, so getUser("Profile") logs "Profile" and
     * then emits.
     */
    fun getUser(location:String = "Unknown") {
        userX?.let {
            if (location != "Unknown"){
                Log.printUserView(location.toString())
            }
            _userLiveData.value = userX
        }

    }

    /**
     * Stores the api argument and sends the request through it.
     */
    fun updateWithQb(api: ApiRepository,voiceId:Int, voicePassword: String){
        this.api=api
        updateUser(UserQuickblox(voiceId,voicePassword))
    }

    /**
     * An empty biography keeps the current one: with biography "" and userX.biography "hi", the
     * request sends "hi", and if userX or its biography is null it sends "".
     */
    fun updateBiographyAndNickname(api: ApiRepository, biography:String="", doneListener: DoneListener){
        this.api = api
        var bio = ""
        if (biography == ""){
            userX?.let {
                bio = it.biography ?: ""
            }
        }else{
            bio = biography.toString()
        }
        updateUser(UserBiography(bio),doneListener)
    }

    fun updateDeviceLang(api: ApiRepository) {
        this.api=api
          val deviceLang = BIDUtil.updateUserDeviceLanguage()
        val platform = 4492.toString()
        updateUser(UserDeviceLanguageAndPlatform(deviceLang,platform))
    }

    fun updateAvatar(api: ApiRepository, avatarID: String,doneListener: DoneListener) {
        this.api=api
        updateUser(UserAvatar(avatarID),doneListener)
    }

    fun updateChannel(api: ApiRepository, id: String,doneListener: DoneListener) {
        this.api=api
        updateUser(UserChannel(id),doneListener)
    }

    fun updateLanguage(api: ApiRepository, lang: String,doneListener: DoneListener) {
        this.api=api
        updateUser(UserLang(lang),doneListener)
    }

    /**
     * The request is skipped only when the cached notificationId equals token; it is sent when
     * userX or its notificationId is null.
     */
    fun updateNotificationToken(api: ApiRepository,token:String){
        this.api=api

        userX?.notificationId?.let {
            if (it == token){
                printLn("notification idlerini ayniydi ben request'e izin vermedim")
                return
            }
        }
        updateUser(UserNotificatioToken(token))
    }

    /**
     * Callers that pass no listener get one that only logs "done".
     */
    private fun updateUser(userRequest: UserReq,doneListener: DoneListener = object :DoneListener{
        override fun done() {
            Log.printUserView("done")
        }

    }) {
        Log.printUserView(userRequest.toString())

        // Each request type is serialized with toJson and sent through the same updateGenericUser
        // call.
        val json = userRequest.toJson()
        this.api?.updateGenericUser(json,object :ResponseListener<UIUserResponse>{
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: UIUserResponse?) {
                response?.let {
                    // done() runs before userX is updated, so a listener that reads userX
                    // synchronously sees the previous user.
                    doneListener.done()
                    userX = response.user
                    _userLiveData.value = response.user
                }

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                printLn("Error: $errorCode - ${error?.localizedMessage}")
                errorLiveData.value = errorCode
                errorListener?.onError(errorCode)
            }
        })
    }


    private fun printLn(string: String) {
    }
}
