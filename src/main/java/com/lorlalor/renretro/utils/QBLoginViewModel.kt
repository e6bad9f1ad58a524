/*
 * Starts the QuickBlox session for the user stored in UserObject and reports progress as status
 * strings through statusObserver. initQB must run first: it keeps the activity that later
 * callbacks use to resolve strings, and builds a QuickBloxService whose callbacks either start
 * LoginService with a pending result or post a status. The host activity has to forward its
 * onActivityResult here so the login outcome is read.
 */
package com.lorlalor.renretro.utils

import android.content.Intent
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.QuickBloxService
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.service.LoginService
import com.lorlalor.renretro.utils.logdna.LogDnaGenerator
import com.lorlalor.renretro.voip.QBConnectionInitializationListener
import com.quickblox.users.model.QBUser

class QBLoginViewModel : ViewModel(), QBConnectionInitializationListener {

    private var statusLiveData = MutableLiveData<String>()
    val statusObserver: LiveData<String>
        get() = statusLiveData

    var user: User? = null
    var activityX: BaseActivity? = null

    /**
     * When UserObject.user is null nothing starts and no status is posted, though activityX is
     * still stored.
     */
    fun initQB(activity: BaseActivity, api: ApiRepository) {
        activityX = activity
        user = UserObject.user

        user?.let { currentUser ->
            statusLiveData.value = "initQB user = ${currentUser.nickname}"
            LogDnaGenerator.userRegister(currentUser.username, currentUser.id)
            Log.printQBImp("user: $currentUser")
            QuickBloxService(activity, object : QuickBloxService.QBStatus {
                override fun updateTimestamp() {
                    // The hop to the UI thread is needed because the failure handler sets
                    // LiveData.value, which must run on the main thread.
                    activity.runOnUiThread { onConnectionInitiazitaionBadTimeStampFailed() }
                }

                override fun onLogin(qbUser: QBUser) {
                    statusLiveData.value = "initQbService with login"
                    Log.printQBImp("onLogin")
                    val intent = Intent(activity, LoginService::class.java)
                    val pendingIntent =
                        activity.createPendingResult(1002, intent, 0)
                    LoginService.start(activity, qbUser, pendingIntent)
                }

                override fun onFail() {
                    statusLiveData.value = "initQbService with fail"
                    Log.printQBImp("onFail")
                }
            }, currentUser, api)
        }
    }

    override fun onConnectionInitialized() {
        Log.printQB("onConnectionInitialized")
    }

    override fun onConnectionInitiazitaionFailed() {
        Log.printQB("onConnectionInitiazitaionFailed")
    }

    override fun onConnectionInitiazitaionBadTimeStampFailed() {
        Log.printQB("onConnectionInitiazitaionBadTimeStampFailed")
        // The localized timestamp error is posted only after initQB has stored an activity to
        // resolve the string.
        activityX?.let { statusLiveData.value = it.getString(R.string.timestamp_error) }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result code of 1002 is handled here; the request code is not checked.
        if (resultCode == 1002) {
            // A missing intent or extra counts as failure, and the message stays "Unknown Error"
            // unless the intent carries login_error_message.
            val isLoginSuccess = data?.getBooleanExtra("login_result", false) ?: false

            var errorMessage: String? = "Unknown Error"
            if (data?.getStringExtra("login_error_message") != null) {
                errorMessage = data.getStringExtra("login_error_message")
            }
            if (isLoginSuccess) {
                Log.printQBImp("onActivityResult Login $user")

            } else {
                Handler().postDelayed({

                }, 3000L)
                Log.printQBImp("onActivityResult Fail$errorMessage")
            }
        }
    }

}
