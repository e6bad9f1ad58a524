/*
 * Shows the screen that follows a call. For random-call word, XO and match games it shows a score
 * comparison and a win or lose animation, then posts the score and shows a leaderboard. For other
 * calls it shows a rating panel with like, dislike, report and second-chance actions.
 * onViewCreated reads the scores from the hosting CallActivity and fills the opponent panel
 * through setQBUser, then picks the game layout or the rating layout. The game path runs
 * handleScores, then switchToLeaderBoard, which starts the countdown and leaderboard requests
 * while the game layout fades into the leaderboard. State is shared through static holders such as
 * QBCallManager.endSession, UserViewModel.userX and Constants.countGame.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.renretro.biduilibrary.models.user.User
import com.renretro.biduilibrary.models.user.response.UIUserResponse
import com.elratec.renretro.BounceEdgeEffectFactory
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.countdownlibrary.CountDownInterface
import com.elratec.renretro.databinding.FragmentEvaluateCallV2Binding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setOnSafeClickListener
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.Call
import com.elratec.renretro.model.response.CallResponse
import com.elratec.renretro.model.response.CallWrapperResponse
import com.elratec.renretro.model.response.LeaderboardData
import com.elratec.renretro.model.response.LeaderboardResponse
import com.elratec.renretro.model.response.LeaderboardTimerResponse
import com.elratec.renretro.model.response.LeaderboardUserResponse
import com.elratec.renretro.model.response.PostRequest
import com.elratec.renretro.model.response.PostRequestResponse
import com.elratec.renretro.model.response.VideoReportData
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.ReportReasonDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.CenterSmoothScroller
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.ads.PrinerelUtil
import com.elratec.renretro.utils.autoCleared
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType
import com.github.hariprasanths.bounceview.BounceView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase

/**
 * Most work happens in onViewCreated and in network and animation callbacks that can fire after
 * the view is destroyed, which is why every view access goes through the nullable binding.
 */
class CallEvaluateFragment : BaseFragment() {

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and keeps its value
         * after this fragment is gone; onViewCreated sets it to true and nothing here resets it.
         */
        var isFromCall = false
        const val TAG = "CallEvaluateFragment"

