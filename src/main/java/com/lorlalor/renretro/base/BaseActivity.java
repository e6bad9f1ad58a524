/*
 * Shared base for the app's screens: onCreate fills the injected fields, builds GlobalsX from
 * them, sets up audio, reporting, window transitions and back-stack tracking, and starts billing
 * when a credential is stored and the screen is neither QBLoginActivity nor StartActivity. While
 * resumed it listens for RxBus error events and shows them as dialogs. Billing runs as a chain:
 * onBillingInitialized loads the server SKU list, fills the listing-detail maps, then looks for an
 * owned subscription and verifies it with the server, which refreshes the user. Facebook sign-in
 * goes from the login button callback to a server sign-in that stores the user and token. Purchase
 * methods need bp, which exists only after initializeBilling.
 */
package com.lorlalor.renretro.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.transition.Transition;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.answers.Answers;
import com.lorlalor.renretro.BIDApp;
import com.lorlalor.renretro.R;
import com.lorlalor.renretro.activity.DemoActivity;
import com.lorlalor.renretro.activity.PermissionActivitity;
import com.lorlalor.renretro.activity.QBLoginActivity;
import com.lorlalor.renretro.activity.TestActivity;
import com.lorlalor.renretro.model.gold.GoldSku;
import com.lorlalor.renretro.model.gold.VerifyGoldRequest;
import com.lorlalor.renretro.model.request.UserFBData;
import com.lorlalor.renretro.model.response.SkuResponse;
import com.lorlalor.renretro.model.response.UserResponse;
import com.lorlalor.renretro.model.response.VerifySubscriptionRequest;
import com.lorlalor.renretro.model.response.VerifySubscriptionResponse;
import com.lorlalor.renretro.network.ApiRepository;
import com.lorlalor.renretro.network.ResponseListener;
import com.lorlalor.renretro.room.RoomDatabase;
import com.lorlalor.renretro.room.entity.User;
import com.lorlalor.renretro.sound.BIDAudioHandler;
import com.lorlalor.renretro.sound.BIDAudioManagerX;
import com.lorlalor.renretro.startflow.StartActivity;
import com.lorlalor.renretro.subscription.SubscribeActivityKT;
import com.lorlalor.renretro.utils.BIDAppReporter;
import com.lorlalor.renretro.utils.BIDDialogManager;
import com.lorlalor.renretro.utils.BIDFirebaseUtil;
import com.lorlalor.renretro.utils.BIDLocalization;
import com.lorlalor.renretro.utils.BIDPersistanceLayer;
import com.lorlalor.renretro.utils.BIDReporter;
import com.lorlalor.renretro.utils.BIDUtil;
import com.lorlalor.renretro.utils.BeeCongif;
import com.lorlalor.renretro.utils.Constants;
import com.lorlalor.renretro.utils.GlobalsX;
import com.lorlalor.renretro.utils.InAppPurchaseManager;
import com.lorlalor.renretro.utils.Log;
import com.lorlalor.renretro.utils.NetworkUtil;
import com.lorlalor.renretro.utils.RxBus;
import com.lorlalor.renretro.utils.RxEvent;
import com.lorlalor.renretro.utils.TestConfigurations;
import com.lorlalor.renretro.utils.Validator;
import com.lorlalor.renretro.voip.QBCallManagerKt;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.internal.Asserts;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.bee.Bee;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity handles the basic functionalities that all activities should have
 * including injecting dependencies to the subclasses.
 */
