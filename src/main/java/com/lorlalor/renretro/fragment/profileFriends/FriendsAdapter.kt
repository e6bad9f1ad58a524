/*
 * Shows a friends list in a RecyclerView, ordered so online friends come first and, within the
 * online and offline groups, premium friends lead. The constructor and updateUserList apply the
 * same sort, and updateUserList then redraws every row with notifyDataSetChanged. Each row's
 * ViewHolder paints status colours, the premium badge and the bio from one UserFriend, and routes
 * its button taps to the shared OnFriendItemClickListener with that friend.
 */
package com.lorlalor.renretro.fragment.profileFriends

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.setColor
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.extentions.shake
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.ui.BIDCircularImageView
import com.lorlalor.renretro.ui.OnFriendItemClickListener
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.PiccassoUtil

class FriendsAdapter(list: List<UserFriend> = ArrayList(),
                     var listener: OnFriendItemClickListener
) : RecyclerView.Adapter<FriendsAdapter.ViewHolder>() {

    var list: List<UserFriend> = list
    var isFirstTime = true

    /**
     * sortedBy is stable and puts false before true, so the second sort groups by isOnline while
     * keeping the premium order inside each group, and the reversal puts true first. For example,
     * [A plain offline, B premium offline, C plain online, D premium online] ends as D, C, B, A.
     * Friends with equal flags come out in the reverse of their input order.
     */
    init {
        this.list = this.list.sortedBy { userFriend -> userFriend.isPremium }
        this.list = this.list.sortedBy { userFriend -> userFriend.isOnline }
        this.list = this.list.asReversed()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_friends_v2, parent, false)
        return ViewHolder(view)
    }

    /**
     * The caller's list is not reordered, because sortedBy builds new lists. This repeats the init
     * sort and must stay in step with it, or the order would change after the first update.
     */
    fun updateUserList(listX: List<UserFriend>) {
        this.list = listX
        this.list = this.list.sortedBy { userFriend -> userFriend.isPremium }
        this.list = this.list.sortedBy { userFriend -> userFriend.isOnline }
        this.list = this.list.asReversed()

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], listener)
    }

    /**
     * Every position counts as its own view type, so RecyclerView only hands a holder back to the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var friendName: TextView = itemView.findViewById(R.id.friend_nickname)
        /**
         * These are the colours from the inflated layout, taken before any bind, so an offline row
         * can get them back after the holder was painted blue for an online friend.
         */
        private val defaultNameColors = friendName.textColors
        var avatar: BIDCircularImageView = itemView.findViewById(com.elratec.renretro.R.id.avatar)
        var bio: TextView = itemView.findViewById(R.id.bio)
        var callButton: AppCompatImageButton = itemView.findViewById(R.id.friends_call)
        var pokeButton: AppCompatImageButton = itemView.findViewById(R.id.poke_container)
        var removeButton: RelativeLayout = itemView.findViewById(R.id.remove_container)
        var editButton: RelativeLayout = itemView.findViewById(R.id.edit_container)
        var messageButton: AppCompatImageButton = itemView.findViewById(R.id.message_button)
        var swipeContainer: SwipeRevealLayout = itemView.findViewById(R.id.swipeContainer)
        var avatarPremum: AppCompatImageView = itemView.findViewById(com.elratec.renretro.R.id.avatar_premium)
        var levelBar : AppCompatTextView = itemView.findViewById(com.elratec.renretro.R.id.level_bar)
        fun bind(friend: UserFriend, listener: OnFriendItemClickListener) {
            friendName.text = friend.nickname
            levelBar.text = friend.level.name
            pokeButton.background.setLevel(2) // Default Status
            messageButton.background.setLevel(5) // Default Status

            PiccassoUtil.showImage("FriendsAdapter", friend.avatar.url, avatar)
            if (!friend.isOnline) {
                callButton.background.setLevel(4) // Disable Status
                avatar.borderWidth = 6
                avatar.borderColor = Color.GRAY
                friendName.setTextColor(defaultNameColors)
            } else {
                // This level is set explicitly because a holder last bound to an offline friend
                // would otherwise keep the disabled look.
                callButton.background.setLevel(0)
                avatar.borderWidth = 6
                avatar.borderColor = Color.GREEN
                friendName.setColor(R.color.dodger_blue)
            }
            if (friend.isPremium) {
                avatarPremum.show()
            } else {
                avatarPremum.gone()
            }
            if (Constants.messagesFeature) {
                messageButton.show()
            } else {
                messageButton.gone()
            }

            if (friend.biography != "") {
                bio.text = friend.biography
            } else {
                bio.text = ""
            }
            // Listeners are set again on each bind so that each lambda captures the friend now
            // shown in this row, not one from an earlier bind.
            pokeButton.setOnClickListener {
                pokeButton.shake() /* Shake animation for poke button */
                listener.pokeClick(friend)
            }
            callButton.setOnClickListener {
                listener.callClick(friend)
            }
            messageButton.setOnClickListener {
                listener.createConservation(friend)
            }
            // The swipe row is closed with animation before the listener runs, so the row is not
            // left open when the list changes.
            removeButton.setOnClickListener {
                swipeContainer.close(true)
                listener.removeClick(friend)
            }
            editButton.setOnClickListener {
                swipeContainer.close(true)
                // The edit action passes an empty string as the nickname and leaves the new value
                // to the listener.
                listener.updateFriendNickname(friend, "")
            }
        }
    }
}
