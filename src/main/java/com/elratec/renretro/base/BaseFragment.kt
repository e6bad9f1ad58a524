/*
 * Shared base for the app's fragments: it logs each lifecycle callback under name(), sends a
 * Firebase screen-view event on every resume, and tracks whether the fragment sits between
 * onResume and onPause. onAttach stores the host as a BaseActivity, and every manager accessor
 * (API, audio, sound, dialogs) delegates to that host, so none of them may be used before
 * attachment. Optional listeners are picked up from the host by type checks. Subclasses can show
 * and dismiss a progress dialog that is created lazily and closed in onDestroy if still showing.
 */
package com.elratec.renretro.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.model.User
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.sound.BIDAudioManagerX
import com.elratec.renretro.sound.BIDSoundManager
import com.elratec.renretro.utils.BIDDialogPlusManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.quickblox.videochat.webrtc.BaseSession
import com.quickblox.videochat.webrtc.QBRTCSession
import com.quickblox.videochat.webrtc.QBRTCTypes
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientVideoTracksCallbacks
import com.quickblox.videochat.webrtc.view.QBRTCVideoTrack

import org.webrtc.CameraVideoCapturer

/**
 * Base class for the app's fragments
 */
open class BaseFragment : Fragment {

    /**
     * Set only when the host is a CallActivity and stays null for any other host, so callers must
     * null-check it.
     */
    var callLogicListener: CallLogicListener? = null
    var subscriptionLogicListener: SubscriptionLogicListener? = null
    private var purchaseLogicListener: GoldPurchaseLogic? = null
    private var progressDialog: Dialog? = null

    //variable to check fragment life cycle pause
    var isFragmentLive: Boolean = true

    /**
     * Accessing this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var baseContext: BaseActivity

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.printFragmentLife("${name()} :onAttach")
        // Throws ClassCastException if the host activity is not a BaseActivity, so these fragments
        // only work inside BaseActivity hosts.
        baseContext = context as BaseActivity
        if (context is CallActivity) {
            callLogicListener = context as CallLogicListener
        }
        // The purchase listeners are set only when the host implements them, as above.
        if (context is SubscriptionLogicListener) {
            subscriptionLogicListener = context
        }
        if (context is GoldPurchaseLogic) {
            purchaseLogicListener = context
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.printFragmentLife("${name()} :onViewCreated")
    }


    open fun showToast(msg: String) {
    }


    /**
     * Serves both as the prefix of the lifecycle log lines and as the Firebase screen name and
     * class, so overriding it changes both.
     */
    open fun name(): String = this.javaClass.simpleName


    override fun onStart() {
        super.onStart()
        Log.printFragmentLife("${name()} :onStart")
    }

    override fun onStop() {
        super.onStop()
        Log.printFragmentLife("${name()} :onStop")
    }