public abstract class BaseActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    // debug tag
    private String LOG_TAG = "iabv3";
    /**
     * Prefix for the subscription verification log lines.
     */
    private String LOG_TAG_VERIFY = "LOG_TAG_SUB";
    /**
     * Product bought instead of the requested subscription when TestConfigurations reports
     * purchase test mode (see subscribe).
     */
    private static final String PRODUCT_ID_TEST = "android.test.purchased";
    /**
     * Static, so shared by every activity instance and kept for the life of the process; keyed by
     * product id. getItemList fills it from subscription listing details and returns early once it
     * is non-empty, so only the first load fills it.
     */
    public static HashMap<String, SkuDetails> availableProducts = new HashMap<>();
    /**
     * One-time purchase listing details for the same ids, filled in the same getItemList call as
     * availableProducts.
     */
    public static HashMap<String, SkuDetails> lifeTimeProdcuts = new HashMap<>();
    /**
     * Gold listing details filled by getGoldList and read by purchaseWithConsumable, where an id
     * missing from the map ends in a caught NullPointerException.
     */
    public static HashMap<String, SkuDetails> availableGolds = new HashMap<>();
    /**
     * Both debug checks return a fixed false; the instance version can be overridden by
     * subclasses.
     */
    public static boolean stIsOnDebugMode(){
        return false;
    }
    public boolean isOnDebugMode() {
        return false;
    }


    /**
     * Callback for verifySubscriptionFromServer; it is called once when the server answers, on
     * success and on failure alike, so a caller waiting on it is released either way.
     */
    public interface  VerificationListener {
        public void onSubscriptionValidationComplete();
    }


    /**
     * These injected fields are null until injectDependencies runs at the start of onCreate.
     */
    @Inject QBCallManagerKt callManagerKt;
    @Inject ApiRepository apiRepository;
    @Inject Validator validator;
    @Inject BIDPersistanceLayer persistanceLayer;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject RoomDatabase roomDatabase;
    /**
     * Created in onCreate from the injected database, API and persistence layer, so it is null
     * before injection.
     */
    private GlobalsX globalsX;
    /**
     * -1 means no tab is selected; the back-stack listener falls back to a tab fragment only when
     * this is not -1.
     */
    private int selectedTabIndex = -1;// The index of the items in the view pager
    private @Nullable
    BaseFragment displayedFragment;// The fragment that is visible to the user
    /**
     * Created in onCreate and shared with the Facebook login button callback; it is fed activity
     * results only when this activity is a StartActivity.
     */
    CallbackManager callbackManager;

    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    private @Nullable Dialog progressDialog;

    /**
     * True between onResume and onPause; showErrorDialog(String) shows nothing while it is false.
     */
    public boolean isActivityLive = false;
    public BIDAudioHandler audioHandler;

    /**
     * Disposable of the RxBus error subscription, set in onSubscribe of registerRXBUX and disposed
     * in onPause and onDestroy.
     */
    Disposable errorListener;

    private BIDFirebaseUtil firebaseUtil;

    // Fetches the sku list from the server when subscribed
    Single<SkuResponse> skuResponseObservable = Single.create(emitter -> getApi().getSku(new ResponseListener<SkuResponse>() {
        // Single.create runs this body on every subscribe, so each subscription sends a new getSku
        // request; getApi() is read only at that point, after injection has filled apiRepository.
        @Override
        public void onResponseSuccess(SkuResponse skuResponse) {
            emitter.onSuccess(skuResponse);
        }

        @Override
        public void onResponseFailed(int errorCode, Throwable throwable) {
            emitter.onError(throwable);
            Log.v("Subscription", "getSku onResponseFailed:" + errorCode + ":" + throwable.getMessage());
        }

        @Override
        public void loading(boolean isLoading) {

        }
    }));

    /*
     * =========================================
     * Lifecycle methods
     * ======================================
     * */

    /**
     * {@inheritDoc}
     * Injects dependencies to the subclass and initialize the Crashlytics SDK
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.printActivityLife(name() + " oncreate");

        // Injection must come first: the GlobalsX built on the next line takes the injected
        // database, API and persistence layer and would get nulls otherwise.
        injectDependencies();
        globalsX = new GlobalsX(roomDatabase, apiRepository, persistanceLayer);
        Fabric.with(this,new Answers());
        BIDAppReporter.getInstance().initializeReporter(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Do mandatory initialization for fragment
        initFragmentManager();

        // set the enter and exit transitions
        setWindowAnimations();
        // Identifies the reporter with the user read synchronously from GlobalsX, so globalsX must
        // already exist here.
        BIDAppReporter.getInstance().identify(getGlobalsX().getUserSync());
        runFabric();

        new IntentFilter("PURCHASE_KEY");

        // Configure firebase
        firebaseUtil = new BIDFirebaseUtil(this);




        Log.v("TIMEZONE", TimeZone.getDefault().getDisplayName());

        // Logs an app activation event through the Facebook SDK.
        AppEventsLogger.activateApp(this.getApplication());
        callbackManager = CallbackManager.Factory.create();

        // Billing starts only when a non-blank credential is stored and the screen is not a login
        // or start screen; elsewhere bp stays null and the billing methods that use it cannot run.
        String credential = getPersistanceLayer().storedValue("CREDENTIAL");
        if (!(this instanceof QBLoginActivity) && (!(this instanceof StartActivity))) {
            if (credential != null && !credential.trim().equals("")) {
                initializeBilling();
            }
        }

        // The null check stops a second subscription when errorListener is already set.
        if (errorListener == null) {
            registerRXBUX();
        }
        BIDReporter.INSTANCE.initFirebase(this);


    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        // Marked live before super.onResume so dialogs requested during resume are allowed.
        isActivityLive = true;
        super.onResume();
        if (errorListener == null) {
            registerRXBUX();
        }
    }

    /**
     * Subscribes to EventError on RxBus, delivers events on the main thread to showErrors and
     * keeps the Disposable from onSubscribe so the lifecycle methods can dispose it.
     */
    private void registerRXBUX() {
        RxBus.INSTANCE.listen(RxEvent.EventError.class).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RxEvent.EventError>() {

            @Override
            public void onSubscribe(Disposable d) {
                errorListener = d;
            }

            @Override
            public void onNext(RxEvent.EventError e) {
                showErrors(e);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Turns the error code into a localized message and shows nothing when the lookup returns the
     * UNKNOWN marker. Code 512 is dropped, 2000 uses the custom error dialog and any other known
     * code uses the standard dialog, both posted with runOnUiThread. For example, a known message
     * for code 2000 opens showDialogError with the renewpass_title_fail title.
     */
    public void showErrors(RxEvent.EventError e) {
        String error = BIDLocalization.Companion.error(e.getErrorCode(), this);
        if (!error.equals(BIDLocalization.Companion.getUNKNOWN())) {
            switch (e.getErrorCode()) {
                // 512 is ignored even when a localized message exists.
                case 512:
                    break;
                case 2000:
                    // Custom Dialog
                    runOnUiThread(() -> {
                        BIDDialogManager.showDialogError(BaseActivity.this, getString(R.string.renewpass_title_fail), error,
                                (() -> Log.v("Friend", "" + e.getErrorCode())));
                    });
                    break;
                default:
                    runOnUiThread(()->{
                        BIDDialogManager.showDialog(this, getString(R.string.renewpass_title_fail), error, () -> {
                            Log.v("Friend", "" + e.getErrorCode());
                        });
                    });

            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Marked not live after super.onPause, then the error subscription is disposed so no
        // dialog opens while paused.
        isActivityLive = false;
        if (errorListener != null) {
            if (!errorListener.isDisposed()) {
                errorListener.dispose();
            }
        }
    }

    /**
     * Injects the ApplicationComponent to the fields that needs app level Object graphs
     */
    private void injectDependencies() {
        ((BIDApp) getApplicationContext()).getComponent().inject(this);
        // Each activity gets its own audio handler, while the BIDAudioManagerX singleton is
        // initialized again with every activity.
        audioHandler = new BIDAudioHandler();
        audioHandler.initialize(this);
        BIDAudioManagerX.INSTANCE.init(this);
    }

    /**
     * Needs audioHandler, which exists only after onCreate.
     */
    public void speaker(boolean isLoudSpeakerMode) {
        audioHandler.toggleSpeaker(this, isLoudSpeakerMode);
    }

    /**
     * Keeps track of the fragment on top of the back stack, falling back to the
     * selected tab fragment when the back stack is empty.
     */
    private void initFragmentManager() {
        // On every back-stack change the name of the top entry is used as a fragment tag, so
        // fragments must be pushed with a back-stack name equal to their tag and must be
        // BaseFragment subclasses for the cast. With two entries the index is 1, so entry 1's name
        // is looked up. With an empty stack the index is -1 and the selected tab fragment is used
        // instead, which needs a subclass that overrides getTabFragments.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            int currentBackstageIndex = getSupportFragmentManager().getBackStackEntryCount() - 1;
            if (currentBackstageIndex != -1) {
                String fragmentName = getSupportFragmentManager().getBackStackEntryAt(currentBackstageIndex).getName();
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
                if (fragment != null) {
                    displayedFragment = (BaseFragment) fragment;
                    fragment.setUserVisibleHint(true);
                }
            } else if (getSelectedTabIndex() != -1) {
                Log.v("BackstageCrash", getTabFragments().toString());
                displayedFragment = getTabFragments().get(getSelectedTabIndex());
                displayedFragment.setUserVisibleHint(true);
            }
        });


    }

    /**
     * Number of entries on the support fragment back stack.
     */
    public int getBackgroundStack() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Checks and initialize the Crashlytics SDK
     */
    private void runFabric() {
        // Initializes Fabric only if onCreate has not done so already.
        if (!Fabric.isInitialized()) Fabric.with(this, new Answers());
    }

    /*
     * =========================
     * Activity Transition Methods
     * ========================
     * */
    public final void initializeMainActivityFlow() {
        // Clears the task so DemoActivity becomes the only activity and back leaves the app.
        Intent intent = new Intent(this, DemoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent, null);
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, DemoActivity.class);
        intent.setFlags(android.R.id.background);
        startActivityWithTransitions(intent, null);
    }

    public final void openTestActivity() {
        startActivity(new Intent(this, TestActivity.class));
    }

    public final void openMainActivity(Boolean isPremium) {
        Intent intent = new Intent(this, DemoActivity.class);
        intent.putExtra(Constants.ISPREMIUM, isPremium);
        intent.setFlags(android.R.id.background);
        startActivityWithTransitions(intent, null);
    }

    public final void openSplashActivity() {
        startActivity(new Intent(this, StartActivity.class));
    }

    public final void openPermission(String permissions) {
        Intent intent = new Intent(this, PermissionActivitity.class);
        intent.putExtra(Constants.Permission.PERMISSION_PARAMS, permissions);
        startActivity(intent);
    }

    /**
     * The pairs argument is ignored; the activity starts with the window transitions set in
     * setWindowAnimations.
     */
    private void startActivityWithTransitions(Intent intent, Pair<View, String>[] pairs) {
        startActivity(intent);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The repository listens for connection changes only between onStart and onStop.
        apiRepository.connectionListenerStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        apiRepository.stop();
        Log.printActivityLife(name() + " onStop");
    }

    /*
     * =========================
     * Activity Utility methods
     * ========================
     */

    /**
     * Derived Activity classes needs to override this method.
     *
     * @return the root container that the fragment manager will swap.
     */
    public abstract ViewGroup getFragmentRootView();

    /**
     * Derived Activity classes needs to override this method if they use
     * fragments inside VIewPager.
     *
     * @return all the Fragments for each tab in the view pager. It should
     * return null if the activity does not use fragments in view pager.
     */
    @Nullable
    public ArrayList<BaseFragment> getTabFragments() {
        // The default null suits activities without tabs; the back-stack listener reads this only
        // when a tab index is set.
        return null;
    }

    /**
     * @return The API implementation for the Application,
     */
    public ApiRepository getApi() {
        return apiRepository;
    }

    /**
     * @return The Validator implementation for the Application
     */
    public Validator getValidator() {
        return validator;
    }

    public QBCallManagerKt getCallManagerKt() {
        return callManagerKt;
    }

    @NonNull
    public BIDPersistanceLayer getPersistanceLayer() {
        return persistanceLayer;
    }

    public int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    public Fragment getVisibleFragment() {
        return displayedFragment;
    }

    /**
     * Shows an error dialog with the given message
     *
     * @param msg The string resource of the message
     */
    public void showErrorDialog(@StringRes int msg) {
        // Unlike the String version, this shows the dialog through the application context and
        // does not check isActivityLive.
        BIDDialogManager.showDialog(getApplicationContext(),
                getString(R.string.renewpass_title_fail),
                getString(msg),
                () -> {
                });
    }

    public void showErrorDialog(String error) {
        if (isActivityLive)
            BIDDialogManager.showDialog(this,
                    getString(R.string.renewpass_title_fail),
                    error,
                    () -> {
                    });
    }

    /**
     * Override the parent activity exit transition
     *
     * @return the exit transition
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected Transition getExitAnimation() {
        // The exit slides out to the left and the enter slides in from the right; the status bar
        // background is excluded so it stays still.
        Slide transition = new Slide(Gravity.LEFT);
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        return transition;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected Transition getEnterAnimation() {
        Slide transition = new Slide(Gravity.RIGHT);
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        return transition;
    }

    /**
     * Set the content and exit transition depending on the android version
     */
    private void setWindowAnimations() {
        // Transitions are set only on Lollipop and later, each lasting the platform short
        // animation time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition enterTransition = getEnterAnimation();
            enterTransition.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            getWindow().setEnterTransition(enterTransition);

            Transition exitTransition = getExitAnimation();
            exitTransition.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            getWindow().setExitTransition(exitTransition);
        }
    }

    public void handleSignInWithFacebook() {
        // Reports the click and returns without a progress dialog when NetworkUtil finds no
        // network (it also notifies the user); otherwise it shows the progress dialog.
        BIDAppReporter.getInstance().reportFacebookLoginClick();

        if (!NetworkUtil.checkAndNotifyNetworkInfo(this))
            return;
        showProgressDialog();
    }

    /**
     * Starts the facebook Login
     */
    public void startFacebookLogin(LoginButton facebookLoginButton) {
        BIDReporter.INSTANCE.reportFBLoginWithoutParameters();
        // Asks for the email and public_profile read permissions.
        facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        // The callback fires only if callbackManager gets the activity result, which
        // onActivityResult forwards only in StartActivity.
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult t) {
                Log.printFacebook(t.toString());
                showProgressDialog();
                facebookLogin();
            }

            @Override
            public void onCancel() {
                Log.printFacebook("Cancel");
                dismissProgressDialog();
            }

            @Override
            public void onError(FacebookException error) {
                Log.printFacebook("Cancel: " + error.toString());
                // Logs out of Facebook so the next attempt starts from a clean session.
                LoginManager.getInstance().logOut();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Signs in with the current facebook access token, if there is one
     */
    private void facebookLogin() {
        // Without a current token the dialog is closed and the server sign-in is skipped.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            dismissProgressDialog();
            return;
        }
        facebookRenretroApi(accessToken);
    }

    /**
     * Signs the user in at the server with the facebook access token
     *
     * @param accessToken
     */
    private void facebookRenretroApi(AccessToken accessToken) {
        // Wraps the callback-style sign-in in an Observable through UserResponseListener, which
        // emits the response and then completes; the request runs on the io scheduler and results
        // come back on the main thread.
        Observable.create(t -> getApi().signWithFacebook(new UserFBData(accessToken.getToken(), getString(R.string.lang)),
                new UserResponseListener(BaseActivity.this, t)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserResponse signResponse) {
                        // A response without a user counts as a failed Facebook sign-up: it is
                        // reported and the Facebook session is logged out.
                        if (signResponse.getUser() == null) {
                            dismissProgressDialog();
                            BIDAppReporter.getInstance().reportSignup(BIDAppReporter.BIDRegisterMethod.facebook, false);
                            LoginManager.getInstance().logOut();
                        } else {
                            dismissProgressDialog();
                            BIDAppReporter.getInstance().reportLoginFacebook(accessToken.getUserId());
                            // User and token are stored before navigation so the next screen sees
                            // a signed-in user.
                            getPersistanceLayer().store(signResponse.getUser(), signResponse.getToken().getValue());
                            handleSuccessfulFBLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Called when the Facebook login and api call to the server is successful
     */
    protected void handleSuccessfulFBLogin() {
        // Subclasses can override this; the default closes the dialog and restarts the task at
        // DemoActivity.
        Log.v("Facebook", "handleSuccessfulFBLogin");
        dismissProgressDialog();
        initializeMainActivityFlow();
    }

    /**
     * Passes the source id and page type to SubscribeActivityKT under the keys its companion
     * defines.
     */
    public void openPurchaseKTPage(String id, String type) {
        Intent intent = new Intent(this, SubscribeActivityKT.class);
        intent.putExtra(SubscribeActivityKT.Companion.getKeyFrom(), id);
        intent.putExtra(SubscribeActivityKT.Companion.getKeyPurchasedPage(), type);
        startActivity(intent);
    }

    /**
     * Shows the progress dialog
     */
    protected void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = BIDUtil.getInstance().createProgressDialog(this);
        }
        progressDialog.show();
    }

    /**
     * Dismisses the progress dialog
     */
    protected void dismissProgressDialog() {
        // Any exception thrown by dismiss is swallowed.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the billing processor when this activity created one.
        if (bp != null) {
            bp.release();
        }

        if (errorListener != null) {
            if (!errorListener.isDisposed()) {
                errorListener.dispose();
            }
        }

        Log.printActivityLife(name() + " onDestroy");


    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public BIDAudioHandler getAudioHandler() {
        return audioHandler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Active in Signin Activity
        if (this instanceof StartActivity) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // handleActivityResult returns whether the result belonged to billing; when bp is null
        // billing is skipped.
        super.onActivityResult(requestCode, resultCode, data);
        if (bp == null) return;

        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    public BIDFirebaseUtil getFirebaseUtil() {
        return firebaseUtil;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }


    public RoomDatabase getRoomDatabase() {
        return roomDatabase;
    }

    public GlobalsX getGlobalsX() {
        return globalsX;
    }

    /////////INAPP BILING
    private BillingProcessor bp;

    /**
     * Creates at most one BillingProcessor per activity. When the billing service is unavailable
     * it shows a toast but still calls initialize; success arrives in onBillingInitialized.
     */
    public void initializeBilling() {
        if (bp == null) {
            Log.printGold("initializeBilling");

            bp = new BillingProcessor(this, InAppPurchaseManager.getInstance().getApiKeyFromCPP(), this);

            if (!BillingProcessor.isIabServiceAvailable(this)) {
                showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
            }

            bp.initialize();
        }
    }


    ///////////////////////IAB

    @Override
    public void onBillingInitialized() {
        Log.printGold("onBillingInitialized");
        Log.printIAP("onBillingInitialized");

        // Hands off to the overridable hook, which by default loads the SKU list.
        onInAppBillingInitialized();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The catch takes IllegalArgumentException and moves on, so fetchUser below runs whichever
        // branch was taken, including when the id matches neither prefix.
        try {
            // Routing is by id prefix. "renretro" ids are golds verified with the server, and
            // "com.renretro" ids publish a purchase event. A "com.renretro" id never starts with
            // "renretro", so the branch order does not matter.
            if (productId.startsWith("renretro")) {
                // The product id is reported with a gold_ prefix, so renretro100 becomes
                // gold_renretro100.
                BIDReporter.INSTANCE.reportGoldForLogDna("gold_"+productId);
                Asserts.checkNotNull(details, "detail is not null");
                // The store response data and signature go to the server with the store type
                // GOOGLE.
                verifyGold(new VerifyGoldRequest(details.purchaseInfo.responseData, details.purchaseInfo.signature, "GOOGLE"));

            } else if (productId.startsWith("com.renretro")) {
                Asserts.checkNotNull(details, "object was null");
                Log.printGold("onProductPurchased: " + productId + " : " + details.toString());
                Log.printGold(details.purchaseInfo.responseData + " " + details.purchaseInfo.signature + " " + details.purchaseInfo.purchaseData.toString());

                Log.printIAP("onProductPurchased: " + productId + " " + details.toString());
                RxBus.INSTANCE.publish(new RxEvent.EventPurchaseModel("productId"));
            }
        } catch (IllegalArgumentException error) {

        }
        globalsX.fetchUser();
    }

    private void verifyGold(VerifyGoldRequest verifyGoldRequest) {
        // Each call publishes exactly one GoldPurchase event: the server's Boolean on success,
        // false on failure.
        apiRepository.verifyGoldPurchase(verifyGoldRequest, new ResponseListener<Boolean>() {
            @Override
            public void onResponseSuccess(Boolean b) {
                Log.printGold("succes");
                RxBus.INSTANCE.publish(new RxEvent.GoldPurchase(b));
            }

            @Override
            public void onResponseFailed(int responseCode, Throwable throwable) {
                RxBus.INSTANCE.publish(new RxEvent.GoldPurchase(false));
                Log.printGold("fail");
            }

            @Override
            public void loading(boolean b) {

            }
        });
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // The catch covers a null error, whose getLocalizedMessage would throw.
        try {
            Log.printGold("onBillingError: " + errorCode + " : " + error.getLocalizedMessage());
            Log.printIAP("onBillingError: " + errorCode + " " + error.getLocalizedMessage());
        } catch (NullPointerException n) {

        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.printGold("onPurchaseHistoryRestored");
        Log.printIAP("onPurchaseHistoryRestored");


        // Only logs the owned products and subscriptions.
        for (String sku : bp.listOwnedProducts()) {
            Log.printGold("Owned Managed Product: " + sku);
        }
        for (String sku : bp.listOwnedSubscriptions()) {
            Log.printGold("Owned Subscription: " + sku);
        }
    }

    /**
     * Subclasses may override this; the default starts the SKU fetch and listing-detail load.
     */
    protected void onInAppBillingInitialized() {
        Log.printGold("onPurchaseHistoryRestored");
        getAvailablePurchaseItems();
    }


    /**
     * Needs bp, so billing must have been initialized; returns the library's result.
     */
    public boolean restorePurchase() {
        return bp.loadOwnedPurchasesFromGoogle();
    }

    /**
     * Looks up the listing details of each gold SKU in bp and stores them by SKU; a repeated SKU
     * overwrites the earlier entry.
     */
    public void getGoldList(List<GoldSku> goldSkus) {
        for (GoldSku it : goldSkus) {
            SkuDetails details = bp.getPurchaseListingDetails(it.getSku());
            availableGolds.put(it.getSku(), details);
        }
    }

    private void getAvailablePurchaseItems() {
        // Fetches server SKUs off the main thread, then sorts them, loads listing details and
        // checks subscriptions on the main thread; a failure is only logged.
        skuResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SkuResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SkuResponse skuResponse) {
                Log.printIAP(skuResponse.toString());
                for (SkuResponse.Sku sku : skuResponse.skus) {
                    // Only active SKUs are sorted: bestPrice goes to the fit slot and wins over
                    // bestValue, which goes to popular, and anything else goes to regular. A later
                    // SKU in the same slot replaces an earlier one, so the last active one wins.
                    if (sku.isActive) {
                        if (sku.bestPrice) {
                            InAppPurchaseManager.getInstance().setFitSku(sku);
                        } else if (sku.bestValue) {
                            InAppPurchaseManager.getInstance().setPopularSku(sku);
                        } else {
                            InAppPurchaseManager.getInstance().setRegularSku(sku);
                        }
                    }
                }

                // The full list, inactive SKUs included, is kept and later scanned by
                // checkPreviousSubscriptions.
                InAppPurchaseManager.getInstance().setAllSkus(skuResponse.skus);
                // Loads listing details for the three chosen ids, then looks for an existing
                // subscription.
                getItemList(InAppPurchaseManager.getInstance().getRegularSku().sku,
                        InAppPurchaseManager.getInstance().getFitSku().sku,
                        InAppPurchaseManager.getInstance().getPopularSku().sku);

                checkPreviousSubscriptions();
            }

            @Override
            public void onError(Throwable e) {
                Log.printIAP("getAvailablePurchaseItems: onError: " + e.toString());
            }
        });

        // Logged right after subscribing, before the server has answered.
        Log.printGold("getCurrentList");


    }

    /**
     * Does nothing once availableProducts has entries. Otherwise the non-null ids are collected,
     * so ("sub_a", null, "sub_b") gives [sub_a, sub_b], and both subscription and one-time listing
     * details are requested for the same ids. Results go into this class's static maps and into
     * InAppPurchaseManager's maps.
     */
    public void getItemList(String... skus) {
        if (availableProducts != null) {
            if (availableProducts.size() != 0) {
                return;
            }
        }

        ArrayList<String> ids = new ArrayList<>();
        for (String id : skus) {
            if (id != null) {
                ids.add(id);
            }
        }

        List<SkuDetails> skuDetails = bp.getSubscriptionListingDetails(ids);
        if (skuDetails != null) {
            for (SkuDetails i : skuDetails) {
                Log.printIAP("LOGSubs" + i.productId);
                String price = i.priceText;
                String sku = i.productId;
                availableProducts.put(sku, i);
                InAppPurchaseManager.availableProducts.put(sku, i);
            }
        }
        List<SkuDetails> skuDetailsLifetime = bp.getPurchaseListingDetails(ids);
        if (skuDetailsLifetime != null) {
            for (SkuDetails i : skuDetailsLifetime) {
                Log.printIAP("LOGSubs" + i.productId);
                String price = i.priceText;
                String sku = i.productId;
                lifeTimeProdcuts.put(sku, i);
                InAppPurchaseManager.lifeTimeProdcut.put(sku, i);

            }
        }

    }

    /**
     * One-time purchase listing details for a single SKU; needs bp.
     */
    public SkuDetails getProduct(String sku) {
        return bp.getPurchaseListingDetails(sku);
    }

    public void checkPreviousSubscriptions() {
        Log.printIAP("checkPreviousSubscriptions");

        // Scans the server SKUs in list order on the io scheduler and emits the first one with
        // subscription transaction details. If none has any, the Single never signals and nothing
        // further happens.
        Single.create(new SingleOnSubscribe<TransactionDetails>() {
            @Override
            public void subscribe(SingleEmitter<TransactionDetails> emitter) throws Exception {
                for (SkuResponse.Sku sku : InAppPurchaseManager.getInstance().getSkus()) {
                    TransactionDetails transactionDetails = bp.getSubscriptionTransactionDetails(sku.sku);
                    if (transactionDetails != null) {
                        Log.printIAP(LOG_TAG_VERIFY + " " + sku.sku + " " + transactionDetails.toString());
                        emitter.onSuccess(transactionDetails);
                        return;
                    }
                }


            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TransactionDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TransactionDetails transactionDetails) {
                        if (transactionDetails != null) {
                            Log.printIAP(LOG_TAG + " transactionDetailsObservable:" + transactionDetails.toString());
                            // The owned subscription is verified without a listener.
                            verifySubscriptionFromServer(transactionDetails, null);
                            return;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.printIAP(LOG_TAG + " onError:" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * With transaction details, the store response data and signature go to the server. Without
     * them only the type is sent. On success both paths call onPurchasedVerified and
     * updatePremium, and only the path with details also fetches the user at once. The listener is
     * called after success and after failure.
     */
    protected void verifySubscriptionFromServer(TransactionDetails transactionDetails, @Nullable VerificationListener listener) {
        Log.printIAP("verifySubscriptionFromServer");
        if (transactionDetails != null) {
            Log.printIAP(LOG_TAG_VERIFY + " verifySubscriptionFromServer");
            VerifySubscriptionRequest request = new VerifySubscriptionRequest();
            request.data = transactionDetails.purchaseInfo.responseData;
            request.signature = transactionDetails.purchaseInfo.signature;
            request.type = "GOOGLE";

            Log.printIAP(request.toString());
            getApi().verySubscription(request, new ResponseListener<VerifySubscriptionResponse>() {
                @Override
                public void onResponseSuccess(VerifySubscriptionResponse response) {
                    Log.printIAP("verifySubscriptionFromServer verified");
                    onPurchasedVerified(response);
                    updatePremium(response.getUser());
                    if (globalsX != null) {
                        globalsX.fetchUser();
                    }
                    if (listener != null) {
                        listener.onSubscriptionValidationComplete();
                    }

                }

                @Override
                public void onResponseFailed(int errorCode, Throwable throwable) {
                    Log.printIAP("Subscription verySubscription onResponseFailed" + errorCode + " " + throwable.getMessage());
                    if (listener != null) {
                        listener.onSubscriptionValidationComplete();
                    }
                }

                @Override
                public void loading(boolean b) {

                }
            });
        } else {
            Log.printIAP(LOG_TAG_VERIFY + " Else verifySubscriptionFromServer");

            VerifySubscriptionRequest request = new VerifySubscriptionRequest();
            request.type = "GOOGLE";
            getApi().verySubscription(request, new ResponseListener<VerifySubscriptionResponse>() {
                @Override
                public void onResponseSuccess(VerifySubscriptionResponse response) {
                    Log.printIAP("Subscription else onResponseSuccess");
                    onPurchasedVerified(response);
                    updatePremium(response.getUser());
                    if (listener != null) {
                        listener.onSubscriptionValidationComplete();
                    }
                }

                @Override
                public void onResponseFailed(int errorCode, Throwable throwable) {
                    Log.printIAP("Subscription else onResponseFailed: " + throwable.getLocalizedMessage());
                    if (listener != null) {
                        listener.onSubscriptionValidationComplete();
                    }

                }

                @Override
                public void loading(boolean b) {

                }
            });
        }
    }

    private void onPurchasedVerified(VerifySubscriptionResponse response) {
        Log.printIAP(response.toString());
        // Fetches the user again 1000 ms later on the Handler of the calling thread's Looper; with
        // transaction details the user is then fetched twice.
        new Handler().postDelayed(() -> {
            globalsX.fetchUser();
        }, 1000);
    }


    public void subscribe(String id) {
        // Builds a JSON payload with the user id for subscribe. In purchase test mode
        // PRODUCT_ID_TEST is bought instead. A NullPointerException, for example from a null bp or
        // user, is caught and logged.
        try {
            Gson gson = new Gson();
            User user = getGlobalsX().getUserSync();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", user.getId());
            if (!TestConfigurations.getInstance().isOnPurchaseTestMode()) {
                bp.subscribe(this, id, gson.toJson(jsonObject));
            } else {
                bp.purchase(this, PRODUCT_ID_TEST);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException n) {
            Log.printIAP(n.getLocalizedMessage());
        }
    }

    public void purchase(String id) {
        // Starts a one-time purchase of id through bp; a JSONException from building the payload
        // is logged.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", persistanceLayer.storedValue("USERID"));
            bp.purchase(this, id);
        } catch (JSONException e) {
            Log.printGold(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    public void purchaseWithConsumable(String id) {
        // Looks the id up in availableGolds, consumes any earlier purchase of that product and
        // then buys it again, so it can be bought repeatedly. The initialization and
        // one-time-support checks only log. An id that is not in the map fails with a caught,
        // logged NullPointerException.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", persistanceLayer.storedValue("USERID"));
            if (bp.isInitialized()) {
                Log.printGold("service is okey");
            }
            if (bp.isOneTimePurchaseSupported()) {
                Log.printGold("one time purchase: okey");
            }
            bp.consumePurchase(availableGolds.get(id).productId);
            bp.purchase(this, availableGolds.get(id).productId);
        } catch (JSONException e) {
            Log.printGold(e.getLocalizedMessage());
            e.printStackTrace();
        } catch (NullPointerException n) {
            Log.printGold(n.getLocalizedMessage());
            n.printStackTrace();
        }
    }

    private void updatePremium(com.lorlalor.renretro.model.User user) {
        // Sends the user from the verification response to the server, tagged updatePremium; the
        // result is only logged.
        Log.v("USER", "user." + user.getVoiceUsername() + " " + user.getVoipID());

        getApi().updateUser(user, new ResponseListener<String>() {
            @Override
            public void onResponseSuccess(String response) {
                Log.v("SubsUser", "updated");
            }

            @Override
            public void onResponseFailed(int errorCode, Throwable throwable) {
                Log.v("SubsUser", "error: " + errorCode);
            }

            @Override
            public void loading(boolean isLoading) {

            }
        }, "updatePremium");
    }


    public void initBee(Boolean isOnDebugMode) {
        // The floating debug overlay is set up only when the flag is true: 100 size, centered, 400
        // bottom margin, configured from BeeCongif.
        if (isOnDebugMode) {
            Bee.init(this)
                    .setBeeSize(100) /// set the size of the floating bee
                    .setBeePosition(Gravity.CENTER) //set the default position of the floating bee
                    .setBeeMargin(0,0,0,400)
                    .inject(BeeCongif.class) //inject the configurations to the bee
            ;
        }
    }

    public String name() {
        // Simple class name, used in the lifecycle log lines.
        return this.getClass().getSimpleName();
    }

    public BillingProcessor getBp() {
        // Null until initializeBilling has run for this activity.
        return bp;
    }
}
