/*
 * Shows the screen that follows a call. The peer's details come from several session sources, and
 * the user can like or dislike the peer, add them as a friend, report them, or pay for a second
 * call. onViewCreated wires every listener, and evaluateState decides what the main button and the
 * report text do. For random XO or match games, handleScores shows the result, then after a delay
 * switchToLeaderBoard posts the score, loads the leaderboard and starts the countdown. When the
 * scoreboard finishes fading in, ScoreboardFadeEnd advances a stored launch counter that gates a
 * subscription prompt and a demo screen. The report path runs showReportDialog, then
 * responseByUIComponent, then sendFeedBack, and for random video calls also
 * reportUserForVideoCall.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renretro.biduilibrary.models.user.User
import com.renretro.biduilibrary.models.user.response.UIUserResponse
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.countdownlibrary.CountDownInterface
import com.elratec.renretro.databinding.AddFriendDialogBinding
import com.elratec.renretro.databinding.DialogReportWhyBinding
import com.elratec.renretro.databinding.FragmentEvaluateGameBinding
import com.elratec.renretro.extentions.fadeVisibility
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setMarginTop
import com.elratec.renretro.model.Call.UserResponse
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.gold.UserNicknameRequest
import com.elratec.renretro.model.response.CallResponse
import com.elratec.renretro.model.response.CallWrapperResponse
import com.elratec.renretro.model.response.FriendshipResponse
import com.elratec.renretro.model.response.LeaderboardData
import com.elratec.renretro.model.response.LeaderboardTimerResponse
import com.elratec.renretro.model.response.PostRequest
import com.elratec.renretro.model.response.PostRequestResponse
import com.elratec.renretro.model.response.VideoReportData
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType
import com.github.hariprasanths.bounceview.BounceView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The host must be CallActivity, because onViewCreated casts activity to it unconditionally to
 * read the scores and release audio.
 */
class CallEvaluateGameFragment : BaseFragment() {

  /**
   * Assigned in onCreateView, and every later access goes through safe calls.
   */
  var binding: FragmentEvaluateGameBinding? = null

  /**
   * Both scores are copied from CallActivity in onViewCreated and compared only in handleScores.
   */
  var myScore = 0
  var opponentScore = 0
  /**
   * Assigned only inside setQBUser, and only when QBCallManager.endSession is non-null.
   * sendFeedBack reads it for random video calls, so it must be set before a report is sent there.
   */
  lateinit var oppositeID: String
  /**
   * Loaded in onViewCreated. handleScores and setCountDownTimer use it, so they must run after
   * that.
   */
  lateinit var typface: Typeface
  lateinit var userViewModel: UserViewModel
  private val callActivityViewModel by viewModels<CallEvalutaViewModel>()
  /**
   * Stays empty until setUser runs, and handleScores only schedules the leaderboard switch when it
   * is non-empty.
   */
  var myID = ""
  var myAvatarUrl = ""
  /**
   * Every assignment runs EvaluateStateProperty.afterChange, which restyles the buttons and
   * labels for the new state. The delegate starts at INITIAL without running afterChange, so
   * nothing is styled until the first assignment.
   */
  private var evaluateState: EvaluateState by EvaluateStateProperty(EvaluateState.INITIAL, this)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned root view itself.
    binding = FragmentEvaluateGameBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    LogKT.printCallFlow("Evaluate Screen")
    // Converts 36 dp to pixels, so a density of 2.0 gives a top margin of 72 px.
    binding?.aboveContent?.setMarginTop((resources.displayMetrics.density * 36.0).toInt())
    // The factory hands the view model the api and persistence layer, and the view model is scoped
    // to this fragment.
    val factory = UserViewModelFactory(api, baseContext.persistanceLayer)
    userViewModel = ViewModelProvider(this, factory)[UserViewModel::class.java]
    // Releases the call's audio output as soon as the evaluation screen is shown.
    activity?.let {
      (it as CallActivity).releaseAudioOutput()
    }
    val callActivity = activity as CallActivity
    myScore = callActivity.myScore
    opponentScore = callActivity.opponentScore
    // Fills the peer header before any listener can fire, and sets oppositeID on the way.
    setQBUser()
    typface = Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")
    // The flag lives in the companion object, so it is shared by all instances and nothing in this
    // class sets it back to false.
    isFromCall = true

