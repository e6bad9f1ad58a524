/*
 * Shows the after-call rating screen: it fills a profile card for the other party, lets the user
 * like or dislike them, and then offers a paid recall, an add-friend flow or a report dialog
 * before handing control back through callLogicListener. All screen changes are driven by the
 * observable evaluateState, and assigning LIKED or DISLIKED also posts that rating for the ended
 * session's call ID. setQBUser reads several data sources one after another into the same views,
 * so the last source that is present decides what is shown. Reports and friend requests go through
 * api callbacks, and the successful paths end with finishCallProcess.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.AddFriendDialogBinding
import com.elratec.renretro.databinding.DialogReportWhyBinding
import com.elratec.renretro.databinding.FragmentEvaluateGeneralBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.setMarginTop
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.Call
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.gold.UserNicknameRequest
import com.elratec.renretro.model.response.CallResponse
import com.elratec.renretro.model.response.CallWrapperResponse
import com.elratec.renretro.model.response.FriendshipResponse
import com.elratec.renretro.model.response.PostRequest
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
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.autoCleared
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType
import com.github.hariprasanths.bounceview.BounceView

import kotlin.properties.Delegates

class CallEvaluateFragmentGeneral : BaseFragment() {
    lateinit var typface: Typeface
    lateinit var userViewModel: UserViewModel
    /**
     * Holds the other party's ID. It is assigned only inside setQBUser, and only when
     * QBCallManager has an end session, so sendFeedBack relies on that having happened first.
     */
    lateinit var oppositeID: String

    private var binding: FragmentEvaluateGeneralBinding by autoCleared()
    /**
     * Delegates.observable runs the lambda on every assignment, even when the value does not
     * change. It does not run for the starting INITIAL value. The lambda reads binding, so the
     * state may only be assigned while the view exists.
     */
    private var evaluateState: EvaluateState by Delegates.observable(
        EvaluateState.INITIAL,
        { _, _, state ->
            when (state) {
                // Liking sends the analytics events and posts the like for the ended call. It then
                // tints the status badge with the accept colour, shows the result text, and
                // changes the main and secondary texts so they lead to the add-friend and skip
                // actions.
                EvaluateState.LIKED -> {
                    BIDAppReporter.getInstance().reportCall(Call.UserResponse.UserResponseLike)
                    BIDReporter.reportClickLike()
                    // When there is no end session the like is not posted, but the screen still
                    // switches to the liked layout.
                    QBCallManager.getEndSession()?.callID?.let {
                        postFeedback(Call.UserResponse.UserResponseLike, it)
                    }
                    binding.status.show()
                    binding.status.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.acceptCol
                            )
                        )
                    )
                    binding.leftImage.setImageResource(R.drawable.liked)
                    binding.recallBtn.gone()
                    binding.showResultTxt.setLatoSemiBold(requireActivity())
                    binding.showResultTxt.show()
                    binding.showResultTxt.text = getString(R.string.evaluateResYes)

                    // Hiding both rating buttons removes the only controls that assign
                    // evaluateState after onViewCreated, so the choice cannot be changed on this
                    // screen.
                    binding.dislikedBtn.gone()
                    binding.likedBtn.gone()
                    binding.mainBtnText.text = getString(R.string.add_friend)
                    binding.reportText.text = getString(R.string.dialog_ask_friend_positive_text)
                }
                // Mirrors the liked branch with the reject colour and the dislike icon. Afterwards
                // the main button only finishes the call flow, and the secondary text opens the
                // report dialog.
                EvaluateState.DISLIKED -> {
                    BIDAppReporter.getInstance().reportCall(Call.UserResponse.UserResponseDislike)
                    BIDReporter.reportClickDislike()
                    QBCallManager.getEndSession()?.callID?.let {
                        postFeedback(Call.UserResponse.UserResponseDislike, it)
                    }
                    binding.status.show()
                    binding.status.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.rejectCol
                            )
                        )
                    )
                    binding.leftImage.setImageResource(R.drawable.dislike)
                    binding.recallBtn.gone()
                    binding.showResultTxt.setLatoSemiBold(requireActivity())
                    binding.showResultTxt.show()
                    binding.showResultTxt.text = getString(R.string.evaluateResno)
                    binding.dislikedBtn.gone()
                    binding.likedBtn.gone()
                    binding.mainBtnText.text = getString(R.string.general_ok)
                    binding.reportText.text = getString(R.string.fragment_rate_report_user)
                }
                // Builds the recall label as the title followed by the coin text in parentheses,
                // formatted with GoldConstant.initiateLastCall. For example, a cost of 5 gives
                // "<title> (<coin text for 5>)".
                EvaluateState.INITIAL -> {
                    binding.recallBtn.show()
                    var buttonText: String =
                        baseContext.getString(R.string.idle_call_recovery_title)
                    buttonText = buttonText + " (" + baseContext.getString(
                        R.string.coin_recover_friend,
                        GoldConstant.initiateLastCall
                    ) + ")"
                    binding.mainBtnText.text = buttonText
                    binding.reportText.text = getString(R.string.pass_rate)
                }
                else -> {

                }
            }
        }
    )

    companion object {
        const val TAG = "CallEvaluateFragment"
        // The arguments bundle is left empty because the fragment reads all its data from
        // QBCallManager, UserObject and the CallActivity companion fields.
        fun newInstance(): BaseFragment {
            val fragment = CallEvaluateFragmentGeneral()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        // This flag lives in the companion object, so every instance shares it. It stays true once
        // any evaluation screen has run onViewCreated, and nothing in this class sets it back to
        // false.
        var isFromCall: Boolean = false;
    }

    /**
     * This view model is scoped to the fragment, and here only postFeedback uses it.
     */
    private val callActivityViewModel: CallEvalutaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEvaluateGeneralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogKT.printCallFlow("Evaluate Screen")
        // Converts 48 dp to pixels. For example, a density of 2.75 gives 132 px, and toInt drops
        // any fraction.
        val marginInDp = (48 * resources.displayMetrics.density).toInt()
        binding.aboveContent.setMarginTop(marginInDp)
        // A factory is needed because UserViewModel is built with api and the persistence layer.
        // The resulting view model is scoped to this fragment.
        val viewModelFactory = UserViewModelFactory(
            api,
            baseContext.persistanceLayer
        )
        userViewModel =
            ViewModelProvider(this, viewModelFactory).get(UserViewModel::class.java)
        // The cast assumes the host is CallActivity; any other host throws ClassCastException.
        if (activity != null) {
            (activity as CallActivity).releaseAudioOutput()
        }
        // setQBUser writes into binding, so it must run after onCreateView has inflated it.
        setQBUser()
        typface = Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")
        isFromCall = true
        callLogicListener?.playHangUpSound()


        binding.reportText.setLatoBold(requireActivity())
        // In INITIAL and LIKED this text acts as skip: it clears CallActivity's last-call and
        // friend data, then finishes the call process. In DISLIKED it opens the report dialog, and
        // does nothing if there is no end session.
        binding.reportText.setOnClickListener {

            if (evaluateState == EvaluateState.INITIAL || evaluateState == EvaluateState.LIKED) {
                //SKIP IT
                CallActivity.lastCallUserData = null
                CallActivity.userFriendData = null
                callLogicListener?.finishCallProcess()
                BIDReporter.reportSkipScore()
            } else {
                //REPORT USER
                BIDReporter.reportClickReport()
                QBCallManager.getEndSession()?.let {
                    showReportDialog(it)
                }
            }
        }

        // Only the three main buttons get the bounce animation; the secondary report text does
        // not.
        BounceView.addAnimTo(binding!!.mainBtn)
        BounceView.addAnimTo(binding!!.likedBtn)
        BounceView.addAnimTo(binding!!.dislikedBtn)
        // This assignment is what draws the INITIAL layout, because the observable does not fire
        // for its starting value. It has to come after setQBUser and after binding is ready.
        evaluateState = EvaluateState.INITIAL
        // The meaning of the main button depends on the current state: recall offer, add friend,
        // or finish.
        binding!!.mainBtn.setOnClickListener {
            when (evaluateState) {
                EvaluateState.INITIAL -> {
                    BIDReporter.reportSecondChance("LastCallFromFeedBack_clicked")
                    var lastCall = baseContext.getString(R.string.call)
                    lastCall += " " + baseContext.getString(
                        R.string.coin_recover_friend,
                        GoldConstant.initiateLastCall
                    )
                    Dialog.fullContentDialog(
                        layoutInflater,
                        requireActivity(),
                        resources.getString(R.string.recall),
                        resources.getString(R.string.secondCall),
                        R.drawable.recall_btn,
                        lastCall
                    ) {
                        // When Constants.QBStatus is false, only an info dialog is shown and the
                        // screen stays open. Otherwise the call process is finished first, and
                        // then EventSecondChance(true) is published on RxBus.
                        if (!Constants.QBStatus) {
                            Dialog.universalInfo(
                                layoutInflater,
                                baseContext,
                                getString(R.string.modeMaintanence)
                            )
                        } else {
                            callLogicListener?.finishCallProcess()
                            RxBus.publish(RxEvent.EventSecondChance(true))
                        }
                    }
                }
                EvaluateState.LIKED -> {
                    //ADD TO FRIEND
                    UserObject.profile?.let {
                        // If the user is already a friend, only an info dialog is shown and no
                        // request is built.
                        if (FriendManager.findFriend(it.id)) {
                            Dialog.universalInfo(
                                layoutInflater,
                                requireActivity(),
                                getString(R.string.already_friend)
                            )
                        } else {
                            val friend = UserFriend(
                                it.nickname,
                                it.level.name,
                                it.avatar.url,
                                it.premium
                            )
                            // Decides in the getUserSync callback. A free friend-request quota
                            // above zero opens the dialog without gold. With a quota of 0, the
                            // insufficient-gold dialog with a route to the gold purchase opens
                            // when UserAmount.amount_2 is below GoldConstant.addFriend. Otherwise
                            // the dialog opens paying with gold. For example, quota 0, amount 8
                            // and cost 10 lead to the purchase dialog.
                            userViewModel.getUserSync(
                                "addFriend",
                                object : UserViewModel.UserCallBack {
                                    override fun get(user: User) {
                                        if (user.limits.availableFriendRequest > 0) {
                                            showAddFriendDialog(
                                                false,
                                                friend
                                            )
                                        } else {
                                            if (UserAmount.amount_2 < GoldConstant.addFriend) {
                                                Dialog.insufficientGoldDialog(
                                                    layoutInflater,
                                                    requireActivity(),
                                                    getString(R.string.coin_insufficient_alert_message)
                                                ) {
                                                    baseContext.goToInAppPurchase(
                                                        InAppPurchaseType.GOLD_PURCHASE
                                                    )
                                                }
                                            } else {
                                                showAddFriendDialog(
                                                    true,
                                                    friend
                                                )
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
                // After a dislike, the main button simply ends the flow and records the skip.
                EvaluateState.DISLIKED -> {
                    callLogicListener?.finishCallProcess()
                    BIDReporter.reportSkipScore()
                }
                else -> {

                }
            }
        }

        // The two rating buttons only assign the state; the observable lambda does all the work.
        binding!!.dislikedBtn.setOnClickListener {
            evaluateState = EvaluateState.DISLIKED
        }

        binding!!.likedBtn.setOnClickListener {
            evaluateState = EvaluateState.LIKED

        }
        // The interstitial logic applies only to random-video games whose ended call type is
        // RANDOM.
        if (
            Constants.callGameType == CallGameType.RandomVideo && QBCallManager.getEndSession()!!.callType === CallType.RANDOM
        ) {
            val userX = UserViewModel.userX
            // Premium users, and users whose no-ads status is set, never reach the interstitial
            // code.
            if (userX != null && !userX.isPremium && !PermissionUtil.getNoAdsStatus(
                    baseContext
                )
            ) {
                // An interstitial that is already loaded is shown, and onViewCreated returns
                // early. Otherwise one is initialised. The return skips nothing, because this is
                // the last step of the method.
                Prinerel.prinerelUtil?.let {
                    if (it.interstitial?.isLoaded == true) {
                        it.showInterstitialWithFriend()
                        return
                    }
                }

                Prinerel.prinerelUtil?.initInterstitial()
            }
        }


    }


    /**
     * Toggles the premium badge visibility; it is called again each time a later data source
     * overrides the profile.
     */
    private fun showPremiumBadge(premium: Boolean) {
        if (premium) {
            binding.premiumImage.show()
        } else {
            binding.premiumImage.gone()
        }
    }

    /**
     * Everything happens inside the end-session check, so with no end session the card keeps its
     * layout defaults. The sources are applied in this order: end session, the call-accept map,
     * UserObject.profile, the active session profile, and last-call data. Later sources overwrite
     * the name, avatar, level and oppositeID set by earlier ones.
     */
    private fun setQBUser() {
        QBCallManager.getEndSession()?.let { endSession ->
            com.elratec.renretro.utils.Log.v("CallEvaluateFragment", "$endSession")
            binding.userName.text = endSession.userNickname
            oppositeID = endSession.userID
            binding.userName.text = endSession.userNickname
            binding.totalLikeCount.text = endSession.likeCount
            // Uses the biography that an earlier run of this method stored in
            // DemoActivity.lastPersonBio.
            binding.userText.text =
                if (DemoActivity.lastPersonBio != "") DemoActivity.lastPersonBio else ""
            binding.levelBar.text = endSession.userScore
            // Only avatar URLs starting with "http" are loaded. Both PiccassoUtil and Glide load
            // into the same avatarv2 view.
            if (endSession.userAvatarUrl.startsWith("http")) {
                PiccassoUtil.showImage(
                    "CallEvaluate",
                    endSession.userAvatarUrl,
                    binding.avatarv2
                )
                showPremiumBadge(endSession.premium)
                binding.levelBar.text = endSession.userScore

                Glide.with(requireActivity())
                    .load(endSession.userAvatarUrl)
                    .into(binding.avatarv2)

            }
            // Values come from a string map. premium is true only for exactly "1", and toString on
            // a missing key yields the text "null".
            QBCallManager.getCallAcceptByUser()?.let {
                val avatar = it["avatar"].toString()
                val premium = it["premium"] == "1"
                val level = it["level"].toString()

                PiccassoUtil.showImage(
                    "CallEvaluate",
                    avatar,
                    binding.avatarv2
                )
                showPremiumBadge(premium)
                binding.levelBar.text = level

                Glide.with(requireActivity())
                    .load(avatar)
                    .into(binding.avatarv2)

                binding.levelBar.text = it["level"].toString()
                binding.userName.text = it["nickname"]
                oppositeID = it["userID"].toString()
                binding.userName.text = it["nickname"]
            }

            com.elratec.renretro.utils.Log.v("PROFILE-V", "avaluate " + UserObject.profile)
            // The logged-in profile object overrides the earlier sources. It also saves the
            // biography into DemoActivity.lastPersonBio for the next evaluation.
            UserObject.profile?.let {
                binding.userName.text = it.nickname
                oppositeID = it.id
                binding.userName.text = it.nickname
                binding.userText.text = if (it.biography != "") it.biography.toString() else ""
                DemoActivity.lastPersonBio = it.biography
                binding.totalLikeCount.text = it.totalLikeCount.toString()
                binding.totalLikeCount.text = it.totalLikeCount.toString()

                binding.levelBar.text = it.level.name
                if (it.avatar.url.startsWith("http")) {
                    PiccassoUtil.showImage(
                        "CallEvaluate",
                        it.avatar.url,
                        binding.avatarv2
                    )
                    showPremiumBadge(it.premium)
                    binding.levelBar.text = it.level.name

                    Glide.with(requireActivity())
                        .load(it.avatar.url)
                        .into(binding.avatarv2)

                    showPremiumBadge(it.premium)
                }
            }
            // Unlike the other sources, an empty biography here hides userText rather than leaving
            // it blank.
            QBCallManager.getActiveSession()?.profile?.let {
                binding.userName.text = it.nickname
                oppositeID = it.id
                binding.userName.text = it.nickname
                if (it.biography == "")
                    binding.userText.gone()
                else
                    binding.userText.text = it.biography
                binding.totalLikeCount.text = it.totalLikeCount.toString()
                binding.totalLikeCount.text = it.totalLikeCount.toString()

                binding.levelBar.text = it.level.name
                if (it.avatar.url.startsWith("http")) {
                    PiccassoUtil.showImage(
                        "CallEvaluate",
                        it.avatar.url,
                        binding.avatarv2
                    )
                    showPremiumBadge(it.premium)
                    binding.levelBar.text = it.level.name

                    Glide.with(requireActivity())
                        .load(it.avatar.url)
                        .into(binding.avatarv2)

                    showPremiumBadge(it.premium)
                    showPremiumBadge(it.premium)
                }
            }

            // Last calls take the card from CallActivity.lastCallUserData. When that data or its
            // _id is null, the template makes oppositeID the text "null".
            if (endSession.callType === CallType.LASTCALL) {
                Glide.with(requireActivity())
                    .load(
                        CallActivity.lastCallUserData?.avatar?.url
                    )
                    .into(binding.avatarv2)
                binding.userName.text = CallActivity.lastCallUserData?.nickname

                CallActivity.lastCallUserData?.avatar?.let {
                    // The badge visibility follows the avatar's isPremium flag through
                    // show(Boolean).
                    binding.premiumImage.show(it.isPremium)
                }
                oppositeID = "${CallActivity.lastCallUserData?._id}"
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LogKT.printCallFlow("Evaluate Screen Pause")
    }

    /**
     * Sends the video-call report for oppositeID. Only a non-null response with isSucces set shows
     * the toast, which needs the fragment to still have a context, and then finishes the call
     * process. Failures and unsuccessful responses leave the screen as it is.
     */
    private fun reportUserForVideoCall(oppositeID: String) {
        api.setVideoCallReport(VideoReportData(oppositeID), object : ResponseListener<PostRequest> {
            override fun onResponseSuccess(response: PostRequest?) {
                if (response != null && response.isSucces) {
                    context?.let { ctx ->
                        Toast.makeText(
                            ctx,
                            ctx.getString(R.string.reportResult),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                    callLogicListener?.finishCallProcess()
                }
            }

            override fun loading(isLoading: Boolean) {}

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
        })

    }

    /**
     * Opens the reason picker for the given session. The action button requires exactly one
     * reason, sends the complaint, and records analytics; the gaveUp and dismiss buttons just
     * close the dialog.
     */
    private fun showReportDialog(callSession: CallSessionX) {
        val builder = DialogReportWhyBinding.inflate(layoutInflater)
        Dialog.special(requireActivity(), builder) { myDialog ->
            reportItemSelection(builder)
            builder.action.setLatoBold(requireActivity())
            builder.gaveUp.setLatoBold(requireActivity())
            BounceView.addAnimTo(builder.action)
            builder.gaveUp.setOnClickListener {
                myDialog.dismiss()
            }
            builder.dismiss.setOnClickListener {
                myDialog.dismiss()
            }
            builder.action.setOnClickListener {
                // The non-short-circuit `and` checks all five switches; the toast appears only
                // when none of them is checked.
                if (!builder.switch1.isChecked
                    and !builder.switch2.isChecked
                    and !builder.switch3.isChecked
                    and !builder.switch4.isChecked
                    and !builder.switch5.isChecked
                ) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.dialog_report_reason_missing_selection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    myDialog.dismiss()
                    // The dialog closes before the request goes out. For example, with switch3 on,
                    // the response is UserResponseReportSwear.
                    val response = responseByUIComponent(builder)
                    BIDAppReporter.getInstance().reportComplaint(response)

                    // Uses the call ID of the session captured when the dialog was opened.
                    sendFeedBack(response, callSession.callID)
                    BIDAppReporter.getInstance().reportReport()
                    BIDReporter.reportReport()

                }

                //report according to switchs
            }

            // Each click handler forces its switch back on, so tapping a checked reason cannot
            // clear it. Together with reportItemSelection, once any reason is picked exactly one
            // stays checked.
            builder.switch1.setOnClickListener {
                builder.switch1.isChecked = true
            }
            builder.switch2.setOnClickListener {
                builder.switch2.isChecked = true

            }
            builder.switch3.setOnClickListener {
                builder.switch3.isChecked = true

            }
            builder.switch4.setOnClickListener {
                builder.switch4.isChecked = true

            }
            builder.switch5.setOnClickListener {
                builder.switch5.isChecked = true

            }

            myDialog.show()
        }
    }


    /**
     * Lets the user edit the nickname for the new friend, starting from the other party's
     * nickname, while showing their avatar, premium badge and level. isUseGold is passed straight
     * through to addFriend.
     */
    private fun showAddFriendDialog(isUseGold: Boolean, userFriend: UserFriend) {
        val builder = AddFriendDialogBinding.inflate(layoutInflater)
        Dialog.special(requireActivity(), builder) { myDialog ->

            builder.action.setLatoBold(requireActivity())
            builder.gaveUp.setLatoBold(requireActivity())
            Glide.with(requireActivity())
                .load(userFriend.avatar.url)
                .into(builder.avatarChange)

            if (userFriend.isPremium)
                builder.premiumImage.show()
            else
                builder.premiumImage.gone()

            builder.levelBar.text = userFriend.level.name
            BounceView.addAnimTo(builder.action)
            builder.title.setLatoBold(requireActivity())
            builder.gaveUp.setOnClickListener {
                builder.userNameEdittext.hideKeyboard()
                myDialog.dismiss()
            }
            builder.dismiss.setOnClickListener {
                builder.userNameEdittext.hideKeyboard()

                myDialog.dismiss()
            }
            builder.userNameEdittext.setText(
                userFriend.nickname,
                TextView.BufferType.EDITABLE
            )
            builder.userNameEdittext.requestFocus()
            builder.action.setOnClickListener {
                // Accepts 4 to 15 characters. "abc" gets the editnicname2 toast and 16 or more
                // characters get the editnickname toast, and in both cases the dialog stays open.
                if (builder.userNameEdittext.text.toString().length >= 4 &&
                    builder.userNameEdittext.text.toString().length < 16
                ) {
                    builder.userNameEdittext.hideKeyboard()

                    // The request is sent, and the dialog dismissed, only when an end session
                    // exists.
                    QBCallManager.getEndSession()?.let {
                        addFriend(it.callID, builder.userNameEdittext.text.toString(), isUseGold)
                        myDialog.dismiss()
                    }
                } else if (builder.userNameEdittext.text.toString().length < 4) {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.editnicname2),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    builder.userNameEdittext.hideKeyboard()
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.editnickname),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    builder.userNameEdittext.hideKeyboard()
                }
            }
            myDialog.show()
        }
    }


    /**
     * The switches are checked in order 1 to 5 and the first checked one wins. The matching view
     * ID is reported to analytics before its response is returned.
     */
    private fun responseByUIComponent(dialogBinding: DialogReportWhyBinding): Call.UserResponse {
        return when {
            dialogBinding.switch1.isChecked -> {
                BIDAppReporter.getInstance().reportReporterX(R.id.threat)
                Call.UserResponse.UserResponseReportThreat
            }
            dialogBinding.switch2.isChecked -> {
                BIDAppReporter.getInstance().reportReporterX(R.id.assault)
                Call.UserResponse.UserResponseReportAssault
            }
            dialogBinding.switch3.isChecked -> {
                BIDAppReporter.getInstance().reportReporterX(R.id.swear)
                Call.UserResponse.UserResponseReportSwear
            }
            dialogBinding.switch4.isChecked -> {
                BIDAppReporter.getInstance().reportReporterX(R.id.ad)
                Call.UserResponse.UserResponseReportAd
            }
            dialogBinding.switch5.isChecked -> {
                BIDAppReporter.getInstance().reportReporterX(R.id.other)
                Call.UserResponse.UserResponseReportOther
            }
            else -> {
                // This is reached only when no switch is checked, which the action handler rules
                // out before calling.
                Call.UserResponse.UserResponseReport
            }
        }
    }

    /**
     * Makes the five switches mutually exclusive: turning one on clears the other four. Turning a
     * switch off changes nothing else.
     */
    private fun reportItemSelection(dialogBinding: DialogReportWhyBinding) {
        dialogBinding.switch1.setOnCheckedChangeListener { compoundButton: CompoundButton, state: Boolean ->
            if (state) {
                dialogBinding.switch2.isChecked = false
                dialogBinding.switch3.isChecked = false
                dialogBinding.switch4.isChecked = false
                dialogBinding.switch5.isChecked = false
            }
        }

        dialogBinding.switch2.setOnCheckedChangeListener { compoundButton: CompoundButton, state: Boolean ->
            if (state) {
                dialogBinding.switch1.isChecked = false
                dialogBinding.switch3.isChecked = false
                dialogBinding.switch4.isChecked = false
                dialogBinding.switch5.isChecked = false
            }
        }

        dialogBinding.switch3.setOnCheckedChangeListener { compoundButton: CompoundButton, state: Boolean ->
            if (state) {
                dialogBinding.switch1.isChecked = false
                dialogBinding.switch2.isChecked = false
                dialogBinding.switch4.isChecked = false
                dialogBinding.switch5.isChecked = false
            }
        }

        dialogBinding.switch4.setOnCheckedChangeListener { compoundButton: CompoundButton, state: Boolean ->
            if (state) {
                dialogBinding.switch1.isChecked = false
                dialogBinding.switch2.isChecked = false
                dialogBinding.switch3.isChecked = false
                dialogBinding.switch5.isChecked = false
            }
        }

        dialogBinding.switch5.setOnCheckedChangeListener { compoundButton: CompoundButton, state: Boolean ->
            if (state) {
                dialogBinding.switch1.isChecked = false
                dialogBinding.switch2.isChecked = false
                dialogBinding.switch3.isChecked = false
                dialogBinding.switch4.isChecked = false
            }
        }
    }

    /**
     * Passes the rating and call ID to the fragment-scoped view model, which does the network
     * update through api.
     */
    fun postFeedback(userResponse: Call.UserResponse, callID: String) {
        callActivityViewModel.updateCall(
            api,
            userResponse,
            callID
        )
    }

    /**
     * Sends the friend request for the call with the chosen nickname and gold flag. Success
     * finishes the call process.
     */
    fun addFriend(callID: String, nickname: String, isGold: Boolean) {
        api.addFriendWithGold(callID, UserNicknameRequest(nickname, isGold),
            object : ResponseListener<FriendshipResponse> {
                override fun onResponseSuccess(response: FriendshipResponse) {
                    callLogicListener?.finishCallProcess()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    // Only error code 209 shows the localised error dialog. Any other failure is
                    // silent, and the screen stays as it is.
                    if (errorCode == 209) {
                        Dialog.universalInfo(
                            layoutInflater,
                            requireActivity(),
                            BIDLocalization.error(
                                errorCode, baseContext
                            )
                        )
                    }

                }

                override fun loading(isLoading: Boolean) {}
            })
    }

    /**
     * Marks the call with the chosen report response. On success it sends the misconduct call and
     * then either files a video report or confirms and finishes.
     */
    private fun sendFeedBack(response: Call.UserResponse, callID: String) {
        api.updateCall(CallResponse(response), callID,
            object : ResponseListener<CallWrapperResponse> {
                override fun onResponseSuccess(response: CallWrapperResponse) {
                    printer("postCallResponse response$response")
                    // misconductCall is sent with a null second argument, and its outcome is not
                    // checked here.
                    api.misconductCall(callID, null)
                    // For random-video RANDOM calls, finishing is left to reportUserForVideoCall's
                    // success. Any other call shows the toast and finishes at once.
                    if (
                        Constants.callGameType == CallGameType.RandomVideo && QBCallManager.getEndSession()!!.callType === CallType.RANDOM
                    )
                        reportUserForVideoCall(oppositeID)
                    else {
                        context?.let { ctx ->
                            Toast.makeText(
                                ctx,
                                ctx.getString(R.string.reportResult),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                        callLogicListener?.finishCallProcess()
                    }
                }

                // A failed update is only logged; the report is not retried and the screen stays
                // open.
                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("onResponseFailed", "${error.message} : $errorCode")
                }

                override fun loading(isLoading: Boolean) {}
            })
    }
}
