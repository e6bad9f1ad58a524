/*
 * Runs a two-player image-guessing word game inside a call, with both devices kept in step through
 * Firebase Realtime Database nodes under the call's ID. onViewCreated wires an on-screen keyboard
 * into an EditText, listens to the trigger and Scores nodes, and loads CallQuestions once before
 * calling startGame. startGame zooms each image from 12x to 1x over 25 s. A correct answer writes
 * winnerID, the player's score and a higher trigger, and the trigger listener on both devices then
 * calls finishImageQuickly to advance CallActivity.countGame, the shared round index. initView
 * also connects socket events from RxBus, the call countdown, and the double-time and add-friend
 * buttons, all of which onDestroy detaches.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.renretro.biduilibrary.models.user.Limits
import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elratec.renretro.DynamicCountdownTimer
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionActivitity
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.bus.event.AddedFriendEvents
import com.elratec.renretro.extentions.color
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.log
import com.elratec.renretro.extentions.show
import com.elratec.renretro.grawballanim.GravView
import com.elratec.renretro.model.QuestionModel
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.service.CountDownListener
import com.elratec.renretro.service.CountDownService
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.CircularProgressBar
import com.elratec.renretro.ui.newdesign.custom.BIDAvatarGame
import com.elratec.renretro.ui.newdesign.custom.CallActionButtonGame
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.ActionInCallAddFriend
import com.elratec.renretro.utils.AudioLastStatus
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.CountDownObject
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.voip.CallType
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_ID
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_NICKNAME
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_PREMIUM
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL
import com.github.hariprasanths.bounceview.BounceView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import com.makeramen.roundedimageview.RoundedImageView
import com.quickblox.videochat.webrtc.AppRTCAudioManager
import com.tapadoo.alerter.Alerter

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import com.elratec.renretro.utils.Log as AppLog

class InCallGameFragment : BaseFragment() {
    /**
     * Created in onViewCreated and null before then. It handles hang-up reporting, the gold-limit
     * live data and heart requests.
     */
    private var inCallViewModel: InCallViewModel? = null
    /**
     * Assigned in onViewCreated. Its userSingleLiveData feeds setUser and supplies myID, so it
     * must exist before any user callback or getUserSync call.
     */
    lateinit var userViewModel: UserViewModel
    /**
     * Seconds left in the call, as last reported by the counter's onTick. checkCheckpoints,
     * addDoubleTime and the hang-up report in finishCall all read it.
     */
    private var remaingTime = 0
    /**
     * Set to true only when the counter's finishClick fires. finishCall passes it to onHangupBy
     * and then resets it, so a later manual hang-up reports false.
     */
    private var isCallCompleted = false
    private var continueTime = 0
    lateinit var disposableOpenCallRate: Disposable
    var disposable: CompositeDisposable? = CompositeDisposable()
    private var circularProg = 0
    lateinit var disposableEventSocketInCall: Disposable
    /**
     * Overwritten with the server's pending list on every friend check, and searched there for the
     * target ID.
     */
    var pendingFriendRequests: List<UserPendingFriend> = ArrayList()
    var friendList: List<UserFriend> = ArrayList()
    /**
     * Process-wide countdown object. initView registers this fragment's listener on it and
     * onDestroy removes that listener, so other screens can keep using the same counter.
     */
    private var counter = CountDownObject.getIntance()
    private var countDownListener: CountDownListener? = null
    /**
     * Gate for incoming "doubleCall" socket events. It is cleared when one is handled, and
     * testTimer sets it back after timeDelayInSeconds, so repeated events inside that window add
     * time only once.
     */
    var isActive = true
    /**
     * Whole seconds remaining in the double-time cooldown, computed as millisUntilFinished / 1000
     * + 1. For example, 150 ms left gives 0 + 1 = 1.
     */
    var waitSeconds: Long = 0
    /**
     * Android's CountDownTimer reads its first argument as milliseconds, so every cooldown built
     * from this value lasts about 200 ms.
     */
    val timeDelayInSeconds: Long = 200
    /**
     * Blocks repeated double-time taps. It is cleared on a tap and set again by a CountDownTimer
     * of timeDelayInSeconds.
     */
    var isOk = true
    /**
     * Set to true when an image's full 25 s zoom ends with nobody answering. startGame has then
     * already advanced countGame, so finishImageQuickly skips its own reveal and advance.
     */
    private var isAnimEnd = false
    /**
     * Recorded in onPause when countGame is still inside the question range. onResume uses it to
     * restart the interrupted round with startGame.
     */
    private var isRoundPaused = false
    /**
     * Opponent ID taken from the call-accept attributes in setQBUser. It stays null when no such
     * attributes exist.
     */
    var otherUserID: String? = null

    lateinit var anim: Animation

    /**
     * Filled once from the CallQuestions children, in snapshot order, and indexed by
     * CallActivity.countGame. Both devices read the same node, so round N shows the same image on
     * each.
     */
    private var questions: MutableList<QuestionModel> =
        ArrayList()
    var pCountDownTimer: DynamicCountdownTimer? = null
    /**
     * Local mirror of the trigger node. A correct answer writes triggerValue + 1: with trigger at
     * 3 it writes 4, and both devices' listeners see a value above 0 and close the round.
     */
    private var triggerValue: Int = 0
    /**
     * Duration in milliseconds of one image's zoom from 12x to 1x, and so the time a player has to
     * answer: 25000 ms is 25 s.
     */
    private val progressDuration = 25000
    /**
     * Key of this user under Scores and the value written to winnerID. It is set from the user
     * live data in onViewCreated and in setUser, and must be filled before any answer or score
     * write.
     */
    var myID: String = ""

    /**
     * All four references live under RenreTroGame/<callID>, so both players of the same call read
     * and write the same nodes. They are built when the fragment is constructed, so an active
     * session must already exist by then; otherwise the !! throws.
     */
    private val questionRef =
        FirebaseDatabase.getInstance().getReference("RenreTroGame").child(QBCallManager.getActiveSession()!!.getCallID()).child("CallQuestions")
    /**
     * Holds the ID of the last player who answered correctly. The trigger listener reads it once
     * per trigger change to decide whether this device won the round.
     */
    private val winnerRef =
        FirebaseDatabase.getInstance().getReference("RenreTroGame").child(QBCallManager.getActiveSession()!!.getCallID()).child("winnerID")
    /**
     * Maps each player's ID to an integer score. handleDatabaseScore seeds both entries with 0
     * when the node has no children.
     */
    private val scoreRef =
        FirebaseDatabase.getInstance().getReference("RenreTroGame").child(QBCallManager.getActiveSession()!!.getCallID()).child("Scores")
    /**
     * Counter raised by every correct answer. Any value above 0 that reaches a listener closes the
     * current image on that device.
     */
    private var triggerRef =
        FirebaseDatabase.getInstance().getReference("RenreTroGame").child(QBCallManager.getActiveSession()!!.getCallID()).child("trigger")

    /**
     * Assigned in handleDatabaseScore. removeFirebaseListeners reads it, so onDestroy requires
     * handleDatabaseScore to have run.
     */
    lateinit var scoreValueListener: ValueEventListener

    lateinit var triggerValueListener: ValueEventListener
    /**
     * Set by setQBUser, which initView calls before handleDatabaseScore reads it as a Scores key.
     * setQBUser returns before assigning it when there is no active session.
     */
    lateinit var oppositeID: String
    /**
     * Expected answer for the current image, compared without regard to case. It keeps this
     * placeholder until startGame loads a question that has an answer.
     */
    var answer: String = "firstInitiliazer"
    var myDialog: AlertDialog? = null

    /**
     * On-screen letters. Entry i is matched to the view under keyboardView whose tag is i written
     * as a decimal string, so the 32 entries need tags "0" to "31" in this order.
     */
    val keyboardArray = arrayOf(
        "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "Ğ", "Ü", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Ş", "İ",
        "Z", "X", "C", "V", "B", "N", "M", "Ö", "Ç"
    )
    /**
     * Shows a non-cancelable message dialog built from the no_internet_dialog layout, so only its
     * OK button closes it. It first makes the add-friend button visible again, because
     * clickAddFriend hides it before the friend checks that end here.
     */
    fun dialogAsk(context: Context, message: String) {
        if (requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend).visibility = View.VISIBLE
        }
        //use a custom layout for the dialog
        val v: View = LayoutInflater.from(context).inflate(R.layout.no_internet_dialog, null)
        val alert = androidx.appcompat.app.AlertDialog.Builder(context)
        alert.setCancelable(false)
        alert.setView(v)
        val textInputID = v.findViewById<TextView>(R.id.textInputID)
        val custom_font: Typeface = Typeface.createFromAsset(context.assets, "fonts/Lato-Bold.ttf")
        textInputID.typeface = custom_font
        textInputID.text = (message)

        val okButtonID = v.findViewById<Button>(R.id.okButtonID)
        BounceView.addAnimTo(okButtonID)

        // myDialog is replaced on every call, so the OK handler closes whichever dialog was
        // created last.
        myDialog = alert.create()
        if (myDialog!!.window != null) myDialog!!.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        BounceView.addAnimTo(myDialog)

        if (!myDialog!!.isShowing) myDialog!!.show()

        okButtonID.setOnClickListener {
            myDialog!!.dismiss()
            myDialog!!.cancel()
            myDialog!!.hide()
        }

    }

    /**
     * Only inflates the layout and colours the status bar. All wiring is done in onViewCreated,
     * where requireView() is available.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView =
            inflater.inflate(R.layout.fragment_in_call_game, container, false)

        BIDUtil.changeStatusBarColor(R.color.dodger_blue, baseContext)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BIDUtil.changeStatusBarColor(R.color.dodger_blue, baseContext)
        reportGameType()
        // Starts the GravView animation as soon as the view is ready.
        requireView().findViewById<GravView>(R.id.gravID).start()
        val demoFont: Typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")
        requireView().findViewById<EditText>(R.id.mainEdittext).typeface = demoFont
        // Hides the answer field while it is empty and shows it once a letter is typed.
        requireView().findViewById<EditText>(R.id.mainEdittext).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()){
                    requireView().findViewById<EditText>(R.id.mainEdittext).visibility = View.INVISIBLE
                }else{
                    requireView().findViewById<EditText>(R.id.mainEdittext).visibility = View.VISIBLE
                }
            }
        })

        (requireActivity() as CallActivity).listenAudioOutput { _, _ -> }
        // Both view models are scoped to this fragment, so a new fragment instance gets fresh
        // ones.
        inCallViewModel = ViewModelProvider(this, InCallViewModelFactory(api, baseContext.persistanceLayer)).get(InCallViewModel::class.java)
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)).get(UserViewModel::class.java)

        BIDReporter.report("InCallScreen", null)

        // Every user emission refreshes this player's header, limits and myID through setUser.
        userViewModel.userSingleLiveData.observe(viewLifecycleOwner) { user ->
            setUser(user)
        }

        LogKT.printCallFlow("InCallFragment Screen")

        QBCallManager.startOver()

        (activity as? CallActivity)?.isFriendCallAccept = false
        // Must run before handleDatabaseScore below, because the setQBUser call inside initView
        // assigns oppositeID.
        initView()

        // Binds each keyboard letter to its tagged view. The !! below throws if the layout lacks a
        // tag for any index.
        for (i in keyboardArray.indices) {
            val s: String = i.toString()
            val textView: TextView? = requireView().findViewById<LinearLayout>(R.id.keyboardView).findViewWithTag(s)
            BounceView.addAnimTo(textView)
            textView!!.text = keyboardArray[i]
            // Tapping a letter appends it to the answer, hides the firstText prompt and resets the
            // text colour to white, removing any red or green left from the last check.
            textView.setOnClickListener {
                requireView().findViewById<TextView>(R.id.firstText).visibility = View.GONE
                val inputText : String = requireView().findViewById<EditText>(R.id.mainEdittext).text.toString()
                requireView().findViewById<EditText>(R.id.mainEdittext).setText(inputText + textView.text)
                requireView().findViewById<EditText>(R.id.mainEdittext).setTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.white, null))
            }
        }
        val backSpace: ImageView =
            requireView().findViewById<LinearLayout>(R.id.keyboardView).findViewWithTag("backspace")
        BounceView.addAnimTo(backSpace)
        // dropLast(1) removes the last letter and does nothing when the field is already empty.
        backSpace.setOnClickListener {
            requireView().findViewById<EditText>(R.id.mainEdittext).setText(requireView().findViewById<EditText>(R.id.mainEdittext).text.dropLast(1))
            requireView().findViewById<EditText>(R.id.mainEdittext).setTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.white, null))
        }

        BounceView.addAnimTo(requireView().findViewById<CardView>(R.id.checkAnswerButton))
        // Compares the typed text with answer, ignoring case. A match plays confetti and writes to
        // Firebase, and a miss turns the text red and shakes it.
        requireView().findViewById<CardView>(R.id.checkAnswerButton).setOnClickListener {

            if (answer.equals(requireView().findViewById<EditText>(R.id.mainEdittext).text.toString(), ignoreCase = true)) {

                requireView().findViewById<LottieAnimationView>(R.id.afterWinLottie).visibility = View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.afterWinLottie).setAnimation("lottiekonfetti.json")
                requireView().findViewById<LottieAnimationView>(R.id.afterWinLottie).repeatCount = 0
                requireView().findViewById<LottieAnimationView>(R.id.afterWinLottie).playAnimation()
                requireView().findViewById<LottieAnimationView>(R.id.afterWinLottie)
                    .addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            requireView().findViewById<LottieAnimationView>(R.id.afterWinLottie).visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                requireView().findViewById<EditText>(R.id.mainEdittext).setTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.green, null))
                // Writes winnerID before raising trigger, so the trigger listeners that read
                // winnerID find this player's ID. The new score is the displayed score1 plus one:
                // a shown score of 2 writes 3.
                winnerRef.setValue(
                    myID
                )
                scoreRef.child(myID).setValue(requireView().findViewById<TextView>(R.id.score1).text.toString().toInt() + 1)
                triggerRef.setValue(triggerValue + 1)
            } else {
                // Wrong answer: the text turns red for the length of the shake and returns to
                // white in onAnimationEnd.
                val shake_anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_wrong)
                requireView().findViewById<EditText>(R.id.mainEdittext).setTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.red, null))
                shake_anim.setAnimationListener(object: Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        if (requireView().findViewById<EditText>(R.id.mainEdittext) != null) {
                            requireView().findViewById<EditText>(R.id.mainEdittext).setTextColor(ResourcesCompat.getColor(requireContext().resources,R.color.white,null))
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                })
                requireView().findViewById<EditText>(R.id.mainEdittext).startAnimation(shake_anim)
            }

        }

        // Firebase delivers the current value once when the listener is attached and again on
        // every change. An absent node is seeded with 0. Any value above 0, including one already
        // there from earlier rounds, makes this device read winnerID once and close the image.
        triggerValueListener = object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.value != null) {
                    triggerValue = snapshot.value.toString().toInt()
                } else {
                    triggerRef.setValue(0)
                }
                if (snapshot.value != null && snapshot.value.toString().toInt() > 0) {
                    // A round was won: close the current image for both players
                    winnerRef.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // This player won the round only when the stored winnerID equals myID.
                            // The answering device also receives its own trigger write and takes
                            // the winning path.
                            finishImageQuickly(snapshot.value.toString() == myID)
                        }

                        override fun onCancelled(error: DatabaseError) {

                        }
                    })
                }
            }
            override fun onCancelled(error: DatabaseError) {

            }
        }
        triggerRef.addValueEventListener(triggerValueListener)

        // Requires userSingleLiveData to already hold a user; otherwise the !! throws.
        myID = userViewModel.userSingleLiveData.value!!.getId()
        handleDatabaseScore()

        // Loads the questions once and then starts the first round. Each child must map to a
        // QuestionModel. If the read is cancelled, startGame is never called and no image appears.
        questionRef.addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                for (snap in snapshot.children){
                    questions.add(snap.getValue(QuestionModel::class.java)!!)
                }
                startGame()
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
    }

    private fun reportGameType() {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val gameParams = Bundle()
        gameParams.putString("GameType", "WordGamePlayCount")
        mFirebaseAnalytics.logEvent("GameType", gameParams)

    }

    /**
     * Attaches the Scores listener. An empty node gets 0 for both players, which fires the
     * listener again with children. Otherwise both score views are copied from their entries, and
     * the activity's myScore and opponentScore are parsed back from those views.
     */
    private fun handleDatabaseScore() {
        scoreValueListener = object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {

                if (snapshot.childrenCount.toInt() > 0) {
                    if (snapshot.child(myID).value != null)
                        requireView().findViewById<TextView>(R.id.score1).text = (
                                snapshot.child(myID).value?.toString())
                    if (snapshot.child(oppositeID).value != null)
                        requireView().findViewById<TextView>(R.id.score2).text = (
                                snapshot.child(oppositeID).value?.toString())

                    val activity = activity
                    (activity as? CallActivity)?.let {
                        // The scores are parsed from the TextViews, so an entry that is absent
                        // keeps whatever value the view already showed.
                        it.myScore = requireView().findViewById<TextView>(R.id.score1).text.toString().toInt()
                        it.opponentScore = requireView().findViewById<TextView>(R.id.score2).text.toString().toInt()
                    }
                } else {
                    scoreRef.child(myID).setValue(0)
                    scoreRef.child(oppositeID).setValue(0)
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }
        }
        scoreRef.addValueEventListener(scoreValueListener)
    }

    /**
     * Detaches both permanent Firebase listeners. Both lateinit fields must already be assigned or
     * access throws.
     */
    private fun removeFirebaseListeners(){
        scoreRef.removeEventListener(scoreValueListener)
        triggerRef.removeEventListener(triggerValueListener)
    }


    /**
     * Ends the current image early after someone answers. It disables the check button and removes
     * the zoom listener so startGame's timeout chain cannot also advance the round. It then zooms
     * the image fully in over 1.5 s, adds one to countGame, waits 1 s, fades out over 600 ms and
     * starts the next round.
     */
    internal fun finishImageQuickly(isWin: Boolean) {
        if(requireView().findViewById<CardView>(R.id.checkAnswerButton) != null) {
            requireView().findViewById<CardView>(R.id.checkAnswerButton).isEnabled = false
        }
        if(requireView().findViewById<RoundedImageView>(R.id.gameImage) != null) {
            requireView().findViewById<RoundedImageView>(R.id.gameImage).clearAnimation()
            requireView().findViewById<RoundedImageView>(R.id.gameImage).animate().setListener(null)
        }
        // The losing device clears its input and shows the opponent's name followed by the
        // fnd_answer text.
        if (!isWin) {
            if(requireView().findViewById<EditText>(R.id.mainEdittext) != null) {
                requireView().findViewById<EditText>(R.id.mainEdittext).setText("")
            }

            if(requireView().findViewById<TextView>(R.id.firstText) != null) {
                requireView().findViewById<TextView>(R.id.firstText).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.firstText).text =
                    requireView().findViewById<TextView>(R.id.friend_name).text.toString() + " "+ getString(
                        R.string.fnd_answer
                    )
            }


        }
        // When the zoom had already ended unanswered, startGame's own chain advanced countGame, so
        // this reveal and second advance are skipped.
        if (!isAnimEnd && requireView().findViewById<RoundedImageView>(R.id.gameImage) != null) {
            requireView().findViewById<RoundedImageView>(R.id.gameImage).animate().scaleX(1f).scaleY(1f).setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    val activity = activity
                    (activity as? CallActivity)?.let {
                        // Example: answered during round index 2, countGame becomes 3, so the next
                        // startGame loads questions[3].
                        it.countGame = it.countGame + 1
                    }

                    // Runs on the looper of the animation callback and keeps the fully revealed
                    // image on screen for 1000 ms before fading it.
                    Handler(Looper.myLooper()!!).postDelayed(Runnable {
                        if(requireView().findViewById<RoundedImageView>(R.id.gameImage) != null) {
                            requireView().findViewById<RoundedImageView>(R.id.gameImage).animate().alpha(0f).setDuration(600).setListener(object: Animator.AnimatorListener{
                                override fun onAnimationStart(animation: Animator) {

                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    if(requireView().findViewById<TextView>(R.id.firstText) != null) {
                                        requireView().findViewById<TextView>(R.id.firstText).visibility = View.GONE
                                    }
                                    if(requireView().findViewById<CardView>(R.id.checkAnswerButton) != null) {
                                        requireView().findViewById<CardView>(R.id.checkAnswerButton).isEnabled = true
                                    }
                                    startGame()
                                }

                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            }).start()
                        }
                    }, 1000)
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }
            }).setDuration(1500).start()
        }
    }

    /**
     * Starts the round at CallActivity.countGame. It re-enables checking and clears the input. It
     * loads the image, sets it to 12x scale and full alpha, and zooms it to 1x over
     * progressDuration. When the zoom ends unanswered, countGame advances, the image fades and
     * startGame runs again. Once countGame leaves the question range, the scores decide the
     * closing dialog.
     */
    internal fun startGame(){
        if(requireView().findViewById<CardView>(R.id.checkAnswerButton) != null) {
            requireView().findViewById<CardView>(R.id.checkAnswerButton).isEnabled = true
        }
        isAnimEnd = false
        var gameImageUrl = ""

        if(requireView().findViewById<EditText>(R.id.mainEdittext) != null) {
            requireView().findViewById<EditText>(R.id.mainEdittext).setText("")
            requireView().findViewById<EditText>(R.id.mainEdittext).setTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.white, null))
        }

        val activity = activity as? CallActivity
        // With 10 questions, indices 0 to 9 play rounds and countGame 10 goes to the results
        // branch. An empty question list goes straight to results.
        if (activity != null && activity.countGame in 0 until questions.size){
            // On the first round (countGame 0) the initial firstText is left as it is. From the
            // second round on it is cleared and hidden.
            if(requireView().findViewById<TextView>(R.id.firstText) != null && activity.countGame > 0){
                requireView().findViewById<TextView>(R.id.firstText).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.firstText).text = ""
            }
            if (questions[activity.countGame].getImageUrl() != null) {
                gameImageUrl = questions[activity.countGame].getImageUrl().toString()
            }
            if(questions[activity.countGame].getAnswer() != null){
                answer =  questions[activity.countGame].getAnswer().toString()
            }
            // The image is loaded and animated only while isFragmentLive is true. Otherwise the
            // round does not start and countGame does not change.
            if (isFragmentLive && requireView().findViewById<RoundedImageView>(R.id.gameImage) != null) {
                Glide
                    .with(requireContext().applicationContext)
                    .load(gameImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(requireView().findViewById<RoundedImageView>(R.id.gameImage))
                requireView().findViewById<RoundedImageView>(R.id.gameImage).scaleY = 12f
                requireView().findViewById<RoundedImageView>(R.id.gameImage).scaleX = 12f
                requireView().findViewById<RoundedImageView>(R.id.gameImage).alpha = 1f
                // Captured as non-null so the end callback can advance the same activity's
                // counter.
                val actv = activity
                requireView().findViewById<RoundedImageView>(R.id.gameImage).animate().scaleX(1f).scaleY(1f).setListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        isAnimEnd = true
                        // Timeout path: each device advances its own countGame when its zoom ends,
                        // without writing to Firebase.
                        actv.countGame = actv.countGame + 1
                        if(requireView().findViewById<RoundedImageView>(R.id.gameImage) != null) {
                            requireView().findViewById<RoundedImageView>(R.id.gameImage).animate()
                                .alpha(0f).setDuration(600).setListener(object :
                                    Animator.AnimatorListener {
                                    override fun onAnimationStart(p0: Animator) {

                                    }

                                    override fun onAnimationEnd(p0: Animator) {
                                        startGame()
                                    }

                                    override fun onAnimationCancel(p0: Animator) {

                                    }

                                    override fun onAnimationRepeat(p0: Animator) {
                                    }

                                }).start()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                }).setDuration(progressDuration.toLong()).start()
            }
        }else{
            // score1 belongs to this user, whose name is in friend_nameUser, and score2 to the
            // opponent, named in friend_name. For example, 4 against 2 names this user the winner,
            // and equal scores show the draw message.
            if (requireView().findViewById<TextView>(R.id.score1).text.toString().toInt() > requireView().findViewById<TextView>(R.id.score2).text.toString().toInt()){
                PermissionActivitity.showUniDialog(
                    requireContext(),
                    "${requireView().findViewById<TextView>(R.id.friend_nameUser).text}, ${requireView().findViewById<TextView>(R.id.score1).text.toString().toInt()} skor ile yarışmayı kazandı!"
                )
            }else if (requireView().findViewById<TextView>(R.id.score1).text.toString().toInt() < requireView().findViewById<TextView>(R.id.score2).text.toString().toInt()){
                PermissionActivitity.showUniDialog(
                    requireContext(),
                    "${requireView().findViewById<TextView>(R.id.friend_name).text}, ${requireView().findViewById<TextView>(R.id.score2).text.toString().toInt()} skor ile yarışmayı kazandı!"
                )
            }else{
                PermissionActivitity.showUniDialog(requireContext(), "Berabere kaldınız!")
            }
            Toast.makeText(requireContext(), "resimler bitti", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Applies this user's data: it stores myID, fills the user's own avatar, level badge and
     * nickname, and passes the limits on to the action buttons.
     */
    private fun setUser(user: User) {
        Log.i("asdasdsa234", "setUser: ${user.getNickname()}: ${user.getId()}" )
        myID = user.getId()
        if(requireView().findViewById<BIDAvatarGame>(R.id.friend_avatarUser) != null) {
            requireView().findViewById<BIDAvatarGame>(R.id.friend_avatarUser)
                .data(user.getAvatar().getUrl(), user.isPremium())
            requireView().findViewById<BIDAvatarGame>(R.id.friend_avatarUser).showLevelBadge(user.level.name)
        }
        if(requireView().findViewById<TextView>(R.id.friend_nameUser) != null) {
            requireView().findViewById<TextView>(R.id.friend_nameUser).text = user.getNickname()
        }
        setLimits(user.limits)
    }

    /**
     * Remembers whether a round was running and detaches the zoom end listener, so the paused
     * round does not advance countGame. onResume then replays the same index from the start.
     */
    override fun onPause() {
        super.onPause()
        val actv = activity as? CallActivity
        isRoundPaused = actv != null && actv.countGame in 0 until questions.size
        requireView().findViewById<RoundedImageView>(R.id.gameImage).clearAnimation()
        requireView().findViewById<RoundedImageView>(R.id.gameImage).animate().setListener(null)

        LogKT.printCallFlow("Incall Screen Pause")
    }

    /**
     * Wires the screen's side features: socket events from RxBus, the call countdown listener, the
     * double-time and add-friend buttons, and the friend-call layout. It then sets the opponent
     * header, starts the timer, observes gold limits and requests a user refresh. setQBUser is
     * called here so oppositeID exists before onViewCreated continues.
     */
    private fun initView() {

        // Socket events arrive on an io thread and are handled on the main thread. When
        // isFragmentLive is false, the same events get extra toasts instead of some of the
        // in-screen feedback.
        disposableEventSocketInCall = RxBus.listen(RxEvent.EventSocketInCall::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { call ->

                if (isFragmentLive) {
                    when (call.getType()) {
                        "heartCall" ->{
                            bidSoundManager.playLikeSound(false)
                            showHeart()
                        }



                        "friendshipRequest" -> {
                            // Uses the stored profile's ID, or the session's user ID when there is
                            // no profile.
                            val userID = UserObject.getProfile()?.getId()
                                ?: QBCallManager.getActiveSession()?.getUserID()
                            // In last-call sessions, only a check for an accepted request is made.
                            // Otherwise isItAddedForFriend decides between an "accepted" alert and
                            // the incoming-request dialog.
                            if (QBCallManager.getActiveSession()?.isLastCall == true){
                                isItAddedFriendForLastCall()
                            }else{
                                userID?.let { isItAddedForFriend(it) }
                            }
                        }

                        "doubleCall" -> {
                            // isActive makes repeated "doubleCall" events inside one testTimer
                            // window add time only once.
                            if (isActive) {
                                isActive = false
                                testTimer()
                                addDoubleTime()
                            }
                            showAlerter("sokettten süre uzatma isteği geldi. süre uzadı mı?")

                        }
                        "sendGold" ->{
                            getGoldAmount()
                            showCoinAnimation()
                        }

                    }

                } else {

                    AppLog.printSocketLog("Biz geldik ama fragment aşağı da")

                    when (call.getType()) {
                        "heartCall" ->{
                            bidSoundManager.playLikeSound(false)
                            showHeart()
                            Toast.makeText(requireContext(), getString(R.string.likedTxt), Toast.LENGTH_SHORT).show()
                        }
                        "friendshipRequest" -> {

                            val userID = UserObject.getProfile()?.getId()
                                ?: QBCallManager.getActiveSession()?.getUserID()
                            if (QBCallManager.getActiveSession()?.isLastCall == true){
                                isItAddedFriendForLastCall()
                            }else{
                                userID?.let { isItAddedForFriend(it) }
                                Toast.makeText(requireContext(),getString(R.string.addfrnd), Toast.LENGTH_LONG).show()
                            }

                        }

                        "doubleCall" -> {
                            if (isActive) {
                                isActive = false
                                testTimer()
                                addDoubleTime()
                            }

                        }
                        "sendGold" ->{
                            updateCoinWhenAppBackground()
                        }

                    }


                }
            }

        // Each tick stores the remaining seconds, updates colours, text size and effects through
        // checkCheckpoints, and restarts the ring animation for the time left. finishClick marks
        // the call as completed and hangs up on the UI thread.
        counter.setListener(object : CountDownListener {
            // Both fields are assigned before checkCheckpoints, which reads this.remaingTime.
            override fun onTick(remainTime: Long, continueTime: Long) {
                AppLog.v(
                    TAG, "remaingTime " + remaingTime +
                            " ,continueTime : " + continueTime
                )
                remaingTime = remainTime.toInt()
                this@InCallGameFragment.continueTime = continueTime.toInt()

                checkCheckpoints(this@InCallGameFragment.remaingTime)

                startProgressAnimation(remaingTime)
            }

            override fun addDoubleTime(remainTime: Int) {

            }

            override fun finishClick() {
                isCallCompleted = true
                baseContext.runOnUiThread {
                    finishCall()
                }
            }
        }.also { countDownListener = it })

        // A tap sends a double-time request only when isOk is set. It then starts both the isOk
        // reset timer and the visible cooldown in startTimer.
        if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime).setData(
                baseContext, R.drawable.icon_double_time,
                baseText = baseContext.getString(R.string.txDoubleTime), color = R.color.dodger_blue
            )
            requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime).setListener(object :
                CallActionButtonGame.NextListener {
                override fun next() {

                    if (isOk) {
                        isOk = false
                        BIDReporter.reportDoubleTime()
                        sendDoubleTime()
                        // Re-allows the double time button after the delay
                        val countDownTimer = object : CountDownTimer(timeDelayInSeconds, 1000) {
                            override fun onTick(millisUntilFinished: Long) {

                            }

                            override fun onFinish() {
                                isOk = true
                            }
                        }
                        countDownTimer.start()
                        startTimer()
                    }

                }

            })
        }
        // The add-friend button runs clickAddFriend, which hides the button until a friend check
        // reshows it.
        if(requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend).setData(
                baseContext, R.drawable.ic_add,
                baseText = baseContext.getString(R.string.add_friend), color = R.color.dodger_blue
            )
            requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend).setListener(object :
                CallActionButtonGame.NextListener {
                override fun next() {
                    clickAddFriend()
                }

            })
        }

        // Friend calls hide the add-friend button and the like counter, and mark the friend-call
        // state on DemoActivity.
        if (QBCallManager.getActiveSession() != null && QBCallManager.getActiveSession()?.getIsFriend() == true) {
            DemoActivity.setFriendCall(true)
            Prinerel.getPrinerelUtil()?.initInterstitial()
            if(requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
                requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend).gone()
            }
            if(requireView().findViewById<LinearLayout>(R.id.like_count_container) != null) {
                requireView().findViewById<LinearLayout>(R.id.like_count_container).gone()
            }
        }

        (requireActivity() as CallActivity).switchAudioToSpeakerForGame()

        // The finish button opens a confirmation dialog instead of hanging up at once.
        if(requireView().findViewById<CardView>(R.id.btnFinishCall) != null) {
            requireView().findViewById<CardView>(R.id.btnFinishCall).setOnClickListener {
                showWarningDialog()
            }
        }


        setQBUser()

        inCallTimerStart()

        goldListener()

        userViewModel.getUser("InCallInitView")

        QBCallManager.logSessions()
    }
    /**
     * Grows the text 5x while fading it out over 800 ms, then resets its scale. Its alpha stays at
     * 0 until the next call sets it back to 1.
     */
    fun animateText(myAnimText: TextView) {
        myAnimText.alpha = (1f)
        myAnimText.animate().scaleX(5f).scaleY(5f).alpha(0f).setListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    myAnimText.scaleX = 1f
                    myAnimText.scaleY = 1f
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            }
        ).setDuration(800).start()
    }

    /**
     * Visible cooldown for the double-time button. It disables the button with the waitfives text
     * right away, shows wtstr on each tick, and on finish restores the normal label and enables
     * the button again.
     */
    private fun startTimer() {
        object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                waitSeconds = millisUntilFinished / 1000 + 1
                if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
                    requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime).setData(
                        baseContext, R.drawable.icon_double_time,
                        baseText = baseContext.getString(R.string.wtstr), color = R.color.dodger_blue
                    )
                }
            }

            override fun onFinish() {
                if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
                    requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime).setData(
                        baseContext, R.drawable.icon_double_time,
                        baseText = baseContext.getString(R.string.txDoubleTime), color = R.color.dodger_blue
                    )
                    requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime)
                        .setIsEnable(true)
                }
            }
        }.start()
        if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime).setData(
                baseContext, R.drawable.icon_double_time,
                baseText = baseContext.getString(R.string.waitfives), color = R.color.dodger_blue
            )
            requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime)
                .setIsEnable(false)
        }
    }

    private fun reportGameDoubleTime(reason: String) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val gameParams = Bundle()
        gameParams.putString("GameDoubleTime", reason)
        mFirebaseAnalytics.logEvent("GameDoubleTime", gameParams)

    }

    /**
     * Re-arms isActive once the timeDelayInSeconds window ends, allowing the next socket
     * double-time event.
     */
    private fun testTimer() {
        object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                isActive = true
            }
        }.start()
    }

    /**
     * Hides the add-friend button and checks the friendship state before sending a request.
     * Last-call sessions compare oppositeID with the fetched friends and pending requests. Other
     * sessions delegate to isItYourFriend with userID. When the session or its isLastCall is null,
     * nothing follows and the button stays hidden.
     */
    private fun clickAddFriend() {

        BIDReporter.reportAddFriendInacall()
        val userID = UserObject.getProfile()?.getId()
            ?: QBCallManager.getActiveSession()?.getUserID()

        Log.i("clickFriend", "************************}")
        Log.i("clickFriend", "clickAddFriend: ${userID}")
        Log.i("clickFriend", "number of friends: ${FriendManager.getFriendList().size}")
        Log.i("clickFriend", "************************}")


        if(requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend).visibility = View.GONE
        }

        if (QBCallManager.getActiveSession()?.isLastCall != null) {
            if (QBCallManager.getActiveSession()?.isLastCall!!) {
                var inComingFriends : ArrayList<UserFriend> = arrayListOf()
                var pendingRequests : ArrayList<UserPendingFriend> = arrayListOf()

                var isItFriend : Boolean = false

                var isPending: Boolean = false
                baseContext.api?.fetchFriendsList(object : ResponseListener<UserFriendsResponse> {
                    override fun onResponseSuccess(response: UserFriendsResponse?) {
                        response?.let {
                            inComingFriends = ArrayList(it.friendList)
                            pendingRequests = ArrayList(it.pendingRequests)
                            for (friend in inComingFriends) {
                                if (friend.getId() == oppositeID) {
                                    isItFriend = true
                                }
                            }
                            for (pendingReq in pendingRequests) {
                                if (pendingReq._id == oppositeID) {
                                    isPending = true
                                }
                            }
                            // Friendship wins over a pending request. Only when the opponent is
                            // neither a friend nor pending is a new request sent.
                            if (isItFriend) {
                                showAlreadyFriend()
                            } else if (isPending) {
                                dialogAsk(requireContext(), getString(R.string.pendingReq))
                            } else {
                                sendAddFriend()
                            }
                        }
                    }

                    // On a failed fetch the button is shown again so the user can retry.
                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        view?.findViewById<CallActionButtonGame>(R.id.button_addfriend)?.visibility = View.VISIBLE
                    }

                    override fun loading(isLoading: Boolean) {

                    }
                })
            } else {
                isItYourFriend(userID!!)
            }
        }
    }

    /**
     * Handles a friendship socket event in a last-call session. It shows the requestAccepted alert
     * only if the opponent now appears in the fetched friend list, and does nothing otherwise.
     */
    fun isItAddedFriendForLastCall(){
        var inComingFriends : ArrayList<UserFriend> = arrayListOf()
        var isItFriend : Boolean = false
        baseContext.api?.fetchFriendsList(object : ResponseListener<UserFriendsResponse> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {
                response?.let {
                    inComingFriends = ArrayList(it.friendList)
                    for (friend in inComingFriends) {
                        if (friend.getId() == oppositeID) {
                            isItFriend = true
                        }
                    }
                    if (isItFriend) {
                        showAlerterDialog(getString(R.string.requestAccepted))
                    }
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }

            override fun loading(isLoading: Boolean) {

            }
        })
    }

    /**
     * Fetches friends and refreshes FriendManager and the RxBus profile counts before deciding. A
     * match on id shows the already-friend dialog, a pending request with that id shows the
     * pending dialog, and otherwise the button is reshown and a request is sent.
     */
    fun isItYourFriend(id: String) {
        var isItFriend : Boolean = false
        var canSendRequest = true
        var isRequestedFrndBefore : Boolean = false
        Log.i("clickFriend", "method started: ")

        baseContext.api?.fetchFriendsList(object : ResponseListener<UserFriendsResponse> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {
                var friendsWithoutTomatoData = arrayListOf<UserFriend>()
                AppLog.printFriendManager("fetch trigger ${response?.friendList}}")
                response?.let {
                    val friendList = it.friendList
                    pendingFriendRequests = it.pendingRequests

                    Log.i(
                        FriendManager.getTAG(),
                        "onResponseSuccess: ${response.friendList}"
                    )
                    FriendManager.setInComingFriends(it.userInComingFriends)

                    FriendManager.setResetTime(it.resetTime)


                    RxBus.publish(RxEvent.FriendList(it.friendList))
                    RxBus.publish(
                        RxEvent.EventProfileFriend(
                            it.friendList.size,
                            it.userInComingFriends.size,
                            it.pendingRequests.size
                        )
                    )

                    val numberOfRemovedFriend = FriendManager.getRemovedFriends().size
                    RxBus.publish(RxEvent.EventProfileRemoveFriend(numberOfRemovedFriend))
                    if (friendList.isEmpty()) {
                        isItFriend = false
                    }
                    for (friend in friendList) {
                        if (friend.getId() == id) {
                            isItFriend = true
                        }
                    }

                    if (isItFriend) {
                        Log.i("InCallFragment", "messagekkhf:showing dialog ", )
                        showAlreadyFriend()
                    } else {
                        for (pendingReq in pendingFriendRequests) {
                            if (pendingReq._id == id) isRequestedFrndBefore = true
                        }
                        if (isRequestedFrndBefore) {
                            val context = requireContext()
                            dialogAsk(context, getString(R.string.pendingReq))
                        } else if (canSendRequest) {
                            canSendRequest = false

                            if(requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
                                requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend).visibility = View.VISIBLE
                            }
                            sendAddFriend()
                        }
                    }
                    Log.i("clickFriend", "on response finished: ")
                    Log.i("clickFriend", "is it your friend from inside onresponse: $isItFriend")
                }

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                view?.findViewById<CallActionButtonGame>(R.id.button_addfriend)?.visibility = View.VISIBLE
            }

            override fun loading(isLoading: Boolean) {

            }

        })


    }

    /**
     * Shows a single centred alert with the given message. It does nothing if an Alerter is
     * already showing. The alert never times out and cannot be dismissed by touch, so only its OK
     * button hides it.
     */
    internal fun showAlerterDialog(message: String) {
        if (!Alerter.isShowing) {
            Alerter.create(requireActivity(), R.layout.no_internet_dialog)
                .setLayoutGravity(Gravity.CENTER)
                .disableOutsideTouch()
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                .also {

                    val textInputID = it.getLayoutContainer()!!.findViewById<TextView>(R.id.textInputID)
                    val custom_font : Typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")
                    textInputID.typeface = custom_font
                    textInputID.text = message

                    val okButtonID = it.getLayoutContainer()!!.findViewById<Button>(R.id.okButtonID)
                    BounceView.addAnimTo(okButtonID)
                    okButtonID.typeface = custom_font
                    okButtonID.setOnClickListener { _ ->
                        Alerter.hide()
                    }

                }
                .setEnterAnimation(R.anim.bounce_anim)
                .setExitAnimation(R.anim.bounce_anim)
                .enableInfiniteDuration(true)
                .setDismissable(false)
                .show()
        }
    }



    //important
    fun finishCall() {
        // Stops the image animation chain so no new round starts while the call is being torn
        // down.
        if(requireView().findViewById<RoundedImageView>(R.id.gameImage) != null) {
            requireView().findViewById<RoundedImageView>(R.id.gameImage).clearAnimation()
            requireView().findViewById<RoundedImageView>(R.id.gameImage).animate().setListener(null)
        }

        // toString() on a null duration gives the text "null" when no session is active.
        val callDuration =
            QBCallManager.getActiveSession()?.getCallDuration().toString()

        BIDAppReporter.getInstance().reportCallHungup(callDuration, remaingTime)
        BIDReporter.reportHangUpInACall("onHangupBy")
        // The view model and the call logic listener carry out the hang-up. isCallCompleted tells
        // the view model whether the countdown ran out.
        inCallViewModel?.onHangupBy(callDuration,isCallCompleted)

        callLogicListener?.hangupCall()

        if(isCallCompleted){
            isCallCompleted = false
        }

    }





    /**
     * Handles an incoming friendship socket event. It refreshes the friend data, and if id is
     * already a friend it shows requestAccepted. Otherwise, on the UI thread, it opens the
     * incoming-request dialog unless the session has flagged a request as already sent.
     */
    fun isItAddedForFriend(id: String) {
        var isItFriend : Boolean = false
        var canSendRequest = true


        Log.i("clickFriend", "method started: ")

        baseContext.api?.fetchFriendsList(object : ResponseListener<UserFriendsResponse> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {

                AppLog.printFriendManager("fetch trigger ${response?.friendList}}")
                response?.let {
                    val friendList = it.friendList

                    Log.i(FriendManager.getTAG(), "onResponseSuccess: ${response.friendList}")
                    pendingFriendRequests = it.pendingRequests

                    FriendManager.setInComingFriends(it.userInComingFriends)

                    FriendManager.setResetTime(it.resetTime)

                    RxBus.publish(RxEvent.FriendList(it.friendList))
                    RxBus.publish(RxEvent.EventProfileFriend(it.friendList.size, it.userInComingFriends.size, it.pendingRequests.size))
                    val numberOfRemovedFriend = FriendManager.getRemovedFriends().size
                    RxBus.publish(RxEvent.EventProfileRemoveFriend(numberOfRemovedFriend))

                    if (friendList.isEmpty()) {
                        isItFriend = false
                    }
                    for (friend in friendList) {
                        if (friend.getId() == id) {
                            isItFriend = true
                        }
                    }

                    if (isItFriend && canSendRequest) {
                        var message = getString(R.string.requestAccepted)
                        showAlerterDialog(message)

                        canSendRequest = false
                    } else {
                        baseContext.runOnUiThread {
                            val callSession = QBCallManager.getActiveSession()


                            if (callSession != null) {
                                // Any exception from the dialog is caught and logged so the socket
                                // handler keeps running.
                                if (!callSession.isFriendRequestSended) {
                                    try {
                                        val callDuration = callSession.getCallDuration().toString()
                                        BIDAddFriendManager.socketOpenDialog(
                                            callDuration,
                                            layoutInflater,
                                            requireActivity(),
                                            baseContext,
                                            callSession
                                        )
                                    } catch (e: Exception) {
                                        AppLog.printAddFriendFlow(e.localizedMessage.toString())
                                    }

                                }
                                // The flag is cleared after each event, so the next friendship
                                // event opens the dialog again.
                                callSession.isFriendRequestSended = false
                            }
                        }
                    }
                    Log.i("clickFriend", "on response finished: ")
                    Log.i("clickFriend", "is it your friend from inside onresponse: $isItFriend")
                }

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }

            override fun loading(isLoading: Boolean) {

            }

        })

    }

    /**
     * Reshows the button, then fetches a fresh user before handing the request and dialog flow to
     * BIDAddFriendManager. SendAddFriendActionListener receives the outcome with this fragment,
     * the session and the call ID.
     */
    internal fun sendAddFriend(){
        if(requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend).visibility = View.VISIBLE
        }
        userViewModel.getUserSync("addFriend",object :UserViewModel.UserCallBack{
            override fun get(user: User) {
                QBCallManager.getActiveSession()?.let { callSession ->
                    val callID = callSession.getCallID()
                    log("callID : $callID")

                    BIDAddFriendManager.inCallAddFriend(layoutInflater, callID,
                        requireActivity(),
                        baseContext,
                        user,
                        callSession,
                        SendAddFriendActionListener(this@InCallGameFragment, callSession, callID))
                }
            }
        })

    }


    /**
     * Packs the new friend's details into an AddedFriendEvents, with its last flag set to true,
     * and shows the friend-added dialog.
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
            AddedFriendEvents(
                nickname,
                avatarUrl,
                levelName,
                callID,
                premium,
                true
            )
        )
    }

    /**
     * Stops the dial tone and prepares audio each time the screen returns. A round interrupted in
     * onPause restarts at the same countGame index.
     */
    override fun onResume() {
        super.onResume()
        callLogicListener?.stopOnDialtone()
        AudioLastStatus.initAudioManager(requireContext())
        if (isRoundPaused) {
            isRoundPaused = false
            startGame()
        }
    }

    /**
     * Chooses how to pay for extra time. When the user has no free double calls left
     * (availableDoubleCall 0) or this session already used one, the gold path is taken. Otherwise
     * the free allowance is used.
     */
    private fun sendDoubleTime(){
        userViewModel.getUserSync("doubleTime",object :UserViewModel.UserCallBack{
            override fun get(user: User) {
                QBCallManager.getActiveSession()?.let { callSession ->
                    BIDReporter.reportSpentCoins("double_time_from_call")

                    val callID = callSession.getCallID()
                    if (user.limits.availableDoubleCall == 0 || callSession.isUseDoubleTime) {
                        sendDoubleTime(callID, true)
                    } else {
                        sendDoubleTime(callID, false)
                    }
                }
            }
        })
    }

    /**
     * Asks before leaving. Going back only closes the dialog. Finishing writes 0 as this player's
     * score, closes the dialog and hangs up 300 ms later.
     */
    private fun showWarningDialog() {

        val v: View = LayoutInflater.from(requireContext()).inflate(R.layout.warning_game_finish,
                null)
        val alert = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        alert.setCancelable(false)

        alert.setView(v)
        val textInputID = v.findViewById<TextView>(R.id.textInputID)
        val custom_font: Typeface = Typeface.createFromAsset(requireActivity().assets,
            "fonts/Lato-Bold.ttf")
        textInputID.typeface = custom_font

        val okButtonID = v.findViewById<Button>(R.id.goBackID)
        val finishID = v.findViewById<Button>(R.id.finishID)
        okButtonID.typeface = custom_font
        finishID.typeface = custom_font
        BounceView.addAnimTo(okButtonID)
        BounceView.addAnimTo(finishID)

        val myDialog: AlertDialog = alert.create()
        if (myDialog.window != null) {
            myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        BounceView.addAnimTo(myDialog)
        myDialog.show()

        okButtonID.setOnClickListener {
            myDialog.dismiss()

        }
        finishID.setOnClickListener {
            scoreRef.child(myID).setValue(0)
            myDialog.dismiss()

            Handler(Looper.myLooper()!!).postDelayed(Runnable {
                finishCall()

            }, 300)
        }

    }

    /**
     * Extends the call by one more call duration. With 40 s left and a 120 s duration, the counter
     * receives 160 and "+120" is animated. It also restarts the cooldown if the button is enabled,
     * redraws the ring for the remaining time, turns the timer green and plays the double-time
     * sound.
     */
    fun addDoubleTime() {
        AppLog.printCallScene("CallPresenter - addDoubleTime $remaingTime")

        QBCallManager.getActiveSession()?.let { callSession ->
            val extendTime = callSession.getCallDuration()

            val remain = remaingTime + extendTime
            AppLog.printCallScene("CallPresenter - addDoubleTime remain: $remain")
            // The extension toast appears only when isFragmentLive is false.
            if (!isFragmentLive) {
                Toast.makeText(requireContext(),
                    getString(R.string.extendtm, remain.toString()),
                    Toast.LENGTH_LONG).show()
            }

            // A session that has already spent its free extension switches the button to the
            // gold-priced display.
            if (callSession.isUseDoubleTime) {
                if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
                    requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime)
                        .doubletimeFlowWithGold(UserAmount.getAmount(), R.color.dodger_blue)
                }
            }
            counter.addDoubletime(remain.toLong())
            requireView().findViewById<TextView>(R.id.myTimeText).text = ("+$extendTime")
            animateText(requireView().findViewById(R.id.myTimeText))


            if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime).isEnabled) {
                startTimer()
            }
            startProgressAnimation(remaingTime)
            checkpoint1Reached()
            soundDoubleTime()
        }
    }

    fun soundDoubleTime() {
        bidAudioManagerX.startDoubleEffects(PermissionUtil.getIsSpeakerActive(requireActivity()))
    }



    /**
     * Starts the view model's gold listener and forwards each new limit to the double-time button,
     * but only while that button is in gold mode.
     */
    private fun goldListener(){
        inCallViewModel?.initGoldListener()

        inCallViewModel?.goldLimitLiveData?.observe(viewLifecycleOwner,{ limit ->
            if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
                if (requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime)
                        .isGold()) {
                    requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime).setLimit(
                        limit
                    )
                }
            }
        })
    }

    /**
     * Sends the extension request. The gold path reports the spend, and on the insufficient-gold
     * error code it offers to buy gold. The free path marks the session as having used double
     * time, so the next tap takes the gold path. Both refresh the user on success.
     */
    private fun sendDoubleTime(callId:String,isGold:Boolean){
        if (isGold){
            api.getDTByGold(callId, object : ResponseListener<JsonObject> {
                override fun onResponseSuccess(response: JsonObject?) {
                    BIDReporter.reportSpentCoins("double_time_from_call")
                    reportGameDoubleTime("GameDoubleTime")
                    userViewModel.fetchUser()
                    val callDuration = QBCallManager.getActiveSession()?.getCallDuration()
                    // Both success handlers require an active session, because callDuration!!
                    // throws on null.
                    requireView().findViewById<TextView>(R.id.myTimeText).text = ("+${callDuration!!}")
                    animateText(requireView().findViewById(R.id.myTimeText))
                    DemoActivity.setDoubleTimeUsed(true)
                    showAlerter("Altın ile süre uzatma isteği başarıyla gönderildi")


                }
                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    AppLog.v("CallTabFragment","sendDoubleTime onResponseFailed:"+errorCode)
                    if (errorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT){

                        doubleTimeNoGold()
                    }
                    showAlerter("Altın ile süre uzatma isteği gönderilemedi Hata kodu: ${error?.localizedMessage}")

                }

                override fun loading(isLoading: Boolean) {

                }
            })
        }else{
            api.sendDouble(callId, object : ResponseListener<String> {
                override fun onResponseSuccess(response: String) {
                    userViewModel.fetchUser()
                    QBCallManager.getActiveSession()?.isUseDoubleTime = true
                    val callDuration = QBCallManager.getActiveSession()?.getCallDuration()
                    requireView().findViewById<TextView>(R.id.myTimeText).text = ("+${callDuration!!}")
                    animateText(requireView().findViewById(R.id.myTimeText))
                    DemoActivity.setDoubleTimeUsed(true)
                    showAlerter("Hak ile süre uzatma isteği başarıyla gönderildi")

                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    AppLog.v("CallTabFragment","sendDoubleTime onResponseFailed:"+errorCode)
                    showAlerter("Hak ile süre uzatma isteği gönderilemedi Hata kodu: ${error.localizedMessage}")

                }

                override fun loading(isLoading: Boolean) {

                }

            })
        }

        // Runs as soon as the request is issued, before any response, and switches the button to
        // the gold display with the current amount.
        if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime)
                .doubletimeFlowWithGold(UserAmount.getAmount(), R.color.dodger_blue)
        }

    }

    private fun sendHeart(callId: String){
        inCallViewModel?.sendHeartRequest(callId,api)
    }

    /**
     * Plays the heart animation. Old listeners are removed first so repeated hearts do not stack
     * callbacks. The like sound starts with the animation and the view is hidden when it ends.
     */
    private fun showHeart(){
        if(requireView().findViewById<LottieAnimationView>(R.id.animation_view) != null) {
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).show()
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).removeAllAnimatorListeners()
            requireView().findViewById<LottieAnimationView>(R.id.animation_view)
                .addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            AppLog.v("animationSound", "start")
                            bidAudioManagerX.startLikeEffects(baseContext, PermissionUtil.getIsSpeakerActive(requireContext()))
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            requireView().findViewById<LottieAnimationView>(R.id.animation_view).gone()
                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }
                    }
                )
        }
    }

     /**
      * Reacts to received gold on the UI thread. It refreshes the amount and restarts the coin
      * sound on the speaker only when the stored audio device is the speaker phone, then fetches
      * the new balance.
      */
     fun updateCoinWhenAppBackground(){
        baseContext.runOnUiThread {
            api.setAmount()
            bidAudioManagerX.stopCoinSound()
            if (baseContext.persistanceLayer2.storedSpeaker() == AppRTCAudioManager.AudioDevice.SPEAKER_PHONE){
                bidAudioManagerX.startCoinSound(baseContext,true)
            }else{
                bidAudioManagerX.startCoinSound(baseContext,false)
            }
            getGoldAmount()
        }
    }

    /**
     * Loads the current balance on an io thread and handles the result on the main thread. The
     * toast with the amount appears only when isFragmentLive is false, and errors are ignored.
     */
    private fun getGoldAmount(){
        baseContext.apiService.getUserAmount(baseContext.persistanceLayer.storedValue("USERID")).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io()).subscribe(object : SingleObserver<UserGold>{
            override fun onSubscribe(d: Disposable) {

            }
            override fun onSuccess(t: UserGold) {
                if (!isFragmentLive){
                    Toast.makeText(requireContext(), getString(R.string.sentgoldtext,t.getAmount().toString()), Toast.LENGTH_LONG).show()

                }
            }
            override fun onError(e: Throwable) {
            }
        })

    }

    /**
     * Refreshes the amount, stops any coin sound and plays the coin animation, hiding the view
     * when it ends.
     */
    fun showCoinAnimation() {
        baseContext.runOnUiThread {
            api.setAmount()
            bidAudioManagerX.stopCoinSound()
            if(requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin) != null) {
                requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin).show()
                requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin)
                    .playAnimation()
                requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin)
                    .addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin).gone()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
            }
        }
    }


    /**
     * Fills the opponent's header and oppositeID from up to three sources, each overriding the one
     * before: the session's own fields, then the call-accept attributes if present, then the
     * stored profile for RANDOM calls. Without an active session it returns at once and assigns
     * nothing.
     */
    private fun setQBUser() {

        val callSession = QBCallManager.getActiveSession() ?: return
        Log.i("kkkkkhhhyuı", "**********************")
        Log.i("kkkkkhhhyuı", "setQBUser: ${callSession.getUserNickname()}")

                Log.i("kkkkkhhhyuı", "setQBUser: ${callSession.callType}")
        Log.i("kkkkkhhhyuı", "setQBUser: ${callSession.getCalledUserId()}")
        AppLog.logLog("callSessionX: ${callSession.callType} ${callSession.getUserNickname()}  ---" +QBCallManager.getPendingSession()?.callType + " " + QBCallManager.getPendingSession()?.getUserNickname())
        if(requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar) != null) {
            requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar).data(
                callSession.getUserAvatarUrl(),
                callSession.getPremium()
            )
            requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar)
                .showLevelBadge(callSession.getUserScore())
        }
        if(requireView().findViewById<TextView>(R.id.friend_name) != null) {
            requireView().findViewById<TextView>(R.id.friend_name).text = callSession.getUserNickname()
        }

        Log.i(
            "asdasdsa234",
            "setUser:callseasonx ${callSession.getUserNickname()}: ${callSession.getUserID()}"
        )
        oppositeID = callSession.getUserID()
        AppLog.v("PROFILE-V", "inCall: ${UserObject.getProfile()}")
        AppLog.logLog("QBCallManager.getCallAcceptByUser(): ${QBCallManager.getCallAcceptByUser()}")
        QBCallManager.getCallAcceptByUser()?.let {
            val avatar = it.get(QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL).toString()
            // Premium is true only when the attribute equals "1".
            val premium = it.get(QUICKBLOX_ATTRIBUTES_USER_PREMIUM) == "1"
            if(requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar) != null) {
                requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar).data(avatar, premium)
                requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar)
                    .showLevelBadge(it.get(QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL).toString())
            }

            if(requireView().findViewById<TextView>(R.id.friend_name) != null) {
                requireView().findViewById<TextView>(R.id.friend_name).text  = it.get(QUICKBLOX_ATTRIBUTES_USER_NICKNAME)
                // The attribute ID replaces oppositeID only when the friend_name view exists.
                oppositeID = it.get(QUICKBLOX_ATTRIBUTES_USER_ID).toString()
            }

            Log.i("kkkkkhhhyuı", "HELLO: ${it.get(QUICKBLOX_ATTRIBUTES_USER_ID)}")
            otherUserID = it.get(QUICKBLOX_ATTRIBUTES_USER_ID)
            Log.i("kkkkkhhhyuı", "HELLO: ${it.get(QUICKBLOX_ATTRIBUTES_USER_NICKNAME)}")

        }

        when (callSession.callType) {
            CallType.RANDOM -> {

                // A RANDOM call with no stored profile keeps the values set above.
                val profile = UserObject.getProfile() ?: return
                if(requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar) != null) {
                    requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar)
                        .data(profile.getAvatar().getUrl(), profile.getPremium())
                    requireView().findViewById<BIDAvatarGame>(R.id.friend_avatar)
                        .showLevelBadge(profile.getLevel().getName())
                }
                if(requireView().findViewById<TextView>(R.id.friend_name) != null) {
                    requireView().findViewById<TextView>(R.id.friend_name).text  = profile.getNickname()
                }
                oppositeID = profile.getId()

                Log.i("kkkkkhhhyuı", "setQBUser: ${profile.getNickname()}")
                if (requireView().findViewById<AppCompatTextView>(R.id.in_call_totalLikeCount) != null) {
                    requireView().findViewById<AppCompatTextView>(R.id.in_call_totalLikeCount)
                        .text = "" + profile.totalLikeCount
                }
                QBCallManager.getActiveSession()?.setProfile(profile)
            }
            else -> {
            }
        }
    }

    /**
     * Flips on every showLimits call, so the action buttons alternate between their two limit
     * displays.
     */
    private var isShowInCAllLimits = true

   /**
    * Runs on every tick. It sets the end-of-call effects and the timer text size, shows the
    * number, and colours the timer by elapsed time. With a 90 s call the thresholds are 60 and 30:
    * remaining 50 means 40 s past, above 30, so the timer turns green; remaining 20 means 70 s
    * past, above 60, so it turns orange.
    */
   fun checkCheckpoints(remaingTime: Int){
        // Requires an active session; the !! throws otherwise.
        val callDuration = QBCallManager.getActiveSession()?.getCallDuration()!!
        val checkpoint1 =
            (callDuration * 2) / 3 // multiple 2/3
        val checkpoint2 = callDuration / 3 // multiple 1/3
        // The ending effects run during the last 5 seconds. At 1 second or less, all time is also
        // marked as used.
        if (this.remaingTime <= 5) {
            if(this.remaingTime <= 1){
                DemoActivity.setAllTimeUsed(true)
            }
            startCallEndingEffects()
        } else {
            stopCallEndingEffects()
        }
        // Font size shrinks as digits are added: 40sp for up to two digits, 34sp for three, 28sp
        // for four. Negative values and values above 9999 keep the current size.
        if (this.remaingTime in 0..99) {
            if(requireView().findViewById<TextView>(R.id.txRemainingTime) != null) {
                requireView().findViewById<TextView>(R.id.txRemainingTime)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
            }
        } else if (this.remaingTime in 100..999) {
            if(requireView().findViewById<TextView>(R.id.txRemainingTime) != null) {
                requireView().findViewById<TextView>(R.id.txRemainingTime)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f)
            }
        } else if (this.remaingTime in 1000..9999) {
            if(requireView().findViewById<TextView>(R.id.txRemainingTime) != null) {
                requireView().findViewById<TextView>(R.id.txRemainingTime)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            }
        }


        val tick = String.format("%s", remaingTime.toString())

        updateRemainingTime(tick)

        val timePast=callDuration- remaingTime

        // The limit display flips each time elapsed seconds is a multiple of 5, so it alternates
        // every 5 s.
        if(timePast%5==0){
            showLimits()
        }
        if(timePast>checkpoint1){
            checkpoint2Reached()
        }else if(timePast>checkpoint2){
            checkpoint1Reached()
        }

    }

    /**
     * Shows the free double-time and friend-request counts. When no free double calls remain, the
     * double-time button switches to the gold display.
     */
    fun setLimits(limit: Limits) {
        if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime).setData(
                baseContext,
                R.drawable.icon_double_time,
                limit.getAvailableDoubleCall(),
                baseContext.getString(R.string.txDoubleTime),
                R.color.dodger_blue
            )
        }
        if(limit.getAvailableDoubleCall() == 0 && requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime)
                .doubletimeFlowWithGold(UserAmount.getAmount(), R.color.dodger_blue)
        }

        if(requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend)
                .setData(
                    baseContext,
                    R.drawable.ic_add,
                    limit.getAvailableFriendRequest(),
                    baseContext.getString(R.string.add_friend),
                    R.color.dodger_blue
                )
        }
    }

    private fun checkpoint1Reached() {
        if(requireView().findViewById<TextView>(R.id.txRemainingTime) != null) {
            requireView().findViewById<TextView>(R.id.txRemainingTime).color(R.color.green)
        }
        if(requireView().findViewById<CircularProgressBar>(R.id.circularProgressView) != null) {
            requireView().findViewById<CircularProgressBar>(R.id.circularProgressView)
                .setColor(ContextCompat.getColor(requireContext(), R.color.green))
        }
    }

    private fun checkpoint2Reached() {
        if(requireView().findViewById<TextView>(R.id.txRemainingTime) != null) {
            requireView().findViewById<TextView>(R.id.txRemainingTime)
                .color(R.color.renretro_orange_off)
        }

        if(requireView().findViewById<CircularProgressBar>(R.id.circularProgressView) != null) {
            requireView().findViewById<CircularProgressBar>(R.id.circularProgressView)
                .setColor(ContextCompat.getColor(requireContext(), R.color.renretro_orange_off))
        }

    }

    /**
     * Posts the new text to the UI thread. The catch covers an IllegalStateException raised while
     * the block runs immediately, which happens when runOnUiThread is already on that thread.
     */
    private fun updateRemainingTime(tick: String) {
        try {
            baseContext.runOnUiThread {
                if(requireView().findViewById<TextView>(R.id.txRemainingTime) != null) {
                    requireView().findViewById<TextView>(R.id.txRemainingTime).text = tick
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    fun startCallEndingEffects() {
        bidAudioManagerX.startCallEndingEffects(baseContext, PermissionUtil.getIsSpeakerActive(baseContext))
    }

    fun stopCallEndingEffects() {
       bidAudioManagerX.stopCallEndingEffects()
    }


    /**
     * Animates the ring to 100 over the given seconds. For example, 45 s becomes a 45000 ms
     * animation.
     */
    fun startProgressAnimation(time: Int) {
        if(requireView().findViewById<CircularProgressBar>(R.id.circularProgressView) != null) {
            requireView().findViewById<CircularProgressBar>(R.id.circularProgressView)
                .setProgressWithAnimation(
                    100f,
                    (time * 1000L).toInt()
                )
        }
    }

    /**
     * Starts the shared counter with the session's call duration, but only while its status is
     * START. An already running counter is left untouched.
     */
    fun inCallTimerStart(){
        AppLog.printFriendy("inCallTimerStart")
        QBCallManager.getActiveSession()?.let { callSession ->
            if(counter.getStatus() == CountDownService.CountDownStatus.START) {
                AppLog.v(TAG, callSession.toString())
                val timeInSeconds = callSession.getCallDuration()
                counter.startNewTime(timeInSeconds.toLong())

                startProgressAnimation(timeInSeconds)
            }
        }
    }
    fun inCallTimerCancel(){
        AppLog.v("Timer","Cancel")
    }

    /**
     * Shows the already-friend text in the dialogAsk dialog, which also makes the add-friend
     * button visible again.
     */
    fun showAlreadyFriend() {
        val context = requireContext()
        dialogAsk(context, getString(R.string.already_friend))
    }


    /**
     * Removes both Firebase listeners, the socket subscription and its own counter listener so
     * they stop updating this fragment. Both lateinit listeners are assigned in onViewCreated,
     * which must have run.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeFirebaseListeners()
        (activity as? CallActivity)?.releaseAudioOutput()
        stopCallEndingEffects()
        pCountDownTimer?.Cancel()

        // Disposes the socket subscription and removes this fragment's counter listener, so later
        // events and ticks do not reach a destroyed view.
        if (!disposableEventSocketInCall.isDisposed) disposableEventSocketInCall.dispose()
        countDownListener?.let { counter.removeListener(it) }

    }

    private fun showAlerter(errorName:String){
    }



    /**
     * Offers to buy gold with the given message. Choosing to buy reports where the offer came from
     * and opens the purchase page. Dismissing does nothing.
     */
    private fun showNoGoldDialog(message: String) {
        BIDTokenDialogManager.noGold(baseContext, message, object :
            NoGoldDialog.Listener {
            override fun buyGold() {

                noGoldLocation(message)
                baseContext.openPurchaseKTPage(TAG, SubscribeActivityKT.token)
            }

            override fun dismiss() {

            }
        })
    }

    /**
     * Maps the dialog message to a report label by comparing it with known string resources. A
     * message matching none of them reports nothing.
     */
    fun noGoldLocation(string: String){
        if (string == baseContext.getString(R.string.coin_insufficient_alert_double_time_message)){
            BIDAppReporter.getInstance().reportShowCoins("doubleTimeFromCall")
        }else if(string == baseContext.getString(R.string.coin_insufficient_alert_message)){
            BIDAppReporter.getInstance().reportShowCoins("friendFromCall")
        } else if (string == ""){
            BIDAppReporter.getInstance().reportShowCoins("noSendGold")
        }
    }

     /**
      * Shown when the gold-priced extension fails for lack of gold.
      */
     fun doubleTimeNoGold(){
        val string = getString(R.string.coin_insufficient_alert_double_time_message)
        showNoGoldDialog(string)
    }

    /**
     * Applies the current toggle to both action buttons and then flips it. Called every 5 elapsed
     * seconds, it alternates what the buttons show.
     */
    private fun showLimits(){
        if(requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend)
                .setLimits(isShowInCAllLimits)
        }
        if(requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime) != null) {
            requireView().findViewById<CallActionButtonGame>(R.id.button_doubletime)
                .setLimits(isShowInCAllLimits)
        }

        isShowInCAllLimits = !isShowInCAllLimits
    }


    companion object {
        const val TAG = "InCallFragment"
        /**
         * Creates the fragment with an empty arguments bundle. All game data comes from the active
         * call session and Firebase, not from arguments.
         */
        fun newInstance(): BaseFragment {
            val fragment = InCallGameFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
