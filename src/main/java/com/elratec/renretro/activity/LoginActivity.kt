/*
 * A login screen that chains three steps. When userViewModel emits a user, it starts
 * QuickBloxService. That service's onLogin starts LoginService with a pending result, and
 * onActivityResult reads the outcome. Success shows a toast and enables button3, which opens
 * CallActivity; failure only logs the message. Each resume also clears the app's notifications.
 */
package com.elratec.renretro.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.R
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.qbimp.LoginService
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.Log
import com.quickblox.users.model.QBUser

class LoginActivity : BaseActivity() {

    lateinit var userViewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_demo)
        // The factory gives the view model the api and persistanceLayer that this activity uses.
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, persistanceLayer)).get(UserViewModel::class.java)

        userViewModel.userSingleLiveData.observe(this,
            Observer { user ->

                // register Qb IMP
                QuickBloxService(this,user,api,{ },object : QuickBloxService.QBStatus{
                    override fun updateTimestamp() {}

                    override fun onFail() {
                    }
                    override fun onLogin(qbUser: QBUser?) {
                        // A null qbUser returns early and starts no login.
                        startLoginFlow(qbUser ?: return)

                    }
                })
            })
        // The observer above is already attached when this runs.
        userViewModel.registerApi()

        findViewById<Button>(R.id.button3).setOnClickListener {
            CallActivity.start(this, false, false, "Login")

        }


    }

    fun startLoginFlow(qbUser: QBUser){
        // createPendingResult wraps request code 1002 so that LoginService can send its outcome
        // back to onActivityResult.
        val result = this.createPendingResult(1002, Intent(this, LoginService::class.java), 0)
        LoginService.start(this, qbUser, result)
    }

    override fun onResume() {
        super.onResume()
        clearAppNotifications()
    }
    private fun clearAppNotifications() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted.
        notificationManager.cancelAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 1002) {
            // A missing intent or extra counts as a failed login.
            val loginResult = data?.getBooleanExtra("login_result", false) ?: false
            // When there is no error text, a fixed default message is used.
            val loginErrorMessage = if (data != null && data.getStringExtra("login_error_message") != null) {
                data.getStringExtra("login_error_message").toString()
            } else {
                "Bilinmeyen hata"
            }

            if (loginResult) {
                showToast("Herşey güzel")

                // button3 is enabled only here, after a successful login result.
                findViewById<Button>(R.id.button3).isEnabled = true
            } else {
                Log.v("BASICIMP","error: " + loginErrorMessage )
            }
        }
    }

    override fun onStop() {
        super.onStop()

    }



}
