/*
 * Shows a user's friends as swipeable RecyclerView rows, with online friends first and premium
 * friends leading within each online group. The list is sorted both at construction and in
 * updateUserList, and then every row is redrawn. Each ViewHolder binds one UserFriend: it styles
 * the row by online state, shows or hides the premium badge, and routes poke, call, video,
 * message, edit and delete taps to the shared OnFriendItemClickListener. Edit and delete close the
 * swipe menu first and report the tap only after a short delay.
 */
package com.elratec.renretro.fragment.profileFriends

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.elratec.renretro.R
import com.elratec.renretro.databinding.ItemFriendsV2Binding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoRegular
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.setOnSafeClickListener
import com.elratec.renretro.extentions.shake
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.swipeitemlibrary.SimpleSwipeListener
import com.elratec.renretro.swipeitemlibrary.SwipeLayout
import com.elratec.renretro.ui.OnFriendItemClickListener
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.PiccassoUtil
import com.github.hariprasanths.bounceview.BounceView

class FriendsAdapter(
    var activity: Activity,
    var list: List<UserFriend> = ArrayList(),
    var listener: OnFriendItemClickListener
) :
    RecyclerView.Adapter<FriendsAdapter.ViewHolder>() {
    var isFirstTime = true

    init {
        // Two stable sorts and then a reverse. Take A as online premium, B as online, C as offline
        // premium and D as offline: ascending order gives D, C, B, A, so the result is A, B, C, D.
        // Ties end up in the reverse of their incoming order.
        this.list = list.sortedBy { it.isPremium }.sortedBy { it.isOnline }.asReversed()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFriendsV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun updateUserList(listX: List<UserFriend>) {
        this.list = listX
        // Applies the same ordering as the constructor, so the adapter keeps a sorted copy rather
        // than the caller's list. notifyDataSetChanged then rebinds every row, because no per-item
        // diff is computed.
        this.list = listX.sortedBy { it.isPremium }.sortedBy { it.isOnline }.asReversed()
        Log.printFriendManager("hello: ${this.list.firstOrNull()}")
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val friend = list[position]
        holder.bind(activity, friend, listener)
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView never
     * recycles a holder bound at one position into a different position.
     */
    override fun getItemViewType(position: Int) = position

    @SuppressLint("Recycle", "CutPasteId")
    class ViewHolder(private val binding: ItemFriendsV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set after the first bind so each holder attaches the swipe listener once, rather than
         * stacking a new one on every rebind.
         */
        private var swipeListenerAdded = false

        fun bind(activity: Activity, friend: UserFriend, listener: OnFriendItemClickListener) {

            binding.friendNickname.text = friend.nickname
            binding.friendNickname.setLatoSemiBold(activity)

            binding.levelBar.text = friend.level.name

            //load the avatar image
            PiccassoUtil.showImage("FriendsAdapter", friend.avatar.url, binding.avatarImage)

            //app fonts
            binding.onlineOflineID.setLatoRegular(activity)

            // The message and poke icons get the same tint whatever the online state; only the
            // call icons change below.
            setTint(binding.messageButton,R.color.messageOnline)
            setTint(binding.pokeContainer,R.color.pokeOnline)

            // Online friends get accept-colored status text, an accept-colored avatar border and
            // active call tints. Offline friends get the offline color and a white border.
            if (friend.isOnline){
                binding.onlineOflineID.setText(itemView.resources.getString(R.string.online))
                binding.onlineOflineID.setTextColor(ContextCompat.getColor(itemView.context, R.color.acceptCol))
                binding.avatarImage.setBorderColor(ContextCompat.getColor(itemView.context, R.color.acceptCol))

                setTint(binding.callVideoCamera,R.color.videoOnline)

                setTint(binding.friendsCall,R.color.phoneOnline)
            }else{
                binding.onlineOflineID.setText(itemView.resources.getString(R.string.offline))
                binding.onlineOflineID.setTextColor(ContextCompat.getColor(itemView.context, R.color.offline))
                binding.avatarImage.setBorderColor(ContextCompat.getColor(itemView.context, R.color.white))

                setTint(binding.callVideoCamera,R.color.offline)

                setTint(binding.friendsCall,R.color.offline)

            }
            if (friend.isPremium){
                binding.premiumImage.show()
            }else{
                binding.premiumImage.gone()
            }

            binding.pokeContainer.setOnSafeClickListener {
                binding.pokeContainer.shake()
                listener.pokeClick(friend)
            }

            //call stuff
            binding.friendsCall.setOnSafeClickListener {
                // Call taps do nothing for offline friends, which matches the offline tint set
                // above.
                if (friend.isOnline) listener.callClick(friend)
            }
            binding.callVideoCamera.setOnSafeClickListener {
                if (friend.isOnline) listener.callVideoClick(friend)
            }

            binding.messageButton.setOnSafeClickListener {
                listener.createConservation(friend)
            }


            //swipe
            binding.swipe.setShowMode(SwipeLayout.ShowMode.LayDown)
            // The pulse on the edit and delete icons plays each time the row is swiped open. The
            // listener reads the holder's own binding, so it stays valid across rebinds.
            if (!swipeListenerAdded) binding.swipe.addSwipeListener(object : SimpleSwipeListener() {
                override fun onOpen(layout: SwipeLayout) {
                    YoYo.with(Techniques.Pulse)
                        .duration(500)
                        .delay(100)
                        .playOn(binding.editIcon)

                    YoYo.with(Techniques.Pulse)
                        .duration(500)
                        .delay(100)
                        .playOn(binding.deleteIcon)
                }
            })
            swipeListenerAdded = true

            BounceView.addAnimTo(binding.editBtn)
                .setScaleForPopOutAnim(1.0f, 1.0f)
                .setScaleForPushInAnim(0.96f, 0.96f)
            BounceView.addAnimTo(binding.deleteBtn)
                .setScaleForPopOutAnim(1.0f, 1.0f)
                .setScaleForPushInAnim(0.96f, 0.96f)

            // setOnClickListener replaces the previous handler, so the callback uses the friend
            // from the latest bind. The 400 ms delay lets the animated close finish before the
            // listener acts.
            binding.deleteBtn.setOnClickListener {
                binding.swipe.close(true, true)
                Handler(Looper.getMainLooper()).postDelayed({
                    listener.removeClick(friend)
                }, 400)
            }
            binding.editBtn.setOnClickListener {
                binding.swipe.close(true, true)
                Handler(Looper.getMainLooper()).postDelayed({
                    // Same close-then-delay sequence as delete, passing an empty string as the
                    // nickname.
                    listener.updateFriendNickname(friend, "")
                }, 400)
            }
        }

        /**
         * Tints the image of [imageView] with the color resource [colorRes],
         * or clears the tint when [colorRes] is null.
         */
        private fun setTint(imageView: ImageView, colorRes: Int?) {
            if (colorRes == null) {
                ImageViewCompat.setImageTintList(imageView,null)
            } else {
                val color = ContextCompat.getColor(imageView.context, colorRes)
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
            }
        }

    }

}
