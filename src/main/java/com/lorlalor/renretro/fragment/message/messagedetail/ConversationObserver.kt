/*
 * Refreshes the message-detail screen each time the observed conversation changes. It wires the
 * three-dots menu, styles the timer area as live or expired, and starts the countdown for live
 * conversations. It then registers a storage listener, gives StorageUtils the conversation and the
 * two user ids, and sets the read banner and photo controls from the premium flag and the feature
 * switches. Every view is looked up through requireView, so the fragment must have a view when
 * this runs.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.os.Handler
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.getDate
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.satXColor
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.utils.AppConfigObj
import com.lorlalor.renretro.utils.PiccassoUtil
import com.lorlalor.renretro.utils.StorageUtils
import com.lorlalor.renretro.utils.UserObject

class ConversationObserver(private val fragment: MessageDetailFragment) : Observer<Conversation> {

    override fun onChanged(conversation: Conversation) {
        fragment.requireView().findViewById<AppCompatImageButton>(R.id.treedots).setOnClickListener(TreeDotsClickListener(this, conversation))
        if (!conversation.isExpired) {
            fragment.isExpired = false
            PiccassoUtil.showImage("MessageAdapterTime", R.drawable.stopwatch, fragment.requireView().findViewById<AppCompatImageView>(R.id.timeAvatar))
            fragment.requireView().findViewById<CardView>(R.id.time_traveller).setCardBackgroundColor(ContextCompat.getColor(fragment.baseContext, R.color.purple_message))
            fragment.requireView().findViewById<AppCompatTextView>(R.id.expiredTime).text = getDate(conversation)
            fragment.requireView().findViewById<AppCompatTextView>(R.id.expiredTime).setTextColor(ContextCompat.getColor(fragment.baseContext, R.color.purple_message))

            // bidTimerView must be non-null here or the !! throws. The timer gets expiresAt and
            // its listener, then starts, and DelayedTimerStart is posted to run 200 ms later.
            fragment.bidTimerView!!.setTimer(conversation.expiresAt)
            fragment.bidTimerView!!.setListener(TimeCounterListener(this))
            fragment.bidTimerView!!.startTimer()
            Handler().postDelayed(DelayedTimerStart(this), 200)

        } else {
            fragment.isExpired = true

            PiccassoUtil.showImage("MessageAdapterTime", R.drawable.stopwatch_black, fragment.requireView().findViewById<AppCompatImageView>(R.id.timeAvatar))
            // The black stopwatch is tinted #AAAAAA through satXColor, and the card and text turn
            // grey to mark the conversation as expired.
            satXColor(fragment.requireView().findViewById<AppCompatImageView>(R.id.timeAvatar), "#AAAAAA")
            fragment.requireView().findViewById<CardView>(R.id.time_traveller).setCardBackgroundColor(ContextCompat.getColor(fragment.baseContext, R.color.grey))
            fragment.requireView().findViewById<AppCompatTextView>(R.id.expiredTime).setTextColor(ContextCompat.getColor(fragment.baseContext, R.color.grey))
            fragment.requireView().findViewById<AppCompatTextView>(R.id.expiredTime).text = fragment.getString(R.string.message_conversation_expired)
        }

        // A new StorageChangeListener is registered on every change, whether or not the
        // conversation has expired.
        StorageUtils.registerListener(StorageChangeListener(this))

        val friendId: String
        val senderId: String
        val user = UserObject.user
        // With no current user in UserObject, the storage config, read banner and photo controls
        // are left untouched.
        if (user != null) {
            // senderId is the side that matches the current user, and friendId is the other side.
            // For example, if the user is not the initator, senderId is receiver.id and friendId
            // is initator.id.
            if (conversation.initator.id == user.id) {
                friendId = conversation.receiver.id
                senderId = conversation.initator.id
            } else {
                senderId = conversation.receiver.id
                friendId = conversation.initator.id
            }

            StorageUtils.setConfig(conversation._id, senderId, friendId)

            if (!user.isPremium) {
                fragment.requireView().findViewById<LinearLayout>(R.id.read_banner).bringToFront()
                fragment.requireView().findViewById<LinearLayout>(R.id.read_banner).setOnClickListener(ReadBannerClickListener(this, conversation))
            } else {
                gone(fragment.requireView().findViewById<LinearLayout>(R.id.read_banner))
            }

            // This block sets the banner's final state after the premium check above. With the
            // feature off, the banner is hidden. Free users see it, and
            // ReadBannerFreeClickListener replaces the earlier listener. Premium users never see
            // it.
            if (!AppConfigObj.featureRead) {
                gone(fragment.requireView().findViewById<LinearLayout>(R.id.read_banner))
            } else if (!user.isPremium) {
                show(fragment.requireView().findViewById<LinearLayout>(R.id.read_banner))
                fragment.requireView().findViewById<LinearLayout>(R.id.read_banner).bringToFront()
                fragment.requireView().findViewById<LinearLayout>(R.id.read_banner).setOnClickListener(ReadBannerFreeClickListener(user, this, conversation))
            } else {
                gone(fragment.requireView().findViewById<LinearLayout>(R.id.read_banner))
            }

            // With photos off, the camera, gold amount and gallery are hidden. With photos on,
            // only the gold amount and gallery are shown, and open_camera keeps whatever
            // visibility it had.
            if (!AppConfigObj.featurePhoto) {
                gone(fragment.requireView().findViewById<AppCompatImageButton>(R.id.open_camera))
                gone(fragment.requireView().findViewById<FrameLayout>(R.id.containerGoldAmount))
                gone(fragment.requireView().findViewById<AppCompatImageButton>(R.id.gallery))
            } else {
                show(fragment.requireView().findViewById<FrameLayout>(R.id.containerGoldAmount))
                show(fragment.requireView().findViewById<AppCompatImageButton>(R.id.gallery))
            }
        }
    }
}
