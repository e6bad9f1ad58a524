/*
 * Shows each Conversation as a swipeable row in a RecyclerView. Data enters through replace, which
 * sorts newest first and rebinds everything; onBindViewHolder passes each conversation to
 * ViewHolder.bind. bind fills the row from the other participant's profile, the expiry state with
 * its countdown, a preview of the last message, the last update date, and a mute flag read from
 * BIDPersistanceLayer. Clicks on the row, its timer badge and its swipe actions go to the
 * OnConversationClickListener. Because getItemViewType returns the position, each position has its
 * own view type, so a holder is only reused for the same position.
 */
package com.lorlalor.renretro.fragment.message.messagelist

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.getDate
import com.lorlalor.renretro.extentions.hide
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.satXColor
import com.lorlalor.renretro.extentions.setColor
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.extentions.showBorder
import com.lorlalor.renretro.extentions.toDate
import com.lorlalor.renretro.fragment.profileFriends.SwipeRevealLayout
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.ui.BIDCircularImageView
import com.lorlalor.renretro.ui.newdesign.custom.BIDTimeCountView
import com.lorlalor.renretro.utils.BIDPersistanceLayer
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.PiccassoUtil
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.UtilK
import kotlinx.android.synthetic.main.item_messages.view.*

import java.util.ArrayList
import java.util.Date

/**
 * A list given to the constructor is shown as it is; only replace sorts. The context and
 * persistence layer are passed into every bind.
 */
