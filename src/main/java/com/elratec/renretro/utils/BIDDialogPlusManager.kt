/*
 * Shows incoming poke and friend-call prompts and sends the user's choice to listener callbacks.
 * Pokes and non-video friend calls use Alerter banners inflated from layouts, while video friend
 * calls use a Dialog kept in friendVideoCallDialog so hideFriendVideoCallDialog can close it
 * later. Both methods first replace the event's nickname with FriendManager's when the sender is a
 * known friend, then cut display titles to 16 characters. Each button records its choice through
 * BIDReporter or BIDAppReporter before calling the listener.
 */
package com.elratec.renretro.utils

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.bus.event.PokeEvent
import com.elratec.renretro.databinding.IncomingVideoCallBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.callscenes.waitingcall.WaitingCallFragment
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager
import com.elratec.renretro.sound.BIDAudioManagerX
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType
import com.github.hariprasanths.bounceview.BounceView
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.dialogplus.DialogPlus
import com.tapadoo.alerter.Alerter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BIDDialogPlusManager(var context: Context, var bidAudioManagerX: BIDAudioManagerX) {

    private var dialogPlus: DialogPlus? = null
    /**
     * Holds the most recently created video-call dialog. It is replaced on each new video call
     * unless the current one is still showing.
     */
    var friendVideoCallDialog: Dialog? = null
    fun showPoke(activity: BaseActivity, pokeEvent: PokeEvent, showPokeListener: ShowPokeListener) {
        // Only overwrites the event's nickname on a match; an unknown sender keeps the name the
        // event arrived with.
        val friend = FriendManager.findFriendById(pokeEvent.id)
        if (friend != null) {
            pokeEvent.nickName = friend.nickname
        }
        val dia = Alerter.create(activity, R.layout.poke_event_layout)
            .enableVibration(true)
            .setBackgroundColorInt(ContextCompat.getColor(context, R.color.transparent))


        // The sound plays before the banner is built and shown, and it does not depend on whether
        // the views are found.
        activity.bidSoundManager.playPoke(false)
        val avatar = dia.layoutContainer?.findViewById<RoundedImageView>(R.id.avatar)
        val premium = dia.layoutContainer?.findViewById<ImageView>(R.id.premium)
        val levelBar = dia.layoutContainer?.findViewById<TextView>(R.id.levelBar)
        avatar?.let {
            Glide.with(context)
                .load(pokeEvent.avatar)
                .into(it)
        }
        if (pokeEvent.premium) {
            premium?.show()
        } else {
            premium?.gone()
        }
        levelBar?.setLatoBold(activity)
        levelBar?.text = pokeEvent.level
        val nickName = dia.layoutContainer?.findViewById<TextView>(R.id.nickname)
        var title = pokeEvent.nickName
        // Cuts the title to its first 16 characters, e.g. a 20-character nickname keeps characters
        // 0 to 15, and one of 16 or fewer is used as is.
        if (title.length > 16) {
            title = title.subSequence(0, 16).toString()
        }
        nickName?.text = context.getString(R.string.notification_title, title)

        val callAccept = dia.layoutContainer?.findViewById<View>(R.id.acceptButton)
        BounceView.addAnimTo(callAccept)                 //Add bounce animation
            .setScaleForPopOutAnim(1f, 1f)
            .setScaleForPushInAnim(0.92f, 0.92f)
        // Hides the banner, sets the waiting-call page to Call, reports the popup callback, then
        // passes the listener a UserFriend built from voiceId as a string and the poker's id.
        callAccept?.setOnClickListener {
            Alerter.hide()
            WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Call)
            BIDAppReporter.getInstance().reportCallBackFromPopup()
            showPokeListener.acceptCall(UserFriend(pokeEvent.voiceId.toString(), pokeEvent.id))
        }

        val pokeButton = dia.layoutContainer?.findViewById<View>(R.id.pokeButton)
        BounceView.addAnimTo(pokeButton)                 //Add bounce animation
            .setScaleForPopOutAnim(1f, 1f)
            .setScaleForPushInAnim(0.92f, 0.92f)

        // Re-poking only hides the banner and reports; it does not change the waiting-call status.
        pokeButton?.setOnClickListener {
            Alerter.hide()
            BIDAppReporter.getInstance().reportPokeFromPopup()
            showPokeListener.rePoke(pokeEvent.id)
        }

        dia.show()

    }

    fun hideFriendVideoCallDialog() {
        friendVideoCallDialog?.dismiss()
    }

    fun showFriendCall(
        lifecycleScope: LifecycleCoroutineScope,
        layoutInflater: LayoutInflater,
        activity: BaseActivity,
        callSession: CallSessionX,
        showFriendCallListener: ShowFriendCallListener
    ) {


        val friend = FriendManager.findFriendById(callSession.callInitiatorUserId)
        if (friend != null) {
            callSession.userNickname = friend.nickname
        }

        if (callSession.callType == CallType.VIDEOFRIEND) {
            // Returns early while a video dialog is visible, so a second incoming video call never
            // replaces the reference to the one on screen.
            if (friendVideoCallDialog != null && friendVideoCallDialog!!.isShowing) {
                return
            }
            // Captured by the three button lambdas and the dismiss listener. Each button sets it
            // before dismiss(), so the listener knows a choice was made and leaves the current
            // WebRTC session alone.
            var isAcceptOrReject = false
            val binding: IncomingVideoCallBinding =
                IncomingVideoCallBinding.inflate(layoutInflater)
            friendVideoCallDialog = Dialog(activity)
            friendVideoCallDialog?.requestWindowFeature(1)
            // Back and outside touches cannot close it. Only the buttons or
            // hideFriendVideoCallDialog can.
            friendVideoCallDialog?.setCancelable(false)
            val window = friendVideoCallDialog?.window

            if (window != null) {
                val inset = ColorDrawable(Color.TRANSPARENT)
                window.setBackgroundDrawable(inset)
            }
            // Width comes from the system display metrics, not the activity window. A 1080 px wide
            // screen gives a dialog 810 px wide with wrapped height.
            val width = Resources.getSystem().displayMetrics.widthPixels
            BounceView.addAnimTo(friendVideoCallDialog)
            friendVideoCallDialog?.setContentView(
                binding.root,
                ViewGroup.LayoutParams((width * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            BounceView.addAnimTo(binding.acceptVoice)
            BounceView.addAnimTo(binding.acceptVideo)
            binding.dismiss.setOnClickListener {
                isAcceptOrReject = true
                friendVideoCallDialog?.dismiss()
                BIDReporter.reportFriendCallRejected()
                BIDAppReporter.getInstance().reportFriendCallRejected()
                showFriendCallListener.rejectCall()
            }

            binding.acceptVoice.setOnClickListener {
                isAcceptOrReject = true
                friendVideoCallDialog?.dismiss()
                WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Call)
                BIDReporter.reportClickVideoCall("with_voice_from_banner")
                showFriendCallListener.acceptCall(callSession)
            }

            binding.acceptVideo.setOnClickListener {
                isAcceptOrReject = true
                friendVideoCallDialog?.dismiss()
                BIDReporter.reportFriendVideoCallAccepted()
                showFriendCallListener.acceptVideo(callSession)
            }
            binding.title.setLatoBold(activity)
            binding.message.text = activity.getString(R.string.callingyou)
            binding.message.setLatoSemiBold(activity)
            Glide.with(activity)
                .load(callSession.userAvatarUrl)
                .into(binding.avatar)
            if (callSession.premium) {
                binding.premium.show()
            } else {
                binding.premium.gone()
            }

            binding.nickname.text = callSession.userNickname

            // Runs on every dismiss. Only when no button was pressed, as with
            // hideFriendVideoCallDialog, does it clear the current WebRTC session.
            friendVideoCallDialog?.setOnDismissListener {
                if (!isAcceptOrReject) {
                    BIDWebRtcSessionManager.setCurrentSession(null)
                }
            }

            friendVideoCallDialog?.show()
        } else {
            // This branch handles every call type other than VIDEOFRIEND.
            var isAcceptOrReject = false
            // Set when the banner goes before its 20000 ms are up, e.g. the caller hung up.
            var isHiddenEarly = false
            // elapsedRealtime is monotonic, so later clock changes cannot skew the 20000 ms
            // comparison in the hide listener.
            val shownAt = SystemClock.elapsedRealtime()
            // The banner closes itself after 20000 ms. Neither a tap on it nor a touch outside can
            // dismiss it, so it closes only through the buttons, the timeout or an outside
            // Alerter.hide().
            val dia = Alerter.create(activity, R.layout.friend_call_alert)
                .enableVibration(true)
                .disableOutsideTouch()
                .setBackgroundColorInt(ContextCompat.getColor(context, R.color.transparent))
                .setDismissable(false)
                .setDuration(20000)
            val avatar = dia.layoutContainer?.findViewById<RoundedImageView>(R.id.avatar)
            val premium = dia.layoutContainer?.findViewById<ImageView>(R.id.premium)
            val levelBar = dia.layoutContainer?.findViewById<TextView>(R.id.levelBar)
            avatar?.let {
                Glide.with(context)
                    .load(callSession.userAvatarUrl)
                    .into(it)
            }
            if (callSession.premium) {
                premium?.show()
            } else {
                premium?.gone()
            }
            levelBar?.setLatoBold(activity)
            levelBar?.text = callSession.userScore
            val nickName = dia.layoutContainer?.findViewById<TextView>(R.id.nickname)
            var title = callSession.userNickname
            if (title.length > 16) {
                title = title.subSequence(0, 16).toString()
            }
            nickName?.text = context.getString(R.string.friend_call_calling, title)
            // Accept hides the banner and sets the waiting-call page to Call before handing the
            // same session to the listener.
            val callAccept = dia.layoutContainer?.findViewById<View>(R.id.acceptButton)
            BounceView.addAnimTo(callAccept)                 //Add bounce animation
                .setScaleForPopOutAnim(1f, 1f)
                .setScaleForPushInAnim(0.92f, 0.92f)
            callAccept?.setOnClickListener {
                isAcceptOrReject = true
                Alerter.hide()
                WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Call)
                BIDReporter.reportFriendCallAccepted()
                showFriendCallListener.acceptCall(callSession)
            }
            // Reject reports to both reporters but does not clear the WebRTC session here, unlike
            // the timeout path below.
            val rejectButton = dia.layoutContainer?.findViewById<View>(R.id.rejectButton)
            BounceView.addAnimTo(rejectButton)                 //Add bounce animation
                .setScaleForPopOutAnim(1f, 1f)
                .setScaleForPushInAnim(0.92f, 0.92f)
            rejectButton?.setOnClickListener {
                isAcceptOrReject = true
                Alerter.hide()
                BIDReporter.reportFriendCallRejected()
                BIDAppReporter.getInstance().reportFriendCallRejected()
                showFriendCallListener.rejectCall()
            }
            // This runs on every hide; dissmis only when the banner went without accept or reject.
            dia.setOnHideListener {
                // The hide listener also fires after accept or reject, and the flag then skips
                // dissmis. For example, a hide 5000 ms after showing sets isHiddenEarly, so the
                // coroutine does nothing; a hide at 20000 ms or later leaves it false.
                isHiddenEarly = SystemClock.elapsedRealtime() - shownAt < 20000
                if (!isAcceptOrReject) showFriendCallListener.dissmis()
            }
            dia.show()

            // Treat the call as rejected if nothing was chosen before the alert times out
            lifecycleScope.launch {
                delay(20000)
                // Fires only when no button was pressed and the banner was not hidden early. It
                // then reports a rejection, clears the current session and tells the listener the
                // call was rejected.
                if (!isAcceptOrReject && !isHiddenEarly) {
                    BIDReporter.reportFriendCallRejected()
                    BIDAppReporter.getInstance().reportFriendCallRejected()
                    BIDWebRtcSessionManager.setCurrentSession(null)
                    showFriendCallListener.rejectCall()
                }
            }
        }
    }

    /**
     * Hides whichever Alerter banner is showing, poke or friend call, but not the video-call
     * Dialog.
     */
    fun dismiss(){
        Alerter.hide()
    }
}
