/*
 * Runs the startup screen: on each resume it gets the SplashViewModel, gives it the persistence
 * layer and API, and asks it to check connectivity and the app version. Results come back through
 * two LiveData streams. A version reply either forces an update dialog or moves on to the
 * stored-credential check. An error opens a retry dialog that restarts the same check. With a
 * non-blank credential the fragment starts loads of gold SKUs, the user and conversations, copies
 * Firebase Remote Config values into global Constants and flags, and hands over to the main
 * activity flow; without one it navigates to the welcome screen.
 */
package com.lorlalor.renretro.startflow.fragment.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.isNewTurnServer
import com.lorlalor.renretro.model.gold.GoldSkus
import com.lorlalor.renretro.model.response.UserResponse
import com.lorlalor.renretro.model.response.VersionsResponse
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.AppConfigObj
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BannerViewState
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quickblox.videochat.webrtc.QBRTCConfig
import org.webrtc.PeerConnection

class SplashFragment : BaseFragment() {

    private val TAG: String = "SplashFragment"

    /**
     * Assigned in onResume, so any method that uses it must run after the first resume;
     * ViewModelProviders gives back the same instance for this fragment on later resumes.
     */
    private lateinit var model: SplashViewModel

    /**
     * Set only by initRemoteConfig, so it stays null until a stored credential has been found; the
     * completion listener reads remote values through it.
     */
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.fragment_splash, container, false)
        return view
    }

    override fun onResume() {
        super.onResume()
        model = ViewModelProviders.of(this).get(SplashViewModel::class.java)

        // Registered on every resume before startFlow because checkForUpdate calls the API through
        // a null-safe call, so without this step no version request would be sent.
        model.registerTools(baseContext.persistanceLayer, api)

        startFlow()
    }

    override fun getIndex(): Int {
       return 0
    }

    /**
     * The retry buttons in both dialogs call model.startFlow directly, so a retry sends a new
     * check without adding observers, and its result arrives through the observers set here.
     */
    private fun startFlow() {
        // Observers are registered once; a later resume only requests the version again.
        if (!model.versionLiveData.hasObservers()) {
            // Because the observer is bound to this fragment's lifecycle, a reply posted while the
            // fragment is paused is delivered on the next resume.
            model.versionLiveData.observe(this, Observer { response ->
                if (response.isShouldUpdate) {
                    showUpdateDialog()
                } else {
                    checkTokenExists()
                }
            })

            // The ViewModel posts -10 for no network. Other codes come straight from the version
            // request's failure, and all of them get a dialog.
            model.errorLiveData.observe(this, Observer { integer: Int? ->
                when (integer) {
                    -10 -> showNoConnectionError()
                    else -> somethingWentWrong()
                }
            })
        }

        model.startFlow(baseContext)
    }

    /**
     * Retry asks the view model to check connectivity again; if it is still offline, -10 is posted
     * again and this dialog reappears.
     */
    private fun showNoConnectionError() {
        BIDDialogManager.showDialog(baseContext, getString(R.string.fragment_no_connection_info),
                getString(R.string.fragment_no_connection_try_again), object : BIDDialogManager.NextListener {
            override fun next() {
                model.startFlow(baseContext)
            }
        })
    }

    /**
     * Shown for every error code other than -10, including server failures of the version request,
     * and retry repeats the whole check.
     */
    private fun somethingWentWrong() {
        BIDDialogManager.showDialog(baseContext, getString(R.string.renewpass_title_fail),
                getString(R.string.something_went_wrong), object : BIDDialogManager.NextListener {
            override fun next() {
                model.startFlow(baseContext)
            }
        })
    }

    override fun isTabFragment(): Boolean = false

    override fun getRootView(): ViewGroup {
        return LinearLayout(context)
    }

    /**
     * Reached only when the version reply does not ask for an update.
     */
    private fun checkTokenExists() {
        val credential = baseContext.persistanceLayer.storedValue("CREDENTIAL")
        // A credential made only of spaces or control characters counts as missing, because trim
        // drops every char up to ' '; for example " \t" trims to an empty string and leads to the
        // welcome screen.
        if (credential != null && credential.trim { it <= ' ' }.isNotEmpty()) {
            // initRemoteConfig only registers a completion listener, so initializeMainActivityFlow
            // runs before any remote value has reached Constants.
            initAppConfig()
            initRemoteConfig()
            MessageLogic.getConservations(api)
            baseContext.initializeMainActivityFlow()
        } else {
            // The flow can run again after a retry or a later resume, and an action is valid only
            // from its own destination, so navigation happens only while the controller is still
            // on the splash destination.
            val currentDestination: NavDestination? = findNavController().currentDestination
            if (currentDestination != null) {
                if (currentDestination.id == R.id.splashFragment) {
                    findNavController().navigate(R.id.action_splash_to_welcome)
                }
            }
        }
    }

    private fun initAppConfig() {
        // A null SKU response is ignored, so AppConfigObj keeps whatever it held before; loading
        // and failure callbacks do nothing.
        api.getAvailableGoldSku(object : ResponseListener<GoldSkus> {
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(response: GoldSkus?) {
                if (response != null) {
                    AppConfigObj.passGold(response)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })

        api.getUser(object : ResponseListener<UserResponse> {
            override fun onResponseSuccess(response: UserResponse) {
                response.user
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {

            }

            override fun loading(isLoading: Boolean) {

            }
        })
    }

    private fun initRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote values are fetched at most once every 300 seconds, and fetchAndActivate reuses
        // the cached values inside that window; until a fetch succeeds, the defaults from
        // R.xml.remote_config apply.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(300)
                .build()

        firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig?.setDefaults(R.xml.remote_config)
        firebaseRemoteConfig?.fetchAndActivate()
                ?.addOnCompleteListener(baseContext as Activity, object : OnCompleteListener<Boolean> {
                    override fun onComplete(task: Task<Boolean>) {
                        // A failed fetch leaves isNewTurnServer and every Constants value as they
                        // were.
                        if (task.isSuccessful) {
                            try {
                                val turnServerSource = firebaseRemoteConfig?.getString("AND_QB_TURNSERVER")
                                if (turnServerSource != null) {
                                    // Only the exact string "1" turns the flag on; any other value
                                    // turns it off but leaves the ICE server list as it was set
                                    // before.
                                    isNewTurnServer = turnServerSource == "1"
                                    if (isNewTurnServer) {
                                        val iceServers = java.util.ArrayList<PeerConnection.IceServer>()
                                        iceServers.add(PeerConnection.IceServer("turn:turn.quickblox.com:3478?transport=udp", "quickblox", "YOUR_TURN_PASSWORD"))
                                        iceServers.add(PeerConnection.IceServer("turn:turn.quickblox.com:3478?transport=tcp", "quickblox", "YOUR_TURN_PASSWORD"))
                                        iceServers.add(PeerConnection.IceServer("turn:turncerasus.quickblox.com:3478?transport=udp", "quickblox", "YOUR_TURN_PASSWORD"))
                                        iceServers.add(PeerConnection.IceServer("turn:turncerasus.quickblox.com:3478?transport=tcp", "quickblox", "YOUR_TURN_PASSWORD"))
                                        iceServers.add(PeerConnection.IceServer("stun:stun.l.google.com:19302"))
                                        iceServers.add(PeerConnection.IceServer("stun:turn.quickblox.com", "quickblox", "YOUR_TURN_PASSWORD"))
                                        // Passes these six TURN and STUN entries to QBRTCConfig as
                                        // the ICE server list; each TURN host appears once for UDP
                                        // and once for TCP.
                                        QBRTCConfig.setIceServerList(iceServers)
                                    }
                                }
                                val available = "AND_LASTCHANCE"
                                val claimPeriod = firebaseRemoteConfig?.getString("REWARD_CLAIM_PERIOD")
                                val claimGoldPeriod = firebaseRemoteConfig?.getString("REWARD_CLAIM_PERIOD_GOLD")
                                val secondCHance = firebaseRemoteConfig?.getString(available)
                                val topicsView = firebaseRemoteConfig?.getString("AND_TOPIC_BANNER")
                                // Like the other switches below, this is true only for the value
                                // "1", and a null config also gives false.
                                Constants.campainDialog = firebaseRemoteConfig?.getString("AND_GOLD_CAMPAIN_DIALOG") == "1"
                                // Unlike campainDialog, a null value here leaves
                                // isSecondChanceAvailable unchanged.
                                if (secondCHance != null) {
                                    Constants.isSecondChanceAvailable = secondCHance == "1"
                                }

                                // The 12 is used only when the string is null. A non-numeric value
                                // such as "abc" throws NumberFormatException, which jumps to the
                                // catch, so every key read after that point keeps its old value.
                                Constants.claimPeriod = claimPeriod?.toInt() ?: 12
                                Constants.claimGoldPeriod = claimGoldPeriod?.toInt() ?: 12

                                if (topicsView != null) {
                                    // Any value other than "0", "1" or "2" leaves bannerViewShow
                                    // unchanged.
                                    when (topicsView) {
                                        "0" -> Constants.bannerViewShow = BannerViewState.NONE
                                        "1" -> Constants.bannerViewShow = BannerViewState.AVATAR
                                        "2" -> Constants.bannerViewShow = BannerViewState.GOLD
                                    }
                                }

                                val isCallProfileAvailable = firebaseRemoteConfig?.getString("AND_CALL_PROFILE_IS_ENABLE")

                                Constants.isCallProfileAvailable = isCallProfileAvailable == "1"

                                val messaging_timeout = firebaseRemoteConfig?.getString("AN_FEATURE_MESSAGING_TIMEOUT")
                                if (messaging_timeout != null) {
                                    // A non-numeric string throws here and ends the block early,
                                    // in the same way as the claim periods above.
                                    Constants.MESSAGING_TIMEOUT = messaging_timeout.toInt()
                                }

                                val messaging_extension = firebaseRemoteConfig?.getString("AN_FEATURE_MESSAGING_EXTENSION")
                                if (messaging_extension != null) {
                                    Constants.MESSAGING_EXTENSION = messaging_extension.toInt()
                                }

                                val messages_is_appear = firebaseRemoteConfig?.getString("AN_FEATURE_MESSAGES")
                                Constants.messagesFeature = messages_is_appear == "1"
                                Log.printSecondChance("$secondCHance ${Constants.isSecondChanceAvailable}")
                            } catch (e: Exception) {
                                // Any parse failure lands here. Assignments made before the
                                // failing key stay in place, so Constants can hold a mix of new
                                // and previous values.
                                Log.w("ERRORR", "${e.localizedMessage}")
                            }

                        }
                    }

                })
    }

    /**
     * The dialog cannot be cancelled and has only an update button, so the flow never reaches
     * checkTokenExists from here.
     */
    private fun showUpdateDialog() {
        val dialog = AlertDialog.Builder(baseContext)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update, object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                        val appPackageName = baseContext.getPackageName()
                        try {
                            // Tries the store app's market URI first; if no activity can handle
                            // it, the same package id is opened through the web URL instead.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                        } catch (exception: ActivityNotFoundException) {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                        }
                        // Pressing the button dismisses the dialog, so it is shown again to keep
                        // the user blocked on it when they come back to the app.
                        showUpdateDialog()
                    }
                }).create()
        dialog.setCancelable(false)
        dialog.show()
    }
}
