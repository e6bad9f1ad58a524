/*
 * Shows the welcome screen, which sends a visitor to the sign-up, sign-in or terms screens and
 * also runs Facebook and Google social login. For Facebook, onActivityResult passes the result to
 * callbackManager. The callback registered in startFacebookLogin then calls facebookLogin, which
 * posts the SDK's current access token to the back end through an Observable and stores the
 * returned user and token before starting the main flow. For Google, the sign-in intent goes out
 * through mainActivityResultLauncher, and the returned ID token goes to api.handleWithGoogleSign.
 * The Google path uses loadingDialog as its spinner, while the Facebook path uses
 * showProgressDialog and dismissProgressDialog.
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
import com.elratec.renretro.databinding.FragmentWelcomeToSignupBinding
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

class WelcomeToSignUpFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the fragment does not
     * keep the view tree after the view is destroyed.
     */
    private var _binding: FragmentWelcomeToSignupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so use it only while
     * the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated and used only by showSpinner and hideSpinner during Google sign-in.
     * It is null before the view exists, and the safe calls then do nothing.
     */
    private var loadingDialog: AlertDialog? = null

    // Shared by the registered Facebook callback and onActivityResult, which hands it the login
    // result.
    private val callbackManager = CallbackManager.Factory.create()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWelcomeToSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BounceView.addAnimTo(binding.btnSignUp)
        loadingDialog = ProgressIndicator.loadingDialog(baseContext)

        binding.termTextview.setOnClickListener {
            findNavController().navigate(R.id.termFragment)
        }
        //on click sign up button
        binding.btnSignUp.setOnClickListener {
            BIDAppReporter.getInstance().reportSignup()
            BIDReporter.reportSignUpButton()
            findNavController().navigate(R.id.signUpFragment)
        }

        //on click Sign In Button
        binding.btnSignIn.setOnClickListener {
            BIDAppReporter.getInstance().reportLoginClick()
            BIDReporter.reportLoginButton()
            findNavController().navigate(R.id.signInFragment)
        }

        //background animation
        val animationDrawable = binding.mainLyt.background as AnimationDrawable
        // Fades 2000 ms into each frame and 3000 ms out of the previous one, so the looping
        // background changes gradually instead of jumping from frame to frame.
        animationDrawable.setEnterFadeDuration(2000)
        animationDrawable.setExitFadeDuration(3000)
        animationDrawable.start()
        //facebook login
        BounceView.addAnimTo(binding.loginButton)
        // Registers the Facebook callback and the login button's click handler. This runs on every
        // view creation.
        startFacebookLogin()
        //google sign up and sing in
        BounceView.addAnimTo(binding.googleSigning)
        binding.googleSigning.setOnClickListener {
            // Shows the spinner before the sign-in intent is launched. Every branch of
            // mainActivityResultLauncher's callback hides it again.
            showSpinner()
            googleSigning()
        }

    }

    /**
     * Logs the attempt, registers the callback that receives the login result, and sets the button
     * to request the email and public_profile read permissions. onSuccess does not read the token
     * from result itself; facebookLogin reads the SDK's current access token instead. onError logs
     * out of the SDK before dismissing the dialog.
     */
    private fun startFacebookLogin() {
        BIDReporter.reportFBLoginWithoutParameters()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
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
                    Log.printFacebook("Cancel: $error")
                    LoginManager.getInstance().logOut()
                    dismissProgressDialog()
                }
            })
        binding.loginButton.setOnClickListener {
            // Passing the fragment lets the SDK return the result to this fragment's
            // onActivityResult, which forwards it to callbackManager.
            LoginManager.getInstance()
                .logInWithReadPermissions(this, mutableListOf("email", "public_profile"))
        }

    }

    /**
     * If there is no current token, the dialog opened in onSuccess is dismissed and nothing else
     * happens. Otherwise the token goes to the back end.
     */
    private fun facebookLogin() {
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken == null) {
            dismissProgressDialog()
        } else {
            facebookRenretroApi(accessToken)
        }
    }

    //user sign up or sign in in our back end
    private fun facebookRenretroApi(accessToken: AccessToken) {
        Log.printFacebook(accessToken.token)
        // Wraps the callback-based api.signWithFacebook in an Observable. On success it emits the
        // response and then completes; on failure it passes the Throwable to onError. The loading
        // updates are ignored, because the observer handles the dialog.
        val observable = Observable.create<UserResponse> { emitter ->
            api.signWithFacebook(
                UserFBData(accessToken.token, getString(R.string.lang)),
                object : ResponseListener<UserResponse?> {
                    override fun onResponseSuccess(response: UserResponse?) {
                        // A null response emits nothing and only completes, so onNext does not
                        // run.
                        response?.let {
                            emitter.onNext(response)
                            emitter.onComplete()
                        } ?: emitter.onComplete()
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun loading(isLoading: Boolean) {}
                })
        }
        // The request starts on the io scheduler, and its results are delivered on the main
        // thread, where the Toast and dialog calls run.
        observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<UserResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(userResponse: UserResponse) {

                    // A response with a null user counts as a failure: it reports a failed
                    // Facebook signup and logs out of the SDK, and nothing is stored.
                    userResponse.user?.let {
                        dismissProgressDialog()
                        BIDAppReporter.getInstance().reportLoginFacebook(accessToken.userId)
                        // The user and token value are stored before handleSuccessfulFBLogin
                        // starts the main flow.
                        baseContext.persistanceLayer.store(it, userResponse.token.value)
                        handleSuccessfulFBLogin()
                    } ?: kotlin.run {
                        dismissProgressDialog()
                        BIDAppReporter.getInstance()
                            .reportSignup(BIDAppReporter.BIDRegisterMethod.facebook, false)
                        LoginManager.getInstance().logOut()
                    }
                }

                // Every failure from onResponseFailed ends here with a generic failure toast; the
                // error itself is not shown.
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    Toast.makeText(context, getString(R.string.signFail), Toast.LENGTH_LONG)
                        .show()
                }

                // For a non-null response, this runs after onNext, so dismissProgressDialog is
                // called again. For a null response, this is the only callback that runs.
                override fun onComplete() {
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Reached from onNext once the user is stored. It dismisses the dialog again and then calls
     * initializeMainActivityFlow on baseContext.
     */
    fun handleSuccessfulFBLogin() {
        Log.v("Facebook", "handleSuccessfulFBLogin")
        dismissProgressDialog()
        baseContext.initializeMainActivityFlow()
    }

    /**
     * Registered as a property initializer so that it exists before the fragment starts, as the
     * Activity Result API requires. Any result code other than RESULT_OK only hides the spinner.
     * For RESULT_OK, getResult throws ApiException on a failed sign-in, and the catch shows the
     * status code and a failure toast.
     */
    private val mainActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Hides the spinner before getResult, so it is already gone while the back-end
                // call below runs. The catch block hides it again in case of failure.
                hideSpinner()
                val account = task.getResult(ApiException::class.java)
                // A null idToken ends the flow without any message to the user.
                account.idToken?.let {
                    val model = GoogleSignModel(it, getString(R.string.lang))
                    // The callback's two arguments are handled separately: a non-null error shows
                    // a toast with its message, and a non-null result starts the main flow.
                    api.handleWithGoogleSign(model) { error, resultValue ->
                        error?.let {
                            Toast.makeText(
                                requireActivity(),
                                "Error " + error.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        resultValue?.let {
                            baseContext.initializeMainActivityFlow()
                        }
                    }
                }
            } catch (e: ApiException) {
                hideSpinner()
                Toast.makeText(
                    baseContext,
                    "Exception " + e.statusCode,
                    Toast.LENGTH_SHORT
                ).show()
                Toast.makeText(context, getString(R.string.signFail), Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            hideSpinner()
        }
    }

    private fun googleSigning() {
        // Requests an ID token for the given web client ID, which the back end later receives
        // through GoogleSignModel, and also requests the email scope.
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        val googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
        val signInIntent = googleSignInClient.signInIntent
        // The result comes back in mainActivityResultLauncher, not in onActivityResult.
        mainActivityResultLauncher.launch(signInIntent)
    }

    private fun showSpinner() {
        loadingDialog?.show()
    }

    private fun hideSpinner() {
        loadingDialog?.dismiss()
    }

    override fun isTabFragment(): Boolean = false

    /**
     * Forwards every activity result to callbackManager, which passes Facebook login results to
     * the callback registered in startFacebookLogin.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