    callLogicListener?.also {
      it.playHangUpSound()
    }
    binding?.reportText?.setLatoBold(requireActivity())
    binding?.reportText?.setOnClickListener {
      // The report text reports the peer in every state except INITIAL and LIKED. In those two
      // states it acts as a skip that ends the call flow.
      if (evaluateState != EvaluateState.INITIAL && evaluateState != EvaluateState.LIKED) {
        BIDReporter.reportClickReport()
        // The report needs the ended session for its call ID, so if there is none, the click does
        // nothing.
        val endSesion = QBCallManager.endSession
        endSesion?.also {
          showReportDialog(it)
        }
      } else {
        callLogicListener?.finishCallProcess()
        BIDReporter.reportSkipScore()
      }
    }

    binding?.mainBtn.let { BounceView.addAnimTo(it) }
    binding?.likedBtn.let { BounceView.addAnimTo(it) }
    binding?.dislikedBtn.let { BounceView.addAnimTo(it) }
    // Assigning here runs the delegate's afterChange, which applies the INITIAL styling before any
    // button can be tapped.
    evaluateState = EvaluateState.INITIAL
    // The meaning of the main button depends on evaluateState: LIKED offers a friend request,
    // DISLIKED ends the call flow, and INITIAL offers a paid second call.
    binding?.mainBtn?.setOnClickListener {
      when (evaluateState) {
        EvaluateState.LIKED -> {
          UserObject.profile?.also { user ->
            if (FriendManager.findFriend(user.id)) {
              Dialog.universalInfo(
                layoutInflater,
                requireActivity(),
                getString(R.string.already_friend),
              )
            } else {

              // Built from the stored profile's nickname, level, avatar and premium flag, and
              // passed on for the add-friend dialog.
              val userFriend = UserFriend(
                user.nickname,
                user.level.name,
                user.avatar.url,
                user.premium,
              )
              // The current user is fetched first so AddFriendUserCallBack can check the free
              // requests and the coin balance before the dialog opens.
              userViewModel.getUserSync("addFriend", AddFriendUserCallBack(this, userFriend))
            }
          }
        }

        EvaluateState.DISLIKED -> {
          callLogicListener?.finishCallProcess()
          BIDReporter.reportSkipScore()
        }

        EvaluateState.INITIAL -> {
          BIDReporter.reportSecondChance("LastCallFromFeedBack_clicked")
          // Joins the call label with the coin cost text formatted with
          // GoldConstant.initiateLastCall.
          val desc =
            baseContext.getString(R.string.call) + " " + baseContext.getString(
              R.string.coin_recover_friend, GoldConstant.initiateLastCall,
            )
          val title = resources.getString(R.string.recall)
          val footerTxt = resources.getString(R.string.secondCall)
          // SecondChanceAction receives this fragment and handles the dialog's confirm action.
          Dialog.fullContentDialog(
            layoutInflater,
            requireActivity(),
            title,
            footerTxt,
            R.drawable.recall_btn,
            desc,
            SecondChanceAction(this),
          )
        }

        else -> {}
      }
    }
    // The like and dislike buttons only change the state; the delegate restyles the view and the
    // main button interprets the state.
    binding?.dislikedBtn?.setOnClickListener {
      evaluateState = EvaluateState.DISLIKED
    }
    binding?.likedBtn?.setOnClickListener {
      evaluateState = EvaluateState.LIKED
    }