    override fun onResume() {
        super.onResume()
        Log.printFragmentLife("${name()} :onResume")
        // Runs on every resume, including a return from the background, so one visible screen can
        // log several screen views.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseContext)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, name())
            param(FirebaseAnalytics.Param.SCREEN_CLASS, name().toString())
        }
        isFragmentLive = true
    }

    override fun onPause() {
        super.onPause()
        Log.printFragmentLife("${name()} :onPause")
        isFragmentLive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.printFragmentLife("${name()} :onCreate")
    }

    /**
     * Always the runtime class's simple name, even when name() is overridden. Private, so that
     * subclasses can keep a logTag of their own.
     */
    private val logTag: String get() = this.javaClass.simpleName


    /**
     * Resolved through the host on each call rather than cached here.
     */
    fun getApi(): ApiRepository {
        return baseContext.getApi()
    }

    /**
     * Property forms of the getters, for callers that write api, bidAudioManagerX and
     * bidSoundManager.
     */
    @get:JvmName("api")
    val api: ApiRepository get() = baseContext.getApi()

    /**
     * The JVM getter names are changed because the default getters getApi, getBidAudioManagerX and
     * getBidSoundManager would clash with the functions of the same signature below.
     */
    @get:JvmName("bidAudioManagerX")
    val bidAudioManagerX: BIDAudioManagerX get() = baseContext.getBidAudioManagerX()

    @get:JvmName("bidSoundManager")
    val bidSoundManager: BIDSoundManager get() = baseContext.getBidSoundManager()

    /**
     * The host's gold purchase logic, or null when the host does not implement it.
     */
    fun getPurchaseLogicListener(): GoldPurchaseLogic? = purchaseLogicListener

    fun getBidDialogPlusManager(): BIDDialogPlusManager {
        return baseContext.getBidDialogPlusManager()
    }

    /**
     * Returns false by default; subclasses override it to mark themselves as tab fragments.
     */
    open fun isTabFragment(): Boolean {
        return false
    }

    fun getBidAudioManagerX(): BIDAudioManagerX {
        return baseContext.getBidAudioManagerX()
    }

    fun getBidSoundManager(): BIDSoundManager {
        return baseContext.getBidSoundManager()
    }

    interface CallLogicListener {
        fun onSetAudioEnabled(isAudioEnabled: Boolean)
        fun finishCallActivity()
        fun hangupCall()
        fun setInCallFragmnt()
        fun startCall(isWaitingCall: Boolean)
        fun getVideoTrack(userId: Int): QBRTCVideoTrack?
        fun getVideoTrackMap(): Map<Int, QBRTCVideoTrack>
        fun getPeerChannel(userId: Int): QBRTCTypes.QBRTCConnectionState?
        fun justHangUpCall()
        fun removeVideoTrackListener(listener: QBRTCClientVideoTracksCallbacks<QBRTCSession>)
        fun addVideoTrackListener(listener: QBRTCClientVideoTracksCallbacks<QBRTCSession>)
        fun setScreenOutgoingCall(isBoolean: Boolean, fromWaitingCall: Boolean)
        /**
         * The default argument lets callers write finishCall() to mean finishCall(true).
         */
        fun finishCall(isFinish:Boolean= true )
        fun startSecondChanceCall(location:String)
        fun startRetry(location: String)
        fun startOnDialtone()
        fun stopOnDialtone()
        fun  isCallState():Boolean
        fun setScreenEveryoneBusy()
        fun inCallTimerCancel()
        fun getCurrentSessionState(): BaseSession.QBRTCSessionState
        fun playHangUpSound()
        fun onSetVideoEnabled(isNeedEnableCam: Boolean)
        fun onSwitchCamera(cameraSwitchHandler: CameraVideoCapturer.CameraSwitchHandler)
        fun finishCallProcess(isFinish: Boolean = true)
        fun isMediaStreamManagerExist():Boolean
        /**
         * Has an empty default body, so implementers are not forced to override it.
         */
        fun exploded() {}

    }

    interface SubscriptionLogicListener {
        fun clickPayment(sku: String)
        fun paymentComplete(user: User)
    }

    interface GoldPurchaseLogic {
        fun listenGoldPurchase()
    }

    fun printer(str: String) {
        // The tag is always BaseFragment's fully qualified name, not the subclass's name.
        Log.v(BaseFragment::class.java.name, str)

    }

    protected fun showProgressDialog() {
        printer("showProgressDialog")
        // Created on the first call and reused afterwards; it is built from this.activity, which
        // is null when the fragment is not attached.
        if (progressDialog == null) {
            progressDialog = BIDUtil.getInstance().createProgressDialog(this.activity)
        }

        // Any exception thrown by show(), for example when the window can no longer host a dialog,
        // is logged instead of propagated.
        try {
            progressDialog!!.show()
        } catch (e: Exception) {
            Log.e("BaseFragment", "" + e.localizedMessage)
        }

    }

    fun dismissProgressDialog() {
        printer("showProgressDialog")
        // Does nothing if the dialog was never created; the reference is kept so that a later
        // showProgressDialog reuses it.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.printFragmentLife("${name()} :onDestroy")
        // Dismisses the dialog only if it is still showing, so that it is not left open after the
        // fragment is destroyed.
        progressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }

    }

}
