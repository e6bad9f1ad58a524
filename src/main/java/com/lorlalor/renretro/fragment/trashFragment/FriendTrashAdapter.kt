/*
 * Turns a list of removed friends into rows that show each friend's nickname, avatar and recovery
 * cost in coins, and hands the tapped friend to a callback. replace swaps in the whole list in
 * reverse order and redraws every row. The button on each bound row passes that row's friend to
 * onClick.
 */
package com.lorlalor.renretro.fragment.trashFragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.model.gold.RemovedFriend
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar
import com.lorlalor.renretro.utils.GoldConstant

class FriendTrashAdapter(
  val context: Context,
  var onClick: OnClick?
) : RecyclerView.Adapter<FriendTrashAdapter.FriendTrashViewHolder>() {
  var list : List<RemovedFriend> = ArrayList()

  /**
   * Keeps a reversed copy and leaves the caller's list in its own order: [a, b, c] is shown as c,
   * b, a. notifyDataSetChanged rebinds every row, with no per-item animation.
   */
  fun replace(list: List<RemovedFriend>) {
    this.list = list
    this.list = this.list.reversed()
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendTrashViewHolder {
    return FriendTrashViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_friend_trash, parent, false)
    )
  }

  override fun getItemCount(): Int {
    return this.list.size
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: FriendTrashViewHolder, position: Int) {
    val friends = this.list[position]
    holder.friendName.text = friends.nickname
    holder.avatar.data(
        friends.avatar.url,
        friends.isPremium
    )
    holder.avatar.setOnline(friends.isOnline)
    holder.avatar.showLevelBadge(friends.level.name)
    // The cost shown comes from GoldConstant.getRecoverFriend(), which is the same value the
    // fragment checks against the user's balance before it recovers a friend.
    holder.retriveFriendGoldText.text = context.getString(
        R.string.coin_recover_friend, GoldConstant.getRecoverFriend()
    )

    holder.retriveFriendContainer.setOnClickListener {
      onClick?.click(friends)
    }
  }


  class FriendTrashViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val friendName: TextView = itemView.findViewById(R.id.friend_nickname)
    val avatar: BIDAvatar = itemView.findViewById(com.elratec.renretro.R.id.avatar)
    val retriveFriendContainer: LinearLayout = itemView.findViewById(R.id.retriveFriendContainer)
    val retriveFriendGoldText: TextView = itemView.findViewById(R.id.retriveFriendGold)
  }

  interface OnClick {
    fun click(removedFriend: RemovedFriend)
  }

}
