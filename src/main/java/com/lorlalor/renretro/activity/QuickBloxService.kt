/*
 * Constructing the class starts a QuickBlox login for the given User at once: a user with a
 * voicePassword and a nonzero voiceId is signed in, and any other user is signed up. After either
 * succeeds, the returned QBUser gets the password user.id.bidUniqueID(), and its QuickBlox id is
 * sent to the server through api.updateQbUserWithK. The caller learns the result only through
 * QBStatus. onLogin is called only after the server accepts that update. A sign-in or sign-up
 * error goes to errorHandler, which either asks for a timestamp update or falls back to
 * randomSignup with a generated user.
 */
package com.lorlalor.renretro.activity

import android.os.Bundle
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.extentions.bidUniqueID
import com.lorlalor.renretro.extentions.toQbRandomUser
import com.lorlalor.renretro.extentions.toQbUser
import com.lorlalor.renretro.model.user.UpdatedQBUser
import com.lorlalor.renretro.model.user.UpdatedQBUserX
import com.lorlalor.renretro.model.user.UserResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.Log
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.users.model.QBUser

/**
 * The constructor arguments are kept as properties, and errorHandler reads the user property again
 * when it starts the fallback sign-up.
 */
class QuickBloxService(
        val activity: BaseActivity,
        val qbStatus: QBStatus,
        val user: User,
        val api: ApiRepository
) {
    /**
     * Receives the outcome: onLogin with the signed-in QBUser, updateTimestamp when QuickBlox
     * reports a bad timestamp, and onFail when a server update or the fallback sign-up fails.
     */
    interface QBStatus {
        fun onLogin(qbUser: QBUser)
        fun updateTimestamp()
        fun onFail()
    }

    init {
        BIDAppReporter.getInstance().reportXQBError("QuickBloxSer","start")
        // Both conditions must hold for sign-in, so a user with a stored voicePassword but voiceId
        // 0 still takes the sign-up path.
        if (user.voicePassword != null && user.voiceId != 0) {
            this.signInUser(user);
        }else {
            this.signUpUser(user);
        }
        
    }

   
    fun signInUser(user: User) {
        BIDAppReporter.getInstance().reportXQBError("QBSignError","start")
        Log.printQBImp("signInUser");
        val qbUser = user.toQbUser();
        Log.printQBImp("QbUser  " + qbUser.id + " " + qbUser.toString());
            signIn(qbUser, object : QBEntityCallback<QBUser> {
                override fun onSuccess(l: QBUser?, bundle: Bundle?) {
                    Log.printQBImp("signInUser onSuccess  " + l!!.id)
                    // The QBUser passed to onLogin carries this derived password, which is the
                    // same value the server receives in UpdatedQBUser.
                    l.password = user.id.bidUniqueID();
                    BIDAppReporter.getInstance().reportXQBError("QBSignError","onSuccess")
                    api.updateQbUserWithK(UpdatedQBUser(l.id,user.id.bidUniqueID()), object : ResponseListener<UserResponse> {
                            override fun onResponseSuccess(userResponse: UserResponse?) {
                                Log.printQBImp("onResponseSuccess:response: " + userResponse!!.user.username)
                                BIDAppReporter.getInstance().reportXQBError("QuickBloxSer","login")
                                // The login is reported only after the server has stored the
                                // QuickBlox id, so a failed update leads to onFail instead.
                                qbStatus.onLogin(l)
                            }
                
                            // A failed server update is logged and reported through onFail.
                            override fun onResponseFailed(p0: Int, p1: Throwable?) {
                                Log.printQBImp("updateQbUserWithK onResponseFailed: " + p1?.localizedMessage)
                                qbStatus.onFail()
                            }
                            
                            override fun loading(p0: Boolean) {
                                
                            }
                        }
                    )
                }

                override fun onError(e: QBResponseException?) {
                    BIDAppReporter.getInstance().reportXQBError("QuickBloxSer","login")
                    BIDAppReporter.getInstance().reportXQBError("QBSignError","onError", e?.localizedMessage.toString())
                    // A sign-out request is sent before the error is examined, so any fallback in
                    // errorHandler is not made under the failed session.
                    signOut();
                    if(e != null) {
                        Log.printQBImp("error: " + e.localizedMessage);
                        Log.printBeeE("signIp:onError: " + e.localizedMessage);
                        BIDAppReporter.getInstance().reportQBError(e.localizedMessage,e.httpStatusCode.toString(),e.toString());
                        // With a null exception, only the report above is made and no QBStatus
                        // callback runs.
                        errorHandler(e);
                    }
                    
                }
            })
        

    }

    /**
     * Creates a new QuickBlox account from the User. On success it follows the same password,
     * server update and onLogin sequence as signInUser.
     */
    fun signUpUser(user: User) {
        BIDAppReporter.getInstance().reportXQBError("QBSignUpError","start")
        Log.printQBImp("signUpUser");
        val qbUser = user.toQbUser();
        Log.printQBImp(qbUser.toString())
        signUp(qbUser, object : QBEntityCallback<QBUser> {
            override fun onSuccess(l: QBUser?, bundle: Bundle?) {

                BIDAppReporter.getInstance().reportXQBError("QBSignUpError","onSuccess")

                Log.printQBImp("onSuccess " + l);
                // The password set here is what the caller's QBUser holds after onLogin, and it
                // matches the value sent in UpdatedQBUser.
                l?.password = user.id.bidUniqueID();
                //now take ID and password with K update qb user 
                api.updateQbUserWithK(UpdatedQBUser(l!!.id, user.id.bidUniqueID()), object : ResponseListener<UserResponse> {
                        override fun onResponseSuccess(userResponse: UserResponse?) {
                            Log.printQBImp("onResponseSuccess:response: " + userResponse!!.user.username)
                            qbStatus.onLogin(l);
                        }

                        override fun onResponseFailed(p0: Int, p1: Throwable?) {
                            Log.printQBImp("onResponseFailed: " + p1?.localizedMessage)
                            qbStatus.onFail()
                        }
                        
                        override fun loading(p0: Boolean) {
                            
                        }
                    }
                )
              
            }

            override fun onError(e: QBResponseException?) {

                BIDAppReporter.getInstance().reportXQBError("QBSignUpError","onError", e?.localizedMessage.toString())
                // As in signInUser, a sign-out request is sent before the error goes to
                // errorHandler.
                signOut();
                if(e != null) {
                    Log.printQBImp("error: " + e.localizedMessage);
                     BIDAppReporter.getInstance().reportQBError(e.localizedMessage,e.httpStatusCode.toString(),e.toString());
                    errorHandler(e);
                }
            }
        })
    }

    /**
     * The lowercased message picks the action: "base bad timestamp" asks the caller to update its
     * timestamp, "unauthorized" signs out again and then signs up a random account, and anything
     * else signs up a random account directly. The match is exact, so a message such as "base bad
     * timestamp." falls to the last branch.
     */
    fun errorHandler(error: QBResponseException) {
        var message = error.localizedMessage.toLowerCase()
        Log.logWithSentry(message)
        if(message == "base bad timestamp") {
            qbStatus.updateTimestamp();
        }
        else if(message == "unauthorized") {
            signOut();
            // The fallback uses the user property, not a user passed to errorHandler.
            randomSignup(this.user);
        }
        else {
            randomSignup(this.user);
        }
    }

    /**
     * This is the fallback account from toQbRandomUser. Its login is also sent through
     * UpdatedQBUserX.
     */
    fun randomSignup(user: User) {
        BIDAppReporter.getInstance().reportXQBError("QBRaSignUpError","start")
        // A failed fallback sign-up is not passed to errorHandler, so randomSignup does not start
        // another fallback.
        signUp(user.toQbRandomUser(), object : QBEntityCallback<QBUser> {
            override fun onSuccess(l: QBUser?, bundle: Bundle?) {
                // The fallback account gets the same derived password as the regular paths.
                l?.password = user.id.bidUniqueID();
                Log.printQBImp("qbUser: " + l);
                BIDAppReporter.getInstance().reportXQBError("QBRaSignUpError","onSuccess")
                api.updateQbUserWithK(
                    UpdatedQBUserX(l!!.id,user.id.bidUniqueID(), l.login), 
                    object : ResponseListener<UserResponse> {
                        override fun onResponseSuccess(userResponse: UserResponse?) {
                            Log.printQBImp("response: " + userResponse!!.user.voiceUsername)
                            qbStatus.onLogin(l);
                        }

                        override fun onResponseFailed(p0: Int, p1: Throwable?) {
                            // A failed server update here ends the flow with onFail, and no
                            // further fallback is tried.
                            qbStatus.onFail();
                        }
                        
                        override fun loading(p0: Boolean) {
                            
                        }
                    }
                )
                
            }

            // A "base bad timestamp" error hands off to updateTimestamp; any other error
            // reports onFail.
            override fun onError(e: QBResponseException?) {
                 // The sign-out request goes out before the error is reported and classified, as
                 // on the other two paths.
                 signOut();
                 BIDAppReporter.getInstance().reportXQBError("QBRaSignUpError","onError", e?.localizedMessage.toString())
                if(e != null) {
                     Log.printQBImp("error: " + e.localizedMessage);
                     BIDAppReporter.getInstance().reportQBError(e.localizedMessage,e.httpStatusCode.toString(),e.toString());
                     if (e.localizedMessage.toLowerCase() == "base bad timestamp") qbStatus.updateTimestamp() else qbStatus.onFail()
                }
                
            }
        })
    }

 
    
    /**
     * Sends the same asynchronous sign-out the error paths use; no QBStatus callback follows.
     */
    public fun logOutUser() {
        Log.printQBImp("logOutUser")
        signOut();
    }

   

   
}
