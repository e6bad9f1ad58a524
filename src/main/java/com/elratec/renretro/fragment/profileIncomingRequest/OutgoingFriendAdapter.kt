/*
 * Shows a list of pending friend entries as RecyclerView rows. Each row has a nickname, a premium
 * badge, an avatar, a level name and an online state. The adapter holds the list, and
 * onBindViewHolder passes it with the position to the holder's bind, which fills one row from that
 * entry. updateRcyclerData replaces the list and makes every row redraw.
 */
package com.elratec.renretro.fragment.profileIncomingRequest

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.databinding.ItemOutgoingfriendreqBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.UserPendingFriend

class OutgoingFriendAdapter(val activity: Activity, var pendingFriends:List<UserPendingFriend>):
    RecyclerView.Adapter<OutgoingFriendAdapter.OutgoingFriendViewHolder>() {

    class OutgoingFriendViewHolder(private val binding: ItemOutgoingfriendreqBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the entry by position from the list passed in, so position must be below that
         * list's size. This holds because getItemCount counts the same list.
         */
        fun bind(activity: Activity, pendingFriendRequests: List<UserPendingFriend>, position: Int){
            pendingFriendRequests[position].let {
                binding.friendNickname.text = it.nickname
                binding.friendNickname.setLatoSemiBold(activity)
                binding.onlineOfline.setLatoSemiBold(activity)

                // Both branches set the view, because a recycled row may still carry the previous
                // entry's badge state.
                if (it.premium) binding.premiumImage.show() else binding.premiumImage.gone()

                Glide.with(activity).load(it.avatar.url).into(binding.avatarImage)

                binding.levelBar.text = it.level.name

                // Online rows get the acceptCol border and text colour with the online label.
                // Offline rows get a white border, the offline colour and the offline label.
                if (it.online) {
                    binding.avatarImage.borderColor = ResourcesCompat.getColor(activity.resources, R.color.acceptCol, null)
                    binding.onlineOfline.text = activity.getString(R.string.online)
                    binding.onlineOfline.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.acceptCol, null))
                }
                else {
                    binding.avatarImage.borderColor = ResourcesCompat.getColor(activity.resources, R.color.white, null)
                    binding.onlineOfline.text = activity.getString(R.string.offline)
                    binding.onlineOfline.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.offline, null))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutgoingFriendViewHolder {
        return OutgoingFriendViewHolder(ItemOutgoingfriendreqBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: OutgoingFriendViewHolder, position: Int) {
        holder.bind(activity, pendingFriends, position)
    }

    override fun getItemCount(): Int {
        return pendingFriends.size
    }

    /**
     * Swaps the stored list and calls notifyDataSetChanged, so every visible row binds again from
     * the new list.
     */
    fun updateRcyclerData(inComingFriends: List<UserPendingFriend>){
        this.pendingFriends = inComingFriends
        notifyDataSetChanged()
    }
}