        /**
         * Builds the fragment with an empty arguments bundle; the screen reads all its data from
         * static holders and the host activity, not from arguments.
         */
        fun newInstance(): BaseFragment {
            val args = Bundle()
            val fragment = CallEvaluateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; the autoCleared delegate owns clearing it, and reads go through
     * the nullable binding property below rather than this field.
     */
    private var _binding: FragmentEvaluateCallV2Binding by autoCleared()

    // Null once the view is gone, so late callbacks skip the views.
    private val binding: FragmentEvaluateCallV2Binding?
        get() = if (view != null) _binding else null

    /**
     * Scoped to this fragment by viewModels(), so it is recreated with the fragment; only
     * postFeedback uses it.
     */
    private val callActivityViewModel: CallEvalutaViewModel by viewModels()
    /**
     * Stays empty until setUser runs; handleScores only posts to the leaderboard once this is
     * non-empty, and the leaderboard adapter receives it.
     */
    var myID: String = ""
    var myAvatarUrl: String = ""
    lateinit var userViewModel: UserViewModel
    lateinit var typface: Typeface
    /**
     * Set only inside setQBUser, and only when QBCallManager.endSession is non-null; reading it
     * before that throws UninitializedPropertyAccessException, which matters for the video report
     * path in sendFeedBack.
     */
    lateinit var oppositeID: String
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEvaluateCallV2Binding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Both scores stay 0 unless the host activity is a CallActivity, so a non-call host shows a 0
     * to 0 draw.
     */
    var myScore = 0
    var opponentScore = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogKT.printCallFlow("Evaluate Screen")


        userViewModel = ViewModelProvider(this,
                UserViewModelFactory(api, baseContext.persistanceLayer)
        ).get(UserViewModel::class.java)

        // Blue is the resting status bar colour; setCountDownTimer switches it to purple while the
        // promotion countdown runs and restores blue when the countdown finishes.
        BIDUtil.changeStatusBarColor(R.color.dodger_blue, baseContext)

        (activity as? CallActivity)?.let {
            myScore = it.myScore
            opponentScore = it.opponentScore
        }
        // Runs before either branch is chosen, so the opponent panel and the like, dislike and
        // report listeners are set up even when the game layout is shown instead.
        setQBUser()
        typface = Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")
        isFromCall = true
        // The hang-up sound plays through the speaker or the earpiece according to the saved
        // speaker setting.
        bidSoundManager.playHangupVoice(PermissionUtil.getIsSpeakerActive(baseContext))

        // Skipping posts no rating; it only ends the call process through the listener and records
        // the skip for analytics.
        binding?.passEvaluate?.setOnClickListener {
            callLogicListener?.finishCallProcess()
            BIDReporter.reportSkipScore()
        }


        // Word-game branch. Requires QBCallManager.endSession to be non-null, because the !!
        // throws otherwise; non-random calls fall through to the rating layout.
        if (Constants.callGameType == CallGameType.WordGame&&QBCallManager.endSession!!.callType == CallType.RANDOM) {
            binding?.gameLayout?.visibility = View.VISIBLE
            binding?.evaluateLyt?.visibility = View.GONE
            // Counts evaluated games across fragment instances; switchToLeaderBoard uses it with
            // plusDialogInterval to decide between an interstitial and the subscription dialog.
            Constants.countGame++
            binding?.winnerLottie?.repeatCount = ValueAnimator.INFINITE
            // Uses the cached user when there is one; otherwise fetches it, and a failed fetch
            // leaves the user panel, scores and leaderboard untouched.
            if (UserViewModel.userX != null) {
                setUser(UserViewModel.userX!!)
                handleScores(UserViewModel.userX!!)
            } else {
                api.getUIUser("initFlow",
                    object : ResponseListener<UIUserResponse> {
                        override fun onResponseSuccess(response: UIUserResponse?) {
                            setUser(response!!.user)
                            handleScores(response.user)
                        }

                        override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
                        override fun loading(isLoading: Boolean) {}
                    })
            }
            // Returning skips the rating-layout setup below; in this branch passEvaluate becomes
            // visible only at the end of the leaderboard animation.
            return
        }

        // XO and match games take the same path as the word game, and also show the host
        // activity's ad container for non-premium users.
        if ((Constants.callGameType == CallGameType.XOGame || Constants.callGameType == CallGameType.MatchGame) &&QBCallManager.endSession!!.callType == CallType.RANDOM) {

            // This is the physical display height in pixels from system resources; for example
            // 2400 falls in 101..3000 and reveals the container, while 3200 leaves it hidden.
            val height = Resources.getSystem().displayMetrics.heightPixels
            if (height in 101..3000) {

                if ((activity as? CallActivity)?.findViewById<LinearLayout>(R.id.lytAddContainer) != null) {
                    // Needs a cached user who is not premium and has not turned on the no-ads
                    // option; if the user is still being fetched, the container stays hidden.
                    if (UserViewModel.userX != null && !UserViewModel.userX!!.isPremium && !PermissionUtil.getNoAdsStatus(baseContext))
                        (activity as? CallActivity)?.findViewById<LinearLayout>(R.id.lytAddContainer)?.visibility = View.VISIBLE
                }
            }


            binding?.gameLayout?.visibility = View.VISIBLE
            binding?.evaluateLyt?.visibility = View.GONE
            Constants.countGame++
            binding?.winnerLottie?.repeatCount = ValueAnimator.INFINITE
            if (UserViewModel.userX != null) {
                setUser(UserViewModel.userX!!)
                handleScores(UserViewModel.userX!!)
            } else {
                api.getUIUser("initFlow",
                    object : ResponseListener<UIUserResponse> {
                        override fun onResponseSuccess(response: UIUserResponse?) {
                            setUser(response!!.user)
                            handleScores(response.user)
                        }

                        override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
                        override fun loading(isLoading: Boolean) {}
                    })
            }
            return
        }


        // Only random video calls by a known, non-premium user without the no-ads option reach the
        // ad logic.
        if (Constants.callGameType == CallGameType.RandomVideo&&QBCallManager.endSession!!.callType == CallType.RANDOM && UserViewModel.userX != null && !UserViewModel.userX!!.isPremium && !PermissionUtil.getNoAdsStatus(baseContext)) {
            // A loaded interstitial is shown now; if it is not loaded, initInterstitial starts
            // loading one for a later screen instead.
            if (Prinerel.prinerelUtil?.interstitial != null && Prinerel.prinerelUtil?.interstitial?.isLoaded!!) {
                Prinerel.prinerelUtil?.showInterstitialWithFriend()
            } else {
                Prinerel.prinerelUtil?.initInterstitial()
            }
        }

        // Rating layout, used for every case not handled by a game branch above.
        binding?.evaluateText?.text = resources.getString(R.string.fragment_rate_title)
        binding?.evaluateText?.visibility = View.VISIBLE

        binding?.gameLayout?.visibility = View.GONE
        binding?.evaluateLyt?.visibility = View.VISIBLE
        binding?.passEvaluate?.visibility = View.VISIBLE

    }

