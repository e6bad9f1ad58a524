/*
 * Entry screen of the start flow, with sign-up, sign-in, terms, Facebook login and Google sign-in.
 * The sign-up, sign-in and terms buttons only navigate. The two login paths open external screens
 * and return through different channels. Google's result comes through the launcher registered in
 * init, which sends the ID token to the backend. Facebook's result comes through onActivityResult
 * into callbackManager; the registered callback then reads the current access token and sends it
 * to the backend, wrapped in an Observable. Either success ends in
 * baseContext.initializeMainActivityFlow.
 */
package com.elratec.renretro.startflow.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController

import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentWelcomeToSigninBinding
import com.elratec.renretro.model.GoogleSignModel
import com.elratec.renretro.model.request.UserFBData
import com.elratec.renretro.model.response.UserResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.ProgressIndicator
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.github.hariprasanths.bounceview.BounceView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WelcomeToSignInFragment : BaseFragment() {

    private var _binding: FragmentWelcomeToSigninBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Used only by the Google path, through showSpinner and hideSpinner. The Facebook path calls
     * showProgressDialog and dismissProgressDialog instead.
     */
    private var loadingDialog: AlertDialog? = null

    // Shared by the registered Facebook callback and onActivityResult, which hands it the login
    // result.
    private val callbackManager = CallbackManager.Factory.create()
    private lateinit var mainActivityResultLauncher: ActivityResultLauncher<Intent>


    // Set up the callback for the Activity Result
    init {
        // Registering in init, while the fragment is being constructed, meets the AndroidX rule
        // that result launchers must be registered before the fragment is created. Registering
        // later, for example inside a click handler, throws.
        mainActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // getResult throws ApiException when the Google sign-in failed, and the catch
                    // below turns that into a sign-fail toast. The spinner is hidden first on
                    // every branch. That includes a null idToken, in which case nothing is sent to
                    // the backend.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    try {
                        hideSpinner()
                        val account = task.getResult(ApiException::class.java)
                        account.idToken?.let {
                            GoogleSignModel(
                                idToken = it,
                                language = getString(R.string.lang)
                            ).also { model ->
                                api.handleWithGoogleSign(model) { e, response ->
                                    if (e != null) {
                                        // The error check and the response check are independent.
                                        // A callback with both set would show the toast and still
                                        // enter the main flow.
                                        Toast.makeText(
                                            requireActivity(),
                                            "Error " + e.message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    if (response != null) {
                                        baseContext.initializeMainActivityFlow()
                                    }
                                }

                            }
                        }
                    } catch (e: ApiException) {
                        hideSpinner()
                        Toast.makeText(context, getString(R.string.signFail), Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    // Any result code other than OK, such as the user backing out of the account
                    // picker, only hides the spinner and shows no message.
                    hideSpinner()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcomeToSigninBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog =
            ProgressIndicator.loadingDialog(baseContext)
        BounceView.addAnimTo(binding.btnSignUp)
        // Registers the Facebook callback and the login button listener each time the view is
        // created. It runs here because the listener needs the binding.
        startFacebookLogin()

        binding.btnSignUp.setOnClickListener {
            BIDAppReporter.getInstance().reportSignup()
            BIDReporter.reportSignUpButton()
            findNavController().navigate(R.id.signInFragment)
        }

        binding.termTextview.setOnClickListener {
            findNavController().navigate(R.id.termFragment)
        }

        // Same background animation as the reset screen: each frame fades in over 2000 ms and out
        // over 3000 ms.
        val animationDrawable = binding.mainLyt.background as AnimationDrawable
        animationDrawable.setEnterFadeDuration(2000)
        animationDrawable.setExitFadeDuration(3000)
        animationDrawable.start()
        binding.btnSignIn.setOnClickListener {
            BIDAppReporter.getInstance().reportLoginClick()
            BIDReporter.reportLoginButton()
            findNavController().navigate(R.id.fragmentWelcomeToSignUp)
        }
        BounceView.addAnimTo(binding.loginButton)
        BounceView.addAnimTo(binding.googleSigning)
        binding.googleSigning.setOnClickListener {
            // The spinner appears before the Google sign-in screen opens. The launcher callback
            // hides it on every outcome.
            showSpinner()
            googleSigning()
        }
    }

    private fun startFacebookLogin() {
        BIDReporter.reportFBLoginWithoutParameters()
        // These callbacks run only once LoginManager receives the result that onActivityResult
        // forwards through callbackManager.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Log.printFacebook(result.toString())
                    Log.printFacebook(result.accessToken.toString())
                    showProgressDialog()
                    facebookLogin()
                }

                override fun onCancel() {
                    Log.printFacebook("Cancel")
                    dismissProgressDialog()
                }

                override fun onError(error: FacebookException) {
                    // On error the Facebook session is logged out, so the next tap starts a fresh
                    // login.
                    Log.printFacebook("Cancel: $error")
                    LoginManager.getInstance().logOut()
                    dismissProgressDialog()
                }


            })

        // Asks for the email and public_profile read permissions. Passing the fragment makes the
        // result come back to this fragment's onActivityResult.
        binding.loginButton.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, mutableListOf("email", "public_profile"))
        }
    }

    private fun facebookLogin() {
        // The token is read from the SDK's current state, not from the LoginResult. When none is
        // present, the dialog is closed and the backend is not called.
        val accessToken: AccessToken? = AccessToken.getCurrentAccessToken()
        if (accessToken != null) {
            facebookRenretroApi(accessToken)
        } else {
            dismissProgressDialog()
        }
    }

    private fun facebookRenretroApi(facebookAccessToken: AccessToken) {
        Log.printFacebook(facebookAccessToken.token)
        // Adapts the callback API to an Observable. Only a non-null success response emits, with
        // onNext followed by onComplete. A null one only completes.
        val observable: Observable<UserResponse> = Observable.create { emitter ->
            api.signWithFacebook(
                UserFBData(facebookAccessToken.token, getString(R.string.lang)),
                object : ResponseListener<UserResponse> {
                    override fun onResponseSuccess(response: UserResponse?) {
                        if (response != null) {
                            emitter.onNext(response)
                            emitter.onComplete()
                        } else emitter.onComplete()
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable) {
                        // A failed request errors the stream. onError below then logs out of
                        // Facebook and shows the sign-fail toast.
                        emitter.onError(error)
                    }

                    override fun loading(isLoading: Boolean) {
                    }

                }
            )
        }
        // subscribeOn moves the create block, and with it the signWithFacebook call, onto the io
        // scheduler. observeOn delivers onNext, onError and onComplete on the main thread, where
        // the dialogs and toasts are touched.
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<UserResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: UserResponse) {
                    // A response without a user is reported as an unsuccessful Facebook sign-up.
                    // The Facebook session is then logged out, and the user stays on this screen.
                    if (t.user == null) {
                        dismissProgressDialog()
                        BIDAppReporter.getInstance().reportSignup(
                            BIDAppReporter.BIDRegisterMethod.facebook,
                            false
                        )
                        LoginManager.getInstance().logOut()
                    } else {
                        dismissProgressDialog()
                        BIDAppReporter.getInstance().reportLoginFacebook(facebookAccessToken.userId)
                        // The user and token are stored before handleSuccessfulFBLogin starts the
                        // main flow.
                        baseContext.persistanceLayer.store(t.user!!, t.token.value)
                        handleSuccessfulFBLogin()
                    }

                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    LoginManager.getInstance().logOut()
                    context?.let {
                        Toast.makeText(it, it.getString(R.string.signFail), Toast.LENGTH_LONG)
                            .show()
                    }
                }
                override fun onComplete() {
                    // For a non-null response this runs after onNext, so dismissProgressDialog is
                    // called a second time. For a null response, only this callback runs.
                    dismissProgressDialog()
                }

            })
    }

    /**
     * Reached only from onNext after the user and token have been stored. It closes the progress
     * dialog and hands over to the main flow.
     */
    fun handleSuccessfulFBLogin() {
        Log.v("Facebook", "handleSuccessfulFBLogin")
        dismissProgressDialog()

        baseContext.initializeMainActivityFlow()
    }


    private fun googleSigning() {
        // Requests an ID token and the email. The launcher callback reads idToken from the
        // returned account and sends only that token, with the language string, to the backend.
        val googleSignInOptions = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(
            requireActivity(),
            googleSignInOptions
        )
        val signInIntent = googleSignInClient.signInIntent
        mainActivityResultLauncher.launch(signInIntent)
    }


    private fun showSpinner() {
        loadingDialog?.show()
    }

    private fun hideSpinner() {
        loadingDialog?.dismiss()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the Facebook callbacks registered in startFacebookLogin never
        // fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held. The Facebook and Google listeners
        // read binding only while the view exists.
        _binding = null
    }

    override fun isTabFragment(): Boolean = false
}
