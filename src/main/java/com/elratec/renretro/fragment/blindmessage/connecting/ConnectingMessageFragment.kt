/*
 * Shows a waiting screen while a blind-message partner is found, then the matched profile with
 * accept and reject buttons. onViewCreated registers a BlindMessageManager listener; its
 * showProfile callback cancels a 15-second timeout and starts an acceptance countdown. When that
 * countdown ends, the view model fetches a ticket, and the ticket observer opens either the chat
 * screen or the "everyone busy" screen. Reject results, max-count errors and the timeout leave the
 * screen on their own paths. The listener is unregistered in onDestroyView, and both timers are
 * cancelled in onDestroy.
 */
package com.elratec.renretro.fragment.blindmessage.connecting

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.renretro.biduilibrary.models.blindmessage.socket.UserProfile
import com.renretro.biduilibrary.models.user.Channel
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.main.NavigationViewController
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentConnectionMessageBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.isPassCallActive
import com.elratec.renretro.extentions.overlayColor
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setMarginTop
import com.elratec.renretro.extentions.setOnSingleClickListener
import com.elratec.renretro.extentions.show
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BlindMessageManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class ConnectingMessageFragment: BaseFragment() {
    private var _binding: FragmentConnectionMessageBinding? = null
    lateinit var userViewModel: UserViewModel
    lateinit var disposableEventRejectChatEvent: Disposable
    lateinit var navigationViewController: NavigationViewController
    var navController: NavController? = null
    val isRejected = AtomicBoolean(false)
    val isRejectedToMe = AtomicBoolean(false)
    lateinit var connectingMessageViewModel: ConnectingMessageViewModel
    private val binding get() = _binding

    lateinit var iChangeTab: IChangeTab

    /**
     * Timeout for getting a match, started at the end of onViewCreated. showxProfile cancels it;
     * if it is not cancelled, its finish opens the busy screen.
     */
    var timeoutCountDownTimer : CountDownTimer? = null
    /**
     * Acceptance countdown created anew for each shown profile; its finish triggers the ticket
     * fetch.
     */
    var countDownTimer : CountDownTimer? = null
    private var messageLogicListener: BlindMessageManager.MessageLogicListener? = null
    /**
     * Reset to false each time a profile is shown and set true by the accept button; while true,
     * ticks stop rewriting the remaining-time text.
     */
    var isAcceptClick = false

    var isPremium = false
    /**
     * Copied from the loaded user in updateUser and read by showxProfile to pick the reject
     * caption; -1 until the user arrives, which sends a premium user to the "rejects left" branch.
     */
    var userRejectLimit = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host activity implements
        // NavigationViewController and IChangeTab.
        navigationViewController = context as NavigationViewController
        iChangeTab  = context as IChangeTab

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConnectionMessageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseContext.handleSystemBarsColor(R.color.dodger_blue_light)
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)).get(
            UserViewModel::class.java)
        connectingMessageViewModel = ViewModelProvider(this).get(ConnectingMessageViewModel::class.java)
        navController = findNavController()
        binding?.channelLyt?.let {
            // Converts 48 dp to pixels, e.g. density 2.0 gives 96 px.
            it.setMarginTop((48 * resources.displayMetrics.density).toInt())
        }

        // Each user emission refreshes the channel header and the premium and reject-limit fields
        // that the reject caption depends on.
        userViewModel.userLiveData.observe(viewLifecycleOwner) {
            updateUser(it)
        }
        // Starts in the searching state with the profile controls hidden, before any match
        // arrives.
        showConnecting()
        userViewModel.getUser(name())
        navigationViewController.hide("ConnectionMessage")

        // The listener is also stored in messageLogicListener so onDestroyView can unregister this
        // same instance.
        BlindMessageManager.registerListener(object : BlindMessageManager.MessageLogicListener {
            override fun showProfile(
                userProfile: UserProfile,
                chatAcceptDelay: Int,
                conversationId : String,
                ticket: String
            ) {
                Log.printMessageLogic("ShowProfile is here")
                Log.printMessageLogic(userProfile.nickname + " is here")
                // The countdown length comes from config in seconds, e.g. 30 gives 30000 ms; the
                // chatAcceptDelay passed by the manager is not used.
                val timeOut = AppConfigObj.getBlindMessageTimeOut() * 1000
                showxProfile(userProfile, timeOut, conversationId, ticket)
            }

            override fun goToChat() {
                findNavController().navigate(R.id.action_connectingMessageFragment_to_blindMessageFragment)

            }

            override fun back() {
            }

        }.also { messageLogicListener = it })

        // This subscription is disposed in onStop and re-created only when onViewCreated runs
        // again.
        disposableEventRejectChatEvent = RxBus.listen(RxEvent.EventRejectChatEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it.rejectSocketEvent
                isRejected.set(true)
            }

        connectingMessageViewModel.listenErrorCodeLiveData().observe(viewLifecycleOwner) {

        }

        // A null blindConversation means no chat was formed, so the busy screen opens; otherwise
        // the chat screen opens with location "ConnectingPage". The isFragmentLive check skips
        // navigation once the screen is gone.
        connectingMessageViewModel.fetchTicketLiveData().observe(viewLifecycleOwner) {
            Log.printBlindMessage("$it")
            if (!isFragmentLive) return@observe
            when (it.blindConversation) {
                null -> findNavController().navigate(R.id.action_connectingMessageFragment_to_chatEveryoneBusyFragment)
                else -> {
                    val action = ConnectingMessageFragmentDirections.actionConnectingMessageFragmentToBlindMessageFragment()
                    action.location = "ConnectingPage"
                    findNavController().navigate(action)
                }
            }

        }

        // When the fragment is live, this stops the acceptance countdown so its finish won't fetch
        // a ticket, then leaves the screen. The user reload below runs in either case and updates
        // both the static userX and the view model.
        connectingMessageViewModel.listenRejectLiveData().observe(viewLifecycleOwner) {
            if (isFragmentLive) {
                countDownTimer?.cancel()
                isRejectedToMe.getAndSet(true)
                findNavController().popBackStack()
            }

            userViewModel.getUserSync("profile", object : UserViewModel.UserCallBack {
                override fun get(user: User) {
                    UserViewModel.userX = user
                    userViewModel.update(user)
                }
            }, true)
        }

        // On the max-count error, this pops back first and then publishes EventMaxCountMessage 200
        // ms later on the main looper.
        BlindMessageManager.listenActiveChatListener().observe(viewLifecycleOwner){

            if (it.code == Constants.ErrorCodes.BLIND_MESSAGE_MAX_COUNT){
                findNavController().popBackStack()
                Handler(Looper.getMainLooper()).postDelayed( {
                    RxBus.publish(RxEvent.EventMaxCountMessage("hata"))
                },200)

            }
        }

        // 15 seconds with 1-second ticks that only log; if no profile arrives in that time,
        // openChatBusy runs.
        timeoutCountDownTimer = object : CountDownTimer(15 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.printMessageLogic("" + millisUntilFinished.toString())
            }

            override fun onFinish() {
                openChatBusy()
            }
        }
        timeoutCountDownTimer?.start()

    }

    /**
     * The name is chosen using the language string from R.string.lang. The color gets a "#"
     * prefix, e.g. "1E90FF" becomes "#1E90FF". A value Color.parseColor cannot read throws
     * IllegalArgumentException, which is not caught here.
     */
    private fun setChannelInfo(channel: Channel) {
        binding?.channelName?.let {
            it.setText(channel.getName(baseContext.resources.getString(R.string.lang)))
            it.setLatoBold(requireActivity())
            it.isSelected = true
            it.startScroll()
        }
        val color = Color.parseColor("#" +channel.color)
        binding?.channelLyt?.let {
            it.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * Uses the NavController saved in onViewCreated. Navigation IllegalStateException and
     * IllegalArgumentException are caught and printed, so a late timer finish does not crash.
     */
    private fun openChatBusy(){
        Log.printMessageLogic("Open Chat Busy")
        try{
            navController?.navigate(R.id.action_connectingMessageFragment_to_chatEveryoneBusyFragment)
        }catch (e : IllegalStateException){
            e.printStackTrace()
        }catch (e : IllegalArgumentException){
            e.printStackTrace()
        }

    }

    private fun updateUser(user: User) {
        isPremium = user.isPremium
        userRejectLimit = user.limits.availableRejectCall

        setChannelInfo(user.channel)
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun name(): String {
        return "ConnectingMessage"
    }

    override fun onStop() {
        super.onStop()
        if (!disposableEventRejectChatEvent.isDisposed) {
            disposableEventRejectChatEvent.dispose()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showxProfile(
        userProfile: UserProfile,
        chatAcceptDelay: Int,
        conversationID: String,
        ticket: String
    ) {
        // Cancelling first keeps the timeout from opening the busy screen once a profile is on
        // screen.
        timeoutCountDownTimer?.cancel()
        // Runs the view changes on the UI thread whichever thread the manager calls from; only
        // IllegalStateException is caught around them.
        baseContext!!.runOnUiThread {
            try {
                isAcceptClick = false
                if (isFragmentLive) {
                    binding?.searchConnectLayout?.let { it.gone() }

                }

                binding?.profileLayout?.let { it.show() }

                binding?.nickname?.let { it.show() }

                binding?.connectingText?.let { it.show() }

                binding?.acceptOrRejectContainer?.let { it.show() }

                binding?.rejectChat?.let {
                    it.setOnSingleClickListener {
                        // The result of rejectChat arrives through listenRejectLiveData, whose
                        // observer leaves the screen.
                        connectingMessageViewModel.rejectChat(api, conversationID)
                    }
                }

                // An active pass shows the unlimited caption and hides the upgrade text. A premium
                // user with 0 rejects left sees "limit reached" and the gold price; with rejects
                // left, the upgrade text is hidden. A non-premium user sees the decline-with-gold
                // caption.
                if (UserViewModel.userX?.pass != null && UserViewModel.userX?.pass?.let { it.isPassCallActive() } == true) {
                    binding?.rejectCallText?.let {
                        it.text = baseContext.getString(R.string.unlimitedpass)
                    }
                    binding?.updatePlus?.let {
                        it.gone()
                    }
                }else{
                    if (isPremium) {
                        if (userRejectLimit == 0) {
                            binding?.updatePlus?.let {
                                it.text =
                                    getString(R.string.profile_call_reject_limit_reached)
                            }
                            binding?.rejectCallText?.let {
                                val text = baseContext.getString(
                                    R.string.profile_call_pass_gec_with_gold,
                                    GoldConstant.rejectCall.toString()
                                )

                                it.text = text
                            }
                        } else {
                            binding?.updatePlus?.let {
                                it.gone()
                            }
                        }


                    } else {
                        binding?.rejectCallText?.let {
                            it.text = baseContext.getString(
                                R.string.fragment_call_decline_withGolds,
                                GoldConstant.rejectCall.toString()
                            )
                        }

                    }

                }





                binding?.acceptChat?.let {

                    // Accepting only switches to the connecting view and reports the click.
                    // countDownTimer keeps running, so the ticket fetch still waits for its
                    // finish.
                    it.setOnClickListener {

                        isAcceptClick = true
                        showUserConnecting()
                        BIDReporter.reportAcceptMessage()

                    }

                }

                binding?.nickname?.let {
                    it.text = userProfile.nickname
                }
                binding?.bio?.let {
                    // A null or empty biography hides the field instead of showing blank text.
                    if (userProfile.biography.isNullOrEmpty()) {
                        it.gone()
                    } else {
                        it.text = userProfile.biography
                    }

                }

                binding?.profileTotalLikeCount?.let {
                    it.text = userProfile.totalLikeCount.toString()
                }
                binding?.premiumImage?.let {
                    if (userProfile.isPremium) {
                        it.show()
                    } else {
                        it.gone()
                    }
                }


                binding?.levelBar?.let {
                    it.setText(userProfile.level?.name)

                }

                binding?.avatarChange?.let {
                    PiccassoUtil.showImage("connecting",userProfile.avatar.url, it)
                }


                // The countdown runs for chatAcceptDelay milliseconds with 1-second ticks through
                // timer().
                countDownTimer = timer(
                    chatAcceptDelay,
                    object : CountTimeListener {
                        override fun onTick(millisUntilFinished: Long) {

                            if (!isFragmentLive) return
                            if (isAcceptClick) return
                            binding?.let {
                                if (it.connectingText != null){
                                    binding?.let {
                                        // Seconds are shown rounded up, e.g. 14300 ms gives 15 and
                                        // 800 ms gives 1, so the display never reads 0 while time
                                        // remains.
                                        it.connectingText!!.text = baseContext.getString(R.string.remaing_time, millisUntilFinished / 1000 + 1)
                                    }
                                }
                            }


                        }

                        override fun onFinish() {
                            try {
                                // The ticket fetch is posted 200 ms after the countdown ends; its
                                // result reaches the fetchTicketLiveData observer.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    connectingMessageViewModel.fetchTicket(api, ticket)

                                }, 200)


                            }catch (e: java.lang.IllegalStateException){
                                Log.printMessageLogic("onFinigsh Exception !!!")
                            }catch (e : IllegalArgumentException){
                                e.printStackTrace()
                            }

                        }
                    }
                )
                countDownTimer?.start()

            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adapts a CountTimeListener to a CountDownTimer of chatAcceptDelay ms that ticks every
     * second, forwarding both callbacks unchanged.
     */
    private fun timer(
        chatAcceptDelay: Int,
        listener: CountTimeListener
    ): CountDownTimer {
        return object : CountDownTimer(chatAcceptDelay.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                listener.onFinish()
            }
        }
    }

    // A screen that is left or recreated stops getting the manager's calls; a new view registers
    // its own listener in onViewCreated.
    override fun onDestroyView() {
        super.onDestroyView()
        messageLogicListener?.let { BlindMessageManager.unregisterListener(it) }
    }

    /**
     * Cancelling both timers here stops their tick and finish callbacks after the fragment is
     * destroyed; the binding is cleared only at this point, not in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        timeoutCountDownTimer?.cancel()
        _binding = null
    }

    /**
     * Searching state: the search layout is shown, the profile layout hidden, and the "searching"
     * text and message.json animation are displayed.
     */
    private fun search() {
        binding?.searchConnectLayout?.let {
            it.show()
        }
        binding?.profileLayout?.let { it.gone() }

        binding?.outgoingcallTexts?.let {
            it.text = getString(R.string.searchingPeople)
        }
        binding?.statusLottie?.let {
            it.setAnimation("message.json")
            it.playAnimation()
        }


    }

    /**
     * Connecting state: it uses the same search layout with the "will connect" text and a
     * three-dot animation tinted dodger blue.
     */
    private fun connecting() {
        binding?.searchConnectLayout?.let {
            it.show()
        }

        binding?.profileLayout?.let { it.gone() }

        binding?.outgoingcallTexts?.let {
            it.text = getString(R.string.willConnectMessage)
        }
        binding?.statusLottie?.let {
            it.setAnimation("threedot.json")
            it.overlayColor(R.color.dodger_blue)
            it.playAnimation()
        }

    }

    /**
     * Initial state used by onViewCreated: searching, with the nickname, remaining-time text and
     * accept/reject buttons hidden.
     */
    private fun showConnecting() {
        search()
        binding?.nickname?.let {
            it.gone()
        }
        binding?.connectingText?.let {
            it.gone()
        }
        binding?.acceptOrRejectContainer?.let {
            it.gone()
        }

    }

    /**
     * State after accept: connecting, with the same profile controls hidden so they cannot be
     * pressed again.
     */
    private fun showUserConnecting() {
        connecting()
        binding?.nickname?.let {
            it.gone()
        }
        binding?.connectingText?.let {
            it.gone()
        }
        binding?.acceptOrRejectContainer?.let {
            it.gone()
        }


    }


    /**
     * Receives the callbacks that timer() forwards from its CountDownTimer, letting showxProfile
     * supply its own tick and finish logic.
     */
    interface CountTimeListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()

    }

}