    // An interstitial is considered only for random video calls of type RANDOM when the user is
    // not premium and no-ads is off. If none is loaded, it starts loading one instead of waiting.
    // The !! throws when QBCallManager.endSession is null.
    if (Constants.callGameType == CallGameType.RandomVideo && QBCallManager.endSession!!.callType == CallType.RANDOM) {
      UserViewModel.userX?.also { user ->
        if (!user.isPremium && !PermissionUtil.getNoAdsStatus(baseContext)) {
          if (Prinerel.prinerelUtil?.interstitial?.isLoaded == true) {
            Prinerel.prinerelUtil?.showInterstitialWithFriend()
          } else {
            Prinerel.prinerelUtil?.initInterstitial()
          }
        }
      }
    }
    // The game result and leaderboard only appear for XO or match games whose ended session is
    // RANDOM.
    if ((Constants.callGameType == CallGameType.XOGame || Constants.callGameType == CallGameType.MatchGame) && QBCallManager.endSession!!.callType == CallType.RANDOM) {

      Resources.getSystem().displayMetrics
      // Counts finished random games in the shared Constants counter.
      Constants.countGame = Constants.countGame + 1
      // The loss animation keeps this infinite repeat, while handleScores sets the win animation
      // to play once.
      binding?.winnerLottie?.repeatCount = LottieDrawable.INFINITE

      // Uses the cached user when present; otherwise it fetches one, and a failed fetch leaves the
      // result area unfilled.
      if (UserViewModel.userX != null) {
        UserViewModel.userX?.also { user ->
          setUser(user)
          handleScores(user)
        }
      } else {
        api.getUIUser("initFlow", object : ResponseListener<UIUserResponse> {
          override fun onResponseSuccess(responseSucces: UIUserResponse?) {
            setUser(responseSucces!!.user)
            handleScores(responseSucces.user)
          }

          override fun loading(isLoading: Boolean) {}

          override fun onResponseFailed(errorCode: Int, throwable: Throwable?) {}
        })
      }
    }
  }

  /**
   * Stores the user's ID, which handleScores needs before it can switch to the leaderboard, and
   * fills the user's own avatar, name and like count when the avatar view exists.
   */
  private fun setUser(user: User) {
    myID = user.id
    if (binding?.friendAvatarUser != null) {
      binding?.friendAvatarUser?.data(user.avatar.url, user.isPremium)
      binding?.friendNameUser?.text = user.nickname
      binding?.inCallTotalLikeCountUser?.text = user.totalLikeCount.toString()
      binding?.friendAvatarUser?.showLevelBadge(user.level.name)
    }
    binding?.friendNameUser?.text = user.nickname
  }

  /**
   * Writes both scores to the labels and compares the parsed text. For example, 5 against 3 is a
   * win: the label is formatted with 5, the win animation plays once, and 5 is posted after 3800
   * ms. For 3 against 3 (tie) or 2 against 4 (loss), the fail animation plays and 0 is posted, so
   * only a win sends a real score.
   */
  private fun handleScores(user: User) {

    binding?.score1?.text = myScore.toString()
    binding?.score2?.text = opponentScore.toString()
    if (binding?.score1?.text.toString().toInt()
      > binding?.score2?.text.toString().toInt()
    ) {
      binding?.winnerText?.typeface = typface
      binding?.winnerLottie?.setAnimation("winnergame.json")
      binding?.winnerLottie?.repeatCount = 0
      binding?.winnerLottie?.playAnimation()

      binding?.winnerText?.text = String.format(
        getString(R.string.winnerText), binding?.score1?.text.toString().toInt(),
      )
      if (myID.isNotEmpty()) {
        // lifecycleScope cancels the delayed switch if the fragment is destroyed within the 3800
        // ms.
        lifecycleScope.launch {
          delay(3800)
          switchToLeaderBoard(binding?.score1?.text.toString().toInt(), user)
        }
      }
    } else {
      if (binding?.score1?.text.toString()
          .toInt() == binding?.score2?.text.toString().toInt()
      ) {
        binding?.winnerText?.text = requireContext().resources.getString(R.string.sameScore)
      } else {
        binding?.winnerText?.text = requireContext().resources.getString(R.string.loserText)
      }
      binding?.winnerText?.typeface = typface
      binding?.winnerLottie?.setAnimation("failgame.json")
      binding?.winnerLottie?.playAnimation()
      if (myID.isNotEmpty()) {
        lifecycleScope.launch {
          delay(3800)
          switchToLeaderBoard(0, user)
        }
      }
    }
  }

  /*
  11 . set Count Down Timer
  */
  private fun setCountDownTimer() {
    // Fetches the time left on the leaderboard and shows the promotion layout with a countdown.
    // Seconds are always hidden, and days appear only when day is above 0: day 2 shows days, day 0
    // hides them. The response and its day value must be non-null.
    api.leaderBoardTime(object : ResponseListener<LeaderboardTimerResponse> {
      override fun onResponseSuccess(responseSucces: LeaderboardTimerResponse?) {
        val dayNumber = responseSucces?.day
        binding?.promotionLyt?.visibility = View.VISIBLE
        binding?.easyCountDown?.setTypeFace(typface)
        if (dayNumber!! > 0) {
          binding?.easyCountDown?.setHideSeconds()
          binding?.easyCountDown?.setShowDays(true)
        } else {
          binding?.easyCountDown?.setHideSeconds()
          binding?.easyCountDown?.setShowDays(false)
        }
        binding?.easyCountDown?.setTime(
          dayNumber,
          responseSucces!!.hour,
          responseSucces.minute,
          responseSucces.second,
        )
        // Ticks are ignored, so the countdown only displays the time.
        binding?.easyCountDown?.setOnTick(NoOpCountDownListener())
        binding?.easyCountDown?.startTimer()
      }

      override fun loading(isLoading: Boolean) {}

      override fun onResponseFailed(errorCode: Int, throwable: Throwable?) {}
    })
  }

  /*
  10 . switch to leader board
  */
  private fun switchToLeaderBoard(score: Int, user: User) {
    // The countdown request and the score post are started together, independent of each other.
    // The game layout then fades out over 800 ms, the scoreboard fades in over 800 ms, and
    // ScoreboardFadeEnd runs after that.
    setCountDownTimer()
    handleLeaderBoardList(score, user)
    if (binding?.gameLayout != null) {
      binding?.gameLayout?.let {
        it.fadeVisibility(View.GONE, 800) {
          binding?.scoreboardLyt?.fadeVisibility(
            View.VISIBLE,
            800,
            ScoreboardFadeEnd(this@CallEvaluateGameFragment),
          )
        }
      }
    }
  }

  /*
  8 . warning dialog
 */
  internal fun showWarningDialog() {
    // Builds a non-cancelable prompt with a transparent window background. The later button only
    // dismisses it. The other button dismisses it and, 200 ms later, opens the subscription
    // purchase.
    val inflater = LayoutInflater.from(requireActivity())
    val subView = inflater.inflate(R.layout.show_premiumsubs_dialog, null)
    val builder = AlertDialog.Builder(requireContext())
    builder.setCancelable(false)
    builder.setView(subView)
    val text = subView.findViewById<TextView>(R.id.textInputID)
    val typeface = Typeface.createFromAsset(activity?.assets, "fonts/Lato-Bold.ttf")
    text.typeface = typeface
    val laterBtn = subView.findViewById<Button>(R.id.laterID)
    val blindPlusBtn = subView.findViewById<Button>(R.id.blindPlusID)
    val lottieView = subView.findViewById<LottieAnimationView>(R.id.lottieAlertID)
    lottieView.repeatCount = LottieDrawable.INFINITE
    lottieView.playAnimation()
    laterBtn.typeface = typeface
    blindPlusBtn.typeface = typeface
    laterBtn.let { BounceView.addAnimTo(it) }
    blindPlusBtn.let { BounceView.addAnimTo(it) }
    val alertDialog = builder.create()
    if (alertDialog.window != null) {
      alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    alertDialog.let { BounceView.addAnimTo(it) }
    alertDialog.show()
    laterBtn.setOnClickListener {
      alertDialog.dismiss()
    }
    blindPlusBtn.setOnClickListener {
      alertDialog.dismiss()
      // The click runs on the main thread, so myLooper returns that thread's looper.
      Handler(Looper.myLooper()!!).postDelayed({
        baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
      },
        200)
    }
  }

  /*
  7 . handle leaderboard
  */
  private fun handleLeaderBoardList(score: Int, user: User) {
    // The leaderboard list is requested only after the score post succeeds. A failed post stops
    // the chain silently, leaving the scoreboard without a list.
    var postedScore: Int
    postedScore = score
    val data = LeaderboardData(postedScore)
    api.setUserDataLeaderboard(data, object : ResponseListener<PostRequestResponse> {
      override fun onResponseSuccess(responseSucces: PostRequestResponse?) {
        api.getLeaderboardList(LeaderboardListListener(this@CallEvaluateGameFragment, user))
      }

      override fun loading(isLoading: Boolean) {}

      override fun onResponseFailed(errorCode: Int, throwable: Throwable?) {}
    })
  }

  /**
   * A successful request ends the call flow. Only error code 209 is shown to the user, as a
   * localized message, and every other failure is ignored.
   */
  fun addFriend(callID: String, nickname: String, isGold: Boolean) {

    api.addFriendWithGold(
      callID,
      UserNicknameRequest(nickname, isGold),
      object : ResponseListener<FriendshipResponse> {
        override fun onResponseSuccess(responseSucces: FriendshipResponse) {
          callLogicListener?.finishCallProcess()
        }

        override fun onResponseFailed(errorCode: Int, throwable: Throwable) {
          if (errorCode == 209) {
            val errorMessage = BIDLocalization.error(errorCode, baseContext)
            Dialog.universalInfo(layoutInflater, requireActivity(), errorMessage)
          }
        }

        override fun loading(isLoading: Boolean) {}
      },
    )
  }

  /**
   * Sends a video-call report for the given user. The confirmation toast and the end of the call
   * flow happen only when the response carries a success flag.
   */
  private fun reportUserForVideoCall(userID: String) {
    val data = VideoReportData(userID)
    api.setVideoCallReport(data, object : ResponseListener<PostRequest> {
      override fun onResponseSuccess(responseSucces: PostRequest?) {
        if (responseSucces != null && responseSucces.isSucces) {
          // context is null once the fragment is detached, and then the toast is skipped while the
          // call flow still ends.
          context?.let { ctx ->
            Toast.makeText(
              ctx,
              ctx.getString(R.string.reportResult),
              Toast.LENGTH_LONG,
            )
              .show()
          }
          callLogicListener?.finishCallProcess()
        }
      }

      override fun loading(isLoading: Boolean) {}

      override fun onResponseFailed(errorCode: Int, throwable: Throwable?) {}
    })
  }
  /*
* 2 . show report dialog.
*/
  private fun showReportDialog(callSessionX: CallSessionX) {
    // The five reason switches are kept mutually exclusive by reportItemSelection. The give-up and
    // dismiss controls close the dialog without sending anything.
    val bindingDialog = DialogReportWhyBinding.inflate(
      layoutInflater,
    )
    Dialog.special(
      requireActivity(),
      bindingDialog,
    ) { dialog ->
      bindingDialog.apply {
        reportItemSelection(bindingDialog)
        action.setLatoBold(requireActivity())
        gaveUp.setLatoBold(requireActivity())
        action.let { BounceView.addAnimTo(it) }
        gaveUp.setOnClickListener {
          dialog.dismiss()
        }
        dismiss.setOnClickListener {
          dialog.dismiss()
        }
        action.setOnClickListener {
          // Sending requires at least one reason; otherwise a toast asks for a selection and the
          // dialog stays open.
          if (!switch1.isChecked and !switch2.isChecked and !switch3.isChecked and !switch4.isChecked and !switch5.isChecked) {
            Toast.makeText(
              requireContext(),
              getString(R.string.dialog_report_reason_missing_selection),
              Toast.LENGTH_SHORT,
            ).show()
          } else {
            dialog.dismiss()
            // Maps the reason first, because the complaint event, the call update and the report
            // events all use the same value.
            val usrResp = responseByUIComponent(bindingDialog)

            BIDAppReporter.getInstance().reportComplaint(usrResp)
            sendFeedBack(usrResp, callSessionX.callID)
            BIDAppReporter.getInstance().reportReport()
            BIDReporter.reportReport()
          }
        }
        // The click listener fires after the switch toggles, so re-checking it means a tap on a
        // selected reason keeps it on rather than clearing every reason.
        switch1.setOnClickListener {
          bindingDialog.switch1.isChecked = true
        }
        switch2.setOnClickListener {
          bindingDialog.switch2.isChecked = true
        }
        switch3.setOnClickListener {
          bindingDialog.switch3.isChecked = true
        }
        switch4.setOnClickListener {
          bindingDialog.switch4.isChecked = true
        }
        switch5.setOnClickListener {
          bindingDialog.switch5.isChecked = true
        }
      }
      dialog.show()
    }
  }

  /*
 13 . add friend
 */
  internal fun showAddFriendDialog(isUsedGold: Boolean, userFriend: UserFriend) {
    // AddFriendDialogSetup receives this fragment, the friend data and whether gold is used, and
    // configures the dialog.
    val bindingDialog = AddFriendDialogBinding.inflate(
      layoutInflater,
    )
    /*
* 14 . init dialog.
*/
    Dialog.special(
      requireActivity(),
      bindingDialog,
      build = AddFriendDialogSetup(bindingDialog, this, userFriend, isUsedGold),
    )
  }

  /*
 * 3 . Check Click item and flow
 * */
  private fun responseByUIComponent(dialogBinding: DialogReportWhyBinding): UserResponse {
    // The first checked switch, in the order 1 to 5, decides the response and its analytics event.
    // UserResponseReport is returned only if none is checked.
    var usrResp = UserResponse.UserResponseReport
    if (dialogBinding.switch1.isChecked) {
      usrResp = UserResponse.UserResponseReportThreat
      BIDAppReporter.getInstance().reportReporterX(R.id.threat)
    } else if (dialogBinding.switch2.isChecked) {
      usrResp = UserResponse.UserResponseReportAssault
      BIDAppReporter.getInstance().reportReporterX(R.id.assault)
    } else if (dialogBinding.switch3.isChecked) {
      usrResp = UserResponse.UserResponseReportSwear
      BIDAppReporter.getInstance().reportReporterX(R.id.swear)
    } else if (dialogBinding.switch4.isChecked) {
      usrResp = UserResponse.UserResponseReportAd
      BIDAppReporter.getInstance().reportReporterX(R.id.ad)
    } else if (dialogBinding.switch5.isChecked) {
      usrResp = UserResponse.UserResponseReportOther
      BIDAppReporter.getInstance().reportReporterX(R.id.other)
    }
    return usrResp
  }

  /**
   * Turning one switch on turns the other four off. Those changes fire their own listeners with
   * isCheck false, which do nothing, so the updates do not loop.
   */
  private fun reportItemSelection(dialogBinding: DialogReportWhyBinding) {
    dialogBinding.switch1.setOnCheckedChangeListener { _, isCheck ->
      if (isCheck) {
        dialogBinding.switch2.isChecked = false
        dialogBinding.switch3.isChecked = false
        dialogBinding.switch4.isChecked = false
        dialogBinding.switch5.isChecked = false
      }
    }
    dialogBinding.switch2.setOnCheckedChangeListener { _, isCheck ->
      if (isCheck) {
        dialogBinding.switch1.isChecked = false
        dialogBinding.switch3.isChecked = false
        dialogBinding.switch4.isChecked = false
        dialogBinding.switch5.isChecked = false
      }
    }
    dialogBinding.switch3.setOnCheckedChangeListener { _, isCheck ->
      if (isCheck) {
        dialogBinding.switch1.isChecked = false
        dialogBinding.switch2.isChecked = false
        dialogBinding.switch4.isChecked = false
        dialogBinding.switch5.isChecked = false
      }
    }
    dialogBinding.switch4.setOnCheckedChangeListener { _, isCheck ->
      if (isCheck) {
        dialogBinding.switch1.isChecked = false
        dialogBinding.switch2.isChecked = false
        dialogBinding.switch3.isChecked = false
        dialogBinding.switch5.isChecked = false
      }
    }
    dialogBinding.switch5.setOnCheckedChangeListener { _, isCheck ->
      if (isCheck) {
        dialogBinding.switch1.isChecked = false
        dialogBinding.switch2.isChecked = false
        dialogBinding.switch3.isChecked = false
        dialogBinding.switch4.isChecked = false
      }
    }
  }

  /*
  * 5 . Send FeedBack .
  * */

  private fun sendFeedBack(usrResp: UserResponse, callID: String) {
    // Writes the chosen reason to the call. On success it also flags the call for misconduct.
    // Random video calls of type RANDOM then go through reportUserForVideoCall, which shows the
    // toast and ends the flow; other calls do both here. A failure is only logged and the screen
    // stays open.
    api.updateCall(
      CallResponse(usrResp),
      callID,
      object : ResponseListener<CallWrapperResponse> {
        override fun onResponseSuccess(responseSucces: CallWrapperResponse) {
          printer("postCallResponse response$responseSucces")
          api.misconductCall(callID, null)
          if ((Constants.callGameType == CallGameType.RandomVideo && QBCallManager.endSession!!.callType == CallType.RANDOM)) {
            reportUserForVideoCall(oppositeID)
          } else {
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                ctx.getString(R.string.reportResult),
                Toast.LENGTH_LONG,
              )
                .show()
            }
            callLogicListener?.finishCallProcess()
          }
        }

        override fun onResponseFailed(errorCode: Int, throwable: Throwable) {
          Log.v("onResponseFailed", throwable.message + " : " + errorCode)
        }

        override fun loading(isLoading: Boolean) {}
      },
    )
  }

  /*
* 1 . set Qb User
* */
  private fun setQBUser() {
    // Does nothing without an ended session. Otherwise four sources write the header in turn: the
    // ended session, the accept map, the stored profile and the active session's profile. The last
    // source present wins each field, so with both a profile and an active session, the active
    // session's name and ID are used. The accept map sets no like count.
    val endSession = QBCallManager.endSession

    endSession?.let {
      com.elratec.renretro.utils.Log.v(TAG, endSession.toString())
      binding?.friendAvatar?.data(
        endSession.userAvatarUrl,
        endSession.premium,
      )

      binding?.friendAvatar?.showLevelBadge(endSession.userScore)
      binding?.friendName?.text = endSession.userNickname
      binding?.inCallTotalLikeCount?.text = endSession.likeCount
      oppositeID = endSession.userID

      val userInfo = QBCallManager.callAcceptByUser
      userInfo?.apply {
        val avatarURL = get("avatar").toString()
        // The map holds the premium flag as text, and only the exact string "1" counts as premium.
        val premium = get("premium") == "1"
        val levelName = get("level").toString()
        binding?.friendAvatar?.data(avatarURL, premium)
        binding?.friendAvatar?.showLevelBadge(levelName)
        binding?.friendName?.text = get("nickname")
        oppositeID = get("userID").toString()
      }

      com.elratec.renretro.utils.Log.v("PROFILE-V", "avaluate ${UserObject.profile}")
      UserObject.profile?.let { profile ->
        binding?.friendAvatar?.data(
          profile.avatar.url,
          profile.premium,
        )
        binding?.friendAvatar?.showLevelBadge(profile.level.name)
        binding?.friendName?.text = profile.nickname
        binding?.inCallTotalLikeCount?.text = profile.totalLikeCount.toString()
        oppositeID = profile.id
        // Keeps the peer's biography in a static field on DemoActivity.
        DemoActivity.lastPersonBio = profile.biography
      }

      QBCallManager.activeSession?.profile?.let { activeSession ->
        oppositeID = activeSession.id
        binding?.friendAvatar?.data(activeSession.avatar.url, activeSession.premium)
        binding?.friendAvatar?.showLevelBadge(activeSession.level.name)
        binding?.friendName?.text = activeSession.nickname
        binding?.inCallTotalLikeCount?.text = activeSession.totalLikeCount.toString()
      }
    }
  }

  companion object {
    const val TAG = "CallEvaluateFragment"

    var isFromCall = false

    /**
     * The returned fragment has an empty arguments bundle; nothing here is read from it.
     */
    fun newInstance(): BaseFragment {
      val fragment = CallEvaluateGameFragment()
      fragment.arguments = Bundle()
      return fragment
    }
  }

  override fun onPause() {
    super.onPause()
    LogKT.printCallFlow("Evaluate Screen Pause")
  }

  /**
   * Hands the response and call ID, together with this fragment's api, to the fragment-scoped view
   * model.
   */
  fun postFeedback(userResponse: UserResponse, callID: String) {

    callActivityViewModel.updateCall(api, userResponse, callID)
  }
}