class MessagesAdapter(
        var context: Context,
        var bidPersistanceLayer: BIDPersistanceLayer,
        var list: List<Conversation> = ArrayList(),
        var listener: OnConversationClickListener
) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {


    /**
     * onClickTimer is only wired for expired conversations; removeHistory and mute come from the
     * swipe actions, and onClick comes from the front of the row.
     */
    interface OnConversationClickListener {
        fun onClickTimer(conversation: Conversation)
        fun removeHistory(conversation: Conversation)
        fun onClick(conversation: Conversation)
        fun mute(conversation: Conversation)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_messages, parent, false)
        return ViewHolder(inflatedView, listener)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = list[position]
        holder.bind(context, bidPersistanceLayer, user)
    }

    fun replace(list: List<Conversation>) {
        // The sort key is lastMessageObj.updatedAt parsed with the "HH:mm" pattern; a null
        // lastMessageObj is interpolated as the text "null". Reversing the ascending sort puts the
        // largest time first, so keys 10, 30, 20 end up as 30, 20, 10.
        this.list = list.sortedBy { con -> BIDUtil.uTCToLocalDate("HH:mm", "${con.lastMessageObj?.updatedAt}").time }.reversed()
        // The whole list is replaced, so every row is refreshed rather than individual changes.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(
            var view: View,
            val listener: OnConversationClickListener
    ) : RecyclerView.ViewHolder(view) {
        val swipeContainer: SwipeRevealLayout = itemView.findViewById(R.id.swipeContainer)
        /**
         * Captured once at creation so a normal message can restore the layout's own text colors
         * after a system message has painted this row white.
         */
        private val lastMessageColors = itemView.findViewById<AppCompatTextView>(R.id.last_message).textColors
        private var activeTimer: BIDTimeCountView? = null

        fun bind(context: Context, bidPersistanceLayer: BIDPersistanceLayer, conversation: Conversation) {


            val avatar: BIDCircularImageView = view.avatar
            val timeAvatar: AppCompatImageView = view.timeAvatar
            val avatarPremium: AppCompatImageView = view.avatar_premium
            val timeTraveller: CardView = view.time_traveller
            val name: AppCompatTextView = view.friend_nickname
            val expiredTime: AppCompatTextView = view.expiredTime
            val lastMessage: AppCompatTextView = view.last_message
            val containerFront: FrameLayout = view.containerFront
            val unreadGroupUnread: AppCompatTextView = view.remainDate
            val levelText: TextView = view.level_bar
            val reactiveText: AppCompatTextView = view.reactive
            val removeContainer: RelativeLayout = view.remove_container
            val muteContainer: RelativeLayout = view.mute_conversation
            val muteAction: AppCompatImageView = view.mute_action
            val muteText: AppCompatTextView = view.muteText

            // A new countdown is created on every bind and the row's previous one is stopped; it is
            // started only for conversations that have not expired.
            val timer = BIDTimeCountView()
            activeTimer?.stopTimer()
            activeTimer = timer

            // A null profile, meaning there is no logged-in user, skips the avatar, name, level
            // and premium updates entirely.
            val user = getUserProfile(conversation)
            user?.apply {
                PiccassoUtil.showImage("MessageAdapter", user.avatar.url, avatar)
                if (user.isOnline) {
                    name.setColor(R.color.dodger_blue)
                    avatar.showBorder(R.color.button_green_color)
                } else {
                    name.setColor(R.color.black)
                    avatar.showBorder(R.color.renretro_gray_text)
                }

                name.text = nickname
                // When FriendManager knows this id, the name is assigned again inside the found
                // friend's scope, so a nickname property on that friend is used instead of the
                // profile's.
                val friendManager = FriendManager.findFriendById(id)
                friendManager?.apply {
                    name.text = nickname
                }
                levelText.text = level.name
                when (premium) {
                    true -> {
                        avatarPremium.show()
                    }
                    else -> {
                        avatarPremium.gone()
                    }
                }
            }

            // A live conversation gets purple styling and a running countdown. An expired one gets
            // grey styling, a click on the timer badge, and the reactive label.
            when (conversation.isExpired) {
                false -> {
                    timeTraveller.setCardBackgroundColor(ContextCompat.getColor(context, R.color.purple_message))
                    // This text is shown until the first tick of the countdown replaces it.
                    expiredTime.text = getDate(conversation).toString()
                    expiredTime.setTextColor(ContextCompat.getColor(context, R.color.purple_message))
                    timer.setTimer(conversation.expiresAt)
                    // Only the string tick updates the row. The Long tick and onFinish do nothing,
                    // so the last tick text stays until the next bind.
                    timer.setListener(object : BIDTimeCountView.ITimeCounterView {

                        override fun onTick(tick: String) {
                            expiredTime.text = tick.toString()
                        }

                        override fun onTick(tick: Long) {
                        }

                        override fun onFinish() {

                        }
                    })
                    timer.startTimer()
                    // This clears a timer click set by an earlier bind in which the same position
                    // was expired.
                    timeTraveller.setOnClickListener(null)

                    PiccassoUtil.showImage("MessageAdapterTime", R.drawable.stopwatch, timeAvatar)
                    reactiveText.hide()


                }
                else -> {
                    PiccassoUtil.showImage("MessageAdapterTime", R.drawable.stopwatch_black, timeAvatar)
                    timeAvatar.satXColor("#AAAAAA")
                    timeTraveller.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                    expiredTime.setTextColor(ContextCompat.getColor(context, R.color.grey))
                    expiredTime.text = context.getString(R.string.message_conversation_expired)
                    timeTraveller.setOnClickListener { listener.onClickTimer(conversation) }
                    reactiveText.show()
                }
            }

            removeContainer.setOnClickListener { listener.removeHistory(conversation) }

            containerFront.setOnClickListener { listener.onClick(conversation) }
            muteContainer.setOnClickListener {
                // The row slides shut with animation before the mute callback runs.
                swipeContainer.close(true)
                listener.mute(conversation)
            }
            // A preview starting with "||" is shown as a system message: its text comes from
            // UtilK.getSystemDetailMessage and it is centered, white on yellow. The else branch
            // resets alignment, background and colors, because a holder can carry that styling
            // over from an earlier bind.
            if (conversation.lastMessage.startsWith("||")) {
                lastMessage.text = UtilK.getSystemDetailMessage(conversation.lastMessage, context)
                lastMessage.textAlignment = View.TEXT_ALIGNMENT_CENTER
                lastMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowMessage))
                lastMessage.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                lastMessage.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                lastMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                lastMessage.setTextColor(lastMessageColors)
                // An unread count takes precedence over the preview text and is formatted into
                // R.string.message_new_message. Otherwise a preview longer than 30 characters is
                // cut to its first 30 with no ellipsis, so a 45-character message shows characters
                // 0 to 29.
                if (conversation.unreadCount > 0) {
                    val remains = context.getText(R.string.message_new_message).toString()
                    lastMessage.text = String.format(remains, conversation.unreadCount)
                } else {
                    if (conversation.lastMessage.length > 30) {
                        lastMessage.text = conversation.lastMessage.subSequence(0, 30).toString()
                    } else {
                        lastMessage.text = conversation.lastMessage
                    }
                }
            }


            conversation.lastMessageObj?.apply {
                unreadGroupUnread.text = getUpdateDateString(context, updatedAt)
                // The stored id for this conversation marks where the history was removed. If it
                // equals the id of the last message, the preview is blanked even if a system
                // message or unread count was written above.
                val removedHistoryMessageId = UtilK.removedHistory(bidPersistanceLayer, conversation._id)
                removedHistoryMessageId?.apply {
                    if (id == removedHistoryMessageId) {
                        lastMessage.text = ""
                    }
                }
            }

            // The mute icon starts hidden and is shown only when a stored value exists and is
            // later than the current epoch millis. When nothing is stored, muteText keeps its
            // previous text.
            muteAction.gone()
            UtilK.muteConversationList(bidPersistanceLayer, conversation._id)?.apply {

                val date = Date()
                Log.printMessages("mute: $this ${this > date.time} ${date.time}")
                // For example, a stored value one minute ahead of now marks the conversation
                // mutedActive and offers unmute. A value already in the past offers mute, but it
                // does not reset mutedActive.
                if (this > date.time) {
                    conversation.mutedActive = true
                    muteText.text = context.getString(R.string.unmute_this)
                    muteAction.show()
                } else {
                    muteText.text = context.getString(R.string.mute_this)
                }
            }

        }

        /**
         * Compares local calendar days. The same day shows local HH:mm, the day before shows
         * "yesterday", and anything else shows dd/MM/yyyy.
         */
        private fun getUpdateDateString(context: Context, updatedAt: String): String {

            // The parsed date is used only to classify the day; the displayed text is formatted
            // again from the raw updatedAt string.
            val date = toDate(updatedAt)
            return when {
                DateUtils.isToday(date.time) -> {
                    BIDUtil.uTCToLocal(
                            "HH:mm",
                            updatedAt
                    )
                }
                // Adding one day lands on today only if the update fell on the previous local day;
                // for example, 23:50 yesterday plus 24 hours is 23:50 today.
                DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> {
                    context.getString(R.string.yesterday)
                }
                else -> {
                    BIDUtil.uTCToLocal(
                            "dd/MM/yyyy",
                            updatedAt
                    )
                }
            }


        }

        /**
         * Returns the participant who is not the logged-in user, going by nickname. If the user's
         * nickname differs from the initiator's, the initiator is the other party; otherwise the
         * receiver is. Returns null when UserObject.user is null.
         */
        fun getUserProfile(conversation: Conversation): Ticket.Result.Profile.UserProfile? {
            return UserObject.user?.let { user ->
                when (user.nickname != conversation.initator.nickname) {
                    true -> conversation.initator
                    else -> conversation.receiver
                }
            }
        }

    }
}
