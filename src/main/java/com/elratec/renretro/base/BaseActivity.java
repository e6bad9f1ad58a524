/*
 * Provides a common base for the app's activities. On creation it injects dependencies from the
 * application component, starts reporting, creates the Facebook callback manager and, for
 * signed-in users outside the start and call screens, sets up Google Play billing. While resumed
 * it listens on the event bus for errors and handles a pending "last call" by showing an
 * incoming-call dialog, whose accept, reject and block actions lead to the call screen, a hang-up
 * or a block request. Billing callbacks fill static product maps and the InAppPurchaseManager, and
 * completed purchases are sent to the server for gold or subscription verification. Facebook login
 * runs from the button callback through a token check and a server sign-in into the main flow.
 */
package com.elratec.renretro.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.elratec.renretro.BIDApp;
import com.elratec.renretro.GoogleBilling.BillingProcessor;
import com.elratec.renretro.GoogleBilling.SkuDetails;
import com.elratec.renretro.GoogleBilling.TransactionDetails;
import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.R;
import com.elratec.renretro.activity.PermissionActivitity;
import com.elratec.renretro.activity.call.CallActivity;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.model.User;
import com.elratec.renretro.model.gold.GoldSku;
import com.elratec.renretro.model.gold.VerifyGoldRequest;
import com.elratec.renretro.model.request.UserFBData;
import com.elratec.renretro.model.response.SkuResponse;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.model.response.VerifySubscriptionRequest;
import com.elratec.renretro.model.response.VerifySubscriptionResponse;
import com.elratec.renretro.network.ApiRepository;
import com.elratec.renretro.network.ApiService;
import com.elratec.renretro.network.ResponseListener;
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager;
import com.elratec.renretro.qbimp.QBCallManager;
import com.elratec.renretro.sound.BIDAudioManagerX;
import com.elratec.renretro.sound.BIDSoundManager;
import com.elratec.renretro.startflow.StartActivity;
import com.elratec.renretro.subscription.InAppPurchaseActivity;
import com.elratec.renretro.subscription.SubscribeActivityKT;
import com.elratec.renretro.user.UserViewModel;
import com.elratec.renretro.utils.BIDAppReporter;
import com.elratec.renretro.utils.BIDDialogPlusManager;
import com.elratec.renretro.utils.BIDLocalization;
import com.elratec.renretro.utils.BIDPersistanceLayer;
import com.elratec.renretro.utils.BIDPersistanceLayer2;
import com.elratec.renretro.utils.BIDReporter;
import com.elratec.renretro.utils.BIDTokenDialogManager;
import com.elratec.renretro.utils.BIDUtil;
import com.elratec.renretro.utils.BeeCongif;
import com.elratec.renretro.utils.Constants;
import com.elratec.renretro.utils.InAppPurchaseManager;
import com.elratec.renretro.utils.Log;
import com.elratec.renretro.utils.PiccassoUtil;
import com.elratec.renretro.utils.RxBus;
import com.elratec.renretro.utils.RxEvent;
import com.elratec.renretro.utils.playstore.PlaystoreManager;
import com.elratec.renretro.voip.CallSessionX;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.internal.Asserts;
import com.orhanobut.bee.Bee;
import com.quickblox.videochat.webrtc.QBRTCTypes;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses inherit all lifecycle wiring below. Implementing IBillingHandler lets the activity
 * receive the callbacks of the BillingProcessor it creates in initializeBilling.
 */