/**
 * Runs after the scoreboard has faded in, only for random video calls whose ended session is not
 * premium. A counter at 2 shows the warning once and moves to 3. At 3, if the demo is unseen, it
 * is marked seen and opened after 2500 ms while the counter stays at 3; otherwise the counter
 * moves to 4. Any other value just increments, so 0 becomes 1, then 2, then the warning.
 */
private class ScoreboardFadeEnd(private val fragment: CallEvaluateGameFragment) : () -> Unit {
  override fun invoke() {
    val showWarnigPref = PermissionUtil.getShowWarningPref(fragment.baseContext)
    var launchScore = PermissionUtil.getLaunchCountPref(fragment.baseContext)
    val isDemoSeen = PermissionUtil.getDemoSeenStatus(fragment.baseContext)
    // A diagnostic string passed to printer, not shown to the user.
    val toast = "lauchScore $launchScore showWarning $showWarnigPref isSeen $isDemoSeen"
    fragment.printer(toast)
    if (Constants.callGameType == CallGameType.RandomVideo) {
      val isSubscription: Boolean = QBCallManager.endSession!!.premium
      if (!isSubscription) {
        if (launchScore == 2) {
          if (!showWarnigPref) {
            fragment.showWarningDialog()
            PermissionUtil.setLaunchCountPref(
              fragment.baseContext,
              ++launchScore,
            )
            PermissionUtil.setShowWarningPref(
              fragment.baseContext,
              true,
            )
          } else {
            PermissionUtil.setLaunchCountPref(
              fragment.baseContext,
              ++launchScore,
            )
          }
        } else if (launchScore == 3) {
          if (!PermissionUtil.getDemoSeenStatus(fragment.baseContext)) {
            PermissionUtil.setDemoSeenStatus(fragment.baseContext, true)
            Handler(Looper.getMainLooper()).postDelayed(
              {
                val intent = Intent(fragment.baseContext, DemoActivity::class.java)
                fragment.startActivity(intent)
                // Starts the demo and then finishes every activity in this task below it, so the
                // call screens close.
                fragment.requireActivity().finishAffinity()
              },
              2500,
            )
          } else {
            PermissionUtil.setLaunchCountPref(
              fragment.baseContext,
              ++launchScore,
            )
          }
        } else {
          PermissionUtil.setLaunchCountPref(fragment.baseContext, ++launchScore)
        }
      }
    }
  }
}

