/*
 * Runs a two-player memory card game during a call. Twenty flip cards stay in step between both
 * devices through Firebase Realtime Database nodes under the call's ID: one node holds card
 * states, one holds scores and one holds whose turn it is. Each card's touch reads and then writes
 * its state node. A persistent listener redraws every card from the shared states and starts a new
 * round through showNextRoundAlerter once no card is face down or turned up. The same fragment
 * drives the call's countdown through a shared CountDownService listener, along with double-time
 * requests and friend requests. Order matters: initView fills oppositeID and myID must be known
 * before the score and turn listeners attach, and onDestroy detaches all three database listeners
 * and the countdown listener.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renretro.biduilibrary.models.user.Limits
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.DynamicCountdownTimer
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.bus.event.AddedFriendEvents
import com.elratec.renretro.databinding.FragmentInCallMatchGameBinding
import com.elratec.renretro.explosionAnim.ExplosionField
import com.elratec.renretro.extentions.log
import com.elratec.renretro.model.MatchModel
import com.elratec.renretro.model.QuestionModel
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.service.CountDownListener
import com.elratec.renretro.service.CountDownService
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.ActionInCallAddFriend
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.CountDownObject
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.voip.CallType
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_ID
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_NICKNAME
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_PREMIUM
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import com.quickblox.videochat.webrtc.AppRTCAudioManager
import com.tapadoo.alerter.Alerter
import com.wajahatkarim3.easyflipview.EasyFlipView
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Fragment shown while a call plays the match game. Each card's state lives in the shared
 * database, and the views only mirror it, so both devices render the same board.
 */
class InCallMatchGameFragment: BaseFragment() {
    /**
     * Draws the explosion effect for cards that reach position 2; showNextRoundAlerter clears it
     * before the board is reset.
     */
    private var mExplosionField: ExplosionField? = null
    /**
     * Card indexes for the current turn; emptied whenever the turn listener sees this user become
     * the active player.
     */
    private var flippedCount = arrayListOf<Int>()
    /**
     * Cooldown length for the double-time button. The click handler multiplies it by 1000, so with
     * 200 the button's isOk gate stays closed for 200 seconds.
     */
    val timeDelayInSeconds: Long = 200
    /**
     * Seconds left on startTimer's countdown, rounded up: 4500 ms left gives 4500 / 1000 + 1 = 5.
     */
    var waitSeconds: Long = 0
    /**
     * Blocks further card taps once a tap lands on a removed card; only the turn listener clears
     * it, when this user becomes the active player.
     */
    internal var waitingClick = false
    /**
     * Gate for the double-time button: set false on click and back to true when the 200-second
     * timer ends, so taps in between do nothing.
     */
    var isOk = true
    /**
     * Round number shown by the next-round banner; it is read before being incremented, so the
     * first banner shows 1.
     */
    var roundGame = 1
    /**
     * The twenty card states dealt for a new round; only assigned on the device whose user ID
     * equals the session's calledUserId.
     */
    lateinit var allStates: List<MatchModel>
    private var inCallViewModel: InCallViewModel? = null
    lateinit var userViewModel: UserViewModel
    /**
     * Set true only by the countdown's finishClick, passed to the hang-up report, then reset by
     * finishCall.
     */
    private var isCallCompleted = false
    private var questions: List<QuestionModel> = ArrayList()
    var myID = ""
    /**
     * Pool of card faces; each round draws ten distinct entries and places each one twice, so the
     * pool must hold at least ten.
     */
    private var emojis = arrayListOf<String>("\ud83e\udd23", "\ud83d\ude03", "\ud83d\ude0b", "\ud83d\ude0e",
        "\ud83d\ude0d", "\ud83e\udd72", "\ud83d\ude2a", "\ud83d\ude1b", "\ud83e\udd11", "\ud83d\ude2d",
        "\ud83d\ude21", "\ud83e\udd15", "\ud83d\ude07", "\ud83e\udd21", "\ud83c\udf6d", "\ud83e\udd65",
        "\ud83c\udf47", "\ud83c\udf48", "\ud83c\udf49", "\ud83c\udf4a", "\ud83c\udf4b", "\ud83c\udf4c",
        "\ud83c\udf4d", "\ud83e\udd6d", "\ud83c\udf4e", "\ud83c\udf4f", "\ud83c\udf50", "\ud83c\udf51",
        "\ud83c\udf52", "\ud83c\udf53", "\ud83c\udf45", "\ud83c\udf46", "\ud83c\udf3d", "\ud83c\udf36\ufe0f",
        "\ud83c\udf44", "\ud83e\udd51", "\ud83e\udd52", "\ud83e\udd66", "\ud83e\udd5c", "\ud83c\udf55",
        "\ud83c\udf54", "\ud83c\udf67", "\ud83c\udf6b", "\ud83c\udf88", "\ud83c\udf81", "\ud83d\udc8e",
        "\ud83c\udf3a", "\ud83c\udf37", "\u2618\ufe0f", "\ud83e\udded", "\ud83c\udf25\ufe0f", "\u2600\ufe0f",
        "\ud83c\udf1e", "\ud83c\udf19", "\u2602\ufe0f", "\u2744\ufe0f", "\ud83d\udca7", "\u2603\ufe0f",
        "\u2764\ufe0f", "\ud83e\udde1")
    val backCards = ArrayList<Int>()
    /**
     * Nullable view binding; every view access goes through binding?. so a callback that arrives
     * after the view is gone does nothing instead of throwing.
     */
    internal var binding: FragmentInCallMatchGameBinding? = null
    lateinit var anim: Animation
    private var appBackgrounded = false
    lateinit var disposableOpenCallRate: Disposable
    var disposable: CompositeDisposable = CompositeDisposable()
    var pendingFriendRequests: List<UserPendingFriend> = ArrayList()
    var friendList: List<UserFriend> = ArrayList()
    /**
     * Process-wide countdown obtained from CountDownObject; this fragment only attaches a listener
     * to it, and onDestroy removes that listener.
     */
    private  var counter: CountDownService = CountDownObject.getIntance()
    /**
     * Kept so onDestroy can remove exactly the listener that initView attached.
     */
    private var countDownListener: CountDownListener? = null
    /**
     * Seconds left in the call, copied from each countdown tick; addDoubleTime adds it to the call
     * duration.
     */
    private  var remaingTime: Int = 0
    private  var continueTime: Int = 0
    private  var circularProg: Int = 0
    var myDialog: AlertDialog? = null
    private  var isAnimEnd: Boolean = false
    var pCountDownTimer: DynamicCountdownTimer? = null
    /**
     * Peer ID taken from the accepted-call user map in setQBUser; stays null when no map is
     * available.
     */
    var otherUserID: String? = null
    /**
     * Subscription to in-call socket events made in initView and disposed in onDestroy.
     */
    lateinit var disposableEventSocketInCall: Disposable