    /**
     * Sends a video-call report for the given user. Only a non-null response with isSucces true
     * shows the toast and ends the call process; a failed request or a false result leaves the
     * screen open.
     */
    private fun reportUserForVideoCall(userID: String) {
        api.setVideoCallReport(VideoReportData(userID), object : ResponseListener<PostRequest> {
            override fun onResponseSuccess(response: PostRequest?) {
                if (response != null && response.isSucces) {
                    context?.let { Toast.makeText(it, it.getString(R.string.reportResult), Toast.LENGTH_LONG).show() }
                    callLogicListener?.finishCallProcess()
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {}
        })
    }


    /**
     * Fetches the time left on the leaderboard promotion and runs it on easyCountDown. The status
     * bar turns purple as soon as the response arrives, even if the countdown view is missing; a
     * failed request shows nothing.
     */
    private fun setCountDownTimer() {

        api.leaderBoardTime(object : ResponseListener<LeaderboardTimerResponse> {
            override fun onResponseSuccess(response: LeaderboardTimerResponse?) {


                BIDUtil.changeStatusBarColor(R.color.purple_message, baseContext)

                binding?.promotionLyt?.visibility = View.VISIBLE


                if (binding?.easyCountDown != null) {
                    binding?.easyCountDown?.setTypeFace(typface)
                    // The day field must be non-null, because the !! throws otherwise. Seconds are
                    // hidden in both branches; days show only when day > 0, so 2 days 5 hours
                    // shows days and hours, while 0 days 5 hours shows only hours and minutes.
                    val day = response!!.day!!
                    if (day > 0) {
                        binding?.easyCountDown?.setHideSeconds()
                        binding?.easyCountDown?.setShowDays(true)
                    } else {
                        binding?.easyCountDown?.setHideSeconds()
                        binding?.easyCountDown?.setShowDays(false)
                    }
                    binding?.easyCountDown?.setTime(day, response.hour, response.minute, response.second)
                    binding?.easyCountDown?.setOnTick(object : CountDownInterface {
                        override fun onTick(time: Long) {}
                        // Restores the status bar colour that onViewCreated set.
                        override fun onFinish() {
                            BIDUtil.changeStatusBarColor(R.color.dodger_blue, baseContext)
                        }
                    })
                    binding?.easyCountDown?.startTimer()
                }



            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {}
        })


    }

    /**
     * The dialog's callback sends the chosen reason to sendFeedBack together with this session's
     * call id.
     */
    private fun showReportReasonDialog(callSessionX: CallSessionX) {
        val dialog = ReportReasonDialog(baseContext) { response -> sendFeedBack(response, callSessionX.callID) }
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    /**
     * Shows both scores, then picks the win animation or the draw/lose animation, and the score
     * that goes to the leaderboard.
     */
    private fun handleScores(user: User) {

        binding?.score1?.text = myScore.toString()
        binding?.score2?.text = opponentScore.toString()
        if (binding?.winnerLottie != null && binding?.winnerText != null) {
            // The scores are parsed back from the text just written from myScore and
            // opponentScore. For example, 5 against 3 takes the win branch with leaderboard score
            // 5; 3 against 3 or 2 against 4 takes the other branch and posts 0.
            val score1X = binding?.score1?.text.toString().toInt()
            val score2X = binding?.score2?.text.toString().toInt()
            if (score1X > score2X) {
                binding?.winnerText?.typeface = typface
                binding?.winnerLottie?.setAnimation("winnergame.json")
                // A win animation plays once, overriding the infinite repeat set in onViewCreated;
                // the fail animation keeps looping.
                binding?.winnerLottie?.repeatCount = 0
                binding?.winnerLottie?.playAnimation()
                binding?.winnerText?.text = String.format(getString(R.string.winnerText), score1X)
                // setUser runs before handleScores at both call sites, so myID is empty here only
                // when the user's id itself is empty; in that case no score is posted and the
                // layout never switches to the leaderboard.
                if (myID.isNotEmpty())
                    switchToLeaderBoard(score1X, user)
            } else {
                if (score1X == score2X) {
                    binding?.winnerText?.text = requireContext().resources.getString(R.string.sameScore)
                } else {
                    binding?.winnerText?.text = requireContext().resources.getString(R.string.loserText)
                }
                binding?.winnerText?.typeface = typface
                binding?.winnerLottie?.setAnimation("failgame.json")
                binding?.winnerLottie?.playAnimation()
                if (myID.isNotEmpty())
                    switchToLeaderBoard(0, user)
            }
        }
    }

    /**
     * Starts the countdown and leaderboard requests at once, while the game layout waits 3500 ms
     * and then fades out over 1200 ms. The leaderboard then fades in over another 1200 ms, so its
     * end step runs about 5.9 s after the call.
     */
    private fun switchToLeaderBoard(score: Int, user: User) {
        setCountDownTimer()
        handleLeaderBoardList(score, user)
        binding?.gameLayout?.animate()
                ?.alpha(0f)
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The view can be destroyed during the 4.7 s delay; binding is then
                        // null, so the rest of the sequence is skipped.
                        if (binding?.evaluateText != null && binding?.passEvaluate != null && binding?.leaderboardLyt != null) {
                            binding?.leaderboardLyt?.animate()
                                    ?.alpha(1f)
                                    ?.setListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}
                                        override fun onAnimationEnd(animation: Animator) {
                                            // Once the leaderboard is shown, the finished game's
                                            // node, keyed by call id, is deleted from Firebase
                                            // Realtime Database: XO games under one path, match
                                            // games under another. Word games have no node to
                                            // delete.
                                            val session = QBCallManager.endSession
                                            session?.let {
                                                if (Constants.callGameType == CallGameType.XOGame) {
                                                    FirebaseDatabase.getInstance().getReference("RenreTroGameXO").child(it.callID).removeValue()
                                                } else if (Constants.callGameType == CallGameType.MatchGame) {
                                                    FirebaseDatabase.getInstance().getReference("MatchGameData").child(it.callID).removeValue()
                                                }
                                            }
                                            // The ad step needs a cached, non-premium user without
                                            // the no-ads option; if no interstitial is loaded, it
                                            // only starts loading one.
                                            if (UserViewModel.userX != null && !UserViewModel.userX!!.isPremium && !PermissionUtil.getNoAdsStatus(baseContext)) {
                                                if (Prinerel.prinerelUtil?.interstitial != null && Prinerel.prinerelUtil?.interstitial?.isLoaded!!) {
                                                    Prinerel.prinerelUtil?.setFriendDone(
                                                            object : PrinerelUtil.DismissListener {
                                                                override fun dismiss() {
                                                                }
                                                            }
                                                    )
                                                    // Every plusDialogInterval-th game shows the
                                                    // subscription dialog instead of an ad. With an
                                                    // interval of 3, games 3, 6 and 9 show the dialog
                                                    // and the rest show the interstitial. The interval
                                                    // must be non-zero, because % by zero throws
                                                    // ArithmeticException.
                                                    if (Constants.countGame > 0 && Constants.countGame % Constants.plusDialogInterval.toInt() == 0) {
                                                        // The dialog needs a live activity window, so
                                                        // nothing is shown once the activity is destroyed.
                                                        if (activity != null && !activity!!.isDestroyed) {
                                                            showWarningDialog()
                                                        }
                                                    } else {
                                                        Prinerel.prinerelUtil?.showInterstitialWithFriend()
                                                    }
                                                } else {
                                                    Prinerel.prinerelUtil?.initInterstitial()
                                                }
                                            }
                                            // The rating title is hidden and the pass button
                                            // shown, so the user leaves the leaderboard through
                                            // passEvaluate.
                                            binding?.evaluateText?.visibility = View.GONE
                                            binding?.passEvaluate?.visibility = View.VISIBLE
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}
                                        override fun onAnimationRepeat(animation: Animator) {}
                                    })
                                    ?.setDuration(1200)
                                    ?.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })?.setDuration(1200)?.setStartDelay(3500)?.start()
    }

