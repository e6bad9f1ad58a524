/*
 * Renders avatars as item_my_avatar cells, each with its image, a premium badge and a coin badge,
 * and forwards taps on a cell to the owner's listener. replace swaps the whole list and rebinds
 * every cell. The list starts empty, so the grid shows nothing until replace is called.
 */
package com.elratec.renretro.fragment.avatarv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elratec.renretro.BIDApp
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.Avatar
import com.elratec.renretro.ui.OnItemClickListener
import com.elratec.renretro.utils.PiccassoUtil
import com.makeramen.roundedimageview.RoundedImageView

class DemoObjectAdapter(val listener: OnItemClickListener<Avatar>) : RecyclerView.Adapter<DemoObjectAdapter.ViewHolder>() {
    var listAvatar: List<Avatar> = ArrayList()

    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        // Looks the views up on every bind and sets each badge both ways, because a recycled
        // holder still shows the state of the avatar it last displayed.
        fun bindAvatar(avatarModel: Avatar, listener: OnItemClickListener<Avatar>) {
            val avatar = view.findViewById<RoundedImageView>(R.id.avatar)
            val avatarContainer = view.findViewById<ConstraintLayout>(R.id.avatarContainer)
            val premiumImage = view.findViewById<AppCompatImageView>(R.id.premiumImage)
            val avatarCoin = view.findViewById<AppCompatImageView>(R.id.avatar_coin)
            // Only URLs starting with "http" are loaded. Other values clear the image view.
            if (avatarModel.url.startsWith("http")) {
                PiccassoUtil.showImage("AVATAR TAB", avatarModel.url, avatar, BIDApp.getInstance())
            } else {
                avatar.setImageDrawable(null)
            }
            if (avatarModel.isPremium) {
                premiumImage.show()
            } else {
                premiumImage.gone()
            }
            if (avatarModel.goldAmount > 0) {
                avatarCoin.show()
            } else {
                avatarCoin.gone()
            }

            // A new listener replaces the old one on each bind, so a recycled cell reports only
            // the avatar it currently shows.
            avatarContainer.setOnClickListener {
                listener.onItemClick(avatarModel)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_avatar, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listAvatar.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindAvatar(listAvatar[position], listener)

    }


    /**
     * The given list is kept as is, not copied. notifyDataSetChanged rebinds all visible cells
     * without per-item animations.
     */
    fun replace(list: List<Avatar>) {
        listAvatar = list
        notifyDataSetChanged()
    }
}
