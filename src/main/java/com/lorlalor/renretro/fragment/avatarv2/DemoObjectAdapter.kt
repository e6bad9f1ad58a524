/*
 * Shows avatars in item_my_avatar cells, with premium and gold badges taken from each avatar's
 * flags. replace swaps in a whole new list and redraws every cell. A click on a cell hands that
 * cell's avatar to the listener given at construction.
 */
package com.lorlalor.renretro.fragment.avatarv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.Avatar
import com.lorlalor.renretro.ui.BIDCircularImageView
import com.lorlalor.renretro.ui.OnItemClickListener
import com.lorlalor.renretro.utils.PiccassoUtil

class DemoObjectAdapter(val listener: OnItemClickListener<Avatar>) :
    RecyclerView.Adapter<DemoObjectAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until replace is called. replace stores the caller's list
     * reference rather than copying it.
     */
    var listAvatar: List<Avatar> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_my_avatar, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listAvatar.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindAvatar(listAvatar[position], listener)
    }

    fun replace(list: List<Avatar>) {
        listAvatar = list
        // No per-item diff is computed, so every visible cell is rebound after each replace.
        notifyDataSetChanged()
    }

    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The child views are looked up again on every bind. Each badge branch both shows and
         * hides, so a recycled cell never keeps the previous avatar's badge.
         */
        fun bindAvatar(avatarModel: Avatar, listener: OnItemClickListener<Avatar>) {
            val avatarImage: BIDCircularImageView = view.findViewById(R.id.avatar)
            val layout: ConstraintLayout = view.findViewById(R.id.avatarContainer)
            val premiumBadge: AppCompatImageView = view.findViewById(R.id.avatar_premium)
            val coinBadge: AppCompatImageView = view.findViewById(R.id.avatar_coin)

            // Only URLs starting with "http" (which covers "https") are loaded; any other value
            // clears the image view.
            if (avatarModel.url.startsWith("http")) {
                PiccassoUtil.showImage("AVATAR TAB", avatarModel.url, avatarImage)
            } else {
                // Clearing the image keeps a recycled cell from still showing the prior avatar's
                // picture.
                avatarImage.setImageDrawable(null)
            }
            if (avatarModel.isPremium) {
                premiumBadge.show()
            } else {
                premiumBadge.gone()
            }
            if (avatarModel.goldAmount > 0) {
                coinBadge.show()
            } else {
                coinBadge.gone()
            }

            // The listener is set again on each bind, so a recycled cell reports the avatar it
            // shows now.
            layout.setOnClickListener { listener.onItemClick(avatarModel) }
        }
    }
}