    /**
     * Stores the local user's id for the leaderboard gate. The avatar URL is kept only when the
     * avatar view exists, so myAvatarUrl can stay empty after the view is gone.
     */
    private fun setUser(user: User) {
        myID = user.id
        if (binding?.friendAvatarUser != null) {
            binding?.friendAvatarUser?.data(user.avatar.url, user.isPremium)
            myAvatarUrl = user.avatar.url
            binding?.friendAvatarUser?.showLevelBadge(user.level.name)
        }
        binding?.friendNameUser?.text = user.nickname
    }


    /**
     * Posts the report reason for the call, then fires misconductCall without a listener, so its
     * result is ignored. Random video calls go on to reportUserForVideoCall, which ends the call
     * only on success; other calls show the toast and end the call at once. A failed update is
     * only logged and the screen stays open.
     */
    private fun sendFeedBack(response: Call.UserResponse, callID: String) {
        api.updateCall(CallResponse(response), callID, object : ResponseListener<CallWrapperResponse> {
            override fun onResponseSuccess(postCallResponse: CallWrapperResponse) {
                printer("postCallResponse response$postCallResponse")
                api.misconductCall(callID, null)
                if (Constants.callGameType == CallGameType.RandomVideo&&QBCallManager.endSession!!.callType == CallType.RANDOM) {
                    reportUserForVideoCall(oppositeID)
                } else {
                    context?.let { Toast.makeText(it, it.getString(R.string.reportResult), Toast.LENGTH_LONG).show() }
                    callLogicListener?.finishCallProcess()
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                Log.v("onResponseFailed", error.message + " : " + errorCode)
            }

            override fun loading(isLoading: Boolean) {}
        })
    }

    /**
     * Fills the opponent panel from up to four sources in order: the ended session, the
     * call-accept map, UserObject.profile, then the active session's profile. Each later source
     * overwrites the fields it sets, so oppositeID ends as the last available source's id. With no
     * ended session, nothing runs, including the like, dislike, report and second-chance
     * listeners.
     */
    private fun setQBUser() {
        val session2 = QBCallManager.endSession
        if (session2 != null) {
            com.elratec.renretro.utils.Log.v("CallEvaluateFragment", session2.toString())
            binding?.userName?.text = session2.userNickname

            oppositeID = session2.userID

            binding?.friendName?.text = session2.userNickname
            binding?.inCallTotalLikeCount?.text = session2.likeCount
            binding?.userText?.text = if (DemoActivity.lastPersonBio != "") DemoActivity.lastPersonBio else ""
            binding?.levelBar?.text = session2.userScore

            // The report button captures this session, so the report goes to this call's id even
            // if QBCallManager.endSession changes later.
            binding?.reportUserID?.setOnClickListener {
                BIDReporter.reportClickReport()
                showReportReasonDialog(session2)
            }


            // Only URLs starting with "http" (which also covers "https") are loaded; otherwise the
            // avatar views keep their previous content.
            if (session2.userAvatarUrl.startsWith("http")) {
                PiccassoUtil.showImage("CallEvaluate", session2.userAvatarUrl, binding?.avatarv2)
                binding?.friendAvatar?.data(session2.userAvatarUrl, session2.premium)
                binding?.friendAvatar?.showLevelBadge(session2.userScore)
                if (session2.premium) binding?.avatarPremium?.show() else binding?.avatarPremium?.gone()
            }

            // Values are read by key; premium counts as true only for the exact string "1", and a
            // missing key turns into the text "null" through toString.
            val callAcceptByUser = QBCallManager.getCallAcceptByUser()
            if (callAcceptByUser != null) {
                val avatarURL = callAcceptByUser["avatar"].toString()
                val isPremium = callAcceptByUser["premium"] == "1"
                val levelBadge = callAcceptByUser["level"].toString()
                PiccassoUtil.showImage("CallEvaluate", avatarURL, binding?.avatarv2)
                binding?.friendAvatar?.data(avatarURL, isPremium)
                binding?.friendAvatar?.showLevelBadge(levelBadge)

                if (isPremium) binding?.avatarPremium?.show() else binding?.avatarPremium?.gone()


                binding?.levelBar?.text = callAcceptByUser["level"].toString()


                binding?.userName?.text = callAcceptByUser["nickname"]

                oppositeID = callAcceptByUser["userID"].toString()

                binding?.friendName?.text = callAcceptByUser["nickname"]
            }


            com.elratec.renretro.utils.Log.v("PROFILE-V", "avaluate " + UserObject.profile.toString())

            // A loaded profile overrides the session values and also saves its biography into
            // DemoActivity.lastPersonBio, where the session branch above reads it on a later
            // evaluation.
            val profile2 = UserObject.profile
            if (profile2 != null) {

                binding?.userName?.text = profile2.nickname

                oppositeID = profile2.id

                binding?.friendName?.text = profile2.nickname
                binding?.userText?.text = if (profile2.biography != "") profile2.biography.toString() else ""
                DemoActivity.lastPersonBio = profile2.biography
                binding?.totalLikeCount?.text = profile2.totalLikeCount.toString()
                binding?.inCallTotalLikeCount?.text = profile2.totalLikeCount.toString()
                binding?.levelBar?.text = profile2.level.name

                if (profile2.avatar.url.startsWith("http")) {
                    PiccassoUtil.showImage("CallEvaluate", profile2.avatar.url, binding?.avatarv2)
                    binding?.friendAvatar?.data(profile2.avatar.url, profile2.premium)
                    binding?.friendAvatar?.showLevelBadge(profile2.level.name)
                    if (profile2.premium) binding?.avatarPremium?.show() else binding?.avatarPremium?.gone()
                }
            }

            // The active session's profile is applied last, so its values win over every earlier
            // source.
            val tmpX = QBCallManager.activeSession
            if (tmpX != null) {
                val profile3 = tmpX.profile

                if(profile3!=null) {
                    binding?.userName?.text = profile3.nickname

                    oppositeID = profile3.id

                    binding?.friendName?.text = profile3.nickname
                    binding?.userText?.text = if (profile3.biography != "") profile3.biography.toString() else ""
                    binding?.totalLikeCount?.text = profile3.totalLikeCount.toString()
                    binding?.inCallTotalLikeCount?.text = profile3.totalLikeCount.toString()
                    binding?.levelBar?.text = profile3.level.name

                    if (profile3.avatar.url.startsWith("http")) {
                        PiccassoUtil.showImage("CallEvaluate", profile3.avatar.url, binding?.avatarv2)
                        binding?.friendAvatar?.data(profile3.avatar.url, profile3.premium)
                        binding?.friendAvatar?.showLevelBadge(profile3.level.name)
                        showPremiumBadge(profile3.premium)
                    }
                }
            }

            // A like records two analytics events, posts the rating through the view model, then
            // hands control to the call listener.
            binding?.like?.setOnSafeClickListener {
                BIDAppReporter.getInstance().reportCall(Call.UserResponse.UserResponseLike)
                BIDReporter.reportClickLike()
                postFeedback(Call.UserResponse.UserResponseLike, session2.callID)
                likeFlow()
            }

            binding?.dissLike?.background?.level = 1
            // Mirrors the like handler with the dislike response; unlike the like button, it uses
            // a plain click listener.
            binding?.dissLike?.setOnClickListener {
                BIDAppReporter.getInstance().reportCall(Call.UserResponse.UserResponseDislike)
                BIDReporter.reportClickDislike()
                postFeedback(Call.UserResponse.UserResponseDislike, session2.callID)
                dissLikeFlow()
            }

            // The button text is built with the second-chance coin cost; when the config flag is
            // false the button is hidden, but its listener stays attached.
            val lastChange = AppConfigObj.lastChange
            binding?.secondChanceVoice?.text = baseContext.getString(R.string.idle_call_recovery_title) + " " + baseContext.getString(R.string.coin_recover_friend, GoldConstant.initiateLastCall) + " "
            binding?.secondChanceVoice?.setOnClickListener {
                BIDReporter.reportSecondChance("LastCallFromFeedBack_clicked")
                secondChanceDialog()
            }
            if (!lastChange) {
                binding?.secondChanceVoice?.gone()
            }
        }
    }


    /**
     * Builds a non-cancelable dialog that offers a second-chance call for coins. Requires an
     * attached context, because the !! on the builder throws otherwise. Cancel only dismisses; the
     * call button dismisses and asks the call listener to start the second-chance call with the
     * feedback source tag.
     */
    fun secondChanceDialog() {
        val li = LayoutInflater.from(context)
        val promptsView = li.inflate(R.layout.second_chance_dialog, null)
        val mDialogBuilder = context?.let { AlertDialog.Builder(it) }
        mDialogBuilder!!.setCancelable(false)
        mDialogBuilder.setView(promptsView)
        val textInputID = promptsView.findViewById<TextView>(R.id.textInputID)
        val typface = Typeface.createFromAsset(activity?.assets, "fonts/Lato-Bold.ttf")
        textInputID.typeface = typface
        val callAnonymousUserID = promptsView.findViewById<Button>(R.id.callID)
        val cancelUserID = promptsView.findViewById<Button>(R.id.cancelIDs)


        callAnonymousUserID.text = baseContext.getString(R.string.idle_call_recovery_title) + " " + baseContext.getString(R.string.coin_recover_friend, GoldConstant.initiateLastCall)

        BounceView.addAnimTo(callAnonymousUserID)
        BounceView.addAnimTo(cancelUserID)


        val alertDialog = mDialogBuilder.create()
        // Colour 0 is fully transparent, so only the inflated layout's own background is visible.
        if (alertDialog.window != null) alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        BounceView.addAnimTo(alertDialog)
        alertDialog.show()
        cancelUserID.setOnClickListener { alertDialog.dismiss() }
        callAnonymousUserID.setOnClickListener {
            alertDialog.dismiss()
            callLogicListener?.startSecondChanceCall("initiateLastCallFromFeedBack")
        }
    }

    /**
     * Only logs the pause in the call flow log; the countdown and animations are left running.
     */
    override fun onPause() {
        super.onPause()
        LogKT.printCallFlow("Evaluate Screen Pause")
    }

    private fun showPremiumBadge(premium: Boolean) {
        if (premium) binding?.avatarPremium?.show() else binding?.avatarPremium?.gone()
    }

    private fun dissLikeFlow() {
        callLogicListener?.dissLike()
    }

    private fun likeFlow() {
        callLogicListener?.like()
    }


    /**
     * Rates the call through the fragment-scoped view model; the report path in sendFeedBack calls
     * the API directly instead.
     */
    fun postFeedback(userResponse: Call.UserResponse, callID: String) {
        callActivityViewModel.updateCall(api, userResponse, callID)

    }

    /**
     * Three requests run in sequence: post the score, fetch the leaderboard list, then fetch this
     * user's rank. The list is shown only when all three succeed; any failure stops the chain with
     * no visible effect.
     */
    private fun handleLeaderBoardList(score: Int, user: User) {
        api.setUserDataLeaderboard(LeaderboardData(score), object : ResponseListener<PostRequestResponse> {
            override fun onResponseSuccess(responseSucces: PostRequestResponse?) {

                api.getLeaderboardList(object : ResponseListener<ArrayList<LeaderboardUserResponse>> {
                    override fun onResponseSuccess(response: ArrayList<LeaderboardUserResponse>?) {
                        var isUserInList = false

                        api.getLeaderBoard(object : ResponseListener<LeaderboardResponse> {
                            override fun onResponseSuccess(responseMe: LeaderboardResponse?) {


                                // A rank past the end of the list means the user is not in it, so
                                // a row is added for them at the bottom. For example, with 50 rows
                                // and rank 73, row 51 is added and the scroll target is index 50;
                                // with rank 12 the user is already listed and the target is index
                                // 11.
                                if (response!!.size < responseMe!!.userRank) {
                                    isUserInList = false
                                    response.add(LeaderboardUserResponse(responseMe.userID, responseMe.userScore, user.nickname, user.avatar.url))
                                } else {
                                    isUserInList = true
                                }

                                val layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
                                binding?.boardRecyclerView?.layoutManager = layoutManager

                                binding?.boardRecyclerView?.edgeEffectFactory = BounceEdgeEffectFactory()
                                val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(baseContext)
                                // The adapter receives the in-list flag and the rank so it can
                                // pick out the user's row; myID and the font come from fields set
                                // earlier in onViewCreated.
                                val adaptor = LeaderBoardAdaptor(
                                        myID,
                                        baseContext,
                                        typface,
                                        response,
                                        isUserInList,
                                        responseMe.userRank)

                                if (isUserInList)
                                    smoothScroller.targetPosition = responseMe.userRank - 1
                                else
                                    smoothScroller.targetPosition = response.lastIndex

                                layoutManager.startSmoothScroll(smoothScroller)
                                binding?.boardRecyclerView?.adapter = adaptor
                            }

                            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
                            override fun loading(isLoading: Boolean) {}
                        })

                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
                    override fun loading(isLoading: Boolean) {}
                })
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {}
        })


    }


    /**
     * Non-cancelable subscription prompt with a looping animation. "Later" only dismisses. The
     * other button dismisses, logs an analytics event, and opens the purchase page 200 ms later on
     * the current thread's looper, which must exist because of the !!; the animation callback that
     * calls this runs on the main thread.
     */
    fun showWarningDialog() {
        val li = LayoutInflater.from(requireActivity())
        val promptsView = li.inflate(R.layout.show_premiumsubs_dialog, null)

        val mDialogBuilder = AlertDialog.Builder(requireContext())

        mDialogBuilder.setCancelable(false)
        mDialogBuilder.setView(promptsView)
        val textInputID = promptsView.findViewById<TextView>(R.id.textInputID)
        val typface = Typeface.createFromAsset(activity?.assets, "fonts/Lato-Bold.ttf")
        textInputID.typeface = typface
        var later = promptsView.findViewById<Button>(R.id.laterID)
        var blindPlusID = promptsView.findViewById<Button>(R.id.blindPlusID)
        var lottieAlertID = promptsView.findViewById<LottieAnimationView>(R.id.lottieAlertID)


        lottieAlertID.repeatCount = ValueAnimator.INFINITE
        lottieAlertID.playAnimation()


        later.setTypeface(typface)
        blindPlusID.setTypeface(typface)



        BounceView.addAnimTo(later)
        BounceView.addAnimTo(blindPlusID)


        val alertDialog = mDialogBuilder.create()
        if (alertDialog.window != null) alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        BounceView.addAnimTo(alertDialog)
        alertDialog.show()
        later.setOnClickListener { alertDialog.dismiss() }
        blindPlusID.setOnClickListener {
            alertDialog.dismiss()
            reportSubscribtionFromGame("SubsFromGameEvaluate")
            Handler(Looper.myLooper()!!).postDelayed({ baseContext.openPurchaseKTPage("WaitingCall", SubscribeActivityKT.subs) }, 200)
        }
    }

    /**
     * Logs an analytics event whose single parameter carries the given reason under the same key
     * as the event name.
     */
    private fun reportSubscribtionFromGame(reason: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString("GameDoubleTime", reason)
        firebaseAnalytics.logEvent("GameDoubleTime", bundle)
    }

}
