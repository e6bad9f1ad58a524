/*
 * Shows conversations as swipeable rows in a RecyclerView and sends row actions back to a
 * listener. The adapter holds the list, and replace() sorts it with the latest activity first and
 * redraws every row. onBindViewHolder gives each conversation to ViewHolder.bind along with the
 * activity, context and persistence layer. bind fills the avatar, the name, a countdown or the
 * expired state, the message preview and the mute state. Swipe mute and delete first close the row
 * and then call the listener 400 ms later; a row tap and a tap on an expired timer call it at
 * once.
 */
package com.elratec.renretro.fragment.message.messagelist

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.renretro.biduilibrary.models.user.User
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.elratec.renretro.R
import com.elratec.renretro.databinding.SwipabaleItemViewBinding
import com.elratec.renretro.databinding.ThreeButtonDialogBinding
import com.elratec.renretro.extentions.getDate
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoRegular
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.toDate
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.swipeitemlibrary.SimpleSwipeListener
import com.elratec.renretro.swipeitemlibrary.SwipeLayout
import com.elratec.renretro.ui.newdesign.custom.BIDTimeCountView
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDPersistanceLayer
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.UtilK
import com.github.hariprasanths.bounceview.BounceView

import java.util.ArrayList
import java.util.Date

/**
 * list starts empty and is swapped out by replace(), which sorts it; getItemCount and
 * onBindViewHolder index into whatever list is current.
 */
