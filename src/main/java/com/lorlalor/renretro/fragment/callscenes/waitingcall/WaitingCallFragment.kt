package com.lorlalor.renretro.fragment.callscenes.waitingcall

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.DemoActivity
import com.lorlalor.renretro.activity.IChangeTab
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.extentions.hide
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.shake
import com.lorlalor.renretro.extentions.setTextSize
import com.lorlalor.renretro.model.user.Score
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.BIDMainChannelView
import com.lorlalor.renretro.ui.BIDProgressBar
import com.lorlalor.renretro.ui.BIDRewardedButton
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.AppConfigObj
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserAmount
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.pablo.LuaCallService
import com.skyfishjy.library.RippleBackground

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

class WaitingCallFragment : BaseFragment(), WaitingCallContractInterface.View {

    lateinit var iChangeTab: IChangeTab
    lateinit var rootView: View
    lateinit var userViewModel: UserViewModel
    private var scaleDownObservable: Observable<Unit>? = null
    private var busStation: Disposable? = null
    private var scaleUpObservable: Observable<Unit>? = null
    private var scaleUpFastAnimationObservable: Observable<Unit>? = null
    private var phoneImageRotateLeftAnimation: Observable<Unit>? = null
    private var phoneImageRotateRightAnimation: Observable<Unit>? = null
    private var compositeObservable: Observable<Unit>? = null
    private var compositePhoneAnimationObservable: Observable<Unit>? = null
    private var isSpeaker: Boolean = false
    var presenter: WaitingCallPresenter? = null
    private var timer8secondPopup: Disposable? = null

    var navigationViewController: NavigationViewController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both IChangeTab and NavigationViewController. Otherwise
        // these casts throw ClassCastException on attach.
        iChangeTab = context as IChangeTab
        navigationViewController = context as NavigationViewController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_waiting_call, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        BIDUtil.changeStatusBarColor(R.color.dodger_blue, baseContext)
        // lastStatus lives in the companion, so it survives this fragment being destroyed and
        // recreated. Once the switch sets it to Message, every later onViewCreated jumps straight
        // to the message screen until something sets it back to Call.
        when (lastStatus) {

            Page.Call -> {
                //Add Presenter
                presenter = WaitingCallPresenter(
                    this,
                    baseContext.persistanceLayer,
                    getCallService(),
                    baseContext.globalsX,
                    qbCallManagerKt(),
                    baseContext.api
                )

                presenter?.fecthUser()
                // Any toggle, on or off, leaves the call page. The new page is recorded before
                // navigating so that a recreated fragment follows the same branch.
                requireView().findViewById<SwitchCompat>(R.id.switchx)
                    .setOnCheckedChangeListener { _, _ ->
                        lastStatus = Page.Message
                        findNavController().navigate(R.id.action_waitingCallFragment_to_waitingMessageFragment2)
                    }

                RxBus.listen(RxEvent.EventWaitingCall::class.java)
                    .subscribe(object : Observer<RxEvent.EventWaitingCall> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: RxEvent.EventWaitingCall) {
                            Log.v("UPPDATE", t.toString())
                            presenter?.fecthUser()
                        }

                        override fun onError(e: Throwable) {

                        }

                    })

