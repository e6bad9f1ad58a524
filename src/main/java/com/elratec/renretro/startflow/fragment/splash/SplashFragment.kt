/*
 * Decides where the app goes at launch. It links a SplashViewModel to the shared persistence layer
 * and API, observes the model's version and error LiveData, and then asks it to run the start
 * check, passing whether Google Play Services are present. A version result either blocks the user
 * with an update dialog or moves on to the stored credential check. That check either starts the
 * main activity flow or navigates to the welcome screen. An error shows either a no-connection
 * dialog that sends the user home, or a generic failure dialog whose button reruns the same check.
 */
package com.elratec.renretro.startflow.fragment.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.startflow.StartActivity
import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.utils.huawei.InAppHuawei
import com.github.hariprasanths.bounceview.BounceView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SplashFragment : BaseFragment() {


    private lateinit var model: SplashViewModel
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    private val TAG = "SplashFragment"
    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment


        val view = inflater.inflate(R.layout.fragment_splash, container, false)

        // ViewModelProvider(this) scopes the model to this fragment, so it outlives a view
        // re-creation as long as the fragment itself lives.
        model = ViewModelProvider(this).get(SplashViewModel::class.java)
        with(model) {
            registerTools(baseContext.persistanceLayer, api)
        }

        startFlow()


        return view
    }


    private fun startFlow() {
        with(model) {

            // Both observers are bound to viewLifecycleOwner, so they stop receiving values once
            // the view is destroyed; they are attached before the model's check is started below.
            versionLiveData.observe(viewLifecycleOwner, {

                it.apply {
                    // A required update takes precedence, and the credential check is reached only
                    // when no update is needed.
                    if (it.isShouldUpdate) {
                        showUpdateDialog()
                    }
                    else{
                        checkTokenExists()
                    }
                }
            })

            errorLiveData.observe(viewLifecycleOwner, {

                it.apply {
                    // Error code -10 means no connection. Any other code is a failed version
                    // check.
                    if (it== -10){
                        try{
                            Log.i("hellosd", "startFlow: ")
                            showDiaologNoInternet()
                        }catch (e: Exception){

                        }
                    }

                    else {

                        somethingWentWrong()

                    }

                }
            })


            // Triggers the check; the second argument tells the model whether Google Play Services
            // are available on this device.
            startFlow(
                baseContext,
                InAppHuawei.checkGooglePlayServices(baseContext)
            )

        }


    }

    /**
     * Builds a non-cancelable dialog from a custom layout; context!! throws if the fragment is no
     * longer attached.
     */
    private fun showDiaologNoInternet() {

        val dialogInflater = LayoutInflater.from(context!!)
        val dialogView: View = dialogInflater.inflate(R.layout.no_internet_dialog, null)


        val alertDialogBuilder = AlertDialog.Builder(context!!)

        alertDialogBuilder.setCancelable(false)
            .setView(dialogView)


        val messageView: TextView = dialogView.findViewById(R.id.textInputID)
        messageView.setText(this.getString(R.string.nonet))
        val typeface: Typeface = Typeface.createFromAsset(getActivity()?.getAssets(),  "fonts/Lato-Bold.ttf")
        messageView.setTypeface(typeface)
        val acceptButton: Button = dialogView.findViewById(R.id.okButtonID)

        BounceView.addAnimTo(acceptButton)

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        if (alertDialog.window != null) {
            // Clears the default dialog window background so only the inflated layout is drawn.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        BounceView.addAnimTo(alertDialog)

        alertDialog.show()


        // The dialog's only exit dismisses it and sends the user to the home screen, which puts
        // the app in the background without finishing it.
        acceptButton.setOnClickListener {

            alertDialog.dismiss()
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(startMain)

        }
    }


    /**
     * A non-blank value stored under CREDENTIAL is taken as a signed-in user, while a missing or
     * blank value falls through to the welcome screen; doesFinishActvt is set to true on both
     * paths.
     */
    private fun checkTokenExists() {

        val credential =
            baseContext.persistanceLayer.storedValue("CREDENTIAL")


        if (credential != null && credential.trim() != "") {
            (activity as StartActivity).doesFinishActvt = true
            baseContext
                .initializeMainActivityFlow()
            return
        }
        (activity as StartActivity).doesFinishActvt = true

        // Navigating only while on the splash destination keeps the action from firing on a screen
        // that does not define it, which the Navigation library rejects with an exception.
        val currentDestination= findNavController().currentDestination
        if (currentDestination != null && currentDestination.id== R.id.splashFragment)
            findNavController().navigate(R.id.action_splash_to_welcome)

    }

    /**
     * The dialog's callback reruns the same start check with the same Play Services flag, so each
     * failure can be retried.
     */
    private fun somethingWentWrong () {
        BIDDialogManager.showDialog(
            baseContext,
            getString(R.string.renewpass_title_fail),
            getString(R.string.something_went_wrong)
        ) { model.startFlow(baseContext, InAppHuawei.checkGooglePlayServices(baseContext)) }
    }

    private fun showUpdateDialog() {
        // Keeps the user blocked until they update: the dialog cannot be cancelled and is shown
        // again after the button opens the store.
        val builder = android.app.AlertDialog.Builder(baseContext)
            .setMessage(R.string.update_message)
            .setPositiveButton(R.string.update) { _, _ ->
                val packageName = baseContext.packageName
                // Tries the store app's market URI first, and if no activity handles it, opens the
                // web listing for the same package name.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )
                }
                showUpdateDialog()
            }

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }
}
