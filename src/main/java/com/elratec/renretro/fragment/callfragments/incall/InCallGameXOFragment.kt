/*
 * Runs a two-player three-in-a-row game on a 4x4 board during an active call, alongside the call's
 * countdown, double-time, add-friend and gold features. The board cells, the player whose turn it
 * is, the choice of who plays ring or X, and the scores all live under one Firebase Realtime
 * Database subtree keyed by the call id, and both clients read and write it. A tap writes this
 * client's mark and passes the turn. The state listener then redraws marks, scores newly completed
 * lines and starts the next round once all 16 cells are filled. The database references are built
 * from the active session's call id when the fragment is constructed, and onViewCreated sets
 * oppositeID and myID before it attaches the listeners that read them.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.renretro.biduilibrary.models.user.Limits
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.DynamicCountdownTimer
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.bus.event.AddedFriendEvents
import com.elratec.renretro.databinding.FragmentInCallGameXoBinding
import com.elratec.renretro.extentions.color
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.log
import com.elratec.renretro.extentions.notNull
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.QuestionModel
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.service.CountDownListener
import com.elratec.renretro.service.CountDownService
import com.elratec.renretro.ui.gamecomponents.CordinateModel
import com.elratec.renretro.ui.gamecomponents.CustomViewRing
import com.elratec.renretro.ui.gamecomponents.CustomViewX
import com.elratec.renretro.ui.gamecomponents.DrawLineOnXO
import com.elratec.renretro.ui.gamecomponents.PathBackground
import com.elratec.renretro.ui.newdesign.custom.CallActionButtonGame
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.CountDownObject
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.voip.CallSessionX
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
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import com.quickblox.videochat.webrtc.AppRTCAudioManager
import com.tapadoo.alerter.Alerter

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class InCallGameXOFragment : BaseFragment() {
    /**
     * newInstance hands back a fragment with an empty arguments bundle, so nothing is passed in
     * through arguments; the fragment reads everything it needs from QBCallManager and the hosting
     * CallActivity.
     */
    companion object {
        const val TAG = "InCallGameXOFragment"
        /**
         * Shared by every instance through the companion object and read by cell index 0..15 to
         * find the start and end points of a winning line, so it must hold an entry for each cell
         * before any line is drawn.
         */
        val cordinateList = ArrayList<CordinateModel>()
        fun newInstance(): BaseFragment {
            val fragment = InCallGameXOFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned only when an X mark finishes fading in; nothing in this class reads it afterwards.
     */
    lateinit var anim: Animation

    lateinit var answer:String

    /**
     * Nullable so that callbacks arriving from timers, the network or the database can check for a
     * view before touching it; the ?. calls throughout rely on this.
     */
    var binding: FragmentInCallGameXoBinding? = null

    private var circularProg = 0

    private var continueTime = 0

    /**
     * Assigned inside a coroutine launched by initView and disposed in onDestroy.
     */
    lateinit var disposableEventSocketInCall: Disposable

    /**
     * One slot per board cell, 0..15 in row-major order (row r, column c is 4r+c); 2 marks an
     * empty cell, 0 a ring and 1 an X, mirroring the GameStates node.
     */
    lateinit var gameState:IntArray

    private var inCallViewModel: InCallViewModel? = null

    lateinit var initialActivePlayerListener: ValueEventListener

    lateinit var initiazXOSelectListener: ValueEventListener

    private var isAnimEnd = false
    private var isCallCompleted = false
    lateinit var konfetti: KonfettiView

    /**
     * Each entry holds three cell indexes forming a line and, last, the tag of the DrawLineOnXO
     * view that draws that line.
     */
    lateinit var luckyPositions:Array<IntArray>

    var myDialog: AlertDialog? = null

    /**
     * The other player's id, used as a key under Scores and connectionTime and written to
     * activePlayer when this client hands over the turn; setQBUser assigns it.
     */
    lateinit var oppositeID:String

    var otherUserID: String? = null

    var pCountDownTimer: DynamicCountdownTimer? = null

    /**
     * Remaining call time as last reported by the shared countdown's onTick;
     * startProgressAnimation treats it as seconds.
     */
    private var remaingTime = 0

    lateinit var scoreValueEventListener: ValueEventListener

    lateinit var stateValueEventListener: ValueEventListener

    lateinit var userViewModel: UserViewModel

    /**
     * Written by startTimer's first tick as whole seconds left, rounded up: 200 ms left gives
     * 200/1000 + 1 = 1.
     */
    var waitSeconds: Long = 0

    var disposable: CompositeDisposable = CompositeDisposable()

    var pendingFriendRequests: List<UserPendingFriend> = ArrayList()

    var friendList: List<UserFriend> = ArrayList()

    /**
     * A countdown service obtained from CountDownObject; since it is not created per fragment,
     * onDestroy removes the listener this fragment registers on it.
     */
    private var counter: CountDownService = CountDownObject.intance
    private var countDownListener: CountDownListener? = null

    var isActive = true

    /**
     * Passed to CountDownTimer as its total length, which that class reads in milliseconds, so the
     * wait lasts 200 ms despite the name.
     */
    val timeDelayInSeconds : Long = 200

    /**
     * Gate for the double-time button: cleared on a tap and set back by NextCountDownTimer, so
     * taps in between do nothing.
     */
    var isOk :Boolean = true
    /**
     * Round number shown in the next-round banner and incremented there; while it is above 1, an
     * empty cell in the state listener also fades out any ring or X left from the previous round.
     */
    var roundGame = 1
    private var questions: List<QuestionModel> = ArrayList()
    /**
     * Filled by onViewCreated from the user LiveData and again by setUser; it keys this client's
     * nodes under Scores and connectionTime and is compared with activePlayer.
     */
    var myID: String = ""

    val stateValueEventList: ArrayList<ValueEventListener> = ArrayList()


    /**
     * Each reference reads QBCallManager.getActiveSession()!! as the fragment is constructed, so
     * creating the fragment with no active session throws; all five share the path
     * RenreTroGameXO/<callId>, so both players of one call meet on the same data.
     */
    private val scoreRef: DatabaseReference =
        FirebaseDatabase.getInstance().getReference("RenreTroGameXO")
            .child(QBCallManager.getActiveSession()!!.getCallID()).child("Scores")


    /**
     * Holds the id of the player whose turn it is; the board's touch handler writes oppositeID
     * here after placing a mark.
     */
    val activePlayerRef: DatabaseReference =
        FirebaseDatabase.getInstance().getReference("RenreTroGameXO")
            .child(QBCallManager.getActiveSession()!!.getCallID()).child("activePlayer")

    /**
     * Children keyed by user id hold each side's connection time; initialXOSelect compares them to
     * pick who plays ring and who plays X.
     */
    private val initialXORef: DatabaseReference =
        FirebaseDatabase.getInstance().getReference("RenreTroGameXO")
            .child(QBCallManager.getActiveSession()!!.getCallID()).child("whoXwhoO")

    /**
     * Children state0..state15 each hold 2, 0 or 1, the same encoding as gameState.
     */
    val gameStateRef: DatabaseReference =
        FirebaseDatabase.getInstance().getReference("RenreTroGameXO")
            .child(QBCallManager.getActiveSession()!!.getCallID()).child("GameStates")

    private val connectionRef: DatabaseReference =
        FirebaseDatabase.getInstance().getReference("RenreTroGameXO")
            .child(QBCallManager.getActiveSession()!!.getCallID()).child("connectionTime")

    /**
     * Flipped on every showLimits call, so the two action buttons alternate between showing and
     * hiding their limit display.
     */
    private var isShowInCAllLimits = true

    /**
     * Scale and alpha are reset first because a previous run leaves the view at 5x scale and alpha
     * 0; without the reset, a second call would animate from the end state and show nothing.
     */
    fun animateText(myAnimText: TextView) {
        myAnimText.alpha = 1f
        myAnimText.scaleX = 1f
        myAnimText.scaleY = 1f
        myAnimText.animate().scaleX(5.0f).scaleY(5.0f).alpha(0f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    myAnimText.alpha = 0f
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}

            }).setDuration(800).start()
    }

    /**
     * Holds the double-time button disabled for one short wait after a tap; the button is
     * re-enabled with its normal label when the timer finishes.
     */
    private fun startTimer() {
        // CountDownTimer posts onTick and onFinish to the main looper, so the block after start()
        // sets the wait label and disables the button first; the tick then swaps the label and
        // onFinish restores it.
        object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // With a 200 ms total and a 1000 ms interval there is one tick, at roughly 200 ms
                // left, which gives 200/1000 + 1 = 1.
                waitSeconds = (millisUntilFinished / 1000) + 1
                if (binding!=null && binding!!.buttonDoubletime != null) {
                    binding!!.buttonDoubletime.setData(
                        baseContext,
                        R.drawable.icon_double_time,
                        baseText = baseContext.getString(R.string.wtstr),
                        color = R.color.dodger_blue
                    )
                }
            }

            /**
             * The only place this wait re-enables the button; addDoubleTime calls startTimer again
             * only while the button is enabled.
             */
            override fun onFinish() {
                if (binding!=null&& binding!!.buttonDoubletime != null) {
                    binding!!.buttonDoubletime.setData(
                        baseContext,
                        R.drawable.icon_double_time,
                        baseText = baseContext.getString(R.string.txDoubleTime),
                        color = R.color.dodger_blue
                    )
                    binding!!.buttonDoubletime.setIsEnable(true)

                }
            }

        }.start()
        if (binding!=null&&binding!!.buttonDoubletime != null) {
            binding!!.buttonDoubletime.setData(
                baseContext,
                R.drawable.icon_double_time,

                baseText = baseContext.getString(R.string.waitfives),

                color = R.color.dodger_blue
            )
            binding!!.buttonDoubletime.setIsEnable( false)

        }
    }

    /**
     * Sets isActive back to true 200 ms after the call, with no ticks in between.
     */
    fun testTimer(){
        object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {

                isActive = true

            }

        }.start()
    }

    /**
     * Decides whether a friend request should go out for the current peer; the button is hidden
     * while the friends list loads and shown again on failure or by the paths that end in
     * sendAddFriend or a dialog.
     */
    private fun clickAddFriend() {

        BIDReporter.reportAddFriendInacall()
        // The profile id is preferred, and the session's userID is used only when no profile id
        // exists; the else branch below needs a value, so one of them must be present.
        val profile = UserObject.getProfile()
        var uId = profile?.id
        if (uId == null)
            uId = QBCallManager.getActiveSession()?.userID


        binding?.buttonAddfriend?.visibility = View.GONE
        if (QBCallManager.getActiveSession() != null) {
            // Sessions flagged isLastCall compare liked-list entries against friends and pending
            // requests; other sessions go through isItYourFriend with the id chosen above.
            if (QBCallManager.getActiveSession()?.isLastCall == true) {
                var list: ArrayList<Any> = ArrayList()
                var friendAndPendingList: ArrayList<Any> = ArrayList()
                var isSearchedFromPending = false
                var isSearchedFromList = false
                baseContext.api?.fetchFriendsList(object :
                    ResponseListener<UserFriendsResponse?> {
                    override fun onResponseSuccess(response: UserFriendsResponse?) {
                        list = ArrayList()
                        friendAndPendingList = ArrayList()

                        // Friends and pending requests are merged into one list for the match
                        // below, and the fragment-level friendList and pendingFriendRequests
                        // fields are refreshed along the way.
                        response?.friendList?.let {
                            friendAndPendingList.addAll(it)
                            friendList = it

                        }
                        response?.pendingRequests?.let {
                            friendAndPendingList.addAll(it)
                            pendingFriendRequests = it
                        }
                        response?.likedList?.let { list.addAll(it) }

                        // Entries are compared by the text before the first '=' of their
                        // toString(): "k=v" compares as "k". A liked entry equal to either call
                        // party's id stops the scan with no request; one matching any friend or
                        // pending entry returns straight out of onResponseSuccess, so no request
                        // is sent either.
                        for (i in 0 until list.size) {
                            val activeSession = QBCallManager.getActiveSession()!!
                            // check call caller
                            if (list[i].toString() != activeSession.calledUserId &&
                                list[i].toString() != activeSession.callInitiatorUserId
                            ) {
                                for (j in 0 until friendAndPendingList.size) {
                                    val existing = list[i].toString().split("=")[0]
                                    val newUser = friendAndPendingList[j].toString().split("=")[0]
                                    if (existing == newUser) {
                                        isSearchedFromList = true
                                        // The return right after removeAt ends the callback, so
                                        // the index loop never continues over the shortened list.
                                        list.removeAt(i)
                                        return
                                    }
                                }
                            }
                            else
                            {
                                println("Exception"+"${list[i].toString().split("=")[0]} ")
                                isSearchedFromPending = true
                                break
                            }
                        }
                        // A request goes out only when the scan ran to the end without either kind
                        // of match; an empty liked list therefore always sends one.
                        if (!isSearchedFromPending) {
                            if (!isSearchedFromList) {
                                sendAddFriend()
                            }
                        }
                        isSearchedFromPending = false
                        isSearchedFromList = false
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        binding?.buttonAddfriend?.visibility = View.VISIBLE
                    }

                    override fun loading(isLoading: Boolean) {
                    }
                })
            } else {
                // Throws if uId is still null here, so a non-last-call session needs either a
                // profile id or a session userID.
                isItYourFriend(uId!!)
            }

        }

    }

     /**
      * Sends a friend request unless a liked entry matches a friend or pending entry, in which
      * case the already-friends dialog is shown instead.
      */
     fun isItAddedFriendForLastCall() {
        var likedList: ArrayList<Any> = ArrayList()
        var isSearched = false

        baseContext.api?.fetchFriendsList(object :
            ResponseListener<UserFriendsResponse?> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {
                // Starts true and is cleared by any single match; the inner break only leaves the
                // friend loop, so later liked entries are still checked but cannot set it back.
                isSearched = true
                val myFriendListString = ArrayList<Any>()
                response?.let { responseFriend ->
                    friendList = responseFriend.friendList
                    pendingFriendRequests = responseFriend.pendingRequests

                    responseFriend.friendList?.let { myFriendListString.addAll(it) }
                    responseFriend.pendingRequests?.let { myFriendListString.addAll(it) }
                }
                response?.likedList?.let { likedList.addAll(it) }

                for (i in 0 until likedList.size) {
                    for (j in 0 until myFriendListString.size) {
                        // Liked entries are keyed by the text between the first '=' and the next
                        // '-', friend entries by the text between the second '=' and the next '-':
                        // "x=ab-1" yields "ab". An entry with too few '=' signs throws out of the
                        // split index.
                        val existing = likedList[i].toString().split("=")[1].split("-")[0]
                        val newUser = myFriendListString[j].toString().split("=")[2].split("-")[0]
                        if (existing == newUser) {
                            isSearched = false
                            break
                        }
                    }
                }
                // An empty liked list leaves isSearched true, so the request is sent.
                if (isSearched) {
                    sendAddFriend()
                } else {
                    showAlreadyFriend()
                }
                isSearched = false
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }

    /**
     * Refreshes FriendManager and the RxBus friend counters from a fresh friends list, then picks
     * one outcome for the given id: already a friend, a request already pending, or a new request.
     */
    fun isItYourFriend(id: String){
        var isItFriend = false
        var canSendRequest = true
        var isRequestedFrndBefore = false
        android.util.Log.i("clickFriend", "method started: ")
        baseContext.api?.fetchFriendsList(object : ResponseListener<UserFriendsResponse?> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {
                val friendsStrList = ArrayList<Any>()
                Log.printFriendManager("fetch trigger " + response?.friendList.toString() + "}")
                if (response != null) {
                    val friendList = response.friendList
                    pendingFriendRequests = response.pendingRequests
                    android.util.Log.i(
                        FriendManager.TAG,
                        "onResponseSuccess: " + friendList
                    )
                    val  userInComingFriends = response.userInComingFriends
                    // These updates and the three RxBus events run on every successful fetch,
                    // before the id is looked up, so other screens get fresh counts whatever
                    // happens to the request.
                    FriendManager.setInComingFriends(userInComingFriends)
                    FriendManager.setResetTime(response.resetTime)
                    RxBus.publish(RxEvent.FriendList(response.friendList))
                    RxBus.publish(
                        RxEvent.EventProfileFriend(
                            response.friendList.size, response.userInComingFriends.size,
                            response.pendingRequests.size
                        )
                    )
                    RxBus.publish(
                        RxEvent.EventProfileRemoveFriend(
                            FriendManager.getRemovedFriends().size
                        )
                    )

                    if (friendList.isEmpty()) {
                        isItFriend = false
                    }
                    // Matching is by equality of the friend's id with the passed id; duplicates
                    // simply set the flag again.
                    for (friendSingle in friendList) {
                        if (friendSingle.id == id) {
                            isItFriend = true
                        }
                    }
                    
                    if (isItFriend) {
                        android.util.Log.i("InCallGameXOFragment", "messagekkhf:showing dialog ")
                        showAlreadyFriend()
                    } else {
                        // Pending requests are matched on their _id field; a match shows the
                        // pending-request dialog and sends nothing.
                        for (messageModel in pendingFriendRequests) {
                            if (messageModel._id == id) {
                                isRequestedFrndBefore = true
                            }
                        }

                        if (isRequestedFrndBefore) {
                            if (!requireActivity().isDestroyed) {
                                dialogAsk(requireActivity(), getString(R.string.pendingReq))
                            }
                        } else if (canSendRequest) {
                            // A local flag set to true for each call of this method, so this
                            // branch sends at most one request per fetch.
                            canSendRequest = false
                            binding?.buttonAddfriend?.visibility = View.VISIBLE

                            sendAddFriend()
                        }
                    }
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                binding?.buttonAddfriend?.visibility = View.VISIBLE
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }

    /**
     * Shows a non-cancelable message dialog with a single OK button; the dialog is kept in
     * myDialog, and each call replaces the previous reference.
     */
    fun dialogAsk(act: Activity, message: String) {
        // Showing the add-friend button again here covers the already-friend and pending-request
        // outcomes, which otherwise leave it hidden after clickAddFriend.
        binding?.buttonAddfriend?.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(act)
        // Reuses the no_internet_dialog layout only for its text field and OK button; the message
        // passed in replaces its text.
        val view: View = inflater.inflate(R.layout.no_internet_dialog, null)
        val builder = AlertDialog.Builder(act)
        builder.setCancelable(false)
        builder.setView(view)
        val my_wellcome_text = view.findViewById<TextView>(R.id.textInputID)
        val typeface = Typeface.createFromAsset(act.assets, "fonts/Lato-Bold.ttf")
        my_wellcome_text.setTypeface(typeface)
        my_wellcome_text.text = message
        val addBtn = view.findViewById<Button>(R.id.okButtonID)
        BounceView.addAnimTo(addBtn)
        myDialog = builder.create()
        if (myDialog!!.window != null) {
            myDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        BounceView.addAnimTo(myDialog)
        if (!myDialog!!.isShowing) {
            myDialog!!.show()
        }
        // OK dismisses the dialog; since it is not cancelable, this button is the only way to
        // close it.
        addBtn.setOnClickListener { v: View? ->
            myDialog!!.dismiss()
            myDialog!!.cancel()
            myDialog!!.hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated into binding, and its root is returned; everything that touches
        // views later goes through binding or the views found in onViewCreated.
        binding = FragmentInCallGameXoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backItem = view.findViewById<PathBackground>(R.id.backID)
        val ringLyt = view.findViewById<LinearLayout>(R.id.ringLyt)
        val xLyt = view.findViewById<LinearLayout>(R.id.xLyt)
        konfetti = view.findViewById(R.id.konfetty)
        // On displays from 101 to 2000 pixels tall, the hosting CallActivity's add container is
        // hidden; taller displays keep it.
        if (Resources.getSystem().displayMetrics.heightPixels in 101..2000) {
            (activity as? CallActivity)?.binding?.lytAddContainer?.visibility = View.GONE
        }

        reportGameType()

        // All 16 cells start empty (2); the state listener overwrites these from the database on
        // its first callback.
        gameState = intArrayOf(
            2, 2, 2,
            2, 2, 2,
            2, 2, 2,
            2, 2, 2,
            2, 2, 2,
            2
        )
        // These 24 entries cover every three-in-a-row on the 4x4 grid: two per row, two per column
        // and four in each diagonal direction. For example, {0, 5, 10, 1} is the diagonal from the
        // top-left cell and is drawn by the line view tagged "1".
        luckyPositions = arrayOf(
            intArrayOf(0, 1, 2, 0),
            intArrayOf(0, 5, 10, 1),
            intArrayOf(0, 4, 8, 2),
            intArrayOf(1, 2, 3, 3),
            intArrayOf(1, 6, 11, 4),
            intArrayOf(1, 5, 9, 5),
            intArrayOf(2, 6, 10, 6),
            intArrayOf(2, 5, 8, 7),
            intArrayOf(3, 7, 11, 8),
            intArrayOf(3, 6, 9, 9),
            intArrayOf(4, 8, 12, 10),
            intArrayOf(4, 5, 6, 11),
            intArrayOf(4, 9, 14, 12),
            intArrayOf(5, 6, 7, 13),
            intArrayOf(5, 10, 15, 14),
            intArrayOf(5, 9, 13, 15),
            intArrayOf(6, 9, 12, 16),
            intArrayOf(6, 10, 14, 17),
            intArrayOf(7, 11, 15, 18),
            intArrayOf(7, 10, 13, 19),
            intArrayOf(8, 9, 10, 20),
            intArrayOf(9, 10, 11, 21),
            intArrayOf(12, 13, 14, 22),
            intArrayOf(13, 14, 15, 23)
        )
        // The board, both mark layers and the confetti view are made square-ish at 90% of the
        // display width, using integer division: a 1080 px display gives 1080 - 108 = 972 px.
        backItem.layoutParams = backItem.layoutParams.also { it.height = screenWidth - (screenWidth / 10) }
        ringLyt.layoutParams = ringLyt.layoutParams.also { it.height = screenWidth - (screenWidth / 10) }
        xLyt.layoutParams = xLyt.layoutParams.also { it.height = screenWidth - (screenWidth / 10) }
        konfetti.layoutParams = konfetti.layoutParams.also { it.height = screenWidth - (screenWidth / 10) }
        // Cells are found by tags "0".."15" in each layer; both marks start invisible, and only
        // the ring layer receives the touch handler that places either mark.
        for (i in 0..15) {
            val ring = ringLyt.findViewWithTag<CustomViewRing>(i.toString())
            val x = xLyt.findViewWithTag<CustomViewX>(i.toString())
            ring.alpha = 0f
            x.alpha = 0f
            ring.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(p0: View?, event: MotionEvent): Boolean {
                    // Gestures with more than one pointer are ignored so that a two-finger touch
                    // cannot place a mark.
                    if (event.pointerCount > 1) {
                        println("Multitouch detected!")
                        return false
                    } else {
                        // Every touch event, not only the first press, starts a fresh single read
                        // of the cell, so the check in the callback is what stops repeated events
                        // from overwriting an occupied cell or acting out of turn.
                        gameStateRef.child("state$i")
                            .addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    // On this player's turn an empty cell takes this player's mark
                                    // (0 ring, 1 X) and the turn passes to the opponent.
                                    if ("${snapshot.value}" != "2" || binding?.friendAvatarUser?.isSelectedUser() != true) return
                                    // Which mark to write comes from which of this client's own
                                    // mark views initialXOSelect made visible.
                                    gameStateRef.child("state$i").setValue(if (binding?.myRing?.visibility == View.VISIBLE) 0 else 1)
                                    activePlayerRef.setValue(oppositeID)
                                }

                                override fun onCancelled(error: DatabaseError) {}
                            })
                    }
                    // Returning false leaves the event unconsumed.
                    return false
                }
            })
        }
        // The 24 line views, tagged "0".."23" to match the last value of each luckyPositions
        // entry, are made as tall as the full display width.
        for (i in 0..23) {
            val myView = binding?.mainRelative?.findViewWithTag<DrawLineOnXO>(i.toString())
            val myParams = myView?.layoutParams
            myParams?.height = screenWidth
            myView?.layoutParams = myParams
        }
        binding?.gravID?.start()
        val myTypeface = Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")
        // A hard cast: the fragment must be hosted by CallActivity, or this line throws.
        val activity = activity as CallActivity
        val currentAudioDevice = activity.selectedAudioOutput
        currentAudioDevice?.let { binding?.speakerView?.setIcon(it) }

        // The speaker icon follows the activity's current audio output now and on every later
        // change reported by the activity.
        activity.listenAudioOutput { availableDevices, device ->
            Log.i("sdsdfsdfs", "AudioSwitchIncall: $availableDevices -- $device")
            device?.let { binding?.speakerView?.setIcon(it) }
        }
        binding?.speakerView?.setOnClickListener {
            activity.switchAudioOutput()
        }


        // Audio is moved to the speaker when the game screen opens, before the user picks
        // anything.
        activity.switchAudioToSpeakerForGame()



        // Both view models are built with the fragment's api and the context's persistance layer.
        inCallViewModel = ViewModelProvider(
            this,
            InCallViewModelFactory(this.api, this.baseContext.persistanceLayer)
        ).get(
            InCallViewModel::class.java
        )
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(this.api, this.baseContext.persistanceLayer)
        ).get(
            UserViewModel::class.java
        )



        BIDReporter.report("InCallScreen", null)
        userViewModel.getUserSingleLiveData()
            .observe(viewLifecycleOwner) { user -> setUser(user) }
        LogKT.printCallFlow("InCallFragment Screen")

        // QBCallManager.startOver() runs before initView.
        QBCallManager.startOver()
        // initView runs setQBUser, which assigns oppositeID; the database listeners attached below
        // read oppositeID, so initView must come first.
        initView()


        // Requires the user LiveData to already hold a value at this point, or the !! throws;
        // setUser later overwrites myID from the same user.
        myID = userViewModel.getUserSingleLiveData().value!!.id

        // The score, turn and mark-choice listeners go on before the board listener; all of them
        // use myID and oppositeID.
        handleDatabaseScore()
        handleDatabaseActivePlayer()
        initialXOSelect()


        // Runs on every change under GameStates and on attach. It copies each cell into gameState,
        // animates marks in or out, writes 2 to any missing cell, and after the loop starts a new
        // round if no cell is empty.
        stateValueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                for (i in 0..15) {
                    val state = snapshot.child("state$i").value
                    // A missing child is taken as an unset board and initialised to empty, which
                    // in turn triggers this listener again with the value present.
                    if (state != null) {
                        gameState[i] = state.toString().toInt()
                        // A ring cell fades in over 600 ms, and its touch handler is removed once
                        // the fade ends, so a filled cell stops reacting to taps.
                        if (gameState[i] == 0) {
                            val ring = ringLyt.findViewWithTag<CustomViewRing>(i.toString())
                            ring.animate().alpha(1f)
                                .setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animator: Animator) {}
                                    override fun onAnimationEnd(animator: Animator) {
                                        if (!isAnimEnd) {
                                            isAnimEnd = true
                                        }
                                        ring.clearAnimation()
                                        ring.setOnTouchListener(null)
                                    }

                                    override fun onAnimationCancel(animator: Animator) {}
                                    override fun onAnimationRepeat(animator: Animator) {}
                                }).setDuration(600).start()
                            // Called for every ring cell on every update, so the same line is seen
                            // many times; checkWinPositionO counts each line only once per round
                            // through the activity's listOfLists.
                            checkWinPositionO()
                        } else if (gameState[i] == 1) {
                            val x = xLyt.findViewWithTag<CustomViewX>(i.toString())
                            x.animate().alpha(1f).setListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animator: Animator) {}
                                override fun onAnimationEnd(animator: Animator) {
                                    x.setOnTouchListener(null)
                                    anim = AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.grow_anim_x
                                    )
                                }

                                override fun onAnimationCancel(animator: Animator) {}
                                override fun onAnimationRepeat(animator: Animator) {}
                            }).setDuration(600).start()
                            checkWinPositionX()
                        } else if (gameState[i] == 2 && roundGame > 1) {
                            // With roundGame above 1, an empty cell can still show a mark from the
                            // previous round; both layers drop their pending listeners and fade to
                            // invisible in 100 ms.
                            val ring = ringLyt.findViewWithTag<CustomViewRing>(i.toString())
                            val x = xLyt.findViewWithTag<CustomViewX>(i.toString())
                            ring.clearAnimation()
                            ring.animate().setListener(null)
                            ring.animate().alpha(0f).setDuration(100).start()
                            x.clearAnimation()
                            x.animate().setListener(null)
                            x.animate().alpha(0f).setDuration(100).start()
                        }
                    } else {
                        // Runs only when the child is absent, never when it holds 2.
                        gameStateRef.child("state$i").setValue(2)
                    }
                }
                // board is full: stop listening and start the next round
                if (!gameState.contains(2)) {
                    // Detaching stops the reset writes made by showNextRoundAlerter from running
                    // this handler while the board is being cleared; showNextRoundAlerter attaches
                    // the listener again afterwards.
                    gameStateRef.removeEventListener(this)
                    // The 1500 ms wait leaves the final mark and any winning line on screen before
                    // the next-round banner appears.
                    Handler(Looper.myLooper()!!).postDelayed(
                        { showNextRoundAlerter() }, 1500
                    )
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        }

        gameStateRef.addValueEventListener(stateValueEventListener)
    }

    /**
     * Scores every line of three rings not yet recorded this round, drawing it in yellow; only the
     * client playing rings adds to its own score, while the other client just draws the line.
     */
    private fun checkWinPositionO() {
        for (i in luckyPositions) {
            // The third comparison follows from the first two, so an entry counts exactly when its
            // three cells hold the same value; the next check then keeps only rings.
            if (gameState[i[0]] == gameState[i[1]] &&
                gameState[i[1]] == gameState[i[2]] &&
                gameState[i[0]] == gameState[i[2]]
            ) {
                if (gameState[i[0]] == 0) {
                    val myArray = arrayOf(i[0], i[1], i[2], i[3])
                    val myList: ArrayList<Int> = ArrayList(myArray.toList())
                    val callActivity = activity as? CallActivity
                    // Lists compare by content, so [0, 1, 2, 0] found in listOfLists means this
                    // line was already scored this round; requires the host to be a CallActivity
                    // with listOfLists set.
                    val isContains = callActivity?.listOfLists?.contains(myList)!!
                    if (!isContains) {
                        // The line is recorded in the activity, not the fragment, so onResume can
                        // redraw it on a recreated view and duplicate updates cannot score it
                        // twice.
                        callActivity!!.listOfLists?.add(myList)
                        val myView =
                            binding?.mainRelative?.findViewWithTag<DrawLineOnXO>(myArray[3].toString())
                        if (myView?.alpha == 0f) {
                            myView.alpha = 1f
                        }
                        if (myView != null) {
                            // The line runs from the first cell's coordinate to the third; the
                            // middle cell lies between them.
                            val lineStart = cordinateList[myArray[0]]
                            val lineEnd = cordinateList[myArray[2]]
                            myView.init(Color.YELLOW, lineStart, lineEnd)
                        }
                        myView?.invalidate()
                        // Scoring follows this client's own mark: a visible myRing means this
                        // client plays rings.
                        if (binding?.myRing?.visibility == View.VISIBLE) {
                            startKonfettiView()
                            // Own score is read from the on-screen text, incremented and written
                            // to Scores/<myID>; the score listener then writes the stored value
                            // back into score1. Example: "3" becomes 4.
                            var score = binding?.score1?.text.toString().toInt()
                            score++
                            val newScore = score.toString()
                            binding?.score1?.text = newScore
                            val ref: DatabaseReference = scoreRef.child(myID)
                            ref.setValue(binding?.score1?.text.toString().toInt())
                        }
                    }
                }
            }
        }

    }

    /**
     * Same flow as checkWinPositionO with X (1) in place of ring and myX deciding whether this
     * client scores.
     */
    private fun checkWinPositionX() {
        for (i in luckyPositions) {
            if (gameState[i[0]] == gameState[i[1]] &&
                gameState[i[1]] == gameState[i[2]] &&
                gameState[i[0]] == gameState[i[2]]
            ) {
                if (gameState[i[0]] == 1) {
                    val myArray = arrayOf(i[0], i[1], i[2], i[3])
                    val myList: ArrayList<Int> = ArrayList(myArray.toList())
                    val callActivity = activity as? CallActivity
                    val isContains = callActivity?.listOfLists?.contains(myList)!!
                    if (!isContains) {
                        callActivity!!.listOfLists?.add(myList)
                        val myView =
                            binding?.mainRelative?.findViewWithTag<DrawLineOnXO>(myArray[3].toString())
                        if (myView?.alpha == 0f) {
                            myView.alpha = 1f
                        }
                        if (myView != null) {
                            val lineStart = cordinateList[myArray[0]]
                            val lineEnd = cordinateList[myArray[2]]
                            myView.init(Color.YELLOW, lineStart, lineEnd)
                        }
                        myView?.invalidate()
                        if (binding?.myX?.visibility == View.VISIBLE) {
                            startKonfettiView()
                            var score = binding?.score1?.text.toString().toInt()
                            score++
                            val newScore = score.toString()
                            binding?.score1?.text = newScore
                            val ref: DatabaseReference = scoreRef.child(myID)
                            ref.setValue(binding?.score1?.text.toString().toInt())
                        }
                    }
                }
            }
        }
    }


    /**
     * Keeps the two score texts and the activity's score copies in step with the Scores node; an
     * empty node is seeded with 0 for both players, which triggers this listener again with values
     * present.
     */
    private fun handleDatabaseScore() {
        scoreValueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A player with no stored score keeps the current text; both texts are then parsed
                // as integers and passed to CallActivity, so they must stay numeric.
                if (dataSnapshot.childrenCount.toInt() > 0) {
                    if (dataSnapshot.child(myID).value != null) binding?.score1?.setText(
                        dataSnapshot.child(
                            myID
                        ).value.toString()
                    )
                    if (dataSnapshot.child(oppositeID).value != null) binding?.score2?.setText(
                        dataSnapshot.child(
                            oppositeID
                        ).value.toString()
                    )
                    // Requires the host to be a CallActivity; the !! throws otherwise.
                    val activity = activity as? CallActivity
                    activity!!.setMyScore(
                        (binding?.score1?.text.toString().toInt())
                    )
                    activity.setOpponentScore(
                        binding?.score2?.text.toString().toInt()
                    )
                } else {
                    scoreRef.child(myID).setValue(0)
                    scoreRef.child(oppositeID).setValue(0)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        scoreRef.addValueEventListener(scoreValueEventListener)
    }

    /**
     * Runs after a full board only while the fragment is attached and its activity alive;
     * otherwise nothing resets and the state listener stays detached.
     */
    fun showNextRoundAlerter() {
        if (isAdded && !requireActivity().isDestroyed) {
            val alerter = Alerter.create(requireActivity(), R.layout.alerter_roundgame).setLayoutGravity(Gravity.CENTER)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayText = alerter.layoutContainer?.findViewById<TextView>(R.id.textRound)
            val myTypeface = Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")
            if (displayText != null) {
                displayText.setTypeface(myTypeface)
                // The banner uses the round number before the increment: after the first full
                // board it shows 1, and roundGame becomes 2.
                val nextRoundString = resources.getString(R.string.roundGame, roundGame.toString())
                displayText.text = nextRoundString
            }

            // roundGame must already be above 1 when the reset writes reach the listener
            // re-attached below, or its empty-cell branch would leave old marks on screen.
            roundGame++

            for (i in 0..15) {
                // Writing 2 to all 16 cells clears the shared board; both clients run this when
                // their own board fills, and they write the same values.
                gameStateRef.child("state$i").setValue(2)
            }
            // All 24 line views fade out, and the activity's list of scored lines is cleared so
            // the same lines can score again in the new round.
            for (i in 0..23) {
                val myView = binding?.mainRelative?.findViewWithTag<DrawLineOnXO>(i.toString())
                myView?.animate()?.alpha(0f)?.setDuration(100)?.start()
            }

            (activity as? CallActivity)?.listOfLists?.clear()
            // Re-attaching makes the listener fire with the current data, which redraws the
            // cleared board.
            gameStateRef.addValueEventListener(stateValueEventListener)
            alerter
                .setEnterAnimation(com.tapadoo.alerter.R.anim.alerter_slide_in_from_top)
                .setExitAnimation(com.tapadoo.alerter.R.anim.alerter_slide_out_to_top)
                .disableOutsideTouch()
                .setDuration(3000)
                .show()
        }
    }

    /**
     * Turn state is held in the avatar views: a selected friendAvatarUser means it is this
     * client's turn, and the touch handler reads exactly that selection.
     */
    private fun handleDatabaseActivePlayer() {
        initialActivePlayerListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Values matching neither id change nothing on screen.
                if (snapshot.exists() && snapshot.value != null) {
                    if (snapshot.value != null && "${snapshot.value}" == myID) {
                        // ITS MY TURN
                        binding?.friendAvatarUser?.selectedUser()
                        binding?.friendAvatar?.unSelectedUser()
                    }else {
                        if (snapshot.value != null && "${snapshot.value}" == oppositeID) {
                            // ITS OTHER USER'S TURN
                            binding?.friendAvatarUser?.unSelectedUser()
                            binding?.friendAvatar?.selectedUser()
                        }
                    }
                } else {
                    // With no value stored, this client claims the first turn by writing its own
                    // id; if both clients do so, the value written last stands.
                    activePlayerRef.setValue(myID)
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        activePlayerRef.addValueEventListener(initialActivePlayerListener)
    }

    /**
     * Publishes this client's connection time under its own id, then, once both times exist, gives
     * rings to the side with the larger time and X to the other.
     */
    private fun initialXOSelect() {
        initiazXOSelectListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.child(myID).value != null && snapshot.child(oppositeID).value != null) {
                    // Both values are parsed as Long. Example: mine 1500 and theirs 1200 make this
                    // client ring and the opponent X; with equal values this branch is false, so
                    // this client takes X.
                    if (snapshot.child(myID)
                            .value.toString().toLong() > snapshot.child(oppositeID).value.toString()
                            .toLong()
                    ) {
                        binding?.myRing?.visibility = View.VISIBLE
                        binding?.myX?.visibility = View.INVISIBLE
                        binding?.opponentRing?.visibility = View.INVISIBLE
                        binding?.opponentX?.visibility = View.VISIBLE
                    } else {
                        // opponent will play as O
                        binding?.myRing?.visibility = View.INVISIBLE
                        binding?.myX?.visibility = View.VISIBLE
                        binding?.opponentRing?.visibility = View.VISIBLE
                        binding?.opponentX?.visibility = View.INVISIBLE
                    }
                }
                // This client writes its time only while its own child is missing; the write fires
                // the listener again, and the comparison above can run once the opponent's time is
                // present too.
                if (snapshot.child(myID).value == null)
                    (activity as? CallActivity)?.let {
                        connectionRef.child(myID).setValue(it.connectionTime.toString())
                    }
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        connectionRef.addValueEventListener(initiazXOSelectListener)
    }

    /**
     * Called on each user LiveData update; it overwrites myID and refreshes this client's avatar,
     * name and button limits.
     */
    private fun setUser(user: User) {
        myID = user.id
        binding?.friendAvatarUser?.let {
            it.data(user.avatar.url, user.isPremium)
            it.showLevelBadge(user.level.name)
        }
        binding?.friendNameUser?.text = user.nickname
        setLimits(user.limits)
    }

    override fun onPause() {
        super.onPause()
        LogKT.printCallFlow("Incall Screen Pause");
    }

    /**
     * Bounces the view up to 4 px and back, starting 200 ms after the call and repeating without
     * end (a repeat count of -1).
     */
    fun doBounceAnimation(targetView: View) {
        // Eases out with 1 - (1 - t)^2: halfway through (t = 0.5) the motion is at 0.75.
        val interpolator: Interpolator = Interpolator { x -> getPowOut(x, 2.0) }
        val animator = ObjectAnimator.ofFloat(targetView, "translationY", 0f, 4f, 0f)
        animator.setInterpolator(interpolator)
        animator.startDelay = 200
        animator.duration = 800
        animator.repeatCount = -1
        animator.start()
    }

    private fun getPowOut(elapsedTimeRate: Float, pow: Double): Float {
        return (1.0f - Math.pow((1 - elapsedTimeRate).toDouble(), pow)).toFloat()
    }

    /**
     * Emits squares and circles from a band 50 px above the view's top, reaching 50 px past each
     * side, spreading in all directions and fading out.
     */
    private fun startKonfettiView() {
        konfetti.build().addColors(Color.YELLOW, Color.WHITE, Color.RED).setDirection(0.0, 359.0).setSpeed(1f, 3f)
            .setFadeOutEnabled(true).setTimeToLive(900).addShapes(Shape.Circle, Shape.Square)
            .addSizes(Size(12, 5f))
            .setPosition(-50f, konfetti.width + 50f, -50f, -50f).streamFor(300, 900)
    }

    /**
     * Read from the system resources on every access, so it reports the whole display width rather
     * than this fragment's window.
     */
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Wires the socket event stream, the shared countdown and the two action buttons, then fills
     * in the peer's details and starts the timer; setQBUser must run here, since onViewCreated
     * reads oppositeID right after.
     */
    private fun initView() {
        // The subscription is created on the IO dispatcher, while events are delivered on the main
        // thread to InCallEventHandler.
        lifecycleScope.launch(Dispatchers.IO) {
            disposableEventSocketInCall =
                RxBus.listen(
                    RxEvent.EventSocketInCall::class.java
                )
                    .subscribeOn(
                        Schedulers.io()
                    ).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe(
                        InCallEventHandler(
                            this@InCallGameXOFragment
                        )
                    )
        }
        // The listener is also kept in countDownListener so that onDestroy can remove it from the
        // countdown service.
        counter.setListener(object : CountDownListener {
            override fun finishClick() {
                // isCallCompleted tells finishCall that the countdown ended the call; finishCall
                // resets it.
                isCallCompleted = true
                baseContext.runOnUiThread {
                    finishCall()
                }
            }

            override fun onTick(_remaingTime: Long, _continueTime: Long) {
                Log.v(
                    TAG,
                    "remaingTime $remaingTime ,continueTime : $_continueTime"
                )
                // The fields are updated before checkCheckpoints and startProgressAnimation run,
                // and both read the new values.
                remaingTime = _remaingTime.toInt()
                continueTime = _continueTime.toInt()
                checkCheckpoints(remaingTime)
                startProgressAnimation(remaingTime)
            }

            override fun addDoubleTime(time: Int) {}
        }.also { countDownListener = it })

        if (binding?.buttonDoubletime != null) {
            binding?.buttonDoubletime
                ?.setData(
                    baseContext,
                    R.drawable.icon_double_time,
                    baseText = baseContext.getString(R.string.txDoubleTime),
                    color = R.color.dodger_blue
                )
            // A tap reports the event, sends the double-time request, starts the 3-second gate and
            // runs the short button wait, in that order.
            binding?.buttonDoubletime
                ?.setListener(object : CallActionButtonGame.NextListener {
                    override fun next() {
                        // NextCountDownTimer sets isOk back to true three seconds later, so
                        // further taps in that time are ignored.
                        if(isOk){
                            isOk = false
                            BIDReporter.reportDoubleTime()
                            sendDoubleTime()
                            NextCountDownTimer(this@InCallGameXOFragment).start()
                            startTimer()
                        }
                    }
                })
        }
        if (binding?.buttonAddfriend != null) {
            binding?.buttonAddfriend
                ?.setData(
                    baseContext,
                    R.drawable.plus_sign,

                    baseText = baseContext.getString(R.string.add_friend),

                    color = R.color.dodger_blue
                )
            binding?.buttonAddfriend
                ?.setListener(object : CallActionButtonGame.NextListener {
                    override fun next() {
                        clickAddFriend()
                    }
                })
        }

        // For calls with a friend, the add-friend button and the like counter are hidden, and the
        // activity flags a friend call before an interstitial is prepared.
        if (QBCallManager.getActiveSession() != null && QBCallManager.getActiveSession()?.isFriend == true) {
            DemoActivity.setFriendCall(true)
            Prinerel.getPrinerelUtil()?.initInterstitial()
            binding?.buttonAddfriend?.gone()
            binding?.likeCountContainer?.gone()
        }


        // Ending the call always passes through the confirmation dialog.
        binding?.btnFinishCall?.setOnClickListener {
            showWarningDialog()
        }


        setQBUser()

        // Starts the countdown only when the counter reports START; the timer ticks then feed
        // checkCheckpoints and the progress ring.
        inCallTimerStart()


        // Gold limits and the user fetch come last, so the buttons set up above exist when
        // setLimits and the gold observer update them.
        goldListener()

        userViewModel.getUser("InCallInitView")

        QBCallManager.logSessions()
    }

    /**
     * Refreshes the amount, then restarts the coin sound on the speaker only if the stored speaker
     * setting is the speakerphone, and reloads the gold total.
     */
    fun updateCoinWhenAppBackground() {
        baseContext.runOnUiThread {
            api!!.setAmount()
            bidAudioManagerX!!.stopCoinSound()
            if (baseContext.persistanceLayer2
                    .storedSpeaker() == AppRTCAudioManager.AudioDevice.SPEAKER_PHONE
            ) {
                bidAudioManagerX!!.startCoinSound(baseContext, true)
            } else {
                bidAudioManagerX!!.startCoinSound(baseContext, false)
            }
            getGoldAmount()
        }
    }

    /**
     * Fetches the user's gold for the stored user id on IO and handles the result on the main
     * thread; errors are dropped.
     */
    fun getGoldAmount() {
        baseContext.apiService
            .getUserAmount(baseContext.persistanceLayer.storedValue("USERID"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<UserGold> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(userGold: UserGold) {
                    // The toast is shown only when isFragmentLive is false.
                    if (!isFragmentLive) Toast.makeText(
                        requireContext(),
                        getString(R.string.sentgoldtext, userGold.amount.toString()),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Plays the coin animation, if the view exists, and then hides it and reloads the gold total
     * when it ends.
     */
    fun showCoinAnimation() {
        baseContext.runOnUiThread {
            api!!.setAmount()
            bidAudioManagerX!!.stopCoinSound()
            if (binding?.animationViewCoin != null) {
                binding?.animationViewCoin?.show()
                binding?.animationViewCoin?.playAnimation()
                // A listener is added on every call of this method.
                binding?.animationViewCoin?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        binding?.animationViewCoin?.cancelAnimation()
                        binding?.animationViewCoin?.clearAnimation()
                        binding?.animationViewCoin?.gone()
                        getGoldAmount()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
            }
        }
    }

    private fun sendHeart(callId: String) {
        inCallViewModel?.sendHeartRequest(callId, api!!)
    }

    /**
     * Plays the heart animation, starts the like sound as it begins (on the speaker when that is
     * active) and hides the view when it ends.
     */
    fun showHeart() {
        if (binding?.animationView != null) {
            binding?.animationView?.show()
            binding?.animationView?.playAnimation()
            binding?.animationView
                ?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        Log.v("animationSound", "start")
                        bidAudioManagerX!!.startLikeEffects(
                            baseContext,
                            PermissionUtil.getIsSpeakerActive(requireContext())
                        )
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        binding?.animationView?.gone()
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
        }
    }

    /**
     * Fills in the peer's avatar, name and id from up to three sources, each overriding the
     * previous one: the session itself, then the accept-attribute map, then for RANDOM calls the
     * stored profile.
     */
    private fun setQBUser() {
        // With no active session nothing is set, and oppositeID stays uninitialised.
        val callSession: CallSessionX = QBCallManager.getActiveSession() ?: return
        android.util.Log.i(
            "kkkkkhhhyuı",
            "**********************"
        )
        android.util.Log.i(
            "kkkkkhhhyuı",
            "setQBUser: " + callSession.userNickname
        )
        android.util.Log.i("kkkkkhhhyuı", "setQBUser: " + callSession.callType)
        android.util.Log.i(
            "kkkkkhhhyuı",
            "setQBUser: " + callSession.calledUserId
        )
        Log.logLog("callSessionX: " + callSession.callType + " " + callSession.userNickname + "  ---" + QBCallManager.getPendingSession()?.callType + " " + QBCallManager.getPendingSession()?.userNickname)

        if (binding?.friendAvatar != null) {
            binding?.friendAvatar?.data(callSession.userAvatarUrl, callSession.premium)
            binding?.friendAvatar?.showLevelBadge(callSession.getUserScore())
        }
        if (binding?.friendName != null) {
            binding?.friendName?.setText(callSession.userNickname)
        }
        android.util.Log.i(
            "asdasdsa234",
            "setUser:callseasonx " + callSession.userNickname + ": " + callSession.userID
        )
        // The session's userID is the default peer id; the two sources below may replace it.
        oppositeID = callSession.userID
        Log.v("PROFILE-V", "inCall: " + UserObject.getProfile())
        Log.logLog("QBCallManager.getCallAcceptByUser(): " + QBCallManager.getCallAcceptByUser())
        val callAcceptByUserHash = QBCallManager.getCallAcceptByUser()
        if (callAcceptByUserHash != null) {
            val avatarUrl =
                callAcceptByUserHash[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL]
            // Premium counts only when the attribute equals "1".
            val isPremium = callAcceptByUserHash[QUICKBLOX_ATTRIBUTES_USER_PREMIUM] == "1"
            if (binding?.friendAvatar != null) {
                binding?.friendAvatar?.data(avatarUrl.toString(), isPremium)
                binding?.friendAvatar?.showLevelBadge(callAcceptByUserHash[QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL].toString())
            }
            if (binding?.friendName != null) {
                binding?.friendName?.text =
                    callAcceptByUserHash[QUICKBLOX_ATTRIBUTES_USER_NICKNAME]
                // The peer id is taken from the map only when the friendName view exists, while
                // otherUserID below is always taken from the map.
                oppositeID = callAcceptByUserHash[QUICKBLOX_ATTRIBUTES_USER_ID].toString()
            }
            android.util.Log.i(
                "kkkkkhhhyuı",
                "HELLO: " + callAcceptByUserHash[QUICKBLOX_ATTRIBUTES_USER_ID]
            )
            otherUserID = callAcceptByUserHash[QUICKBLOX_ATTRIBUTES_USER_ID]
            android.util.Log.i(
                "kkkkkhhhyuı",
                "HELLO: " + callAcceptByUserHash[QUICKBLOX_ATTRIBUTES_USER_NICKNAME]
            )
        }
        // For RANDOM calls the stored profile gives the final avatar, name, like count and
        // oppositeID, and the session keeps a copy of it.
        when (callSession.callType) {
            CallType.RANDOM -> {

                val profile =
                    UserObject.getProfile()
                if (profile != null) {
                    if (binding?.friendAvatar != null) {
                        binding?.friendAvatar?.data(profile.avatar.url, profile.premium)
                        binding?.friendAvatar?.showLevelBadge(profile.level.name)
                    }
                    if (binding?.friendName != null) {
                        binding?.friendName?.text = profile.nickname
                    }
                    oppositeID = profile.id
                    if (binding?.inCallTotalLikeCount != null) binding?.inCallTotalLikeCount?.text =
                        profile.totalLikeCount.toString()
                    QBCallManager.getActiveSession()?.setProfile(profile)
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on every countdown tick: it handles end-of-call effects, text size, limit blinking and
     * colour stages for the given remaining seconds.
     */
    fun checkCheckpoints(remaingTime: Int) {
        val activeSession = QBCallManager.getActiveSession()
        val callPeriod: Int = activeSession!!.callDuration
        // Integer thresholds at two thirds and one third of the call: for a 90 s call they are 60
        // and 30.
        val heartStartDrawing = 6 * callPeriod / 9
        val heartMinutes1 = callPeriod / 3
        // At 10 s or less the ending effects play, and at 1 s or less all time is marked as used;
        // any tick above 10 s stops the effects.
        if (this.remaingTime <= 10) {

            if (this.remaingTime <= 1) {
                DemoActivity.setAllTimeUsed(true)
            }
            startCallEndingEffects()
        } else {
            stopCallEndingEffects()
        }
        // Text shrinks as the number gains digits: 40 sp below 100, 34 sp below 1000, 28 sp below
        // 10000; larger values keep the last size.
        if (this.remaingTime >= 0 && this.remaingTime < 100) {
            binding?.txRemainingTime?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
        } else if (100 <= this.remaingTime && this.remaingTime < 1000) {
            binding?.txRemainingTime?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f)
        } else if (1000 <= this.remaingTime && this.remaingTime < 10000) {
            binding?.txRemainingTime?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        }
        val tick = String.format("%s", remaingTime.toString())
        updateRemainingTime(tick)
        // Elapsed time can be negative after double time: a 90 s call with 150 s remaining gives
        // -60, which still passes the %5 test and reaches neither colour stage.
        val elapsedTime = callPeriod - remaingTime
        // Every fifth elapsed second toggles the limit display, so the buttons alternate every
        // five seconds.
        if (elapsedTime % 5 == 0) showLimits()
        // The later stage is checked first, so more than 60 s elapsed of a 90 s call turns the
        // text orange, and 31..60 s turns it green.
        if (elapsedTime > heartStartDrawing) {
            checkpoint2Reached()
        } else if (elapsedTime > heartMinutes1) {
            checkpoint1Reached()
        }
    }

    /**
     * Passes the current flag to both buttons and then inverts it, so consecutive calls alternate
     * between true and false.
     */
    private fun showLimits() {
        binding?.buttonAddfriend?.setLimits(isShowInCAllLimits)
        binding?.buttonDoubletime?.setLimits(isShowInCAllLimits)
        isShowInCAllLimits = !isShowInCAllLimits
    }

    /**
     * Shows the remaining free double-time and friend-request counts; with no free double time
     * left, the button switches to its gold price.
     */
    fun setLimits(limit: Limits) {
        if (binding != null) {
            binding!!.buttonDoubletime.setData(
                baseContext,
                R.drawable.icon_double_time,

                limit.availableDoubleCall,

                baseContext.getString(R.string.txDoubleTime),

                R.color.dodger_blue
            )
            if (limit.availableDoubleCall == 0) binding!!.buttonDoubletime.doubletimeFlowWithGold(
                UserAmount.amount_2,
                R.color.dodger_blue
            )
            binding!!.buttonAddfriend.setData(
                baseContext,
                R.drawable.plus_sign,

                limit.availableFriendRequest,

                baseContext.getString(R.string.add_friend),

                R.color.dodger_blue
            )
        }
    }

    private fun checkpoint1Reached() {
        binding?.txRemainingTime?.color(R.color.green)
    }

    private fun checkpoint2Reached() {
        binding?.txRemainingTime?.color(R.color.renretro_orange_off)
    }

    private fun updateRemainingTime(tick: String) {
        // An IllegalStateException raised while posting the update is ignored, so such a tick does
        // not end the callback with an exception.
        try {
            baseContext.runOnUiThread { binding?.txRemainingTime?.setText(tick) }
        } catch (e: IllegalStateException) {
        }
    }

    fun startCallEndingEffects() {
        bidAudioManagerX!!.startCallEndingEffects(
            baseContext,
            PermissionUtil.getIsSpeakerActive(baseContext)
        )
    }

    fun stopCallEndingEffects() {
        bidAudioManagerX!!.stopCallEndingEffects()
    }

    /**
     * Animates the ring to full over the given seconds: 90 gives 90,000 ms. Each tick restarts it
     * with the new remaining time, so it reaches full as the countdown ends.
     */
    fun startProgressAnimation(time: Int) {
        if (binding?.circularProgressView != null) {
            val endValue = 100f
            binding?.circularProgressView?.setProgressWithAnimation(
                endValue,
                (time * 1000L)
            )
        }
    }

    /**
     * Asks before ending the call; go back closes the dialog, and finish resets this player's
     * stored score and ends the call.
     */
    private fun showWarningDialog() {

        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.warning_game_finish, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(view)
        val warningSubtitle = view.findViewById<TextView>(R.id.textInputID)
        val myTypeface =
            Typeface.createFromAsset(
                this.activity?.assets,
                "fonts/Lato-Bold.ttf"
            )

        warningSubtitle.setTypeface(myTypeface)
        val searchBtnGoBack = view.findViewById<Button>(R.id.goBackID)
        val searchBtnFinish = view.findViewById<Button>(R.id.finishID)
        searchBtnGoBack.setTypeface(myTypeface)
        searchBtnFinish.setTypeface(myTypeface)
        BounceView.addAnimTo(searchBtnGoBack)
        BounceView.addAnimTo(searchBtnFinish)

        val dialog = builder.create()
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        BounceView.addAnimTo(dialog)

        dialog.show()
        searchBtnGoBack.setOnClickListener { dialog.dismiss() }
        searchBtnFinish.setOnClickListener {
            // Writing 0 to Scores/<myID> makes the score listeners on both sides show 0 for this
            // player before the call ends.
            scoreRef.child(myID).setValue(0)
            dialog.dismiss()
            // The 300 ms wait lets the dialog dismiss before finishCall hangs up.
            Handler(Looper.myLooper()!!).postDelayed({ finishCall() }, 300)
        }
    }

    fun inCallTimerStart() {
        Log.printFriendy("inCallTimerStart")
        val activeSession = QBCallManager.getActiveSession()
        if (activeSession != null) {
            // Any other counter status leaves the running countdown and progress alone.
            if (counter.status == CountDownService.CountDownStatus.START) {
                Log.v(TAG, activeSession.toString())
                val callDuration = activeSession.callDuration
                counter.startNewTime(callDuration.toLong())
                startProgressAnimation(callDuration)
            }
        }
    }

    fun inCallTimerCancel() {
        Log.v("Timer", "Cancel")
    }

    /**
     * Same friends refresh as isItYourFriend; if the id is already a friend, an accepted message
     * is shown, and otherwise the add-friend dialog opens unless the session says a request was
     * already sent.
     */
    fun isItAddedForFriend(id: String){
        var isItFriend = false
        var canSendRequest = true
        android.util.Log.i("clickFriend", "method started: ")
        baseContext.api?.fetchFriendsList(object : ResponseListener<UserFriendsResponse?> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {
                val friendsStrList = ArrayList<Any>()
                Log.printFriendManager("fetch trigger " + response?.friendList.toString() + "}")
                if (response != null) {
                    val friendList = response.friendList
                    android.util.Log.i(
                        FriendManager.TAG,
                        "onResponseSuccess: " + friendList
                    )
                    pendingFriendRequests = response.pendingRequests
                    val  userInComingFriends = response.userInComingFriends
                    FriendManager.setInComingFriends(userInComingFriends)
                    FriendManager.setResetTime(response.resetTime)
                    RxBus.publish(RxEvent.FriendList(response.friendList))
                    RxBus.publish(
                        RxEvent.EventProfileFriend(
                            response.friendList.size, response.userInComingFriends.size,
                            response.pendingRequests.size
                        )
                    )
                    RxBus.publish(
                        RxEvent.EventProfileRemoveFriend(
                            FriendManager.getRemovedFriends().size
                        )
                    )

                    if (friendList.isEmpty()) {
                        isItFriend = false
                    }
                    for (friendSingle in friendList) {
                        if (friendSingle.id == id) {
                            isItFriend = true
                        }
                    }

                    if (isItFriend && canSendRequest) {
                        showAlerterDialog(getString(R.string.requestAccepted))
                        canSendRequest = false
                    } else {
                        baseContext.runOnUiThread {
                            val activeSession = QBCallManager.getActiveSession()
                            if (activeSession != null) {
                                // The sent flag is read before the dialog and then set to false
                                // whatever happened, so the next call of this method with a
                                // non-friend id opens the dialog.
                                if (!activeSession.isFriendRequestSended()) {
                                    try {
                                        BIDAddFriendManager.socketOpenDialog(
                                            activeSession.callDuration.toString(),
                                            layoutInflater,
                                            requireActivity(),
                                            baseContext,
                                            activeSession
                                        )

                                    } catch (e: Exception) {
                                        Log.printAddFriendFlow(e.localizedMessage.toString())
                                    }
                                }
                                activeSession.setFriendRequestSended(false)
                            }
                        }

                    }
                    android.util.Log.i("clickFriend", "on response finished: ")
                    android.util.Log.i(
                        "clickFriend",
                        "is it your friend from inside onresponse: $isItFriend"
                    )
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }

    /**
     * Makes the button visible again and loads the current user, then hands the request to
     * BIDAddFriendManager with an AddFriendActionListener bound to this fragment, the session and
     * its call id.
     */
    fun sendAddFriend() {
        if (binding?.buttonAddfriend != null) binding?.buttonAddfriend?.visibility = View.VISIBLE
        userViewModel.getUserSync("addFriend", object :
            UserViewModel.UserCallBack {
            override fun get(user: User) {
                val activeSession = QBCallManager.getActiveSession()
                if (activeSession != null) {
                    val callID = activeSession.callID
                    "callID : $callID".log()
                    BIDAddFriendManager.inCallAddFriend(
                        layoutInflater, callID, requireActivity(), baseContext,
                        user, activeSession,
                        AddFriendActionListener(this@InCallGameXOFragment, activeSession, callID)
                    )
                }
            }
        })
    }

    /**
     * Shows the friend-added dialog from the given peer details; the event is built with its last
     * flag set to true.
     */
    fun openAddFriendDialog(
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
    fun showAlerterDialog(message: String?) {
        // Only one Alerter is shown at a time; this one stays until its OK button hides it.
        if (!Alerter.isShowing) {
            val alerter = Alerter.create(activity, R.layout.no_internet_dialog).setLayoutGravity(Gravity.CENTER)
                .disableOutsideTouch().setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayText = alerter.layoutContainer!!.findViewById<TextView>(R.id.textInputID)
            val myTypeface = Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")
            displayText.setTypeface(myTypeface)
            displayText.text = message

            val button = alerter.layoutContainer!!.findViewById<Button>(R.id.okButtonID)
            BounceView.addAnimTo(button)
            button.setTypeface(myTypeface)
            button.setOnClickListener { Alerter.hide() }

            alerter
                .setEnterAnimation(R.anim.bounce_anim)
                .setExitAnimation(R.anim.bounce_anim)
                .enableInfiniteDuration(true).setDismissable(false)
                .show()
        }
    }

    /**
     * Line views are recreated with alpha 0 whenever the view is rebuilt, so every line recorded
     * in the activity is drawn again from its stored cells and tag.
     */
    override fun onResume() {
        super.onResume()

        // The dial tone is stopped each time the screen resumes.
        callLogicListener?.stopOnDialtone()

        val callActivity = activity as? CallActivity
        notNull(callActivity?.listOfLists) {
            val list: ArrayList<ArrayList<Int>> = callActivity!!.listOfLists!!
            for(i in 0 until list.size) {
                binding?.let {
                    // Each stored list follows luckyPositions order: cells at 0..2 and the view
                    // tag at 3.
                    val myView = it.mainRelative.findViewWithTag<DrawLineOnXO>(list[i][3].toString())
                    val lineStart = cordinateList[list[i][0]]
                    val lineEnd = cordinateList[list[i][2]]
                    myView.init(Color.YELLOW, lineStart, lineEnd)
                    myView.invalidate()
                    if(myView.alpha == 0f) myView.alpha = 1f
                }
            }
        }
    }

    /**
     * The gold route is used when no free double-time uses are left or when this session already
     * used its free one. Example: two free uses but isUseDoubleTime set means gold.
     */
    private fun sendDoubleTime() {
        userViewModel.getUserSync("doubleTime", object :
            UserViewModel.UserCallBack {
            override fun get(user: User) {
                val activeSession = QBCallManager.getActiveSession()
                if (activeSession != null) {
                    val callID = activeSession.callID
                    if (user.limits.availableDoubleCall == 0 || activeSession.isUseDoubleTime) sendDoubleTime(callID, true) else sendDoubleTime(callID,false)
                }
            }
        })
    }

    /**
     * Adds one call duration on top of the time left and shows "+duration"; the button wait
     * restarts only while the button is enabled.
     */
    fun addDoubleTime() {
        Log.printCallScene("CallPresenter - addDoubleTime $remaingTime")
        val activeSession = QBCallManager.getActiveSession()
        if (activeSession != null) {
            val duration = activeSession.callDuration
            // Example: 40 s left on a 90 s call gives 130, which is handed to the counter.
            val remain: Int = remaingTime + duration
            Log.printCallScene("CallPresenter - addDoubleTime remain: $remain")
            if (!isFragmentLive) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.extendtm, remain.toString()),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Once the session has used its free double time, the button shows the gold price.
            if (activeSession.isUseDoubleTime) {
                binding?.buttonDoubletime
                    ?.doubletimeFlowWithGold(UserAmount.amount_2, R.color.dodger_blue)
            }
            counter.addDoubletime(remain.toLong())
            binding?.myTimeText?.text = "+$duration"
            binding?.myTimeText?.let { animateText(it) }
            if (binding?.buttonDoubletime?.isEnabled == true) {
                startTimer()
            }
            // The progress ring is restarted with the remaining time as it stood before this
            // extension; the next tick brings in the extended value.
            startProgressAnimation(remaingTime)
            checkpoint1Reached()
            soundDoubleTime()
        }
    }

    /**
     * Shows the no-gold dialog with the double-time message; noGoldLocation recognises that exact
     * string.
     */
    fun doubleTimeNoGold() {
        val alertMessage = getString(R.string.coin_insufficient_alert_double_time_message)
        showNoGoldDialog(alertMessage)
    }

    fun soundDoubleTime() {
        bidAudioManagerX!!.startDoubleEffects(PermissionUtil.getIsSpeakerActive(requireActivity()))
    }

    /**
     * Hides any open Alerter, reports the hang-up with the call duration and remaining time, asks
     * the view model to hang up, and finally asks the call logic to end the call.
     */
    fun finishCall() {
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        val duration = QBCallManager.getActiveSession()?.callDuration.toString()
        BIDAppReporter.getInstance().reportCallHungup(duration, remaingTime)
        BIDReporter.reportHangUpInACall("onHangupBy")
        // isCallCompleted is true only when the countdown itself finished; the flag is cleared
        // right after use.
        inCallViewModel?.onHangupBy(duration, isCallCompleted)
        callLogicListener?.hangupCall()
        if (isCallCompleted) isCallCompleted = false
    }

    /**
     * Starts the gold listener and, while the double-time button is in gold mode, pushes each new
     * limit into it.
     */
    private fun goldListener() {
        inCallViewModel?.initGoldListener()
        inCallViewModel?.goldLimitLiveData?.observe(
            viewLifecycleOwner
        ) { integer ->
            val limit = integer.toInt()
            if (binding?.buttonDoubletime != null) {
                if (binding?.buttonDoubletime?.isGold() == true) {
                    binding?.buttonDoubletime?.setLimit(limit)
                }
            }
        }
    }

    /**
     * Logs one GameType analytics event each time this game's view is created.
     */
    private fun reportGameType() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "GameType",
            Bundle().apply {
                this.putString("GameType", "XOGamePlayCount")
            }
        )
    }
    private fun reportGameDoubleTime(gameType: String) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "GameDoubleTime",
            Bundle().apply {
                this.putString("GameDoubleTime", gameType)
            }
        )
    }
    /**
     * The gold route spends gold and, on an insufficient-gold error, opens the no-gold dialog; the
     * free route marks the session as having used its free extension, so the next request goes
     * through gold.
     */
    private fun sendDoubleTime(callId: String, isGold: Boolean) {
        if (isGold) {
            api!!.getDTByGold(callId, object : ResponseListener<JsonObject?> {
                override fun onResponseSuccess(response: JsonObject?) {
                    BIDReporter.reportSpentCoins("double_time_from_call")
                    reportGameDoubleTime("GameDoubleTime")
                    userViewModel.fetchUser()
                    val activeSession = QBCallManager.getActiveSession()
                    if (activeSession != null) {
                        val duration: Int = activeSession.callDuration
                        if (binding?.myTimeText != null) {
                            binding?.myTimeText?.text = "+$duration"
                            binding?.myTimeText?.let { animateText(it) }
                        }
                        DemoActivity.setDoubleTimeUsed(true)
                        showAlerter("Altın ile süre uzatma isteği başarıyla gönderildi")
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    Log.v("CallTabFragment", "sendDoubleTime onResponseFailed:$errorCode")
                    // Only the insufficient-gold error code opens the no-gold dialog.
                    if (errorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                        doubleTimeNoGold()
                    }
                    showAlerter("Altın ile süre uzatma isteği gönderilemedi" + " Hata kodu: " + error?.localizedMessage)
                }

                override fun loading(isLoading: Boolean) {}
            })
        } else {
            api!!.sendDouble(callId, object : ResponseListener<String> {
                override fun onResponseSuccess(response: String) {
                    userViewModel.fetchUser()
                    val activeSession = QBCallManager.getActiveSession()
                    if (activeSession != null) {
                        // This flag is what sendDoubleTime() checks to choose the gold route next
                        // time.
                        activeSession.setUseDoubleTime(true)
                        val duration: Int = activeSession.callDuration
                        if (binding?.myTimeText != null) {
                            binding?.myTimeText?.text = "+$duration"
                            binding?.myTimeText?.let { animateText(it) }
                        }
                        DemoActivity.setDoubleTimeUsed(true)
                        showAlerter("Hak ile süre uzatma isteği başarıyla gönderildi")
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("CallTabFragment", "sendDoubleTime onResponseFailed:$errorCode")
                    showAlerter("Hak ile süre uzatma isteği gönderilemedi" + " Hata kodu: " + error.localizedMessage)
                }

                override fun loading(isLoading: Boolean) {}
            })
        }

        // Runs as soon as the request is issued, before either response, so the button shows the
        // gold price whatever the outcome.
        binding?.buttonDoubletime?.doubletimeFlowWithGold(UserAmount.amount_2, R.color.dodger_blue)
    }

    /**
     * Buying gold first reports where the no-gold dialog came from, then opens the gold purchase
     * screen.
     */
    private fun showNoGoldDialog(message: String) {
        BIDTokenDialogManager.noGold(baseContext, message,
            object : NoGoldDialog.Listener {
                override fun buyGold() {
                    noGoldLocation(message)
                    baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                }

                override fun dismiss() {}
            })
    }

    /*
     * locations:
     * friendFromCall, doubleTimeFromCall, noSendGold
     * */
    fun noGoldLocation(string: String) {
        // The source is found by comparing the message text with the localized strings; a message
        // matching none of the three checks reports nothing.
        if (string == baseContext.getString(R.string.coin_insufficient_alert_double_time_message)) {
            BIDAppReporter.getInstance().reportShowCoins("doubleTimeFromCall")
        } else if (string == baseContext.getString(R.string.coin_insufficient_alert_message)) {
            BIDAppReporter.getInstance().reportShowCoins("friendFromCall")
        } else if (string == "") {
            BIDAppReporter.getInstance().reportShowCoins("noSendGold")
        }
    }

    fun showAlerter(errorName: String?) {
    }

    /**
     * The already-friends dialog is shown only while the activity is alive.
     */
    fun showAlreadyFriend() {
        if (!requireActivity().isDestroyed) {
            dialogAsk(requireActivity(), getString(R.string.already_friend))
        }
    }

    /**
     * Each listener is removed from the reference it was attached to.
     */
    private fun removeFirebaseListeners() {
        scoreRef.removeEventListener(scoreValueEventListener)
        connectionRef.removeEventListener(initiazXOSelectListener)
        activePlayerRef.removeEventListener(initialActivePlayerListener)
        gameStateRef.removeEventListener(stateValueEventListener)
    }

    /**
     * Listeners are detached before anything else so that database updates stop reaching this
     * fragment; removing the countdown listener matters because the countdown service does not
     * belong to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeFirebaseListeners()
        stopCallEndingEffects()
        if (pCountDownTimer != null) pCountDownTimer!!.Cancel()
        // A subscription that is already disposed is not disposed again.
        if (!disposableEventSocketInCall.isDisposed)
            disposableEventSocketInCall.dispose()
        countDownListener?.let { counter.removeListener(it) }
    }
}