class MessagesAdapter(
    var activity: Activity,
    var context: Context,
    var bidPersistanceLayer: BIDPersistanceLayer,
    var list: List<Conversation> = ArrayList(),
    var listener: OnConversationClickListener
) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    /**
     * Callbacks for user actions, each given the Conversation bound to the row that was touched.
     */
    interface OnConversationClickListener {
        fun onClick(conversation: Conversation)
        fun onClickTimer(conversation: Conversation)
        fun mute(conversation: Conversation)
        fun removeHistory(conversation: Conversation)
    }

    /**
     * One instance is kept per row view, and bind runs again on each rebind, so the two fields
     * below carry state from one bind to the next.
     */
    class ViewHolder(private val binding: SwipabaleItemViewBinding,
                     val listener: OnConversationClickListener) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Guards against adding a second swipe listener when bind runs again on the same holder,
         * which would play each pulse animation twice.
         */
        private var swipeListenerAdded = false
        /**
         * The countdown that currently owns this row's expiredTime text; onTick compares itself
         * against it by identity.
         */
        private var activeTimer: BIDTimeCountView? = null

        fun bind(activity: Activity, context: Context, bidPersistanceLayer: BIDPersistanceLayer, conversation: Conversation) {

            // A fresh countdown is made on every bind, but only the non-expired branch starts it;
            // for an expired conversation it still becomes activeTimer.
            val mTimerCounter = BIDTimeCountView()
            // The row's previous countdown is stopped, so running timers do not pile up on rebinds.
            activeTimer?.stopTimer()
            activeTimer = mTimerCounter
            binding.swipe.showMode = SwipeLayout.ShowMode.LayDown
            if (!swipeListenerAdded) binding.swipe.addSwipeListener(object : SimpleSwipeListener() {
                override fun onOpen(layout: SwipeLayout?) {
                    YoYo.with(Techniques.Pulse).duration(500).delay(60).playOn(binding.muteIcon)
                    YoYo.with(Techniques.Pulse).duration(500).delay(60).playOn(binding.deleteIcon)
                }
            })
            swipeListenerAdded = true

            // Press feedback scales the button to 96% while pushed and back to full size on
            // release.
            BounceView.addAnimTo(binding.muteBtn)
                .setScaleForPopOutAnim(1.0F, 1.0F)
                .setScaleForPushInAnim(0.96F, 0.96F)

            BounceView.addAnimTo(binding.deleteBtn)
                .setScaleForPopOutAnim(1.0F, 1.0F)
                .setScaleForPushInAnim(0.96F, 0.96F)


            // The click handler captures this bind's conversation; the swipe closes with animation
            // first and removeHistory runs 400 ms later on the main thread.
            binding.deleteBtn.setOnClickListener {
                binding.swipe.close(true, true)

                Handler(Looper.getMainLooper()).postDelayed({
                    listener.removeHistory(conversation)
                }, 400)

            }

            binding.muteBtn.setOnClickListener {
                binding.swipe.close(true, true)

                Handler(Looper.getMainLooper()).postDelayed({
                    listener.mute(conversation)
                }, 400)

            }

            binding.friendNickname.setLatoSemiBold(activity)
            binding.lastMessage.setLatoRegular(activity)

            // The profile shown is the other party, chosen by getUserProfile; when it is null,
            // none of the avatar, name, level or premium views are changed by this bind.
            val userProfile: UserProfile? = getUserProfile(conversation)

            if(userProfile != null) {

                PiccassoUtil.showImage("MessageAdapter", userProfile.avatar.url, binding.avatarImage)

                // The avatar border colour shows whether the other party is online.
                if (userProfile.isOnline) {
                    binding.avatarImage.borderColor = ResourcesCompat.getColor(
                        context.resources,
                        R.color.acceptCol,
                        null
                    )
                } else {
                    binding.avatarImage.borderColor = ResourcesCompat.getColor(
                        context.resources,
                        R.color.offline,
                        null
                    )
                }

                binding.friendNickname.text = userProfile.nickname

                // When FriendManager knows this user, the friend's nickname replaces the nickname
                // from the profile.
                val friend = FriendManager.findFriendById(userProfile.id)

                if(friend != null){
                    binding.friendNickname.text = friend.nickname
                }

                binding.levelBar.text = userProfile.level.name
                if (userProfile.premium) binding.premiumImage.show() else binding.premiumImage.gone()
            }

            // Active conversation: the date text from getDate() shows until the first tick
            // replaces it with the countdown string.
            if (!conversation.isExpired) {
                binding.timeTraveller.apply {
                    binding.timeTraveller.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.gradient_round_back_new,
                        null
                    )
                }
                binding.expiredTime.text = conversation.getDate()
                mTimerCounter.setTimer(conversation.expiresAt)
                // Clears any onClickTimer handler left on this view from an earlier bind of an
                // expired conversation.
                binding.timeTraveller.setOnClickListener(null)

                // Text starting with "||" is passed to UtilK.getSystemDetailMessage; other text is
                // cut to 30 characters, so a 45-character message shows characters 0 to 29.
                if(conversation.lastMessage.startsWith("||")){
                    binding.lastMessage.text = UtilK.getSystemDetailMessage(conversation.lastMessage, context)
                }else{
                    if (conversation.lastMessage.length > 30) {
                        binding.lastMessage.text = conversation.lastMessage.subSequence(0, 30)
                    } else {
                        binding.lastMessage.text = conversation.lastMessage
                    }
                }

                mTimerCounter.setListener(object : BIDTimeCountView.ITimeCounterView {
                    override fun onTick(tick: String) {
                        // Ticks from a timer that is no longer this row's activeTimer are ignored,
                        // so an old countdown cannot overwrite a newer bind's text.
                        if (activeTimer === mTimerCounter) binding.expiredTime.text = tick
                    }

                    // Nothing happens when the countdown ends; the row switches to the expired
                    // look only when it is bound again.
                    override fun onFinish() {

                    }

                    override fun onTick(tick: Long) {
                    }
                })
                mTimerCounter.startTimer()

            } else {
                // Expired conversation: the row shows the "extend" label and the expired-message
                // text, and a tap on the timer area goes to onClickTimer.
                binding.timeTraveller.apply {
                    background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.expired_back,
                        null
                    )
                }
                binding.expiredTime.text = context.getString(R.string.extend)
                binding.lastMessage.text = context.getString(R.string.message_conversation_expired)

                binding.timeTraveller.setOnClickListener {
                    listener.onClickTimer(conversation)
                }
            }

            binding.item.setOnClickListener {
                listener.onClick(conversation)
            }

            // A non-null value is read as an epoch-millisecond time. The conversation counts as
            // muted only while that time is in the future, and toLong() throws on non-numeric
            // text. When the value is null, the conversation is shown as not muted.
            val muted = UtilK.muteConversationList(bidPersistanceLayer, conversation._id)

            // isMutedActive is written back onto the conversation here; deleteOrMuteUserDialog
            // reads it to choose between the mute and unmute labels. For example, a stored time
            // one hour after now gives speaker_off and shows the muted badge.
            if (muted != null) {
                val muteDate = muted.toLong()
                val currentDate = Date()

                Log.printMessages("mute: $muteDate ${(muteDate > currentDate.time)} ${currentDate.time}")

                if(muteDate > currentDate.time) {
                    conversation.isMutedActive = true
                    binding.muteIcon.setImageResource(R.drawable.speaker_off)
                    binding.muted.show()
                }else{
                    conversation.isMutedActive = false
                    binding.muteIcon.setImageResource(R.drawable.speaker_on)
                    binding.muted.gone()
                }
            } else {
                conversation.isMutedActive = false
                binding.muteIcon.setImageResource(R.drawable.speaker_on)
                binding.muted.gone()
            }
        }



        /**
         * Builds a three-button dialog: edit removes the history, delete toggles the mute, and
         * gaveUp and dismiss just close the dialog. Each action dismisses the dialog before it
         * calls the listener.
         */
        private fun deleteOrMuteUserDialog(layoutInflater: LayoutInflater, activity: Activity, conversation: Conversation) {

            val binding = ThreeButtonDialogBinding.inflate(layoutInflater)

            Dialog.special(
                activity,
                binding)
            {dialog: android.app.Dialog ->


                binding.edit.let { BounceView.addAnimTo(it) }
                BounceView.addAnimTo(binding.delete)

                binding.gaveUp.let { dialogRemoveAdComponentBinding ->
                    dialogRemoveAdComponentBinding.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogRemoveAdComponentBinding.setLatoBold(activity)
                }

                binding.dismiss.setOnClickListener {
                    dialog.dismiss()
                }
                binding.edit.setText(activity.getString(R.string.dialog_delete_friend_positive_text))
                binding.edit.setOnClickListener {
                    dialog.dismiss()
                    listener.removeHistory(conversation)
                }

                // The label follows the isMutedActive value that bind set: "mute" when the
                // conversation is not muted and "unmute" when it is.
                if(!conversation.isMutedActive) binding.delete.setText(activity.getString(R.string.mute_this)) else binding.delete.setText(
                    activity.getString(R.string.unmute_this))

                binding.delete.setOnClickListener {
                    dialog.dismiss()
                    listener.mute(conversation)
                }

                //dialoge data
                binding.title.setLatoBold(activity)
                binding.title.text = activity.getString(R.string.muteOrDelete)
                binding.message.setLatoSemiBold(activity)
                binding.message.gone()


                dialog.show()
            }
        }

        /**
         * Returns null when there is no current user. If the current user's nickname differs from
         * the initiator's, the initiator is the other party; otherwise the receiver is. The test
         * compares nicknames, not ids.
         */
        fun getUserProfile(conversation: Conversation): UserProfile? {
            val userX: User = UserViewModel.userX ?: return null
            return if(userX.nickname != conversation.initator.nickname){
                conversation.initator
            }else{
                conversation.receiver
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SwipabaleItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(activity, context, bidPersistanceLayer, item)
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun replace(list: List<Conversation>) {

        // The sort key is the epoch-millisecond updatedAt of the last message, largest first. With
        // no last message, the key is the current time minus a fixed offset, read again for each
        // element. A conversation updated 1000 ms ago therefore comes before one without a last
        // message.
        this.list = list.sortedByDescending {
            val lastMessageObj = it.lastMessageObj
            if(lastMessageObj != null) {
                lastMessageObj.updatedAt.toDate().time
            }else{
                // conversations without a last message sort at a fixed offset before now
                Date().time - 1584308977
            }
        }
        // Every row is rebound; no per-item change is computed.
        notifyDataSetChanged()
    }
}
