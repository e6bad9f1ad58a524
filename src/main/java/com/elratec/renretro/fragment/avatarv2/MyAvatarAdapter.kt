/*
 * Shows avatars in a RecyclerView and draws a border around the one whose _id matches
 * selectedAvatar. It also shows badges for premium and gold avatars. Data enters only through
 * replaceDate, which merges, de-duplicates, orders and then redraws every row. Taps on a row go
 * straight to the listener given to the constructor.
 */
package com.elratec.renretro.fragment.avatarv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.Avatar
import com.elratec.renretro.ui.OnItemClickListener
import com.elratec.renretro.utils.PiccassoUtil
import com.makeramen.roundedimageview.RoundedImageView

class MyAvatarAdapter(val listener: OnItemClickListener<Avatar>) :
    RecyclerView.Adapter<MyAvatarAdapter.ViewHolder>() {

    /**
     * Grows across replaceDate calls rather than being replaced; getItemCount and onBindViewHolder
     * both read it.
     */
    var list = ArrayList<Avatar>()
    var selectedAvatar: Avatar? = null

    class ViewHolder(var view: View, val listener: OnItemClickListener<Avatar>) :
        RecyclerView.ViewHolder(view) {

        fun bindAvatar(avatarModel: Avatar, isSelected: Boolean = false) {
            val avatar = view.findViewById<RoundedImageView>(R.id.avatar)
            val container = view.findViewById<ConstraintLayout>(R.id.avatarContainer)
            val premiumImage = view.findViewById<AppCompatImageView>(R.id.premiumImage)
            val coin = view.findViewById<AppCompatImageView>(R.id.avatar_coin)

            // Only URLs starting with "http" are loaded; any other URL clears the image view.
            if (avatarModel.url.startsWith("http")) {
                PiccassoUtil.showImage("AVATAR", avatarModel.url, avatar)
            } else {
                avatar.setImageDrawable(null)
            }

            if (avatarModel.isPremium) premiumImage.show() else premiumImage.gone()
            if (avatarModel.goldAmount > 0) coin.show() else coin.gone()

            // The border is set to zero when the avatar is not selected, so a rebound holder loses
            // any earlier highlight.
            if (isSelected) {
                avatar.borderWidth = 8f
                avatar.borderColor = ResourcesCompat.getColor(view.context.resources, R.color.absolutedodger_blue, null)
            } else {
                avatar.borderWidth = 0f
            }

            // The listener is reassigned on every bind, so a click always reports the avatar
            // currently bound.
            container.setOnClickListener {
                listener.onItemClick(avatarModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_avatar, parent, false)

        return ViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // With no selection, every row binds with the default isSelected of false.
        if (selectedAvatar != null) {
            holder.bindAvatar(item, selectedAvatar!!._id == item._id)
            return
        }
        holder.bindAvatar(item)
    }

    fun replaceDate(avatars: List<Avatar>, selectedAvatar: Avatar?) {
        this.selectedAvatar = selectedAvatar
        // distinctBy keeps the first item for each _id, so an avatar already in the list wins over
        // an incoming one with the same _id.
        list.addAll(avatars)
        val distinctList = list.distinctBy { it._id }

        list.clear()
        list.addAll(distinctList)

        // Sorted ascending and then reversed: selected first, then gold, then premium avatars
        if(list.size>1){
            list.sortBy { it.isPremium }
        }

        if(list.size>1){
            // sortBy is stable and false sorts before true, so the last sort is the primary key.
            // Example: premium A, gold B and selected C give [B,C,A], then [C,A,B], then [A,B,C],
            // and reversed [C,B,A].
            list.sortBy { it.goldAmount > 0 }
        }

        selectedAvatar?.let {
            if(list.size>1){
                list.sortBy { it._id == selectedAvatar._id }
            }
        }
        list.reverse()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a recycled holder is only reused at the position
        // it was created for.
        return position
    }

}
