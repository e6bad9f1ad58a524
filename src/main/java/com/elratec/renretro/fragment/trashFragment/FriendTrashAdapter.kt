/*
 * Shows removed friends as rows in a RecyclerView, each with nickname, avatar, level, premium
 * badge, online status and a recover button whose label carries a coin cost. Row count and row
 * content both come from the constructor's removedList. On each bind the adapter passes that list,
 * the activity, the context and the callback to the view holder, which picks the friend by
 * position. Tapping the button disables it and reports the friend and the button through OnClick.
 */
package com.elratec.renretro.fragment.trashFragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.databinding.ItemFriendTrashBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.gold.RemovedFriend
import com.elratec.renretro.utils.GoldConstant
import com.github.hariprasanths.bounceview.BounceView

class FriendTrashAdapter(
    val activity: Activity,
    private val removedList: List<RemovedFriend>,
    val context: Context,
    var onClick : OnClick?
) : RecyclerView.Adapter<FriendTrashAdapter.TrashFriendAdapter>() {

    /**
     * Written only by replace; nothing else in this adapter reads it.
     */
    var list: List<RemovedFriend> = ArrayList()


    fun replace(list: List<RemovedFriend>) {
        this.list = list
        // Overwrites the assignment above with a reversed copy, so the last friend passed in ends
        // up first in list.
        this.list = list.reversed()
        notifyDataSetChanged()
    }


    class TrashFriendAdapter(private val binding: ItemFriendTrashBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            activity: Activity,
            removedList: List<RemovedFriend>,
            context: Context,
            onClick: OnClick?,
            position: Int
        ) {
            // Position comes from onBindViewHolder, so it is always below removedList.size, which
            // getItemCount reports.
            val friend = removedList[position]
            binding.friendNickname.text=friend.nickname
            binding.friendNickname.setLatoSemiBold(activity)
            binding.onlineOfline.setLatoSemiBold(activity)

            // Both branches are needed because a recycled row may still show the badge from a
            // previous friend.
            if (friend.isPremium) binding.premiumImage.show()
            else binding.premiumImage.gone()

            Glide.with(activity).load(friend.avatar.url).into(binding.avatarImage)
            binding.levelBar.setText(friend.level.name)



            // When online, the avatar border and the status text share the acceptCol colour. When
            // offline, the border is white and the text uses the offline colour.
            if(friend.isOnline){
                binding.avatarImage
                    .setBorderColor(ResourcesCompat.getColor(activity.resources, R.color.acceptCol, null))
                binding.onlineOfline
                    .setText(activity.getString(R.string.online))
                binding.onlineOfline
                    .setTextColor(ResourcesCompat.getColor(activity.resources, R.color.acceptCol, null))
            }else{
                binding.avatarImage
                    .setBorderColor(ResourcesCompat.getColor(activity.resources, R.color.white, null))
                binding.onlineOfline
                    .setText(activity.getString(R.string.offline))
                binding.onlineOfline
                    .setTextColor(ResourcesCompat.getColor(activity.resources, R.color.offline, null))
            }

            // GoldConstant.recoverFriend is inserted into the coin_recover_friend format string.
            binding.retriveFriendGold.text = context.getString(R.string.coin_recover_friend,GoldConstant.recoverFriend)

            BounceView.addAnimTo(binding.button)
            binding.button.setOnClickListener {
                // The button is disabled before the callback runs so repeated taps send no second
                // click. It is passed along so the handler can enable it again.
                binding.button.isEnabled=false
                onClick?.click(friend,binding.button)
            }

        }

    }

    interface OnClick {
        fun click(removedFriend: RemovedFriend, button: LinearLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrashFriendAdapter {
        return TrashFriendAdapter(
            ItemFriendTrashBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TrashFriendAdapter, position: Int) {
        holder.bind(activity, removedList, context, onClick, position)
    }




    override fun getItemCount() = removedList.size



}