public abstract class BaseActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    /**
     * These maps are static, so every activity shares them and they outlive the activity that
     * filled them. getItemList's async callbacks fill lifeTimeProdcuts and availableProducts,
     * keyed by product id, and getItemList skips its queries once availableProducts is non-empty.
     */
    public static HashMap<String, SkuDetails> lifeTimeProdcuts = new HashMap<>();
    public static HashMap<String, SkuDetails> availableProducts = new HashMap<String, SkuDetails>();
    /**
     * getGoldList fills this map and purchaseWithConsumable reads it. An id looked up before
     * getGoldList has added it yields null, which purchaseWithConsumable catches as a
     * NullPointerException.
     */
    public static HashMap<String, SkuDetails> availableGolds = new HashMap<>();
    public static List<SkuDetails> availableGoldsList = null;

    /**
     * Set true in onResume and false in onPause, so it marks the foreground span of the activity.
     * isAttached follows onAttachedToWindow and onDetachedFromWindow the same way.
     */
    public boolean isActivityLive = false;
    public boolean isAttached = false;
    /**
     * Created at most once per activity, in initializeBilling, and released in onDestroy. It stays
     * null in StartActivity, in CallActivity and for users without a stored credential, so the
     * methods that dereference it depend on billing having been initialized.
     */
    private BillingProcessor bp;
    private String LOG_TAG = "iabv3";
    private String LOG_TAG_VERIFY = "LOG_TAG_SUB";
    /**
     * Created lazily by showProgressDialog and then reused for later show and dismiss calls.
     */
    private Dialog progressDialog;
    CallbackManager callbackManager;
    private int selectedTabIndex = -1;
    /**
     * Holds the event-bus subscription. onStop clears it and sets it to null, and onResume
     * rebuilds it, so errors are only received between resume and stop.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The injected fields are null until injectDependencies runs inside onCreate. Code in a
     * subclass that touches them before calling super.onCreate sees null.
     */
    @Inject
    ApiRepository apiRepository;
    @Inject
    ApiService apiService;

    @Inject
    BIDAudioManagerX bidAudioManagerX;
    @Inject
    BIDDialogPlusManager bidDialogPlusManager;


    @Inject
    BIDSoundManager bidSoundManager;

    @Inject
    BIDPersistanceLayer persistanceLayer;

    @Inject
    BIDPersistanceLayer2 persistanceLayer2;


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.printActivityLife(name() + " oncreate");
        // Injection has to come first, because getPersistanceLayer() two lines below returns the
        // injected persistanceLayer.
        injectDependencies();
        BIDAppReporter.getInstance().initializeReporter(this);
        AppEventsLogger.activateApp(getApplication());
        callbackManager = CallbackManager.Factory.create();
        // Billing starts only when this value is non-null and not blank after trimming. For
        // example, a stored value of "  " trims to "" and skips initializeBilling.
        String userID = getPersistanceLayer().storedValue("CREDENTIAL");
        // The start and call screens never initialize billing, so bp stays null in them.
        if (!(this instanceof StartActivity) && !(this instanceof CallActivity)) {
            if (userID != null && !userID.trim().equals("")) {
                initializeBilling();
            }
        }
        BIDReporter.INSTANCE.initFirebase(this);

    }

    /**
     * The color argument is a color resource id that ResourcesCompat.getColor resolves. Clearing
     * the translucent-status flag and setting the draws-background flag are needed for
     * setStatusBarColor to take effect. The layout-fullscreen flag lets content draw behind the
     * now transparent status bar.
     */
    public void handleSystemBarsColor(Integer color)
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(ResourcesCompat.getColor(getResources(), color, null));
    }

    /**
     * Works like handleSystemBarsColor, except the status bar gets the colorBackTop color,
     * resolved from the given activity's resources, and content is not laid out behind it.
     */
    public void handleSystemBarsColor2(Activity context, Integer color)
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ResourcesCompat.getColor(context.getResources(), R.color.colorBackTop, null));
        getWindow().setNavigationBarColor(ResourcesCompat.getColor(getResources(), color, null));
    }

    /**
     * The status bar is made transparent and light with content drawn beneath it. The navigation
     * bar is made transparent but still fits the window, so content stays above it.
     */
    public void transparentSystemBars()
    {
        UltimateBarX.statusBar(this).fitWindow(false).transparent().light(true).apply();
        UltimateBarX.navigationBar(this).fitWindow(true).transparent().light(false).apply();
    }

    @Override
    protected void onResume() {
        // The flag is set before super.onResume, so code running during the super call already
        // sees the activity as live.
        isActivityLive = true;
        super.onResume();

        // Each resumed activity registers itself, so PiccassoUtil always holds the most recently
        // resumed one.
        PiccassoUtil.INSTANCE.setActivity(this);

        // onStop leaves this null, so a resume that follows a stop needs a fresh container.
        if(compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();

        // onPause does not clear the container. After a pause and resume without a stop the old
        // listener is still held, and the size check stops a second listener from being added.
        if(compositeDisposable.size() == 0)
            registerRXBUX();

        // The listener is replaced on every resume, so the activity that resumed most recently
        // handles last-call events.
        QBCallManager.INSTANCE.setOnCallLastCallReceive(new QBCallManager.OnCallLastCallReceive() {
            @Override
            public void showLastCall() {
                // A CallActivity ignores the event. Any other screen makes the pending session the
                // current one before the dialog is shown.
                if(!(BaseActivity.this instanceof CallActivity))
                {
                    BIDWebRtcSessionManager.INSTANCE.setCurrentSession(QBCallManager.INSTANCE.getPendingSession().getSession());
                    showSecondChance();
                }
            }

            @Override
            public void cancelLastCall() {
                bidAudioManagerX.stopFriendInComingCall();
                BIDTokenDialogManager.INSTANCE.hideSecondChanceIncomingCall();
            }
        });

    }

    /**
     * Request code 348 is the one showSecondChance uses when it asks for microphone access. An
     * empty grantResults array, as with a cancelled request, falls through and nothing starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 348)
        {
            // The call starts only if the first result is granted and RECORD_AUDIO is also granted
            // at this moment.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // When this is already a CallActivity, the new instance is started first and then
                // the old one finishes, so only one call screen remains.
                CallActivity.Companion.start(BaseActivity.this, true, false, "showSecondCance onCallAnswered");
                if(BaseActivity.this instanceof CallActivity) {
                    Log.v("SECONDChance", "stop call activity");
                    finish();
                }
            }
        }
    }

    /**
     * Returns without doing anything when no pending session exists. Otherwise it starts the
     * incoming-call sound and shows the dialog, whose callback receives one action string.
     */
    private void showSecondChance()
    {
        CallSessionX pendingSession = QBCallManager.INSTANCE.getPendingSession();
        if(pendingSession == null)
            return;
        bidAudioManagerX.startFriendInComingCall(true);
        BaseActivity activity = BaseActivity.this;
        // requireNonNull throws if the pending session holds no session. The boolean argument
        // tells the dialog whether the conference type is video.
        BIDTokenDialogManager.INSTANCE.incomingSecondChanceCall(getLayoutInflater(), BaseActivity.this, Objects.requireNonNull(pendingSession.getSession()).getConferenceType() == QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO, pendingSession.getUserAvatarUrl(), pendingSession.getPremium(), pendingSession.getUserNickname(), (action) -> {
            // Objects.equals lets a null action match none of the three branches, so that case
            // does nothing.
            if(Objects.equals(action, "ACCEPTED"))
            {
                bidAudioManagerX.stopFriendInComingCall();
                // With microphone access, the caller's avatar, premium flag, nickname and id are
                // handed to CallActivity before it starts. Without it, the permission is requested
                // and onRequestPermissionsResult continues the flow.
                if(ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    CallActivity.Companion.lastCallUserInfo(pendingSession.getUserAvatarUrl(), pendingSession.getPremium(), pendingSession.getUserNickname(), pendingSession.getUserID());
                    CallActivity.Companion.start(activity, true, false, "showSecondCance onCallAnswered");
                    if(activity instanceof CallActivity) {
                        Log.v("SECONDChance", "stop call activity");
                        activity.finish();
                    }
                } else {
                    // Inside this lambda, this refers to the enclosing BaseActivity, so it serves
                    // as the Activity for the permission request.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 348);

                    }else{
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 348);
                    }
                }
            }else if(Objects.equals(action, "REJECTED"))
            {
                bidAudioManagerX.stopFriendInComingCall();
                BIDReporter.INSTANCE.reportSecondChance("lastcall_rejected");
                BIDAppReporter.getInstance().reportSecondChanceCallRejected();
                // With a signed-in user the hang-up carries that user's info from the view model.
                // Otherwise it sends an empty map. Either way a missing session skips the hang-up.
                if(UserViewModel.Companion.getUserX() != null)
                {
                    if(pendingSession.getSession() != null)
                        pendingSession.getSession().hangUp(UserViewModel.Companion.getQBUserByUserX());
                }else
                {
                    if(pendingSession.getSession() != null)
                        pendingSession.getSession().hangUp(new HashMap<String, String>());
                }
            }else if(Objects.equals(action, "BLOCKED"))
            {
                bidAudioManagerX.stopFriendInComingCall();
                // Only a successful block is reported. A failure and the loading updates are
                // ignored.
                apiRepository.blockLastCall(new ResponseListener<Boolean>() {
                    @Override
                    public void onResponseSuccess(Boolean result) {
                        BIDReporter.INSTANCE.reportSecondChance("lastcall_blocked");
                    }

                    @Override
                    public void onResponseFailed(int error, Throwable throwable) {

                    }

                    @Override
                    public void loading(boolean isLoading) {

                    }
                });
            }
        });
    }


    /**
     * Subscribes to EventError on the bus and delivers each event on the main thread to
     * showErrors. The null check covers a call made while the container is torn down.
     */
    private void registerRXBUX() {
        if(compositeDisposable != null)
        compositeDisposable.add(RxBus.INSTANCE.listen(RxEvent.EventError.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RxEvent.EventError>() {
                    @Override
                    public void onNext(RxEvent.EventError eventError) {
                        showErrors(eventError);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Looks up the localized key for the event's error code and compares it with the UNKNOWN
     * marker. The method is public and non-final, so subclasses can override it.
     */
    public void showErrors(RxEvent.EventError eventError)
    {
        String key = BIDLocalization .Companion.error(eventError.getErrorCode(), this);
        if(!key.equals(BIDLocalization.Companion.getUNKNOWN()))
        {
            eventError.getErrorCode();
        }
    }

    @Override
    protected void onPause() {
        // The gold-sku request is disposed on every pause. The bus subscription is kept until
        // onStop.
        super.onPause();
        Log.printActivityLife(name() + " onPause");
        isActivityLive = false;
        apiRepository.disposeAvailableGoldSku();
    }

    /**
     * The cast assumes the application object is a BIDApp. The audio manager and sound pool are
     * set up only after injection, because their getters return injected instances.
     */
    private void injectDependencies() {
                ((BIDApp)getApplicationContext()).getComponent().inject(this);
        getBidAudioManagerX().init();
        getBidSoundManager().initSoundPool();
    }

    /**
     * Reuses the intent that started this activity, so its extras carry over to the new instance.
     */
    public void restartActivity()
    {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    public final void initializeMainActivityFlow() {
        Intent intent = new Intent(this, DemoActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so pressing back from
        // DemoActivity does not return to the login or start screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public final void openMainActivity() {
        // Unlike initializeMainActivityFlow, this pushes DemoActivity on top of the existing
        // stack.
        startActivity(new Intent(this, DemoActivity.class));
    }

    public final void openSplashActivity() {
        startActivity(new Intent(this, StartActivity.class));
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.printActivityLife(name() + " onStop");
        // clear() disposes the bus listener. Setting the field to null makes onResume build a new
        // container and register again.
        if(compositeDisposable != null){
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    public final void openPermission(String permissions) {
        Intent intent = new Intent(this, PermissionActivitity.class);
        // The permissions string is passed through unchanged under the key from
        // Constants.Permission.
        intent.putExtra(Constants.Permission.INSTANCE.getPERMISSION_PARAMS(), permissions);
        startActivity(intent);
    }

    /**
     * The id travels under the key-from extra and the type under the purchased-page extra of
     * SubscribeActivityKT.
     */
    public void openPurchaseKTPage(String id, String type) {
        Intent intent = new Intent(this, SubscribeActivityKT.class);
        intent.putExtra(SubscribeActivityKT.Companion.getKeyFrom(), id);
        intent.putExtra(SubscribeActivityKT.Companion.getKeyPurchasedPage(), type);
        startActivity(intent);
    }

    /**
     * Starts the facebook Login
     */
    public void startFacebookLogin(LoginButton facebookLoginButton) {
        BIDReporter.INSTANCE.reportFBLoginWithoutParameters();
        facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult t) {
                Log.printFacebook(t.toString());
                // The dialog is shown before the token check, and every later branch (no token,
                // server success or failure) dismisses it again.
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
                LoginManager.getInstance().logOut();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Signs in with the current facebook access token, if there is one
     */
    private void facebookLogin() {
        // Without a current token there is nothing to send, so the flow ends here and the dialog
        // is closed.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            dismissProgressDialog();
            return;
        }
        facebookRenretroApi(accessToken);
    }

    /**
     * Signs the user in at the server with the facebook access token
     */
    private void facebookRenretroApi(AccessToken accessToken) {
        // Sends the Facebook token with the app's lang string resource. A response without a user
        // counts as a failed Facebook signup, and the Facebook session is logged out.
        getApi().signWithFacebook(new UserFBData(accessToken.getToken(), getString(R.string.lang)), new ResponseListener<UserResponse>() {
            @Override
            public void onResponseSuccess(UserResponse signResponse) {
                dismissProgressDialog();
                if (signResponse.getUser() == null) {
                    BIDAppReporter.getInstance().reportSignup(BIDAppReporter.BIDRegisterMethod.facebook, false);
                    LoginManager.getInstance().logOut();
                } else {
                    BIDAppReporter.getInstance().reportLoginFacebook(accessToken.getUserId());
                    // The user and token are persisted before handleSuccessfulFBLogin() opens the
                    // main flow.
                    getPersistanceLayer().store(signResponse.getUser(), signResponse.getToken().getValue());
                    handleSuccessfulFBLogin();
                }
            }

            @Override
            public void onResponseFailed(int responseCode, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void loading(boolean isLoading) {
            }
        });
    }

    /**
     * Called when the Facebook login and api call to the server is successful
     */
    protected void handleSuccessfulFBLogin() {
        Log.v("Facebook", "handleSuccessfulFBLogin");
        dismissProgressDialog();
        initializeMainActivityFlow();
    }

    /**
     * Each gold sku is looked up synchronously through bp and stored under that sku. A repeated
     * sku overwrites its earlier entry.
     */
    public void getGoldList(List<GoldSku> goldSkus) {
        for (GoldSku it : goldSkus) {
            SkuDetails details = bp.getPurchaseListingDetails(it.getSku());
            availableGolds.put(it.getSku(), details);
        }
    }

    public SkuDetails getProduct(String sku) {
        return bp.getPurchaseListingDetails(sku);
    }

    /**
     * The id must already be a key in availableGolds. A missing key or a null bp ends in the
     * NullPointerException catch, which only logs. The isInitialized and one-time-purchase checks
     * only log. The existing purchase of the product is consumed, and then a new purchase flow is
     * started for it.
     */
    public void purchaseWithConsumable(String id) {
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

    /* Purchase*/
    public void goToInAppPurchase(InAppPurchaseType inAppPurchaseType) {
        Intent intent = new Intent(this, InAppPurchaseActivity.class);
        intent.putExtra("InAppPurchaseType", inAppPurchaseType);
        startActivity(intent);

    }

    /*******************************************************************************************************************************************
     *
     * Utils
     ******************************************************************************************************************************************/
    public void showToast(String m)
    {
    }

    /**
     * Any exception thrown while creating or showing the dialog is swallowed, so calling this from
     * a screen that cannot show dialogs does not crash.
     */
    protected void showProgressDialog()
    {
        try{
            if(progressDialog == null)
                progressDialog = BIDUtil.getInstance().createProgressDialog(this);
            progressDialog.show();
        }catch (Exception e){

        }
    }

    protected void dismissProgressDialog()
    {
        try{
            if(progressDialog != null)
                progressDialog.dismiss();
        }catch (Exception e){

        }
    }

    public void subscribe(String subscriptionID)
    {
    }



    @Override
    protected void onDestroy() {
        // Only DemoActivity releases PlaystoreManager. Each activity releases its own bp, and this
        // happens before super.onDestroy.
        if(this instanceof DemoActivity)
            PlaystoreManager.INSTANCE.release();
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
        Log.printActivityLife(name() +" onDestroy");
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results are forwarded only in StartActivity, which matches where the login
        // button callback is expected to fire.
        if (this instanceof StartActivity)
               callbackManager.onActivityResult(requestCode, resultCode, data);
        // PlaystoreManager gets the first chance at the result. super receives it only when
        // PlaystoreManager reports it unhandled.
        if (!PlaystoreManager.INSTANCE.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void initializeBilling() {
        // PlaystoreManager is initialized on every call, but the BillingProcessor is created only
        // once because of the null check below.
        PlaystoreManager.INSTANCE.init(this,  InAppPurchaseManager.getInstance().getApiKeyFromCPP(), getApi());
        if (bp == null) {
            Log.printGold("initializeBilling");
            bp = new BillingProcessor(this, InAppPurchaseManager.getInstance().getApiKeyFromCPP(), this);
            // When the billing service is unavailable, the message goes to showToast, and
            // initialize() is still called.
            if (!BillingProcessor.isIabServiceAvailable(this)) {
                showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
            }
            bp.initialize();
        }
    }

    @Override
    public void onBillingInitialized() {
        Log.printGold("onBillingInitialized");
        Log.printIAP("onBillingInitialized");
       /*
        * Called when BillingProcessor was initialized and it's ready to purchase
        */


        onInAppBillingInitialized();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        try{
        // Product IDs with the "renretro" prefix are gold items sent for verification.
        // "com.renretro" IDs only get logged. The two prefixes don't overlap, so the order of the
        // checks doesn't matter.
        if(productId.startsWith("renretro"))
        {
            BIDReporter.INSTANCE.reportGoldForLogDna("gold_" + productId);
            // A null details fails this check, and the IllegalArgumentException catch below ends
            // the method quietly.
            Asserts.checkNotNull(details, "detail is not null");

            // The server's answer comes back as a GoldPurchase event on RxBus, sent by verifyGold.
            verifyGold(new VerifyGoldRequest(details.purchaseInfo.responseData, details.purchaseInfo.signature, "GOOGLE"));
            return;
        }
        if(productId.startsWith("com.renretro"))
        {
            Asserts.checkNotNull(details, "object was null");
            Log.printGold("onProductPurchased: " + productId + " : " + details.toString());
            Log.printGold(details.purchaseInfo.responseData + " " + details.purchaseInfo.signature + " " + details.purchaseInfo.purchaseData.toString());
            Log.printIAP("onProductPurchased: " + productId + " " + details.toString());
        }
        }catch (IllegalArgumentException e)
        {
        }
    }




    @Override
    public void onBillingError(int errorCode, Throwable e) {
        // The catch covers a null throwable, whose getLocalizedMessage call would otherwise throw.
        try{
        Log.printGold("onBillingError: " + String.valueOf(errorCode) + " : " + e.getLocalizedMessage());
        Log.printIAP("onBillingError: " + String.valueOf(errorCode) + " " + e.getLocalizedMessage());
    }catch (NullPointerException c){

    }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.printGold("onPurchaseHistoryRestored");
        Log.printIAP("onPurchaseHistoryRestored");
    }




    /**
     * Called when BillingProcessor was initialized and it's ready to purchase
     */
    protected void onInAppBillingInitialized() {
        Log.printGold("onPurchaseHistoryRestored");
        getAvailablePurchaseItems();
    }


    public void getAvailablePurchaseItems() {
        // Each call subscribes again, and each subscription makes a new getSku request on the io
        // scheduler. Results arrive on the main thread.
        skuResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SkuResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SkuResponse skuResponse) {
                Log.printIAP(skuResponse.toString());
                // Each active sku fills one slot: bestPrice goes to fit, otherwise bestValue goes
                // to popular, otherwise regular. A sku with both flags counts only as fit, and a
                // later sku of the same kind replaces an earlier one. Inactive skus are skipped
                // here but still end up in setAllSkus.
                for (SkuResponse.Sku s : skuResponse.skus) {
                    if (s.isActive) {
                        if (s.bestPrice) {
                            InAppPurchaseManager.getInstance().setFitSku(s);
                        } else if (s.bestValue) {
                            InAppPurchaseManager.getInstance().setPopularSku(s);
                        } else {
                            InAppPurchaseManager.getInstance().setRegularSku(s);
                        }
                    }
                }
                InAppPurchaseManager.getInstance().setAllSkus(skuResponse.skus);

            }

            @Override
            public void onError(Throwable e) {
                Log.printIAP("getAvailablePurchaseItems: onError: " + e.toString());
            }
        });
        // This log runs right after subscribing, before the server response arrives.
        Log.printGold("getCurrentList");
    }


    /**
     * Once availableProducts holds anything the method returns at once, so the queries run only
     * until the first subscription results arrive. Null ids are dropped: for example ("a", null,
     * "b") queries ["a", "b"]. The same list is then queried as subscriptions and as one-time
     * products.
     */
    public void getItemList(String ...purchases) {
        if (availableProducts != null) {
            if (availableProducts.size() != 0)
                return;
        }
        ArrayList<String> lst = new ArrayList<>();
        for (String s : purchases)
            if (s != null)
                lst.add(s);
            bp.getSubscriptionsListingDetailsAsync(lst, new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(List<SkuDetails> products) {
                    if (products != null) {
                        for (SkuDetails s : products) {
                            Log.printIAP("LOGSubs" + s.productId);
                            String productLocalePrice = s.priceText;
                            String productId = s.productId;
                            // Subscription details go both into this class's static map and into
                            // InAppPurchaseManager's, keyed by product id.
                            availableProducts.put(productId, s);
                            InAppPurchaseManager.availableProducts.put(productId, s);

                        }
                    }
                }

                @Override
                public void onSkuDetailsError(String error) {
                }
            });
            bp.getPurchaseListingDetailsAsync(lst, new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(List<SkuDetails> products) {
                    if (products != null) {
                        for (SkuDetails s : products) {
                            Log.printIAP("LOGSubs" + s.productId);
                            String productLocalePrice = s.priceText;
                            String productId = s.productId;
                            // One-time product details go to the lifetime maps instead, keyed the
                            // same way.
                            lifeTimeProdcuts.put(productId, s);
                            InAppPurchaseManager.lifeTimeProdcut.put(productId, s);

                        }
                    }
                }

                @Override
                public void onSkuDetailsError(String error) {
                }
            });
    }


    /**
     * Scans InAppPurchaseManager's skus in order on the io thread and emits the first one that has
     * subscription transaction details. If none has details nothing is emitted, and no
     * verification runs.
     */
    public void checkPreviousSubscriptions() {

        Log.printIAP("checkPreviousSubscriptions");
        // emits the first known sku that has subscription transaction details
        Single.create((SingleEmitter<TransactionDetails> emitter) -> {
            for (SkuResponse.Sku s : InAppPurchaseManager.getInstance().getSkus()) {
                TransactionDetails transactionDetails = bp.getSubscriptionTransactionDetails(s.sku);
                if (transactionDetails != null) {
                    Log.printIAP(LOG_TAG_VERIFY + " " + s.sku + " "  + transactionDetails.toString());
                    emitter.onSuccess(transactionDetails);
                    break;
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TransactionDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(TransactionDetails transactionDetails) {
                        if (transactionDetails != null) {
                            Log.printIAP(LOG_TAG + " transactionDetailsObservable:" + transactionDetails.toString());
                            // A null listener is passed, so nobody is told when verification
                            // finishes.
                            verifySubscriptionFromServer(transactionDetails, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.printIAP(LOG_TAG + " onError:" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Starts the Play purchase flow for the sku on this activity. The result comes back through
     * onProductPurchased.
     */
    public void purchase(String sku)
    {
        JSONObject object = null;
        String userID = "";
        try {
            object = new JSONObject();
            userID = persistanceLayer.storedValue("USERID");
            object.put("userId", userID);
            bp.purchase(this, sku);

        } catch (JSONException e) {
            Log.printGold(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    /**
     * The purchase data and signature are sent with type "GOOGLE". A null transactionDetails sends
     * a request with only the type set. The listener, which may be null, is called after both
     * success and failure, so callers can continue either way.
     */
    protected void verifySubscriptionFromServer(TransactionDetails transactionDetails, BaseActivity.VerificationListener listener) {
        Log.printIAP("verifySubscriptionFromServer");
        if (transactionDetails != null) {
            Log.printIAP(LOG_TAG_VERIFY + " verifySubscriptionFromServer");
            final VerifySubscriptionRequest b = new VerifySubscriptionRequest();
            b.data = transactionDetails.purchaseInfo.responseData;
            b.signature = transactionDetails.purchaseInfo.signature;
            b.type = "GOOGLE";
            Log.printIAP(b.toString());
            getApi().verySubscription(b, new ResponseListener<VerifySubscriptionResponse>() {
                @Override
                public void onResponseSuccess(VerifySubscriptionResponse verifySubscriptionResponse) {
                    // The response's user must be non-null here, because it is dereferenced both
                    // for the log and in updatePremium.
                    Log.printIAP("verifySubscriptionFromServer verified" + verifySubscriptionResponse.getUser().toString());
                    onPurchasedVerified(verifySubscriptionResponse);
                    updatePremium(verifySubscriptionResponse.getUser());
                    if (listener != null)
                        listener.onSubscriptionValidationComplete();
                }

                @Override
                public void onResponseFailed(int reason, Throwable throwable) {
                    Log.printIAP("Subscription verySubscription onResponseFailed"  + reason + " " + throwable.getMessage());
                    if (listener != null)
                        listener.onSubscriptionValidationComplete();
                }

                @Override
                public void loading(boolean isLoading) {
                }
            });
        } else {
            Log.printIAP(LOG_TAG_VERIFY + " Else verifySubscriptionFromServer");
            final VerifySubscriptionRequest b1 = new VerifySubscriptionRequest();
            b1.type = "GOOGLE";
            getApi().verySubscription(b1, new ResponseListener<VerifySubscriptionResponse>() {
                @Override
                public void onResponseSuccess(VerifySubscriptionResponse verifySubscriptionResponse) {
                    Log.printIAP("Subscription else onResponseSuccess");
                    onPurchasedVerified(verifySubscriptionResponse);
                    updatePremium(verifySubscriptionResponse.getUser());
                    if (listener != null)
                        listener.onSubscriptionValidationComplete();
                }

                @Override
                public void onResponseFailed(int reason, Throwable throwable) {
                    Log.printIAP("Subscription else onResponseFailed: " + throwable.getLocalizedMessage());
                    if (listener != null)
                        listener.onSubscriptionValidationComplete();
                }

                @Override
                public void loading(boolean isLoading) {
                }
            });
        }
    }

    private void onPurchasedVerified(VerifySubscriptionResponse verifySubscriptionResponse) {
        Log.printIAP(verifySubscriptionResponse.toString());
    }

    /**
     * Called once per verification request, whatever the outcome, so it signals completion rather
     * than success.
     */
    public interface VerificationListener {
        void onSubscriptionValidationComplete();
    }

    /**
     * A null Boolean would throw during unboxing. Nothing is set up unless the flag is true.
     */
    public void initBee(Boolean BEE_ENABLED)
    {
        if(BEE_ENABLED) {
            Bee.init(this)
                    .setBeeSize(100)
                    .setBeePosition(17)
                    .setBeeMargin(0, 0, 0, 400)
                    .inject(BeeCongif.class);
        }
    }

    private void updatePremium(User user) {

        Log.v("USER", "user." + user.getVoiceUsername() +  " " + user.getVoipID());
    }

    /**
     * Exactly one GoldPurchase event is published per request: the server's boolean on success and
     * false on failure. Subscribers therefore always learn the outcome.
     */
    private void verifyGold(VerifyGoldRequest verifyGoldRequest) {
        apiRepository.verifyGoldPurchase(verifyGoldRequest, new ResponseListener<Boolean>() {
            @Override
            public void onResponseSuccess(Boolean b) {
                RxBus.INSTANCE.publish(new RxEvent.GoldPurchase(b));
            }

            @Override
            public void onResponseFailed(int responseCode, Throwable throwable) {
                RxBus.INSTANCE.publish(new RxEvent.GoldPurchase(false));
            }

            @Override
            public void loading(boolean b) {
            }
        });
    }

    /**
     * Returns the runtime subclass name, for example "DemoActivity", which the lifecycle log lines
     * use.
     */
    public String name()
    {
        return getClass().getSimpleName();
    }


    public ApiRepository getApi() {
        return apiRepository;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public BIDAudioManagerX getBidAudioManagerX() {
        return bidAudioManagerX;
    }

    public BIDDialogPlusManager getBidDialogPlusManager() {
        return bidDialogPlusManager;
    }

    public BIDSoundManager getBidSoundManager() {
        return bidSoundManager;
    }

    public BillingProcessor getBp() {
        return bp;
    }

    public BIDPersistanceLayer getPersistanceLayer() {
        return persistanceLayer;
    }

    public BIDPersistanceLayer2 getPersistanceLayer2() {return persistanceLayer2; }


    /**
     * The Single is cold: the lambda runs on each subscription, not at field initialization, so
     * getApi() is read after injection. It turns getSku's callback into a single success or error.
     */
    Single<SkuResponse> skuResponseObservable = Single.create(subscriber -> {
        getApi().getSku(new ResponseListener<SkuResponse>() {
            @Override
            public void onResponseSuccess(SkuResponse skuResponse) {
                subscriber.onSuccess(skuResponse);
            }

            @Override
            public void onResponseFailed(int i, Throwable throwable) {
                subscriber.onError(throwable);
                Log.v("Subscription", "getSku onResponseFailed:" + i + ":" + throwable.getMessage());
            }

            @Override
            public void loading(boolean isLoading) {
            }
        });

    });
}
