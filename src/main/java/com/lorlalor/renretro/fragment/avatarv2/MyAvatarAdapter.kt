/*
 * Shows the user's avatars in a grid and outlines the selected one with a blue border. replaceDate
 * adds avatars to the held list and orders it: the selected avatar first, then gold-priced
 * avatars, then premium ones. It then redraws every cell. A click passes the tapped avatar to the
 * listener given at construction.
 */
package com.lorlalor.renretro.fragment.avatarv2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.Avatar
import com.lorlalor.renretro.ui.BIDCircularImageView
import com.lorlalor.renretro.ui.OnItemClickListener
import com.lorlalor.renretro.utils.PiccassoUtil

class MyAvatarAdapter(val listener: OnItemClickListener<Avatar>) :
    RecyclerView.Adapter<MyAvatarAdapter.ViewHolder>() {

    var list: ArrayList<Avatar> = arrayListOf()
    var selectedAvatar: Avatar? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_my_avatar, parent, false
        )
        return ViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val avatar = list[position]

        // The match is by _id, so the border still appears when the selected avatar is a different
        // instance with the same id.
        if (selectedAvatar != null) {
            holder.bindAvatar(avatar, selectedAvatar!!._id == avatar._id)
        }

        // With no selection, isSelected takes its default of false, so every border is cleared.
        if (selectedAvatar == null) {
            holder.bindAvatar(avatar)
        }
    }

    fun replaceDate(avatars: List<Avatar>, selectedAvatar: Avatar?) {
        this.selectedAvatar = selectedAvatar
        // Adds to whatever the list already holds; earlier items are kept.
        list.addAll(avatars)
        // sortBy is stable and puts false keys before true ones. Example with A premium, B free, C
        // gold, and B selected: after this sort B,C,A; after the gold sort B,A,C; after the
        // selection sort A,C,B; after reversing B,C,A.
        this.list.sortBy { avatar -> avatar.isPremium }
        this.list.sortBy { avatar -> avatar.goldAmount > 0 }
        if (selectedAvatar != null) {
            this.list.sortBy { avatar -> avatar._id == selectedAvatar._id }
        }
        // Reversing moves the true keys to the front, so the selected avatar comes first. It also
        // flips the order within groups that have equal keys.
        this.list.reverse()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is recycled only for the position it
        // was created for.
        return position
    }

    class ViewHolder(var view: View, val listener: OnItemClickListener<Avatar>) :
        RecyclerView.ViewHolder(view) {

        fun bindAvatar(avatarModel: Avatar, isSelected: Boolean = false) {
            val avatarImage: BIDCircularImageView = view.findViewById(R.id.avatar)
            val layout: ConstraintLayout = view.findViewById(R.id.avatarContainer)
            val premiumBadge: AppCompatImageView = view.findViewById(R.id.avatar_premium)
            val coinBadge: AppCompatImageView = view.findViewById(R.id.avatar_coin)

            if (avatarModel.url.startsWith("http")) {
                PiccassoUtil.showImage("AVATAR", avatarModel.url, avatarImage)
            } else {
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

            if (isSelected) {
                setSelected(view.context, avatarImage)
            } else {
                // Setting the width to 0 removes a border left from an earlier bind of this
                // holder.
                avatarImage.setBorderWidth(0)
            }

            layout.setOnClickListener { listener.onItemClick(avatarModel) }
        }

        fun setSelected(context: Context, avatar: BIDCircularImageView) {
            avatar.setBorderWidth(10)
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.dodger_blue))
        }
    }
}
