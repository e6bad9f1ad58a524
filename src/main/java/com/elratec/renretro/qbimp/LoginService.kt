/*
 * Runs QuickBlox chat login and logout as commands sent through startService. start() packs the
 * user and a result PendingIntent into the intent; onStartCommand keeps that PendingIntent, logs
 * in and, on success, prepares QuickBlox for calls and registers BIDWebRtcSessionManager for
 * incoming sessions. Every login outcome goes back through sendResult; logout ends the chat
 * session and stops the service.
 */
package com.elratec.renretro.qbimp

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Log
import com.quickblox.chat.QBChatService
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.users.model.QBUser
import com.quickblox.videochat.webrtc.QBRTCClient

/**
 * Default when the command extra is missing, so onStartCommand matches no branch.
 */
private const val COMMAND_NOT_FOUND = 0

private const val COMMAND_LOGIN = 1
private const val COMMAND_LOGOUT = 2

private const val EXTRA_COMMAND_TO_SERVICE = "command_for_service"

private const val EXTRA_QB_USER = "qb_user"

private const val EXTRA_PENDING_INTENT = "pending_Intent"

private const val EXTRA_LOGIN_RESULT = "login_result"
private const val EXTRA_LOGIN_ERROR_MESSAGE = "login_error_message"

/**
 * Result code the caller's pending result receives.
 */
private const val EXTRA_LOGIN_RESULT_CODE = 1002

/**
 * Keeps the QuickBlox chat login that call signalling needs. A login answers through the pending
 * intent it was started with: result code 1002, extras login_result and login_error_message.
 */
class LoginService : Service() {

    private val binder = LoginServiceBinder()
    private var pendingIntent: PendingIntent? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra gives COMMAND_NOT_FOUND, which runs nothing.
        val command = intent?.getIntExtra(EXTRA_COMMAND_TO_SERVICE, COMMAND_NOT_FOUND) ?: COMMAND_NOT_FOUND
        // The PendingIntent is replaced only when the new intent carries one, so a later command
        // without it answers to the earlier caller.
        intent?.getParcelableExtra<PendingIntent>(EXTRA_PENDING_INTENT)?.let { pendingIntent = it }
        when (command) {
            COMMAND_LOGIN -> {
                val qbUser = intent?.getSerializableExtra(EXTRA_QB_USER) as QBUser?
                if (qbUser == null) {
                    sendResult(false, "no user")
                } else {
                    loginToChat(qbUser)
                }
            }
            COMMAND_LOGOUT -> logout()
        }
        // Not sticky: if the process is killed, the system does not restart the service on its
        // own.
        return START_NOT_STICKY
    }

    private fun loginToChat(qbUser: QBUser) {
        val chatService = QBChatService.getInstance()
        // An existing login reports success at once and skips prepareToProcessCalls and the
        // listener registration, so those steps run only on the login that actually connects.
        if (chatService.isLoggedIn) {
            sendResult(true, null)
            return
        }
        chatService.login(qbUser, object : QBEntityCallback<Void> {
            override fun onSuccess(result: Void?, bundle: Bundle?) {
                Log.printQBImp("chat login ok ${qbUser.id}")
                QBRTCClient.getInstance(applicationContext).prepareToProcessCalls()
                // Incoming sessions go to the app's session manager from now on.
                QBRTCClient.getInstance(applicationContext).addSessionCallbacksListener(BIDWebRtcSessionManager)
                sendResult(true, null)
            }

            override fun onError(error: QBResponseException) {
                Log.printQBImp("chat login error ${error.message}")
                BIDReporter.reportQBChatLoginError(error.message.toString())
                sendResult(false, error.message)
            }
        })
    }

    /**
     * Without a stored PendingIntent nothing is delivered; a cancelled PendingIntent is only
     * logged, so the caller gets no answer.
     */
    private fun sendResult(isLoggedIn: Boolean, errorMessage: String?) {
        val result = Intent()
            .putExtra(EXTRA_LOGIN_RESULT, isLoggedIn)
            .putExtra(EXTRA_LOGIN_ERROR_MESSAGE, errorMessage)
        try {
            pendingIntent?.send(this, EXTRA_LOGIN_RESULT_CODE, result)
        } catch (e: PendingIntent.CanceledException) {
            Log.printQBImp("login result not delivered")
        }
    }

    /**
     * Logout passes no callback, so its result is not observed, and the service stops right after
     * starting it.
     */
    private fun logout() {
        QBChatService.getInstance().logout(null)
        stopSelf()
    }

    /**
     * Binding returns a binder whose service property hands back this instance directly.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    inner class LoginServiceBinder : Binder() {
        val service: LoginService
            get() = this@LoginService
    }

    companion object {
        fun start(context: Context, qbUser: QBUser, pendingIntent: PendingIntent?) {
            val intent = Intent(context, LoginService::class.java)
                .putExtra(EXTRA_COMMAND_TO_SERVICE, COMMAND_LOGIN)
                .putExtra(EXTRA_QB_USER, qbUser)
                .putExtra(EXTRA_PENDING_INTENT, pendingIntent)
            context.startService(intent)
        }

        /**
         * Stops the service without logging out of chat; logout() sends the command that does
         * both.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, LoginService::class.java))
        }

        fun logout(context: Context) {
            context.startService(
                Intent(context, LoginService::class.java)
                    .putExtra(EXTRA_COMMAND_TO_SERVICE, COMMAND_LOGOUT)
            )
        }
    }
}
