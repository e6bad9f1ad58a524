/*
 * Binds leaderboard entries to RecyclerView rows. Each row shows a rank, an avatar loaded through
 * Glide with full disk caching, a nickname and a formatted score, all in the supplied typeface.
 * The current user's row gets a highlight background. The rank comes from the list position,
 * except when the last row stands for a user who is outside the list.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elratec.renretro.R
import com.elratec.renretro.model.response.LeaderboardUserResponse
import com.makeramen.roundedimageview.RoundedImageView
import java.util.ArrayList

class LeaderBoardAdaptor(
    private val myID: String,
    private val context: Context,
    private val typeface: Typeface,
    private val mList: ArrayList<LeaderboardUserResponse>,
    private val isUserInList: Boolean,
    private val userRank: Int
) :
    RecyclerView.Adapter<LeaderBoardAdaptor.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.leader_board_items, parent, false)

        return ViewHolder(adapterLayout)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = mList[position]
        // The background is set in both branches because rows are recycled. Setting it only for
        // the match would leave the highlight on reused rows.
        if (item.userID == myID)
            holder.cardView.setBackgroundResource(R.color.acceptCol)
        else
            holder.cardView.setBackgroundResource(R.color.transparent)

        holder.rank.typeface = typeface
        holder.rank.text = (position + 1).toString()

        // When the user is not in the list, the last entry is treated as the user's own row and
        // shows userRank instead. For example, with 10 items and userRank 57, position 9 shows 57,
        // not 10.
        if (position == mList.lastIndex && !isUserInList) {
            holder.rank.text = userRank.toString()
        }

        Glide.with(context).load(item.userAvatarUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.avatarImage)

        holder.nickName.typeface = typeface
        holder.nickName.text = item.userNickname

        holder.userScore.typeface = typeface
        // leaderBoardScore is a format string into which userScore is substituted.
        holder.userScore.text = String.format(context.getString(R.string.leaderBoardScore), item.userScore)
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views of a single leaderboard row
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView = itemView.findViewById<LinearLayout>(R.id.itemcardID)
        val rank: TextView = itemView.findViewById(R.id.list_index)
        val avatarImage: RoundedImageView = itemView.findViewById(R.id.avatarUrl)
        val nickName: TextView = itemView.findViewById(R.id.userNickNameID)
        val userScore: TextView = itemView.findViewById(R.id.userScoreID)
    }
}
