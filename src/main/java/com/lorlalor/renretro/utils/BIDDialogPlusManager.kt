/*
 * Shows one top-anchored popup at a time, either a poke notice or an incoming friend call, both
 * built from the same friend-call layout. The single dialogPlus field is shared by both show
 * methods and by dismiss(). Each show method first dismisses and clears any earlier popup. It then
 * fills in the nickname from FriendManager and toggles which button container is visible. Button
 * clicks report the action, close the popup and pass the result to the caller's listener.
 */
package com.lorlalor.renretro.utils

import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.bus.event.PokeEvent
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.sound.BIDSoundManager
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar
import com.lorlalor.renretro.voip.CallSessionX
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.squareup.picasso.Picasso

class BIDDialogPlusManager {

    /**
     * Holds the only popup this manager controls; it stays set after dismiss(), so the next show
     * call dismisses it again, which is harmless.
     */
    private var dialogPlus: DialogPlus? = null

    fun showPoke(activity: BaseActivity, pokeEvent: PokeEvent, showPokeListener: ShowPokeListener,persistanceLayer: BIDPersistanceLayer ) {
        // Replacing rather than stacking popups keeps at most one on screen, so a new poke or call
        // hides the previous one.
        if (dialogPlus != null) {
            dialogPlus?.dismiss()
            dialogPlus = null
        }
        val friend = FriendManager.findFriendById(pokeEvent.id)
        // A nickname from the local friend list overrides the one carried by the event; if the
        // sender isn't found, the event's own nickname is kept.
        friend?.let { pokeEvent.nickName = it.nickname }
        dialogPlus = DialogPlus.newDialog(activity)
                .setContentHolder(ViewHolder(R.layout.dialog_friend_call))
                .setGravity(Gravity.TOP)
                .setMargin(12, 5, 12, 0)
                .setPadding(5, 5, 5, 5)
                .create()

        val dialogView = dialogPlus?.holderView
        val avatar = dialogView?.findViewById<BIDAvatar>(com.elratec.renretro.R.id.avatar)
        val callerName = dialogView?.findViewById<BIDTextView>(R.id.caller_name)
        // Poke mode hides the reject controls and shows the poke controls; showFriendCall does the
        // reverse on the same layout.
        dialogView?.findViewById<View>(R.id.container_reject)?.visibility = View.GONE
        dialogView?.findViewById<View>(R.id.container_poke)?.visibility = View.VISIBLE
        // The level picks a state of the button's level-list background; the poke popup uses 2 and
        // the call popup's reject button uses 1.
        dialogView?.findViewById<View>(R.id.poke_button)?.background?.level = 2

        val bidTextView = dialogView?.findViewById<TextView>(R.id.call_text)


        if (pokeEvent.avatar != null) {
            // When an avatar is present, premium must be non-null too, or the !! throws
            // NullPointerException.
            avatar?.data(pokeEvent.avatar!!, pokeEvent.premium!!)
            avatar?.showLevelBadge(pokeEvent.level)

        }


        callerName?.text = pokeEvent.nickName
        bidTextView?.setText(R.string.call)

        dialogView?.findViewById<View>(R.id.friend_call_answer)?.setOnClickListener {
            dialogPlus?.dismiss()
            BIDAppReporter.getInstance().reportCallBackFromPopup()
            // The voice id becomes the first constructor argument as text, so a null voiceId
            // becomes the string "null".
            var friendCall = UserFriend(pokeEvent.voiceId.toString(), pokeEvent.id)
            showPokeListener.acceptCall(friendCall)
        }

        dialogView?.findViewById<View>(R.id.poke_button)?.setOnClickListener {
            BIDAppReporter.getInstance().reportPokeFromPopup()
            dismiss()
            if(dialogPlus?.isShowing!!){
                dialogPlus?.dismiss()
            }
            dialogPlus?.dismiss()
            showPokeListener.rePoke(pokeEvent.id)
        }

        // The poke sound plays only if a speaker status was stored; toBoolean() gives true only
        // for "true" in any letter case, so any other value plays with speaker off.
        persistanceLayer.storedValue("USER_SPEAKER_STATUS")?.let {
            BIDSoundManager.playPoke(activity,it.toBoolean())
        }
        dialogPlus?.show()
    }


    fun showFriendCall(activity: BaseActivity, callSession: CallSessionX, showFriendCallListener: ShowFriendCallListener) {
        if (dialogPlus != null) {
            dialogPlus?.dismiss()
            dialogPlus = null
        }
        val friend = FriendManager.findFriendById(callSession.callInitiatorUserId)
        friend?.let { callSession.userNickname = it.nickname }
        // Unlike the poke popup, this one can't be cancelled by back or outside touches, so the
        // user must answer or reject.
        dialogPlus = DialogPlus.newDialog(activity)
                .setContentHolder(ViewHolder(R.layout.dialog_friend_call))
                .setGravity(Gravity.TOP)
                .setMargin(10, 5, 10, 0)
                .setPadding(5, 5, 5, 5)
                .setCancelable(false)
                .create()

        val dialogView = dialogPlus?.holderView
        val avatar = dialogView?.findViewById<BIDAvatar>(com.elratec.renretro.R.id.avatar)
        if (avatar != null && callSession.userAvatarUrl != null) {
            // Only http-style URLs go to the avatar view with premium and level badge; any other
            // non-null value shows the default profile drawable through Picasso instead.
            if (callSession.userAvatarUrl!!.startsWith("http")) {
                avatar.data(callSession.userAvatarUrl!!, callSession.userPremium == "1")
                // userScore must be non-null here or the !! throws.
                avatar.showLevelBadge(callSession.userScore!!)
            } else {
                val target = avatar.getAvatar()
                Picasso.get().load(R.drawable.img_tab_profile).into(target)
            }
        }
        val callerName = dialogView?.findViewById<BIDTextView>(R.id.caller_name)
        callerName?.text = activity.getString(R.string.friend_call_calling, callSession.userNickname+"")

        dialogView?.findViewById<View>(R.id.container_poke)?.visibility = View.GONE
        dialogView?.findViewById<View>(R.id.container_reject)?.visibility = View.VISIBLE
        dialogView?.findViewById<View>(R.id.container_reject_button)?.background?.level = 1

        dialogView?.findViewById<View>(R.id.friend_call_answer)?.setOnClickListener {
            BIDReporter.reportFriendCallAccepted()
            BIDAppReporter.getInstance().reportFriendCallAccepted()
            dialogPlus?.dismiss()
            showFriendCallListener.acceptCall(callSession)
        }

        dialogView?.findViewById<View>(R.id.container_reject_button)?.setOnClickListener {
            BIDReporter.reportFriendCallRejected()
            BIDAppReporter.getInstance().reportFriendCallRejected()
            dialogPlus?.dismiss()
            showFriendCallListener.rejectCall()
        }
        dialogPlus?.show()
    }


    fun dismiss() {
        if (dialogPlus != null) {
            dialogPlus?.dismiss()
        }
    }
}
