/*
 * Login screen that starts a logo animation, fetches the stored user and, 500 ms later, logs that
 * user in to QuickBlox. A successful QuickBlox login passes the user to LoginService with a
 * pending result. The reply in onActivityResult then opens either the main screen or the splash
 * screen. While the screen lives, timestamp events from RxBus show an error dialog. Each lifecycle
 * and connection step is reported as a QBEvent.
 */
package com.lorlalor.renretro.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import com.crashlytics.android.Crashlytics
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.service.LoginService
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.logdna.LogDnaGenerator
import com.lorlalor.renretro.voip.QBConnectionInitializationListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quickblox.users.model.QBUser
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

class QBLoginActivity : BaseActivity(),
    QBConnectionInitializationListener {

    var userX: User? = null


    var AND_QB_IMP: Boolean? = false

    var scalseUpObservable: Observable<Objects>? = null
    var scaleDownObservable: Observable<Objects>? = null
    var scaleCompositeObservable: Observable<Objects>? = null
    var animationSubscription: Disposable? = null
    private var timestampDisposable: Disposable? = null

    var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Records the step in both the Crashlytics log and BIDAppReporter, with the location in a JSON
     * body. A JSON error only prints the stack trace, and the event is still reported.
     */
    internal fun report(location: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("location", location)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Crashlytics.log("QBEvent $location")
        BIDAppReporter.getInstance().report("QBEvent", jsonObject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qblogin)
        report("onCreate")
        initializeAnimationObservables()
        startAnimation()
        globalsX.fetchUser()
        // initQBService runs 500 ms after fetchUser is called, on the main looper, rather than
        // straight away inside onCreate.
        Handler().postDelayed({
            initQBService()
        }, 500)
        initBee(Constants.isBeeActive)
        // doOnSubscribe keeps the subscription in timestampDisposable so that onDestroy can
        // dispose it. Each event shows an error dialog for its id on the main thread.
        RxBus.listen(RxEvent.EventTimestamp::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { timestampDisposable = it }
            .subscribe(object : BIDObserver<RxEvent.EventTimestamp>() {
                override fun onNext(t: RxEvent.EventTimestamp) {
                    super.onNext(t)
                    showErrorDialog(t.id)
                }
            })
    }

    private fun initQBService() {
        showStatus("initQbService")
        // Each user that is emitted starts a new QuickBloxService. The user is kept in userX so
        // that onActivityResult can pass on its premium flag.
        globalsX.userX.subscribe(object : Observer<User> {
            override fun onNext(user: User) {
                showStatus("initQbService with user")
                LogDnaGenerator.userRegister(user.username, user.id)
                Log.printQBImp("user: $user")
                userX = user
                QuickBloxService(this@QBLoginActivity, object : QuickBloxService.QBStatus {
                    override fun updateTimestamp() {
                        onConnectionInitiazitaionBadTimeStampFailed()
                    }

                    override fun onLogin(qbUser: QBUser) {
                        showStatus("initQbService with login")
                        Log.printQBImp("onLogin")
                        val intent = Intent(this@QBLoginActivity, LoginService::class.java)
                        // Request code 1002 routes the service's reply back to this activity's
                        // onActivityResult.
                        val pendingIntent = createPendingResult(1002, intent, 0)
                        LoginService.start(this@QBLoginActivity, qbUser, pendingIntent)
                    }

                    override fun onFail() {
                        showStatus("initQbService with fail")
                        Log.printQBImp("onFail")
                        // On failure the screen finishes and the splash screen opens in its place.
                        finish()
                        openSplashActivity()
                    }
                }, user, api)
            }

            override fun onError(e: Throwable) {
                // An error in the user stream only shows a toast, and nothing is retried from
                // here.
                showToast(e.localizedMessage)
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    private fun startAnimation() {
        // The subscription starts only after the logo view has been laid out, through post. Any
        // exception thrown while subscribing is swallowed.
        findViewById<ImageView>(R.id.imgLogo).post {
            try {
                animationSubscription = scaleCompositeObservable?.subscribe()
            } catch (e: Exception) {
            }
        }
    }

    override fun onConnectionInitialized() {
        report("onConnectionInitialized")
        openMainActivity()
    }

    override fun onConnectionInitiazitaionFailed() {
        report("onConnectionInitiazitaionFailed")
        // A failed connection tries again by calling initQBService, which subscribes to the user
        // stream anew. No limit is placed on the number of retries.
        initQBService()
    }

    override fun onConnectionInitiazitaionBadTimeStampFailed() {
        runOnUiThread {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the result code delivered by the login service
        if (resultCode == 1002) {
            // A missing intent or a missing extra counts as a failure, and a missing error message
            // becomes "Unknown Error".
            val isLoginSuccess = data?.getBooleanExtra("login_result", false) ?: false
            val errorMessage = if (data != null && data.getStringExtra("login_error_message") != null) {
                data.getStringExtra("login_error_message")
            } else {
                "Unknown Error"
            }
            if (isLoginSuccess) {
                Log.printQBImp("onActivityResult Login")
                val user = userX
                // With no stored user, the main screen opens with its default premium setting;
                // otherwise the user's isPremium flag is passed in.
                if (user == null) {
                    openMainActivity()
                } else {
                    Log.printQBImp("openMain " + user.isPremium)
                    openMainActivity(user.isPremium)
                }
            } else {
                // After a failure the screen waits 3000 ms and finishes, then opens the splash
                // screen only if the activity is still live at that moment.
                Handler().postDelayed({
                    finish()
                    if (isActivityLive) {
                        openSplashActivity()
                    }
                }, 3000)
                Log.printQBImp("onActivityResult Fail$errorMessage")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the timestamp subscription made in onCreate, so that no error dialog appears
        // after the screen is destroyed.
        timestampDisposable?.dispose()
        report("onDestroy")
    }

    private fun initializeAnimationObservables() {
    }

    override fun getFragmentRootView(): ViewGroup? {
        return null
    }

    // The status text is currently not displayed.
    fun showStatus(string: String) {
    }

}
