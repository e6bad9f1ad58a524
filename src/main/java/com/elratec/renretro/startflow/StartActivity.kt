/*
 * Sets up the start screen: it reads two feature flags from Firebase Remote Config, records any
 * deep link passed in the launch extras with BIDDeepLinkManager, and, when the navigation host is
 * present, logs each destination change, initializes the Zennenix SDK and requests the app config.
 * A non-null config list is handed to AppConfigObj. The flags are read right after the defaults
 * are set, so they reflect the bundled XML defaults or values activated earlier, not a fetch made
 * here. Facebook login clicks are reported before the base class handles them.
 */
package com.elratec.renretro.startflow

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zennenix.sdk.ZennenixSDK
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.model.AppConfig
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDDeepLinkManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.facebook.login.widget.LoginButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.orhanobut.bee.BeeLog

class StartActivity : BaseActivity() {
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * True only when the remote value of AND_QB_IMP is exactly the string "1"; any other value
     * reads as false.
     */
    var AND_QB_IMP = false

    /**
     * Set by the splash screen once it hands over to the welcome screen or the main flow.
     */
    var doesFinishActvt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // initialize Firebase Remote Config
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Later fetches may refresh remote values at most once every 300 seconds (five minutes);
        // this does not change the values read just below.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(300)
            .build()
        firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig?.setDefaults(R.xml.remote_config)
        // Both flags compare against the string "1", so values such as "true" or "yes" still read
        // as false.
        AND_QB_IMP = firebaseRemoteConfig?.getString("AND_QB_IMP") == "1"
        Constants.campainDialog = firebaseRemoteConfig?.getString("AND_GOLD_CAMPAIN_DIALOG") == "1"
        Log.printQBImp("AND_QB_IMP $AND_QB_IMP")


        // pick up deep links passed in the launch extras
        val extras = this.intent.extras
        if (extras != null) {
            // Each key is scanned in turn; if both "uri" and "deeplink" are present, setURI is
            // called twice and whichever key comes later in the bundle's iteration order wins.
            for (key in extras.keySet()) {
                val value = this.intent.extras?.get(key)
                Log.d("StartActivity", "Key: $key Value: $value")
                val bundle = this.intent.extras
                if (bundle != null) {
                    if (key == "uri") {
                        // The extra must hold a String; a null or non-string value makes the !!
                        // throw inside onCreate.
                        val uri = bundle.getString("uri")!!
                        BIDDeepLinkManager.setURI(uri)
                        Log.d("StartActivity1", "Key: $key Value: $uri")
                    } else if (key == "deeplink") {
                        val uri = bundle.getString("deeplink")!!
                        BIDDeepLinkManager.setURI(uri)
                        Log.d("StartActivity1", "Key: $key Value: $uri")
                    }
                }
            }
        }

        // Without the nav host, the destination logging, Zennenix init and app config request are all
        // skipped.
        val navHostFragment =
            (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)) as NavHostFragment?
        if (navHostFragment != null) {
            val navController = navHostFragment.navController
            navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->
                var name: String? = null
                // Resolves the destination id to its resource name in package:type/entry form;
                // destinations with no resource entry fall back to the raw integer id.
                name = try {
                    resources.getResourceName(destination.id)
                } catch (e: Resources.NotFoundException) {
                    destination.id.toString()
                }
                Log.d("NavigationActivity", "Navigated to $name")
            })
            BeeLog.d("Hello", "config: false")
            ZennenixSDK.initialize()
            // Loading state is ignored, and a null list or any failure leaves AppConfigObj
            // unchanged.
            api.appConfig(object : ResponseListener<List<AppConfig>> {
                override fun loading(isLoading: Boolean) {}
                override fun onResponseSuccess(data: List<AppConfig>?) {
                    if (data != null) {
                        AppConfigObj.passConfig(data)
                    }
                }

                override fun onResponseFailed(errorCode: Int, errorBody: Throwable?) {
                }
            })

        }
    }

    /**
     * Sends the analytics event first, then lets BaseActivity set up the button.
     */
    override fun startFacebookLogin(loginButton: LoginButton) {
        BIDAppReporter.getInstance().reportFacebookLoginClick()
        super.startFacebookLogin(loginButton)
    }
}
