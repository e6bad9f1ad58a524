/*
 * Shows blind conversations in a RecyclerView. Each row is bound from a BlindConversation to the
 * other participant's nickname, level, premium badge, avatar, online border and last message, plus
 * either an expiry countdown or an extend button. replace and removeItem both sort active rows
 * ahead of expired ones and redraw the whole list. Row events go to the single
 * BlindMessaageListListener set with setOnListener. The user id read from persistence at
 * construction decides which side of each conversation is shown.
 */
package com.elratec.renretro.fragment.blindmessage.list

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.elratec.renretro.R
import com.elratec.renretro.databinding.ItemBlindMessagesBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoRegular
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.swipeitemlibrary.SimpleSwipeListener
import com.elratec.renretro.swipeitemlibrary.SwipeLayout
import com.elratec.renretro.utils.BIDPersistanceLayer
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.UtilK
import com.github.hariprasanths.bounceview.BounceView
import java.util.Date

class BlindMessageListAdapter(val activity: Activity, persistance: BIDPersistanceLayer, var context: Context, var isAttach: Boolean)
    : RecyclerView.Adapter<BlindMessageListAdapter.BMListViewHolder>()
{

    /**
     * Always held in display order, because both replace and removeItem re-sort it before
     * notifying.
     */
    var list: List<BlindConversation> = ArrayList()
    /**
     * Read once from the persisted "USERID" key; onBindViewHolder requires it to be non-null.
     */
    var userID: String? = null

    /**
     * Stays null until setOnListener is called, so row events before then are dropped by the ?.
     * calls.
     */
    private var listener: BlindMessaageListListener? = null

    init {
        this.userID = persistance.storedValue("USERID")
    }

    class BMListViewHolder
            (val binding: ItemBlindMessagesBinding): RecyclerView.ViewHolder(binding.root) {

        private var swipeListenerAdded = false
        // Increased on every bind, so a countdown started by an earlier bind of this recycled
        // holder can tell it is stale and stop writing into the row.
        private var bindToken = 0

        fun bind(activity: Activity, context: Context, userID: String, item: BlindConversation, listener: BlindMessaageListListener?, isAttach: Boolean) {
            val token = ++bindToken

           // Shows the other side: if the current user is the receiver, the initiator is shown,
           // otherwise the receiver is.
           val initiator = if (userID == item.receiver._id) item.initiator else item.receiver

            binding.friendNickname.text = initiator.nickname
            // A missing level is displayed as "1".
            binding.levelBar.text = initiator.level?.name ?: "1"

            if (initiator.isPremium)
                binding.premiumImage.show()
            else
                binding.premiumImage.gone()

            if (isAttach)
                // The avatar is only loaded when the adapter was created with isAttach true.
                PiccassoUtil.showImage("BMListViewHolder", initiator.avatar.url, binding.avatarImage)
            binding.swipe.showMode = SwipeLayout.ShowMode.LayDown
            // Adding listeners accumulates on SwipeLayout, so the pulse listener is added once per
            // holder; it touches only the binding, not the item, so reuse is fine.
            if (!swipeListenerAdded) {
            swipeListenerAdded = true
            binding.swipe.addSwipeListener(object : SimpleSwipeListener() {
                override fun onOpen(layout: SwipeLayout) {

                    YoYo.with(Techniques.Pulse)
                            .duration(500)
                            .delay(60)
                            .playOn(binding.deleteIcon)
                }

            })
            }

            BounceView.addAnimTo(binding.deleteBtn).setScaleForPopOutAnim(1.0f, 1.0f)
                .setScaleForPushInAnim(0.96f, 0.96f)

            binding.deleteBtn.setOnClickListener {
                binding.swipe.close(true,true)

                // The 400 ms delay lets the close animation finish before the listener removes the
                // row, passing the item bound when the click listener was set.
                Handler(Looper.getMainLooper()).postDelayed({
                    listener?.removeClick(item)

                }, 400)
            }



            binding.friendNickname.setLatoSemiBold(activity)
            binding.lastMessage.setLatoRegular(activity)

            if (initiator.isActive) {
                binding.avatarImage.setBorderColor(ResourcesCompat.getColor(context.resources, R.color.acceptCol, null))
            } else {
                binding.avatarImage.setBorderColor(ResourcesCompat.getColor(context.resources, R.color.offline, null))
            }

            if (!item.isExpired)  {

                binding.timeTraveller.background = ResourcesCompat.getDrawable(context.resources, R.drawable.gradient_round_back_new,null)

                // expiresAt is in seconds and Date().time in milliseconds. For example, expiresAt
                // 1,000,100 with now at 1,000,000,000 ms gives 100,000 ms, shown first as "100
                // Sn".
                val between = item.expiresAt.times(1000) - Date().time


                UtilK.getCountDown(between, object : UtilK.CountDownListener {
                    override fun onFinish() {
                        // Only the countdown from the latest bind reports timeIsUp, so a recycled
                        // row does not fire it for a conversation it no longer shows.
                        if (token == bindToken) listener?.timeIsUp() }

                    override fun onTick(millisUntilFinished: Long) {
                        if (token != bindToken) return
                        binding.expiredTime.text = "${millisUntilFinished/1000} Sn"
                    }
                }).start()

            } else {

                binding.timeTraveller.background = ResourcesCompat.getDrawable(context.resources, R.drawable.expired_back,null)

                binding.expiredTime.text = context.getString(R.string.extend)
                binding.lastMessage.text = context.getString(R.string.message_conversation_expired)
            }

            // This runs after the expired branch, so an existing last message replaces the expired
            // notice. Text starting with "||" goes through getSystemDetailMessage, and other text
            // is cut to its first 30 characters.
            item.lastMessageObj?.let {

                if (it.message.startsWith("||")) {
                    binding.lastMessage.text = UtilK.getSystemDetailMessage(it.message,context)
                } else {
                    binding.lastMessage.text = if(it.message.length > 30) it.message.subSequence(0, 30).toString() else it.message
                }
            }

            binding.itemBox.setOnClickListener {
                listener?.onItemClick(item)

            }

            binding.timeTraveller.setOnClickListener {
                // Tapping the timer area only asks for an extension on expired rows; on active
                // rows the tap does nothing.
                if (item.isExpired && listener != null) {
                    listener.onItemExtended(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BMListViewHolder {

        val binding = ItemBlindMessagesBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
        return BMListViewHolder(binding)
    }

    fun replace(list: List<BlindConversation>) {

        // Sorting on !isExpired puts expired rows first, and reversing then puts active rows first
        // while also flipping the original order within each group. For example, [A active, B
        // expired, C active] becomes [B, A, C] and then [C, A, B].
        this.list = list
        // Active conversations first, expired ones last
        this.list = this.list.sortedBy { !it.isExpired }.reversed()

        notifyDataSetChanged()
    }


    fun removeItem(item: String) {

        // Removes every conversation whose id equals the given value, then reapplies the ordering
        // from replace.
        list = list.filter { it.id!=item }
        Log.printBlindMessage(list.toString())

        list = list.sortedBy { !it.isExpired }.reversed()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return  list.size
    }


    override fun onBindViewHolder(holder: BMListViewHolder, position: Int) {

        val item = list[position]
        // The !! throws if no USERID was stored before rows are bound.
        holder.bind(activity, context, userID!!, item, listener, isAttach)
    }


 /**
  * timeIsUp fires when a bound row's countdown ends, removeClick fires 400 ms after a delete tap,
  * and onItemExtended fires only for expired rows.
  */
 interface BlindMessaageListListener {

     fun timeIsUp()
     fun onItemClick(blindConversation: BlindConversation)
     fun onItemExtended(blindConversation: BlindConversation)

     fun removeClick(blindConversation: BlindConversation)
 }

    fun setOnListener(listener : BlindMessaageListListener) {

        this.listener = listener
    }
}