                userViewModel.userLiveData.observe(this, androidx.lifecycle.Observer {
                    Log.printUserView("WAIT: $it")
                    it.channel?.let {
                        requireView().findViewById<BIDMainChannelView>(R.id.channelView).setChannel(it)
                    }
                })
            }

            Page.Message -> {

                findNavController().navigate(R.id.action_waitingCallFragment_to_waitingMessageFragment2)

            }
        }


    }


    override fun onResume() {
        super.onResume()
        Log.printLua("OnResume: ${UserObject.getCurrentStateX()}")
        // When the user state is already OUTGOING, resuming this screen forwards to the outgoing
        // call screen instead of staying here.
        if (UserObject.getCurrentStateX() == Constants.FragmentState.OUTGOING) {
            Log.printNavigation("stack not empyt")
            goToOutgoing()
        }
        UserObject.getUser()?.let { user ->
            navigationViewController?.show("WaitingCall")
            setUser(user)
            checkRewarded(user)
        }
        userViewModel.getUser()
        baseContext.audioHandler.stopBusyBeepSound(baseContext)
    }

    private fun checkRewarded(user: User) {
        // Runs 400 ms later, so each guard must hold at that moment. The host must still be a
        // DemoActivity with a non-null prinerelUtil, and the view must still exist before
        // requireView() is called.
        Handler().postDelayed({
            if (baseContext !is DemoActivity) return@postDelayed
            if ((baseContext as DemoActivity).prinerelUtil == null) return@postDelayed
            if (!isFragmentLive || lastStatus != Page.Call) return@postDelayed
            // A null prinerelUtil at this point counts as "not ready", so the badge is hidden.
            val it = (baseContext as DemoActivity).prinerelUtil?.isRewardedReady(user) ?: false
            if (it) {
                requireView().findViewById<BIDRewardedButton>(R.id.rewardedButton).showBadge()
            } else {
                requireView().findViewById<BIDRewardedButton>(R.id.rewardedButton).hideBadge()
            }
        }, 400)
    }

    enum class Page {
        Call, Message
    }

    fun isSpeaker(): Boolean {
        return isSpeaker
    }

    fun setSpeaker(speaker: Boolean) {
        isSpeaker = speaker
    }

    override fun initView() {

        requireView().findViewById<CardView>(R.id.viewCallCenter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                navigationViewController?.hide("viewCallCenter")
                // The navigation bar is hidden first, and the connection check waits 200 ms.
                // Without a chat connection, the outgoing screen is opened and the login service
                // is restarted.
                Handler().postDelayed({
                    if (!isFragmentLive || lastStatus != Page.Call) return@postDelayed
                    if (qbCallManagerKt().isChatConnected()) {
                        presenter?.centerViewClicked()
                    } else {
                        goToOutgoing()

                        (baseContext as DemoActivity).restartLoginService()
                    }
                }, 200)

            }
        })
        createAnimationObservables()
        requireView().findViewById<ImageView>(R.id.imgCall).setImageResource(R.drawable.phone_blue_waiting_call)
        requireView().findViewById<ImageView>(R.id.imgCall).rotation = 0f
        requireView().findViewById<TextView>(R.id.txCall).text = baseContext.getString(R.string.call)
        requireView().findViewById<TextView>(R.id.txCall).setTextColor(baseContext.resources.getColor(R.color.dodger_blue))
        requireView().findViewById<RippleBackground>(R.id.pulseViewBlue).show()
        baseContext.audioHandler.stopCallEndingEffects(baseContext)
        requireView().findViewById<RippleBackground>(R.id.pulseViewBlue).startRippleAnimation()

        requireView().findViewById<LinearLayout>(R.id.lytProgress).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Log.printDesign("lytProgress Click")
                presenter?.showLevelFragment()
            }
        })

        requireView().findViewById<BIDRewardedButton>(R.id.rewardedButton)?.setClickListener(object :
            BIDRewardedButton.BIDRewardedButtonListener {
            override fun onClick() {
                Log.printReward("Click Button")
                BIDAppReporter.getInstance().adRewareded("CallTabFragment")
                (baseContext as DemoActivity).rewardedVideo()
            }
        })

        requireView().findViewById<BIDMainChannelView>(R.id.channelView).setOnClickListener(object :
            BIDMainChannelView.OnClick {
            override fun click() {
                presenter?.clickChannelView()
            }
        })

        requireView().findViewById<LinearLayout>(R.id.lytPlus).let {
            it?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    BIDReporter.reportPlusFromHomePage()
                    baseContext.openPurchaseKTPage(
                        "WaitingCall",
                        SubscribeActivityKT.subs
                    )
                }
            })
        }

        // With second chance unavailable, the entry is removed from layout (gone) rather than just
        // made invisible.
        if (Constants.isSecondChanceAvailable) {
            requireView().findViewById<LinearLayout>(R.id.secondChance).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    BIDReporter.reportSecondChance("LastCallFromMainScreen_clicked")
                    iChangeTab.changeTabSecondChance("initiateLastCallFromMainScreen")
                }
            })
        } else {
            requireView().findViewById<LinearLayout>(R.id.secondChance).gone()
        }


        requireView().findViewById<LinearLayout>(R.id.containerLimits)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    BIDReporter.reportShowCoins("MainGoldButton")
                    baseContext.openPurchaseKTPage(
                        "WaitingCall-Gold",
                        SubscribeActivityKT.token
                    )
                }
            })
        // The constant is in seconds and is multiplied to milliseconds; a value of N gives N *
        // 1000 ms. The timer ticks on the io scheduler, but the popup is built on the main thread
        // because it touches views.
        timer8secondPopup =
            Observable.timer(Constants.Pablo.INIT_EIGHT_TIMEOUT * 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    // The timer can fire after the user has moved to the message page or the view
                    // is gone, so the popup is skipped then.
                    if (!isFragmentLive || lastStatus != Page.Call) return@Consumer
                    open8Popup()
                }, Consumer<Throwable> {
                    Log.print("Error")
                })


        RxBus.listen(RxEvent.EventSubscriptionPageClose::class.java)
            .subscribe(object : Observer<RxEvent.EventSubscriptionPageClose> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Only this subscription's Disposable is kept. onStop disposes it.
                    busStation = d
                }

                override fun onNext(t: RxEvent.EventSubscriptionPageClose) {
                    Log.printDesign("waitingcall: $t")
                    // The subscription page can close after this view is destroyed. requireView()
                    // would throw then.
                    if (!isFragmentLive) return
                    requireView().findViewById<LinearLayout>(R.id.lytPlus)?.isEnabled = true
                }

                override fun onError(e: Throwable) {
                    Log.printDesign("waitingcall: error $e")
                }
            })

        // The shakes are staggered: channel view at 1 s, sale banner at 3 s, center view at 5 s.
        // Each one checks that the view is still alive and the page is still Call.
        Handler().postDelayed({
            if (!isFragmentLive || lastStatus != Page.Call) return@postDelayed
            requireView().findViewById<BIDMainChannelView>(R.id.channelView).shake()
        }, 1000)

        Handler().postDelayed({
            if (!isFragmentLive || lastStatus != Page.Call) return@postDelayed
            requireView().findViewById<RelativeLayout>(R.id.centerView).shake()
        }, 5000)

        Log.printMOVE("Promotion: ${java.lang.Boolean.parseBoolean(AppConfigObj.getConfig("show_campain_call_screen"))}")
        // parseBoolean returns false for null or for any text other than "true" (case ignored). A
        // missing config key therefore hides the sale banner even when a promotion is active.
        if (AppConfigObj.getPromotion() && java.lang.Boolean.parseBoolean(
                AppConfigObj.getConfig(
                    "show_campain_call_screen"
                )
            )
        ) {
            requireView().findViewById<FrameLayout>(R.id.container_sale).show()

            requireView().findViewById<FrameLayout>(R.id.container_sale)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        baseContext.openPurchaseKTPage(
                            "GoldSale",
                            SubscribeActivityKT.token
                        )
                    }
                })

            Handler().postDelayed({
                if (!isFragmentLive || lastStatus != Page.Call) return@postDelayed
                requireView().findViewById<FrameLayout>(R.id.container_sale).shake()
            }, 3000)
        } else {
            requireView().findViewById<FrameLayout>(R.id.container_sale).hide()
        }

        // Events are delivered on the main thread, because goToOutgoing navigates.
        RxBus.listen(RxEvent.EventSecondChanceWaitingToOutgoing::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BIDObserver<RxEvent.EventSecondChanceWaitingToOutgoing>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: RxEvent.EventSecondChanceWaitingToOutgoing) {
                    super.onNext(t)
                    goToOutgoing()
                }
            })


    }

    override fun setRewardedButton(limit: User.Limit) {
        Log.printReward("setRewardedButton f: ${limit.availableFriendRequest} / d: ${limit.availableDoubleCall}")
        requireView().findViewById<BIDRewardedButton>(R.id.rewardedButton).show()
    }


    private fun createAnimationObservables() {
        // Scale down animation
        scaleDownObservable = Observable.create {
            if (requireView().findViewById<CardView>(R.id.viewCallCenter) == null)
                return@create
            // ViewPropertyAnimator starts on its own on the next frame, so no start() call is
            // needed here.
            requireView().findViewById<CardView>(R.id.viewCallCenter).animate().scaleX(0.7f).scaleY(0.7f)
                .setDuration(1500)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        if (null != it && requireView().findViewById<CardView>(R.id.viewCallCenter) != null)
                            it.onComplete()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
        }

        scaleUpFastAnimationObservable = Observable.create {
            if (requireView().findViewById<CardView>(R.id.viewCallCenter) == null)
                return@create
            requireView().findViewById<CardView>(R.id.viewCallCenter).animate().scaleX(1.0f).scaleY(1.0f)
                .setDuration(500)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        it.onComplete()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
        }
        // Scale normal animation
        scaleUpObservable = Observable.create {
            requireView().findViewById<CardView>(R.id.viewCallCenter).animate().scaleX(1.0f).scaleY(1.0f)
                .setDuration(1500)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        if (null != it && requireView().findViewById<CardView>(R.id.viewCallCenter) != null)
                            it.onComplete()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
        }

        // The phone rocks between -5 and +5 degrees at 50 ms per step, so one left/right cycle
        // takes 100 ms.
        phoneImageRotateRightAnimation = Observable.create { subscriber ->
            requireView().findViewById<ImageView>(R.id.imgCall).animate().rotation(5.0f)
                .setDuration(50)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        subscriber.onComplete()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                }).start()

        }

        phoneImageRotateLeftAnimation = Observable.create { subscriber ->
            if (requireView().findViewById<ImageView>(R.id.imgCall) == null)
                return@create
            requireView().findViewById<ImageView>(R.id.imgCall).animate().rotation(-5.0f)
                .setDuration(50)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        subscriber.onComplete()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                }).start()
        }
        // Neither composite is subscribed in this method. Building them starts no animation.
        compositeObservable = Observable.concat(scaleDownObservable, scaleUpObservable).repeat()

        compositePhoneAnimationObservable =
            Observable.concat(phoneImageRotateLeftAnimation, phoneImageRotateRightAnimation).repeat()

    }

    private fun open8Popup() {
        val prompt1 = MaterialTapTargetPrompt.Builder(baseContext)
            .setTarget(com.elratec.renretro.R.id.centerView)
            .setBackgroundColour(resources.getColor(R.color.black_transparent))
            .setPrimaryTextColour(resources.getColor(R.color.white))
            .setPrimaryTextSize(resources.getDimension((R.dimen.text_size_2)))
            .setFocalPadding(R.dimen.centercall)
            .setSecondaryText(R.string.toConnectSomeTabHere)
            .setPromptStateChangeListener { prompt, state ->

            }
        // The prompt appears only when tab index 2 is selected, the background stack is empty and
        // the onboarding flag is still true.
        if (baseContext.getSelectedTabIndex() == 2) {
            if (baseContext.getBackgroundStack() == 0 && Constants.isCallOnBoarding8Second) {
                // The flag is cleared before showing. Later timers then skip the prompt for as
                // long as the flag stays false.
                Constants.isCallOnBoarding8Second = false
                prompt1.show()
            }
        }
    }

    override fun setScore(score: Score) {
        // Posted to the UI thread, so callers on any thread may use it.
        baseContext.runOnUiThread {
            (requireView().findViewById<BIDProgressBar>(R.id.viewProgressBar))?.setData(score)
        }
    }

    override fun isFragmentLive(): Boolean {
        return isFragmentLive
    }

    override fun setUser(user: User) {
        baseContext.runOnUiThread {

            // Values come from UserObject.getUser(), not from the argument. When that returns
            // null, the views stay as they were.
            UserObject.getUser()?.run {
                this.channel?.let {
                    requireView().findViewById<BIDMainChannelView>(R.id.channelView).setChannel(
                        it
                    )
                }
                requireView().findViewById<AppCompatTextView>(R.id.limit_add_friend).text =
                    this.limits.availableFriendRequest.toString()
                requireView().findViewById<AppCompatTextView>(R.id.limit_add_doubletime).text =
                    this.limits.availableDoubleCall.toString()
                setGoldAmount()
                setRewardedButton(this.limits)
            }

        }


    }

    override fun openLevelFragment(level: String, id: String) {
        Log.printLevel("level: $level , id: $id")
        val controller = findNavController()
        // Navigating only while this fragment is the current destination stops a second call from
        // firing the action from another screen.
        if (controller.currentDestination?.id == R.id.waitingCallFragment) {
            val action = WaitingCallFragmentDirections.actionWaitingCallFragmentToLevelFragment()
            // level must be decimal integer text; otherwise parseInt throws NumberFormatException.
            action.setLevel(Integer.parseInt(level))
            controller.navigate(action)
        }
    }

    private fun setGoldAmount() {
        val amount = UserAmount.getAmount()
        requireView().findViewById<AppCompatTextView>(R.id.limit_gold).text = amount.toString()
        // Amounts above 1000, e.g. 1500, get text size 12. Amounts of 1000 or less keep the size
        // from the layout.
        if (amount > 1000) {
            requireView().findViewById<AppCompatTextView>(R.id.limit_gold).setTextSize(12)
        } else if (amount > 1000) {
            requireView().findViewById<AppCompatTextView>(R.id.limit_gold).setTextSize(10)
        }
    }

    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext)
    }

    private fun getCallService(): LuaCallService {
        // Throws when the activity has no call service yet. The presenter is then not created and
        // onViewCreated fails.
        return (baseContext as DemoActivity).callServiceUtil ?: throw java.lang.NullPointerException()
    }


    override fun checkPermission(): Boolean {
        // Returns true when RECORD_AUDIO is NOT granted, meaning the permission still has to be
        // requested.
        return ContextCompat.checkSelfPermission(
            this.baseContext,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED

    }

    override fun showPermissonDialog() {
        this.baseContext.openPermission(Constants.Permission.PERMISSION_MICROPHONE)
    }

    override fun clickChannel() {
        // Switching tabs touches views, so it is posted to the UI thread.
        this.baseContext.runOnUiThread {
            iChangeTab.changeTabAt(1)
        }
    }

    override fun goToOutgoing() {

        // findNavController throws IllegalStateException when no NavController is found. navigate
        // throws IllegalArgumentException for an action unknown from the current destination. Both
        // are logged and reported rather than crashing.
        try {
            val controller = findNavController()
            if (controller.currentDestination?.id == R.id.waitingCallFragment) {
                val action = WaitingCallFragmentDirections.actionWaitingCallFragmentToOutgoingCallFragment()
                // Marks the outgoing screen as not an active call.
                action.setIsActiveCall(false)
                this.findNavController().navigate(action)
            }
        } catch (illegal1: java.lang.IllegalStateException) {
            Log.printLua("${illegal1.localizedMessage}")
            BIDReporter.logException("WaitingCallClick", illegal1.localizedMessage)
        } catch (illegal2: java.lang.IllegalArgumentException) {
            Log.printLua("${illegal2.localizedMessage}")
            BIDReporter.logException("WaitingCallClick", illegal2.localizedMessage)
        }


    }

    override fun stateChanger(state: Constants.FragmentState) {

    }

    override fun onStop() {
        super.onStop()
        // Disposing the timer here keeps the popup from opening after the fragment stops. A new
        // timer is created the next time initView runs.
        if (timer8secondPopup != null && !timer8secondPopup!!.isDisposed) {
            timer8secondPopup?.dispose()
        }

        if (busStation != null && !busStation!!.isDisposed) {
            busStation?.dispose()
        }
        // The presenter is told about teardown on every stop, not only on destroy.
        presenter?.destroyFragment()
    }


    override fun getIndex(): Int {
        return 1242
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    companion object {
        /**
         * Shared by every instance of this fragment. It decides which branch onViewCreated takes,
         * and the delayed callbacks check it so they do nothing once the page has changed.
         */
        var lastStatus: Page = Page.Call
    }

}
