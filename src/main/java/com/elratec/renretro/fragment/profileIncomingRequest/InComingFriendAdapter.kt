/*
 * Binds a list of UserInComingFriends into rows of item_addincomingfriends_v2. onCreateViewHolder
 * inflates a row and ViewHolder looks up its avatar, name, bio and button once. onBindViewHolder
 * fills them from the request at that position, and replace swaps the whole list and redraws.
 */
package com.elratec.renretro.fragment.profileIncomingRequest

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.elratec.renretro.R
import com.elratec.renretro.model.response.UserInComingFriends
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar

/**
 * Shows incoming friend requests. Tapping a row's add button hands that row's request to listener.
 * The activity is the screen's host, as in OutgoingFriendAdapter.
 */
class InComingFriendAdapter(val activity: Activity, var list: List<UserInComingFriends>, val listener: IncomingFragment.OnItemClickListener)
    : RecyclerView.Adapter<InComingFriendAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_addincomingfriends_v2, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = list.size

    /**
     * The click listener is set again on every bind, so a recycled row always reports the request
     * it shows now, not one it held before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val friend = list[position]
        holder.friendName.text = friend.user.nickname
        holder.friendBio.text = friend.user.biography
        holder.avatar.data(friend.user.avatar.url, friend.user.isPremium)
        holder.avatar.setOnline(friend.user.isOnline)
        holder.avatar.showLevelBadge(friend.user.level.level)

        holder.addFriend.setOnClickListener { listener.onClick(friend) }

    }

    /**
     * Keeps the given list by reference and redraws every row, since no per-item change is
     * computed; an empty list leaves zero rows.
     */
    fun replace(list: List<UserInComingFriends>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Same as replace.
     */
    fun updateRcyclerData(list: List<UserInComingFriends>) = replace(list)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: BIDAvatar = itemView.findViewById(R.id.avatar)
        var friendName: AppCompatTextView = itemView.findViewById(R.id.friend_name)
        var friendBio: AppCompatTextView = itemView.findViewById(R.id.friend_bio)
        var addFriend: AppCompatButton = itemView.findViewById(R.id.add_friend_button)
    }
}
