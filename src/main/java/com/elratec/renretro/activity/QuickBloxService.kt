/*
 * Establishes a QuickBlox session for an app user as soon as the object is built, and reports the
 * outcome through QBStatus. Construction chooses sign-in or sign-up. On a QuickBlox success, the
 * user's unique id becomes the session password and the QuickBlox id is sent to the backend
 * through ApiRepository; onLogin fires only after the backend accepts it. QuickBlox errors sign
 * out and go to errorHandler, which usually retries with a random-user sign-up and counts attempts
 * in requestErrorCount, shared by every attempt of one instance.
 */
package com.elratec.renretro.activity

import android.os.Bundle
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.extentions.bidUniqueID
import com.elratec.renretro.extentions.toQbRandomUser
import com.elratec.renretro.extentions.toQbUser
import com.elratec.renretro.model.user.UpdatedQBUser
import com.elratec.renretro.model.user.UpdatedQBUserX
import com.elratec.renretro.model.user.UserResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.Log
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.users.model.QBUser
import java.util.Locale

class QuickBloxService(
    val activity: BaseActivity,
    val user: User,
    val api: ApiRepository,
    val errorQBSign: () -> Unit = {},
    val qbStatus: QBStatus
) {
    // Counts errors passed to errorHandler across all attempts of this instance. It is set to zero
    // only in init, so after four handled errors the next one ends in errorQBSign.
    private var requestErrorCount = 0

    // Callbacks for the outcome: onLogin after the backend stores the QuickBlox id, onFail when
    // that backend update fails, and updateTimestamp when QuickBlox reports a bad timestamp.
    interface QBStatus {
        fun onLogin(qbUser: QBUser?)
        fun onFail()
        fun updateTimestamp()
    }

    companion object {
        var qbUser: QBUser? = null
    }

    // Work starts during construction. A user with a non-null voicePassword and a non-zero voiceId
    // is signed in as an existing account; any other user is registered first.
    init {
        BIDAppReporter.getInstance().reportXQBError("QuickBloxSer","start")
        requestErrorCount = 0
        if (user.voicePassword != null && user.voiceId != 0) {
            signInUser(user)
        } else {
            signUpUser(user)
        }
    }

    fun signInUser(user: User) {
        signIn(
            user.toQbUser(),
            object : QBEntityCallback<QBUser> {
                override fun onSuccess(qbUser2: QBUser?, bundle: Bundle?) {
                    Log.printQBImp("signInUser onSuccess  " + qbUser2!!.id + " " + user.id.bidUniqueID())
                    // The password is set to the same unique id that is sent to the backend in
                    // UpdatedQBUser below, so the QBUser handed to onLogin carries that value.
                    qbUser2.password = user.id.bidUniqueID()
                    // onLogin waits for the backend call, so if the backend fails the caller gets
                    // onFail even though the QuickBlox sign-in succeeded.
                    api.updateQbUserWithK(
                        UpdatedQBUser(qbUser2.id.toInt(), user.id.bidUniqueID()),
                        object : ResponseListener<UserResponse> {
                            override fun onResponseSuccess(response: UserResponse?) {
                                Log.printQBImp("onResponseSuccess:response: " + response!!.user.username)
                                BIDAppReporter.getInstance().reportXQBError("QuickBloxSer","login")
                                qbStatus.onLogin(qbUser2)
                            }

                            override fun loading(isLoading: Boolean) {}
                            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                                Log.printQBImp("updateQbUserWithK onResponseFailed: " + error?.localizedMessage)
                                qbStatus.onFail()

                            }
                        })

                }

                override fun onError(error: QBResponseException?) {
                    BIDAppReporter.getInstance().reportXQBError("QuickBloxSer","onError")
                    BIDAppReporter.getInstance().reportXQBError("QBSignError","onError",(error?.localizedMessage).toString())
                    // Sign-out runs before errorHandler can start a random sign-up. A null error
                    // is only reported and never reaches errorHandler, so no retry follows it.
                    signOut()
                    error?.let {
                        Log.printQBImp("error: " + it.localizedMessage)
                        Log.printBeeE("signIp:onError: " + it.localizedMessage)
                        BIDAppReporter.getInstance().reportQBError(it.localizedMessage,it.httpStatusCode.toString(),it.toString())
                        errorHandler(error)
                    }
                }
            })
    }

    // Registers with the user's own credentials from toQbUser, then follows the same
    // backend-update path to onLogin or onFail as signInUser.
    fun signUpUser(user: User) {
        BIDAppReporter.getInstance().reportXQBError("QBSignUpError","start")
        Log.printQBImp("signUpUser")
        val newQbUser = user.toQbUser()
        Log.printQBImp(newQbUser.toString())
        signUp(
            newQbUser,
            object : QBEntityCallback<QBUser> {
                override fun onSuccess(qbUser: QBUser?, bundle: Bundle?) {
                    BIDAppReporter.getInstance().reportXQBError("QBSignUpError","onSuccess")
                    Log.printQBImp("onSuccess " + qbUser)
                    qbUser?.password = user.id.bidUniqueID()
                    api.updateQbUserWithK(
                        UpdatedQBUser(qbUser!!.id.toInt(), user.id.bidUniqueID()),
                        object : ResponseListener<UserResponse> {
                            override fun onResponseSuccess(response: UserResponse?) {
                                Log.printQBImp("onResponseSuccess:response: " + response!!.user.username)
                                qbStatus.onLogin(qbUser)
                            }

                            override fun loading(isLoading: Boolean) {}
                            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                                Log.printQBImp("onResponseFailed: " + error?.localizedMessage)
                                qbStatus.onFail()
                            }
                        })
                }

                override fun onError(error: QBResponseException?) {
                    BIDAppReporter.getInstance().reportXQBError("QBSignUpError","onError",(error?.localizedMessage).toString())
                    signOut()
                    error?.let {
                        Log.printQBImp("error: " + error.localizedMessage)
                        BIDAppReporter.getInstance().reportQBError(it.localizedMessage,it.httpStatusCode.toString(),it.toString())
                        errorHandler(error)
                    }
                }
            })
    }

    // Registers a QuickBlox user built by toQbRandomUser rather than from the user's own
    // credentials. UpdatedQBUserX also passes the generated login to the backend, together with
    // the id and password.
    fun randomSignup(user: User) {
        BIDAppReporter.getInstance().reportXQBError("QBRaSignUpError","start")
        signUp(
            user.toQbRandomUser(),
            object : QBEntityCallback<QBUser> {

                override fun onSuccess(qbUser: QBUser?, bundle: Bundle?) {
                    qbUser?.password = user.id.bidUniqueID()
                    Log.printQBImp("qbUser: " + qbUser)
                    BIDAppReporter.getInstance().reportXQBError("QBRaSignUpError","onSuccess")
                    api.updateQbUserWithK(
                        UpdatedQBUserX(qbUser!!.id.toInt(), user.id.bidUniqueID(),qbUser.login),
                        object : ResponseListener<UserResponse> {
                            override fun onResponseSuccess(response: UserResponse?) {
                                Log.printQBImp("response: " + response!!.user.voiceUsername)
                                qbStatus.onLogin(qbUser)

                            }

                            override fun loading(isLoading: Boolean) {}
                            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                                qbStatus.onFail()
                            }
                        })
                }

                override fun onError(error: QBResponseException?) {
                    android.util.Log.i("sdfsdfsdfsf", "onResponseFailed: " + error?.localizedMessage)
                    signOut()
                    BIDAppReporter.getInstance().reportXQBError("QBRaSignUpError","onError",(error?.localizedMessage).toString())
                    error?.let {
                        Log.printQBImp("error: " + error.localizedMessage)
                        BIDAppReporter.getInstance().reportQBError(it.localizedMessage,it.httpStatusCode.toString(),it.toString())
                        errorHandler(error)
                    }
                }
            })
    }

    // Retries with a random sign-up until four failures, then gives up via errorQBSign
    fun errorHandler(error: QBResponseException) {
        // Example: errors one to four raise the count to 1, 2, 3 and 4 and are handled below. The
        // fifth error sees 4 and calls errorQBSign, with no further attempt.
        if (requestErrorCount >= 4) {
            errorQBSign()
        } else {
            requestErrorCount++
            val errorMessage = error.localizedMessage?.lowercase(Locale.ROOT)
            Log.logWithSentry(errorMessage.toString())

            // A bad timestamp only asks the owner to refresh the timestamp. No new sign-in or
            // sign-up is started here.
            if (errorMessage.equals("base bad timestamp")) {
                qbStatus.updateTimestamp()
            } else if (errorMessage.equals("unauthorized")) {
                // For "unauthorized", another sign-out is sent before the random sign-up. Every
                // other message goes straight to randomSignup.
                signOut()
                randomSignup(user)
            } else {
                randomSignup(user)

            }
        }
    }


    // The sign-out request is sent asynchronously, and its result is not observed.
    fun logOutUser() {
        Log.printQBImp("logOutUser")
        signOut()
    }
}