    companion object {
        const val TAG = "InCallMatchGameFragment"
        /**
         * Creates the fragment with an empty argument bundle; the fragment reads no arguments.
         */
        fun newInstance(): BaseFragment {
            return InCallMatchGameFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Points at MatchGameData/<callID>/Scores, which holds one child per user ID. It is null when
     * no session is active, and then every score read and write is skipped.
     */
    internal var scoreRef: DatabaseReference? = QBCallManager.getActiveSession()?.callID?.let { FirebaseDatabase.getInstance().getReference("MatchGameData").child(it).child("Scores") }
    lateinit var initialActivePlayerListener: ValueEventListener
    /**
     * Holds the ID of the user whose turn it is; same null rule as scoreRef.
     */
    internal var activePlayerRef: DatabaseReference? = QBCallManager.getActiveSession()?.callID?.let { FirebaseDatabase.getInstance().getReference("MatchGameData").child(it).child("activePlayer") }
    /**
     * Holds state0 to state19, each a MatchModel with a position code and an emoji.
     */
    internal var gameStateRef: DatabaseReference? = QBCallManager.getActiveSession()?.callID?.let { FirebaseDatabase.getInstance().getReference("MatchGameData").child(it).child("GameStates") }
    lateinit var scoreValueEventListener: ValueEventListener
    lateinit var stateValueEventListener: ValueEventListener
    /**
     * Flipped by showLimits each time the used call time is a multiple of five seconds.
     */
    private var isShowInCAllLimits = true


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false; the returned root is attached by the fragment
        // framework.
        binding = FragmentInCallMatchGameBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Opponent's user ID, assigned in setQBUser. The score and turn listeners read it, so initView
     * must run before they attach, or reading this lateinit throws.
     */
    lateinit var oppositeID: String
    private var flipped: Boolean = false


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached to the hosting context's window; used to explode cards that reach position 2.
        mExplosionField = ExplosionField.attach2Window(baseContext)
        reportGameType()
        // The three references are built again here from the session active at this moment, since
        // the field initializers ran when the fragment object was created.
        scoreRef = QBCallManager.getActiveSession()?.callID?.let { FirebaseDatabase.getInstance().getReference("MatchGameData").child(it).child("Scores") }
        activePlayerRef = QBCallManager.getActiveSession()?.callID?.let { FirebaseDatabase.getInstance().getReference("MatchGameData").child(it).child("activePlayer") }
        gameStateRef = QBCallManager.getActiveSession()?.callID?.let { FirebaseDatabase.getInstance().getReference("MatchGameData").child(it).child("GameStates") }
        // Cards are found by the tags "0" to "19", which must match the state indexes used in the
        // database.
        for (i in 0 until 20) {
            var stateIndex = i
            val state = binding?.cardsLyt?.findViewWithTag<EasyFlipView>(i.toString())
            state?.setToHorizontalType()

            // Indexes kept in the activity's statesMatches outlive this view; the cards at those
            // indexes start invisible.
            if ((activity as? CallActivity)?.statesMatches?.contains(stateIndex) == true) {
                state?.visibility = View.INVISIBLE
            }
            // Events with more than one pointer are only logged. A single pointer acts only on
            // this user's turn and only while waitingClick is false. The listener returns false,
            // so the event is not consumed.
            state?.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                    if (motionEvent.pointerCount > 1) {
                        System.out.println("Multitouch detected!");
                    } else {
                        // Handle single touch scenario here
                        if (binding?.friendAvatarUser?.isSelectedUser() == true && !waitingClick) {
                            // The card's state is read once from the shared database rather than
                            // from the local view, so both players act on the same value. A tap
                            // on a card already at 1 is ignored. A card at 0 is written as 1,
                            // which turns it up on both devices.
                            gameStateRef?.child("state${stateIndex}")?.addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    // The !! throws if the state node is missing or cannot be read
                                    // as a MatchModel.
                                    val positionCurrent = snapshot.getValue(MatchModel::class.java)!!
                                    if (positionCurrent.position == 1) {
                                        return
                                    } else if (positionCurrent.position == 2) {
                                        waitingClick = true
                                        callLogicListener!!.exploded()
                                        gameStateRef?.child("state$stateIndex")?.setValue(MatchModel(0, positionCurrent.emoji))
                                    } else {
                                        // The player who turned the card checks the face-up pair.
                                        gameStateRef?.child("state$stateIndex")?.setValue(MatchModel(1, positionCurrent.emoji))
                                            ?.addOnCompleteListener { gameStateRef?.addListenerForSingleValueEvent(GameStateValueListener(this@InCallMatchGameFragment)) }
                                    }
                                }


                                override fun onCancelled(databaseError: DatabaseError) {

                                }

                            })
                        }

                    }
                    return false
                }
            })

        }

        binding?.gravID?.start()

        // Double-time button: isOk lets one request through per 200-second window, and startTimer
        // also disables the button until its own timer ends.
        binding?.doubleBtnLyt?.setOnClickListener {
            if (isOk) {
                isOk = false
                BIDReporter.reportDoubleTime()
                sendDoubleTime()
                // 200 × 1000 = 200000 ms with one-second ticks that do nothing; only onFinish,
                // which reopens the gate, has an effect.
                object : CountDownTimer(timeDelayInSeconds * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        isOk = true
                    }
                }.start()
                startTimer()
            }
        }

        binding?.addFriendCard?.setOnClickListener {
            clickAddFriend()
        }
        // Loaded from the bundled asset path; createFromAsset throws if that file is absent.
        val typeface = Typeface.createFromAsset(baseContext.assets, "fonts/Lato-Bold.ttf")
        binding?.turnText?.let {
            it.typeface = typeface
        }

        QBCallManager.getActiveSession()?.let {
            // The ring's maximum is the session's call duration, so a full ring stands for the
            // whole call.
            binding?.circularProgressView?.setProgressMax(it.callDuration)
        }

        // Hard cast: the fragment must be hosted by CallActivity, or this throws
        // ClassCastException.
        val parentActivity = activity as CallActivity
        // Each change of audio output sets the speaker button's icon to the current device; a null
        // device leaves the icon as it is.
        parentActivity.listenAudioOutput { availableDevices, device ->
            Log.i("sdsdfsdfs", "AudioSwitchIncall: $availableDevices -- $device")
            device?.let {
                binding?.speakerView?.setIcon(it)
            }
        }

        binding?.speakerView?.setOnClickListener { parentActivity.switchAudioOutput() }

        // Audio moves to the speaker when the game opens; the speaker button can switch it
        // afterwards.
        parentActivity.switchAudioToSpeakerForGame()
        // Both view models are scoped to this fragment and built from the same api and persistence
        // layer.
        inCallViewModel = ViewModelProvider(this, InCallViewModelFactory(
                api,
                baseContext.persistanceLayer
            )
        ).get(InCallViewModel::class.java)
        userViewModel = ViewModelProvider(this, UserViewModelFactory(
                api,
                baseContext.persistanceLayer
            )
        ).get(UserViewModel::class.java)

        BIDReporter.report("InCallScreen", null)
        // Each emitted user refreshes the own avatar and name, myID, and the button labels derived
        // from the user's limits.
        userViewModel.userSingleLiveData.observe(viewLifecycleOwner) {
            setUser(it)
        }
        LogKT.printCallFlow("InCallFragment Screen")
        QBCallManager.startOver()

        // initView must come first: it calls setQBUser, which sets the oppositeID that the two
        // database handlers below read.
        initView()
        // Requires the user live data to already hold a value; the !! throws otherwise.
        myID = userViewModel.userSingleLiveData.value!!.id
        handleDatabaseScore()
        handleDatabaseActivePlayer()
        // Persistent listener on the whole GameStates node: every write by either player redraws
        // all twenty cards from the snapshot.
        stateValueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val allStatesList = arrayListOf<MatchModel>()
                    val positionList = arrayListOf<Int>()

                    // A missing state child is skipped, and that card's view is left untouched.
                    for (i in 0 until 20) {
                        if (snapshot.child("state$i").value != null) {
                            // Read as a raw map and parsed with toString().toInt(), so a position
                            // stored as a number or as a numeric string both work. A missing
                            // position key gives "null", which throws NumberFormatException.
                            val position = snapshot.child("state$i").value as HashMap<*, *>
                            val positionCurrent = MatchModel(position = position["position"].toString().toInt(), emoji = position["emoji"].toString())

                            allStatesList.add(positionCurrent)
                            positionList.add(positionCurrent.position)

                            val cardView = binding?.cardsLyt?.findViewWithTag<EasyFlipView>(i.toString())
                            // The emoji is written on every update, so a new deal shows the new
                            // faces even on cards not yet turned.
                            cardView?.findViewById<TextView>(R.id.emojiID)?.text = positionCurrent.emoji
                            // position 0: card face down, 1: card turned up, 2: card removed
                            if (positionCurrent.position == 0) {
                                // A face-down state flips only cards now showing their back side,
                                // 300 ms later. The front side is the covered face here, since
                                // position 1 flips cards that show their front.
                                if (cardView != null) {
                                    if (cardView.isBackSide) {
                                        val handler = Handler(Looper.getMainLooper())
                                        handler.postDelayed(
                                            { cardView?.flipTheView() },
                                            300
                                        )
                                    }
                                }
                            } else if (positionCurrent.position == 1) {
                                if (cardView != null) {
                                    if (cardView.isFrontSide) {
                                        cardView.flipTheView()
                                    }
                                }
                            } else if (positionCurrent.position == 2) {
                                // The activity's explodedValues records indexes already exploded.
                                // The first snapshot with position 2 explodes the card and later
                                // snapshots fade it instead. With no CallActivity, or a null set,
                                // the fade branch is taken.
                                val callActivity = activity as? CallActivity
                                if (callActivity != null && callActivity.explodedValues?.contains(i) == false) {
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed(
                                        {
                                            // Checked again inside the delayed block because the
                                            // view may be gone 300 ms later.
                                            if (binding?.cardsLyt != null) {
                                                val card = binding?.cardsLyt?.findViewWithTag<EasyFlipView>(i.toString())
                                                card?.let { mExplosionField!!.explode(it) }
                                                callActivity.explodedValues?.add(i)
                                            }

                                        },
                                        300
                                    )
                                } else {
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed(
                                        {
                                            cardView?.animate()?.alpha(0f)?.setDuration(300)?.start()
                                        },
                                        300
                                    )
                                }
                            }
                        }
                    }
                    // The round ends once no card is face down or turned up. For example, after
                    // the tenth pair all twenty positions are 2, so the listener is detached and
                    // the banner appears after 1.5 s. An existing node with no state children
                    // gives an empty list and also ends the round.
                    if (!positionList.contains(0) && !positionList.contains(1)) {
                        gameStateRef?.removeEventListener(stateValueEventListener)
                        // Database callbacks are delivered on the main thread, so myLooper is not
                        // null here.
                        val handler = Handler(Looper.myLooper()!!)
                        handler.postDelayed(
                            {
                                showNextRoundAlerter()
                            },
                            1500
                        )
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }

        }
        gameStateRef?.addValueEventListener(stateValueEventListener)
    }

    /**
     * Shows the round banner and deals the next board. Only the device whose user ID equals the
     * session's calledUserId writes new states. That device deals, and the other receives the
     * states through the state listener re-attached below.
     */
    fun showNextRoundAlerter() {
        // Skipped when the fragment is detached or the activity is destroyed; the state listener
        // then stays detached.
        if (isAdded && !baseContext.isDestroyed) {
            val alert = Alerter.create(baseContext, R.layout.alerter_roundgame)
                .setLayoutGravity(Gravity.CENTER)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val text = alert.getLayoutContainer()?.findViewById<TextView>(R.id.textRound)
            val typeface = Typeface.createFromAsset(baseContext.assets, "fonts/Lato-Bold.ttf")
            text?.apply {
                text?.typeface = typeface
                text?.setText(resources.getString(R.string.roundGame, roundGame.toString()))
            }
            // Incremented after the text is set: the first banner shows 1, the next shows 2.
            roundGame += 1
            QBCallManager.getActiveSession()?.calledUserId?.let {
                if (it == myID) {
                    // shuffled().take(10) gives ten distinct entries, and each appears twice in
                    // the list below, making ten pairs over twenty cards.
                    val randomEmojis = emojis.shuffled().take(10)
                    val allStatesList = arrayListOf(
                        MatchModel(position = 0, emoji = randomEmojis[0]),
                        MatchModel(position = 0, emoji = randomEmojis[1]),
                        MatchModel(position = 0, emoji = randomEmojis[2]),
                        MatchModel(position = 0, emoji = randomEmojis[3]),
                        MatchModel(position = 0, emoji = randomEmojis[4]),
                        MatchModel(position = 0, emoji = randomEmojis[5]),
                        MatchModel(position = 0, emoji = randomEmojis[6]),
                        MatchModel(position = 0, emoji = randomEmojis[7]),
                        MatchModel(position = 0, emoji = randomEmojis[8]),
                        MatchModel(position = 0, emoji = randomEmojis[9]),

                        MatchModel(position = 0, emoji = randomEmojis[0]),
                        MatchModel(position = 0, emoji = randomEmojis[1]),
                        MatchModel(position = 0, emoji = randomEmojis[2]),
                        MatchModel(position = 0, emoji = randomEmojis[3]),
                        MatchModel(position = 0, emoji = randomEmojis[4]),
                        MatchModel(position = 0, emoji = randomEmojis[5]),
                        MatchModel(position = 0, emoji = randomEmojis[6]),
                        MatchModel(position = 0, emoji = randomEmojis[7]),
                        MatchModel(position = 0, emoji = randomEmojis[8]),
                        MatchModel(position = 0, emoji = randomEmojis[9]),
                    )
                    allStates = allStatesList
                    // Shuffling the twenty models spreads the pairs over random card positions;
                    // take(size) keeps all of them.
                    allStates = allStates.asSequence().shuffled().take(allStates.size).toMutableList()

                    // The loop variable shadows the gameStateRef field, so the this@ qualifier is
                    // needed to reach the reference.
                    for (gameStateRef in 0 until 20) {
                        this@InCallMatchGameFragment.gameStateRef?.child("state${gameStateRef}")?.setValue(allStates[gameStateRef])
                    }
                }
            }
            // The view reset runs on both devices. Explosions are cleared and each card gets its
            // rotation, scale, alpha and visibility back, undoing the explode and fade effects.
            // Turned cards flip back to the front without animation.
            mExplosionField!!.clear()
            for (i in 0 until 20) {
                val state = binding?.cardsLyt?.findViewWithTag<EasyFlipView>(i.toString())
                state?.rotation = 0f
                if (state?.isBackSide() == true) {
                    state?.flipTheView(false)
                }

                state?.setToHorizontalType()
                state?.animate()?.scaleX(1f)?.scaleY(1f)?.start()
                state?.alpha = 1f
                state?.visibility = View.VISIBLE
            }
            (activity as? CallActivity?)?.statesMatches?.clear()
            (activity as? CallActivity?)?.explodedValues?.clear()
            // Re-attached after being removed when the round ended; the fresh states written above
            // reach both devices through it.
            gameStateRef?.addValueEventListener(stateValueEventListener)
            // Touches outside the banner are disabled, and the banner dismisses itself after 3 s.
            alert
                .setEnterAnimation(com.tapadoo.alerter.R.anim.alerter_slide_in_from_top)
                .setExitAnimation(com.tapadoo.alerter.R.anim.alerter_slide_out_to_top)
                .disableOutsideTouch()
                .setDuration(3000L) // Set a duration for auto-dismissal
                .show()
        }
    }

    /**
     * Mirrors the Scores node into the two score labels and into the activity's myScore and
     * opponentScore. An empty node is seeded with 0 for both IDs, which fires this listener again,
     * now with children.
     */
    private fun handleDatabaseScore() {
        scoreValueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Scores go to the activity by parsing the label text, so the labels must hold
                // integers; the !! throws if the host is not a CallActivity.
                if (snapshot.childrenCount.toInt() > 0) {

                    snapshot.child(myID).value?.let {
                        binding?.score1?.text = snapshot.child(myID).value.toString()
                    }
                    snapshot.child(oppositeID).value?.let {
                        binding?.score2?.text = snapshot.child(oppositeID).value.toString()
                    }

                    (activity as? CallActivity?)!!.myScore = binding?.score1?.text.toString().toInt()
                    (activity as? CallActivity?)!!.opponentScore = binding?.score2?.text.toString().toInt()
                } else {
                    scoreRef?.child(myID)?.setValue(0)
                    scoreRef?.child(oppositeID)?.setValue(0)
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }
        }
        scoreRef?.addValueEventListener(scoreValueEventListener)
    }

    /**
     * Tracks whose turn it is. On this user's turn their own avatar is selected, flippedCount and
     * waitingClick are reset and the turn text shows. On the opponent's turn the other avatar is
     * selected and the text is hidden. Any other ID changes nothing.
     */
    private fun handleDatabaseActivePlayer() {
        initialActivePlayerListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists() && snapshot.value != null) {
                    if (snapshot.value != null && snapshot.value.toString() == myID) {
                        binding?.friendAvatarUser?.selectedUser()
                        binding?.friendAvatar?.unSelectedUser()
                        flippedCount.clear()
                        binding?.turnText?.visibility = View.VISIBLE
                        waitingClick = false
                    } else if (snapshot.value != null && snapshot.value.toString() == oppositeID) {
                        binding?.friendAvatarUser?.unSelectedUser()
                        binding?.friendAvatar?.selectedUser()
                        binding?.turnText?.visibility = View.INVISIBLE
                    }
                }
                else {
                    // An empty node is claimed with this user's ID. If both devices find it empty,
                    // each writes, and the node keeps whichever write lands last.
                    activePlayerRef?.setValue(myID)
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }

        }

        activePlayerRef?.addValueEventListener(initialActivePlayerListener)
    }

    /**
     * Fills this user's avatar and name, updates myID, then sets the double-time and add-friend
     * labels from the limits.
     */
    private fun setUser(user: User) {
        myID = user.id
        if (binding?.friendAvatarUser != null) {
            binding?.friendAvatarUser?.data(user.avatar.url, user.isPremium)
            binding?.friendAvatarUser?.showLevelBadge(user.level.name)
        }
        if (binding?.friendNameUser != null) {
            binding?.friendNameUser?.text = user.nickname
        }
        setLimits(user.limits)
    }

    /**
     * Grows the text to 5× while fading it out over 800 ms. onAnimationEnd restores scale 1 and
     * keeps alpha 0, so the next call starts from the same state.
     */
    fun animateText(myAnimText: TextView) {
        // Alpha is set to 1 first because the previous run left it at 0.
        myAnimText.alpha = 1f
        myAnimText.animate()
                .scaleX(5f)
                .scaleY(5f)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        myAnimText.alpha = 0f
                        myAnimText.scaleX = 1f
                        myAnimText.scaleY = 1f
                    }
                }).setDuration(800).start()
    }

    /**
     * Disables the double-time button until this countdown finishes, updating waitSeconds on each
     * tick.
     */
    private fun startTimer() {
        object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                waitSeconds = (millisUntilFinished / 1000) + 1
            }

            override fun onFinish() {
                binding?.doubleBtnLyt?.isEnabled = true
            }
        }.start()
        binding?.doubleBtnLyt?.isEnabled = false
    }

    internal fun testTimer() {
        object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                isActive = true
            }
        }.start()
    }

    var isActive = true

    /**
     * The peer ID comes from the loaded profile, else from the session's user ID. A known friend
     * or a pending request shows an info dialog. Otherwise the request is sent, including when no
     * peer ID is found.
     */
    private fun clickAddFriend() {
        BIDReporter.reportAddFriendInacall()
        var peerID = UserObject.profile?.id ?: QBCallManager.getActiveSession()?.userID
        val isFriendFound = peerID?.let { FriendManager.findFriend(it) }
        val isFriendPendingFound = peerID?.let { FriendManager.findFriendPending(it) }
        if (isFriendFound == true) {
            Dialog.universalInfo(
                    layoutInflater,
                    baseContext,
                    getString(R.string.already_friend)
                )
        } else if (isFriendPendingFound == true) {
            Dialog.universalInfo(
                    layoutInflater,
                    baseContext,
                    getString(R.string.pendingReq)
                )
        } else {
            sendAddFriend()
        }
    }

    internal fun isItAddedFriendForLastCall() {
        val isItFriend = Ref.BooleanRef()
        var userInfo = Ref.ObjectRef<ArrayList<UserFriend>>()
        userInfo.element = arrayListOf()
        val api = baseContext.api
        if (api != null) {
            api.fetchFriendsList(object : ResponseListener<UserFriendsResponse> {
                override fun onResponseSuccess(response: UserFriendsResponse?) {
                }

                override fun onResponseFailed(ErrorCode: Int, t: Throwable?) {
                }

                override fun loading(isLoading: Boolean) {
                }

            })
        }

    }

    /**
     * Ends the call: hides any banner, reports the duration and remaining seconds, passes
     * isCallCompleted to the view model and asks the call listener to hang up.
     */
    fun finishCall() {
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        val callDuration = QBCallManager.getActiveSession()?.callDuration.toString()
        BIDAppReporter.getInstance().reportCallHungup(callDuration, remaingTime)
        BIDReporter.reportHangUpInACall("onHangupBy")
        inCallViewModel?.onHangupBy(callDuration, isCallCompleted)
        callLogicListener?.hangupCall()
        // Reset afterwards, so a later hang-up reports false unless the countdown sets it again.
        if (isCallCompleted)
            isCallCompleted = false

    }

    /**
     * Refreshes the friend list and publishes the friend counts through RxBus. It then either
     * tells the user their request to id was accepted or, on the UI thread, opens the socket
     * dialog when the session has not sent a request.
     */
    fun isItAddedForFriend(id: String) {
        val isItFriend = Ref.BooleanRef()
        val canShowAccepted = Ref.BooleanRef()
        canShowAccepted.element = true
        android.util.Log.i("clickFriend", "method started: ")
        val api = baseContext.api
        if (api != null) {
            api.fetchFriendsList(object : ResponseListener<UserFriendsResponse> {
                override fun onResponseSuccess(response: UserFriendsResponse?) {
                    var friendList: List<UserFriend> = arrayListOf()
                    Log.printFriendManager("fetch trigger ${response?.friendList}}")
                    response?.let {
                        friendList = it.friendList
                        android.util.Log.i(FriendManager.TAG, "onResponseSuccess: " + friendList)

                        // Pending requests are kept on the fragment; the incoming list and reset
                        // time go to FriendManager and the counts go to RxBus.
                        this@InCallMatchGameFragment.pendingFriendRequests = response.pendingRequests

                        val inComingFriendList = response.userInComingFriends

                        FriendManager.setInComingFriends(inComingFriendList)
                        FriendManager.setResetTime(response.resetTime)

                        RxBus.publish(RxEvent.FriendList(response.friendList))


                        val friendLen = response.friendList.size
                        val incomingLen = response.userInComingFriends.size
                        val pendingLen = response.pendingRequests.size

                        RxBus.publish(RxEvent.EventProfileFriend(friendLen, incomingLen, pendingLen))

                        val removedLen = FriendManager.getRemovedFriends().size

                        RxBus.publish(RxEvent.EventProfileRemoveFriend(removedLen))


                        // A match anywhere in the list sets isItFriend; duplicate entries change
                        // nothing.
                        if (friendList.isEmpty()) isItFriend.element = false
                        for (i in friendList) {
                            if (i.id == id) {
                                isItFriend.element = true
                            }
                        }
                        if ((isItFriend.element && canShowAccepted.element)) {
                            // The dialog shows only while the fragment is live, but
                            // canShowAccepted is cleared either way.
                            if (isFragmentLive)
                                Dialog.universalInfo(
                                    layoutInflater,
                                    baseContext,
                                    getString(R.string.requestAccepted)
                                )
                            canShowAccepted.element = false
                        } else {
                            baseContext.runOnUiThread {
                                QBCallManager.getActiveSession()?.let {
                                    if (!it.isFriendRequestSended) {
                                        try {
                                            BIDAddFriendManager.socketOpenDialog(it.callDuration.toString(), layoutInflater, baseContext, baseContext, it)

                                        } catch (e: Exception) {
                                            Log.printAddFriendFlow(e.localizedMessage.toString())
                                        }
                                    }
                                    // Cleared whether or not the dialog opened.
                                    it.isFriendRequestSended = false
                                }
                            }
                        }
                    }
                }

                override fun onResponseFailed(ErrorCode: Int, t: Throwable?) {
                }

                override fun loading(isLoading: Boolean) {
                }

            })
        }
    }

    /**
     * Loads the user, then sends the friend request for the active call. On success the add-friend
     * card is hidden, the session is marked as having sent a request, and the added-friend dialog
     * opens with the peer's session data. A purchase-required answer opens the gold store.
     */
    private fun sendAddFriend() {
        userViewModel.getUserSync("addFriend", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.getActiveSession()?.let {
                    val id = it.callID
                    log("callID : $id")
                    BIDAddFriendManager.inCallAddFriend(
                            layoutInflater,
                            it.callID,
                            baseContext,
                            baseContext,
                            user,
                            it,
                            object : ActionInCallAddFriend {
                                override fun successResponse() {
                                    binding?.addFriendCard?.visibility = View.INVISIBLE
                                    it.isFriendRequestSended = true
                                    openAddFriendDialog(id, it.userNickname, it.userAvatarUrl, it.userScore, it.premium)
                                    if (!isFragmentLive)
                                        Dialog.universalInfo(
                                            layoutInflater,
                                            baseContext,
                                            baseContext.resources.getString(R.string.request_sent)
                                        )
                                }

                                override fun errrorResponse() {}

                                override fun openGetTokenPage(location: String) {
                                    BIDReporter.reportShowCoins("inCall-AddFriend")
                                    baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                                }
                            })
                }

            }

        })


    }

    /**
     * Passes the peer's session data on to the friend-added dialog through an AddedFriendEvents
     * value.
     */
    internal fun openAddFriendDialog(
        callID: String,
        nickname: String,
        avatarUrl: String,
        levelName: String,
        premium: Boolean
    ) {
        BIDAddFriendManager.friendAddedDialog(
                baseContext,
                AddedFriendEvents(nickname, avatarUrl, levelName, callID, premium, true)
            )

    }

    override fun onResume() {
        super.onResume()

        // Stops the dial tone each time the fragment returns to the foreground.
        callLogicListener?.stopOnDialtone()
    }

    /**
     * Takes the free path while the user has double-call allowance and the session has not used
     * double time, and the gold path otherwise. Example: availableDoubleCall 1 with
     * isUseDoubleTime false goes free. After that request succeeds, isUseDoubleTime is set, so the
     * next request goes to gold.
     */
    private fun sendDoubleTime() {
        userViewModel.getUserSync("doubleTime", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.getActiveSession()?.let {
                    BIDReporter.reportSpentCoins("double_time_from_call")
                    val id = it.callID
                    if (user.limits.availableDoubleCall != 0 && !it.isUseDoubleTime) {
                        sendDoubleTime(id, false)
                    } else {
                        sendDoubleTime(id, true)

                    }
                }
            }

        })
    }

    /**
     * Applies granted double time. The new total is callDuration + remaingTime, for example 180 +
     * 40 = 220. The ring's maximum becomes 220 and the countdown service receives 220. The ring
     * turns green, animates to the call duration over 3 s, then turns white again after 3 s.
     */
    fun addDoubleTime() {
        Log.printCallScene("CallPresenter - addDoubleTime $remaingTime")
        QBCallManager.getActiveSession()?.callDuration?.let {
            it + remaingTime
        }?.let {
            Log.printCallScene("CallPresenter - addDoubleTime remain: $it")
            if (!isFragmentLive)
                Toast.makeText(
                    baseContext,
                    getString(
                            com.elratec.renretro.R.string.extendtm,
                            it.toString()
                        ),
                    Toast.LENGTH_LONG
                ).show()
            binding?.circularProgressView?.setProgressMax(it)

            greenCircularColor()

            QBCallManager.getActiveSession()?.callDuration?.let { duration ->
                binding?.circularProgressView?.setProgressWithAnimation(
                    duration.toDouble(), 3000)
            }
            counter.addDoubletime(it.toLong())

            binding?.myTimeText?.text =
                    "+" + QBCallManager.getActiveSession()?.callDuration.toString()
            binding?.myTimeText?.let {
                animateText(it)
            }
            // Restarts the button cooldown only when the button is currently enabled.
            binding?.doubleBtnLyt?.let {
                if (it.isEnabled)
                startTimer()
            }
            soundDoubleTime()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    whiteCircularColor()

                }, 3000
            )
        }
    }

    fun soundDoubleTime() {
        bidAudioManagerX.startDoubleEffects(
                PermissionUtil.getIsSpeakerActive(baseContext)
            )
    }

    /**
     * Starts the view model's gold listener; the observer attached here does nothing with the
     * values.
     */
    private fun goldListener() {
        inCallViewModel?.initGoldListener()
        inCallViewModel?.goldLimitLiveData?.observe(viewLifecycleOwner) {
        }
    }


    /**
     * Logs a GameDoubleTime analytics event carrying the given value.
     */
    private fun reportGameDoubleTime(value: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(baseContext)
        val bundle = Bundle()
        bundle.putString("GameDoubleTime", value)
        firebaseAnalytics.logEvent("GameDoubleTime", bundle)
    }

    /**
     * Logs the game type each time the view is created.
     */
    private fun reportGameType() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(baseContext)
        val bundle = Bundle()
        bundle.putString("GameType", "MatchEmojiGame")
        firebaseAnalytics.logEvent("GameType", bundle)
    }

    /**
     * Sends the double-time request. Gold path: success refreshes the user and animates
     * "+duration", and an insufficient-gold error opens the purchase dialog. Free path: success
     * also sets isUseDoubleTime, so setLimits and the next request switch to gold.
     */
    private fun sendDoubleTime(id: String, isGold: Boolean) {
        if (isGold) {
            api!!.getDTByGold(id, object : ResponseListener<JsonObject?> {
                override fun onResponseSuccess(response: JsonObject?) {
                    BIDReporter.reportSpentCoins("double_time_from_call")
                    reportGameDoubleTime("MatchGameDoubleTime")
                    userViewModel.fetchUser()
                    QBCallManager.getActiveSession()?.let {
                        if (binding?.myTimeText != null) {
                            val s = "+" + it.callDuration
                            binding?.myTimeText?.text = s
                            binding?.myTimeText?.let {
                                animateText(it)
                            }
                        }

                        DemoActivity.setDoubleTimeUsed(true)
                        showAlerter("Alt\u0131n ile s\u00fcre uzatma iste\u011fi ba\u015far\u0131yla g\u00f6nderildi")
                    }
                }

                override fun onResponseFailed(ErrorCode: Int, t: Throwable?) {
                    Log.v("CallTabFragment", "sendDoubleTime onResponseFailed:$ErrorCode")
                    // Only this error code opens the purchase dialog; every failure still reaches
                    // showAlerter.
                    if (ErrorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                        doubleTimeNoGold()
                    }
                    showAlerter("Alt\u0131n ile s\u00fcre uzatma iste\u011fi g\u00f6nderilemedi Hata kodu: " + t?.localizedMessage)
                }

                override fun loading(isLoading: Boolean) {
                }

            })
        } else {
            api!!.sendDouble(id, object : ResponseListener<String> {
                override fun onResponseSuccess(response: String) {
                    userViewModel.fetchUser()
                    QBCallManager.getActiveSession()?.let {
                        // Marking the session makes the next sendDoubleTime choose the gold path.
                        it.isUseDoubleTime = true
                        val duration = it.callDuration
                        if (binding?.myTimeText != null) {
                            val s = "+" + duration
                            binding?.myTimeText?.text = s
                            binding?.myTimeText?.let {
                                animateText(it)
                            }
                        }

                        DemoActivity.setDoubleTimeUsed(true)

                        showAlerter("Hak ile s\u00fcre uzatma iste\u011fi ba\u015far\u0131yla g\u00f6nderildi")

                    }
                }

                override fun onResponseFailed(ErrorCode: Int, t: Throwable) {
                    Log.v("CallTabFragment", "sendDoubleTime onResponseFailed:$ErrorCode")
                    showAlerter("Hak ile s\u00fcre uzatma iste\u011fi g\u00f6nderilemedi Hata kodu: " + t.localizedMessage)
                }

                override fun loading(isLoading: Boolean) {
                }

            })
        }
    }

    /**
     * Runs on the UI thread. It refreshes the amount through the api and restarts the coin sound,
     * on the speaker when the stored device is the speaker phone. It then fetches and shows the
     * gold amount.
     */
    fun updateCoinWhenAppBackground() {
        baseContext.runOnUiThread {
            api!!.setAmount()
            bidAudioManagerX.stopCoinSound()
            if (baseContext.persistanceLayer2.storedSpeaker() === AppRTCAudioManager.AudioDevice.SPEAKER_PHONE) bidAudioManagerX.startCoinSound(
                        baseContext,
                        true
                    ) else bidAudioManagerX.startCoinSound(baseContext, false)
            getGoldAmount()
        }
    }

    /**
     * Fetches the stored user's gold on an IO thread and handles the result on the main thread;
     * errors are ignored.
     */
    internal fun getGoldAmount() {
        val baseActivity = baseContext
        baseActivity.apiService.getUserAmount(baseActivity.persistanceLayer.storedValue("USERID"))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                    Schedulers.io()
                ).subscribe(object : SingleObserver<UserGold> {
                override fun onSuccess(t: UserGold) {
                    if (!isFragmentLive) Toast.makeText(
                                baseContext,
                                getString(
                                            R.string.sentgoldtext,
                                            t.amount.toString()
                                        ),
                                Toast.LENGTH_LONG
                            ).show()
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Fills the opponent's avatar, name and oppositeID from up to three sources, each overriding
     * the one before: the active session, then the accepted-call user map, then, for random calls,
     * the loaded profile. The profile is also stored on the session. Returns at once when no
     * session is active.
     */
    private fun setQBUser() {
        val callSessionX = QBCallManager.getActiveSession() ?: return

        Log.logLog("callSessionX: ${callSessionX.callType} ${callSessionX.userNickname}  ---" + "${QBCallManager.getPendingSession()?.callType} ${QBCallManager.getPendingSession()?.userNickname}")
        if (binding?.friendAvatar != null) {
            binding?.friendAvatar?.data(
                callSessionX.userAvatarUrl,
                callSessionX.premium
            )
            binding?.friendAvatar?.showLevelBadge(callSessionX.userScore)
        }
        if (binding?.friendName != null) {
            binding?.friendName?.text = callSessionX.userNickname
        }
        oppositeID = callSessionX.userID

        Log.v("PROFILE-V", "inCall: ${UserObject.profile}")
        Log.logLog("QBCallManager.getCallAcceptByUser(): " + QBCallManager.getCallAcceptByUser())
        val userMap = QBCallManager.getCallAcceptByUser()
        if (userMap != null) {
            // Premium only when the attribute equals "1"; any other value, including a missing
            // one, gives false.
            val premiumUser =
                    if (userMap[QUICKBLOX_ATTRIBUTES_USER_PREMIUM] == "1") true else false
            val avatarURL = userMap[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL].toString()
            if (binding?.friendAvatar != null) {
                binding?.friendAvatar?.data(
                    avatarURL,
                    premiumUser
                )
                binding?.friendAvatar?.showLevelBadge(userMap[QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL].toString())
            }
            if (binding?.friendName != null) {
                binding?.friendName?.text = userMap[QUICKBLOX_ATTRIBUTES_USER_NICKNAME]
                // oppositeID is replaced from the map only when the name view exists.
                oppositeID = userMap[QUICKBLOX_ATTRIBUTES_USER_ID].toString()
            }
            otherUserID = userMap[QUICKBLOX_ATTRIBUTES_USER_ID]
        }
        when (callSessionX.callType) {
            CallType.RANDOM -> {
                UserObject.profile?.let {
                    if (binding?.friendAvatar != null) {
                        binding?.friendAvatar?.data(
                            it.avatar.url,
                            it.premium
                        )
                        binding?.friendAvatar?.showLevelBadge(it.level.name)
                    }
                    if (binding?.friendName != null) {
                        binding?.friendName?.text = it.nickname
                    }
                    oppositeID = it.id
                    if (binding?.inCallTotalLikeCount != null) {
                        binding?.inCallTotalLikeCount?.text =
                            ("" + it.totalLikeCount)
                    }

                    QBCallManager.getActiveSession()?.profile = it
                }
            }
            else -> {
            }
        }
    }


    /**
     * Called on each tick. The effects follow the remaingTime field and the text follows the
     * parameter; when called from onTick both hold the same value. At 10 s or less the ending
     * effects start, at 1 s or less all time is marked used, and above 10 s they stop. Below 10 s
     * the ring turns red.
     */
    fun checkCheckpoints(remaingTime: Int) {
        // The !! throws if no session is active.
        val callDuration = QBCallManager.getActiveSession()?.callDuration!!
        if (this.remaingTime <= 10) {
            if (this.remaingTime <= 1) {
                DemoActivity.setAllTimeUsed(true)
            }
            startCallEndingEffects()
        } else {
            stopCallEndingEffects()
        }
        val tick = String.format("%s", remaingTime.toString())
        updateRemainingTime(tick)
        // Used seconds drive the limit toggle: a duration of 180 with 175 remaining gives 5, a
        // multiple of 5, so showLimits runs.
        val usedTime = callDuration - remaingTime
        if (usedTime % 5 == 0) {
            showLimits()
        }
        if (remaingTime < 10) {
            redCircularColor()
        }
    }

    /**
     * The double-time label shows the gold price when no free double call remains or this session
     * already used one. The add-friend label shows the gold price when no free request remains.
     */
    private fun setLimits(limit: Limits) {
        if (limit.availableDoubleCall == 0 || QBCallManager.getActiveSession()?.isUseDoubleTime == true) {
            binding?.doubleTxt?.text =
                String.format(
                        getString(R.string.txDoubleTimeWithGold),
                        GoldConstant.getExtendCall()
                    )
        } else {
            binding?.doubleTxt?.text = getString(R.string.double_time)
        }

        if (limit.availableFriendRequest > 0) {
            binding?.addFreindText?.text = getString(R.string.add_friend)
        } else {
            if (binding?.addFreindText != null) {
                binding?.addFreindText?.text =
                    String.format(
                            getString(R.string.addFriendwithGold),
                            GoldConstant.getAddFriend()
                        )
            }
        }
    }

    /**
     * Posts the text to the UI thread; an IllegalStateException thrown while posting is ignored.
     */
    private fun updateRemainingTime(tick: String) {
        try {
            baseContext.runOnUiThread {
                if (binding?.txRemainingTime != null) binding?.txRemainingTime?.text = tick
            }
        } catch (e: IllegalStateException) {

        }
    }

    /**
     * Starts the ending sound only while attached, on the speaker when PermissionUtil reports the
     * speaker active.
     */
    private fun startCallEndingEffects() {
        if (isAdded and (baseContext != null)) (baseContext?.let {
            bidAudioManagerX.startCallEndingEffects(
                it, PermissionUtil.getIsSpeakerActive(
                            baseContext
                        )
            )
        })
    }

    private fun stopCallEndingEffects() {
        bidAudioManagerX.stopCallEndingEffects()
    }

    /**
     * Used below 10 s: the remaining-time text and the ring both turn red.
     */
    private fun redCircularColor() {
        if (binding?.txRemainingTime != null) binding?.txRemainingTime?.setTextColor(
                ContextCompat.getColor(
                        baseContext,
                        R.color.customRed
                    )
            )

        if (binding?.circularProgressView != null) binding?.circularProgressView?.setProgressBarColor(
                ContextCompat.getColor(
                            baseContext,
                            R.color.customRed
                        )
            )

    }

    /**
     * Restores normal colours: blue text and a white ring.
     */
    private fun whiteCircularColor() {
        if (binding?.txRemainingTime != null) binding?.txRemainingTime?.setTextColor(
                ContextCompat.getColor(
                        baseContext,
                        R.color.dodger_blue
                    )
            )

        if (binding?.circularProgressView != null) binding?.circularProgressView?.setProgressBarColor(
                ContextCompat.getColor(
                            baseContext,
                            R.color.absoluteWhite
                        )
            )

    }

    /**
     * Shown while double time is applied, before whiteCircularColor runs 3 s later.
     */
    private fun greenCircularColor() {
        if (binding?.txRemainingTime != null) binding?.txRemainingTime?.setTextColor(
                ContextCompat.getColor(
                        baseContext,
                        R.color.greenSp
                    )
            )

        if (binding?.circularProgressView != null) binding?.circularProgressView?.setProgressBarColor(
                ContextCompat.getColor(
                            baseContext,
                            R.color.greenSp
                        )
            )

    }

    /**
     * Records that the fragment was paused; nothing here clears the flag.
     */
    override fun onPause() {
        super.onPause()
        LogKT.printCallFlow("Incall Screen Pause")
        appBackgrounded = true
    }

    /**
     * Subscribes to in-call socket events and attaches the countdown listener and the
     * finish-button dialog. It then fills the opponent's data, starts the timer if needed and
     * requests the user.
     */
    private fun initView() {
        lifecycleScope.launch(Dispatchers.IO) {
            RxBus.listen(RxEvent.EventSocketInCall::class.java)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(InCallSocketEventHandler(this@InCallMatchGameFragment)).also {
                disposableEventSocketInCall = it

                }

        }
        // Each tick stores the remaining and continue times, runs the checkpoints and animates the
        // ring to the remaining value over 1005 ms.
        counter.setListener(object : CountDownListener {
            override fun onTick(remainTime: Long, _continueTime: Long) {
                remaingTime = remainTime.toInt()
                continueTime = _continueTime.toInt()
                checkCheckpoints(remaingTime)

                if (binding?.circularProgressView != null) {
                    binding?.circularProgressView?.setProgressWithAnimation(
                            remainTime.toDouble(),
                            1005L
                        )
                }
            }

            // The countdown's end marks the call completed before finishCall runs, so the report
            // carries true.
            override fun finishClick() {
                isCallCompleted = true
                baseContext.runOnUiThread { finishCall() }
            }

            override fun addDoubleTime(remainTime: Int) {}
        }.also { countDownListener = it })
        // An early hang-up goes through a confirmation dialog before finishCall.
        if (binding?.btnFinishCall != null) binding?.btnFinishCall?.setOnClickListener {
            Dialog.earlyHangUpGameDialog(layoutInflater, baseContext) {
                finishCall()
            }
        }


        setQBUser()
        inCallTimerStart()
        goldListener()
        userViewModel.getUser("InCallInitView")
        QBCallManager.logSessions()
    }

    /**
     * Starts the shared countdown with the session's call duration only when the service reports
     * START; any other status leaves the countdown and the ring untouched.
     */
    fun inCallTimerStart() {
        Log.printFriendy("inCallTimerStart")
        val callSessionX = QBCallManager.getActiveSession() ?: return


        if (counter.getStatus() == CountDownService.CountDownStatus.START) {
            Log.v("InCallFragment", callSessionX.toString())

            callSessionX.callDuration?.let {


                counter.startNewTime(it.toLong())
                binding?.circularProgressView?.setProgressMax(it)
                binding?.circularProgressView?.setProgress(it)

            }
        }


    }

    fun inCallTimerCancel() {
        Log.v("Timer", "Cancel")
    }

    /**
     * Detaches the three database listeners, stops the ending effects, cancels pCountDownTimer,
     * disposes the socket subscription and removes the countdown listener.
     */
    override fun onDestroy() {
        super.onDestroy()

        removeFirebaseListeners()
        stopCallEndingEffects()
        pCountDownTimer?.Cancel()
        if (!disposableEventSocketInCall.isDisposed) disposableEventSocketInCall.dispose()
        countDownListener?.let { counter.removeListener(it) }
    }

    /**
     * Each lateinit listener must have been assigned in onViewCreated, or reading it here throws.
     */
    private fun removeFirebaseListeners() {
        scoreRef?.removeEventListener(scoreValueEventListener)
        activePlayerRef?.removeEventListener(initialActivePlayerListener)
        gameStateRef?.removeEventListener(stateValueEventListener)
    }

    /**
     * Maps the insufficient-gold message that was shown to an analytics label by exact text
     * comparison with the string resources.
     */
    fun noGoldLocation(string: String) {
        if (string == baseContext.getString(R.string.coin_insufficient_alert_double_time_message)) {
            BIDAppReporter.getInstance().reportShowCoins("doubleTimeFromCall")
        } else if (string == baseContext.getString(R.string.coin_insufficient_alert_message)) {
            BIDAppReporter.getInstance().reportShowCoins("friendFromCall")
        } else if (string.equals("")) {
            BIDAppReporter.getInstance().reportShowCoins("noSendGold")
        }
    }


    /**
     * Shows the insufficient-gold dialog; its action opens the gold purchase screen.
     */
    fun doubleTimeNoGold() {
        val message = getString(R.string.coin_insufficient_alert_double_time_message)
        Dialog.insufficientGoldDialog(layoutInflater, baseContext, message) {
            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
        }

    }

    internal fun showAlerter(errorName: String) {

    }

    /**
     * Only toggles isShowInCAllLimits; checkCheckpoints calls it every five used seconds.
     */
    private fun showLimits() {
        isShowInCAllLimits = !isShowInCAllLimits
    }
}
